/*
 * Binds the activity_plan_list layout over a LinearLayout root. It exposes as final fields the
 * btn_ views, the header texts and layouts, the recyclerview with its SwipeRefreshLayout, and the
 * loading, failure and content containers. Both inflate overloads end in bind, which looks up
 * twenty-two views by id one after another and builds the binding only when all are found. Code
 * using the screen reads these fields instead of calling findViewById. Because the constructor is
 * private, holding an instance means every one of these views exists in the inflated tree.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityPlanListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot with its LinearLayout type, so callers get the
   * concrete root without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final TextView btnNotice;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final LinearLayout headerEmptyLayout;

  @NonNull
  public final LinearLayout headerNotEmptyLayout;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Bound separately from recyclerview; both are resolved from the root, so callers never have to
   * reach the list through this wrapper's children.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAddQuestionTime;

  @NonNull
  public final TextView tvAddQuestionTotal;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvHeaderEmpty;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes each view only
   * after checking it is non-null.
   */
  private ActivityPlanListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnDate, @NonNull TextView btnNotice, @NonNull TextView btnReturn,
      @NonNull ImageView btnShare, @NonNull FrameLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull LinearLayout headerEmptyLayout,
      @NonNull LinearLayout headerNotEmptyLayout, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvAddQuestionTime,
      @NonNull TextView tvAddQuestionTotal, @NonNull TextView tvFinishNum,
      @NonNull TextView tvHeaderEmpty, @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalNum, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDate = btnDate;
    this.btnNotice = btnNotice;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.headerEmptyLayout = headerEmptyLayout;
    this.headerNotEmptyLayout = headerNotEmptyLayout;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvAddQuestionTime = tvAddQuestionTime;
    this.tvAddQuestionTotal = tvAddQuestionTotal;
    this.tvFinishNum = tvFinishNum;
    this.tvHeaderEmpty = tvHeaderEmpty;
    this.tvStartTime = tvStartTime;
    this.tvTotalNum = tvTotalNum;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against, so
    // this overload suits a root that is set as a whole window's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent (when given) only supplies layout parameters.
    // Attaching happens below through addView, which avoids inflate returning the parent instead
    // of the layout root.
    View root = inflater.inflate(R.layout.activity_plan_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanListBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives one exit for all twenty-two checks. Each break leaves id holding the
    // id that just failed, so the code after the block can name it without a separate throw per
    // view.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when the id is absent.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_date;
      TextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      TextView btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.header_empty_layout;
      LinearLayout headerEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyLayout == null) {
        break missingId;
      }

      id = R.id.header_not_empty_layout;
      LinearLayout headerNotEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerNotEmptyLayout == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several views are missing only the
      // first in this order is reported.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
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

      id = R.id.tv_add_question_time;
      TextView tvAddQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_add_question_total;
      TextView tvAddQuestionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestionTotal == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_header_empty;
      TextView tvHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmpty == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Last check; passing it means every local here is non-null and the constructor call below
      // cannot receive a null view.
      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityPlanListBinding((LinearLayout) rootView, btnAdd, btnDate, btnNotice,
          btnReturn, btnShare, contentContainer, failContainer, headerEmptyLayout,
          headerNotEmptyLayout, listRoot, loadingContainer, recyclerview, swiperefreshlayout,
          titleContent, topTitle, tvAddQuestionTime, tvAddQuestionTotal, tvFinishNum,
          tvHeaderEmpty, tvStartTime, tvTotalNum, tvUseTime);
    }
    // Reached only through a break. For example, if tv_finish_num is absent while every earlier
    // view exists, id still holds R.id.tv_finish_num and the message ends with a name of the form
    // package:id/tv_finish_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind declare nothing, and a layout that no
    // longer matches these ids fails the first time the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
