/*
 * Binds the item_setting_starttm layout by inflating it and then locating the row container and
 * its text view by id, so callers use typed fields instead of repeated lookups. bind also accepts
 * a tree inflated elsewhere; either path throws if a view is missing.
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
 * A view binding class for layout R.layout.item_setting_starttm.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingStarttmBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; when inflate attached it, the parent holds this view too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStarttmId;

  @NonNull
  public final TextView tvStarttmId;

  private ItemSettingStarttmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStarttmId, @NonNull TextView tvStarttmId) {
    this.rootView = rootView;
    this.llStarttmId = llStarttmId;
    this.tvStarttmId = tvStarttmId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingStarttmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingStarttmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds parent-specific layout params without attaching; attaching
    // follows as a separate step, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_setting_starttm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingStarttmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ll_starttm_id is absent, the break happens here and the text view is never searched, so
      // the exception reports this id.
      id = R.id.ll_starttm_id;
      LinearLayout llStarttmId = ViewBindings.findChildViewById(rootView, id);
      if (llStarttmId == null) {
        break missingId;
      }

      id = R.id.tv_starttm_id;
      TextView tvStarttmId = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttmId == null) {
        break missingId;
      }

      return new ItemSettingStarttmBinding((LinearLayout) rootView, llStarttmId, tvStarttmId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
