/*
 * Binds the activity_printer_info layout, whose root must be a LinearLayout, to its one
 * RecyclerView found under R.id.rv_printer_info. inflate builds the tree and passes the root to
 * bind. bind returns an instance only when that view is found, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityPrinterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind throws before constructing the object if the lookup finds nothing.
   */
  @NonNull
  public final RecyclerView rvPrinterInfo;

  private ActivityPrinterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrinterInfo) {
    this.rootView = rootView;
    this.rvPrinterInfo = rvPrinterInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own LinearLayout for bind; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_printer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_printer_info;
      RecyclerView rvPrinterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterInfo == null) {
        break missingId;
      }

      return new ActivityPrinterInfoBinding((LinearLayout) rootView, rvPrinterInfo);
    }
    // getResourceName renders the ID as package:id/rv_printer_info for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
