/*
 * Binds the article-type list item, a LinearLayout root with one TextView for the type label. The
 * inflate overloads build the tree and delegate to bind, which resolves the text view once and
 * throws, naming the ID, if it is absent.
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

public final class ListItemArticalTypesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  private ListItemArticalTypesListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArticalTypesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArticalTypesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned and handed to bind; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_artical_types_list, parent, false);
    // attachToParent true requires a non-null parent, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArticalTypesListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Searches only below rootView, so an ID set on the root itself would be reported as
      // missing.
      TextView typeText = ViewBindings.findChildViewById(rootView, R.id.type_text);
      if (typeText == null) {
        id = R.id.type_text;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemArticalTypesListBinding((LinearLayout) rootView, typeText);
    }
    // The message uses the full resource name, in package:id/name form ending in id/type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
