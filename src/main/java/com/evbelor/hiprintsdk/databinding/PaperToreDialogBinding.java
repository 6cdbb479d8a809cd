/*
 * Gives typed access to the paper_tore_dialog layout: a LinearLayout root with the text views
 * tvMsg, tvCancel and tvPaperTore. Instances are obtained through inflate, which passes the new
 * tree to bind, or by calling bind directly. bind checks all three ids and either returns an
 * instance with each field set or throws.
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

public final class PaperToreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPaperTore;

  private PaperToreDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg, @NonNull TextView tvCancel, @NonNull TextView tvPaperTore) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvCancel = tvCancel;
    this.tvPaperTore = tvPaperTore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperToreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperToreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards lets parent supply layout params either
    // way; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.paper_tore_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperToreDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so when a lookup misses and breaks out, the message
    // below carries that id's resource name. With tvMsg and tvCancel found but tvPaperTore absent,
    // it names tvPaperTore.
    missingId: {
      id = com.dralatro.rbmanager.R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = com.dralatro.rbmanager.R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dralatro.rbmanager.R.id.tvPaperTore;
      TextView tvPaperTore = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTore == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new PaperToreDialogBinding((LinearLayout) rootView, tvMsg, tvCancel, tvPaperTore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
