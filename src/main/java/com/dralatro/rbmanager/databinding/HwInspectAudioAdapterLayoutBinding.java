/*
 * Connects R.layout.hw_inspect_audio_adapter_layout to a holder with two ImageViews, a
 * LinearLayout and a TextView under a LinearLayout root. Each instance comes from bind, reached
 * directly or through inflate. bind searches the tree for the four IDs in turn and throws
 * NullPointerException naming the first ID it cannot find.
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

public final class HwInspectAudioAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioClose;

  @NonNull
  public final ImageView ivVoiceId;

  @NonNull
  public final LinearLayout llVoicePlay;

  @NonNull
  public final TextView tvVoiceId;

  private HwInspectAudioAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioClose, @NonNull ImageView ivVoiceId,
      @NonNull LinearLayout llVoicePlay, @NonNull TextView tvVoiceId) {
    this.rootView = rootView;
    this.audioClose = audioClose;
    this.ivVoiceId = ivVoiceId;
    this.llVoicePlay = llVoicePlay;
    this.tvVoiceId = tvVoiceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwInspectAudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwInspectAudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so inflate hands back the layout root itself. When attachToParent
    // is true, the code below adds that root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.hw_inspect_audio_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwInspectAudioAdapterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if only ll_voice_play is absent, audio_close and iv_voice_id are found, the third
    // lookup breaks with id set to R.id.ll_voice_play, and tv_voice_id is never searched.
    missingId: {
      id = R.id.audio_close;
      ImageView audioClose = ViewBindings.findChildViewById(rootView, id);
      if (audioClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_id;
      ImageView ivVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceId == null) {
        break missingId;
      }

      id = R.id.ll_voice_play;
      LinearLayout llVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (llVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_voice_id;
      TextView tvVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceId == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new HwInspectAudioAdapterLayoutBinding((LinearLayout) rootView, audioClose, ivVoiceId,
          llVoicePlay, tvVoiceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
