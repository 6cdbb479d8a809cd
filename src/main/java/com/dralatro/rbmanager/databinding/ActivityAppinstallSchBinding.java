/*
 * Wraps one inflated screen layout in typed references to its views, so callers reach each child
 * without looking up ids themselves. Both inflate overloads end in bind, which is also usable
 * alone on a view that is already inflated. bind finds every required child under the given root
 * before building the object. If any child is absent, no object is built and the call fails with
 * an exception that names the missing view. Each field is final and set once in the private
 * constructor, so an instance always refers to one fixed set of views.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAppinstallSchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final FrameLayout flGljbId;

  @NonNull
  public final FrameLayout flListId;

  @NonNull
  public final ImageButton ibClearId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final EditText tvGljbId;

  /**
   * Private, so bind is the only way in, and it passes non-null views only.
   */
  private ActivityAppinstallSchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReturn, @NonNull FrameLayout flGljbId, @NonNull FrameLayout flListId,
      @NonNull ImageButton ibClearId, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull EditText tvGljbId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.flGljbId = flGljbId;
    this.flListId = flListId;
    this.ibClearId = ibClearId;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvGljbId = tvGljbId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppinstallSchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is not in any view hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppinstallSchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view manually afterward. If attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_appinstall_sch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppinstallSchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor. At that point id
    // still holds the id that failed, because each step sets id before its lookup.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fl_gljb_id;
      FrameLayout flGljbId = ViewBindings.findChildViewById(rootView, id);
      if (flGljbId == null) {
        break missingId;
      }

      id = R.id.fl_list_id;
      FrameLayout flListId = ViewBindings.findChildViewById(rootView, id);
      if (flListId == null) {
        break missingId;
      }

      id = R.id.ib_clear_id;
      ImageButton ibClearId = ViewBindings.findChildViewById(rootView, id);
      if (ibClearId == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.tv_gljb_id;
      EditText tvGljbId = ViewBindings.findChildViewById(rootView, id);
      if (tvGljbId == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      return new ActivityAppinstallSchBinding((ConstraintLayout) rootView, btnReturn, flGljbId,
          flListId, ibClearId, recyclerview, swiperefreshlayout, titleContent, topTitle, tvGljbId);
    }
    // getResourceName gives the package:type/entry form. For example, if the btn_return lookup
    // failed, the message ends in com.dralatro.rbmanager:id/btn_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
