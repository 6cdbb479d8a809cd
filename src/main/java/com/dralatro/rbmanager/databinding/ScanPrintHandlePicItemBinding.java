/*
 * Wraps scan_print_handle_pic_item, a RelativeLayout root holding one ImageView, and exposes that
 * image view as a typed field. The inflate overloads inflate the layout, optionally attach it to a
 * non-null parent, and call bind. bind either finds iv_pic and returns the binding or throws with
 * that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ScanPrintHandlePicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  private ScanPrintHandlePicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPrintHandlePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPrintHandlePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies LayoutParams, and addView below performs
    // the one attach.
    View root = inflater.inflate(R.layout.scan_print_handle_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPrintHandlePicItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // Returns null if no view below rootView has iv_pic, which skips the return; a non-ImageView
      // with that id throws a ClassCastException here.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ScanPrintHandlePicItemBinding((RelativeLayout) rootView, ivPic);
    }
    // With a single lookup, id can only be iv_pic when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
