/*
 * Binds book_item_h_provider_layout, a LinearLayout with an image button, a RecyclerView and a
 * title text view. inflate inflates the layout detached and delegates to bind, which finds the
 * children in that order and stores them in final public fields. If one is absent, bind throws a
 * NullPointerException naming the first id not found.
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

public final class BookItemHProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibMoreId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitleId;

  private BookItemHProviderLayoutBinding(@NonNull LinearLayout rootView,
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
  public static BookItemHProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The result gets no parent layout
    // params and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemHProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_item_h_provider_layout, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemHProviderLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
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

      // For example, if the layout lacks tv_title_id, the first two lookups succeed and id is left
      // as R.id.tv_title_id, which is the name reported.
      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new BookItemHProviderLayoutBinding((LinearLayout) rootView, ibMoreId, recyclerview,
          tvTitleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
