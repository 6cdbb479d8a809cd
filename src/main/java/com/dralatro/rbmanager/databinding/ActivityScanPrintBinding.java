/*
 * Binds the activity_scan_print layout. inflate builds the view tree, then bind finds a badge
 * text, a CameraView, two ImageViews, a picture container and a photo text by ID. Each is stored
 * in a final field next to getRoot(). The badge and camera use widget classes from the
 * com.noober.background and com.otaliastudios.cameraview libraries, so the layout must declare
 * exactly those classes at these IDs.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.otaliastudios.cameraview.CameraView;
import com.dralatro.rbmanager.R;

public final class ActivityScanPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView badge;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Private, so only bind creates instances, after confirming all six child views exist.
   */
  private ActivityScanPrintBinding(@NonNull LinearLayout rootView, @NonNull BLTextView badge,
      @NonNull CameraView camera, @NonNull ImageView ivPic, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.badge = badge;
    this.camera = camera;
    this.ivPic = ivPic;
    this.ivScan = ivScan;
    this.rlPic = rlPic;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPrintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.badge;
      BLTextView badge = ViewBindings.findChildViewById(rootView, id);
      // Checks run from badge to tv_photo and stop at the first gap: if badge is found but camera
      // is not, the error names camera and the later IDs are never looked up.
      if (badge == null) {
        break missingId;
      }

      id = R.id.camera;
      // The generic lookup casts to the declared type on assignment, so a view of another class at
      // this ID throws ClassCastException rather than the missing-view error.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class fails this cast after all six
      // lookups have passed.
      return new ActivityScanPrintBinding((LinearLayout) rootView, badge, camera, ivPic, ivScan,
          rlPic, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
