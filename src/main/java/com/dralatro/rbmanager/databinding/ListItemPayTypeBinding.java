/*
 * Binds the list_item_pay_type row, a RelativeLayout with two ImageViews and a TextView exposed as
 * payTypeIcon, selectIcon and text. inflate builds the row from the layout and passes it to bind;
 * bind also accepts a row inflated elsewhere. All three lookups must succeed before the private
 * constructor runs, otherwise bind throws naming the first ID missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView payTypeIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView text;

  private ListItemPayTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView payTypeIcon, @NonNull ImageView selectIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.payTypeIcon = payTypeIcon;
    this.selectIcon = selectIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; a true attachToParent then adds the row, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.list_item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPayTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups go pay_type_icon, select_icon, text; with select_icon and text both absent, the
    // exception names select_icon.
    missingId: {
      id = R.id.pay_type_icon;
      ImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout.
      return new ListItemPayTypeBinding((RelativeLayout) rootView, payTypeIcon, selectIcon, text);
    }
    // Runs only after a break, since the block otherwise returns; getResourceName renders the
    // numeric ID as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
