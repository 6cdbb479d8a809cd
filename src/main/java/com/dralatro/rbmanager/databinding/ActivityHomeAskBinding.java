/*
 * Builds typed references to the activity_home_ask tree: a LinearLayout root and 18 child views.
 * These include a ViewPager, loading and failure containers, and two
 * PageNavigationView/PageNavigationGroup views. Both inflate overloads pass the inflated root to
 * bind. bind resolves the 18 IDs one after another, and the private constructor runs only when
 * every lookup is non-null. Any absent ID stops binding at once with a NullPointerException naming
 * it. No later IDs are checked, so fixing one absent view can reveal the next.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.view.PageNavigationGroup;
import com.dralatro.rbmanager.modeule.homework.view.PageNavigationView;

public final class ActivityHomeAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askDateTv;

  /**
   * Typed as plain View, so any view carrying ask_header_line satisfies the lookup; no subclass is
   * required.
   */
  @NonNull
  public final View askHeaderLine;

  @NonNull
  public final TextView askMineBtn;

  @NonNull
  public final ImageView askQusFinishIv;

  @NonNull
  public final ImageView askQusIv;

  @NonNull
  public final ViewPager askViewpager;

  @NonNull
  public final TextView askWzyCommit;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * Like askHeaderLine, this is bound as a plain View, so its XML element type is not checked.
   */
  @NonNull
  public final View btnLayoutLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView ivVideoHelpRecord;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * PageNavigationView and PageNavigationGroup are app classes. The lookups below fail with
   * ClassCastException if the views with these IDs are of another type.
   */
  @NonNull
  public final PageNavigationView navigation;

  @NonNull
  public final PageNavigationGroup navigationGroup;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Receives all 18 views already checked as non-null by bind; the constructor stores them without
   * further checks.
   */
  private ActivityHomeAskBinding(@NonNull LinearLayout rootView, @NonNull TextView askDateTv,
      @NonNull View askHeaderLine, @NonNull TextView askMineBtn,
      @NonNull ImageView askQusFinishIv, @NonNull ImageView askQusIv,
      @NonNull ViewPager askViewpager, @NonNull TextView askWzyCommit,
      @NonNull LinearLayout btnLayout, @NonNull View btnLayoutLine, @NonNull TextView btnReturn,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout failContainer,
      @NonNull ImageView ivVideoHelpRecord, @NonNull RelativeLayout loadingContainer,
      @NonNull PageNavigationView navigation, @NonNull PageNavigationGroup navigationGroup,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.askDateTv = askDateTv;
    this.askHeaderLine = askHeaderLine;
    this.askMineBtn = askMineBtn;
    this.askQusFinishIv = askQusFinishIv;
    this.askQusIv = askQusIv;
    this.askViewpager = askViewpager;
    this.askWzyCommit = askWzyCommit;
    this.btnLayout = btnLayout;
    this.btnLayoutLine = btnLayoutLine;
    this.btnReturn = btnReturn;
    this.contentLayout = contentLayout;
    this.failContainer = failContainer;
    this.ivVideoHelpRecord = ivVideoHelpRecord;
    this.loadingContainer = loadingContainer;
    this.navigation = navigation;
    this.navigationGroup = navigationGroup;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned View is this layout's root. A parent,
    // if given, supplies LayoutParams only. Attachment happens in the next step and throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_home_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves in it the ID that returned null.
    // The 18 checks run strictly in this order, and the first absent view is the only one
    // reported.
    missingId: {
      id = R.id.ask_date_tv;
      TextView askDateTv = ViewBindings.findChildViewById(rootView, id);
      if (askDateTv == null) {
        break missingId;
      }

      id = R.id.ask_header_line;
      // For a View-typed variable any view with this ID passes; only a null result breaks out.
      View askHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (askHeaderLine == null) {
        break missingId;
      }

      id = R.id.ask_mine_btn;
      TextView askMineBtn = ViewBindings.findChildViewById(rootView, id);
      if (askMineBtn == null) {
        break missingId;
      }

      id = R.id.ask_qus_finish_iv;
      ImageView askQusFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (askQusFinishIv == null) {
        break missingId;
      }

      id = R.id.ask_qus_iv;
      ImageView askQusIv = ViewBindings.findChildViewById(rootView, id);
      if (askQusIv == null) {
        break missingId;
      }

      id = R.id.ask_viewpager;
      // A view with this ID that is not a ViewPager fails with ClassCastException on assignment
      // instead of returning null.
      ViewPager askViewpager = ViewBindings.findChildViewById(rootView, id);
      if (askViewpager == null) {
        break missingId;
      }

      id = R.id.ask_wzy_commit;
      TextView askWzyCommit = ViewBindings.findChildViewById(rootView, id);
      if (askWzyCommit == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_layout_line;
      View btnLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutLine == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_help_record;
      ImageView ivVideoHelpRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHelpRecord == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      PageNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // This ID is named navigationGroup in the layout, unlike the underscore style of the other
      // IDs. A rename in the XML must match R.id.navigationGroup here.
      id = R.id.navigationGroup;
      PageNavigationGroup navigationGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationGroup == null) {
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

      // Reached only after all 18 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityHomeAskBinding((LinearLayout) rootView, askDateTv, askHeaderLine,
          askMineBtn, askQusFinishIv, askQusIv, askViewpager, askWzyCommit, btnLayout,
          btnLayoutLine, btnReturn, contentLayout, failContainer, ivVideoHelpRecord,
          loadingContainer, navigation, navigationGroup, titleContent, topTitle);
    }
    // Example: if loading_container is absent, the earlier lookups succeed and id is
    // R.id.loading_container at the break. The message then ends in id/loading_container, and
    // navigation and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
