/*
 * Turns the activity_invoice_info layout into an object with typed fields. inflate builds the view
 * tree and hands it to bind, and callers who already have a tree can call bind directly. bind
 * looks up ten required views by id and passes them, together with the root cast to LinearLayout,
 * to the private constructor. The result is either a binding with every field set or an exception.
 * The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityInvoiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills each public field from the matching snake_case id, for example btnConfirm from
   * btn_confirm. Each field is non-null once construction ends.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView changInvoiceTypeTip;

  @NonNull
  public final LinearLayout changTypeItem;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText taxidEdit;

  @NonNull
  public final LinearLayout taxidLayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final EditText titleEdit;

  private ActivityInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnReturn, @NonNull TextView changInvoiceTypeTip,
      @NonNull LinearLayout changTypeItem, @NonNull ScrollView contentContainer,
      @NonNull EditText emailEdit, @NonNull EditText taxidEdit, @NonNull LinearLayout taxidLayout,
      @NonNull RelativeLayout titleContent, @NonNull EditText titleEdit) {
    // Only bind calls this constructor, and only after every lookup has returned a view. That is
    // what keeps the @NonNull annotations true.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.changInvoiceTypeTip = changInvoiceTypeTip;
    this.changTypeItem = changTypeItem;
    this.contentContainer = contentContainer;
    this.emailEdit = emailEdit;
    this.taxidEdit = taxidEdit;
    this.taxidLayout = taxidLayout;
    this.titleContent = titleContent;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind; it does not inflate the layout again.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root-level layout_ attributes yield no parent
    // layout params until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching is wanted, so the inflater returns the
    // layout's own root rather than the parent. The parent still supplies the type of layout
    // params built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_invoice_info, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the view is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceInfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id, which is then reported.
    int id;
    // Checks run in this fixed order. If both btn_confirm and title_edit are absent, only
    // btn_confirm is named, because the block is left at the first failure.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches below the root but skips the root itself, so the root's own id
      // never satisfies a lookup. The result is typed by this assignment, so a view of another
      // class under this id fails with a ClassCastException here.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.chang_invoice_type_tip;
      TextView changInvoiceTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (changInvoiceTypeTip == null) {
        break missingId;
      }

      id = R.id.chang_type_item;
      LinearLayout changTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (changTypeItem == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.taxid_edit;
      EditText taxidEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxidEdit == null) {
        break missingId;
      }

      id = R.id.taxid_layout;
      LinearLayout taxidLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxidLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // This cast is the first and only check of the root's type.
      return new ActivityInvoiceInfoBinding((LinearLayout) rootView, btnConfirm, btnReturn,
          changInvoiceTypeTip, changTypeItem, contentContainer, emailEdit, taxidEdit, taxidLayout,
          titleContent, titleEdit);
    }
    // Converts the numeric id into its full resource name, such as <package>:id/email_edit, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; a layout that lacks any required view
    // fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
