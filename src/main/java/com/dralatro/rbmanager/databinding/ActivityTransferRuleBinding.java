/*
 * Gives typed references to the views of the activity_transfer_rule layout: a return button, a
 * title bar with a top title text, a WebView, a list root frame, and content, fail and loading
 * containers. inflate creates the view tree from the layout resource and hands the root to bind.
 * bind looks up the eight child ids in turn and only then calls the private constructor. If a view
 * is missing, bind throws with the missing id's name instead of returning a partly filled binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityTransferRuleBinding implements ViewBinding {
  /**
   * Unlike the other containers, the root and contentContainer are LinearLayouts. bind casts the
   * root, so the layout must declare a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * WebView held by reference only. Loading pages and settings are left to the caller.
   */
  @NonNull
  public final WebView webview;

  private ActivityTransferRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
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
  public static ActivityTransferRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself. Attaching is done
    // separately below, and only when asked for. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_transfer_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block is a single exit point for all eight checks. Since id is reassigned
    // before each search, a failed search at, say, top_title leaves id equal to R.id.top_title,
    // and webview is not looked up.
    missingId: {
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

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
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
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Every local here was checked for null, so the binding never holds a missing view.
      return new ActivityTransferRuleBinding((LinearLayout) rootView, btnReturn, contentContainer,
          failContainer, listRoot, loadingContainer, titleContent, topTitle, webview);
    }
    // Resources.getResourceName gives the full resource name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
