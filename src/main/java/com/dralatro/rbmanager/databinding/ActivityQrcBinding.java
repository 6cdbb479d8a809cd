/*
 * Binds the activity_qrc layout, whose root is a RelativeLayout, to seven views, including a
 * ZXingView under R.id.zxingview and an ImageButton under R.id.simg. inflate builds the tree and
 * passes the root to bind. bind looks the views up in alphabetical order and returns an instance
 * only when all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dralatro.rbmanager.R;

public final class ActivityQrcBinding implements ViewBinding {
  /**
   * A RelativeLayout rather than a LinearLayout, so bind casts to that type and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout ctlRl;

  @NonNull
  public final ImageButton simg;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Declared as ZXingView, so the view under this ID must be that class or a subclass; another
   * class fails the typed assignment in bind.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityQrcBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout ctlRl, @NonNull ImageButton simg, @NonNull TextView textInput,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.ctlRl = ctlRl;
    this.simg = simg;
    this.textInput = textInput;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's RelativeLayout, not parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_qrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // Lookups stop at the first failure. With ctl_rl missing, btn_return is found, break runs
      // here, and the message names ctl_rl even if later views are also absent.
      id = R.id.ctl_rl;
      RelativeLayout ctlRl = ViewBindings.findChildViewById(rootView, id);
      if (ctlRl == null) {
        break missingId;
      }

      id = R.id.simg;
      ImageButton simg = ViewBindings.findChildViewById(rootView, id);
      if (simg == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // title_content is resolved only under this rootView, so the same ID name in other layouts
      // does not interfere.
      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only with all seven views found; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActivityQrcBinding((RelativeLayout) rootView, btnReturn, ctlRl, simg, textInput,
          titleContent, topTitle, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
