/*
 * Binds the fragment_printer_config_hotspot layout, whose root is a LinearLayout, to two
 * CleanEditText fields and a TextView. inflate builds the layout and passes its root to bind. bind
 * looks up et_hotspot_name, et_hotspot_psw and tv_connect in that order and throws a
 * NullPointerException naming the first one absent. Only a binding with all three views set is
 * ever returned.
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
import com.dralatro.rbmanager.ui.widget.CleanEditText;

public final class FragmentPrinterConfigHotspotBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the refresh-layout bindings, the root has no second public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanEditText etHotspotName;

  @NonNull
  public final CleanEditText etHotspotPsw;

  @NonNull
  public final TextView tvConnect;

  private FragmentPrinterConfigHotspotBinding(@NonNull LinearLayout rootView,
      @NonNull CleanEditText etHotspotName, @NonNull CleanEditText etHotspotPsw,
      @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.etHotspotName = etHotspotName;
    this.etHotspotPsw = etHotspotPsw;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterConfigHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, so root is the LinearLayout itself. When attachToParent is true,
   * it is then added to parent, which must be non-null.
   */
  @NonNull
  public static FragmentPrinterConfigHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_printer_config_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterConfigHotspotBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it. For example, if
    // et_hotspot_psw is missing, the name field is found first and the error names
    // R.id.et_hotspot_psw.
    missingId: {
      id = R.id.et_hotspot_name;
      CleanEditText etHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (etHotspotName == null) {
        break missingId;
      }

      id = R.id.et_hotspot_psw;
      CleanEditText etHotspotPsw = ViewBindings.findChildViewById(rootView, id);
      if (etHotspotPsw == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups pass. A root of
      // another type throws a ClassCastException at this point.
      return new FragmentPrinterConfigHotspotBinding((LinearLayout) rootView, etHotspotName,
          etHotspotPsw, tvConnect);
    }
    // Reached only through a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
