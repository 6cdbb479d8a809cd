/*
 * Binds the time settings layout, whose root is a NestedScrollView holding a total time header (a
 * button, icons, texts and a layout), two RecyclerViews and two SwitchButtons. Callers inflate
 * through either inflate method or hand an existing view to bind. bind checks ten children by id
 * in a fixed order and throws on the first one absent, so a returned binding carries only non-null
 * references. The scrollView field is not looked up: it is the root itself, so scrollView and
 * getRoot() return the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * A view binding for {@code R.layout.app_set_time_set_layout}.
 */
public final class AppSetTimeSetLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout btnTotalTime;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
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
  public final ImageView totalTimeIcon;

  @NonNull
  public final LinearLayout totalTimeLayout;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final ImageView verTimeIcon;

  private AppSetTimeSetLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout btnTotalTime, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull NestedScrollView scrollView,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButton1,
      @NonNull TextView totalTime, @NonNull ImageView totalTimeIcon,
      @NonNull LinearLayout totalTimeLayout, @NonNull TextView totalTimeText,
      @NonNull ImageView verTimeIcon) {
    this.rootView = rootView;
    this.btnTotalTime = btnTotalTime;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.scrollView = scrollView;
    this.switchButton = switchButton;
    this.switchButton1 = switchButton1;
    this.totalTime = totalTime;
    this.totalTimeIcon = totalTimeIcon;
    this.totalTimeLayout = totalTimeLayout;
    this.totalTimeText = totalTimeText;
    this.verTimeIcon = verTimeIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSetTimeSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSetTimeSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without adding the
    // view. The addView call that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_set_time_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSetTimeSetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Breaking from this labeled block skips construction and falls through to the error below,
    // with id still holding the id being looked up. Lookups run in field order, so with both
    // recyclerview1 and switch_button absent, only recyclerview1 is reported.
    missingId: {
      id = R.id.btn_total_time;
      RelativeLayout btnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalTime == null) {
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

      // The root is cast here, between lookups. A root that is not a NestedScrollView therefore
      // throws ClassCastException before switch_button and the later ids are checked, instead of a
      // missing-view error.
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

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_icon;
      ImageView totalTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeIcon == null) {
        break missingId;
      }

      id = R.id.total_time_layout;
      LinearLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.ver_time_icon;
      ImageView verTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (verTimeIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts yield the same
      // reference, passed as rootView and as scrollView.
      return new AppSetTimeSetLayoutBinding((NestedScrollView) rootView, btnTotalTime, recyclerview,
          recyclerview1, scrollView, switchButton, switchButton1, totalTime, totalTimeIcon,
          totalTimeLayout, totalTimeText, verTimeIcon);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/entry form,
    // so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
