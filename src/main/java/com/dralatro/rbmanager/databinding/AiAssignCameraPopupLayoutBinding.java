/*
 * Binds ai_assign_camera_popup_layout, a LinearLayout root with three TextView children named
 * camera, cancel and gallery. inflate builds the tree and forwards its root to bind. bind resolves
 * the three children in order and throws NullPointerException naming the first absent one. Callers
 * then use the final fields rather than searching the tree themselves.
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

public final class AiAssignCameraPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGallery;

  /**
   * All three child arguments are TextViews, so the argument order alone decides which field gets
   * which view. Swapping two would still compile.
   */
  private AiAssignCameraPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCamera, @NonNull TextView btnCancel, @NonNull TextView btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAssignCameraPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static AiAssignCameraPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, so false is passed and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.ai_assign_camera_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAssignCameraPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order camera, cancel, gallery, and each id is stored before its search.
    // For example, if btn_cancel and btn_gallery are both missing, only btn_cancel is named.
    missingId: {
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      TextView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the popup's root is not a LinearLayout.
      return new AiAssignCameraPopupLayoutBinding((LinearLayout) rootView, btnCamera, btnCancel,
          btnGallery);
    }
    // The message carries the resource name, of the form package:id/entry, rather than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
