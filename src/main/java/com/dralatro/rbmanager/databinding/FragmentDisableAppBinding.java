/*
 * Binds the fragment_disable_app layout. Its SwipeRefreshLayout root holds a RecyclerView;
 * loading, empty, fail and content containers; two SwitchButtons with a companion view; and top,
 * bottom and cancel layouts with two TextViews. Both inflate overloads create the view tree and
 * pass it to bind. bind looks up seventeen children by id in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first absent id. All fields are
 * final, so the references stay fixed for the binding's life.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class FragmentDisableAppBinding implements ViewBinding {
   @NonNull
   private final SwipeRefreshLayout rootView;

   /**
    * allowPwdLayout and allowPwdLayout1 are separate views, resolved from the distinct ids
    * allow_pwd_layout and allow_pwd_layout1.
    */
   @NonNull
   public final LinearLayout allowPwdLayout;

   @NonNull
   public final LinearLayout allowPwdLayout1;

   @NonNull
   public final LinearLayout bottomLayout;

   @NonNull
   public final TextView btnCancel;

   @NonNull
   public final TextView btnClear;

   @NonNull
   public final LinearLayout cancelLayout;

   /**
    * The four containers are independent children. bind requires each of them but does not touch
    * their visibility.
    */
   @NonNull
   public final RelativeLayout contentContainer;

   @NonNull
   public final RelativeLayout emptyContainer;

   @NonNull
   public final RelativeLayout failContainer;

   /**
    * line, line1 and switchButtonCopy are typed as plain View, so callers get only the View API
    * from them.
    */
   @NonNull
   public final View line;

   @NonNull
   public final View line1;

   @NonNull
   public final RelativeLayout loadingContainer;

   @NonNull
   public final RecyclerView recyclerview;

   /**
    * Refers to the same object as rootView and getRoot().
    */
   @NonNull
   public final SwipeRefreshLayout swiperefreshlayout;

   @NonNull
   public final SwitchButton switchButton;

   @NonNull
   public final SwitchButton switchButton1;

   @NonNull
   public final View switchButtonCopy;

   @NonNull
   public final LinearLayout topLayout;

   /**
    * Only bind calls this, after all lookups succeed, so no argument reaches it null.
    */
   private FragmentDisableAppBinding(@NonNull SwipeRefreshLayout rootView,
                                     @NonNull LinearLayout allowPwdLayout, @NonNull LinearLayout allowPwdLayout1,
                                     @NonNull LinearLayout bottomLayout, @NonNull TextView btnCancel, @NonNull TextView btnClear,
                                     @NonNull LinearLayout cancelLayout, @NonNull RelativeLayout contentContainer,
                                     @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
                                     @NonNull View line, @NonNull View line1, @NonNull RelativeLayout loadingContainer,
                                     @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
                                     @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButton1,
                                     @NonNull View switchButtonCopy, @NonNull LinearLayout topLayout) {
      this.rootView = rootView;
      this.allowPwdLayout = allowPwdLayout;
      this.allowPwdLayout1 = allowPwdLayout1;
      this.bottomLayout = bottomLayout;
      this.btnCancel = btnCancel;
      this.btnClear = btnClear;
      this.cancelLayout = cancelLayout;
      this.contentContainer = contentContainer;
      this.emptyContainer = emptyContainer;
      this.failContainer = failContainer;
      this.line = line;
      this.line1 = line1;
      this.loadingContainer = loadingContainer;
      this.recyclerview = recyclerview;
      this.swiperefreshlayout = swiperefreshlayout;
      this.switchButton = switchButton;
      this.switchButton1 = switchButton1;
      this.switchButtonCopy = switchButtonCopy;
      this.topLayout = topLayout;
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDisableAppBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
      // against any container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDisableAppBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches here. The root is added with addView only when attachToParent
      // is true, which then requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_disable_app, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentDisableAppBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block is the single failure exit. Each null check breaks out with id still
      // holding the id just searched, and the success path returns from inside the block. The code
      // after the block therefore runs only when a view is missing.
      missingId: {
         id = R.id.allow_pwd_layout;
         LinearLayout allowPwdLayout = ViewBindings.findChildViewById(rootView, id);
         if (allowPwdLayout == null) {
            break missingId;
         }

         id = R.id.allow_pwd_layout1;
         LinearLayout allowPwdLayout1 = ViewBindings.findChildViewById(rootView, id);
         if (allowPwdLayout1 == null) {
            break missingId;
         }

         id = R.id.bottom_layout;
         LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
         if (bottomLayout == null) {
            break missingId;
         }

         id = R.id.btn_cancel;
         TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
         if (btnCancel == null) {
            break missingId;
         }

         id = R.id.btn_clear;
         TextView btnClear = ViewBindings.findChildViewById(rootView, id);
         if (btnClear == null) {
            break missingId;
         }

         id = R.id.cancel_layout;
         LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
         if (cancelLayout == null) {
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

         // The root doubles as the swiperefreshlayout field. It is cast rather than searched
         // because findChildViewById skips the view it is given. A root of another type throws
         // ClassCastException here, before the last four lookups.
         SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

         id = R.id.switch_button;
         // findChildViewById returns a generic type, so a layout tag that is not a SwitchButton
         // shows up as ClassCastException at this assignment rather than as a null.
         SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
         if (switchButton == null) {
            break missingId;
         }

         id = R.id.switch_button1;
         SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
         if (switchButton1 == null) {
            break missingId;
         }

         id = R.id.switch_button_copy;
         View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
         if (switchButtonCopy == null) {
            break missingId;
         }

         id = R.id.top_layout;
         LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
         if (topLayout == null) {
            break missingId;
         }

         // The root is cast a second time for rootView, so both fields hold the same reference.
         return new FragmentDisableAppBinding((SwipeRefreshLayout) rootView, allowPwdLayout,
             allowPwdLayout1, bottomLayout, btnCancel, btnClear, cancelLayout, contentContainer,
             emptyContainer, failContainer, line, line1, loadingContainer, recyclerview,
             swiperefreshlayout, switchButton, switchButton1, switchButtonCopy, topLayout);
      }
      // Example: if bottom_layout is absent, the first two lookups pass, id is R.id.bottom_layout
      // at the break, and the message ends with that id's resource name. getResourceName itself
      // throws Resources.NotFoundException if the id has no resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
