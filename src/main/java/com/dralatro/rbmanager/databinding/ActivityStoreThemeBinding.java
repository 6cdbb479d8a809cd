/*
 * Binds the theme store screen's layout to typed fields: a collapsing app bar with a toolbar and
 * header image, a CoordinatorLayout, and a RecyclerView. Both inflate methods end in bind, which
 * searches the root for six required children in a fixed order. It throws a NullPointerException
 * naming the first one missing, so callers of a built binding can use every field without null
 * checks. The layout's top element is a ConstraintLayout, returned by getRoot.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dralatro.rbmanager.R;

public final class ActivityStoreThemeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields below, this is a descendant found by id under the root; the
   * CoordinatorLayout is a field of its own, not the root.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Only bind calls this, after every view has been found, so all arguments are non-null.
   */
  private ActivityStoreThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull Toolbar detailToolbar, @NonNull ImageView ivImage,
      @NonNull RecyclerView recyclerview, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.detailToolbar = detailToolbar;
    this.ivImage = ivImage;
    this.recyclerview = recyclerview;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the returned root carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller's attach flag is not passed through; inflation always leaves the root detached.
    View root = inflater.inflate(R.layout.activity_store_theme, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a null parent with attachToParent true fails on
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when more than one view is missing: the
    // first one absent from this list.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      // Each lookup uses the id exactly as the layout defines it; changing an id in the layout
      // means changing it here too.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityStoreThemeBinding((ConstraintLayout) rootView, appBar, coordinator,
          detailToolbar, ivImage, recyclerview, toolbarLayout);
    }
    // id keeps the id of the first child that was not found, and its resource name is placed in
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
