/*
 * Ties the activity_ai_create_homework layout, whose root is a LinearLayout, to a holder of typed
 * references to its named child views. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that carries that id's resource name. The private
 * constructor runs only after every lookup succeeds, so no public field of a returned instance is
 * ever null, and the final fields keep each binding tied to the one tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAiCreateHomeworkBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind fills it by casting the view it was
   * given to LinearLayout, so a root of any other class fails there with ClassCastException.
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
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final LinearLayout headerEmptyLayout;

  @NonNull
  public final LinearLayout headerSuccessLayout;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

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
  public final TextView tvHeaderEmpty;

  /**
   * Private, so bind is the only caller. It stores its arguments as given and checks nothing
   * itself, relying on bind to pass only views it has already found.
   */
  private ActivityAiCreateHomeworkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnDate, @NonNull TextView btnNotice, @NonNull TextView btnReturn,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull LinearLayout headerEmptyLayout, @NonNull LinearLayout headerSuccessLayout,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView tvAddQuestionTime, @NonNull TextView tvAddQuestionTotal,
      @NonNull TextView tvHeaderEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDate = btnDate;
    this.btnNotice = btnNotice;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.headerEmptyLayout = headerEmptyLayout;
    this.headerSuccessLayout = headerSuccessLayout;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvAddQuestionTime = tvAddQuestionTime;
    this.tvAddQuestionTotal = tvAddQuestionTotal;
    this.tvHeaderEmpty = tvHeaderEmpty;
  }

  /**
   * Returns the same root view that bind received, so repeated calls yield one instance rather
   * than a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is attached nowhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAiCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is fixed at false lets the inflater build layout parameters
    // that match the parent's type. Whether to attach is left to the check below.
    View root = inflater.inflate(R.layout.activity_ai_create_homework, parent, false);
    // If attachToParent is true and parent is null, this reaches addView on null and throws
    // NullPointerException, so callers who want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first absent id ends the search and later ids are not checked. Example: if
   * btn_add is found but btn_date is not, id still holds R.id.btn_date at the break, so the
   * exception names btn_date even if views further down are missing too.
   */
  @NonNull
  public static ActivityAiCreateHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      // The result is cast to the declared local type, so a view of another class under this id
      // fails with ClassCastException here rather than taking the break.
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

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.header_success_layout;
      LinearLayout headerSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSuccessLayout == null) {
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

      id = R.id.tv_header_empty;
      TextView tvHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is not looked up by id, which
      // is why it is cast directly.
      return new ActivityAiCreateHomeworkBinding((LinearLayout) rootView, btnAdd, btnDate,
          btnNotice, btnReturn, contentContainer, failContainer, headerEmptyLayout,
          headerSuccessLayout, listRoot, loadingContainer, recyclerview, swiperefreshlayout,
          titleContent, topTitle, tvAddQuestionTime, tvAddQuestionTotal, tvHeaderEmpty);
    }
    // Reached only through a break, so id holds the one failed lookup. getResourceName turns that
    // integer into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also escapes both inflate overloads without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
