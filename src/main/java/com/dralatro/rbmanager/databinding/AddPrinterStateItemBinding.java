/*
 * Binds add_printer_state_item, a RelativeLayout root holding an image, a progress bar and a text
 * view. inflate creates the tree and passes its root to bind. bind finds the three children, also
 * stores the root under rlAddPrinterStateItem, and returns the binding or throws. The checks and
 * the root cast run in a fixed sequence, which decides which error a malformed layout produces.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AddPrinterStateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStateFinished;

  @NonNull
  public final ProgressBar pbExcuting;

  /**
   * This refers to the same object as rootView and getRoot(), because bind takes it by casting the
   * root.
   */
  @NonNull
  public final RelativeLayout rlAddPrinterStateItem;

  @NonNull
  public final TextView tvStateName;

  /**
   * The first two arguments receive the same object, the root.
   */
  private AddPrinterStateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStateFinished, @NonNull ProgressBar pbExcuting,
      @NonNull RelativeLayout rlAddPrinterStateItem, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.ivStateFinished = ivStateFinished;
    this.pbExcuting = pbExcuting;
    this.rlAddPrinterStateItem = rlAddPrinterStateItem;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrinterStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static AddPrinterStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the item's own root, which bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.add_printer_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrinterStateItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so the throw after the block names the view that was
    // absent.
    missingId: {
      id = R.id.iv_state_finished;
      ImageView ivStateFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivStateFinished == null) {
        break missingId;
      }

      id = R.id.pb_excuting;
      ProgressBar pbExcuting = ViewBindings.findChildViewById(rootView, id);
      if (pbExcuting == null) {
        break missingId;
      }

      // The cast sits between lookups. If iv_state_finished or pb_excuting is missing,
      // NullPointerException is thrown first. If both exist but the root is not a RelativeLayout,
      // ClassCastException is thrown before tv_state_name is checked.
      RelativeLayout rlAddPrinterStateItem = (RelativeLayout) rootView;

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      return new AddPrinterStateItemBinding((RelativeLayout) rootView, ivStateFinished, pbExcuting,
          rlAddPrinterStateItem, tvStateName);
    }
    // getResourceName converts the int into a name of the form package:id/entry. For example, a
    // missing tv_state_name yields a message ending in id/tv_state_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
