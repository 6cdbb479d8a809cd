/*
 * Binds the ai_create_homework_list_no_data_empty_layout resource to typed references for a text
 * button, a background image and a notice text view under a RelativeLayout root. The inflate
 * overloads expand the layout and delegate to bind. bind returns a binding only when all three ids
 * resolve, and otherwise throws a NullPointerException that names the first one missing.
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

public final class AiCreateHomeworkListNoDataEmptyLayoutBinding implements ViewBinding {
  /**
   * This is the root given back by getRoot. bind casts the view to RelativeLayout, so any other
   * root type raises a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEmptyAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvEmptyNotice;

  private AiCreateHomeworkListNoDataEmptyLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static AiCreateHomeworkListNoDataEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built without parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCreateHomeworkListNoDataEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A true attachToParent then
    // adds it explicitly, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_create_homework_list_no_data_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCreateHomeworkListNoDataEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_empty_add, iv_bg, tv_empty_notice. Any null result jumps past
    // the constructor call with id still holding that view's id.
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

      return new AiCreateHomeworkListNoDataEmptyLayoutBinding((RelativeLayout) rootView,
          btnEmptyAdd, ivBg, tvEmptyNotice);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks, for example one ending in iv_bg when only the button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
