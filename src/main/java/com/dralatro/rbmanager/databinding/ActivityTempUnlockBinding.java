/*
 * Gives typed, non-null handles to thirteen child views of the activity_temp_unlock layout, whose
 * root is a RelativeLayout. They include list containers, a TextView, an ImageView, a RecyclerView
 * and a SwipeRefreshLayout. Either inflate overload produces the root and passes it to bind. bind
 * resolves each id in a fixed order and builds the binding only when all thirteen exist; otherwise
 * it throws, naming the first missing id.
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

public final class ActivityTempUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * Typed LinearLayout because that is the view this layout gives the id content_container.
   * ActivitySwithBindBinding types the same id as RelativeLayout, so code shared between the two
   * cannot assume one container type.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView deviceLockTitle;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvAllId;

  /**
   * Arguments arrive in bind's order. Four share RelativeLayout, two share LinearLayout and three
   * share TextView, so swapping same-typed parameters would compile and silently mix up views.
   */
  private ActivityTempUnlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReturn,
      @NonNull LinearLayout contentContainer, @NonNull TextView deviceLockTitle,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
      @NonNull LinearLayout infoContent, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull ImageView lockIcon,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvAllId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.deviceLockTitle = deviceLockTitle;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.infoContent = infoContent;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.lockIcon = lockIcon;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.tvAllId = tvAllId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, typed as RelativeLayout to match bind's cast.
    return rootView;
  }

  @NonNull
  public static ActivityTempUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind gets the layout's own
    // root. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_temp_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempUnlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so when one returns null the label exit
      // leaves exactly that id for the error message.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      // findChildViewById's generic result is cast at this assignment. A content_container that is
      // not a LinearLayout therefore throws ClassCastException here instead of reaching the null
      // check.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.device_lock_title;
      TextView deviceLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceLockTitle == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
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

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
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

      id = R.id.tv_all_id;
      TextView tvAllId = ViewBindings.findChildViewById(rootView, id);
      if (tvAllId == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityTempUnlockBinding((RelativeLayout) rootView, btnReturn, contentContainer,
          deviceLockTitle, emptyContainer, failContainer, infoContent, listRoot,
          loadingContainer, lockIcon, recyclerview, swiperefreshlayout, titleContent, tvAllId);
    }
    // getResourceName turns the id into package:type/entry form. For example, a missing lock_icon
    // gives a message ending in id/lock_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
