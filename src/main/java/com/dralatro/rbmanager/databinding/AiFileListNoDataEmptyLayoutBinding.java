/*
 * Binds the ai_file_list_no_data_empty_layout resource to typed references for an add button, a
 * background image and a notice text view under a RelativeLayout root. The inflate overloads
 * expand the layout and delegate to bind. bind returns the binding only when all three ids
 * resolve, and otherwise throws a NullPointerException naming the first one missing.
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

public final class AiFileListNoDataEmptyLayoutBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. bind casts the view to RelativeLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEmptyAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvEmptyNotice;

  private AiFileListNoDataEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEmptyAdd, @NonNull ImageView ivBg, @NonNull TextView tvEmptyNotice) {
    this.rootView = rootView;
    this.btnEmptyAdd = btnEmptyAdd;
    this.ivBg = ivBg;
    this.tvEmptyNotice = tvEmptyNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFileListNoDataEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFileListNoDataEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attachment. A true attachToParent adds the
    // root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_file_list_no_data_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFileListNoDataEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_empty_add, iv_bg, tv_empty_notice. A null at any step breaks out with id
    // still set to that step's id.
    missingId: {
      id = R.id.btn_empty_add;
      TextView btnEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAdd == null) {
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

      return new AiFileListNoDataEmptyLayoutBinding((RelativeLayout) rootView, btnEmptyAdd, ivBg,
          tvEmptyNotice);
    }
    // For example, if only tv_empty_notice is missing, id holds R.id.tv_empty_notice and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
