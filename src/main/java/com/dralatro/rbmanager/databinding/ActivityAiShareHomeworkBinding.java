/*
 * Binds the views of the activity_ai_share_homework layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the view tree without attaching it and then calls bind. bind
 * fetches each of the fourteen required child views by ID in a fixed order. It builds the binding
 * only when every one of them is found. Callers that inflated the layout themselves can call bind
 * directly.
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

public final class ActivityAiShareHomeworkBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFriend;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinishDuration;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvFinishTotal;

  @NonNull
  public final TextView tvFinishUnit;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityAiShareHomeworkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFriend,
      @NonNull TextView btnReturn, @NonNull TextView btnSave, @NonNull TextView btnWechat,
      @NonNull ImageView ivHead, @NonNull FrameLayout shareLayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView tvDate,
      @NonNull TextView tvFinishDuration, @NonNull TextView tvFinishNum,
      @NonNull TextView tvFinishTotal, @NonNull TextView tvFinishUnit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFriend = btnFriend;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.btnWechat = btnWechat;
    this.ivHead = ivHead;
    this.shareLayout = shareLayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvDate = tvDate;
    this.tvFinishDuration = tvFinishDuration;
    this.tvFinishNum = tvFinishNum;
    this.tvFinishTotal = tvFinishTotal;
    this.tvFinishUnit = tvFinishUnit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityAiShareHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiShareHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the call returns the new root and not the parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_ai_share_homework, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers must pass a non-null parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiShareHomeworkBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_friend;
      // findChildViewById is generic, so the target type comes from the declared variable. If the
      // view with this ID is of another class, a ClassCastException is thrown at this assignment
      // instead of the null path being taken.
      TextView btnFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnFriend == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finish_duration;
      TextView tvFinishDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDuration == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_finish_total;
      TextView tvFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTotal == null) {
        break missingId;
      }

      id = R.id.tv_finish_unit;
      TextView tvFinishUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups broke out of the block.
      return new ActivityAiShareHomeworkBinding((LinearLayout) rootView, btnFriend, btnReturn,
          btnSave, btnWechat, ivHead, shareLayout, titleContent, topTitle, tvDate, tvFinishDuration,
          tvFinishNum, tvFinishTotal, tvFinishUnit, tvName);
    }
    // For example, a layout without btn_wechat stops at the fourth lookup with id equal to
    // R.id.btn_wechat, and the message gives the package name followed by ":id/btn_wechat". The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
