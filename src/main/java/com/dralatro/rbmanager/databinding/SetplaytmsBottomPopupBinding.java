/*
 * Wraps setplaytms_bottom_popup, a LinearLayout root holding two ImageButtons (ib_add_id,
 * ib_sub_id) and two TextViews (tv_sure_id, tv_value_id), as final fields. Either inflate overload
 * creates the views and hands the root to bind. bind looks up the four children in that order and
 * calls the private constructor only when each was found, so callers never see a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class SetplaytmsBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAddId;

  @NonNull
  public final ImageButton ibSubId;

  @NonNull
  public final TextView tvSureId;

  @NonNull
  public final TextView tvValueId;

  /**
   * Private so that every instance first passes the null checks in bind.
   */
  private SetplaytmsBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAddId, @NonNull ImageButton ibSubId, @NonNull TextView tvSureId,
      @NonNull TextView tvValueId) {
    this.rootView = rootView;
    this.ibAddId = ibAddId;
    this.ibSubId = ibSubId;
    this.tvSureId = tvSureId;
    this.tvValueId = tvValueId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetplaytmsBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is neither given container
    // layout params nor added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetplaytmsBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setplaytms_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetplaytmsBottomPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported. With ib_add_id present and both ib_sub_id
      // and tv_value_id absent, id is ib_sub_id at the break, and the message names it.
      id = R.id.ib_add_id;
      ImageButton ibAddId = ViewBindings.findChildViewById(rootView, id);
      if (ibAddId == null) {
        break missingId;
      }

      id = R.id.ib_sub_id;
      ImageButton ibSubId = ViewBindings.findChildViewById(rootView, id);
      if (ibSubId == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      id = R.id.tv_value_id;
      TextView tvValueId = ViewBindings.findChildViewById(rootView, id);
      if (tvValueId == null) {
        break missingId;
      }

      return new SetplaytmsBottomPopupBinding((LinearLayout) rootView, ibAddId, ibSubId, tvSureId,
          tvValueId);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
