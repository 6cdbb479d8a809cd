/*
 * Connects the views of R.layout.hw_audio_adapter_layout to a holder whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up four child views by ID and either builds the
 * holder or throws NullPointerException naming the first missing ID. The constructor is private,
 * so every instance comes from bind, and all its fields hold views that were found.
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

public final class HwAudioAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioDelete;

  @NonNull
  public final ImageView ivVoiceId;

  @NonNull
  public final LinearLayout sllPlayId;

  @NonNull
  public final TextView tvVoiceId;

  private HwAudioAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioDelete, @NonNull ImageView ivVoiceId,
      @NonNull LinearLayout sllPlayId, @NonNull TextView tvVoiceId) {
    this.rootView = rootView;
    this.ivAudioDelete = ivAudioDelete;
    this.ivVoiceId = ivVoiceId;
    this.sllPlayId = sllPlayId;
    this.tvVoiceId = tvVoiceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwAudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwAudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which is what bind
    // needs. Passing parent still lets the inflater build layout params for the root. Attaching is
    // done by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.hw_audio_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwAudioAdapterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found; the
    // message below depends on that order.
    missingId: {
      id = R.id.iv_audio_delete;
      ImageView ivAudioDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDelete == null) {
        break missingId;
      }

      id = R.id.iv_voice_id;
      ImageView ivVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceId == null) {
        break missingId;
      }

      id = R.id.sll_play_id;
      LinearLayout sllPlayId = ViewBindings.findChildViewById(rootView, id);
      if (sllPlayId == null) {
        break missingId;
      }

      id = R.id.tv_voice_id;
      TextView tvVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceId == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even when all four
      // views exist.
      return new HwAudioAdapterLayoutBinding((LinearLayout) rootView, ivAudioDelete, ivVoiceId,
          sllPlayId, tvVoiceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
