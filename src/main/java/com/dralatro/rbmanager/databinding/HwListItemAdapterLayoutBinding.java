/*
 * Binds a hw_list_item_adapter_layout tree: a LinearLayout root with six required descendants,
 * namely a CardView, three ImageViews and two TextViews. inflate builds the tree and hands it to
 * bind. bind resolves the children in a fixed order and then either builds the instance or throws,
 * naming the first absent ID, so a caller never receives a partly filled binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HwListItemAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView hwCardView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivPlanResultPic;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvTaskInfo;

  /**
   * Private, so an instance exists only once bind has found every child.
   */
  private HwListItemAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView hwCardView, @NonNull ImageView ivFileType,
      @NonNull ImageView ivPlanResultPic, @NonNull ImageView ivUnread,
      @NonNull TextView tvResultDesc, @NonNull TextView tvTaskInfo) {
    this.rootView = rootView;
    this.hwCardView = hwCardView;
    this.ivFileType = ivFileType;
    this.ivPlanResultPic = ivPlanResultPic;
    this.ivUnread = ivUnread;
    this.tvResultDesc = tvResultDesc;
    this.tvTaskInfo = tvTaskInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwListItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwListItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve the root's layout params. Attaching is done
    // separately, so a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.hw_list_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwListItemAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before it searches, so on a break id holds exactly the ID that
    // failed. For example, if both iv_unread and tv_task_info are missing, iv_unread is reached
    // fourth and tv_task_info sixth, so the search stops at iv_unread and the message names only
    // it.
    missingId: {
      id = R.id.hw_cardView;
      CardView hwCardView = ViewBindings.findChildViewById(rootView, id);
      if (hwCardView == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_plan_result_pic;
      ImageView ivPlanResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanResultPic == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_info;
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      return new HwListItemAdapterLayoutBinding((LinearLayout) rootView, hwCardView, ivFileType,
          ivPlanResultPic, ivUnread, tvResultDesc, tvTaskInfo);
    }
    // getResourceName returns the full form package:type/name, so a missing iv_unread is reported
    // with its package and an id/ prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException. Callers that handle a missing view must
    // therefore catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
