/*
 * Wraps the dn_item_book_unit_layout view tree: a LinearLayout root that must hold a TextView with
 * id tv_guoxue_content_id. Both inflate overloads end in bind, so the required-view check runs
 * however the binding is made.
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

public final class DnItemBookUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuoxueContentId;

  private DnItemBookUnitLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuoxueContentId) {
    this.rootView = rootView;
    this.tvGuoxueContentId = tvGuoxueContentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DnItemBookUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DnItemBookUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent so the parent supplies its layout params, but it
    // is not attached. It is added afterwards only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dn_item_book_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DnItemBookUnitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still set, so the exception below
    // names the missing resource.
    missingId: {
      id = R.id.tv_guoxue_content_id;
      TextView tvGuoxueContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvGuoxueContentId == null) {
        break missingId;
      }

      return new DnItemBookUnitLayoutBinding((LinearLayout) rootView, tvGuoxueContentId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
