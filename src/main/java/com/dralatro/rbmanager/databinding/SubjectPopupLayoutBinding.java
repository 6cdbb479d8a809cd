/*
 * Binds the subject_popup_layout layout, rooted at a RelativeLayout, to its CardView and
 * RecyclerView. inflate creates the view tree and passes it to bind. bind returns a binding only
 * when both children are found under the root, and otherwise throws for the first one it could not
 * find.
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

public final class SubjectPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerview;

  private SubjectPopupLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters from parent
    // without being added to it. The explicit addView below attaches it only on request, and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.subject_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, cardView before recyclerview, and id keeps the last one
    // tried. After a break, id is the id that came back null.
    missingId: {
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

      return new SubjectPopupLayoutBinding((RelativeLayout) rootView, cardView, recyclerview);
    }
    // getResourceName returns the id in package:type/entry form, so a missing recyclerview yields
    // a message ending in id/recyclerview. The failure surfaces as a NullPointerException, which
    // is the type a caller has to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
