/*
 * Binds the activity_mom_order_setting layout to one object holding typed references to its views.
 * Both inflate forms build the view tree from the layout resource and pass its root to bind. bind
 * looks up each of the eight required ids in a fixed order, and only when all are found does it
 * fill a new immutable object. Callers that already hold the tree call bind directly. Both paths
 * end in bind, so a layout without one of the ids fails the same way: a NullPointerException
 * naming the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Instances come only from bind, since the constructor is private. Every view field is final and
 * public, so callers read views straight off the object and no further lookups happen.
 */
public final class ActivityMomOrderSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView ivOrderIcon;

  @NonNull
  public final RelativeLayout rlSetDuration;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvOrderDuration;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores the references exactly as bind found them and checks nothing itself, so the non-null
   * arguments depend on bind having tested each one.
   */
  private ActivityMomOrderSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull ImageView ivOrderIcon,
      @NonNull RelativeLayout rlSetDuration, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvOrderDuration, @NonNull TextView tvOrderName,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.ivOrderIcon = ivOrderIcon;
    this.rlSetDuration = rlSetDuration;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvOrderDuration = tvOrderDuration;
    this.tvOrderName = tvOrderName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already narrowed to RelativeLayout by the
    // cast there.
    return rootView;
  }

  @NonNull
  public static ActivityMomOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params for
    // that parent without adding it. When attachToParent is true, parent must not be null, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.activity_mom_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomOrderSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      // The found view is assigned to a typed local, so a view that has this id but is not a
      // TextView throws ClassCastException here instead of breaking out.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_order_icon;
      ImageView ivOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.rl_set_duration;
      RelativeLayout rlSetDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDuration == null) {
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

      id = R.id.tv_order_duration;
      TextView tvOrderDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDuration == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new ActivityMomOrderSettingBinding((RelativeLayout) rootView, btnReturn, ivOrderIcon,
          rlSetDuration, titleContent, topTitle, tvOrderDuration, tvOrderName, tvSend);
    }
    // For example: "Missing required view with ID: com.dralatro.rbmanager:id/tv_send".
    String missingId = rootView.getResources().getResourceName(id);
    // id is set just before each lookup, so it names the first failure in lookup order. If both
    // tv_order_name and tv_send are absent, tv_order_name is reported and tv_send is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
