/*
 * Binds the fragment_printer_config_wifi layout, a LinearLayout root, to an ImageButton, two
 * CleanEditText fields and a TextView. The inflate overloads create the layout and pass its root
 * to bind. bind checks btn_wifi_refresh, et_wifi_name, et_wifi_psw and tv_connect in that order
 * and builds the binding only when all four are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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
import com.dralatro.rbmanager.ui.widget.CleanEditText;

public final class FragmentPrinterConfigWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the layout's top LinearLayout, and no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnWifiRefresh;

  @NonNull
  public final CleanEditText etWifiName;

  @NonNull
  public final CleanEditText etWifiPsw;

  @NonNull
  public final TextView tvConnect;

  private FragmentPrinterConfigWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnWifiRefresh, @NonNull CleanEditText etWifiName,
      @NonNull CleanEditText etWifiPsw, @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.btnWifiRefresh = btnWifiRefresh;
    this.etWifiName = etWifiName;
    this.etWifiPsw = etWifiPsw;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout root, and the parent only lends
   * layout params. With attachToParent true, the root is added to parent afterwards, which
   * therefore must not be null.
   */
  @NonNull
  public static FragmentPrinterConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_printer_config_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterConfigWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is preceded by assigning id, so when one returns null the break leaves that ID
    // in place. For example, a layout without et_wifi_name passes the btn_wifi_refresh check and
    // reports R.id.et_wifi_name. Later views are not checked once one is missing.
    missingId: {
      id = R.id.btn_wifi_refresh;
      ImageButton btnWifiRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiRefresh == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      CleanEditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_psw;
      CleanEditText etWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPsw == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root of another
      // type throws a ClassCastException here instead of the missing-ID error.
      return new FragmentPrinterConfigWifiBinding((LinearLayout) rootView, btnWifiRefresh,
          etWifiName, etWifiPsw, tvConnect);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
