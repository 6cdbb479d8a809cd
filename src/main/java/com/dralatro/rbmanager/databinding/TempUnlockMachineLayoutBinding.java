/*
 * Wraps the temporary unlock layout and exposes a title TextView, a status icon and status text,
 * and two LinearLayouts. inflate inflates the layout, optionally attaches it, and hands the root
 * to bind. bind resolves four children by id in order, while llUnlockId is taken from the root
 * itself. A binding is returned only if every lookup succeeds; otherwise the first missing id is
 * reported in a NullPointerException.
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

/**
 * A view binding class for the layout file R.layout.temp_unlock_machine_layout.
 */
public final class TempUnlockMachineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceLockTitle;

  @NonNull
  public final LinearLayout llUnlockId;

  @NonNull
  public final ImageView tempStatusIcon;

  @NonNull
  public final TextView tempStatusTv;

  @NonNull
  public final LinearLayout tempUnlockLl;

  private TempUnlockMachineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceLockTitle, @NonNull LinearLayout llUnlockId,
      @NonNull ImageView tempStatusIcon, @NonNull TextView tempStatusTv,
      @NonNull LinearLayout tempUnlockLl) {
    this.rootView = rootView;
    this.deviceLockTitle = deviceLockTitle;
    this.llUnlockId = llUnlockId;
    this.tempStatusIcon = tempStatusIcon;
    this.tempStatusTv = tempStatusTv;
    this.tempUnlockLl = tempUnlockLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempUnlockMachineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempUnlockMachineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_unlock_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempUnlockMachineLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id tracks the current lookup. If temp_status_icon is missing, temp_status_tv and
    // temp_unlock_ll are skipped and temp_status_icon is named in the exception.
    missingId: {
      id = R.id.device_lock_title;
      TextView deviceLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceLockTitle == null) {
        break missingId;
      }

      // llUnlockId is not looked up by id: it is the root view itself, so it and getRoot() return
      // the same object. The cast requires the root to be a LinearLayout.
      LinearLayout llUnlockId = (LinearLayout) rootView;

      id = R.id.temp_status_icon;
      ImageView tempStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempStatusIcon == null) {
        break missingId;
      }

      id = R.id.temp_status_tv;
      TextView tempStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tempStatusTv == null) {
        break missingId;
      }

      id = R.id.temp_unlock_ll;
      // tempUnlockLl is a child found by id, so it is a different view from llUnlockId even though
      // both are LinearLayouts.
      LinearLayout tempUnlockLl = ViewBindings.findChildViewById(rootView, id);
      if (tempUnlockLl == null) {
        break missingId;
      }

      return new TempUnlockMachineLayoutBinding((LinearLayout) rootView, deviceLockTitle,
          llUnlockId, tempStatusIcon, tempStatusTv, tempUnlockLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
