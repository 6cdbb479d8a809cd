/*
 * Holds typed references to the two required views of the fragment_device layout, which has a
 * LinearLayout root. Callers either inflate the layout through an inflate overload, which ends in
 * bind, or call bind on an already inflated view. bind finds each child by id and throws if one is
 * absent, and the private constructor is reached only after every check passes, so a built
 * instance carries no null view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentDeviceBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recyclerview;

   @NonNull
   public final SwipeRefreshLayout swiperefreshlayout;

   private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
                                 @NonNull SwipeRefreshLayout swiperefreshlayout) {
      this.rootView = rootView;
      this.recyclerview = recyclerview;
      this.swiperefreshlayout = swiperefreshlayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params for the root. Attaching
      // is done by hand below, so a true attachToParent with a null parent fails with
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.fragment_device, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentDeviceBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so when a break leaves this block it still names the view
      // that was not found. Lookups run in order and the first missing one decides the message.
      missingId: {
         id = R.id.recyclerview;
         RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
         if (recyclerview == null) {
            break missingId;
         }

         id = R.id.swiperefreshlayout;
         SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
         if (swiperefreshlayout == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the layout's root is not a LinearLayout.
         return new FragmentDeviceBinding((LinearLayout) rootView, recyclerview, swiperefreshlayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
