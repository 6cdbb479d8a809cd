/*
 * Collects typed references to the views of repair_device_info_layout: four text views and one
 * image view under a LinearLayout root. A caller gets an instance either from inflate, which
 * inflates the resource and forwards the new root to bind, or from bind on a tree it already has.
 * bind either finds all five ids or throws, so every public field is set.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairDeviceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCard;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView modelName;

  /**
   * The only field that is not a TextView. bind assigns the view found for model_type_icon to an
   * ImageView, so any other kind of view under that id fails with a ClassCastException.
   */
  @NonNull
  public final ImageView modelTypeIcon;

  @NonNull
  public final TextView prSn;

  private RepairDeviceInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCard,
      @NonNull TextView createTime, @NonNull TextView modelName, @NonNull ImageView modelTypeIcon,
      @NonNull TextView prSn) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.createTime = createTime;
    this.modelName = modelName;
    this.modelTypeIcon = modelTypeIcon;
    this.prSn = prSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, as in the one-argument inflate. The
    // root is added to parent only after inflation, so that bind receives the new root and not the
    // parent.
    View root = inflater.inflate(R.layout.repair_device_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDeviceInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, which leaves its id in id for the
    // message. For example, a missing pr_sn is reported only after the other four views were
    // found.
    missingId: {
      id = R.id.btn_card;
      TextView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_type_icon;
      ImageView modelTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modelTypeIcon == null) {
        break missingId;
      }

      id = R.id.pr_sn;
      TextView prSn = ViewBindings.findChildViewById(rootView, id);
      if (prSn == null) {
        break missingId;
      }

      return new RepairDeviceInfoLayoutBinding((LinearLayout) rootView, btnCard, createTime,
          modelName, modelTypeIcon, prSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
