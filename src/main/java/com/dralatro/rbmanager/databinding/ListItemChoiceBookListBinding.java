/*
 * Gives typed access to the three required views of the list_item_choice_book_list row, whose root
 * is a LinearLayout. inflate builds the row and delegates to bind; bind finds the cover image,
 * name text and card by id in that order and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemChoiceBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  /**
   * Its id is R.id.cardView, written in camel case, unlike the other ids in this layout.
   */
  @NonNull
  public final CardView cardView;

  private ListItemChoiceBookListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChoiceBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChoiceBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself instead of the parent, so bind receives the
    // right root.
    View root = inflater.inflate(R.layout.list_item_choice_book_list, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChoiceBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being tried, so a break carries the missing id to the message; e.g. a layout
    // without book_name stops at the second lookup and reports R.id.book_name.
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all three
      // lookups have passed.
      return new ListItemChoiceBookListBinding((LinearLayout) rootView, bookCover, bookName,
          cardView);
    }
    // Only a break reaches this line; getResourceName gives the readable resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
