/*
 * Gives typed access to the fragment_district layout root, a LinearLayout, with no child views
 * bound by id. Both inflate overloads build the tree and hand it to bind, which only checks that
 * the view is non-null and casts it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralatro.rbmanager.R;

import java.util.Objects;

public final class FragmentDistrictBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private FragmentDistrictBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDistrictBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDistrictBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_district, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentDistrictBinding bind(@NonNull View rootView) {
      // A null argument gives a NullPointerException with the message rootView. With no child ids
      // to check, this and the cast below are bind's only failures.
      Objects.requireNonNull(rootView, "rootView");

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentDistrictBinding((LinearLayout) rootView);
   }
}
