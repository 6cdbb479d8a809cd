/*
 * Wraps the activity_add_printer layout: a LinearLayout root holding five typed children, among
 * them a RecyclerView. inflate builds the tree unattached, adds it to the parent if asked, and
 * returns the result of bind. bind resolves each id in turn and builds the holder only when none
 * is missing; otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAddPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnReturn;

  /**
   * Typed as the androidx RecyclerView, so the layout's view must be that class or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final RecyclerView rvAddPrinterState;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvAddPrinterHint;

  private ActivityAddPrinterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnReturn, @NonNull RecyclerView rvAddPrinterState,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvAddPrinterHint) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnReturn = btnReturn;
    this.rvAddPrinterState = rvAddPrinterState;
    this.titleContent = titleContent;
    this.tvAddPrinterHint = tvAddPrinterHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child view can be reported by name.
    int id;
    // With rv_add_printer_state missing, btn_edit and btn_return are found, id is left at
    // rv_add_printer_state, and the lookups after it never run.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.rv_add_printer_state;
      RecyclerView rvAddPrinterState = ViewBindings.findChildViewById(rootView, id);
      if (rvAddPrinterState == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_add_printer_hint;
      TextView tvAddPrinterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrinterHint == null) {
        break missingId;
      }

      // All five views are known non-null here. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAddPrinterBinding((LinearLayout) rootView, btnEdit, btnReturn,
          rvAddPrinterState, titleContent, tvAddPrinterHint);
    }
    // getResourceName returns the package:type/entry form, so the missing rv_add_printer_state
    // case yields a name ending in :id/rv_add_printer_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
