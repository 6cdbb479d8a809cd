/*
 * Binds list_item_swith_bind, whose root is an EasySwipeMenuLayout, to typed fields for the row's
 * content container and info block. It also holds text views for detail, model, right and user
 * name, and icons for power, selection and the user. Either inflate overload builds the tree and
 * passes it to bind, which searches the nine children in field order and aborts at the first
 * missing id. The field root is the swipe layout itself, so it and rootView are one object.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dralatro.rbmanager.R;

public final class ListItemSwithBindBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView model;

  @NonNull
  public final ImageView powerIcon;

  @NonNull
  public final TextView right;

  /**
   * Same object as rootView, exposed publicly. bind obtains it by casting rather than by lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final EasySwipeMenuLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private ListItemSwithBindBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull TextView btnDetail, @NonNull RelativeLayout content,
      @NonNull LinearLayout infoContent, @NonNull TextView model, @NonNull ImageView powerIcon,
      @NonNull TextView right, @NonNull EasySwipeMenuLayout root, @NonNull ImageView selectIcon,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.content = content;
    this.infoContent = infoContent;
    this.model = model;
    this.powerIcon = powerIcon;
    this.right = right;
    this.root = root;
    this.selectIcon = selectIcon;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwithBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwithBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach stays false so the swipe layout root, not
    // parent, is bound. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_swith_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwithBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.power_icon;
      ImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerIcon == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // A root that is not an EasySwipeMenuLayout throws ClassCastException here, after the six
      // earlier children were already found.
      EasySwipeMenuLayout root = (EasySwipeMenuLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same instance already stored in root.
      return new ListItemSwithBindBinding((EasySwipeMenuLayout) rootView, btnDetail, content,
          infoContent, model, powerIcon, right, root, selectIcon, userIcon, userName);
    }
    // Reached only through a break, with id set to the first absent view. For example, a missing
    // power_icon yields its resource name, and right, select_icon, user_icon and user_name go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
