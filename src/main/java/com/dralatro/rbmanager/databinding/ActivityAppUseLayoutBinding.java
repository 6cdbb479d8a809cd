/*
 * Binds the nine child views of the activity_app_use_layout layout, including a RadioGroup, a
 * ColorTrackTabLayout and a NoScrollViewPager, to typed final fields. The inflate methods inflate
 * that layout and hand the root to bind. bind looks up each ID in turn and constructs the object
 * only when all nine are found; otherwise it throws, naming the first missing ID. The references
 * never change after construction.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public final class ActivityAppUseLayoutBinding implements ViewBinding {
  /**
   * Private. bind casts its argument to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout radioLayout;

  /**
   * Plain View, so any view class under record_tab_bottom satisfies the lookup.
   */
  @NonNull
  public final View recordTabBottom;

  @NonNull
  public final RelativeLayout recordTabLl;

  @NonNull
  public final ColorTrackTabLayout tabChannel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Declared as NoScrollViewPager, so the view under vp_content must be of that class; otherwise
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so only bind builds instances. Argument order must match the call in bind, where the
   * two TextViews or the two RelativeLayouts could be swapped without a compile error.
   */
  private ActivityAppUseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RadioGroup radioGroup, @NonNull FrameLayout radioLayout,
      @NonNull View recordTabBottom, @NonNull RelativeLayout recordTabLl,
      @NonNull ColorTrackTabLayout tabChannel, @NonNull TextView title,
      @NonNull RelativeLayout titleContent, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.radioGroup = radioGroup;
    this.radioLayout = radioLayout;
    this.recordTabBottom = recordTabBottom;
    this.recordTabLl = recordTabLl;
    this.tabChannel = tabChannel;
    this.title = title;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // while keeping root the inflated view; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_app_use_layout, parent, false);
    // A true flag needs a non-null parent, and the view stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUseLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Checks run in this order, so the first null decides which ID the error names.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      FrameLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.record_tab_bottom;
      View recordTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (recordTabBottom == null) {
        break missingId;
      }

      id = R.id.record_tab_ll;
      RelativeLayout recordTabLl = ViewBindings.findChildViewById(rootView, id);
      if (recordTabLl == null) {
        break missingId;
      }

      id = R.id.tab_channel;
      ColorTrackTabLayout tabChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabChannel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityAppUseLayoutBinding((LinearLayout) rootView, btnReturn, radioGroup,
          radioLayout, recordTabBottom, recordTabLl, tabChannel, title, titleContent, vpContent);
    }
    // Turns the numeric ID back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
