/*
 * Holds typed references to the six child views of the activity_bind_parent_info layout and to its
 * LinearLayout root. The inflate overloads create the layout and pass the root to bind. bind finds
 * each child by id, then either builds the instance or throws naming the first id it could not
 * find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityBindParentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final FrameLayout parentContent;

  @NonNull
  public final TextView parentNickNameTv;

  @NonNull
  public final TextView parentPhoneTv;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so instances exist only after bind has confirmed all six views are present.
   */
  private ActivityBindParentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull ImageView headImage, @NonNull FrameLayout parentContent,
      @NonNull TextView parentNickNameTv, @NonNull TextView parentPhoneTv,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.headImage = headImage;
    this.parentContent = parentContent;
    this.parentNickNameTv = parentNickNameTv;
    this.parentPhoneTv = parentPhoneTv;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindParentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindParentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params; attaching is done
    // separately and only when asked.
    View root = inflater.inflate(R.layout.activity_bind_parent_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindParentInfoBinding bind(@NonNull View rootView) {
    // On the first view not found, break out with its id to report it.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the missing view;
    // reaching the code after the block means a lookup failed.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.parent_content;
      FrameLayout parentContent = ViewBindings.findChildViewById(rootView, id);
      if (parentContent == null) {
        break missingId;
      }

      id = R.id.parent_nick_name_tv;
      TextView parentNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (parentNickNameTv == null) {
        break missingId;
      }

      id = R.id.parent_phone_tv;
      TextView parentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneTv == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after all six lookups
      // succeed.
      return new ActivityBindParentInfoBinding((LinearLayout) rootView, btnReturn, headImage,
          parentContent, parentNickNameTv, parentPhoneTv, topTitle);
    }
    // Yields a package:type/name string such as com.dralatro.rbmanager:id/head_image when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
