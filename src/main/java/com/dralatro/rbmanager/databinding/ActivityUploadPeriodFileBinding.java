/*
 * Gives typed access to the fifteen views of the activity_upload_period_file layout. Those views
 * include text buttons, layout sections, a RecyclerView, and a ViewPager paired with a
 * MagicIndicator. Inflating by either overload leads to bind, which looks the views up one at a
 * time in a fixed order and stops at the first that is missing. The object is built only after all
 * fifteen are found, so every public field is non-null and final. getRoot returns the FrameLayout
 * at the top of the bound tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUploadPeriodFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnExample;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout imgsLayout;

  /**
   * Indicator view from the magicindicator library; it is found and typed here like any other
   * view.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView topTitle;

  /**
   * ViewPager shown alongside magicIndicator; this class only holds the reference and does no
   * paging setup.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityUploadPeriodFileBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnExample, @NonNull TextView btnHelp, @NonNull TextView btnReturn,
      @NonNull RelativeLayout contentLayout, @NonNull TextView description,
      @NonNull RelativeLayout imgsLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView notice, @NonNull RelativeLayout noticeLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleContent,
      @NonNull LinearLayout titleLayout, @NonNull TextView topTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnExample = btnExample;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.contentLayout = contentLayout;
    this.description = description;
    this.imgsLayout = imgsLayout;
    this.magicIndicator = magicIndicator;
    this.notice = notice;
    this.noticeLayout = noticeLayout;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.topTitle = topTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPeriodFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPeriodFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false keeps root pointing at the layout's own top
    // view. A non-null parent still lets the inflater create fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_upload_period_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPeriodFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id of the first view that
      // could not be found.
      id = R.id.btn_add;
      // findChildViewById returns null instead of throwing when no view below rootView has this
      // id.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_example;
      TextView btnExample = ViewBindings.findChildViewById(rootView, id);
      if (btnExample == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Lookups stay in this fixed order. Example: if both notice and view_pager are absent, only
      // notice is reported, because the break at notice skips the remaining six checks.
      id = R.id.imgs_layout;
      RelativeLayout imgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgsLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The result is assigned to MagicIndicator. A view with this id of a different class
      // therefore throws ClassCastException rather than taking the missing-view path.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      // This id is the camel-case name recyclerView, unlike the snake_case ids around it, so the
      // layout must declare exactly that name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup; a view found here completes the full set needed by the constructor.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ActivityUploadPeriodFileBinding((FrameLayout) rootView, btnAdd, btnExample,
          btnHelp, btnReturn, contentLayout, description, imgsLayout, magicIndicator, notice,
          noticeLayout, recyclerView, titleContent, titleLayout, topTitle, viewPager);
    }
    // Reached only via a break. getResourceName expands the id into package:type/entry form, so
    // the message ends in, for example, id/notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
