/*
 * Binds the repair detail log info layout and exposes its LinearLayout root, one RecyclerView and
 * one TextView. inflate creates the tree and delegates to bind. bind resolves both children by id
 * and builds the binding only if both exist; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairDetailLogInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only looked up here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView logRecyclerview;

  @NonNull
  public final TextView snText;

  private RepairDetailLogInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView logRecyclerview, @NonNull TextView snText) {
    this.rootView = rootView;
    this.logRecyclerview = logRecyclerview;
    this.snText = snText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailLogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailLogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it. When attaching
    // is requested, addView below does it, so the returned binding still wraps this root and not
    // the parent.
    View root = inflater.inflate(R.layout.repair_detail_log_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailLogInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // log_recyclerview is checked before sn_text. If both are absent, only log_recyclerview is
    // reported.
    missingId: {
      id = R.id.log_recyclerview;
      RecyclerView logRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (logRecyclerview == null) {
        break missingId;
      }

      id = R.id.sn_text;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      return new RepairDetailLogInfoLayoutBinding((LinearLayout) rootView, logRecyclerview, snText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
