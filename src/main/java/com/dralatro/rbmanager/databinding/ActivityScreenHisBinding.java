/*
 * Binds the activity_screen_his layout. inflate builds the tree, then bind looks up nine views by
 * ID: three text buttons, a content container, a list frame, a RecyclerView, a StickyHeaderLayout
 * from the com.donkingliang.groupedadapter library, a SwipeRefreshLayout and the title bar. Each
 * must be found before the next is tried. Only after all nine succeed does the private constructor
 * store them in public final fields next to the root LinearLayout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.dralatro.rbmanager.R;

public final class ActivityScreenHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearHis;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so only bind creates it; three TextViews come first in the arguments, and swapping
   * btnClearHis, btnDate or btnReturn would still compile.
   */
  private ActivityScreenHisBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClearHis,
      @NonNull TextView btnDate, @NonNull TextView btnReturn,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout listRoot,
      @NonNull RecyclerView recyclerview, @NonNull StickyHeaderLayout stickyLayout,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnClearHis = btnClearHis;
    this.btnDate = btnDate;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.listRoot = listRoot;
    this.recyclerview = recyclerview;
    this.stickyLayout = stickyLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the addView below does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_screen_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenHisBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_clear_his;
      TextView btnClearHis = ViewBindings.findChildViewById(rootView, id);
      // Lookups follow a fixed order and stop at the first gap: if btn_clear_his is present but
      // btn_date and sticky_layout are missing, only btn_date is reported.
      if (btnClearHis == null) {
        break missingId;
      }

      id = R.id.btn_date;
      TextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.list_root;
      // list_root, recyclerview, sticky_layout and swiperefreshlayout are each found directly
      // under rootView; binding does not depend on how they are nested in one another.
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      // The generic lookup casts on assignment, so a view at sticky_layout that is not a
      // StickyHeaderLayout throws ClassCastException rather than the missing-view error.
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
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

      // The root must itself be a LinearLayout; a different root class fails this cast after all
      // nine lookups have passed.
      return new ActivityScreenHisBinding((LinearLayout) rootView, btnClearHis, btnDate, btnReturn,
          contentContainer, listRoot, recyclerview, stickyLayout, swiperefreshlayout, titleContent);
    }
    // The id still holds the lookup that failed, and getResourceName turns it into the resource
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
