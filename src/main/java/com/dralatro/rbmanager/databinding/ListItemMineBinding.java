/*
 * Binds the list_item_mine row, a LinearLayout whose nine named children become final public
 * fields: three ImageViews, three TextViews, one RelativeLayout and two typed only as View.
 * inflate creates the row from the layout resource and hands it to bind, which can also take a row
 * inflated elsewhere. bind resolves every child before calling the private constructor, so a
 * binding either holds all nine views or is never created.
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

import com.dralatro.rbmanager.R;

public final class ListItemMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Declared as plain View, so any widget class carrying the line ID satisfies the lookup; the
   * typed fields would instead fail on a class mismatch.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View spaceLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  private ListItemMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImg,
      @NonNull TextView btnBind, @NonNull RelativeLayout itemLayout, @NonNull View line,
      @NonNull ImageView rightIcon, @NonNull View spaceLayout, @NonNull TextView tipText,
      @NonNull TextView title, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.btnBind = btnBind;
    this.itemLayout = itemLayout;
    this.line = line;
    this.rightIcon = rightIcon;
    this.spaceLayout = spaceLayout;
    this.tipText = tipText;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's root layout params from the resource are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is done separately,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMineBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Nine lookups run in the order of the fields, and the first one returning null ends the
    // block; if badge_img and title_icon were both absent, only badge_img would be reported.
    missingId: {
      id = R.id.badge_img;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.space_layout;
      View spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the row's root is not a LinearLayout.
      return new ListItemMineBinding((LinearLayout) rootView, badgeImg, btnBind, itemLayout, line,
          rightIcon, spaceLayout, tipText, title, titleIcon);
    }
    // Runs only after a break, since the block otherwise returns; getResourceName turns the
    // numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
