/*
 * Binds the activity_group_check_layout layout, whose outermost element is a RelativeLayout, to
 * typed fields for eight child views. inflate builds the tree and passes its root to bind, which
 * looks up each id in a fixed order. bind calls the private constructor only when every lookup
 * succeeds and otherwise throws with the first missing id. getRoot returns the RelativeLayout that
 * bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityGroupCheckLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, not LinearLayout, so getRoot returns that type and bind casts the
   * root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirmId;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final LinearLayout headerId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvCurDeviceId;

  /**
   * Private; each argument comes from a lookup in bind that has already been checked for null.
   */
  private ActivityGroupCheckLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirmId, @NonNull TextView btnReturn, @NonNull TextView groupTv,
      @NonNull LinearLayout headerId, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView tvCurDeviceId) {
    this.rootView = rootView;
    this.btnConfirmId = btnConfirmId;
    this.btnReturn = btnReturn;
    this.groupTv = groupTv;
    this.headerId = headerId;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.tvCurDeviceId = tvCurDeviceId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the returned view is the layout root that
   * bind needs; the parent, when given, only supplies layout params until addView attaches it.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityGroupCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCheckLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of these steps, and id is set just before each one, so the break
    // leaves id naming the first view not found.
    missingId: {
      id = R.id.btn_confirm_id;
      TextView btnConfirmId = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmId == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.group_tv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the element with id header_id must be a LinearLayout or a
      // subclass.
      id = R.id.header_id;
      LinearLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Example: if only tv_cur_device_id is missing, the seven lookups above succeed, this one
      // returns null, and the exception names R.id.tv_cur_device_id.
      id = R.id.tv_cur_device_id;
      TextView tvCurDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDeviceId == null) {
        break missingId;
      }

      // Only reached once all eight views are found; the cast needs the root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityGroupCheckLayoutBinding((RelativeLayout) rootView, btnConfirmId, btnReturn,
          groupTv, headerId, recyclerview, swiperefreshlayout, titleContent, tvCurDeviceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and out of both inflate overloads, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
