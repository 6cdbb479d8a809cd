/*
 * Binds the activity_yuedu layout: a LinearLayout root holding a title bar with return and share
 * buttons, a WebView, and three RelativeLayout containers named content, fail and loading. Both
 * inflate methods end in bind, which looks up all eight children in a fixed order and passes them
 * to the private constructor. Every field is final, and the binding keeps only references to views
 * in the tree it was bound from. A missing child produces a NullPointerException that names the
 * first id not found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * The root type is LinearLayout here, so bind casts the root to it and getRoot returns it without
 * a further cast.
 */
public final class ActivityYueduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * failContainer and loadingContainer are required like the others, so the layout must contain
   * both even when only one of them is shown.
   */
  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * The WebView is kept as a plain reference, and any setup of it is done by whoever holds the
   * binding.
   */
  @NonNull
  public final WebView webview;

  private ActivityYueduBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnShare, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.loadingContainer = loadingContainer;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYueduBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYueduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Adding the root to the parent
    // happens below and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yuedu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child missing from the inflated layout makes this call throw after the root was already
    // added to the parent.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first null one ends the search, so a layout missing
   * several children reports only the earliest in this order.
   */
  @NonNull
  public static ActivityYueduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.webview;
      // A view with the webview id that is not a WebView causes a ClassCastException on this
      // assignment.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The LinearLayout cast of the root is the last
      // check.
      return new ActivityYueduBinding((LinearLayout) rootView, btnReturn, btnShare, contentContainer,
          failContainer, loadingContainer, titleContent, topTitle, webview);
    }
    // Example: if btn_return and btn_share exist but content_container does not, id is
    // R.id.content_container, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
