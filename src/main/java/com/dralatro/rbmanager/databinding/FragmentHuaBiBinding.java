/*
 * Holds typed references to the views of the fragment_hua_bi layout so callers avoid repeated
 * findViewById calls. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind looks up nine required descendants by ID and passes them, with the root cast
 * to LinearLayout, to the private constructor. If any ID is absent, bind throws instead of
 * returning a partial object, so every public field of a returned instance is non-null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentHuaBiBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibInspectBlue;

  @NonNull
  public final ImageView ibInspectHuabiDel;

  @NonNull
  public final ImageView ibInspectHuabiRoll;

  @NonNull
  public final ImageView ibInspectOrange;

  @NonNull
  public final ImageView ibInspectPurple;

  @NonNull
  public final ImageView ibInspectRed;

  @NonNull
  public final ImageView ibInspectYellow;

  /**
   * Typed as LinearLayout, not RadioGroup, so it offers only LinearLayout methods without a cast.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final SeekBar seekbarHuabiSize;

  /**
   * Private so instances come only from bind, after each view has been found.
   */
  private FragmentHuaBiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibInspectBlue,
      @NonNull ImageView ibInspectHuabiDel, @NonNull ImageView ibInspectHuabiRoll,
      @NonNull ImageView ibInspectOrange, @NonNull ImageView ibInspectPurple,
      @NonNull ImageView ibInspectRed, @NonNull ImageView ibInspectYellow,
      @NonNull LinearLayout radioGroup, @NonNull SeekBar seekbarHuabiSize) {
    this.rootView = rootView;
    this.ibInspectBlue = ibInspectBlue;
    this.ibInspectHuabiDel = ibInspectHuabiDel;
    this.ibInspectHuabiRoll = ibInspectHuabiRoll;
    this.ibInspectOrange = ibInspectOrange;
    this.ibInspectPurple = ibInspectPurple;
    this.ibInspectRed = ibInspectRed;
    this.ibInspectYellow = ibInspectYellow;
    this.radioGroup = radioGroup;
    this.seekbarHuabiSize = seekbarHuabiSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaBiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while leaving the attach step to the next lines. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_hua_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaBiBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed and the
    // error can name it.
    int id;
    // The labeled block gives all failed lookups one exit: any break jumps past the return
    // straight to the throw below.
    missingId: {
      id = R.id.ib_inspect_blue;
      // findChildViewById searches below rootView, and a null result means the layout has no such
      // view. The checks run in the listed order, so only the first missing ID is reported.
      ImageView ibInspectBlue = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectBlue == null) {
        break missingId;
      }

      id = R.id.ib_inspect_huabi_del;
      ImageView ibInspectHuabiDel = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectHuabiDel == null) {
        break missingId;
      }

      id = R.id.ib_inspect_huabi_roll;
      ImageView ibInspectHuabiRoll = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectHuabiRoll == null) {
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
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.seekbar_huabi_size;
      SeekBar seekbarHuabiSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHuabiSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentHuaBiBinding((LinearLayout) rootView, ibInspectBlue, ibInspectHuabiDel,
          ibInspectHuabiRoll, ibInspectOrange, ibInspectPurple, ibInspectRed, ibInspectYellow,
          radioGroup, seekbarHuabiSize);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
