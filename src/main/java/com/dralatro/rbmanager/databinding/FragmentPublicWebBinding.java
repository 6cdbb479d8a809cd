/*
 * Inflates or wraps the public web layout and exposes its fail container, web container and root
 * as typed fields. The inflate overloads end in bind, which checks the two child ids in order and
 * throws naming the first one absent, so every field of a built instance is non-null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentPublicWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final LinearLayout lyWeb;

  @NonNull
  public final RelativeLayout rootWeb;

  private FragmentPublicWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout failContainer, @NonNull LinearLayout lyWeb,
      @NonNull RelativeLayout rootWeb) {
    this.rootView = rootView;
    this.failContainer = failContainer;
    this.lyWeb = lyWeb;
    this.rootWeb = rootWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent, before
    // bind sees it.
    View root = inflater.inflate(R.layout.fragment_public_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.ly_web;
      LinearLayout lyWeb = ViewBindings.findChildViewById(rootView, id);
      if (lyWeb == null) {
        break missingId;
      }

      // rootWeb is the root view itself, so it is taken by cast instead of a child lookup; it and
      // getRoot return the same object.
      RelativeLayout rootWeb = (RelativeLayout) rootView;

      return new FragmentPublicWebBinding((RelativeLayout) rootView, failContainer, lyWeb,
          rootWeb);
    }
    // Turns the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
