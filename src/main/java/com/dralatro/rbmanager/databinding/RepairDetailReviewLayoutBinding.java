/*
 * Wraps the views of the repair_detail_review_layout resource in one object holding typed, final
 * references, so callers reach them without repeated id lookups. inflate builds the tree and
 * passes its root to bind, and bind can also be called on a tree that already exists. The private
 * constructor is reached only from bind. bind resolves every id in a fixed order and either
 * returns a complete binding or throws.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairDetailReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final LinearLayout editContent;

  @NonNull
  public final TextView inperiodText;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView reviewDescription;

  /**
   * Not found by id: bind stores the root itself here, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout reviewLaout;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final LinearLayout serviceLayout;

  private RepairDetailReviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChange, @NonNull TextView btnKnow, @NonNull TextView btnService,
      @NonNull LinearLayout changeLayout, @NonNull LinearLayout editContent,
      @NonNull TextView inperiodText, @NonNull LinearLayout noticeLayout,
      @NonNull TextView reviewDescription, @NonNull LinearLayout reviewLaout,
      @NonNull TextView reviewText, @NonNull TextView reviewTitle,
      @NonNull LinearLayout serviceLayout) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnKnow = btnKnow;
    this.btnService = btnService;
    this.changeLayout = changeLayout;
    this.editContent = editContent;
    this.inperiodText = inperiodText;
    this.noticeLayout = noticeLayout;
    this.reviewDescription = reviewDescription;
    this.reviewLaout = reviewLaout;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.serviceLayout = serviceLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout. Because bind casts the root to that type,
   * a layout whose top element is not a LinearLayout fails in bind with a ClassCastException.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. parent still supplies
    // LayoutParams for the root, and inflate returns the new root instead of parent, which is the
    // view bind must search. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.repair_detail_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw, with id still holding the id
    // that failed, so only the first missing view in this order is reported. For example, with
    // btn_change present and btn_know absent, the message names btn_know and no later id is tried.
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_know;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_service;
      TextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      LinearLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.inperiod_text;
      TextView inperiodText = ViewBindings.findChildViewById(rootView, id);
      if (inperiodText == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.review_description;
      TextView reviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescription == null) {
        break missingId;
      }

      // findChildViewById searches only below the root's direct children and never returns the
      // root itself. The root is therefore cast and used directly, with no null check and no
      // change to id.
      LinearLayout reviewLaout = (LinearLayout) rootView;

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      return new RepairDetailReviewLayoutBinding((LinearLayout) rootView, btnChange, btnKnow,
          btnService, changeLayout, editContent, inperiodText, noticeLayout, reviewDescription,
          reviewLaout, reviewText, reviewTitle, serviceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
