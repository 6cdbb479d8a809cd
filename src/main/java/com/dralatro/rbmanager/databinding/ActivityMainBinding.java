/*
 * Inflates or wraps the activity_main layout and holds typed references to a BottomBarLayout, four
 * BottomBarItem tabs and a NoFlingViewPager. Both inflate overloads delegate to bind, which checks
 * each of the six ids before the private constructor runs, so all fields are non-null. The tab
 * items are looked up from the root itself, not from inside bottomBar, so they can be found at any
 * depth under the root. A missing id stops bind with a NullPointerException that names it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot and required by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final BottomBarItem tabAppStoreItem;

  @NonNull
  public final BottomBarItem tabHomeItem;

  @NonNull
  public final BottomBarItem tabMineItem;

  @NonNull
  public final BottomBarItem tabServiceItem;

  @NonNull
  public final NoFlingViewPager vpContent;

  /**
   * Private so only bind, after all six null checks, creates instances.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomBarLayout bottomBar,
      @NonNull BottomBarItem tabAppStoreItem, @NonNull BottomBarItem tabHomeItem,
      @NonNull BottomBarItem tabMineItem, @NonNull BottomBarItem tabServiceItem,
      @NonNull NoFlingViewPager vpContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.tabAppStoreItem = tabAppStoreItem;
    this.tabHomeItem = tabHomeItem;
    this.tabMineItem = tabMineItem;
    this.tabServiceItem = tabServiceItem;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params applied to the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, as the root is added to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but attaches manually below, so the root
    // joins the parent at most once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree can be bound if its root is a LinearLayout and its descendants carry these six ids
   * with matching classes; a tab id on a view that is not a BottomBarItem throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // id tracks the current lookup, so after a break it names the missing view. Checks run in
    // order: with both tab_mine_item and vp_content absent, tab_mine_item is reported.
    missingId: {
      id = R.id.bottom_bar;
      BottomBarLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tab_app_store_item;
      BottomBarItem tabAppStoreItem = ViewBindings.findChildViewById(rootView, id);
      if (tabAppStoreItem == null) {
        break missingId;
      }

      id = R.id.tab_home_item;
      BottomBarItem tabHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeItem == null) {
        break missingId;
      }

      id = R.id.tab_mine_item;
      BottomBarItem tabMineItem = ViewBindings.findChildViewById(rootView, id);
      if (tabMineItem == null) {
        break missingId;
      }

      id = R.id.tab_service_item;
      BottomBarItem tabServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceItem == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoFlingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, tabAppStoreItem,
          tabHomeItem, tabMineItem, tabServiceItem, vpContent);
    }
    // Resolves the id to package:id/entry, e.g. ending in id/tab_home_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
