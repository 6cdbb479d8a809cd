/*
 * Gives typed access to fragment_add_new_device: two TextViews used as printer and tablet bind
 * controls and a no-device hint, all under a LinearLayout root. inflate builds the view tree, and
 * bind resolves the three ids in turn, throwing with the first missing id's resource name.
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

public final class FragmentAddNewDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBindPrinter;

  @NonNull
  public final TextView btnBindTablet;

  @NonNull
  public final TextView tvNoDeviceHint;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private FragmentAddNewDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBindPrinter, @NonNull TextView btnBindTablet,
      @NonNull TextView tvNoDeviceHint) {
    this.rootView = rootView;
    this.btnBindPrinter = btnBindPrinter;
    this.btnBindTablet = btnBindTablet;
    this.tvNoDeviceHint = tvNoDeviceHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the root that bind was given, not a copy, so changes to it show in the attached
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when requested, the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btn_bind_printer, btn_bind_tablet, tv_no_device_hint. If the hint and the
    // tablet button are both missing, the message names btn_bind_tablet.
    missingId: {
      id = R.id.btn_bind_printer;
      TextView btnBindPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPrinter == null) {
        break missingId;
      }

      id = R.id.btn_bind_tablet;
      TextView btnBindTablet = ViewBindings.findChildViewById(rootView, id);
      if (btnBindTablet == null) {
        break missingId;
      }

      id = R.id.tv_no_device_hint;
      TextView tvNoDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAddNewDeviceBinding((LinearLayout) rootView, btnBindPrinter, btnBindTablet,
          tvNoDeviceHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
