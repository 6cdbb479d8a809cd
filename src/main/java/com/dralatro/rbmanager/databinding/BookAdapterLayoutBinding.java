/*
 * Binds book_adapter_layout, a LinearLayout with a cover image and a name text view, so both can
 * be reached as fields without further lookups. inflate builds the tree and passes it to bind.
 * bind can also be used on an already inflated view, and fails with a NullPointerException if
 * either child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class BookAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  private BookAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. With attachToParent true the parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.book_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The cover is checked before the name, so when both are missing the error names book_cover.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // The fields are final, so the bound views stay fixed for the life of the binding.
      return new BookAdapterLayoutBinding((LinearLayout) rootView, bookCover, bookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
