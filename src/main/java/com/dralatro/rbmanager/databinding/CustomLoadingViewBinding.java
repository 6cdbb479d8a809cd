/*
 * Wraps the custom loading view layout, whose RelativeLayout root also serves as the loadingView
 * field. inflate() builds R.layout.custom_loading_view and calls bind(). bind() takes loadingView
 * from the root by cast, then looks up progressBar and tv_loading. A missing child gives a
 * NullPointerException naming its id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CustomLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  private CustomLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching happens below when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loadingView is the root itself and comes from a cast rather than a lookup. The cast runs
      // before any id check, so a root that is not a RelativeLayout fails with ClassCastException
      // first.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // loadingView and rootView are the same object, so getRoot() and loadingView return one
      // view.
      return new CustomLoadingViewBinding((RelativeLayout) rootView, loadingView, progressBar,
          tvLoading);
    }
    // Only the progressBar or tv_loading lookups can break to here, so the message names one of
    // those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
