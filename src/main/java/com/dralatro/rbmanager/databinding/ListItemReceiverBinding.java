/*
 * Holds the views of the list_item_receiver layout, whose root is an EasySwipeMenuLayout from the
 * easyswipemenulibrary. inflate builds the view tree and passes its root to bind. bind resolves
 * the transfer button, the content and info containers, and four text and image views by id, and
 * throws naming the first one not found. The returned holder exposes the root twice, through
 * getRoot() and through the field root.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ListItemReceiverBinding implements ViewBinding {
@NonNull
private final EasySwipeMenuLayout rootView;

@NonNull
public final Button btnTransfer;

@NonNull
public final RelativeLayout content;

@NonNull
public final LinearLayout infoContent;

@NonNull
public final TextView model;

/**
 * Points at the same EasySwipeMenuLayout as rootView; it is not a child found by id.
 */
@NonNull
public final EasySwipeMenuLayout root;

@NonNull
public final TextView tvNoVip;

@NonNull
public final ImageView userIcon;

@NonNull
public final TextView userName;

private ListItemReceiverBinding(@NonNull EasySwipeMenuLayout rootView,
    @NonNull Button btnTransfer, @NonNull RelativeLayout content,
    @NonNull LinearLayout infoContent, @NonNull TextView model,
    @NonNull EasySwipeMenuLayout root, @NonNull TextView tvNoVip, @NonNull ImageView userIcon,
    @NonNull TextView userName) {
  this.rootView = rootView;
  this.btnTransfer = btnTransfer;
  this.content = content;
  this.infoContent = infoContent;
  this.model = model;
  this.root = root;
  this.tvNoVip = tvNoVip;
  this.userIcon = userIcon;
  this.userName = userName;
}

@Override
@NonNull
public EasySwipeMenuLayout getRoot() {
  return rootView;
}

@NonNull
public static ListItemReceiverBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated unattached, so parent only shapes its layout params. With
  // attachToParent true, a null parent makes addView throw.
  View root = inflater.inflate(R.layout.list_item_receiver, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemReceiverBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup first stores its id and then breaks out on null. The code after this block
  // therefore reports exactly the view that stopped the search, and no later lookups are tried.
  missingId: {
    id = R.id.btn_transfer;
    Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
    if (btnTransfer == null) {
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

    // This cast sits between lookups but leaves id untouched. A wrong root type therefore surfaces
    // as a ClassCastException, not as a missing-view message.
    EasySwipeMenuLayout root = (EasySwipeMenuLayout) rootView;

    id = R.id.tv_no_vip;
    TextView tvNoVip = ViewBindings.findChildViewById(rootView, id);
    if (tvNoVip == null) {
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

    return new ListItemReceiverBinding((EasySwipeMenuLayout) rootView, btnTransfer, content,
        infoContent, model, root, tvNoVip, userIcon, userName);
  }
  // Example: with btn_transfer present but content absent, id equals R.id.content here and the
  // message ends in that view's resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
