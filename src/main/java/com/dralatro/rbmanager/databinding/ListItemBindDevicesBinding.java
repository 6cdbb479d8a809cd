/*
 * Binds the bound-devices list item, whose LinearLayout root doubles as the content field, plus
 * nine descendants: an inner info layout, text for model, period, repair state and serial number,
 * a serial-number row, a selection icon and a user icon and name. inflate produces the tree and
 * calls bind, which takes content directly from the root, then resolves the rest in order and
 * throws for the first one absent. So getRoot() and content return the same object, and a change
 * made through one shows through the other.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemBindDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is taken from the root rather than looked up, because a child
   * lookup never matches the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView periodInfo;

  @NonNull
  public final TextView repairing;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView sn;

  @NonNull
  public final LinearLayout snLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private ListItemBindDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout infoContent, @NonNull TextView model,
      @NonNull TextView periodInfo, @NonNull TextView repairing, @NonNull ImageView selectIcon,
      @NonNull TextView sn, @NonNull LinearLayout snLayout, @NonNull ImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.infoContent = infoContent;
    this.model = model;
    this.periodInfo = periodInfo;
    this.repairing = repairing;
    this.selectIcon = selectIcon;
    this.sn = sn;
    this.snLayout = snLayout;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBindDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned and handed to bind; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_bind_devices, parent, false);
    // attachToParent true needs a non-null parent, or addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBindDevicesBinding bind(@NonNull View rootView) {
    // The root view itself is the "content" layout.
    LinearLayout content = (LinearLayout) rootView;

    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The content cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when children are also missing.
    missingId: {
      // The lookup searches below rootView only, so an ID on the root itself would be reported as
      // missing.
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, R.id.info_content);
      if (infoContent == null) {
        id = R.id.info_content;
        break missingId;
      }

      TextView model = ViewBindings.findChildViewById(rootView, R.id.model);
      if (model == null) {
        id = R.id.model;
        break missingId;
      }

      TextView periodInfo = ViewBindings.findChildViewById(rootView, R.id.period_info);
      if (periodInfo == null) {
        id = R.id.period_info;
        break missingId;
      }

      TextView repairing = ViewBindings.findChildViewById(rootView, R.id.repairing);
      if (repairing == null) {
        id = R.id.repairing;
        break missingId;
      }

      ImageView selectIcon = ViewBindings.findChildViewById(rootView, R.id.select_icon);
      if (selectIcon == null) {
        id = R.id.select_icon;
        break missingId;
      }

      // The lookup reaches any depth below the root, so sn is found whether or not it sits inside
      // sn_layout.
      TextView sn = ViewBindings.findChildViewById(rootView, R.id.sn);
      if (sn == null) {
        id = R.id.sn;
        break missingId;
      }

      LinearLayout snLayout = ViewBindings.findChildViewById(rootView, R.id.sn_layout);
      if (snLayout == null) {
        id = R.id.sn_layout;
        break missingId;
      }

      ImageView userIcon = ViewBindings.findChildViewById(rootView, R.id.user_icon);
      if (userIcon == null) {
        id = R.id.user_icon;
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }

      // rootView is cast again and passed next to content, so both constructor parameters receive
      // the same object.
      return new ListItemBindDevicesBinding((LinearLayout) rootView, content, infoContent, model,
          periodInfo, repairing, selectIcon, sn, snLayout, userIcon, userName);
    }
    // Only reached via a break, so id names the first absent view; if both model and user_name
    // were missing, only model is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
