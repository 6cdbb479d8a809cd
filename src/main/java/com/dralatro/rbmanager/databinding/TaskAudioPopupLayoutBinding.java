/*
 * Binds the task_audio_popup_layout layout, rooted at a LinearLayout, to a RecordCustomView, an
 * ImageView and a TextView. inflate creates the view tree and passes it to bind. bind requires all
 * three children and throws for the first one it cannot find.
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

public final class TaskAudioPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own RecordCustomView, so any element with id btn_rec in the layout must be
   * of that class for the assignment in bind to hold.
   */
  @NonNull
  public final RecordCustomView btnRec;

  @NonNull
  public final ImageView ivRecordingId;

  @NonNull
  public final TextView tvRecordDuration;

  private TaskAudioPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecordCustomView btnRec, @NonNull ImageView ivRecordingId,
      @NonNull TextView tvRecordDuration) {
    this.rootView = rootView;
    this.btnRec = btnRec;
    this.ivRecordingId = ivRecordingId;
    this.tvRecordDuration = tvRecordDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAudioPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAudioPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking only layout parameters from parent. It is added to
    // parent afterwards only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.task_audio_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAudioPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for. Breaking out on a null result
    // keeps that id, so for instance a missing iv_recording_id is the one reported even when
    // tv_record_duration is also absent.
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

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a view of any other type.
      return new TaskAudioPopupLayoutBinding((LinearLayout) rootView, btnRec, ivRecordingId,
          tvRecordDuration);
    }
    // getResourceName converts the id to a package:id/entry name for the message. The thrown type
    // is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
