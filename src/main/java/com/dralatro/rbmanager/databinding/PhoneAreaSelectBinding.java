/*
 * Binds the phone_area_select layout, a RelativeLayout holding an ImageView, a TextView and a
 * LinearLayout, to three final fields. Inflation always goes through bind. bind looks the three
 * views up in order and fails with an exception naming the first missing ID.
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

/**
 * A view binding class for the layout {@code res/layout/phone_area_select.xml}.
 */
public final class PhoneAreaSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view for the ID {@code area_arrow}.
   */
  @NonNull
  public final ImageView areaArrow;

  /**
   * The view for the ID {@code area_name_id}.
   */
  @NonNull
  public final TextView areaNameId;

  /**
   * The view for the ID {@code icon_content}.
   */
  @NonNull
  public final LinearLayout iconContent;

  private PhoneAreaSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView areaArrow,
      @NonNull TextView areaNameId, @NonNull LinearLayout iconContent) {
    this.rootView = rootView;
    this.areaArrow = areaArrow;
    this.areaNameId = areaNameId;
    this.iconContent = iconContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params derived from a parent.
   */
  @NonNull
  public static PhoneAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching returns the layout's own root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.phone_area_select, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAreaSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // If area_name_id is absent, area_arrow has already been found, id is R.id.area_name_id when
    // control breaks out, and the message names it.
    missingId: {
      id = R.id.area_arrow;
      ImageView areaArrow = ViewBindings.findChildViewById(rootView, id);
      if (areaArrow == null) {
        break missingId;
      }

      id = R.id.area_name_id;
      TextView areaNameId = ViewBindings.findChildViewById(rootView, id);
      if (areaNameId == null) {
        break missingId;
      }

      id = R.id.icon_content;
      LinearLayout iconContent = ViewBindings.findChildViewById(rootView, id);
      if (iconContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new PhoneAreaSelectBinding((RelativeLayout) rootView, areaArrow, areaNameId,
          iconContent);
    }
    // The resource name, not the integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
