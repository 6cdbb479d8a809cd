/*
 * Maps the activity_group_edit_layout layout, rooted at a RelativeLayout, to six typed child-view
 * fields. inflate inflates the layout and passes the root to bind, which looks up each id in
 * order. bind builds the binding only when every view is found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityGroupEditLayoutBinding implements ViewBinding {
  /**
   * Root that getRoot returns; bind casts the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout headerId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Declared only as View, so any kind of element with id underline_id satisfies this lookup.
   */
  @NonNull
  public final View underlineId;

  /**
   * Private; bind is the only caller and has checked every argument for null.
   */
  private ActivityGroupEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull LinearLayout headerId,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull View underlineId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.headerId = headerId;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.underlineId = underlineId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so bind receives the layout root rather than the parent; the root is
   * attached afterwards only on request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityGroupEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupEditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step jumps past the constructor with id still holding the id just searched,
    // so the error names the first missing view and later ids go unchecked.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.header_id;
      LinearLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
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

      // Example: with underline_id absent, the five lookups above succeed, this one returns null,
      // and the exception names R.id.underline_id.
      id = R.id.underline_id;
      View underlineId = ViewBindings.findChildViewById(rootView, id);
      if (underlineId == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityGroupEditLayoutBinding((RelativeLayout) rootView, btnReturn, headerId,
          recyclerview, swiperefreshlayout, titleContent, underlineId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name from getResourceName makes the message readable; the exception itself goes uncaught
    // and also leaves both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
