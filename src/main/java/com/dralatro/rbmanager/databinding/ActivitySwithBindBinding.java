/*
 * Gives typed, non-null handles to fourteen child views of the activity_swith_bind layout, whose
 * root is a RelativeLayout. One of them is a DLSideBar; the rest are standard widgets. Either
 * inflate overload produces the layout's root view and passes it to bind. bind looks the views up
 * one by one in a fixed order and builds the binding only when every lookup succeeds; otherwise it
 * throws with the name of the first missing id. Callers read the public final fields directly, and
 * nothing else is stored.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.dralatro.rbmanager.R;

public final class ActivitySwithBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlSearchSelector;

  @NonNull
  public final DLSideBar sbIndex;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Takes one argument per field, in the order bind passes them. Seven parameters share the
   * RelativeLayout type and two share TextView, so reordering them would still compile but would
   * silently swap views.
   */
  private ActivitySwithBindBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout emptyContainer, @NonNull EditText etSearchContent,
      @NonNull RelativeLayout failContainer, @NonNull ImageButton ibClear,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlSearchSelector,
      @NonNull DLSideBar sbIndex, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.etSearchContent = etSearchContent;
    this.failContainer = failContainer;
    this.ibClear = ibClear;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.rlSearchSelector = rlSearchSelector;
    this.sbIndex = sbIndex;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, narrowed to RelativeLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivitySwithBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from any container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwithBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root instead of the parent, which
    // is the view bind must cast. Attaching is done afterwards with addView, and that requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_swith_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwithBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The fourteen lookups stop at the first null, so only the earliest missing view in this
      // order is reported. With several views missing, fixing one may expose the next on the
      // following run.
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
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

      id = R.id.rl_search_selector;
      RelativeLayout rlSearchSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchSelector == null) {
        break missingId;
      }

      id = R.id.sb_index;
      // findChildViewById has a generic return type, so a view with id sb_index that is not a
      // DLSideBar fails at this assignment with ClassCastException rather than at the null check.
      DLSideBar sbIndex = ViewBindings.findChildViewById(rootView, id);
      if (sbIndex == null) {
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

      // Reached only when all fourteen lookups are non-null. The cast requires the root of
      // activity_swith_bind to be a RelativeLayout, or ClassCastException is thrown here.
      return new ActivitySwithBindBinding((RelativeLayout) rootView, btnBind, btnReturn,
          contentContainer, emptyContainer, etSearchContent, failContainer, ibClear, listRoot,
          loadingContainer, recyclerview, rlSearchSelector, sbIndex, swiperefreshlayout,
          titleContent);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, a
    // missing ib_clear yields a message ending in id/ib_clear. The exception is a
    // NullPointerException, so callers catching a different type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
