/*
 * Binds the activity_lesson_report_web layout. The inflate methods build the views and pass the
 * root to bind, which looks up eight child views by ID and stores them with the root in one
 * immutable holder. Callers reach the views through the public final fields and use getRoot as the
 * content view. Binding is all or nothing: either every required view is found, or bind throws and
 * no object is created.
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

public final class ActivityLessonReportWebBinding implements ViewBinding {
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

  @NonNull
  public final WebView webview;

  private ActivityLessonReportWebBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull TextView btnShare,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull WebView webview) {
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
  public static ActivityLessonReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than the parent. The parent is still passed so the root's layout params are built for
    // it.
    View root = inflater.inflate(R.layout.activity_lesson_report_web, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflating. If attachToParent is true and parent is
      // null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonReportWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found. For
    // example, if btn_return is found but btn_share is not, id holds R.id.btn_share and the
    // message names that ID.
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
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new ActivityLessonReportWebBinding((LinearLayout) rootView, btnReturn, btnShare,
          contentContainer, failContainer, loadingContainer, titleContent, topTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
