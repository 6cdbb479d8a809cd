/*
 * Binds adapter_time_permit_prov_layout, a LinearLayout root with six required children that
 * include a SwitchButton and two TextViews. inflate creates the tree and gives its root to bind.
 * bind first treats the root itself as disableDeviceId, then finds the six children in order and
 * throws if any is absent. The binding keeps final references to the root under two fields plus
 * the six children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class AdapterTimePermitProvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), because bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout disableDeviceId;

  @NonNull
  public final LinearLayout llDisableCountDown;

  @NonNull
  public final RelativeLayout rlTimeSettingId;

  @NonNull
  public final SwitchButton sbId;

  /**
   * sbIdCopy is a plain View, so bind accepts any view kind with that id.
   */
  @NonNull
  public final View sbIdCopy;

  @NonNull
  public final TextView tvBakId;

  @NonNull
  public final TextView tvCountDownId;

  /**
   * rootView and disableDeviceId receive the same object here. The order of the two TextView
   * arguments decides which field holds which view.
   */
  private AdapterTimePermitProvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disableDeviceId, @NonNull LinearLayout llDisableCountDown,
      @NonNull RelativeLayout rlTimeSettingId, @NonNull SwitchButton sbId, @NonNull View sbIdCopy,
      @NonNull TextView tvBakId, @NonNull TextView tvCountDownId) {
    this.rootView = rootView;
    this.disableDeviceId = disableDeviceId;
    this.llDisableCountDown = llDisableCountDown;
    this.rlTimeSettingId = rlTimeSettingId;
    this.sbId = sbId;
    this.sbIdCopy = sbIdCopy;
    this.tvBakId = tvBakId;
    this.tvCountDownId = tvCountDownId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimePermitProvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false. Otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterTimePermitProvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.adapter_time_permit_prov_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimePermitProvLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported. findChildViewById searches
      // only below the root, which is why the root is cast and not looked up.
      LinearLayout disableDeviceId = (LinearLayout) rootView;

      // From here each id is set before its lookup. After a break, id names the first missing
      // child, counting in this order.
      id = R.id.ll_disable_count_down;
      LinearLayout llDisableCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llDisableCountDown == null) {
        break missingId;
      }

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

      id = R.id.tv_bak_id;
      TextView tvBakId = ViewBindings.findChildViewById(rootView, id);
      if (tvBakId == null) {
        break missingId;
      }

      id = R.id.tv_count_down_id;
      TextView tvCountDownId = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownId == null) {
        break missingId;
      }

      return new AdapterTimePermitProvLayoutBinding((LinearLayout) rootView, disableDeviceId,
          llDisableCountDown, rlTimeSettingId, sbId, sbIdCopy, tvBakId, tvCountDownId);
    }
    // The message uses the resource name, of the form package:id/entry. For example, if tv_bak_id
    // is missing but the four views checked before it exist, id holds R.id.tv_bak_id and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
