/*
 * Binds the page_net_error layout: a RelativeLayout root with the btnRetry and loadingDataFailText
 * TextViews. It has the same shape as PageNetError1Binding but looks up btn_retry instead of
 * btn_retry1. inflate builds the tree and delegates to bind, which returns a binding only when
 * both children exist.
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

public final class PageNetErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView loadingDataFailText;

  private PageNetErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRetry,
      @NonNull TextView loadingDataFailText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.loadingDataFailText = loadingDataFailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, leaving the caller to place getRoot() in a container.
   */
  @NonNull
  public static PageNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout root itself. Adding to the parent is
    // done by hand, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.page_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNetErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // This view is looked up only after btn_retry is found, so a layout missing both reports
      // btn_retry.
      id = R.id.loading_data_fail_text;
      TextView loadingDataFailText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataFailText == null) {
        break missingId;
      }

      return new PageNetErrorBinding((RelativeLayout) rootView, btnRetry, loadingDataFailText);
    }
    // getResourceName yields the package:type/entry form of the id, and that form is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
