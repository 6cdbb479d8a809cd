/*
 * Binds the page_navigation_view layout to typed fields. inflate creates the view tree and hands
 * its root to bind, which looks up each required child by id and builds the binding only when all
 * of them are found. The root must be a LinearLayout, and that one view is both the root and
 * navigationLayout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.view.PageNavigationGroup;
import com.dralatro.rbmanager.modeule.homework.view.PageNavigationView;

public final class PageNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageNavigationView navigation;

  @NonNull
  public final PageNavigationGroup navigationGroup;

  /**
   * This is the same object as the root. bind takes it from the root view itself rather than from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout navigationLayout;

  private PageNavigationViewBinding(@NonNull LinearLayout rootView,
      @NonNull PageNavigationView navigation, @NonNull PageNavigationGroup navigationGroup,
      @NonNull LinearLayout navigationLayout) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.navigationGroup = navigationGroup;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params from the XML are not
   * applied until a caller adds the view somewhere.
   */
  @NonNull
  public static PageNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that fitting layout params are built. Attaching happens by hand
    // below, so bind always gets the inflated root and not the parent. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.page_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNavigationViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.navigation;
      PageNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationGroup;
      PageNavigationGroup navigationGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationGroup == null) {
        break missingId;
      }

      LinearLayout navigationLayout = (LinearLayout) rootView;

      return new PageNavigationViewBinding((LinearLayout) rootView, navigation, navigationGroup,
          navigationLayout);
    }
    // Turns the failing id into its full resource name. Ids are checked in order, so if navigation
    // and navigationGroup are both absent, only navigation is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
