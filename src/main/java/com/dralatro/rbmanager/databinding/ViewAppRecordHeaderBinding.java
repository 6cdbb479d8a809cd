/*
 * Wraps the record header layout, which holds a head image, a user-message container, a date text
 * and a user-name text, so callers reach those views through typed fields instead of looking them
 * up by id. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind resolves each child by id and fills the private constructor, and you can also call it
 * directly on a tree inflated elsewhere. The fields are final and set once, so a binding always
 * points at the same views.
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

public final class ViewAppRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final LinearLayout llUserMsg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  private ViewAppRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImage, @NonNull LinearLayout llUserMsg, @NonNull TextView tvDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.llUserMsg = llUserMsg;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the call
    // returns the new root, not the parent. The root is then attached by hand only when asked, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_app_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppRecordHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The break skips the
      // return and reaches the throw with id still naming this view, so the lookups after it are
      // never tried.
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_user_msg;
      LinearLayout llUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUserMsg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line is reached only when all four lookups found their views. The cast requires the
      // layout root to be a LinearLayout, otherwise a ClassCastException is raised here.
      return new ViewAppRecordHeaderBinding((LinearLayout) rootView, ivHeadImage, llUserMsg, tvDate,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
