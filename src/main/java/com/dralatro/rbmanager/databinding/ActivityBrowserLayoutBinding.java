/*
 * Gives typed access to the activity_browser_layout views: a CommonTabLayout, a NoScrollViewPager
 * and four plain views under a LinearLayout root. Both inflate overloads build the tree and pass
 * it to bind. bind resolves each id and builds the holder on success. If any id is missing, it
 * throws naming the first one it could not find.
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

public final class ActivityBrowserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CommonTabLayout indicatorTab;

  @NonNull
  public final RelativeLayout rlBrowserHis;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private; bind passes views it has already found, so no field is ever null.
   */
  private ActivityBrowserLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull CommonTabLayout indicatorTab, @NonNull RelativeLayout rlBrowserHis,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.indicatorTab = indicatorTab;
    this.rlBrowserHis = rlBrowserHis;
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
  public static ActivityBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.activity_browser_layout, parent, false);
    // A null parent with attachToParent true fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only finds existing views; the root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityBrowserLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      // The found view is assigned to a CommonTabLayout variable, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view exception.
      CommonTabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.rl_browser_his;
      RelativeLayout rlBrowserHis = ViewBindings.findChildViewById(rootView, id);
      if (rlBrowserHis == null) {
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
      // Same for NoScrollViewPager: the view with id vp_content must be that class or a subclass.
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all six ids resolved.
      return new ActivityBrowserLayoutBinding((LinearLayout) rootView, btnReturn, indicatorTab,
          rlBrowserHis, titleContent, topTitle, vpContent);
    }
    // Example: if rl_browser_his is absent, the two lookups before it succeed, id stays
    // R.id.rl_browser_his, and that name is reported; title_content and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
