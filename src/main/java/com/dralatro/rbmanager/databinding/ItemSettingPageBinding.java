/*
 * Binds the item_setting_page layout to typed fields for its LinearLayout root, a nested
 * LinearLayout, a RadioButton and a TextView. Callers inflate it or bind an existing view. bind
 * looks up the three children in order and constructs the binding only if all are found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ItemSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: this is a child LinearLayout found by ll_pagesel_id under the root,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout llPageselId;

  @NonNull
  public final RadioButton rbPageId;

  @NonNull
  public final TextView tvPageselId;

  private ItemSettingPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPageselId, @NonNull RadioButton rbPageId,
      @NonNull TextView tvPageselId) {
    this.rootView = rootView;
    this.llPageselId = llPageselId;
    this.rbPageId = rbPageId;
    this.tvPageselId = tvPageselId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other overload, so a layout edit that removes one of
    // these children surfaces here as the exception from bind.
    View root = inflater.inflate(R.layout.item_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pagesel_id;
      LinearLayout llPageselId = ViewBindings.findChildViewById(rootView, id);
      if (llPageselId == null) {
        break missingId;
      }

      id = R.id.rb_page_id;
      // The view under rb_page_id must be a RadioButton. A null result breaks out, while a view of
      // another type throws ClassCastException on assignment.
      RadioButton rbPageId = ViewBindings.findChildViewById(rootView, id);
      if (rbPageId == null) {
        break missingId;
      }

      id = R.id.tv_pagesel_id;
      TextView tvPageselId = ViewBindings.findChildViewById(rootView, id);
      if (tvPageselId == null) {
        break missingId;
      }

      return new ItemSettingPageBinding((LinearLayout) rootView, llPageselId, rbPageId,
          tvPageselId);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed. For example, it
    // is R.id.tv_pagesel_id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
