/*
 * Binds the hw_assign_list_audio_adapter_layout view tree: a LinearLayout root holding an
 * ImageView, the imported ShadowLayout, a LinearLayout and a TextView. inflate creates the tree
 * and gives its root to bind. bind fetches the four children in declaration order and returns a
 * fully set instance, or throws a NullPointerException naming the first id it misses.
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

import com.galnovia.ShadowLayout;
import com.dralatro.rbmanager.R;

public final class HwAssignListAudioAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoiceId;

  /**
   * sl_play_id must be a com.galnovia.ShadowLayout in the layout, or the typed lookup throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout slPlayId;

  /**
   * A separate view from slPlayId: sll_play_id must be a LinearLayout, and it is checked just
   * after sl_play_id.
   */
  @NonNull
  public final LinearLayout sllPlayId;

  @NonNull
  public final TextView tvVoiceId;

  private HwAssignListAudioAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoiceId, @NonNull ShadowLayout slPlayId,
      @NonNull LinearLayout sllPlayId, @NonNull TextView tvVoiceId) {
    this.rootView = rootView;
    this.ivVoiceId = ivVoiceId;
    this.slPlayId = slPlayId;
    this.sllPlayId = sllPlayId;
    this.tvVoiceId = tvVoiceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwAssignListAudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwAssignListAudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this root, not parent. Attaching is
    // done afterwards with addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hw_assign_list_audio_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwAssignListAudioAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_voice_id;
      ImageView ivVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceId == null) {
        break missingId;
      }

      // If both sl_play_id and tv_voice_id are absent, the search stops here and the message names
      // sl_play_id.
      id = R.id.sl_play_id;
      ShadowLayout slPlayId = ViewBindings.findChildViewById(rootView, id);
      if (slPlayId == null) {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new HwAssignListAudioAdapterLayoutBinding((LinearLayout) rootView, ivVoiceId,
          slPlayId, sllPlayId, tvVoiceId);
    }
    // Resolves the id to a name such as "com.dralatro.rbmanager:id/sll_play_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
