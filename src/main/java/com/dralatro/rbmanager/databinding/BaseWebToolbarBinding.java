/*
 * Binds base_web_toolbar, a RelativeLayout holding btn_share and tv_toolbar_title text views and
 * iv_toolbar_back and toolbar_bottom_line image views. bind finds those four children by id in
 * declaration order. The toolbar field is the root view itself, so rootView and toolbar refer to
 * the same object. inflate creates the tree, optionally attaches it to a parent and delegates to
 * bind.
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

public final class BaseWebToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBottomLine;

  @NonNull
  public final TextView tvToolbarTitle;

  private BaseWebToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnShare,
      @NonNull ImageView ivToolbarBack, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarBottomLine, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivToolbarBack = ivToolbarBack;
    this.toolbar = toolbar;
    this.toolbarBottomLine = toolbarBottomLine;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_web_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebToolbarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // No lookup is needed because the toolbar is the root, so this step cannot break out. If the
      // root is not a RelativeLayout, the cast throws ClassCastException before the remaining
      // children are checked.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_bottom_line;
      ImageView toolbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as toolbar.
      return new BaseWebToolbarBinding((RelativeLayout) rootView, btnShare, ivToolbarBack, toolbar,
          toolbarBottomLine, tvToolbarTitle);
    }
    // For example, a layout without tv_toolbar_title gets past the first three checks and reaches
    // here with id equal to R.id.tv_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
