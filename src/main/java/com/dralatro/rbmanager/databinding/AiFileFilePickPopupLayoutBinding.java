/*
 * Binds the ai_file_file_pick_popup_layout resource to typed references for three text views,
 * labelled camera, file and gallery, under a LinearLayout root. The inflate overloads expand the
 * layout and hand it to bind. bind returns the binding only if all three ids are found, and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AiFileFilePickPopupLayoutBinding implements ViewBinding {
  /**
   * This is the root given back by getRoot. bind casts it to LinearLayout, so the layout must use
   * that as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnFile;

  @NonNull
  public final TextView btnGallery;

  private AiFileFilePickPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCamera, @NonNull TextView btnFile, @NonNull TextView btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnFile = btnFile;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFileFilePickPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFileFilePickPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent adds the root afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_file_file_pick_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFileFilePickPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_camera, btn_file, btn_gallery. If btn_camera is found but btn_file is not,
    // id stays R.id.btn_file when the block is left.
    missingId: {
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_file;
      TextView btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      TextView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      return new AiFileFilePickPopupLayoutBinding((LinearLayout) rootView, btnCamera, btnFile,
          btnGallery);
    }
    // The id left from the failed lookup is converted to its resource name to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
