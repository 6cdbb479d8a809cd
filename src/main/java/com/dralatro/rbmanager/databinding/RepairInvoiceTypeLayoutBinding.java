/*
 * Wraps an inflated repair_invoice_type_layout, whose root is a LinearLayout, and gives typed
 * access to one RecyclerView and three TextViews inside it. Both inflate overloads end in bind,
 * and callers can also pass an already inflated view straight to bind. bind resolves every
 * required child before it builds the object, so an instance exists only when all four fields are
 * non-null; otherwise bind throws and no binding is returned.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairInvoiceTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInvoice;

  @NonNull
  public final RecyclerView invoiceRecyclerview;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private RepairInvoiceTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInvoice, @NonNull RecyclerView invoiceRecyclerview,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnInvoice = btnInvoice;
    this.invoiceRecyclerview = invoiceRecyclerview;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairInvoiceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairInvoiceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a non-null parent only supplies matching
    // LayoutParams for the root and the attach below happens exactly once.
    View root = inflater.inflate(R.layout.repair_invoice_type_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairInvoiceTypeLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.btn_invoice;
      // Returns null when no view below rootView has this id, which breaks out of the block; a
      // view with the id but of another type fails the assignment with a ClassCastException.
      TextView btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.invoice_recyclerview;
      RecyclerView invoiceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecyclerview == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RepairInvoiceTypeLayoutBinding((LinearLayout) rootView, btnInvoice,
          invoiceRecyclerview, text1, text2);
    }
    // Only a break reaches here, so id names the first missing view in lookup order: if text1 and
    // text2 were both absent, the message names text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
