/*
 * Binds the section list title layout: a LinearLayout root holding the select_all CheckBox and the
 * status_text TextView. Both inflate methods route through bind, which looks up the two children
 * by id in order. The binding is built only once both are found, so its public fields are non-null
 * after construction.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding for {@code R.layout.app_section_list_title_layout}.
 */
public final class AppSectionListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView statusText;

  private AppSectionListTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox selectAll, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSectionListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSectionListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false here. When attachToParent is true the root is added afterwards,
    // and then a non-null parent is needed.
    View root = inflater.inflate(R.layout.app_section_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSectionListTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // id is set before each lookup, so a break reports the view that failed. If select_all is
    // absent, status_text is not searched and the thrown message names select_all.
    missingId: {
      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AppSectionListTitleLayoutBinding((LinearLayout) rootView, selectAll, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
