/*
 * Connects the inflated manager_item_layout view tree to typed fields, so callers can reach each
 * view without doing their own id lookups. Either inflate overload builds the tree from the layout
 * resource and passes its root to bind. bind searches below that root for every required id in a
 * fixed order, and only when all are present does it hand them to the private constructor. Two
 * entries are included sub-layouts, so their fields hold nested binding objects rather than views.
 * Once built, the object only holds final references; it creates no views and keeps no other
 * state.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Every public field is final and non-null once an instance exists, because bind refuses to
 * construct one if any lookup returns null.
 */
public final class ManagerItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same LinearLayout that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appControlLayout;

  @NonNull
  public final TextView appControlTitle;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final FragmentContainerView bindDeviceLayout;

  @NonNull
  public final LinearLayout btnAskLl;

  @NonNull
  public final LinearLayout btnAskLlU5;

  @NonNull
  public final TextView btnBindDevice;

  @NonNull
  public final TextView btnCommandRecord;

  @NonNull
  public final LinearLayout btnLampRtc;

  @NonNull
  public final LinearLayout btnRedflower;

  @NonNull
  public final LinearLayout btnShuangshi;

  @NonNull
  public final LinearLayout btnShuangshiYiduiyi;

  @NonNull
  public final LinearLayout btnStudyPlan;

  @NonNull
  public final TextView btnSwitchDevice;

  @NonNull
  public final TextView btnSystemMode;

  @NonNull
  public final TextView btnUpdateInfo;

  @NonNull
  public final LinearLayout btnUseReport;

  @NonNull
  public final RelativeLayout btnUseReportEx;

  @NonNull
  public final LinearLayout cardTime;

  @NonNull
  public final RelativeLayout childPadChatLlId;

  @NonNull
  public final LinearLayout childPadFunLlId;

  @NonNull
  public final LinearLayout childPadMmzlLlId;

  @NonNull
  public final LinearLayout contentContainer1;

  /**
   * Holds a binding object, not a view: bind finds the included view under R.id.head_info and
   * wraps it with SwitchItemLayoutBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final SwitchItemLayoutBinding headInfo;

  @NonNull
  public final TextView homeAskTv;

  @NonNull
  public final LinearLayout homeWorkLl;

  @NonNull
  public final LinearLayout homeWorkLlU5;

  @NonNull
  public final TextView imTvUnreadId;

  /**
   * Like headInfo, this is a nested binding built by PermitPadLayoutBinding.bind from the view
   * found under R.id.inc_permitpad_id.
   */
  @NonNull
  public final PermitPadLayoutBinding incPermitpadId;

  @NonNull
  public final LinearLayout lampRtcAudio;

  @NonNull
  public final LinearLayout lampRtcVideo;

  @NonNull
  public final LinearLayout llHomework;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout studyUseView;

  @NonNull
  public final LinearLayout systemModeLayout;

  @NonNull
  public final LinearLayout timeSetLayout;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final LinearLayout updateInfoLayout;

  /**
   * Private, so bind is the only route to an instance, and bind calls it only after every lookup
   * has returned a non-null view; parameters arrive in the same order the fields are declared.
   */
  private ManagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appControlLayout, @NonNull TextView appControlTitle,
      @NonNull XBanner banner, @NonNull FragmentContainerView bindDeviceLayout,
      @NonNull LinearLayout btnAskLl, @NonNull LinearLayout btnAskLlU5,
      @NonNull TextView btnBindDevice, @NonNull TextView btnCommandRecord,
      @NonNull LinearLayout btnLampRtc, @NonNull LinearLayout btnRedflower,
      @NonNull LinearLayout btnShuangshi, @NonNull LinearLayout btnShuangshiYiduiyi,
      @NonNull LinearLayout btnStudyPlan, @NonNull TextView btnSwitchDevice,
      @NonNull TextView btnSystemMode, @NonNull TextView btnUpdateInfo,
      @NonNull LinearLayout btnUseReport, @NonNull RelativeLayout btnUseReportEx,
      @NonNull LinearLayout cardTime, @NonNull RelativeLayout childPadChatLlId,
      @NonNull LinearLayout childPadFunLlId, @NonNull LinearLayout childPadMmzlLlId,
      @NonNull LinearLayout contentContainer1, @NonNull SwitchItemLayoutBinding headInfo,
      @NonNull TextView homeAskTv, @NonNull LinearLayout homeWorkLl,
      @NonNull LinearLayout homeWorkLlU5, @NonNull TextView imTvUnreadId,
      @NonNull PermitPadLayoutBinding incPermitpadId, @NonNull LinearLayout lampRtcAudio,
      @NonNull LinearLayout lampRtcVideo, @NonNull LinearLayout llHomework,
      @NonNull RelativeLayout loadingLayout, @NonNull LinearLayout managerLayout,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview1,
      @NonNull RelativeLayout rlHeader, @NonNull LinearLayout studyUseView,
      @NonNull LinearLayout systemModeLayout, @NonNull LinearLayout timeSetLayout,
      @NonNull TextView tvHomework, @NonNull LinearLayout updateInfoLayout) {
    this.rootView = rootView;
    this.appControlLayout = appControlLayout;
    this.appControlTitle = appControlTitle;
    this.banner = banner;
    this.bindDeviceLayout = bindDeviceLayout;
    this.btnAskLl = btnAskLl;
    this.btnAskLlU5 = btnAskLlU5;
    this.btnBindDevice = btnBindDevice;
    this.btnCommandRecord = btnCommandRecord;
    this.btnLampRtc = btnLampRtc;
    this.btnRedflower = btnRedflower;
    this.btnShuangshi = btnShuangshi;
    this.btnShuangshiYiduiyi = btnShuangshiYiduiyi;
    this.btnStudyPlan = btnStudyPlan;
    this.btnSwitchDevice = btnSwitchDevice;
    this.btnSystemMode = btnSystemMode;
    this.btnUpdateInfo = btnUpdateInfo;
    this.btnUseReport = btnUseReport;
    this.btnUseReportEx = btnUseReportEx;
    this.cardTime = cardTime;
    this.childPadChatLlId = childPadChatLlId;
    this.childPadFunLlId = childPadFunLlId;
    this.childPadMmzlLlId = childPadMmzlLlId;
    this.contentContainer1 = contentContainer1;
    this.headInfo = headInfo;
    this.homeAskTv = homeAskTv;
    this.homeWorkLl = homeWorkLl;
    this.homeWorkLlU5 = homeWorkLlU5;
    this.imTvUnreadId = imTvUnreadId;
    this.incPermitpadId = incPermitpadId;
    this.lampRtcAudio = lampRtcAudio;
    this.lampRtcVideo = lampRtcVideo;
    this.llHomework = llHomework;
    this.loadingLayout = loadingLayout;
    this.managerLayout = managerLayout;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.rlHeader = rlHeader;
    this.studyUseView = studyUseView;
    this.systemModeLayout = systemModeLayout;
    this.timeSetLayout = timeSetLayout;
    this.tvHomework = tvHomework;
    this.updateInfoLayout = updateInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view of the layout, the one callers attach to a window or container;
    // the child fields all live somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container, so its layout_
    // attributes are not applied; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes produce matching LayoutParams.
    // attachToParent is forced to false so inflate returns the layout's own root instead of the
    // parent; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing when attachToParent is true, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree has this layout's ids, not only one inflated here. rootView must
   * itself be a LinearLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ManagerItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. Lookups run in a fixed order and only the first missing one is reported. Example: if
    // app_control_layout and app_control_title are found but banner is not, the block exits with
    // id equal to R.id.banner, and every later id goes unchecked.
    missingId: {
      id = R.id.app_control_layout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view that has this id but another class throws ClassCastException here
      // rather than producing null.
      LinearLayout appControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (appControlLayout == null) {
        break missingId;
      }

      id = R.id.app_control_title;
      TextView appControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (appControlTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bind_device_layout;
      FragmentContainerView bindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceLayout == null) {
        break missingId;
      }

      id = R.id.btn_ask_ll;
      LinearLayout btnAskLl = ViewBindings.findChildViewById(rootView, id);
      if (btnAskLl == null) {
        break missingId;
      }

      id = R.id.btn_ask_ll_u5;
      LinearLayout btnAskLlU5 = ViewBindings.findChildViewById(rootView, id);
      if (btnAskLlU5 == null) {
        break missingId;
      }

      id = R.id.btn_bind_device;
      TextView btnBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnBindDevice == null) {
        break missingId;
      }

      id = R.id.btn_command_record;
      TextView btnCommandRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnCommandRecord == null) {
        break missingId;
      }

      id = R.id.btn_lamp_rtc;
      LinearLayout btnLampRtc = ViewBindings.findChildViewById(rootView, id);
      if (btnLampRtc == null) {
        break missingId;
      }

      id = R.id.btn_redflower;
      LinearLayout btnRedflower = ViewBindings.findChildViewById(rootView, id);
      if (btnRedflower == null) {
        break missingId;
      }

      id = R.id.btn_shuangshi;
      LinearLayout btnShuangshi = ViewBindings.findChildViewById(rootView, id);
      if (btnShuangshi == null) {
        break missingId;
      }

      id = R.id.btn_shuangshi_yiduiyi;
      LinearLayout btnShuangshiYiduiyi = ViewBindings.findChildViewById(rootView, id);
      if (btnShuangshiYiduiyi == null) {
        break missingId;
      }

      id = R.id.btn_study_plan;
      LinearLayout btnStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyPlan == null) {
        break missingId;
      }

      id = R.id.btn_switch_device;
      TextView btnSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDevice == null) {
        break missingId;
      }

      id = R.id.btn_system_mode;
      TextView btnSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemMode == null) {
        break missingId;
      }

      id = R.id.btn_update_info;
      TextView btnUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateInfo == null) {
        break missingId;
      }

      id = R.id.btn_use_report;
      LinearLayout btnUseReport = ViewBindings.findChildViewById(rootView, id);
      if (btnUseReport == null) {
        break missingId;
      }

      id = R.id.btn_use_report_ex;
      RelativeLayout btnUseReportEx = ViewBindings.findChildViewById(rootView, id);
      if (btnUseReportEx == null) {
        break missingId;
      }

      id = R.id.card_time;
      LinearLayout cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.child_pad_chat_ll_id;
      RelativeLayout childPadChatLlId = ViewBindings.findChildViewById(rootView, id);
      if (childPadChatLlId == null) {
        break missingId;
      }

      id = R.id.child_pad_fun_ll_id;
      LinearLayout childPadFunLlId = ViewBindings.findChildViewById(rootView, id);
      if (childPadFunLlId == null) {
        break missingId;
      }

      id = R.id.child_pad_mmzl_ll_id;
      LinearLayout childPadMmzlLlId = ViewBindings.findChildViewById(rootView, id);
      if (childPadMmzlLlId == null) {
        break missingId;
      }

      id = R.id.content_container1;
      LinearLayout contentContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer1 == null) {
        break missingId;
      }

      id = R.id.head_info;
      // Looked up as a plain View because the id belongs to an included layout; its typed children
      // are bound by the nested binding on the next step.
      View headInfo = ViewBindings.findChildViewById(rootView, id);
      if (headInfo == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it throws
      // surfaces before the ids after head_info are checked.
      SwitchItemLayoutBinding binding_headInfo = SwitchItemLayoutBinding.bind(headInfo);

      id = R.id.home_ask_tv;
      TextView homeAskTv = ViewBindings.findChildViewById(rootView, id);
      if (homeAskTv == null) {
        break missingId;
      }

      id = R.id.home_work_ll;
      LinearLayout homeWorkLl = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkLl == null) {
        break missingId;
      }

      id = R.id.home_work_ll_u5;
      LinearLayout homeWorkLlU5 = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkLlU5 == null) {
        break missingId;
      }

      id = R.id.im_tv_unread_id;
      TextView imTvUnreadId = ViewBindings.findChildViewById(rootView, id);
      if (imTvUnreadId == null) {
        break missingId;
      }

      id = R.id.inc_permitpad_id;
      // Another include: found as a plain View, then turned into a nested binding, again ahead of
      // the lookups that follow.
      View incPermitpadId = ViewBindings.findChildViewById(rootView, id);
      if (incPermitpadId == null) {
        break missingId;
      }
      PermitPadLayoutBinding binding_incPermitpadId = PermitPadLayoutBinding.bind(incPermitpadId);

      id = R.id.lamp_rtc_audio;
      LinearLayout lampRtcAudio = ViewBindings.findChildViewById(rootView, id);
      if (lampRtcAudio == null) {
        break missingId;
      }

      id = R.id.lamp_rtc_video;
      LinearLayout lampRtcVideo = ViewBindings.findChildViewById(rootView, id);
      if (lampRtcVideo == null) {
        break missingId;
      }

      id = R.id.ll_homework;
      LinearLayout llHomework = ViewBindings.findChildViewById(rootView, id);
      if (llHomework == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.manager_layout;
      LinearLayout managerLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.study_use_view;
      LinearLayout studyUseView = ViewBindings.findChildViewById(rootView, id);
      if (studyUseView == null) {
        break missingId;
      }

      id = R.id.system_mode_layout;
      LinearLayout systemModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemModeLayout == null) {
        break missingId;
      }

      id = R.id.time_set_layout;
      LinearLayout timeSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSetLayout == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.update_info_layout;
      LinearLayout updateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root becomes the private rootView
      // returned by getRoot.
      return new ManagerItemLayoutBinding((LinearLayout) rootView, appControlLayout,
          appControlTitle, banner, bindDeviceLayout, btnAskLl, btnAskLlU5, btnBindDevice,
          btnCommandRecord, btnLampRtc, btnRedflower, btnShuangshi, btnShuangshiYiduiyi,
          btnStudyPlan, btnSwitchDevice, btnSystemMode, btnUpdateInfo, btnUseReport,
          btnUseReportEx, cardTime, childPadChatLlId, childPadFunLlId, childPadMmzlLlId,
          contentContainer1, binding_headInfo, homeAskTv, homeWorkLl, homeWorkLlU5, imTvUnreadId,
          binding_incPermitpadId, lampRtcAudio, lampRtcVideo, llHomework, loadingLayout,
          managerLayout, recyclerview, recyclerview1, rlHeader, studyUseView, systemModeLayout,
          timeSetLayout, tvHomework, updateInfoLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id kept in id into its full name
    // of the form package:type/entry, so the message names the missing view readably instead of as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point; the exception is the only outcome when a required
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
