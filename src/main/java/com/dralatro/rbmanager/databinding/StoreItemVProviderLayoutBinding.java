/*
 * Maps the store_item_v_provider_layout layout, a LinearLayout root holding an ImageButton, a
 * RecyclerView and a title TextView, onto final fields. Callers get an instance from inflate,
 * which inflates and optionally attaches before calling bind, or from bind on an existing root.
 * bind confirms all three children exist before construction.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class StoreItemVProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so a child with ib_more_id of another class makes the lookup's
   * assignment throw ClassCastException.
   */
  @NonNull
  public final ImageButton ibMoreId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitleId;

  private StoreItemVProviderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibMoreId, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.ibMoreId = ibMoreId;
    this.recyclerview = recyclerview;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemVProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemVProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the return value is
    // the inflated root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.store_item_v_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemVProviderLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    // On the first child not found, break leaves id set to that child's resource id, and control
    // jumps to the throw after the block.
    missingId: {
      id = R.id.ib_more_id;
      ImageButton ibMoreId = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreId == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // The root cast is done here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new StoreItemVProviderLayoutBinding((LinearLayout) rootView, ibMoreId, recyclerview,
          tvTitleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
