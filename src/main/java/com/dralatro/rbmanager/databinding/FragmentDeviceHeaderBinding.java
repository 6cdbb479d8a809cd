/*
 * Wraps the fragment_device_header layout, whose RelativeLayout root holds two TextViews and an
 * included view that is bound through SwitchItemLayoutBinding. Each inflate overload inflates the
 * layout, attaches it to the parent only on request, and then delegates to bind. bind finds each
 * child by id, wraps the included view in its own binding, and throws with the resource name of
 * the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentDeviceHeaderBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView btnBindDevice;

   @NonNull
   public final TextView btnSwitchDevice;

   /**
    * Nested binding for the head_info view, so that view's contents are reached through this
    * object and not as fields of this class.
    */
   @NonNull
   public final SwitchItemLayoutBinding headInfo;

   /**
    * Same object as rootView; the root is exposed under this name as well.
    */
   @NonNull
   public final RelativeLayout rlHeader;

   private FragmentDeviceHeaderBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView btnBindDevice, @NonNull TextView btnSwitchDevice,
                                       @NonNull SwitchItemLayoutBinding headInfo,
                                       @NonNull RelativeLayout rlHeader) {
      this.rootView = rootView;
      this.btnBindDevice = btnBindDevice;
      this.btnSwitchDevice = btnSwitchDevice;
      this.headInfo = headInfo;
      this.rlHeader = rlHeader;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false on purpose. With true, the inflater would return the parent, and
      // bind would then search the wrong tree; addView below attaches the inflated root instead.
      View root = inflater.inflate(R.layout.fragment_device_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentDeviceHeaderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.btn_bind_device;
         TextView btnBindDevice = ViewBindings.findChildViewById(rootView, id);
         if (btnBindDevice == null) {
            break missingId;
         }

         id = R.id.btn_switch_device;
         TextView btnSwitchDevice = ViewBindings.findChildViewById(rootView, id);
         if (btnSwitchDevice == null) {
            break missingId;
         }

         id = R.id.head_info;
         // Taken as a plain View because it is handed to SwitchItemLayoutBinding.bind next, which
         // produces the nested binding that is stored.
         View headInfo = ViewBindings.findChildViewById(rootView, id);
         if (headInfo == null) {
            break missingId;
         }
         SwitchItemLayoutBinding binding_headInfo = SwitchItemLayoutBinding.bind(headInfo);

         // rlHeader needs no lookup: it is the root itself, cast once more.
         RelativeLayout rlHeader = (RelativeLayout) rootView;

         return new FragmentDeviceHeaderBinding((RelativeLayout) rootView, btnBindDevice,
             btnSwitchDevice, binding_headInfo, rlHeader);
      }
      // getResourceName turns the id left by the break into its package:type/entry name for the
      // message. For example, a missing btn_switch_device gives a name ending in
      // id/btn_switch_device.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
