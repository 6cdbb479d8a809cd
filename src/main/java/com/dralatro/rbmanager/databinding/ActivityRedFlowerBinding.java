/*
 * Binds the views of the activity_red_flower layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build a root view and pass it to bind.
 * bind can also be called on a root inflated elsewhere. It resolves every required child by ID in
 * a fixed order and hands them all to the private constructor. A binding therefore describes one
 * inflated tree. If any required child is absent, bind throws and no binding is built.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;

public final class ActivityRedFlowerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it as the
   * layout's top LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ViewPager infoPager;

  @NonNull
  public final LinearLayout llTcclickId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView redflowerHeadTv;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final Button tvEditId;

  private ActivityRedFlowerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull ViewPager infoPager, @NonNull LinearLayout llTcclickId,
      @NonNull RecyclerView recyclerview, @NonNull TextView redflowerHeadTv,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull Button tvEditId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.infoPager = infoPager;
    this.llTcclickId = llTcclickId;
    this.recyclerview = recyclerview;
    this.redflowerHeadTv = redflowerHeadTv;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvEditId = tvEditId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the add happens below instead, so the returned root
    // is the layout's own top view rather than the parent. Passing parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.activity_red_flower, parent, false);
    if (attachToParent) {
      // Despite its annotation, parent must be non-null whenever attachToParent is true, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedFlowerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the message below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView. The sequence stops at the first absent
      // view. For example, if both top_title and tv_edit_id were missing, only top_title would be
      // reported.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.info_pager;
      ViewPager infoPager = ViewBindings.findChildViewById(rootView, id);
      if (infoPager == null) {
        break missingId;
      }

      id = R.id.ll_tcclick_id;
      LinearLayout llTcclickId = ViewBindings.findChildViewById(rootView, id);
      if (llTcclickId == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.redflower_head_tv;
      TextView redflowerHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (redflowerHeadTv == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_id;
      Button tvEditId = ViewBindings.findChildViewById(rootView, id);
      if (tvEditId == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type fails
      // here with ClassCastException even when all nine children were found.
      return new ActivityRedFlowerBinding((LinearLayout) rootView, btnReturn, infoPager,
          llTcclickId, recyclerview, redflowerHeadTv, swiperefreshlayout, titleContent, topTitle,
          tvEditId);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name, in the
    // platform's package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
