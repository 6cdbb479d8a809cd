/*
 * Wraps one command record item view tree: inflate() builds R.layout.command_record_item_layout,
 * and bind() finds seven child views by id and keeps them in final fields. Callers can then reach
 * those views without further lookups. Both inflate overloads end in bind(), so a tree built
 * either way is checked the same way. bind() throws a NullPointerException naming the first id it
 * cannot find, in the order the lookups run. It also needs the root to be a RelativeLayout.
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

public final class CommandRecordItemLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind(). getRoot() returns it, and every child lookup searched under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commandText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final View icon;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final View vLine;

  private CommandRecordItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commandText, @NonNull TextView dateText, @NonNull TextView description,
      @NonNull LinearLayout descriptionLayout, @NonNull View icon,
      @NonNull RelativeLayout rightLayout, @NonNull View vLine) {
    this.rootView = rootView;
    this.commandText = commandText;
    this.dateText = dateText;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.icon = icon;
    this.rightLayout = rightLayout;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The view is added just below only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.command_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its null check, so a break leaves id holding the lookup that
    // failed. For example, if date_text is absent, the block breaks after the second lookup with
    // id equal to R.id.date_text.
    missingId: {
      id = R.id.command_text;
      TextView commandText = ViewBindings.findChildViewById(rootView, id);
      if (commandText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CommandRecordItemLayoutBinding((RelativeLayout) rootView, commandText, dateText,
          description, descriptionLayout, icon, rightLayout, vLine);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
