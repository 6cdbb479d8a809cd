/*
 * Exposes four views of daynight_guoxue_item_layout, a LinearLayout-rooted tree that includes a
 * nested RecyclerView, as typed fields. inflate turns the layout resource into a tree and hands it
 * to bind, which finds btn_expland, recyclerview, sel_item and tv_item_name in that order. Any
 * absent id stops the search at once and raises a NullPointerException carrying that id's resource
 * name. Otherwise the four views and the root are stored in a new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class DaynightGuoxueItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpland;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView selItem;

  @NonNull
  public final TextView tvItemName;

  /**
   * All five references are stored as given; bind, the only caller, ensures none is null.
   */
  private DaynightGuoxueItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnExpland, @NonNull RecyclerView recyclerview, @NonNull ImageView selItem,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.btnExpland = btnExpland;
    this.recyclerview = recyclerview;
    this.selItem = selItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaynightGuoxueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaynightGuoxueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because that would make it return the parent; this
    // way bind always receives the layout's own root, and attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.daynight_guoxue_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaynightGuoxueItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_expland;
      ImageView btnExpland = ViewBindings.findChildViewById(rootView, id);
      if (btnExpland == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // If recyclerview was found but sel_item is missing, the break leaves id at R.id.sel_item
      // and only that id is reported.
      id = R.id.sel_item;
      ImageView selItem = ViewBindings.findChildViewById(rootView, id);
      if (selItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Requires the tree's root to be a LinearLayout.
      return new DaynightGuoxueItemLayoutBinding((LinearLayout) rootView, btnExpland, recyclerview,
          selItem, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
