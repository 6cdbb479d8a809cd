/*
 * Plain view binding for a progress dialog layout with a Lottie animation view and a message text
 * view under a FrameLayout root. inflate builds the layout and passes its root to bind, which
 * finds both children by id. If either child is missing, bind throws an exception naming its
 * resource.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbelor.hiprintsdk.R;

public final class ZProgressDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvProgressMsg;

  public ZProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView tvProgressMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvProgressMsg = tvProgressMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view by hand when attachToParent is true, which requires a non-null parent. The
    // parent is still used for layout parameters when it is not attached.
    View root = inflater.inflate(R.layout.z_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id ready for the
    // message below.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ZProgressDialogBinding((FrameLayout) rootView, animationView, tvProgressMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
