/*
 * Holds typed references to the views of the activity_candidate_edit_layout layout, whose root is
 * a LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up eleven child views by id in a fixed order. bind either returns a fully populated
 * instance or throws naming the first id it could not find. Every field is assigned once in the
 * private constructor, so a returned instance holds no null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;

public final class ActivityCandidateEditLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CommonTabLayout ctTab;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout pageLoading;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView titleDralatro;

  @NonNull
  public final TextView titleThird;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final ViewPager viewpagerId;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCandidateEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull CommonTabLayout ctTab,
      @NonNull RelativeLayout failContainer, @NonNull RelativeLayout pageLoading,
      @NonNull FrameLayout rootState, @NonNull RelativeLayout titleContent,
      @NonNull TextView titleDralatro, @NonNull TextView titleThird, @NonNull TextView tvNumber1,
      @NonNull TextView tvNumber2, @NonNull ViewPager viewpagerId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.ctTab = ctTab;
    this.failContainer = failContainer;
    this.pageLoading = pageLoading;
    this.rootState = rootState;
    this.titleContent = titleContent;
    this.titleDralatro = titleDralatro;
    this.titleThird = titleThird;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.viewpagerId = viewpagerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; with a null parent LayoutInflater does
    // not build the layout parameters of the XML root, and the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, while a non-null parent still lets it create matching layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_candidate_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateEditLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // id is set before each lookup, so at the break it names exactly the view that failed; for
    // example, if ct_tab is absent, btn_return has already been found, id equals R.id.ct_tab and
    // the message ends with the name for ct_tab.
    missingId: {
      id = R.id.btn_return;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ct_tab;
      CommonTabLayout ctTab = ViewBindings.findChildViewById(rootView, id);
      if (ctTab == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.page_loading;
      RelativeLayout pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_dralatro;
      TextView titleDralatro = ViewBindings.findChildViewById(rootView, id);
      if (titleDralatro == null) {
        break missingId;
      }

      id = R.id.title_third;
      TextView titleThird = ViewBindings.findChildViewById(rootView, id);
      if (titleThird == null) {
        break missingId;
      }

      id = R.id.tv_number1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.viewpager_id;
      ViewPager viewpagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerId == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ActivityCandidateEditLayoutBinding((LinearLayout) rootView, btnReturn, ctTab,
          failContainer, pageLoading, rootState, titleContent, titleDralatro, titleThird, tvNumber1,
          tvNumber2, viewpagerId);
    }
    // getResourceName gives a name of the form package:id/entry for the failing id, which makes
    // the exception show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
