/*
 * Plain view binding for an operation dialog layout. inflate builds the layout and hands its root
 * to bind, which looks up the dialog container, the message and the two operation text views by id
 * and wraps them together with the FrameLayout root. A missing view stops the lookup at the first
 * gap and throws an exception naming that view's resource.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbelor.hiprintsdk.R;

public final class ZOperationDialog2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llOperationDialog;

  @NonNull
  public final TextView tvOperationL;

  @NonNull
  public final TextView tvOperationMsg;

  @NonNull
  public final TextView tvOperationR;

  public ZOperationDialog2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llOperationDialog, @NonNull TextView tvOperationL,
      @NonNull TextView tvOperationMsg, @NonNull TextView tvOperationR) {
    this.rootView = rootView;
    this.llOperationDialog = llOperationDialog;
    this.tvOperationL = tvOperationL;
    this.tvOperationMsg = tvOperationMsg;
    this.tvOperationR = tvOperationR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZOperationDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZOperationDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false and adds the view afterwards, so the parent still
    // supplies layout parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.z_operation_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZOperationDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the labeled block leaves id
    // holding the first view that was not found.
    missingId: {
      id = R.id.llOperationDialog;
      LinearLayout llOperationDialog = ViewBindings.findChildViewById(rootView, id);
      if (llOperationDialog == null) {
        break missingId;
      }

      id = R.id.tvOperationL;
      TextView tvOperationL = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationL == null) {
        break missingId;
      }

      id = R.id.tvOperationMsg;
      TextView tvOperationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMsg == null) {
        break missingId;
      }

      id = R.id.tvOperationR;
      TextView tvOperationR = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationR == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ZOperationDialog2Binding((FrameLayout) rootView, llOperationDialog, tvOperationL,
          tvOperationMsg, tvOperationR);
    }
    // getResourceName turns the stored id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
