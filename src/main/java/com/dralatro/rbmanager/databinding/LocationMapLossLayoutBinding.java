/*
 * Resolves location_map_loss_layout, a LinearLayout root with a SwitchButton and a companion child
 * held as a plain View. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind resolves both children and either returns a holder whose fields are all non-null or
 * throws.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class LocationMapLossLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchLoss;

  @NonNull
  public final View switchLossCopy;

  private LocationMapLossLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchLoss, @NonNull View switchLossCopy) {
    this.rootView = rootView;
    this.switchLoss = switchLoss;
    this.switchLossCopy = switchLossCopy;
  }

  /**
   * Returns the same LinearLayout the holder was built from, which is the view to place in a
   * container when inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationMapLossLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationMapLossLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_map_loss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationMapLossLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.switch_loss;
      SwitchButton switchLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchLoss == null) {
        break missingId;
      }

      // switch_loss_copy is checked only after switch_loss, so an error naming it means
      // switch_loss was found.
      id = R.id.switch_loss_copy;
      View switchLossCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchLossCopy == null) {
        break missingId;
      }

      return new LocationMapLossLayoutBinding((LinearLayout) rootView, switchLoss, switchLossCopy);
    }
    // The thrown NullPointerException names the missing id, e.g. package:id/switch_loss when the
    // switch itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
