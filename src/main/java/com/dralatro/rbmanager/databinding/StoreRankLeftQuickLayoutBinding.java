/*
 * Gives typed access to the store_rank_left_quick_layout layout, a LinearLayout root with a
 * TextView and a plain View child. inflate inflates and optionally attaches the layout, then calls
 * bind. bind finds both children or throws a NullPointerException naming the missing one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class StoreRankLeftQuickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the line_sel child may be of any view class.
   */
  @NonNull
  public final View lineSel;

  @NonNull
  public final TextView rankItem;

  private StoreRankLeftQuickLayoutBinding(@NonNull LinearLayout rootView, @NonNull View lineSel,
      @NonNull TextView rankItem) {
    this.rootView = rootView;
    this.lineSel = lineSel;
    this.rankItem = rankItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRankLeftQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRankLeftQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_rank_left_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRankLeftQuickLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    // line_sel is checked before rank_item, so with both missing the message names line_sel.
    missingId: {
      id = R.id.line_sel;
      View lineSel = ViewBindings.findChildViewById(rootView, id);
      if (lineSel == null) {
        break missingId;
      }

      id = R.id.rank_item;
      TextView rankItem = ViewBindings.findChildViewById(rootView, id);
      if (rankItem == null) {
        break missingId;
      }

      return new StoreRankLeftQuickLayoutBinding((LinearLayout) rootView, lineSel, rankItem);
    }
    // Only reached through a break, with id holding the missing child's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
