/*
 * Binds the adapter_anti_provider_layout view tree to a holder with typed references to eight
 * children: four LinearLayouts, a SwitchButton from com.suke.widget, a plain View with id
 * sb_id_copy, and two TextViews. Inflation through either overload ends in bind, which resolves
 * the children by id in declaration order. A missing child stops the lookups and raises a
 * NullPointerException whose message carries that child's resource name, so a returned holder
 * never has a null field.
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
import com.suke.widget.SwitchButton;

public final class AdapterAntiProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout antiDetailLl;

  @NonNull
  public final LinearLayout antiSet;

  @NonNull
  public final SwitchButton sbId;

  /**
   * Declared as View, so bind accepts whatever widget carries this id.
   */
  @NonNull
  public final View sbIdCopy;

  @NonNull
  public final LinearLayout singleRest;

  @NonNull
  public final TextView singleRestTime;

  @NonNull
  public final LinearLayout singleUse;

  @NonNull
  public final TextView singleUseTime;

  private AdapterAntiProviderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout antiDetailLl, @NonNull LinearLayout antiSet,
      @NonNull SwitchButton sbId, @NonNull View sbIdCopy, @NonNull LinearLayout singleRest,
      @NonNull TextView singleRestTime, @NonNull LinearLayout singleUse,
      @NonNull TextView singleUseTime) {
    this.rootView = rootView;
    this.antiDetailLl = antiDetailLl;
    this.antiSet = antiSet;
    this.sbId = sbId;
    this.sbIdCopy = sbIdCopy;
    this.singleRest = singleRest;
    this.singleRestTime = singleRestTime;
    this.singleUse = singleUse;
    this.singleUseTime = singleUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAntiProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAntiProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind always receives the inflated root itself;
    // with attachToParent true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_anti_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAntiProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent; for example
    // a missing single_rest reports single_rest even if single_use_time is also absent.
    missingId: {
      id = R.id.anti_detail_ll;
      LinearLayout antiDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (antiDetailLl == null) {
        break missingId;
      }

      id = R.id.anti_set;
      LinearLayout antiSet = ViewBindings.findChildViewById(rootView, id);
      if (antiSet == null) {
        break missingId;
      }

      id = R.id.sb_id;
      // A view under sb_id of another type throws ClassCastException on this assignment instead of
      // reaching the null check.
      SwitchButton sbId = ViewBindings.findChildViewById(rootView, id);
      if (sbId == null) {
        break missingId;
      }

      id = R.id.sb_id_copy;
      View sbIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (sbIdCopy == null) {
        break missingId;
      }

      id = R.id.single_rest;
      LinearLayout singleRest = ViewBindings.findChildViewById(rootView, id);
      if (singleRest == null) {
        break missingId;
      }

      id = R.id.single_rest_time;
      TextView singleRestTime = ViewBindings.findChildViewById(rootView, id);
      if (singleRestTime == null) {
        break missingId;
      }

      id = R.id.single_use;
      LinearLayout singleUse = ViewBindings.findChildViewById(rootView, id);
      if (singleUse == null) {
        break missingId;
      }

      id = R.id.single_use_time;
      TextView singleUseTime = ViewBindings.findChildViewById(rootView, id);
      if (singleUseTime == null) {
        break missingId;
      }

      // rootView is cast here, so a root other than a LinearLayout throws ClassCastException only
      // after all eight lookups succeed.
      return new AdapterAntiProviderLayoutBinding((LinearLayout) rootView, antiDetailLl, antiSet,
          sbId, sbIdCopy, singleRest, singleRestTime, singleUse, singleUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
