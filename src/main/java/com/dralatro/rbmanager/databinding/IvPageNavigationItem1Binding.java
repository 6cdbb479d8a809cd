/*
 * Binds the iv_page_navigation_item1 layout, a LinearLayout holding one TextView with id
 * page_item; inflate builds the tree and bind wraps that text view with the root.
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
 * A view binding class for layout R.layout.iv_page_navigation_item1.
 */
@SuppressWarnings("checkstyle:all")
public final class IvPageNavigationItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by bind under id page_item, and never null in a returned instance.
   */
  @NonNull
  public final TextView pageItem;

  private IvPageNavigationItem1Binding(@NonNull LinearLayout rootView,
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
  public static IvPageNavigationItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvPageNavigationItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only place the root joins parent;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.iv_page_navigation_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvPageNavigationItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only mean page_item was not found, and the exception names
      // it.
      id = R.id.page_item;
      TextView pageItem = ViewBindings.findChildViewById(rootView, id);
      if (pageItem == null) {
        break missingId;
      }

      return new IvPageNavigationItem1Binding((LinearLayout) rootView, pageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
