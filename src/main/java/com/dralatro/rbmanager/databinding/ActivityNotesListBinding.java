/*
 * Holds typed references to the eleven required children of the activity_notes_list layout. They
 * include an add ImageButton, a tip row with a close icon, a RecyclerView, a SwipeRefreshLayout
 * and a FrameLayout named rootState. inflate builds the tree and hands its root to bind, which
 * checks the ids in a fixed order. bind either constructs the holder with all eleven views or
 * throws, naming the first absent one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityNotesListBinding implements ViewBinding {
  /**
   * bind assigns this by casting the inflated root, so that root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final RelativeLayout layoutTopTip;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvClearId;

  @NonNull
  public final TextView tvNotesTip;

  private ActivityNotesListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull TextView btnReturn, @NonNull ImageView ivCloseTip,
      @NonNull RelativeLayout layoutTopTip, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout rootState, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView tvClearId, @NonNull TextView tvNotesTip) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReturn = btnReturn;
    this.ivCloseTip = ivCloseTip;
    this.layoutTopTip = layoutTopTip;
    this.recyclerview = recyclerview;
    this.rootState = rootState;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvClearId = tvClearId;
    this.tvNotesTip = tvNotesTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached, with no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends LayoutParams. attachToRoot stays false, so the result is
    // always this layout's root.
    View root = inflater.inflate(R.layout.activity_notes_list, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      // Lookups cover only the descendants of rootView. A view found under this id but of a type
      // other than ImageButton ends in ClassCastException, not in the missing-id path.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.layout_top_tip;
      RelativeLayout layoutTopTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTip == null) {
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

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear_id;
      TextView tvClearId = ViewBindings.findChildViewById(rootView, id);
      if (tvClearId == null) {
        break missingId;
      }

      id = R.id.tv_notes_tip;
      TextView tvNotesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups above returned a view. The order of checks matters
      // only for which id is reported if several are absent.
      return new ActivityNotesListBinding((LinearLayout) rootView, btnAdd, btnReturn, ivCloseTip,
          layoutTopTip, recyclerview, rootState, swiperefreshlayout, titleContent, topTitle,
          tvClearId, tvNotesTip);
    }
    // Converts the failing id to its resource name and throws it as a NullPointerException, for
    // instance a name ending in id/tv_notes_tip if that was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
