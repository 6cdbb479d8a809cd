/*
 * Binds the inspect_operate_yuyin layout to typed references: a RelativeLayout root with an
 * ImageView and two TextViews. Creation always runs through bind, which looks up each child by ID
 * in a fixed order and builds the instance only when all three are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class InspectOperateYuyinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInsperatePaster;

  @NonNull
  public final TextView tvAudioUnread;

  @NonNull
  public final TextView tvInsperatePaster;

  private InspectOperateYuyinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInsperatePaster, @NonNull TextView tvAudioUnread,
      @NonNull TextView tvInsperatePaster) {
    this.rootView = rootView;
    this.ivInsperatePaster = ivInsperatePaster;
    this.tvAudioUnread = tvAudioUnread;
    this.tvInsperatePaster = tvInsperatePaster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectOperateYuyinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectOperateYuyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspect_operate_yuyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectOperateYuyinBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_insperate_paster, tv_audio_unread, tv_insperate_paster. If the first is
    // found but tv_audio_unread is not, id still holds R.id.tv_audio_unread at the break, and the
    // message names that entry.
    missingId: {
      id = R.id.iv_insperate_paster;
      ImageView ivInsperatePaster = ViewBindings.findChildViewById(rootView, id);
      if (ivInsperatePaster == null) {
        break missingId;
      }

      id = R.id.tv_audio_unread;
      TextView tvAudioUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioUnread == null) {
        break missingId;
      }

      id = R.id.tv_insperate_paster;
      TextView tvInsperatePaster = ViewBindings.findChildViewById(rootView, id);
      if (tvInsperatePaster == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new InspectOperateYuyinBinding((RelativeLayout) rootView, ivInsperatePaster,
          tvAudioUnread, tvInsperatePaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
