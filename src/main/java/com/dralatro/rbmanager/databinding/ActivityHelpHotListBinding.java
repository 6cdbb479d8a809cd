/*
 * Builds typed references to the activity_help_hot_list tree: a LinearLayout root with two text
 * buttons, a RecyclerView, a SwipeRefreshLayout, a title RelativeLayout and a title TextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the six IDs in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class ActivityHelpHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityHelpHotListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFeedback,
      @NonNull TextView btnReturn, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnReturn = btnReturn;
    this.recyclerview = recyclerview;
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
  public static ActivityHelpHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not resolved into LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned View is always this layout's
    // root. addView below runs only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_help_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpHotListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup searches the views below rootView. Because id is reassigned before each one, the
    // ID left in it at a break is the one that was not found.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // findChildViewById returns the type of the variable it is assigned to. A view with this ID
      // that is not a SwipeRefreshLayout fails with ClassCastException here rather than returning
      // null.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHelpHotListBinding((LinearLayout) rootView, btnFeedback, btnReturn,
          recyclerview, swiperefreshlayout, titleContent, topTitle);
    }
    // For an absent R.id.top_title, the message reads "Missing required view with ID: " followed
    // by the package:id/top_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
