/*
 * Binds the repair detail mail back layout, whose LinearLayout root contains one required
 * TextView. bind looks that view up by id and either builds the binding or throws
 * NullPointerException naming the missing id. inflate creates the view tree and delegates to bind.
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

public final class RepairDetailMailBackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repairDetailMailBackId;

  private RepairDetailMailBackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView repairDetailMailBackId) {
    this.rootView = rootView;
    this.repairDetailMailBackId = repairDetailMailBackId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailMailBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailMailBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_detail_mail_back_layout, parent, false);
    // parent may be null only when the root stays detached. With attachToParent true it must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailMailBackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is a single lookup, so repair_detail_mail_back_id is the only id that can reach the
    // exception below.
    missingId: {
      id = R.id.repair_detail_mail_back_id;
      TextView repairDetailMailBackId = ViewBindings.findChildViewById(rootView, id);
      if (repairDetailMailBackId == null) {
        break missingId;
      }

      // The root is first cast here. A root that is not a LinearLayout fails with
      // ClassCastException.
      return new RepairDetailMailBackLayoutBinding((LinearLayout) rootView, repairDetailMailBackId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
