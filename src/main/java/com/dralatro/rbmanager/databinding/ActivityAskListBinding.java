/*
 * Holds typed references to the views of the activity_ask_list layout: three SwitchButton toggles,
 * each with its row layout and a plain View under a matching _copy id, the audio and video call
 * buttons, a CommonTabLayout tab strip over a NoScrollViewPager, and the title, loading and
 * failure containers. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves all twenty-three children by id and only then calls the private constructor, so a
 * holder never exists with some fields unset. Any missing child stops binding with an exception
 * naming the first missing id.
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

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.suke.widget.SwitchButton;

public final class ActivityAskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoAnswerLayout;

  @NonNull
  public final SwitchButton autoAnswerSb;

  /**
   * Declared as plain View, so any view class under auto_answer_sb_copy satisfies the lookup;
   * callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View autoAnswerSbCopy;

  @NonNull
  public final TextView btnAudioCall;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnVideoCall;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout controlVideoLayout;

  @NonNull
  public final SwitchButton controlVideoSb;

  @NonNull
  public final View controlVideoSbCopy;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final CommonTabLayout indicatorTab;

  @NonNull
  public final ImageView ivForceBtn;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final LinearLayout lyForceBtn;

  @NonNull
  public final LinearLayout parentCallLayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final LinearLayout videoHelpLayout;

  @NonNull
  public final SwitchButton videoHelpSb;

  @NonNull
  public final View videoHelpSbCopy;

  /**
   * findChildViewById is generic, so its result is cast to the declared field type at the
   * assignment in bind. If the layout puts a different class under vp_content, bind throws
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Takes every view already resolved and non-null; it is private, so instances come only from
   * bind, which supplies the arguments in field order.
   */
  private ActivityAskListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoAnswerLayout, @NonNull SwitchButton autoAnswerSb,
      @NonNull View autoAnswerSbCopy, @NonNull TextView btnAudioCall, @NonNull TextView btnReturn,
      @NonNull TextView btnVideoCall, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout controlVideoLayout, @NonNull SwitchButton controlVideoSb,
      @NonNull View controlVideoSbCopy, @NonNull RelativeLayout failContainer,
      @NonNull CommonTabLayout indicatorTab, @NonNull ImageView ivForceBtn,
      @NonNull RelativeLayout loadingContainer, @NonNull LinearLayout lyForceBtn,
      @NonNull LinearLayout parentCallLayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvRight, @NonNull LinearLayout videoHelpLayout,
      @NonNull SwitchButton videoHelpSb, @NonNull View videoHelpSbCopy,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.autoAnswerLayout = autoAnswerLayout;
    this.autoAnswerSb = autoAnswerSb;
    this.autoAnswerSbCopy = autoAnswerSbCopy;
    this.btnAudioCall = btnAudioCall;
    this.btnReturn = btnReturn;
    this.btnVideoCall = btnVideoCall;
    this.contentLayout = contentLayout;
    this.controlVideoLayout = controlVideoLayout;
    this.controlVideoSb = controlVideoSb;
    this.controlVideoSbCopy = controlVideoSbCopy;
    this.failContainer = failContainer;
    this.indicatorTab = indicatorTab;
    this.ivForceBtn = ivForceBtn;
    this.loadingContainer = loadingContainer;
    this.lyForceBtn = lyForceBtn;
    this.parentCallLayout = parentCallLayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvRight = tvRight;
    this.videoHelpLayout = videoHelpLayout;
    this.videoHelpSb = videoHelpSb;
    this.videoHelpSbCopy = videoHelpSbCopy;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; use the three-argument form to size the
    // root against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself, so the parent only supplies layout params.
    // A true flag with a null parent reaches addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run alphabetically by field name, and id always holds the id being checked. If
      // both auto_answer_sb and vp_content are missing, the message names auto_answer_sb, and
      // fixing it then shows vp_content on the next run.
      id = R.id.auto_answer_layout;
      RelativeLayout autoAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoAnswerLayout == null) {
        break missingId;
      }

      id = R.id.auto_answer_sb;
      // A view under auto_answer_sb that is not a SwitchButton fails here with ClassCastException
      // instead of reaching the null check.
      SwitchButton autoAnswerSb = ViewBindings.findChildViewById(rootView, id);
      if (autoAnswerSb == null) {
        break missingId;
      }

      id = R.id.auto_answer_sb_copy;
      // Any view class passes this lookup because the local is typed View; only a missing id stops
      // binding here.
      View autoAnswerSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (autoAnswerSbCopy == null) {
        break missingId;
      }

      id = R.id.btn_audio_call;
      TextView btnAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCall == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      TextView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.control_video_layout;
      RelativeLayout controlVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoLayout == null) {
        break missingId;
      }

      id = R.id.control_video_sb;
      SwitchButton controlVideoSb = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoSb == null) {
        break missingId;
      }

      id = R.id.control_video_sb_copy;
      View controlVideoSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoSbCopy == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      // The tab strip is resolved on its own; bind does not connect it to the pager found under
      // vp_content.
      CommonTabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.iv_force_btn;
      ImageView ivForceBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivForceBtn == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.ly_force_btn;
      LinearLayout lyForceBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyForceBtn == null) {
        break missingId;
      }

      id = R.id.parent_call_layout;
      LinearLayout parentCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentCallLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.video_help_layout;
      LinearLayout videoHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHelpLayout == null) {
        break missingId;
      }

      id = R.id.video_help_sb;
      SwitchButton videoHelpSb = ViewBindings.findChildViewById(rootView, id);
      if (videoHelpSb == null) {
        break missingId;
      }

      id = R.id.video_help_sb_copy;
      View videoHelpSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (videoHelpSbCopy == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches field order. Reordering either
      // one without the other would silently swap views of the same type, such as the three
      // SwitchButtons or the several TextViews.
      return new ActivityAskListBinding((LinearLayout) rootView, autoAnswerLayout, autoAnswerSb,
          autoAnswerSbCopy, btnAudioCall, btnReturn, btnVideoCall, contentLayout,
          controlVideoLayout, controlVideoSb, controlVideoSbCopy, failContainer, indicatorTab,
          ivForceBtn, loadingContainer, lyForceBtn, parentCallLayout, titleContent, topTitle,
          tvRight, videoHelpLayout, videoHelpSb, videoHelpSbCopy, vpContent);
    }
    // Reached only by a break, so id names the lookup that returned null; getResourceName gives
    // the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
