/*
 * Gives typed access to the views of the list_item_contact_list row: three text fields, a default
 * text, edit and delete buttons and a nested content layout under a LinearLayout root. inflate
 * builds the row and passes its root to bind, which checks seven ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A built instance therefore never holds
 * a null view, and getRoot returns the row itself.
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

public final class ListItemContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  /**
   * A LinearLayout below the root, found by the content id, not the root itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView defautText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  private ListItemContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull LinearLayout content,
      @NonNull TextView defautText, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.address = address;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.content = content;
    this.defautText = defautText;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root, so bind binds the row and not the parent.
    View root = inflater.inflate(R.layout.list_item_contact_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break carries the missing id out of the block; e.g. a
    // row with no btn_edit passes address and btn_delete, then breaks with id equal to
    // R.id.btn_edit.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // content must resolve to a LinearLayout in this row; a view of another type under this id
      // throws ClassCastException at this assignment instead of reaching the missing-id message.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.defaut_text;
      TextView defautText = ViewBindings.findChildViewById(rootView, id);
      if (defautText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new ListItemContactListBinding((LinearLayout) rootView, address, btnDelete, btnEdit,
          content, defautText, userName, userPhone);
    }
    // Reached only through a break; the resource name makes the exception readable without looking
    // up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
