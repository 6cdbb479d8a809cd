/*
 * Wraps the repair agreement layout so callers get its root and five child views as typed,
 * non-null fields. Callers either inflate the layout, optionally attaching it to a parent, or bind
 * a root that is already inflated. Both paths end in bind, which resolves each child by id and
 * only then runs the private constructor. A binding is therefore never built with a child missing:
 * bind throws instead.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairAgreementLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the supplied root to LinearLayout only after every child
   * lookup passes, so a root of another type with all children present fails with
   * ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final LinearLayout btnAgreement;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout btnStatement;

  @NonNull
  public final CheckBox statementCheckbox;

  private RepairAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull LinearLayout btnAgreement,
      @NonNull TextView btnConfirm, @NonNull LinearLayout btnStatement,
      @NonNull CheckBox statementCheckbox) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.btnAgreement = btnAgreement;
    this.btnConfirm = btnConfirm;
    this.btnStatement = btnStatement;
    this.statementCheckbox = statementCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout parameters for the root. Attaching
    // is always done in the next step, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.repair_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairAgreementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that view's id, so
    // reaching the code after the block means a lookup failed. Example: if btn_confirm is absent,
    // agreement_checkbox and btn_agreement resolve, id is left at R.id.btn_confirm, and the
    // exception names that resource.
    missingId: {
      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      LinearLayout btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_statement;
      LinearLayout btnStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnStatement == null) {
        break missingId;
      }

      id = R.id.statement_checkbox;
      CheckBox statementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (statementCheckbox == null) {
        break missingId;
      }

      return new RepairAgreementLayoutBinding((LinearLayout) rootView, agreementCheckbox,
          btnAgreement, btnConfirm, btnStatement, statementCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
