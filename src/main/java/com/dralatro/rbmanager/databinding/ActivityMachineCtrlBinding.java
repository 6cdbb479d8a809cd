/*
 * Inflates or wraps the activity_machine_ctrl layout and keeps typed references to its return
 * button, a CommonTabLayout, the title bar and a ViewPager. Both inflate overloads end in bind,
 * which finds the four children by id before calling the private constructor, so every field is
 * non-null. bind throws a NullPointerException naming the first missing id.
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

public final class ActivityMachineCtrlBinding implements ViewBinding {
  /**
   * Root is a LinearLayout here, unlike the RelativeLayout roots of the list layouts, and bind
   * casts to match.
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
   * Private; callers obtain instances through inflate or bind.
   */
  private ActivityMachineCtrlBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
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
  public static ActivityMachineCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityMachineCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_machine_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineCtrlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // id is set before each lookup, so a break reports the view that was missing. Order matters:
    // if indicator_tab and viewpager_id are both absent, indicator_tab is named.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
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

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMachineCtrlBinding((LinearLayout) rootView, btnReturn, indicatorTab,
          titleContent, viewpagerId);
    }
    // Produces a package:id/entry name, e.g. ending in id/viewpager_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
