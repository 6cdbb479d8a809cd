/*
 * Wraps the activity_ai_couse layout, holding its LinearLayout root plus a TextView, a
 * CommonTabLayout, a RelativeLayout and a ViewPager. inflate builds the tree, and bind resolves
 * the four views by id, constructing the binding only if all are present. Nothing here connects
 * the tab layout to the pager.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;

public final class ActivityAiCouseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CommonTabLayout indicatorTab;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final ViewPager viewpagerId;

  /**
   * Called only from bind, once all four views are found.
   */
  private ActivityAiCouseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull CommonTabLayout indicatorTab, @NonNull RelativeLayout titleContent,
      @NonNull ViewPager viewpagerId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.indicatorTab = indicatorTab;
    this.titleContent = titleContent;
    this.viewpagerId = viewpagerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only provides layout parameters;
    // attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_ai_couse, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      // CommonTabLayout comes from a third-party library; the view with id indicator_tab must be
      // that class or a subclass, or this assignment throws ClassCastException.
      CommonTabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.viewpager_id;
      ViewPager viewpagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerId == null) {
        break missingId;
      }

      return new ActivityAiCouseBinding((LinearLayout) rootView, btnReturn, indicatorTab,
          titleContent, viewpagerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If indicator_tab is missing, id still holds R.id.indicator_tab, so the message names it, and
    // title_content and viewpager_id are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
