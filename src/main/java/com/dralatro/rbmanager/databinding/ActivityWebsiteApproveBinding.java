/*
 * Binds the activity_website_approve layout: a title area with a return button, a content
 * container, and two TextViews named tvAllow and tvReject. Both inflate methods end in bind, which
 * finds the six required children and builds an instance whose final fields keep them. A missing
 * child produces a NullPointerException that carries the resource name of the first id not found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * The root is cast to RelativeLayout in bind, so only the root of a layout with that root type can
 * be bound.
 */
public final class ActivityWebsiteApproveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvReject;

  private ActivityWebsiteApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView tvAllow,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    // tvAllow and tvReject are plain TextViews, and any click handling on them is set by whoever
    // holds the binding.
    this.tvAllow = tvAllow;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsiteApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsiteApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching LayoutParams. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_website_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order. The first null lookup breaks out of the block with
   * its id kept for the error message.
   */
  @NonNull
  public static ActivityWebsiteApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_return;
      // A view with this id that is not a TextView causes a ClassCastException here, not the
      // missing-view error.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so the constructor never receives null.
      return new ActivityWebsiteApproveBinding((RelativeLayout) rootView, btnReturn,
          contentContainer, titleContent, topTitle, tvAllow, tvReject);
    }
    // If, for example, only content_container is absent, id is R.id.content_container at this
    // point, and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
