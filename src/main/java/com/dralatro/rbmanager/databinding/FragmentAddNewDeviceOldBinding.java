/*
 * Binds fragment_add_new_device_old, a LinearLayout root with one bind button. The root itself is
 * exposed as bindDeviceLayout, so only btn_bind needs a lookup in bind, and only its absence can
 * raise the missing-id error.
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

public final class FragmentAddNewDeviceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bindDeviceLayout;

  @NonNull
  public final TextView btnBind;

  private FragmentAddNewDeviceOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindDeviceLayout, @NonNull TextView btnBind) {
    this.rootView = rootView;
    this.bindDeviceLayout = bindDeviceLayout;
    this.btnBind = btnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewDeviceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewDeviceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching with addView happens below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_new_device_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewDeviceOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because this view is the root, and id is not assigned before btn_bind,
      // the first point that can break.
      LinearLayout bindDeviceLayout = (LinearLayout) rootView;

      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      // rootView is cast twice; if it is not a LinearLayout, the earlier cast above already throws
      // ClassCastException.
      return new FragmentAddNewDeviceOldBinding((LinearLayout) rootView, bindDeviceLayout, btnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
