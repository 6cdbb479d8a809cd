/*
 * Inflates or wraps the app store layout and holds typed references to fourteen of its child views
 * under a LinearLayout root. These include a banner from the XBanner library, a CommonTabLayout
 * tab strip and a ViewPager. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and throws on the first one absent. As a result the private constructor only
 * ever receives non-null views, and the fields never change after construction.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentRbAppStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget at this id satisfies the lookup, and callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final LinearLayout bindDeviceLayout;

  @NonNull
  public final TextView btnApplisting;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnUpdateInfo;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final CommonTabLayout indicatorTab;

  @NonNull
  public final LinearLayout llStoreFindId;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * rootState is a FrameLayout found among the root's descendants by id, separate from the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final ViewPager storeViewpager;

  @NonNull
  public final LinearLayout updateInfoLayout;

  private FragmentRbAppStoreBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull XBanner banner, @NonNull LinearLayout bindDeviceLayout,
      @NonNull TextView btnApplisting, @NonNull TextView btnBind, @NonNull TextView btnUpdateInfo,
      @NonNull CoordinatorLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull CommonTabLayout indicatorTab, @NonNull LinearLayout llStoreFindId,
      @NonNull RelativeLayout loadingContainer, @NonNull FrameLayout rootState,
      @NonNull ViewPager storeViewpager, @NonNull LinearLayout updateInfoLayout) {
    this.rootView = rootView;
    this.background = background;
    this.banner = banner;
    this.bindDeviceLayout = bindDeviceLayout;
    this.btnApplisting = btnApplisting;
    this.btnBind = btnBind;
    this.btnUpdateInfo = btnUpdateInfo;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.indicatorTab = indicatorTab;
    this.llStoreFindId = llStoreFindId;
    this.loadingContainer = loadingContainer;
    this.rootState = rootState;
    this.storeViewpager = storeViewpager;
    this.updateInfoLayout = updateInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout root; attaching, when requested, is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rb_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbAppStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so breaking out of this block leaves it on the first
    // missing view; with background present and banner absent, the message names banner and the
    // remaining twelve ids go unchecked.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner;
      // findChildViewById is generic, so the element type comes from this variable; if the layout
      // holds something other than an XBanner at this id, the assignment throws ClassCastException
      // rather than yielding null.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bind_device_layout;
      LinearLayout bindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceLayout == null) {
        break missingId;
      }

      id = R.id.btn_applisting;
      TextView btnApplisting = ViewBindings.findChildViewById(rootView, id);
      if (btnApplisting == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_update_info;
      TextView btnUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateInfo == null) {
        break missingId;
      }

      id = R.id.content_container;
      CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      CommonTabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.ll_store_find_id;
      LinearLayout llStoreFindId = ViewBindings.findChildViewById(rootView, id);
      if (llStoreFindId == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.store_viewpager;
      ViewPager storeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (storeViewpager == null) {
        break missingId;
      }

      id = R.id.update_info_layout;
      LinearLayout updateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoLayout == null) {
        break missingId;
      }

      // Reached only with all fourteen children found; the root cast needs the layout's outermost
      // view to be a LinearLayout, or it throws ClassCastException.
      return new FragmentRbAppStoreBinding((LinearLayout) rootView, background, banner,
          bindDeviceLayout, btnApplisting, btnBind, btnUpdateInfo, contentContainer, failContainer,
          indicatorTab, llStoreFindId, loadingContainer, rootState, storeViewpager,
          updateInfoLayout);
    }
    // The failing id becomes its package:type/entry resource name for the message; the exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
