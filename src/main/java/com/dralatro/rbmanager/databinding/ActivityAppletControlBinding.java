/*
 * Binds the views of the activity_applet_control layout to typed final fields, so callers reach
 * each one through a field instead of looking it up by id. A caller either inflates the layout
 * with one of the two inflate methods or passes an already inflated root to bind. Both paths end
 * in bind, which looks up every required id below the root. It stops at the first id that is
 * absent; if all are found, it hands the views to the private constructor. The constructor only
 * stores references, so an instance carries no state beyond the views it points at, and getRoot
 * gives back the top LinearLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * Final class with a private constructor, so instances come only from bind, called directly or
 * through inflate. Each instance holds one set of views found under one root; inflating again
 * yields a separate binding over a separate hierarchy.
 */
public final class ActivityAppletControlBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. bind casts the view it was given to LinearLayout before
   * storing it here, so a root of any other class never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * The checkbox fields hold references only; the binding keeps no copy of checked state, so
   * reading one always reflects the widget as it is now.
   */
  @NonNull
  public final CheckBox cbAppletH;

  @NonNull
  public final CheckBox cbAppletL;

  @NonNull
  public final CheckBox cbAppletM;

  @NonNull
  public final CheckBox cbDdM;

  @NonNull
  public final CheckBox cbQqL;

  @NonNull
  public final CheckBox cbQqM;

  @NonNull
  public final CheckBox cbQqhdM;

  /**
   * Each field's declared class must match, or be a superclass of, the view the layout places
   * under its id. bind casts every lookup result to that class, so a view of another class under
   * the same id fails there.
   */
  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final LinearLayout ddLevel1Content;

  @NonNull
  public final LinearLayout ddTitleContent;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView ivAppletIcon;

  @NonNull
  public final ImageView ivAppletLevel1;

  @NonNull
  public final ImageView ivAppletLevel2;

  @NonNull
  public final ImageView ivAppletLevel3;

  @NonNull
  public final ImageView ivDdIcon;

  @NonNull
  public final ImageView ivDdLevel2;

  @NonNull
  public final ImageView ivQqIcon;

  @NonNull
  public final ImageView ivQqLevel1;

  @NonNull
  public final ImageView ivQqLevel2;

  @NonNull
  public final ImageView ivQqhdIcon;

  @NonNull
  public final ImageView ivQqhdLevel2;

  @NonNull
  public final LinearLayout layoutDd;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final LinearLayout layoutQqhd;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final LinearLayout qqLevel0Content;

  @NonNull
  public final LinearLayout qqLevel1Content;

  @NonNull
  public final LinearLayout qqTitleContent;

  @NonNull
  public final LinearLayout qqhdLevel1Content;

  @NonNull
  public final LinearLayout qqhdTitleContent;

  @NonNull
  public final RelativeLayout rlApplet;

  @NonNull
  public final RelativeLayout rlAppletLevel1;

  @NonNull
  public final RelativeLayout rlAppletLevel2;

  @NonNull
  public final RelativeLayout rlAppletLevel3;

  @NonNull
  public final RelativeLayout rlDd;

  @NonNull
  public final RelativeLayout rlDdLevel2;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlQqLevel1;

  @NonNull
  public final RelativeLayout rlQqLevel2;

  @NonNull
  public final RelativeLayout rlQqhd;

  @NonNull
  public final RelativeLayout rlQqhdLevel2;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * switchDd is typed as SwitchButton from com.suke.widget, while switchDdCopy below is typed only
   * as View. bind therefore accepts any view class under switch_dd_copy but needs a SwitchButton
   * or subclass under switch_dd; the same split holds for the qq, qqhd and wechat pairs.
   */
  @NonNull
  public final SwitchButton switchDd;

  @NonNull
  public final View switchDdCopy;

  @NonNull
  public final SwitchButton switchQq;

  @NonNull
  public final View switchQqCopy;

  @NonNull
  public final SwitchButton switchQqhd;

  @NonNull
  public final View switchQqhdCopy;

  @NonNull
  public final SwitchButton switchWechat;

  @NonNull
  public final View switchWechatCopy;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final LinearLayout wechatLevel0Content;

  @NonNull
  public final LinearLayout wechatLevel1Content;

  @NonNull
  public final LinearLayout wechatLevel2Content;

  @NonNull
  public final LinearLayout wechatTitleContent;

  /**
   * Stores each argument in the field of the same name, without checks. Parameters follow the
   * order in which the fields are declared, and the call at the end of bind passes them in that
   * same order. Adding or reordering a parameter needs a matching change there, or views of the
   * same class, such as two LinearLayouts, could silently land in each other's fields.
   */
  private ActivityAppletControlBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull CheckBox cbAppletH, @NonNull CheckBox cbAppletL, @NonNull CheckBox cbAppletM,
      @NonNull CheckBox cbDdM, @NonNull CheckBox cbQqL, @NonNull CheckBox cbQqM,
      @NonNull CheckBox cbQqhdM, @NonNull NestedScrollView contentContainer,
      @NonNull LinearLayout ddLevel1Content, @NonNull LinearLayout ddTitleContent,
      @NonNull RelativeLayout failContainer, @NonNull ImageView ivAppletIcon,
      @NonNull ImageView ivAppletLevel1, @NonNull ImageView ivAppletLevel2,
      @NonNull ImageView ivAppletLevel3, @NonNull ImageView ivDdIcon, @NonNull ImageView ivDdLevel2,
      @NonNull ImageView ivQqIcon, @NonNull ImageView ivQqLevel1, @NonNull ImageView ivQqLevel2,
      @NonNull ImageView ivQqhdIcon, @NonNull ImageView ivQqhdLevel2,
      @NonNull LinearLayout layoutDd, @NonNull LinearLayout layoutQq,
      @NonNull LinearLayout layoutQqhd, @NonNull LinearLayout layoutWechat,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull LinearLayout qqLevel0Content, @NonNull LinearLayout qqLevel1Content,
      @NonNull LinearLayout qqTitleContent, @NonNull LinearLayout qqhdLevel1Content,
      @NonNull LinearLayout qqhdTitleContent, @NonNull RelativeLayout rlApplet,
      @NonNull RelativeLayout rlAppletLevel1, @NonNull RelativeLayout rlAppletLevel2,
      @NonNull RelativeLayout rlAppletLevel3, @NonNull RelativeLayout rlDd,
      @NonNull RelativeLayout rlDdLevel2, @NonNull RelativeLayout rlQq,
      @NonNull RelativeLayout rlQqLevel1, @NonNull RelativeLayout rlQqLevel2,
      @NonNull RelativeLayout rlQqhd, @NonNull RelativeLayout rlQqhdLevel2,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull SwitchButton switchDd,
      @NonNull View switchDdCopy, @NonNull SwitchButton switchQq, @NonNull View switchQqCopy,
      @NonNull SwitchButton switchQqhd, @NonNull View switchQqhdCopy,
      @NonNull SwitchButton switchWechat, @NonNull View switchWechatCopy,
      @NonNull RelativeLayout titleContent, @NonNull LinearLayout wechatLevel0Content,
      @NonNull LinearLayout wechatLevel1Content, @NonNull LinearLayout wechatLevel2Content,
      @NonNull LinearLayout wechatTitleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.cbAppletH = cbAppletH;
    this.cbAppletL = cbAppletL;
    this.cbAppletM = cbAppletM;
    this.cbDdM = cbDdM;
    this.cbQqL = cbQqL;
    this.cbQqM = cbQqM;
    this.cbQqhdM = cbQqhdM;
    this.contentContainer = contentContainer;
    this.ddLevel1Content = ddLevel1Content;
    this.ddTitleContent = ddTitleContent;
    this.failContainer = failContainer;
    this.ivAppletIcon = ivAppletIcon;
    this.ivAppletLevel1 = ivAppletLevel1;
    this.ivAppletLevel2 = ivAppletLevel2;
    this.ivAppletLevel3 = ivAppletLevel3;
    this.ivDdIcon = ivDdIcon;
    this.ivDdLevel2 = ivDdLevel2;
    this.ivQqIcon = ivQqIcon;
    this.ivQqLevel1 = ivQqLevel1;
    this.ivQqLevel2 = ivQqLevel2;
    this.ivQqhdIcon = ivQqhdIcon;
    this.ivQqhdLevel2 = ivQqhdLevel2;
    this.layoutDd = layoutDd;
    this.layoutQq = layoutQq;
    this.layoutQqhd = layoutQqhd;
    this.layoutWechat = layoutWechat;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.qqLevel0Content = qqLevel0Content;
    this.qqLevel1Content = qqLevel1Content;
    this.qqTitleContent = qqTitleContent;
    this.qqhdLevel1Content = qqhdLevel1Content;
    this.qqhdTitleContent = qqhdTitleContent;
    this.rlApplet = rlApplet;
    this.rlAppletLevel1 = rlAppletLevel1;
    this.rlAppletLevel2 = rlAppletLevel2;
    this.rlAppletLevel3 = rlAppletLevel3;
    this.rlDd = rlDd;
    this.rlDdLevel2 = rlDdLevel2;
    this.rlQq = rlQq;
    this.rlQqLevel1 = rlQqLevel1;
    this.rlQqLevel2 = rlQqLevel2;
    this.rlQqhd = rlQqhd;
    this.rlQqhdLevel2 = rlQqhdLevel2;
    this.swiperefreshlayout = swiperefreshlayout;
    this.switchDd = switchDd;
    this.switchDdCopy = switchDdCopy;
    this.switchQq = switchQq;
    this.switchQqCopy = switchQqCopy;
    this.switchQqhd = switchQqhd;
    this.switchQqhdCopy = switchQqhdCopy;
    this.switchWechat = switchWechat;
    this.switchWechatCopy = switchWechatCopy;
    this.titleContent = titleContent;
    this.wechatLevel0Content = wechatLevel0Content;
    this.wechatLevel1Content = wechatLevel1Content;
    this.wechatLevel2Content = wechatLevel2Content;
    this.wechatTitleContent = wechatTitleContent;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, the inflater has
   * no container from which to build layout parameters for the root, so the caller must size the
   * root or attach it elsewhere.
   */
  @NonNull
  public static ActivityAppletControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout parameters for the root even when
   * attachToParent is false. When attachToParent is true, parent must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static ActivityAppletControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, whatever the caller asked for. With true, LayoutInflater
    // returns the parent rather than the layout's own root, and bind would then search and cast
    // the wrong view. Attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_applet_control, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    // The root is bound after any attaching, so a missing view still throws even though the
    // hierarchy is already in the parent.
    return bind(root);
  }

  /**
   * Builds a binding over a hierarchy that is already inflated. rootView must be the layout's top
   * view, not a container around it, because the final step casts rootView itself to LinearLayout.
   * The method never returns null: it either returns a complete binding or throws.
   */
  @NonNull
  public static ActivityAppletControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. Each step assigns id before searching, which keeps that true for every
    // lookup.
    int id;
    // Any break out of this block skips the return at its end and lands on the error path below.
    // The return is the only normal exit.
    missingId: {
      id = R.id.btn_return;
      // findChildViewById is generic, so assigning its result to TextView inserts a cast. A view
      // of another class under btn_return throws ClassCastException here rather than giving null;
      // only an absent id takes the break.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of their id names, and the first absent one is
      // reported. For example, if both cb_applet_h and cb_qq_l are missing, the break happens here
      // and the message names only cb_applet_h.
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

      id = R.id.cb_dd_m;
      CheckBox cbDdM = ViewBindings.findChildViewById(rootView, id);
      if (cbDdM == null) {
        break missingId;
      }

      id = R.id.cb_qq_l;
      CheckBox cbQqL = ViewBindings.findChildViewById(rootView, id);
      if (cbQqL == null) {
        break missingId;
      }

      id = R.id.cb_qq_m;
      CheckBox cbQqM = ViewBindings.findChildViewById(rootView, id);
      if (cbQqM == null) {
        break missingId;
      }

      id = R.id.cb_qqhd_m;
      CheckBox cbQqhdM = ViewBindings.findChildViewById(rootView, id);
      if (cbQqhdM == null) {
        break missingId;
      }

      // Needs androidx NestedScrollView or a subclass under content_container; a plain ScrollView
      // would fail the cast.
      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dd_level_1_content;
      LinearLayout ddLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (ddLevel1Content == null) {
        break missingId;
      }

      id = R.id.dd_title_content;
      LinearLayout ddTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (ddTitleContent == null) {
        break missingId;
      }

      // fail_container and loading_container are both required, even though the layout may keep
      // one of them hidden. Hidden views are still in the hierarchy and are found.
      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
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

      id = R.id.iv_dd_icon;
      ImageView ivDdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDdIcon == null) {
        break missingId;
      }

      id = R.id.iv_dd_level2;
      ImageView ivDdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDdLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_qq_icon;
      ImageView ivQqIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQqIcon == null) {
        break missingId;
      }

      id = R.id.iv_qq_level1;
      ImageView ivQqLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_qq_level2;
      ImageView ivQqLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_qqhd_icon;
      ImageView ivQqhdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQqhdIcon == null) {
        break missingId;
      }

      id = R.id.iv_qqhd_level2;
      ImageView ivQqhdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQqhdLevel2 == null) {
        break missingId;
      }

      id = R.id.layout_dd;
      LinearLayout layoutDd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDd == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_qqhd;
      LinearLayout layoutQqhd = ViewBindings.findChildViewById(rootView, id);
      if (layoutQqhd == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      // list_root must be a FrameLayout or subclass.
      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.qq_level_0_content;
      LinearLayout qqLevel0Content = ViewBindings.findChildViewById(rootView, id);
      if (qqLevel0Content == null) {
        break missingId;
      }

      id = R.id.qq_level_1_content;
      LinearLayout qqLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (qqLevel1Content == null) {
        break missingId;
      }

      id = R.id.qq_title_content;
      LinearLayout qqTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (qqTitleContent == null) {
        break missingId;
      }

      id = R.id.qqhd_level_1_content;
      LinearLayout qqhdLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (qqhdLevel1Content == null) {
        break missingId;
      }

      id = R.id.qqhd_title_content;
      LinearLayout qqhdTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (qqhdTitleContent == null) {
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

      id = R.id.rl_dd;
      RelativeLayout rlDd = ViewBindings.findChildViewById(rootView, id);
      if (rlDd == null) {
        break missingId;
      }

      id = R.id.rl_dd_level2;
      RelativeLayout rlDdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDdLevel2 == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_qq_level1;
      RelativeLayout rlQqLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLevel1 == null) {
        break missingId;
      }

      id = R.id.rl_qq_level2;
      RelativeLayout rlQqLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLevel2 == null) {
        break missingId;
      }

      id = R.id.rl_qqhd;
      RelativeLayout rlQqhd = ViewBindings.findChildViewById(rootView, id);
      if (rlQqhd == null) {
        break missingId;
      }

      id = R.id.rl_qqhd_level2;
      RelativeLayout rlQqhdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQqhdLevel2 == null) {
        break missingId;
      }

      // Needs the androidx SwipeRefreshLayout class, or a subclass, under this id.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.switch_dd;
      SwitchButton switchDd = ViewBindings.findChildViewById(rootView, id);
      if (switchDd == null) {
        break missingId;
      }

      // Typed as View, so this lookup fails only when the id is absent and never on the view's
      // class.
      id = R.id.switch_dd_copy;
      View switchDdCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchDdCopy == null) {
        break missingId;
      }

      id = R.id.switch_qq;
      SwitchButton switchQq = ViewBindings.findChildViewById(rootView, id);
      if (switchQq == null) {
        break missingId;
      }

      id = R.id.switch_qq_copy;
      View switchQqCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchQqCopy == null) {
        break missingId;
      }

      id = R.id.switch_qqhd;
      SwitchButton switchQqhd = ViewBindings.findChildViewById(rootView, id);
      if (switchQqhd == null) {
        break missingId;
      }

      id = R.id.switch_qqhd_copy;
      View switchQqhdCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchQqhdCopy == null) {
        break missingId;
      }

      id = R.id.switch_wechat;
      SwitchButton switchWechat = ViewBindings.findChildViewById(rootView, id);
      if (switchWechat == null) {
        break missingId;
      }

      id = R.id.switch_wechat_copy;
      View switchWechatCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchWechatCopy == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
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

      // Last lookup. Reaching the return means none of the earlier lookups hit a break.
      id = R.id.wechat_title_content;
      LinearLayout wechatTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitleContent == null) {
        break missingId;
      }

      // The cast of rootView comes only after all lookups. A root that contains every id but is
      // not a LinearLayout therefore fails with ClassCastException here, not with the missing-view
      // exception below.
      return new ActivityAppletControlBinding((LinearLayout) rootView, btnReturn, cbAppletH,
          cbAppletL, cbAppletM, cbDdM, cbQqL, cbQqM, cbQqhdM, contentContainer, ddLevel1Content,
          ddTitleContent, failContainer, ivAppletIcon, ivAppletLevel1, ivAppletLevel2,
          ivAppletLevel3, ivDdIcon, ivDdLevel2, ivQqIcon, ivQqLevel1, ivQqLevel2, ivQqhdIcon,
          ivQqhdLevel2, layoutDd, layoutQq, layoutQqhd, layoutWechat, listRoot, loadingContainer,
          qqLevel0Content, qqLevel1Content, qqTitleContent, qqhdLevel1Content, qqhdTitleContent,
          rlApplet, rlAppletLevel1, rlAppletLevel2, rlAppletLevel3, rlDd, rlDdLevel2, rlQq,
          rlQqLevel1, rlQqLevel2, rlQqhd, rlQqhdLevel2, swiperefreshlayout, switchDd, switchDdCopy,
          switchQq, switchQqCopy, switchQqhd, switchQqhdCopy, switchWechat, switchWechatCopy,
          titleContent, wechatLevel0Content, wechatLevel1Content, wechatLevel2Content,
          wechatTitleContent);
    }
    // The id is turned into its full resource name so the error names the view. For example, a
    // missing return button gives a name like "com.dralatro.rbmanager:id/btn_return".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name appended to a fixed prefix. For a
    // missing return button the message reads "Missing required view with ID:
    // com.dralatro.rbmanager:id/btn_return". Only the first missing id ever appears, because bind
    // stops at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
