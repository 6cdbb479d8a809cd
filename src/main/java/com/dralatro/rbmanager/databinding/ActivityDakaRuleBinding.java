/*
 * Binds the seven child views of the activity_daka_rule layout to final fields behind a
 * LinearLayout root. Control runs from either inflate overload into bind, which resolves each id
 * in turn and builds the instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDakaRuleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityDakaRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnShare, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.loadingContainer = loadingContainer;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDakaRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDakaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout parameters while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_daka_rule, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDakaRuleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, so if btn_share and top_title are both missing, the
    // break happens at btn_share and only that id is reported.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityDakaRuleBinding((LinearLayout) rootView, btnReturn, btnShare,
          contentContainer, failContainer, loadingContainer, titleContent, topTitle);
    }
    // id still holds the constant of the failed lookup, which getResourceName converts to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
