/*
 * Binds the activity_inspect_layout views, including four included sub-layouts that each get their
 * own binding object. bind looks up each top-level ID in turn. For an include, it first finds the
 * included root as a plain View and then immediately calls the nested binding's bind on it, before
 * the next top-level lookup. A complete binding exposes the four nested bindings rather than the
 * raw included views, alongside the LinearLayout root and the remaining plain views.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityInspectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView checkCommit;

  @NonNull
  public final TextView encourageCommit;

  @NonNull
  public final ImageView ibInspectMenu;

  @NonNull
  public final ImageView ibInspectShare;

  /**
   * Holds a nested binding, not a View; its fields and getRoot reach the included views.
   */
  @NonNull
  public final InspectOperateHuabiBinding inspectHuabi;

  @NonNull
  public final InspectOperateTiezhiBinding inspectTiezhi;

  @NonNull
  public final InspectOperateWenziBinding inspectWenzi;

  @NonNull
  public final InspectOperateYuyinBinding inspectYuyin;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is the framework ViewPager. MagicIndicator is a separate library view, and this binding
   * does not link the two.
   */
  @NonNull
  public final ViewPager picsViewpager;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvSumDesc;

  /**
   * Receives the nested bindings that bind has already built.
   */
  private ActivityInspectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull TextView checkCommit,
      @NonNull TextView encourageCommit, @NonNull ImageView ibInspectMenu,
      @NonNull ImageView ibInspectShare, @NonNull InspectOperateHuabiBinding inspectHuabi,
      @NonNull InspectOperateTiezhiBinding inspectTiezhi,
      @NonNull InspectOperateWenziBinding inspectWenzi,
      @NonNull InspectOperateYuyinBinding inspectYuyin, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager picsViewpager, @NonNull RelativeLayout titleContent,
      @NonNull TextView tvSumDesc) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.checkCommit = checkCommit;
    this.encourageCommit = encourageCommit;
    this.ibInspectMenu = ibInspectMenu;
    this.ibInspectShare = ibInspectShare;
    this.inspectHuabi = inspectHuabi;
    this.inspectTiezhi = inspectTiezhi;
    this.inspectWenzi = inspectWenzi;
    this.inspectYuyin = inspectYuyin;
    this.magicIndicator = magicIndicator;
    this.picsViewpager = picsViewpager;
    this.titleContent = titleContent;
    this.tvSumDesc = tvSumDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate returns the new root. addView
    // attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_inspect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so each call reports at most one
   * missing top-level ID.
   */
  @NonNull
  public static ActivityInspectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.check_commit;
      TextView checkCommit = ViewBindings.findChildViewById(rootView, id);
      if (checkCommit == null) {
        break missingId;
      }

      id = R.id.encourage_commit;
      TextView encourageCommit = ViewBindings.findChildViewById(rootView, id);
      if (encourageCommit == null) {
        break missingId;
      }

      id = R.id.ib_inspect_menu;
      ImageView ibInspectMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectMenu == null) {
        break missingId;
      }

      id = R.id.ib_inspect_share;
      ImageView ibInspectShare = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectShare == null) {
        break missingId;
      }

      id = R.id.inspect_huabi;
      // Typed as View here; the nested binding class deals with what lies inside the include.
      View inspectHuabi = ViewBindings.findChildViewById(rootView, id);
      if (inspectHuabi == null) {
        break missingId;
      }
      // The nested bind is called before the next lookup, so any exception it throws leaves this
      // method before inspect_tiezhi, inspect_wenzi and inspect_yuyin are checked.
      InspectOperateHuabiBinding binding_inspectHuabi = InspectOperateHuabiBinding.bind(inspectHuabi);

      id = R.id.inspect_tiezhi;
      View inspectTiezhi = ViewBindings.findChildViewById(rootView, id);
      if (inspectTiezhi == null) {
        break missingId;
      }
      InspectOperateTiezhiBinding binding_inspectTiezhi = InspectOperateTiezhiBinding.bind(inspectTiezhi);

      id = R.id.inspect_wenzi;
      View inspectWenzi = ViewBindings.findChildViewById(rootView, id);
      if (inspectWenzi == null) {
        break missingId;
      }
      InspectOperateWenziBinding binding_inspectWenzi = InspectOperateWenziBinding.bind(inspectWenzi);

      id = R.id.inspect_yuyin;
      View inspectYuyin = ViewBindings.findChildViewById(rootView, id);
      if (inspectYuyin == null) {
        break missingId;
      }
      // This is the last of the four includes; after it, only plain views remain to be found.
      InspectOperateYuyinBinding binding_inspectYuyin = InspectOperateYuyinBinding.bind(inspectYuyin);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pics_viewpager;
      ViewPager picsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (picsViewpager == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_sum_desc;
      TextView tvSumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDesc == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the View objects found for the includes.
      return new ActivityInspectLayoutBinding((LinearLayout) rootView, btnReturn, checkCommit,
          encourageCommit, ibInspectMenu, ibInspectShare, binding_inspectHuabi,
          binding_inspectTiezhi, binding_inspectWenzi, binding_inspectYuyin, magicIndicator,
          picsViewpager, titleContent, tvSumDesc);
    }
    // Only top-level lookup failures reach this line. For example, a missing magic_indicator,
    // after all four includes have bound, sets id to R.id.magic_indicator and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
