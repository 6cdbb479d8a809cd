/*
 * Binds the red_sub_user_layout resource, whose linear-layout root carries an avatar image, a name
 * text, a total text and a nested linear layout. Unlike the other children, redHeadLl is not
 * searched for: it is the root itself, so the binding exposes the root twice, privately through
 * getRoot and publicly as a field. Four id lookups run in order, and the first absent one is
 * reported.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RedSubUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowerReduce;

  @NonNull
  public final TextView flowerTotalTv;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout redHeadLl;

  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  private RedSubUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowerReduce, @NonNull TextView flowerTotalTv,
      @NonNull LinearLayout redHeadLl, @NonNull ImageView userAvatarIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.flowerReduce = flowerReduce;
    this.flowerTotalTv = flowerTotalTv;
    this.redHeadLl = redHeadLl;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedSubUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedSubUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.red_sub_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedSubUserLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flower_reduce;
      // flower_reduce is bound as a LinearLayout; if the view with this id is of another class,
      // the generic cast at this assignment throws ClassCastException.
      LinearLayout flowerReduce = ViewBindings.findChildViewById(rootView, id);
      if (flowerReduce == null) {
        break missingId;
      }

      id = R.id.flower_total_tv;
      TextView flowerTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (flowerTotalTv == null) {
        break missingId;
      }

      // No null check is needed because the root parameter is non-null; id is left unchanged, so a
      // later miss still reports the lookup that actually failed.
      LinearLayout redHeadLl = (LinearLayout) rootView;

      id = R.id.user_avatar_iv;
      ImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // rootView and redHeadLl receive the same object here, each cast to LinearLayout.
      return new RedSubUserLayoutBinding((LinearLayout) rootView, flowerReduce, flowerTotalTv,
          redHeadLl, userAvatarIv, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
