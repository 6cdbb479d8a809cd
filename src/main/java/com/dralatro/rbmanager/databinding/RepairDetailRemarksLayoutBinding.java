/*
 * Binds the repair detail remarks layout, whose LinearLayout root is exposed twice: through
 * getRoot and as remarkLayout. Only remark_tv is looked up by id; the root is taken as it is.
 * inflate creates the tree and delegates to bind, which throws NullPointerException naming
 * remark_tv if that view is absent.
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

public final class RepairDetailRemarksLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the supplied root. Changes made
   * through either field affect the same view.
   */
  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTv;

  private RepairDetailRemarksLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout remarkLayout, @NonNull TextView remarkTv) {
    this.rootView = rootView;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailRemarksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailRemarksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_detail_remarks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailRemarksLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup here: remarkLayout is the root itself. If the root is not a LinearLayout,
      // this cast throws ClassCastException before any child is searched.
      LinearLayout remarkLayout = (LinearLayout) rootView;

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      return new RepairDetailRemarksLayoutBinding((LinearLayout) rootView, remarkLayout, remarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
