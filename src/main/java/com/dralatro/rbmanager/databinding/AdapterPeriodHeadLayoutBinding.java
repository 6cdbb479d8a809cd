/*
 * Binds adapter_period_head_layout: a LinearLayout root holding a RelativeLayout, a SwitchButton
 * and a view with id sb_id_copy. inflate creates the tree without attaching it through the
 * inflater, adds it to the parent if asked, and passes the root to bind. bind resolves the three
 * children in order and stops at the first absent one, throwing NullPointerException with that
 * id's resource name. The fields are final and filled once, so a binding always reflects the tree
 * it was bound to.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class AdapterPeriodHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTimeSettingId;

  @NonNull
  public final SwitchButton sbId;

  /**
   * sbIdCopy is typed as a plain View, so any kind of view with id sb_id_copy satisfies bind. Code
   * that needs a specific subtype must cast it.
   */
  @NonNull
  public final View sbIdCopy;

  private AdapterPeriodHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTimeSettingId, @NonNull SwitchButton sbId, @NonNull View sbIdCopy) {
    this.rootView = rootView;
    this.rlTimeSettingId = rlTimeSettingId;
    this.sbId = sbId;
    this.sbIdCopy = sbIdCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPeriodHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent can be null only when attachToParent is false. Otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterPeriodHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.adapter_period_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPeriodHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the throw below reports exactly the
    // view that was missing. If both sb_id and sb_id_copy are absent, only sb_id is named, because
    // it is checked first.
    missingId: {
      id = R.id.rl_time_setting_id;
      RelativeLayout rlTimeSettingId = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingId == null) {
        break missingId;
      }

      id = R.id.sb_id;
      SwitchButton sbId = ViewBindings.findChildViewById(rootView, id);
      if (sbId == null) {
        break missingId;
      }

      id = R.id.sb_id_copy;
      View sbIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (sbIdCopy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new AdapterPeriodHeadLayoutBinding((LinearLayout) rootView, rlTimeSettingId, sbId,
          sbIdCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
