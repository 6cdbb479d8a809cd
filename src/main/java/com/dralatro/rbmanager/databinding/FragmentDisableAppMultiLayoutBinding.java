/*
 * Binds fragment_disable_app_multi_layout, a SwipeRefreshLayout root that carries a RecyclerView,
 * the loading, empty, fail and content containers, and the switchHideApp and switchPswApp toggles
 * with two plain companion views. Construction runs from inflate to bind to the private
 * constructor. bind performs fourteen ordered id lookups, takes the swiperefreshlayout field from
 * the root itself, and throws a NullPointerException naming the first id not found. Once built,
 * every field is a final, non-null reference into that one view tree.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class FragmentDisableAppMultiLayoutBinding implements ViewBinding {
   @NonNull
   private final SwipeRefreshLayout rootView;

   @NonNull
   public final LinearLayout allowPwdLayout;

   @NonNull
   public final RelativeLayout contentContainer;

   @NonNull
   public final RelativeLayout emptyContainer;

   @NonNull
   public final RelativeLayout failContainer;

   /**
    * Unlike FragmentDisableAppBinding, this layout has no bottom or cancel layout; hideLayout and
    * allowPwdLayout are the rows bind requires instead.
    */
   @NonNull
   public final LinearLayout hideLayout;

   @NonNull
   public final View line;

   @NonNull
   public final View line1;

   @NonNull
   public final RelativeLayout loadingContainer;

   @NonNull
   public final RecyclerView recyclerview;

   @NonNull
   public final SwipeRefreshLayout swiperefreshlayout;

   /**
    * switchButton1Copy and switchButtonCopy are typed as plain View. Their ids,
    * switch_button1_copy and switch_button_copy, are distinct, so both must exist.
    */
   @NonNull
   public final View switchButton1Copy;

   @NonNull
   public final View switchButtonCopy;

   @NonNull
   public final SwitchButton switchHideApp;

   @NonNull
   public final SwitchButton switchPswApp;

   @NonNull
   public final LinearLayout topLayout;

   /**
    * Reached only from bind, after all fourteen lookups return non-null.
    */
   private FragmentDisableAppMultiLayoutBinding(@NonNull SwipeRefreshLayout rootView,
                                                @NonNull LinearLayout allowPwdLayout, @NonNull RelativeLayout contentContainer,
                                                @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
                                                @NonNull LinearLayout hideLayout, @NonNull View line, @NonNull View line1,
                                                @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
                                                @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull View switchButton1Copy,
                                                @NonNull View switchButtonCopy, @NonNull SwitchButton switchHideApp,
                                                @NonNull SwitchButton switchPswApp, @NonNull LinearLayout topLayout) {
      this.rootView = rootView;
      this.allowPwdLayout = allowPwdLayout;
      this.contentContainer = contentContainer;
      this.emptyContainer = emptyContainer;
      this.failContainer = failContainer;
      this.hideLayout = hideLayout;
      this.line = line;
      this.line1 = line1;
      this.loadingContainer = loadingContainer;
      this.recyclerview = recyclerview;
      this.swiperefreshlayout = swiperefreshlayout;
      this.switchButton1Copy = switchButton1Copy;
      this.switchButtonCopy = switchButtonCopy;
      this.switchHideApp = switchHideApp;
      this.switchPswApp = switchPswApp;
      this.topLayout = topLayout;
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDisableAppMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attach.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDisableAppMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given only for layout params. Attaching happens through addView below, only
      // when attachToParent is true, and a null parent then fails there.
      View root = inflater.inflate(R.layout.fragment_disable_app_multi_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentDisableAppMultiLayoutBinding bind(@NonNull View rootView) {
      int id;
      // Before each lookup, id is overwritten, so a break leaves it naming the failed view.
      // Returning from inside the block means the lines after it run only on a missing view.
      missingId: {
         id = R.id.allow_pwd_layout;
         LinearLayout allowPwdLayout = ViewBindings.findChildViewById(rootView, id);
         if (allowPwdLayout == null) {
            break missingId;
         }

         id = R.id.content_container;
         RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
         if (contentContainer == null) {
            break missingId;
         }

         id = R.id.empty_container;
         RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
         if (emptyContainer == null) {
            break missingId;
         }

         id = R.id.fail_container;
         RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
         if (failContainer == null) {
            break missingId;
         }

         id = R.id.hide_layout;
         LinearLayout hideLayout = ViewBindings.findChildViewById(rootView, id);
         if (hideLayout == null) {
            break missingId;
         }

         id = R.id.line;
         View line = ViewBindings.findChildViewById(rootView, id);
         if (line == null) {
            break missingId;
         }

         id = R.id.line1;
         View line1 = ViewBindings.findChildViewById(rootView, id);
         if (line1 == null) {
            break missingId;
         }

         id = R.id.loading_container;
         RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
         if (loadingContainer == null) {
            break missingId;
         }

         id = R.id.recyclerview;
         RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
         if (recyclerview == null) {
            break missingId;
         }

         // Taken from the root, not searched, because findChildViewById skips the view it is
         // given. A ClassCastException here means the root is not a SwipeRefreshLayout, and it
         // stops bind before the remaining five lookups.
         SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

         id = R.id.switch_button1_copy;
         View switchButton1Copy = ViewBindings.findChildViewById(rootView, id);
         if (switchButton1Copy == null) {
            break missingId;
         }

         id = R.id.switch_button_copy;
         View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
         if (switchButtonCopy == null) {
            break missingId;
         }

         id = R.id.switch_hide_app;
         // The generic return of findChildViewById is cast at this assignment, so a view of
         // another type under switch_hide_app throws ClassCastException instead of breaking to the
         // message.
         SwitchButton switchHideApp = ViewBindings.findChildViewById(rootView, id);
         if (switchHideApp == null) {
            break missingId;
         }

         id = R.id.switch_psw_app;
         SwitchButton switchPswApp = ViewBindings.findChildViewById(rootView, id);
         if (switchPswApp == null) {
            break missingId;
         }

         id = R.id.top_layout;
         LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
         if (topLayout == null) {
            break missingId;
         }

         return new FragmentDisableAppMultiLayoutBinding((SwipeRefreshLayout) rootView,
             allowPwdLayout, contentContainer, emptyContainer, failContainer, hideLayout, line, line1,
             loadingContainer, recyclerview, swiperefreshlayout, switchButton1Copy, switchButtonCopy,
             switchHideApp, switchPswApp, topLayout);
      }
      // Example: with hide_layout absent, the lookups from allow_pwd_layout through fail_container
      // succeed. The fifth lookup breaks with id equal to R.id.hide_layout, and the message is the
      // fixed prefix followed by that id's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
