/*
 * Holds typed references to the views of layout fragment_wen_zi under a LinearLayout root: five
 * ImageViews, a LinearLayout and a TextView. Each inflate overload creates the tree and hands its
 * root to bind. bind resolves the seven ids in order, returns a binding whose final fields hold
 * them, and otherwise throws naming the first absent id.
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

public final class FragmentWenZiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of five ImageView fields that differ only by id; each is a separate required lookup in
   * bind.
   */
  @NonNull
  public final ImageView ibInspectBlue;

  @NonNull
  public final ImageView ibInspectOrange;

  @NonNull
  public final ImageView ibInspectPurple;

  @NonNull
  public final ImageView ibInspectRed;

  @NonNull
  public final ImageView ibInspectYellow;

  /**
   * Typed as LinearLayout, not RadioGroup, so RadioGroup methods are not reachable through this
   * field without a cast.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextView tvWenziAdd;

  private FragmentWenZiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibInspectBlue,
      @NonNull ImageView ibInspectOrange, @NonNull ImageView ibInspectPurple,
      @NonNull ImageView ibInspectRed, @NonNull ImageView ibInspectYellow,
      @NonNull LinearLayout radioGroup, @NonNull TextView tvWenziAdd) {
    this.rootView = rootView;
    this.ibInspectBlue = ibInspectBlue;
    this.ibInspectOrange = ibInspectOrange;
    this.ibInspectPurple = ibInspectPurple;
    this.ibInspectRed = ibInspectRed;
    this.ibInspectYellow = ibInspectYellow;
    this.radioGroup = radioGroup;
    this.tvWenziAdd = tvWenziAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWenZiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWenZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only supplies layout
    // params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wen_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWenZiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup so a break leaves it naming the failed view; with the blue
    // and orange images present but ib_inspect_purple absent, the message names ib_inspect_purple.
    missingId: {
      id = R.id.ib_inspect_blue;
      ImageView ibInspectBlue = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectBlue == null) {
        break missingId;
      }

      id = R.id.ib_inspect_orange;
      ImageView ibInspectOrange = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectOrange == null) {
        break missingId;
      }

      id = R.id.ib_inspect_purple;
      ImageView ibInspectPurple = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectPurple == null) {
        break missingId;
      }

      id = R.id.ib_inspect_red;
      ImageView ibInspectRed = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectRed == null) {
        break missingId;
      }

      id = R.id.ib_inspect_yellow;
      ImageView ibInspectYellow = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectYellow == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The match is cast to LinearLayout at this assignment, so a view of another class under
      // radio_group throws ClassCastException instead of breaking out.
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_wenzi_add;
      TextView tvWenziAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvWenziAdd == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all seven lookups pass, so a wrong root type is
      // reported only when every child exists.
      return new FragmentWenZiBinding((LinearLayout) rootView, ibInspectBlue, ibInspectOrange,
          ibInspectPurple, ibInspectRed, ibInspectYellow, radioGroup, tvWenziAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
