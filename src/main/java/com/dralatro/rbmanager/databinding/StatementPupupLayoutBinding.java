/*
 * Wraps the statement_pupup_layout tree, exposing two TextViews, tvAgree and tvRefuse, and a
 * WebView named webview under a LinearLayout root. inflate builds the tree and passes its root to
 * bind, which checks for the three children in the order tv_agree, tv_refuse, webview. If any is
 * missing, bind throws a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class StatementPupupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final WebView webview;

  private StatementPupupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvRefuse, @NonNull WebView webview) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementPupupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementPupupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be resolved. attachToRoot stays false so this
    // layout's root comes back, and attaching is left to addView.
    View root = inflater.inflate(R.layout.statement_pupup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementPupupLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // id tracks the current lookup. For example, with both text views present but no webview, the
    // message after the block names webview.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new StatementPupupLayoutBinding((LinearLayout) rootView, tvAgree, tvRefuse, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
