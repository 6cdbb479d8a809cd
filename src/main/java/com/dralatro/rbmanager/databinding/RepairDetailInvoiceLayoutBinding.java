/*
 * Binds the repair detail invoice layout: a LinearLayout root, three LinearLayout sections and
 * four TextViews. Both inflate overloads end in bind. bind looks up the seven children by id,
 * stops at the first one that is absent and reports it by resource name; otherwise it builds the
 * binding with all fields set. The three sections are held as separate fields so each container
 * can be reached on its own. Nothing in this class changes their visibility.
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

public final class RepairDetailInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * haveInvoiceLayout, noInvoiceLayout and taxidLayout are found by id just like the text views.
   * All three must be present for bind to succeed; a layout that lacks one of them cannot be bound
   * at all.
   */
  @NonNull
  public final LinearLayout haveInvoiceLayout;

  @NonNull
  public final TextView invoiceEmail;

  @NonNull
  public final TextView invoiceTaxid;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final LinearLayout noInvoiceLayout;

  @NonNull
  public final LinearLayout taxidLayout;

  private RepairDetailInvoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout haveInvoiceLayout, @NonNull TextView invoiceEmail,
      @NonNull TextView invoiceTaxid, @NonNull TextView invoiceTitle, @NonNull TextView invoiceType,
      @NonNull LinearLayout noInvoiceLayout, @NonNull LinearLayout taxidLayout) {
    this.rootView = rootView;
    this.haveInvoiceLayout = haveInvoiceLayout;
    this.invoiceEmail = invoiceEmail;
    this.invoiceTaxid = invoiceTaxid;
    this.invoiceTitle = invoiceTitle;
    this.invoiceType = invoiceType;
    this.noInvoiceLayout = noInvoiceLayout;
    this.taxidLayout = taxidLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_detail_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailInvoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order: have_invoice_layout, invoice_email, invoice_taxid,
    // invoice_title, invoice_type, no_invoice_layout, taxid_layout. Example: with only
    // taxid_layout absent, six lookups succeed and the exception names taxid_layout.
    missingId: {
      id = R.id.have_invoice_layout;
      LinearLayout haveInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (haveInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoice_email;
      TextView invoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEmail == null) {
        break missingId;
      }

      id = R.id.invoice_taxid;
      TextView invoiceTaxid = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxid == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.no_invoice_layout;
      LinearLayout noInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.taxid_layout;
      LinearLayout taxidLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxidLayout == null) {
        break missingId;
      }

      return new RepairDetailInvoiceLayoutBinding((LinearLayout) rootView, haveInvoiceLayout,
          invoiceEmail, invoiceTaxid, invoiceTitle, invoiceType, noInvoiceLayout, taxidLayout);
    }
    // This line is reached only after a break, so id holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
