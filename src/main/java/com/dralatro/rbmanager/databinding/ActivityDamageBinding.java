/*
 * Binds the ten child views of the activity_damage layout, whose root is a RelativeLayout, to
 * public final fields. Either inflate overload creates the tree and forwards its root to bind.
 * bind resolves each id in a fixed order and builds the instance only when every lookup succeeds.
 * The fields include two RecyclerView references and a SwipeRefreshLayout, all typed by their
 * assignment in bind. A missing view stops the sequence with a NullPointerException naming that
 * view's id.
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

public final class ActivityDamageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot needs no cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A second, separate RecyclerView under its own id; it is resolved independently of
   * recyclerview, and either one missing fails the whole bind.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so instances exist only through bind and never with a null field.
   */
  private ActivityDamageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReturn,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout emptyContainer,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root keeps no container layout parameters and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root; the parent, when
    // present, only supplies layout parameters, and attaching follows below.
    View root = inflater.inflate(R.layout.activity_damage, parent, false);
    // parent must be non-null whenever this is true, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call with id
    // left at the failing constant. For example, if list_root is absent, the breaks stop at
    // R.id.list_root and the later ids are never searched.
    missingId: {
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

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // SwipeRefreshLayout comes from the androidx library; a view under this id of any other
      // class fails this assignment with ClassCastException.
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, independent of whether all ids
      // were found.
      return new ActivityDamageBinding((RelativeLayout) rootView, btnReturn, contentContainer,
          emptyContainer, failContainer, listRoot, loadingContainer, recyclerview, recyclerview1,
          swiperefreshlayout, titleContent);
    }
    // Reached only through a break; the resource name of id identifies which required view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
