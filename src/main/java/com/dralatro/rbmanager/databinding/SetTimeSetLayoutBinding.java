/*
 * Wraps the view tree of set_time_set_layout, whose root is a NestedScrollView holding two
 * RecyclerViews, two SwitchButtons, and a total-time TextView inside a LinearLayout. bind fills
 * the final fields by id lookups in declaration order, except scrollView, which is the root
 * itself. inflate only produces that root and calls bind. A missing child stops bind with an
 * exception naming it, so no binding is built with an absent view.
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

public final class SetTimeSetLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Refers to the same object as rootView, since bind assigns it the root itself instead of
   * looking it up.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final LinearLayout totalTimeLayout;

  private SetTimeSetLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview1,
      @NonNull NestedScrollView scrollView, @NonNull SwitchButton switchButton,
      @NonNull SwitchButton switchButton1, @NonNull TextView totalTime,
      @NonNull LinearLayout totalTimeLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.scrollView = scrollView;
    this.switchButton = switchButton;
    this.switchButton1 = switchButton1;
    this.totalTime = totalTime;
    this.totalTimeLayout = totalTimeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTimeSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_time_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTimeSetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // There is no lookup and no change to id here; the root is used directly. The cast throws
      // ClassCastException if the layout root is not a NestedScrollView, before the remaining
      // children are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // If this lookup fails, id has just been reassigned from recyclerview1 to switch_button, so
      // the message names switch_button even though the root cast happened between the two
      // lookups.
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

      // The root is cast a second time here. Both casts yield the same object, so getRoot() and
      // scrollView are interchangeable.
      return new SetTimeSetLayoutBinding((NestedScrollView) rootView, recyclerview, recyclerview1,
          scrollView, switchButton, switchButton1, totalTime, totalTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
