/*
 * Turns the activity_book_section layout into an object holding thirteen named child views plus
 * its LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required id under the root in a fixed order. It then either builds the holder
 * through the private constructor or throws, naming the first id it could not find. Callers reach
 * the views through the public final fields and place the tree via getRoot.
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

import com.dralatro.aliyunplayerlib.view.AliPlayerView;
import com.dralatro.rbmanager.R;

import xyz.hanks.library.bang.SmallBangView;

public final class ActivityBookSectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AliPlayerView aliPlayerView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final LinearLayout joinLayout;

  @NonNull
  public final SmallBangView likeCollect;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityBookSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AliPlayerView aliPlayerView, @NonNull TextView bookName, @NonNull TextView btnJoin,
      @NonNull TextView btnReturn, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull LinearLayout joinLayout,
      @NonNull SmallBangView likeCollect, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull FrameLayout rootState,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.aliPlayerView = aliPlayerView;
    this.bookName = bookName;
    this.btnJoin = btnJoin;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.joinLayout = joinLayout;
    this.likeCollect = likeCollect;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.rootState = rootState;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityBookSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params, but attach is false
    // so the call returns the layout root itself rather than the parent; bind below depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.activity_book_section, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree built elsewhere from this layout; it creates no views, only finds them.
   */
  @NonNull
  public static ActivityBookSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Only the first missing view is reported, because the ids after it are never looked up.
    missingId: {
      id = R.id.ali_player_view;
      AliPlayerView aliPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerView == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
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

      id = R.id.join_layout;
      LinearLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.like_collect;
      SmallBangView likeCollect = ViewBindings.findChildViewById(rootView, id);
      if (likeCollect == null) {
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

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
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

      // Reached only when all thirteen lookups found a view; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new ActivityBookSectionBinding((LinearLayout) rootView, aliPlayerView, bookName,
          btnJoin, btnReturn, contentContainer, failContainer, joinLayout, likeCollect,
          loadingContainer, recyclerview, rootState, swiperefreshlayout, titleContent);
    }
    // Example: if ali_player_view is found but book_name is not, id is still R.id.book_name at the
    // break, and getResourceName turns it into a name of the form package:id/book_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so code catching by type
    // must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
