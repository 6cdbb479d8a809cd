/*
 * Gives typed access to multi_func_adapter_layout: a LinearLayout root holding an ImageView, three
 * TextViews and an inner LinearLayout. Either inflate overload inflates the layout and hands it to
 * bind, and bind also accepts a view inflated elsewhere. bind checks the five children in the
 * order the fields are declared and builds the binding only when all of them are present. So every
 * public field is non-null once an instance exists.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class MultiFuncAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView multiFuncCheckedIv;

  @NonNull
  public final TextView multiFuncDescTv;

  @NonNull
  public final TextView multiFuncDetail;

  /**
   * This is a nested LinearLayout found by its own ID, separate from the root LinearLayout that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout multiFuncItem;

  @NonNull
  public final TextView multiFuncNameTv;

  private MultiFuncAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView multiFuncCheckedIv, @NonNull TextView multiFuncDescTv,
      @NonNull TextView multiFuncDetail, @NonNull LinearLayout multiFuncItem,
      @NonNull TextView multiFuncNameTv) {
    this.rootView = rootView;
    this.multiFuncCheckedIv = multiFuncCheckedIv;
    this.multiFuncDescTv = multiFuncDescTv;
    this.multiFuncDetail = multiFuncDetail;
    this.multiFuncItem = multiFuncItem;
    this.multiFuncNameTv = multiFuncNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFuncAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFuncAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters. The following addView
    // attaches the view, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.multi_func_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFuncAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.multi_func_checked_iv;
      ImageView multiFuncCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (multiFuncCheckedIv == null) {
        break missingId;
      }

      id = R.id.multi_func_desc_tv;
      TextView multiFuncDescTv = ViewBindings.findChildViewById(rootView, id);
      if (multiFuncDescTv == null) {
        break missingId;
      }

      id = R.id.multi_func_detail;
      TextView multiFuncDetail = ViewBindings.findChildViewById(rootView, id);
      if (multiFuncDetail == null) {
        break missingId;
      }

      id = R.id.multi_func_item;
      LinearLayout multiFuncItem = ViewBindings.findChildViewById(rootView, id);
      if (multiFuncItem == null) {
        break missingId;
      }

      id = R.id.multi_func_name_tv;
      TextView multiFuncNameTv = ViewBindings.findChildViewById(rootView, id);
      if (multiFuncNameTv == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The cast still requires the root
      // element to be a LinearLayout.
      return new MultiFuncAdapterLayoutBinding((LinearLayout) rootView, multiFuncCheckedIv,
          multiFuncDescTv, multiFuncDetail, multiFuncItem, multiFuncNameTv);
    }
    // Example: with multi_func_checked_iv and multi_func_desc_tv present but multi_func_detail
    // absent, the break leaves id at R.id.multi_func_detail. Later IDs are never searched, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
