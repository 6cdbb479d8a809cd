/*
 * Binds the ai_file_upload_file_layout resource to typed references for a background image, a
 * notice text view and three text views labelled camera, file and gallery under a RelativeLayout
 * root. The inflate overloads expand the layout and hand it to bind, which can also take a root
 * inflated elsewhere. bind looks up all five ids in order and builds the binding only if each is
 * present. On the first absent id it throws a NullPointerException carrying that id's resource
 * name.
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

public final class AiFileUploadFileLayoutBinding implements ViewBinding {
  /**
   * This is the root given back by getRoot. bind casts the incoming view to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnFile;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvEmptyNotice;

  private AiFileUploadFileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCamera, @NonNull TextView btnFile, @NonNull TextView btnGallery,
      @NonNull ImageView ivBg, @NonNull TextView tvEmptyNotice) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnFile = btnFile;
    this.btnGallery = btnGallery;
    this.ivBg = ivBg;
    this.tvEmptyNotice = tvEmptyNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFileUploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFileUploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ai_file_upload_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFileUploadFileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view. For example, if
    // the three buttons are found but iv_bg is not, the exception names iv_bg and tv_empty_notice
    // is never checked.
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      TextView tvEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      return new AiFileUploadFileLayoutBinding((RelativeLayout) rootView, btnCamera, btnFile,
          btnGallery, ivBg, tvEmptyNotice);
    }
    // Maps the saved id to its resource name to make the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
