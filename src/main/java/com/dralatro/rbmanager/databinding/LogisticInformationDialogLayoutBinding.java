/*
 * Exposes logistic_information_dialog_layout: a RelativeLayout root with an ImageView close
 * button, two TextViews and a RecyclerView, each held as a final field. inflate builds the tree
 * and bind turns it into a holder. bind looks up the four children by id in order and throws at
 * the first one missing. Because the constructor is private and bind checks every child first,
 * callers can use each field without null checks.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class LogisticInformationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView logisticName;

  @NonNull
  public final TextView logisticSn;

  @NonNull
  public final RecyclerView recyclerview;

  private LogisticInformationDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView logisticName, @NonNull TextView logisticSn,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.logisticName = logisticName;
    this.logisticSn = logisticSn;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticInformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller chooses where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticInformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root itself, which bind needs; the
    // parent, if any, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.logistic_information_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticInformationDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.logistic_name;
      TextView logisticName = ViewBindings.findChildViewById(rootView, id);
      if (logisticName == null) {
        break missingId;
      }

      id = R.id.logistic_sn;
      TextView logisticSn = ViewBindings.findChildViewById(rootView, id);
      if (logisticSn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A child found under recyclerview that is not a RecyclerView fails the assignment with
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the bound root to be a
      // RelativeLayout.
      return new LogisticInformationDialogLayoutBinding((RelativeLayout) rootView, btnClose,
          logisticName, logisticSn, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
