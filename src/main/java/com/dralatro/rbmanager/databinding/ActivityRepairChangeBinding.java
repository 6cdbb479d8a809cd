/*
 * Binds the activity_repair_change layout, a LinearLayout root holding two EditText fields and
 * several TextViews, to typed final fields. inflate produces the root and hands it to bind. bind
 * looks up each required child by ID and constructs the binding only when all eight are present.
 * Otherwise it throws, naming the first missing ID in lookup order.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityRepairChangeBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSaomiao;

  @NonNull
  public final TextView btnSubmit;

  /**
   * fastMail and fastMailNumber are the two editable inputs in this layout; every other bound
   * child is display-only or a container.
   */
  @NonNull
  public final EditText fastMail;

  @NonNull
  public final EditText fastMailNumber;

  @NonNull
  public final TextView snText;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityRepairChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnSaomiao, @NonNull TextView btnSubmit, @NonNull EditText fastMail,
      @NonNull EditText fastMailNumber, @NonNull TextView snText,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSaomiao = btnSaomiao;
    this.btnSubmit = btnSubmit;
    this.fastMail = fastMail;
    this.fastMailNumber = fastMailNumber;
    this.snText = snText;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a free-standing
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the layout itself; any attachment is done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_repair_change, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairChangeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies exactly which view
    // was missing.
    int id;
    missingId: {
      // Order matters only for error reporting. If btn_submit and sn_text were both absent, the
      // exception would name btn_submit, because it is checked first.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_saomiao;
      TextView btnSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (btnSaomiao == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fast_mail;
      EditText fastMail = ViewBindings.findChildViewById(rootView, id);
      if (fastMail == null) {
        break missingId;
      }

      id = R.id.fast_mail_number;
      EditText fastMailNumber = ViewBindings.findChildViewById(rootView, id);
      if (fastMailNumber == null) {
        break missingId;
      }

      id = R.id.sn_text;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; passing bind any other root type throws
      // ClassCastException here.
      return new ActivityRepairChangeBinding((LinearLayout) rootView, btnReturn, btnSaomiao,
          btnSubmit, fastMail, fastMailNumber, snText, titleContent, topTitle);
    }
    // Converts the failing ID into its package:type/entry resource name so the message identifies
    // the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
