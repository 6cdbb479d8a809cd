/*
 * Binds the fragment_all_message layout, whose root is a pull-to-refresh container, to fourteen
 * child views. They form two parallel sets suffixed 0 and 1, each holding a card, title,
 * description, time, badge image and two side icons. Both inflate overloads reach bind, which
 * checks each id in alphabetical field order and constructs the binding only when all are present,
 * so callers can use the fields without null checks.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentAllMessageBinding implements ViewBinding {
  /**
   * Private root. The public swiperefreshlayout field refers to the same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each field suffixed 0 has a counterpart suffixed 1 of the same type. The suffix is the only
   * thing separating the two sets.
   */
  @NonNull
  public final ImageView badgeImg0;

  @NonNull
  public final ImageView badgeImg1;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView description0;

  @NonNull
  public final TextView description1;

  @NonNull
  public final ImageView leftIcon0;

  @NonNull
  public final ImageView leftIcon1;

  @NonNull
  public final ImageView rightIcon0;

  @NonNull
  public final ImageView rightIcon1;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView time0;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  private FragmentAllMessageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView badgeImg0, @NonNull ImageView badgeImg1, @NonNull CardView cardView0,
      @NonNull CardView cardView1, @NonNull TextView description0, @NonNull TextView description1,
      @NonNull ImageView leftIcon0, @NonNull ImageView leftIcon1, @NonNull ImageView rightIcon0,
      @NonNull ImageView rightIcon1, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView time0, @NonNull TextView time1, @NonNull TextView title0,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.badgeImg0 = badgeImg0;
    this.badgeImg1 = badgeImg1;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.description0 = description0;
    this.description1 = description1;
    this.leftIcon0 = leftIcon0;
    this.leftIcon1 = leftIcon1;
    this.rightIcon0 = rightIcon0;
    this.rightIcon1 = rightIcon1;
    this.swiperefreshlayout = swiperefreshlayout;
    this.time0 = time0;
    this.time1 = time1;
    this.title0 = title0;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent, which bind needs. parent, which must be non-null when attachToParent is true, is
    // joined through addView below.
    View root = inflater.inflate(R.layout.fragment_all_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves the missing view's id for the error.
    // For example, if both badge_img0 and time0 are absent, the break happens at badge_img0 and
    // only that name is reported.
    missingId: {
      id = R.id.badge_img0;
      ImageView badgeImg0 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg0 == null) {
        break missingId;
      }

      id = R.id.badge_img1;
      ImageView badgeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg1 == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.description0;
      TextView description0 = ViewBindings.findChildViewById(rootView, id);
      if (description0 == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.left_icon0;
      ImageView leftIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon0 == null) {
        break missingId;
      }

      id = R.id.left_icon1;
      ImageView leftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon1 == null) {
        break missingId;
      }

      id = R.id.right_icon0;
      ImageView rightIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon0 == null) {
        break missingId;
      }

      id = R.id.right_icon1;
      ImageView rightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon1 == null) {
        break missingId;
      }

      // The root itself is the refresh layout, and findChildViewById only looks below the root, so
      // this view is taken by cast rather than lookup. id is not updated because this step cannot
      // break. A root of another type throws ClassCastException here, before the remaining lookups
      // run.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.time0;
      TextView time0 = ViewBindings.findChildViewById(rootView, id);
      if (time0 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.title0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new FragmentAllMessageBinding((SwipeRefreshLayout) rootView, badgeImg0, badgeImg1,
          cardView0, cardView1, description0, description1, leftIcon0, leftIcon1, rightIcon0,
          rightIcon1, swiperefreshlayout, time0, time1, title0, title1);
    }
    // Runs only after a break. getResourceName yields a readable package:id/entry name, which is
    // thrown as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
