/*
 * Exposes the fifteen required child views of the activity_new_contact layout. These include three
 * EditText inputs, each paired with a TextView whose id ends in error, plus a district row, a
 * switch and title controls. inflate builds the tree and passes its root to bind, which resolves
 * the ids one by one. bind builds the holder only if every lookup succeeds and otherwise throws
 * with the name of the first missing id. All fields are final, so a holder keeps pointing at the
 * same views for its whole lifetime.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ActivityNewContactBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind fills it by casting the inflated root, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView addressError;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RelativeLayout btnDistrict;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout defaultContent;

  @NonNull
  public final TextView district;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Typed as SwitchButton from the com.suke.widget library. The layout must declare that widget,
   * or a subclass, under switch_button for the lookup to be assigned here.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameError;

  @NonNull
  public final EditText userphone;

  @NonNull
  public final TextView userphoneError;

  private ActivityNewContactBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull TextView addressError, @NonNull TextView btnConfirm,
      @NonNull RelativeLayout btnDistrict, @NonNull TextView btnReturn,
      @NonNull RelativeLayout defaultContent, @NonNull TextView district,
      @NonNull ImageView rightIcon, @NonNull SwitchButton switchButton,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull EditText username,
      @NonNull TextView usernameError, @NonNull EditText userphone,
      @NonNull TextView userphoneError) {
    this.rootView = rootView;
    this.address = address;
    this.addressError = addressError;
    this.btnConfirm = btnConfirm;
    this.btnDistrict = btnDistrict;
    this.btnReturn = btnReturn;
    this.defaultContent = defaultContent;
    this.district = district;
    this.rightIcon = rightIcon;
    this.switchButton = switchButton;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.username = username;
    this.usernameError = usernameError;
    this.userphone = userphone;
    this.userphoneError = userphoneError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching is
    // done separately below, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_new_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent is not allowed, because addView is invoked on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches only the descendants of rootView, child by child, and returns
      // the first match. The root itself is never matched, and a duplicated id resolves to the
      // copy under the earliest child.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_error;
      TextView addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_district;
      RelativeLayout btnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (btnDistrict == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.default_content;
      RelativeLayout defaultContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultContent == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The lookup's result is cast to the declared type on assignment. A view with this id but of
      // another class fails with ClassCastException rather than taking the missing-id path.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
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

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_error;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      id = R.id.userphone;
      EditText userphone = ViewBindings.findChildViewById(rootView, id);
      if (userphone == null) {
        break missingId;
      }

      id = R.id.userphone_error;
      TextView userphoneError = ViewBindings.findChildViewById(rootView, id);
      if (userphoneError == null) {
        break missingId;
      }

      // Reached once all fifteen lookups found a view. Many arguments share the TextView or
      // EditText type, so swapping two of them here would still compile but wire the wrong views
      // to fields.
      return new ActivityNewContactBinding((LinearLayout) rootView, address, addressError,
          btnConfirm, btnDistrict, btnReturn, defaultContent, district, rightIcon, switchButton,
          titleContent, topTitle, username, usernameError, userphone, userphoneError);
    }
    // The numeric id is turned into its resource name and reported in a NullPointerException, for
    // example a name ending in id/userphone_error when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
