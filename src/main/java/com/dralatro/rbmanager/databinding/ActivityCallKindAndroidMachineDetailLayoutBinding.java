/*
 * Binds the activity_call_kind_android_machine_detail_layout layout: a return button, a title bar
 * and text, and a WebView under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind finds the four views and wraps them, or throws naming the first missing one.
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

public final class ActivityCallKindAndroidMachineDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, and only with views it has found, so every field is set.
   */
  private ActivityCallKindAndroidMachineDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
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
  public static ActivityCallKindAndroidMachineDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: nothing is attached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallKindAndroidMachineDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the layout root, which bind needs; attaching follows
    // with addView.
    View root = inflater.inflate(R.layout.activity_call_kind_android_machine_detail_layout, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reuses existing views; calling it twice on one tree yields two holders over the same views.
   */
  @NonNull
  public static ActivityCallKindAndroidMachineDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checks btn_return, title_content, top_title and webview in that order, stopping at the first
    // null.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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
      // A view with id webview that is not a WebView fails this assignment with
      // ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast requires this layout's top-level view to be a LinearLayout.
      return new ActivityCallKindAndroidMachineDetailLayoutBinding((LinearLayout) rootView,
          btnReturn, titleContent, topTitle, webview);
    }
    // Example: if only webview is missing, id holds R.id.webview here, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
