/*
 * Holds the views of the list_item_repair_log layout: a LinearLayout root plus thirteen children.
 * The children are six btn text views, three nested LinearLayouts, and title, date and two price
 * text views. Views come either from inflate, which inflates the layout and delegates to bind, or
 * from bind called on an existing root. bind resolves the thirteen children strictly in field
 * order and stops at the first missing one, so a holder exists only when the layout has all of
 * them.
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

public final class ListItemRepairLogBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView btnBaogao;

@NonNull
public final TextView btnExpRoute;

@NonNull
public final TextView btnGiveupFix;

@NonNull
public final TextView btnGoRoute;

@NonNull
public final TextView btnPrice;

@NonNull
public final TextView btnReceived;

@NonNull
public final LinearLayout expRouteLayout;

@NonNull
public final LinearLayout goRouteLayout;

@NonNull
public final TextView logTitle;

/**
 * priceLayout, goRouteLayout and expRouteLayout are containers found by id, distinct from the
 * root. Each must exist, or bind throws.
 */
@NonNull
public final LinearLayout priceLayout;

@NonNull
public final TextView priceOne;

@NonNull
public final TextView priceTwo;

@NonNull
public final TextView repairDate;

/**
 * Takes the views in the same order that bind looks them up. It is private, so every instance has
 * passed bind's null checks.
 */
private ListItemRepairLogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBaogao,
    @NonNull TextView btnExpRoute, @NonNull TextView btnGiveupFix, @NonNull TextView btnGoRoute,
    @NonNull TextView btnPrice, @NonNull TextView btnReceived,
    @NonNull LinearLayout expRouteLayout, @NonNull LinearLayout goRouteLayout,
    @NonNull TextView logTitle, @NonNull LinearLayout priceLayout, @NonNull TextView priceOne,
    @NonNull TextView priceTwo, @NonNull TextView repairDate) {
  this.rootView = rootView;
  this.btnBaogao = btnBaogao;
  this.btnExpRoute = btnExpRoute;
  this.btnGiveupFix = btnGiveupFix;
  this.btnGoRoute = btnGoRoute;
  this.btnPrice = btnPrice;
  this.btnReceived = btnReceived;
  this.expRouteLayout = expRouteLayout;
  this.goRouteLayout = goRouteLayout;
  this.logTitle = logTitle;
  this.priceLayout = priceLayout;
  this.priceOne = priceOne;
  this.priceTwo = priceTwo;
  this.repairDate = repairDate;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ListItemRepairLogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemRepairLogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is applied by hand after inflation, not by the inflater, so parent only
  // supplies layout params. When attachToParent is true, parent must be non-null.
  View root = inflater.inflate(R.layout.list_item_repair_log, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemRepairLogBinding bind(@NonNull View rootView) {
  int id;
  // Every lookup writes id before searching, so breaking out leaves id on the failing view. The
  // checks run from btn_baogao to repair_date.
  missingId: {
    id = R.id.btn_baogao;
    TextView btnBaogao = ViewBindings.findChildViewById(rootView, id);
    if (btnBaogao == null) {
      break missingId;
    }

    id = R.id.btn_exp_route;
    TextView btnExpRoute = ViewBindings.findChildViewById(rootView, id);
    if (btnExpRoute == null) {
      break missingId;
    }

    id = R.id.btn_giveup_fix;
    TextView btnGiveupFix = ViewBindings.findChildViewById(rootView, id);
    if (btnGiveupFix == null) {
      break missingId;
    }

    id = R.id.btn_go_route;
    TextView btnGoRoute = ViewBindings.findChildViewById(rootView, id);
    if (btnGoRoute == null) {
      break missingId;
    }

    id = R.id.btn_price;
    TextView btnPrice = ViewBindings.findChildViewById(rootView, id);
    if (btnPrice == null) {
      break missingId;
    }

    id = R.id.btn_received;
    TextView btnReceived = ViewBindings.findChildViewById(rootView, id);
    if (btnReceived == null) {
      break missingId;
    }

    id = R.id.exp_route_layout;
    LinearLayout expRouteLayout = ViewBindings.findChildViewById(rootView, id);
    if (expRouteLayout == null) {
      break missingId;
    }

    id = R.id.go_route_layout;
    LinearLayout goRouteLayout = ViewBindings.findChildViewById(rootView, id);
    if (goRouteLayout == null) {
      break missingId;
    }

    id = R.id.log_title;
    TextView logTitle = ViewBindings.findChildViewById(rootView, id);
    if (logTitle == null) {
      break missingId;
    }

    id = R.id.price_layout;
    LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
    if (priceLayout == null) {
      break missingId;
    }

    id = R.id.price_one;
    TextView priceOne = ViewBindings.findChildViewById(rootView, id);
    if (priceOne == null) {
      break missingId;
    }

    id = R.id.price_two;
    TextView priceTwo = ViewBindings.findChildViewById(rootView, id);
    if (priceTwo == null) {
      break missingId;
    }

    id = R.id.repair_date;
    TextView repairDate = ViewBindings.findChildViewById(rootView, id);
    if (repairDate == null) {
      break missingId;
    }

    // Reached only after all thirteen lookups returned a view. The root cast throws
    // ClassCastException if the layout root is not a LinearLayout.
    return new ListItemRepairLogBinding((LinearLayout) rootView, btnBaogao, btnExpRoute,
        btnGiveupFix, btnGoRoute, btnPrice, btnReceived, expRouteLayout, goRouteLayout, logTitle,
        priceLayout, priceOne, priceTwo, repairDate);
  }
  // Example: if only price_two is absent, the first eleven lookups succeed and id ends as
  // R.id.price_two. repair_date is then never searched.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
