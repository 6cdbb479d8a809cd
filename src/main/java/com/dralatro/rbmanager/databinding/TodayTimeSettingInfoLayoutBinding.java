/*
 * Binds today_time_setting_info_layout, whose root is a FrameLayout holding two TextViews and two
 * LinearLayouts. Callers either go through inflate, which inflates the resource and delegates to
 * bind, or call bind directly on an already inflated root. In both cases all four children must
 * exist, or a NullPointerException naming the first missing id is thrown.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class TodayTimeSettingInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout noStartLayout;

  @NonNull
  public final LinearLayout useAble;

  private TodayTimeSettingInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnStart, @NonNull TextView btnUpdate,
      @NonNull LinearLayout noStartLayout, @NonNull LinearLayout useAble) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnUpdate = btnUpdate;
    this.noStartLayout = noStartLayout;
    this.useAble = useAble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTimeSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTimeSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.today_time_setting_info_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTimeSettingInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order btn_start, btn_update, no_start_layout, use_able. The first null
    // exits the block with id still set to that view.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.no_start_layout;
      LinearLayout noStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStartLayout == null) {
        break missingId;
      }

      id = R.id.use_able;
      LinearLayout useAble = ViewBindings.findChildViewById(rootView, id);
      if (useAble == null) {
        break missingId;
      }

      return new TodayTimeSettingInfoLayoutBinding((FrameLayout) rootView, btnStart, btnUpdate,
          noStartLayout, useAble);
    }
    // Reached only through a break, so id is always one of the four ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
