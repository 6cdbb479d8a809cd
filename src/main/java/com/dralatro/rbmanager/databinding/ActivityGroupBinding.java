/*
 * Provides typed fields for the five views of the activity_group layout together with its
 * LinearLayout root. inflate creates the view tree and passes the root to bind, which looks up
 * each id in order and builds the binding only when all are present. A missing id ends binding
 * with a NullPointerException naming it.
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

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnReturn;

  /**
   * Declared as ColorTrackTabLayout, so the element with id tab_channel must be that class or
   * bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final ColorTrackTabLayout tabChannel;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final NoFlingViewPager vpContent;

  /**
   * Private; bind supplies every argument after checking that none is null.
   */
  private ActivityGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnReturn, @NonNull ColorTrackTabLayout tabChannel,
      @NonNull RelativeLayout titleContent, @NonNull NoFlingViewPager vpContent) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnReturn = btnReturn;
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
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so bind receives the layout's own root; it is added to the parent only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a break exits this block id holds the view that
    // was missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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

      // Example: if vp_content is absent, the four lookups above succeed, this returns null, and
      // the error names R.id.vp_content.
      id = R.id.vp_content;
      NoFlingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout for this cast.
      return new ActivityGroupBinding((LinearLayout) rootView, btnEdit, btnReturn, tabChannel,
          titleContent, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
