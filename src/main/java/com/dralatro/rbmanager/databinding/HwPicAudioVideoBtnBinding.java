/*
 * Binds a hw_pic_audio_video_btn tree in which the LinearLayout root is also exposed as
 * homeworkUploadBtnLayout, with three child LinearLayouts under it. inflate builds the tree and
 * calls bind. bind casts the root first, then looks up the children in order and either builds the
 * binding or throws, naming the absent one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HwPicAudioVideoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child. Changes made through either field
   * affect the whole tree.
   */
  @NonNull
  public final LinearLayout homeworkUploadBtnLayout;

  @NonNull
  public final LinearLayout recordAudio;

  @NonNull
  public final LinearLayout selectCameraLl;

  @NonNull
  public final LinearLayout selectImage;

  private HwPicAudioVideoBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeworkUploadBtnLayout, @NonNull LinearLayout recordAudio,
      @NonNull LinearLayout selectCameraLl, @NonNull LinearLayout selectImage) {
    this.rootView = rootView;
    this.homeworkUploadBtnLayout = homeworkUploadBtnLayout;
    this.recordAudio = recordAudio;
    this.selectCameraLl = selectCameraLl;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwPicAudioVideoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwPicAudioVideoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view to the parent is left to the
    // following lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.hw_pic_audio_video_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens before any lookup. A root of another type therefore throws
   * ClassCastException before missing children are even checked.
   */
  @NonNull
  public static HwPicAudioVideoBtnBinding bind(@NonNull View rootView) {
    // The root view itself is the upload button layout.
    LinearLayout homeworkUploadBtnLayout = (LinearLayout) rootView;

    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is record_audio, then select_camera_ll, then select_image. If the last two are
    // both missing, only select_camera_ll is reported.
    missingId: {
      id = R.id.record_audio;
      LinearLayout recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.select_camera_ll;
      LinearLayout selectCameraLl = ViewBindings.findChildViewById(rootView, id);
      if (selectCameraLl == null) {
        break missingId;
      }

      id = R.id.select_image;
      LinearLayout selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // rootView is passed twice, once cast again as the root and once as homeworkUploadBtnLayout,
      // so both fields point to the same view.
      return new HwPicAudioVideoBtnBinding((LinearLayout) rootView, homeworkUploadBtnLayout,
          recordAudio, selectCameraLl, selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message comes from the ID held in id at the break, that is, the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
