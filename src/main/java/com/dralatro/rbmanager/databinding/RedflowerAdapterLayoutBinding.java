/*
 * Binds the redflower_adapter_layout resource: two image views, an editable number field and a
 * name label under a linear-layout root. The inflate overloads produce the view tree and pass its
 * root to bind, which resolves the four children by id in order and builds the binding only if
 * none is null. A missing child stops the search and ends in a NullPointerException naming that
 * child's resource id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RedflowerAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flowerEditDown;

  @NonNull
  public final ImageView flowerEditUp;

  /**
   * Declared as EditText, so the layout's view with id flower_num_et must be an EditText or a
   * subclass; bind casts to that type on lookup.
   */
  @NonNull
  public final EditText flowerNumEt;

  @NonNull
  public final TextView tvFlowerName;

  /**
   * flowerEditDown and flowerEditUp share the ImageView type, so their order here must match the
   * arguments in bind, or the two fields would silently hold each other's view.
   */
  private RedflowerAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flowerEditDown, @NonNull ImageView flowerEditUp,
      @NonNull EditText flowerNumEt, @NonNull TextView tvFlowerName) {
    this.rootView = rootView;
    this.flowerEditDown = flowerEditDown;
    this.flowerEditUp = flowerEditUp;
    this.flowerNumEt = flowerNumEt;
    this.tvFlowerName = tvFlowerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedflowerAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedflowerAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToRoot is false, so the addView
    // below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.redflower_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedflowerAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flower_edit_down;
      ImageView flowerEditDown = ViewBindings.findChildViewById(rootView, id);
      if (flowerEditDown == null) {
        break missingId;
      }

      id = R.id.flower_edit_up;
      ImageView flowerEditUp = ViewBindings.findChildViewById(rootView, id);
      if (flowerEditUp == null) {
        break missingId;
      }

      id = R.id.flower_num_et;
      EditText flowerNumEt = ViewBindings.findChildViewById(rootView, id);
      if (flowerNumEt == null) {
        break missingId;
      }

      id = R.id.tv_flower_name;
      TextView tvFlowerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerName == null) {
        break missingId;
      }

      return new RedflowerAdapterLayoutBinding((LinearLayout) rootView, flowerEditDown,
          flowerEditUp, flowerNumEt, tvFlowerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
