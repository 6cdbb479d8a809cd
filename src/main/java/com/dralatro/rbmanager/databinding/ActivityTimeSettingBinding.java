/*
 * Gives typed references to the ten named views of the activity_time_setting layout. These are a
 * return button, a title bar, a white text view, a list root frame, a RecyclerView, a
 * SwipeRefreshLayout and four RelativeLayout containers whose ids read content, empty, fail and
 * loading. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * every id in a fixed order before building the binding with the private constructor. If any
 * lookup fails, no binding is created and an exception names the first id not found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityTimeSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts its argument to RelativeLayout, so the layout's root
   * element must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * The content, empty, fail and loading containers are separate views held side by side. Nothing
   * here shows or hides them; callers switch between them.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * The list view and the SwipeRefreshLayout are held as separate fields. Callers set the adapter
   * and refresh listener on them directly.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvWhite;

  private ActivityTimeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvWhite) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.tvWhite = tvWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: the result is detached and its root has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. With true, the
    // inflater would return parent instead and the cast in bind would be applied to the wrong
    // view. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ten lookups run in the order of the fields below. The id variable always holds the id
    // being tried, so whichever lookup returns null decides the reported name. For example, a
    // layout that lacks only loading_container gets past the first five checks and breaks on the
    // sixth, and recyclerview through tv_white are never searched.
    missingId: {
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

      id = R.id.tv_white;
      TextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null views, which is why every
      // public field can be marked NonNull.
      return new ActivityTimeSettingBinding((RelativeLayout) rootView, btnReturn, contentContainer,
          emptyContainer, failContainer, listRoot, loadingContainer, recyclerview,
          swiperefreshlayout, titleContent, tvWhite);
    }
    // Runs only after a break. The numeric id is converted to its resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
