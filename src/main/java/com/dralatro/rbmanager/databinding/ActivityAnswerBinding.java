/*
 * Binds the activity_answer layout, whose root is a RelativeLayout, to typed fields. One entry is
 * an included layout. For it, bind finds the include's root view and wraps it in a nested
 * MultiHeadMessageLayoutBinding, which is stored instead of a view. inflate creates the tree and
 * calls bind. bind checks the views in a fixed order and throws for the first one missing; the
 * nested bind runs between the loading_container and recyclerview checks.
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

public final class ActivityAnswerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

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
   * A nested binding rather than a view; the included layout's own views are reached through this
   * object.
   */
  @NonNull
  public final MultiHeadMessageLayoutBinding multiHeadMsgId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so bind is the only creator and every argument, including the nested binding, exists
   * before construction.
   */
  private ActivityAnswerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout emptyContainer,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.multiHeadMsgId = multiHeadMsgId;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the new root, and parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    // Attachment happens here on request, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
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

      id = R.id.multi_head_msg_id;
      // Looked up as a plain View, since only the nested binding needs the concrete types inside
      // the include.
      View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
      if (multiHeadMsgId == null) {
        break missingId;
      }
      // Built before recyclerview and the later views are checked, so this nested bind runs even
      // when a later required view turns out to be missing.
      MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityAnswerBinding((RelativeLayout) rootView, btnReturn, contentContainer,
          emptyContainer, failContainer, listRoot, loadingContainer, binding_multiHeadMsgId,
          recyclerview, swiperefreshlayout, titleContent, tvRight);
    }
    // For example, a layout without swiperefreshlayout breaks with id equal to
    // R.id.swiperefreshlayout, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
