/*
 * Binds the item_daka_model layout: a LinearLayout root with the TextViews contentId and titleId,
 * found by the IDs content_id and title_id. bind builds the instance only when both exist and
 * otherwise throws a NullPointerException naming the missing one.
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

public final class ItemDakaModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentId;

  @NonNull
  public final TextView titleId;

  private ItemDakaModelBinding(@NonNull LinearLayout rootView, @NonNull TextView contentId,
      @NonNull TextView titleId) {
    this.rootView = rootView;
    this.contentId = contentId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDakaModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDakaModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. The addView
    // call afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_daka_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDakaModelBinding bind(@NonNull View rootView) {
    int id;
    // content_id is checked before title_id, so when both are absent the message names content_id.
    missingId: {
      id = R.id.content_id;
      TextView contentId = ViewBindings.findChildViewById(rootView, id);
      if (contentId == null) {
        break missingId;
      }

      id = R.id.title_id;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // A ClassCastException results if the layout's root element is not a LinearLayout.
      return new ItemDakaModelBinding((LinearLayout) rootView, contentId, titleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
