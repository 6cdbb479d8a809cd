/*
 * Binds the list_item_answer_list_layout row, whose top view is a RelativeLayout, to typed fields
 * for an icon, two texts, a content container, a SwitchButton and a second view under
 * switch_button_copy. inflate turns the layout into views and passes them to bind. bind resolves
 * all six children by id in declared order and stops at the first missing one with a
 * NullPointerException that names it. Instances are created only by bind, so every field of a
 * returned object is non-null.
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
import com.suke.widget.SwitchButton;

public final class ListItemAnswerListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * This field is typed as plain View, so bind accepts any kind of view that carries the
   * switch_button_copy id.
   */
  @NonNull
  public final View switchButtonCopy;

  private ListItemAnswerListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView description,
      @NonNull LinearLayout infoContent, @NonNull TextView packageName,
      @NonNull SwitchButton switchButton, @NonNull View switchButtonCopy) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.description = description;
    this.infoContent = infoContent;
    this.packageName = packageName;
    this.switchButton = switchButton;
    this.switchButtonCopy = switchButtonCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnswerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnswerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_answer_list_layout, parent, false);
    if (attachToParent) {
      // The parent is marked nullable, but it must be non-null whenever attachToParent is true, or
      // this addView call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnswerListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button_copy;
      View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout. Any other type fails here with
      // a ClassCastException after all six lookups have succeeded.
      return new ListItemAnswerListLayoutBinding((RelativeLayout) rootView, appIcon, description,
          infoContent, packageName, switchButton, switchButtonCopy);
    }
    // At this point id still holds the id of the lookup that failed. For example, if description
    // is absent, the block exits with id set to R.id.description, and that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
