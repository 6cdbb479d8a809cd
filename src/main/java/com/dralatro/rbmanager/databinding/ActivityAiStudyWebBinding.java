/*
 * Binds the four required child views of the activity_ai_study_web layout, including a WebView,
 * under a LinearLayout root. inflate creates the tree detached and delegates to bind. bind checks
 * each view in turn and throws, naming the first one that is absent.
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

public final class ActivityAiStudyWebBinding implements ViewBinding {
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

  private ActivityAiStudyWebBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull WebView webview) {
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
  public static ActivityAiStudyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiStudyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root is returned; addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_study_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiStudyWebBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the code after the block can name whichever view
    // was missing.
    int id;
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
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails if the layout root is not a
      // LinearLayout.
      return new ActivityAiStudyWebBinding((LinearLayout) rootView, btnReturn, titleContent,
          topTitle, webview);
    }
    // If webview were missing, for instance, the three earlier lookups succeed, id holds
    // R.id.webview, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
