/*
 * Gives typed access to the dialog_tip layout's LinearLayout root and its two text views, tvTipMsg
 * and tvIKnow. inflate builds the tree and hands it to bind, which fetches both children by id and
 * either returns a complete instance or throws, naming the missing view.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbelor.hiprintsdk.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvIKnow;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipMsg, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.tvTipMsg = tvTipMsg;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, tvTipMsg first and then tvIKnow; a miss breaks out of the
    // block with id still set, and that id is what the exception reports.
    missingId: {
      id = com.dralatro.rbmanager.R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      id = com.dralatro.rbmanager.R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that type for the layout's root element.
      return new DialogTipBinding((LinearLayout) rootView, tvTipMsg, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
