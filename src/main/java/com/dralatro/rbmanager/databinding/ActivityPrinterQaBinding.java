/*
 * Binds the activity_printer_qa layout, a LinearLayout root holding one TextView under
 * R.id.tv_printer_qa, to a typed field. The tree is either built through inflate or an existing
 * one is bound directly.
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

public final class ActivityPrinterQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrinterQa;

  private ActivityPrinterQaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrinterQa) {
    this.rootView = rootView;
    this.tvPrinterQa = tvPrinterQa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printer_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterQaBinding bind(@NonNull View rootView) {
    // With only one lookup, the check throws inline instead of breaking out of a labeled block; id
    // is kept in a variable so the message can name it.
    int id = R.id.tv_printer_qa;
    TextView tvPrinterQa = ViewBindings.findChildViewById(rootView, id);
    if (tvPrinterQa == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with a non-null TextView, so tvPrinterQa is never null; the cast fails with
    // ClassCastException if the root is not a LinearLayout.
    return new ActivityPrinterQaBinding((LinearLayout) rootView, tvPrinterQa);
  }
}
