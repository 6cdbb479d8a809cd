/*
 * Wraps one inflated item layout whose root is a LinearLayout and holds typed references to
 * twenty-one of its child views: checkboxes, icons, numbered containers, a switch and a title.
 * Callers inflate the layout with one of the two inflate methods or hand an existing view to bind.
 * Both routes end in bind, which looks up every child in a fixed order and either returns a fully
 * populated binding or throws, naming the first id not found. The constructor is private and used
 * only by bind, so a binding never exists with any of its fields unset. No field is reassigned
 * after construction.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Binding class for the layout file res/layout/lite_simple_item_layout.xml.
 */
public final class LiteSimpleItemLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its LinearLayout type intact.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbAppletH, cbAppletL and cbAppletM are three separate CheckBox views, each found by its own
   * id. Checking one does nothing to the others unless code outside this binding links them.
   */
  @NonNull
  public final CheckBox cbAppletH;

  @NonNull
  public final CheckBox cbAppletL;

  @NonNull
  public final CheckBox cbAppletM;

  @NonNull
  public final ImageView ivAppletIcon;

  /**
   * The three numbered ImageView fields and the three numbered RelativeLayout fields below are
   * independent lookups. Each number is part of a distinct id, not an index into a list, so adding
   * a fourth level needs a new field, constructor parameter and lookup step.
   */
  @NonNull
  public final ImageView ivAppletLevel1;

  @NonNull
  public final ImageView ivAppletLevel2;

  @NonNull
  public final ImageView ivAppletLevel3;

  @NonNull
  public final LinearLayout layoutWechat;

  /**
   * R.id.list_root is also looked up by LiteSimpleDdItemLayoutBinding. Ids are app-wide constants,
   * so the same value finds a different view in each inflated layout.
   */
  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RelativeLayout rlApplet;

  @NonNull
  public final RelativeLayout rlAppletLevel1;

  @NonNull
  public final RelativeLayout rlAppletLevel2;

  @NonNull
  public final RelativeLayout rlAppletLevel3;

  @NonNull
  public final SwitchButton switchWechat;

  /**
   * Held as a plain View rather than a SwitchButton, so callers need a cast to use anything beyond
   * View methods.
   */
  @NonNull
  public final View switchWechatCopy;

  /**
   * R.id.tv_simple_title is shared with LiteSimpleDdItemLayoutBinding, so a handler written
   * against either binding's tvSimpleTitle field receives a TextView either way.
   */
  @NonNull
  public final TextView tvSimpleTitle;

  /**
   * The level 0, 1 and 2 content containers and the title container are four separate LinearLayout
   * lookups, each required to be present.
   */
  @NonNull
  public final LinearLayout wechatLevel0Content;

  @NonNull
  public final LinearLayout wechatLevel1Content;

  @NonNull
  public final LinearLayout wechatLevel2Content;

  @NonNull
  public final LinearLayout wechatTitleContent;

  /**
   * Parameter order must match the argument order in bind exactly. Several parameters share a
   * type, so swapping two of them still compiles but binds the wrong views.
   */
  private LiteSimpleItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAppletH,
      @NonNull CheckBox cbAppletL, @NonNull CheckBox cbAppletM, @NonNull ImageView ivAppletIcon,
      @NonNull ImageView ivAppletLevel1, @NonNull ImageView ivAppletLevel2,
      @NonNull ImageView ivAppletLevel3, @NonNull LinearLayout layoutWechat,
      @NonNull FrameLayout listRoot, @NonNull LinearLayout noticeLayout,
      @NonNull RelativeLayout rlApplet, @NonNull RelativeLayout rlAppletLevel1,
      @NonNull RelativeLayout rlAppletLevel2, @NonNull RelativeLayout rlAppletLevel3,
      @NonNull SwitchButton switchWechat, @NonNull View switchWechatCopy,
      @NonNull TextView tvSimpleTitle, @NonNull LinearLayout wechatLevel0Content,
      @NonNull LinearLayout wechatLevel1Content, @NonNull LinearLayout wechatLevel2Content,
      @NonNull LinearLayout wechatTitleContent) {
    this.rootView = rootView;
    this.cbAppletH = cbAppletH;
    this.cbAppletL = cbAppletL;
    this.cbAppletM = cbAppletM;
    this.ivAppletIcon = ivAppletIcon;
    this.ivAppletLevel1 = ivAppletLevel1;
    this.ivAppletLevel2 = ivAppletLevel2;
    this.ivAppletLevel3 = ivAppletLevel3;
    this.layoutWechat = layoutWechat;
    this.listRoot = listRoot;
    this.noticeLayout = noticeLayout;
    this.rlApplet = rlApplet;
    this.rlAppletLevel1 = rlAppletLevel1;
    this.rlAppletLevel2 = rlAppletLevel2;
    this.rlAppletLevel3 = rlAppletLevel3;
    this.switchWechat = switchWechat;
    this.switchWechatCopy = switchWechatCopy;
    this.tvSimpleTitle = tvSimpleTitle;
    this.wechatLevel0Content = wechatLevel0Content;
    this.wechatLevel1Content = wechatLevel1Content;
    this.wechatLevel2Content = wechatLevel2Content;
    this.wechatTitleContent = wechatTitleContent;
  }

  /**
   * Covariant override of ViewBinding's getRoot. It is consistent with the LinearLayout cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSimpleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached. No parent-specific layout parameters
    // are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSimpleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is always the item root, which
    // bind needs. Attaching happens in the step below instead.
    View root = inflater.inflate(R.layout.lite_simple_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSimpleItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // id is updated before every lookup, so after a break it names the missing view. The order of
    // these steps decides which id is reported when several views are absent; with cb_applet_h and
    // wechat_title_content both missing, cb_applet_h is reported.
    missingId: {
      id = R.id.cb_applet_h;
      CheckBox cbAppletH = ViewBindings.findChildViewById(rootView, id);
      if (cbAppletH == null) {
        break missingId;
      }

      id = R.id.cb_applet_l;
      CheckBox cbAppletL = ViewBindings.findChildViewById(rootView, id);
      if (cbAppletL == null) {
        break missingId;
      }

      id = R.id.cb_applet_m;
      CheckBox cbAppletM = ViewBindings.findChildViewById(rootView, id);
      if (cbAppletM == null) {
        break missingId;
      }

      id = R.id.iv_applet_icon;
      ImageView ivAppletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletIcon == null) {
        break missingId;
      }

      id = R.id.iv_applet_level1;
      ImageView ivAppletLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_applet_level2;
      ImageView ivAppletLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_applet_level3;
      ImageView ivAppletLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletLevel3 == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      // A lookup for any one id succeeds or fails independently of the others. A layout variant
      // lacking list_root fails here even though all eight earlier views were found.
      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.rl_applet;
      RelativeLayout rlApplet = ViewBindings.findChildViewById(rootView, id);
      if (rlApplet == null) {
        break missingId;
      }

      id = R.id.rl_applet_level1;
      RelativeLayout rlAppletLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAppletLevel1 == null) {
        break missingId;
      }

      id = R.id.rl_applet_level2;
      RelativeLayout rlAppletLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAppletLevel2 == null) {
        break missingId;
      }

      id = R.id.rl_applet_level3;
      RelativeLayout rlAppletLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rlAppletLevel3 == null) {
        break missingId;
      }

      id = R.id.switch_wechat;
      SwitchButton switchWechat = ViewBindings.findChildViewById(rootView, id);
      if (switchWechat == null) {
        break missingId;
      }

      // Required just like the others: a layout without switch_wechat_copy cannot be bound even if
      // switch_wechat is present.
      id = R.id.switch_wechat_copy;
      View switchWechatCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchWechatCopy == null) {
        break missingId;
      }

      id = R.id.tv_simple_title;
      TextView tvSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTitle == null) {
        break missingId;
      }

      id = R.id.wechat_level_0_content;
      LinearLayout wechatLevel0Content = ViewBindings.findChildViewById(rootView, id);
      if (wechatLevel0Content == null) {
        break missingId;
      }

      id = R.id.wechat_level_1_content;
      LinearLayout wechatLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (wechatLevel1Content == null) {
        break missingId;
      }

      id = R.id.wechat_level_2_content;
      LinearLayout wechatLevel2Content = ViewBindings.findChildViewById(rootView, id);
      if (wechatLevel2Content == null) {
        break missingId;
      }

      id = R.id.wechat_title_content;
      LinearLayout wechatTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitleContent == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The LinearLayout cast comes
      // last, so a root of another type raises ClassCastException only after every child was
      // found.
      return new LiteSimpleItemLayoutBinding((LinearLayout) rootView, cbAppletH, cbAppletL,
          cbAppletM, ivAppletIcon, ivAppletLevel1, ivAppletLevel2, ivAppletLevel3, layoutWechat,
          listRoot, noticeLayout, rlApplet, rlAppletLevel1, rlAppletLevel2, rlAppletLevel3,
          switchWechat, switchWechatCopy, tvSimpleTitle, wechatLevel0Content, wechatLevel1Content,
          wechatLevel2Content, wechatTitleContent);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/notice_layout, so the NullPointerException message identifies the view by name.
    // getResourceName throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
