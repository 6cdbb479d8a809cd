/*
 * Holds typed references to the views of layout fragment_time_ctrl_set, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id and returns a binding holding all of them, or throws naming
 * the first one it could not find. All fields are final and set once in the private constructor,
 * so a binding keeps pointing at the same views for its whole life.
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

public final class FragmentTimeCtrlSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView: bind takes the root itself for this field instead of looking up a
   * child, so scrollView and getRoot return one view.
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

  private FragmentTimeCtrlSetBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollView,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButton1,
      @NonNull TextView timeCtrlDateTv, @NonNull TextView totalTime,
      @NonNull LinearLayout totalTimeLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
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
  public static FragmentTimeCtrlSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached from
    // any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeCtrlSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so a non-null parent only supplies layout params and
    // the attach is done by addView below; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_time_ctrl_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeCtrlSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed;
    // e.g. if recyclerview is found but switch_button is not, id is R.id.switch_button at the
    // throw and later ids are never checked.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This cast runs after only the first lookup, so a root of any other type throws
      // ClassCastException before switch_button and the rest are searched.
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

      return new FragmentTimeCtrlSetBinding((NestedScrollView) rootView, recyclerview, scrollView,
          switchButton, switchButton1, timeCtrlDateTv, totalTime, totalTimeLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
