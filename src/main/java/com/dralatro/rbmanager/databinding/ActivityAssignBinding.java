/*
 * Gives typed, non-null access to the nine required child views of the activity_assign layout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up every
 * child by id and calls the private constructor only once all of them are found; otherwise it
 * throws with the name of the first absent id. The object holds only these view references.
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

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

/**
 * The constructor is private, so instances come only from bind. Each public field is therefore
 * assigned once and is never null.
 */
public final class ActivityAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout customId;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView daoTitle;

  @NonNull
  public final CommonTabLayout indicatorTab;

  @NonNull
  public final RelativeLayout islandId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityAssignBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout customId, @NonNull TextView customTitle, @NonNull TextView daoTitle,
      @NonNull CommonTabLayout indicatorTab, @NonNull RelativeLayout islandId,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.customId = customId;
    this.customTitle = customTitle;
    this.daoTitle = daoTitle;
    this.indicatorTab = indicatorTab;
    this.islandId = islandId;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, so the caller places
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build the root's
    // layout parameters from it. Attaching by hand below means bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_assign, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id, so if custom_title and vp_content are both absent
    // the message names custom_title. A view that exists but has another class fails at its
    // assignment with a ClassCastException, because findChildViewById returns the declared type
    // without checking it.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.custom_id;
      RelativeLayout customId = ViewBindings.findChildViewById(rootView, id);
      if (customId == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.dao_title;
      TextView daoTitle = ViewBindings.findChildViewById(rootView, id);
      if (daoTitle == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      CommonTabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.island_id;
      RelativeLayout islandId = ViewBindings.findChildViewById(rootView, id);
      if (islandId == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The inflated root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityAssignBinding((LinearLayout) rootView, btnReturn, customId, customTitle,
          daoTitle, indicatorTab, islandId, titleContent, topTitle, vpContent);
    }
    // This is reached only through a break, so id still holds the lookup that failed;
    // getResourceName turns it into the readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
