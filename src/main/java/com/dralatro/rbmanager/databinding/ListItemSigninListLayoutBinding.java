/*
 * Binds list_item_signin_list_layout, a LinearLayout row, to its day label, a DrawHookView, a
 * DrawStaticHookView, two line views and a RelativeLayout. Either inflate overload builds the tree
 * from that layout and passes it to bind, which resolves the six children in field order. The
 * first absent id aborts binding with a NullPointerException carrying that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.DrawHookView;
import com.dralatro.rbmanager.ui.widget.DrawStaticHookView;

public final class ListItemSigninListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final DrawHookView hookview;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final DrawStaticHookView signedImg;

  @NonNull
  public final RelativeLayout unsignedImg;

  private ListItemSigninListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull DrawHookView hookview, @NonNull View line1, @NonNull View line2,
      @NonNull DrawStaticHookView signedImg, @NonNull RelativeLayout unsignedImg) {
    this.rootView = rootView;
    this.day = day;
    this.hookview = hookview;
    this.line1 = line1;
    this.line2 = line2;
    this.signedImg = signedImg;
    this.unsignedImg = unsignedImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSigninListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSigninListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the layout root comes back even when a
    // parent is given. The root is added by hand next, which needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.list_item_signin_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSigninListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // hookview and signed_img are found by the same generic lookup but assigned to different
      // custom types, so a view of another class under either id fails with ClassCastException on
      // assignment.
      id = R.id.hookview;
      DrawHookView hookview = ViewBindings.findChildViewById(rootView, id);
      if (hookview == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.signed_img;
      DrawStaticHookView signedImg = ViewBindings.findChildViewById(rootView, id);
      if (signedImg == null) {
        break missingId;
      }

      id = R.id.unsigned_img;
      RelativeLayout unsignedImg = ViewBindings.findChildViewById(rootView, id);
      if (unsignedImg == null) {
        break missingId;
      }

      return new ListItemSigninListLayoutBinding((LinearLayout) rootView, day, hookview, line1,
          line2, signedImg, unsignedImg);
    }
    // Only reached via break, so id is the first missing one. If line1 is absent, line2,
    // signed_img and unsigned_img are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
