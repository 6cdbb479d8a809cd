/*
 * Inflates the book_section_item_expandable_lv1 layout and keeps typed references to its image
 * view and its section-name text view. Both inflate overloads end in bind. bind looks up each
 * required child by ID, then either builds the binding or throws an exception naming the first
 * child it could not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class BookSectionItemExpandableLv1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIv;

  @NonNull
  public final TextView tvSectionName;

  private BookSectionItemExpandableLv1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnIv, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.btnIv = btnIv;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSectionItemExpandableLv1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSectionItemExpandableLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the RelativeLayout it casts to. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.book_section_item_expandable_lv1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSectionItemExpandableLv1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_iv;
      ImageView btnIv = ViewBindings.findChildViewById(rootView, id);
      if (btnIv == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new BookSectionItemExpandableLv1Binding((RelativeLayout) rootView, btnIv,
          tvSectionName);
    }
    // If btn_iv is absent, the message ends with the full resource name in package:id/btn_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
