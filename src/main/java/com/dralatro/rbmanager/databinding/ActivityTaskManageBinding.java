/*
 * Gives typed, non-null handles to five child views of the activity_task_manage layout, whose root
 * is a LinearLayout. Both inflate overloads inflate the layout without letting the inflater attach
 * it, then pass its root to bind. bind checks each id in turn and builds the binding only when all
 * five are present; otherwise it throws with the missing id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityTaskManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * Bound to the id recyclerView, with a capital V. This id is separate from the R.id.recyclerview
   * that the other bindings here look up, so the layout must use exactly this spelling.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityTaskManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root for bind. addView then
    // attaches by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing id is
      // reported.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // All five views are non-null here. The cast throws ClassCastException if the root passed in
      // is not a LinearLayout.
      return new ActivityTaskManageBinding((LinearLayout) rootView, btnReturn, recyclerView,
          swiperefreshlayout, titleContent, topTitle);
    }
    // id holds the first id that was not found. For example, if top_title is absent, the message
    // ends with the package:type/entry name, ending in id/top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
