/*
 * Binds the activity_home_work_plan layout into typed final fields: three TextViews, a
 * RelativeLayout, a SwipeRefreshLayout and a RecyclerView. The inflate overloads inflate the
 * layout and hand its root to bind. bind requires all six child ids and throws, naming the first
 * one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityHomeWorkPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * Found under R.id.recyclerView, a different resource id from the lowercase recyclerview that
   * ActivityHomeWorkBinding and ActivityHotNewsMoreBinding use, so each layout must keep its own
   * spelling.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private; bind calls it once all six lookups have returned views.
   */
  private ActivityHomeWorkPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, which keeps root as the layout's own root for bind; the
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_home_work_plan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any failed lookup jumps past the return below, leaving id at that lookup's id.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHomeWorkPlanBinding((LinearLayout) rootView, btnReturn, recyclerView,
          swiperefreshlayout, titleContent, topTitle, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_finish is missing, the five earlier lookups succeed and the message names
    // tv_finish.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
