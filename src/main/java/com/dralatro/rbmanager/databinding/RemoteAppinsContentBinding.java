/*
 * Binds the remote_appins_content resource, a linear-layout root with an icon image view and three
 * text views. Both inflate paths end in bind, which resolves the four ids in a fixed order and
 * throws on the first one with no matching child, naming it by resource name. The finished binding
 * holds the root and each child as final references.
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

public final class RemoteAppinsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconId;

  @NonNull
  public final TextView tvAppnameId;

  @NonNull
  public final TextView tvDltimesId;

  @NonNull
  public final TextView tvInstallId;

  /**
   * Three TextView parameters sit next to each other; bind passes them in the same order (appname,
   * dltimes, install), and that order is what keeps each field tied to its own view.
   */
  private RemoteAppinsContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconId, @NonNull TextView tvAppnameId, @NonNull TextView tvDltimesId,
      @NonNull TextView tvInstallId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
    this.tvAppnameId = tvAppnameId;
    this.tvDltimesId = tvDltimesId;
    this.tvInstallId = tvInstallId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteAppinsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteAppinsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_appins_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteAppinsContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // If only tv_install_id is absent, the three earlier lookups succeed, id ends as
    // R.id.tv_install_id, and the exception names that id.
    missingId: {
      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.tv_appname_id;
      TextView tvAppnameId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppnameId == null) {
        break missingId;
      }

      id = R.id.tv_dltimes_id;
      TextView tvDltimesId = ViewBindings.findChildViewById(rootView, id);
      if (tvDltimesId == null) {
        break missingId;
      }

      id = R.id.tv_install_id;
      TextView tvInstallId = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallId == null) {
        break missingId;
      }

      return new RemoteAppinsContentBinding((LinearLayout) rootView, ivIconId, tvAppnameId,
          tvDltimesId, tvInstallId);
    }
    // getResourceName yields the package:type/entry form, so the message carries the full resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
