/*
 * Binds an inspect_operate_huabi tree: a LinearLayout root holding an ImageView and a TextView.
 * inflate creates the tree and passes it to bind. bind finds both children by ID and then builds
 * the binding, or throws, naming the first one absent.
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

public final class InspectOperateHuabiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.iv_insperate_paster is also used by InspectOperateTiezhiBinding. Lookups are confined to
   * each binding's own root, so both layouts can be shown at once without mixing up their views.
   */
  @NonNull
  public final ImageView ivInsperatePaster;

  @NonNull
  public final TextView tvInsperatePaster;

  private InspectOperateHuabiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsperatePaster, @NonNull TextView tvInsperatePaster) {
    this.rootView = rootView;
    this.ivInsperatePaster = ivInsperatePaster;
    this.tvInsperatePaster = tvInsperatePaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectOperateHuabiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectOperateHuabiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done on the next lines, when requested.
    View root = inflater.inflate(R.layout.inspect_operate_huabi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectOperateHuabiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The ImageView is checked first. A root lacking both children is reported as missing
    // iv_insperate_paster.
    missingId: {
      id = R.id.iv_insperate_paster;
      ImageView ivInsperatePaster = ViewBindings.findChildViewById(rootView, id);
      if (ivInsperatePaster == null) {
        break missingId;
      }

      id = R.id.tv_insperate_paster;
      TextView tvInsperatePaster = ViewBindings.findChildViewById(rootView, id);
      if (tvInsperatePaster == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      return new InspectOperateHuabiBinding((LinearLayout) rootView, ivInsperatePaster,
          tvInsperatePaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the full resource name of the
    // missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
