/*
 * Binds the activity_is_land_task layout to seventeen typed fields. inflate builds the tree, and
 * bind finds each required view by id in a fixed order. Only when all seventeen are present does
 * bind construct the object, with the root cast to LinearLayout. The four RecyclerView fields come
 * from four separate ids, recyclerview through recyclerview3, so each must exist on its own.
 * Callers get either a complete, immutable binding or an exception.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityIsLandTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnTaskAdd;

  /**
   * Typed as NestedScrollView here, while the same id name is bound as ScrollView in
   * ActivityInvoiceInfoBinding and as RelativeLayout in ActivityJixiuBinding. Each binding's type
   * follows its own layout.
   */
  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final LinearLayout dateSelect;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final LinearLayout minDateSelect;

  /**
   * recyclerview, recyclerview1, recyclerview2 and recyclerview3 are four independent views with
   * four ids. The suffix is part of each id and does not index into anything.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvMinDuration;

  @NonNull
  public final TextView tvTaskDuration;

  @NonNull
  public final TextView tvTaskManage;

  private ActivityIsLandTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnTaskAdd, @NonNull NestedScrollView contentContainer,
      @NonNull LinearLayout dateSelect, @NonNull EditText etRemark, @NonNull FrameLayout listRoot,
      @NonNull LinearLayout minDateSelect, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull RecyclerView recyclerview2,
      @NonNull RecyclerView recyclerview3, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView tvMinDuration, @NonNull TextView tvTaskDuration,
      @NonNull TextView tvTaskManage) {
    // Reached only from bind after all seventeen views have been found, so no field is ever null.
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnTaskAdd = btnTaskAdd;
    this.contentContainer = contentContainer;
    this.dateSelect = dateSelect;
    this.etRemark = etRemark;
    this.listRoot = listRoot;
    this.minDateSelect = minDateSelect;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvMinDuration = tvMinDuration;
    this.tvTaskDuration = tvTaskDuration;
    this.tvTaskManage = tvTaskManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; the layout is not inflated again.
    return rootView;
  }

  @NonNull
  public static ActivityIsLandTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsLandTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than the parent. The
    // parent only determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_is_land_task, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIsLandTaskBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id, which is then reported.
    int id;
    // The seventeen lookups run in declaration order, and the block is left at the first miss. If
    // both et_remark and top_title are absent, the message names et_remark, because its check
    // comes first.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_task_add;
      TextView btnTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskAdd == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date_select;
      LinearLayout dateSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSelect == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.min_date_select;
      LinearLayout minDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (minDateSelect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById skips rootView itself and matches only descendants. The assignment fixes
      // the type, so a view of another class under this id fails here with ClassCastException.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.recyclerview3;
      RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview3 == null) {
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

      id = R.id.tv_min_duration;
      TextView tvMinDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDuration == null) {
        break missingId;
      }

      id = R.id.tv_task_duration;
      TextView tvTaskDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDuration == null) {
        break missingId;
      }

      id = R.id.tv_task_manage;
      TextView tvTaskManage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskManage == null) {
        break missingId;
      }

      // The constructor's parameters are positional. Swapping two arguments of the same type, such
      // as recyclerview1 and recyclerview2 or any two TextViews, would still compile but would
      // bind the wrong views.
      return new ActivityIsLandTaskBinding((LinearLayout) rootView, btnReturn, btnTaskAdd,
          contentContainer, dateSelect, etRemark, listRoot, minDateSelect, recyclerview,
          recyclerview1, recyclerview2, recyclerview3, swiperefreshlayout, titleContent, topTitle,
          tvMinDuration, tvTaskDuration, tvTaskManage);
    }
    // Turns the numeric id into its resource name, for example <package>:id/tv_task_manage, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
