/*
 * Binds the time control settings layout: a NestedScrollView root holding one RecyclerView, two
 * SwitchButtons, a date TextView, and a total time TextView with its LinearLayout container.
 * Either inflate method ends in bind, which resolves six children by id in a fixed order and
 * reuses the root as scrollView. It throws naming the first child it cannot find, so a returned
 * binding has every field set.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * A view binding for {@code R.layout.app_setctrl_time_set_layout}.
 */
public final class AppSetctrlTimeSetLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Refers to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final TextView timeCtrlDateTv;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final LinearLayout totalTimeLayout;

  private AppSetctrlTimeSetLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerview1, @NonNull NestedScrollView scrollView,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButton1,
      @NonNull TextView timeCtrlDateTv, @NonNull TextView totalTime,
      @NonNull LinearLayout totalTimeLayout) {
    this.rootView = rootView;
    this.recyclerview1 = recyclerview1;
    this.scrollView = scrollView;
    this.switchButton = switchButton;
    this.switchButton1 = switchButton1;
    this.timeCtrlDateTv = timeCtrlDateTv;
    this.totalTime = totalTime;
    this.totalTimeLayout = totalTimeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSetctrlTimeSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSetctrlTimeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters during inflation. When attachToParent is true the
    // root is added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.app_setctrl_time_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSetctrlTimeSetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that failed. With
    // time_ctrl_date_tv absent, the block stops there and total_time and total_time_layout are not
    // searched.
    missingId: {
      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      // This cast sits between lookups: if the root is not a NestedScrollView, a
      // ClassCastException is thrown after recyclerview1 is found but before switch_button is
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button1;
      SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.time_ctrl_date_tv;
      TextView timeCtrlDateTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCtrlDateTv == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_layout;
      LinearLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      return new AppSetctrlTimeSetLayoutBinding((NestedScrollView) rootView, recyclerview1,
          scrollView, switchButton, switchButton1, timeCtrlDateTv, totalTime, totalTimeLayout);
    }
    // The resource name gives the id's readable package:id/entry form for the exception message.
    // This point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
