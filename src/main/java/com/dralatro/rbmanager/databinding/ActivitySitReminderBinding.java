/*
 * Binds the sit reminder screen's layout to typed fields: two clickable rows, a StaticSwitchButton
 * and two text views for the reminder and eye-protection times. Both inflate methods funnel into
 * bind, which looks up five required children in order under the given root. If any one is absent,
 * bind throws a NullPointerException naming it, so a binding that was built has no null fields.
 * getRoot returns the LinearLayout that holds them all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton;

public final class ActivitySitReminderBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the incoming view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEyeProtectTime;

  @NonNull
  public final RelativeLayout rlSitTime;

  /**
   * Typed as the app's StaticSwitchButton, so the view with this id in the layout must be that
   * class, or the assignment in bind fails.
   */
  @NonNull
  public final StaticSwitchButton sbSitReminder;

  @NonNull
  public final TextView tvEyeProtectTime;

  @NonNull
  public final TextView tvSitReminderTime;

  private ActivitySitReminderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEyeProtectTime, @NonNull RelativeLayout rlSitTime,
      @NonNull StaticSwitchButton sbSitReminder, @NonNull TextView tvEyeProtectTime,
      @NonNull TextView tvSitReminderTime) {
    this.rootView = rootView;
    this.rlEyeProtectTime = rlEyeProtectTime;
    this.rlSitTime = rlSitTime;
    this.sbSitReminder = sbSitReminder;
    this.tvEyeProtectTime = tvEyeProtectTime;
    this.tvSitReminderTime = tvSitReminderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_sit_reminder, parent, false);
    if (attachToParent) {
      // parent is @Nullable in general, but it must be non-null when attachToParent is true, since
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups below run top to bottom, and the first null result breaks out of the block, so
    // later ids are never searched.
    missingId: {
      id = R.id.rl_eye_protect_time;
      RelativeLayout rlEyeProtectTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEyeProtectTime == null) {
        break missingId;
      }

      id = R.id.rl_sit_time;
      RelativeLayout rlSitTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSitTime == null) {
        break missingId;
      }

      // The switch is found by id like the other views; its checked state is not read or set here.
      id = R.id.sb_sit_reminder;
      StaticSwitchButton sbSitReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbSitReminder == null) {
        break missingId;
      }

      id = R.id.tv_eye_protect_time;
      TextView tvEyeProtectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeProtectTime == null) {
        break missingId;
      }

      id = R.id.tv_sit_reminder_time;
      TextView tvSitReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSitReminderTime == null) {
        break missingId;
      }

      // Runs only once all five views are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivitySitReminderBinding((LinearLayout) rootView, rlEyeProtectTime, rlSitTime,
          sbSitReminder, tvEyeProtectTime, tvSitReminderTime);
    }
    // id holds the first required id whose view was not found, because each lookup assigned it
    // just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
