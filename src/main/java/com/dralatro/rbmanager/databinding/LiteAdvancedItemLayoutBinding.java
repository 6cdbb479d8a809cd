/*
 * Binds the seven child views of the lite_advanced_item_layout layout, under a LinearLayout root,
 * to typed fields. One of them is a SwitchButton from the com.suke.widget library. inflate builds
 * the tree from the layout and hands it to bind, which looks up each id in declaration order. bind
 * either returns a binding holding every view or throws for the first id it cannot find, so
 * callers never see a partly filled object.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class LiteAdvancedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppletIcon;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout rlApplet;

  @NonNull
  public final SwitchButton switchWechat;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View switchWechatAdvancedCopy;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wechatTitleContent;

  /**
   * Arguments must follow the order used in bind. Swapping two parameters of the same type would
   * compile but mix up fields.
   */
  private LiteAdvancedItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppletIcon, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout rlApplet, @NonNull SwitchButton switchWechat,
      @NonNull View switchWechatAdvancedCopy, @NonNull TextView title,
      @NonNull LinearLayout wechatTitleContent) {
    this.rootView = rootView;
    this.ivAppletIcon = ivAppletIcon;
    this.listRoot = listRoot;
    this.rlApplet = rlApplet;
    this.switchWechat = switchWechat;
    this.switchWechatAdvancedCopy = switchWechatAdvancedCopy;
    this.title = title;
    this.wechatTitleContent = wechatTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteAdvancedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteAdvancedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lite_advanced_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteAdvancedItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Each break leaves this block with id naming the first view not found. Views after it are not
    // looked up.
    missingId: {
      id = R.id.iv_applet_icon;
      ImageView ivAppletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletIcon == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.rl_applet;
      RelativeLayout rlApplet = ViewBindings.findChildViewById(rootView, id);
      if (rlApplet == null) {
        break missingId;
      }

      id = R.id.switch_wechat;
      // The assignment casts the found view to SwitchButton. A different class under switch_wechat
      // throws ClassCastException before the null check runs.
      SwitchButton switchWechat = ViewBindings.findChildViewById(rootView, id);
      if (switchWechat == null) {
        break missingId;
      }

      id = R.id.switch_wechat_advanced_copy;
      View switchWechatAdvancedCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchWechatAdvancedCopy == null) {
        break missingId;
      }

      // R.id.title is also used by another item layout. The lookup only searches the tree under
      // this rootView, so the shared id does not pick up views from other items.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechat_title_content;
      LinearLayout wechatTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitleContent == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView runs only after every lookup has succeeded.
      return new LiteAdvancedItemLayoutBinding((LinearLayout) rootView, ivAppletIcon, listRoot,
          rlApplet, switchWechat, switchWechatAdvancedCopy, title, wechatTitleContent);
    }
    // After a break, id names the missing view, e.g. "com.dralatro.rbmanager:id/list_root".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
