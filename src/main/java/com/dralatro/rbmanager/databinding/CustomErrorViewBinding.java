/*
 * Wraps the custom error view layout, whose LinearLayout root doubles as the errorView field.
 * inflate() builds R.layout.custom_error_view and calls bind(). bind() looks up only
 * error_retry_view and takes errorView from the root itself. The one lookup can fail with a
 * NullPointerException naming the id, and a root that is not a LinearLayout fails the cast.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CustomErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorRetryView;

  @NonNull
  public final LinearLayout errorView;

  private CustomErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorRetryView, @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the conditional addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_retry_view;
      TextView errorRetryView = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryView == null) {
        break missingId;
      }

      // errorView is the root itself, so it comes from a cast rather than a lookup, and errorView
      // and getRoot() return the same object.
      LinearLayout errorView = (LinearLayout) rootView;

      return new CustomErrorViewBinding((LinearLayout) rootView, errorRetryView, errorView);
    }
    // Only the error_retry_view lookup can break to here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
