/*
 * Binds the remote_appins_header resource: an image button and two text views beneath a
 * linear-layout root. inflate builds the tree and defers to bind, which checks the three ids in
 * turn and constructs the binding only when all resolve. The first id that finds no child is
 * turned into its resource name and thrown inside a NullPointerException.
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

public final class RemoteAppinsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibMoreId;

  @NonNull
  public final TextView tvTitleId;

  @NonNull
  public final TextView tvUpdateAll;

  private RemoteAppinsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibMoreId, @NonNull TextView tvTitleId, @NonNull TextView tvUpdateAll) {
    this.rootView = rootView;
    this.ibMoreId = ibMoreId;
    this.tvTitleId = tvTitleId;
    this.tvUpdateAll = tvUpdateAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteAppinsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root comes back
    // detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteAppinsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_appins_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteAppinsHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // ib_more_id is checked first, so when the layout lacks both the button and tv_update_all, the
    // message names ib_more_id.
    missingId: {
      id = R.id.ib_more_id;
      ImageButton ibMoreId = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreId == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      id = R.id.tv_update_all;
      TextView tvUpdateAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAll == null) {
        break missingId;
      }

      // A ClassCastException from this cast can only fire after all three children were found,
      // since the cast runs last.
      return new RemoteAppinsHeaderBinding((LinearLayout) rootView, ibMoreId, tvTitleId,
          tvUpdateAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
