/*
 * Binds book_info_popup_layout, a RelativeLayout holding a CardView and two separate RecyclerViews
 * exposed as recyclerview and recyclerview1. inflate creates the tree and passes it to bind, which
 * checks the three children in that order. bind builds the binding only when all are present;
 * otherwise it throws a NullPointerException with the name of the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class BookInfoPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Distinct from recyclerview: it is found under its own id, recyclerview1, so the two lists are
   * different views.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  private BookInfoPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only informs the root's layout params here; attachment happens
    // through addView below.
    View root = inflater.inflate(R.layout.book_info_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookInfoPopupLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The label and the later local String share the name missingId. Java keeps labels in a
      // separate namespace, so the two do not clash.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast requires the layout
      // root to be a RelativeLayout.
      return new BookInfoPopupLayoutBinding((RelativeLayout) rootView, cardView, recyclerview,
          recyclerview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
