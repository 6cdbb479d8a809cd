/*
 * Connects the activity_multi_func layout to typed references for its eight required views,
 * including a button, an edit field, a RecyclerView and a SwipeRefreshLayout. inflate creates the
 * tree from the layout resource and delegates to bind. bind checks each id in turn and builds the
 * object only once every lookup has returned a view. The object does nothing beyond holding these
 * references, and it never changes after construction. A missing id ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The private constructor leaves bind as the only way to create an instance, and the public final
 * fields fix every reference at creation.
 */
public final class ActivityMultiFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlanCommitId;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout llTcclickId;

  @NonNull
  public final EditText multiPlanNameEt;

  /**
   * Only the reference is stored here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stored as found; bind attaches no refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Trusts bind to have found each argument, so it only assigns.
   */
  private ActivityMultiFuncBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPlanCommitId, @NonNull TextView btnReturn,
      @NonNull LinearLayout llTcclickId, @NonNull EditText multiPlanNameEt,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnPlanCommitId = btnPlanCommitId;
    this.btnReturn = btnReturn;
    this.llTcclickId = llTcclickId;
    this.multiPlanNameEt = multiPlanNameEt;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params. Attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_multi_func, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiFuncBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_plan_commit_id;
      // Typed as Button, so a view with this id of another class fails with ClassCastException at
      // the assignment.
      Button btnPlanCommitId = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanCommitId == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ll_tcclick_id;
      LinearLayout llTcclickId = ViewBindings.findChildViewById(rootView, id);
      if (llTcclickId == null) {
        break missingId;
      }

      id = R.id.multi_plan_name_et;
      EditText multiPlanNameEt = ViewBindings.findChildViewById(rootView, id);
      if (multiPlanNameEt == null) {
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

      // Every local is known non-null at this point. The root cast requires a LinearLayout.
      return new ActivityMultiFuncBinding((LinearLayout) rootView, btnPlanCommitId, btnReturn,
          llTcclickId, multiPlanNameEt, recyclerview, swiperefreshlayout, titleContent, topTitle);
    }
    // An example message: "Missing required view with ID:
    // com.dralatro.rbmanager:id/multi_plan_name_et".
    String missingId = rootView.getResources().getResourceName(id);
    // The reported id is the first absent one in lookup order. If recyclerview and top_title are
    // both absent, the message names recyclerview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
