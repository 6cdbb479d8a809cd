/*
 * Wraps a footer layout whose root is a LinearLayout holding one TextView, btnAddTimeSet. inflate
 * inflates the layout, optionally adds it to a parent, and calls bind. bind has only one child to
 * check, so it tests it directly without a labeled block and throws a NullPointerException naming
 * the id if it is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout file R.layout.time_setting_footer_view_layout.
 */
public final class TimeSettingFooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddTimeSet;

  private TimeSettingFooterViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddTimeSet) {
    this.rootView = rootView;
    this.btnAddTimeSet = btnAddTimeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSettingFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The footer is inflated without a parent, so a container that adds it later supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSettingFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.time_setting_footer_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSettingFooterViewLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.btn_add_time_set;
    TextView btnAddTimeSet = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup, the failing id is known without any tracking, so the exception is
    // thrown in place.
    if (btnAddTimeSet == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new TimeSettingFooterViewLayoutBinding((LinearLayout) rootView, btnAddTimeSet);
  }
}
