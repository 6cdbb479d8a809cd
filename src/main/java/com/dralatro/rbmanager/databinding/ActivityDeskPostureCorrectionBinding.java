/*
 * Maps the activity_desk_posture_correction layout onto three typed fields: a RelativeLayout and
 * two StaticSwitchButton widgets. inflate creates the views and calls bind. bind looks up each id
 * in turn and throws a NullPointerException naming the first missing one, so a returned binding
 * never has a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton;

public final class ActivityDeskPostureCorrectionBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llSmartDetection;

  /**
   * sbDeskPosture and sbSmartDetection share a type, so they are told apart only by their ids and
   * their positions in the constructor call.
   */
  @NonNull
  public final StaticSwitchButton sbDeskPosture;

  @NonNull
  public final StaticSwitchButton sbSmartDetection;

  private ActivityDeskPostureCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llSmartDetection, @NonNull StaticSwitchButton sbDeskPosture,
      @NonNull StaticSwitchButton sbSmartDetection) {
    this.rootView = rootView;
    this.llSmartDetection = llSmartDetection;
    this.sbDeskPosture = sbDeskPosture;
    this.sbSmartDetection = sbSmartDetection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskPostureCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskPostureCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent, when given, only
    // supplies layout parameters. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_desk_posture_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskPostureCorrectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If ll_smart_detection exists but sb_desk_posture does not, id is left at
    // R.id.sb_desk_posture and sb_smart_detection is never looked up.
    missingId: {
      id = R.id.ll_smart_detection;
      RelativeLayout llSmartDetection = ViewBindings.findChildViewById(rootView, id);
      if (llSmartDetection == null) {
        break missingId;
      }

      id = R.id.sb_desk_posture;
      StaticSwitchButton sbDeskPosture = ViewBindings.findChildViewById(rootView, id);
      if (sbDeskPosture == null) {
        break missingId;
      }

      id = R.id.sb_smart_detection;
      StaticSwitchButton sbSmartDetection = ViewBindings.findChildViewById(rootView, id);
      if (sbSmartDetection == null) {
        break missingId;
      }

      // The two switches are passed in the order the constructor declares them; swapping them
      // would still type-check but bind each field to the other switch.
      return new ActivityDeskPostureCorrectionBinding((LinearLayout) rootView, llSmartDetection,
          sbDeskPosture, sbSmartDetection);
    }
    // Only reached through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
