/*
 * Wraps screen_group_header_layout, a LinearLayout root holding one TextView, and exposes it as
 * headerDateTv. Both inflate overloads inflate the layout, optionally attach it to a non-null
 * parent, and call bind, which may also be given an already inflated view. bind either finds
 * header_date_tv and returns the binding or throws naming that id.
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

public final class ScreenGroupHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDateTv;

  private ScreenGroupHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerDateTv) {
    this.rootView = rootView;
    this.headerDateTv = headerDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGroupHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGroupHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent set only the root's LayoutParams, and the addView below
    // then attaches once.
    View root = inflater.inflate(R.layout.screen_group_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGroupHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.header_date_tv;
      // A null result means no view below rootView has header_date_tv and leads to the exception;
      // a view with that id that is not a TextView throws a ClassCastException instead.
      TextView headerDateTv = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ScreenGroupHeaderLayoutBinding((LinearLayout) rootView, headerDateTv);
    }
    // Only one lookup exists, so when this line is reached, id is always header_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
