/*
 * Binds the homeask_viewpager_item_layout view tree: a LinearLayout root holding a MathJaxView, a
 * LinearLayout and a NestedScrollView. inflate builds the tree from the layout resource and passes
 * its root to bind. bind finds the three views in order and returns a complete instance, or throws
 * a NullPointerException naming the first id not found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.mathjax.MathJaxView;

public final class HomeaskViewpagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id ask_qus_web must be this project's MathJaxView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MathJaxView askQusWeb;

  @NonNull
  public final LinearLayout ydScrollLayout;

  @NonNull
  public final NestedScrollView ydScrollList;

  private HomeaskViewpagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MathJaxView askQusWeb, @NonNull LinearLayout ydScrollLayout,
      @NonNull NestedScrollView ydScrollList) {
    this.rootView = rootView;
    this.askQusWeb = askQusWeb;
    this.ydScrollLayout = ydScrollLayout;
    this.ydScrollList = ydScrollList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeaskViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeaskViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the new root, which bind needs. A non-null parent still
    // supplies LayoutParams, and attaching then goes through addView.
    View root = inflater.inflate(R.layout.homeask_viewpager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeaskViewpagerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of three lookups, so if both ask_qus_web and yd_scroll_list are absent, the
      // exception names ask_qus_web.
      id = R.id.ask_qus_web;
      MathJaxView askQusWeb = ViewBindings.findChildViewById(rootView, id);
      if (askQusWeb == null) {
        break missingId;
      }

      id = R.id.yd_scroll_layout;
      LinearLayout ydScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (ydScrollLayout == null) {
        break missingId;
      }

      id = R.id.yd_scroll_list;
      NestedScrollView ydScrollList = ViewBindings.findChildViewById(rootView, id);
      if (ydScrollList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise ClassCastException.
      return new HomeaskViewpagerItemLayoutBinding((LinearLayout) rootView, askQusWeb,
          ydScrollLayout, ydScrollList);
    }
    // Names the first missing id, e.g. "com.dralatro.rbmanager:id/yd_scroll_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
