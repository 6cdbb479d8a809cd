/*
 * Binds the ai_audio_popup_layout resource to typed references for its record button, recording
 * image and two text views, held next to a LinearLayout root. Both inflate overloads end in bind,
 * and a caller that already has an inflated root can call bind directly. bind checks the four ids
 * in a fixed order and throws a NullPointerException naming the first id that is absent, so a
 * changed layout fails at binding time rather than at first use.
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
import com.dralatro.rbmanager.modeule.homework.view.RecordCustomView;

public final class AiAudioPopupLayoutBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordCustomView btnRec;

  @NonNull
  public final ImageView ivRecordingId;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecordDuration;

  private AiAudioPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecordCustomView btnRec, @NonNull ImageView ivRecordingId,
      @NonNull TextView tvNotice, @NonNull TextView tvRecordDuration) {
    this.rootView = rootView;
    this.btnRec = btnRec;
    this.ivRecordingId = ivRecordingId;
    this.tvNotice = tvNotice;
    this.tvRecordDuration = tvRecordDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAudioPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAudioPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up matching layout params. Attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_audio_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAudioPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the missing view. For
    // example, if btn_rec and iv_recording_id are found but tv_notice is not, the message names
    // tv_notice.
    missingId: {
      id = R.id.btn_rec;
      RecordCustomView btnRec = ViewBindings.findChildViewById(rootView, id);
      if (btnRec == null) {
        break missingId;
      }

      id = R.id.iv_recording_id;
      ImageView ivRecordingId = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingId == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      return new AiAudioPopupLayoutBinding((LinearLayout) rootView, btnRec, ivRecordingId,
          tvNotice, tvRecordDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
