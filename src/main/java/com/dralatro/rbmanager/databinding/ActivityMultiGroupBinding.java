/*
 * Links the activity_multi_group layout to one object with typed references to six views, among
 * them a ColorTrackTabLayout and a NoFlingViewPager. inflate builds the tree and calls bind on its
 * root. bind fetches each id in a fixed order and constructs the object only when none is missing.
 * Otherwise it throws a NullPointerException with the missing id's resource name. The references
 * never change after construction.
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

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

/**
 * Reached only through bind, because the constructor is private. All fields are final.
 */
public final class ActivityMultiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmId;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView groupTv;

  /**
   * The view with id tab_channel must be a ColorTrackTabLayout or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ColorTrackTabLayout tabChannel;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Likewise, the view with id vp_content must be a NoFlingViewPager for bind to succeed.
   */
  @NonNull
  public final NoFlingViewPager vpContent;

  /**
   * Assigns what bind found, with no checks of its own.
   */
  private ActivityMultiGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmId, @NonNull TextView btnReturn, @NonNull TextView groupTv,
      @NonNull ColorTrackTabLayout tabChannel, @NonNull RelativeLayout titleContent,
      @NonNull NoFlingViewPager vpContent) {
    this.rootView = rootView;
    this.btnConfirmId = btnConfirmId;
    this.btnReturn = btnReturn;
    this.groupTv = groupTv;
    this.tabChannel = tabChannel;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. When attachToParent is true, the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_multi_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm_id;
      // Lookups run in this order, which decides which id is reported when more than one is
      // absent.
      TextView btnConfirmId = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmId == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.group_tv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.tab_channel;
      ColorTrackTabLayout tabChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabChannel == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoFlingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityMultiGroupBinding((LinearLayout) rootView, btnConfirmId, btnReturn,
          groupTv, tabChannel, titleContent, vpContent);
    }
    // If group_tv is absent, for example, the message ends with
    // "com.dralatro.rbmanager:id/group_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
