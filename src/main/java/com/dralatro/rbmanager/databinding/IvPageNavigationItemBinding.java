/*
 * Binds the iv_page_navigation_item layout to its root LinearLayout and a single TextView; the
 * structure matches the item1 binding, and only the inflated layout resource differs.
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

/**
 * A view binding class for layout R.layout.iv_page_navigation_item.
 */
@SuppressWarnings("checkstyle:all")
public final class IvPageNavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageItem;

  /**
   * Private, so bind is the only way in, and it calls this only with a found text view.
   */
  private IvPageNavigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pageItem) {
    this.rootView = rootView;
    this.pageItem = pageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvPageNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvPageNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build matching layout params; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.iv_page_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvPageNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // page_item is shared with the item1 layout, but the lookup is scoped to rootView, so each
      // binding finds its own view.
      id = R.id.page_item;
      TextView pageItem = ViewBindings.findChildViewById(rootView, id);
      if (pageItem == null) {
        break missingId;
      }

      return new IvPageNavigationItemBinding((LinearLayout) rootView, pageItem);
    }
    // Only page_item can be reported, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
