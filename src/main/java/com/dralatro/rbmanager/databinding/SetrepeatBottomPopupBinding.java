/*
 * Wraps setrepeat_bottom_popup, a LinearLayout root holding a RecyclerView and the tv_sure_id
 * TextView, in final fields. inflate creates the view tree and calls bind. bind finds
 * recyclerview, then tv_sure_id, and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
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

public final class SetrepeatBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null, because bind constructs the binding only after this lookup succeeds.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSureId;

  private SetrepeatBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvSureId = tvSureId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetrepeatBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetrepeatBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, happens after inflation so that the value handed to bind is this
    // layout's root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.setrepeat_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetrepeatBottomPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      return new SetrepeatBottomPopupBinding((LinearLayout) rootView, recyclerview, tvSureId);
    }
    // id is assigned before each lookup, so here it is always one of the two looked-up ids and
    // never unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
