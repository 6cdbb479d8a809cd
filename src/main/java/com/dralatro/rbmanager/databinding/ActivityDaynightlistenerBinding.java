/*
 * Maps the activity_daynightlistener layout onto seven typed child fields plus its root. inflate
 * creates the view tree, optionally attaches it to a parent, then calls bind. bind finds each
 * child by id in a fixed order and constructs the binding only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityDaynightlistenerBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts it to LinearLayout, so the layout must have one at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSelectId;

  @NonNull
  public final ImageButton ibNewId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * No null checks here, because bind has already rejected any missing view before calling.
   */
  private ActivityDaynightlistenerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull TextView btnSelectId, @NonNull ImageButton ibNewId,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSelectId = btnSelectId;
    this.ibNewId = ibNewId;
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
  public static ActivityDaynightlistenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaynightlistenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so it gets layout parameters, but not attached by the inflater,
    // so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_daynightlistener, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaynightlistenerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so on a break it names the failing view. If
    // btn_return and btn_select_id resolve but ib_new_id does not, id stays R.id.ib_new_id and the
    // four later lookups are skipped.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_select_id;
      TextView btnSelectId = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectId == null) {
        break missingId;
      }

      id = R.id.ib_new_id;
      ImageButton ibNewId = ViewBindings.findChildViewById(rootView, id);
      if (ibNewId == null) {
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

      // Three TextView arguments are positional, so swapping any of them would still type-check
      // but assign the wrong fields. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityDaynightlistenerBinding((LinearLayout) rootView, btnReturn, btnSelectId,
          ibNewId, recyclerview, swiperefreshlayout, titleContent, topTitle);
    }
    // Only a break gets here. getResourceName converts the failing id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
