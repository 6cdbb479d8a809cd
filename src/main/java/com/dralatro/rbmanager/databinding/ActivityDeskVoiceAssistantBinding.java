/*
 * Maps the activity_desk_voice_assistant layout onto four typed fields: a RecyclerView, a
 * RelativeLayout, a StaticSwitchButton and a TextView. inflate builds the tree and calls bind.
 * bind finds each child by id in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton;

public final class ActivityDeskVoiceAssistantBinding implements ViewBinding {
  /**
   * Cast from the bound root in bind, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlVoiceControlTimes;

  @NonNull
  public final StaticSwitchButton sbVoiceAssistantSwitch;

  @NonNull
  public final TextView tvVoiceControlTimes;

  private ActivityDeskVoiceAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlVoiceControlTimes,
      @NonNull StaticSwitchButton sbVoiceAssistantSwitch, @NonNull TextView tvVoiceControlTimes) {
    // Plain assignments; bind checks every argument for null before this constructor runs.
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.rlVoiceControlTimes = rlVoiceControlTimes;
    this.sbVoiceAssistantSwitch = sbVoiceAssistantSwitch;
    this.tvVoiceControlTimes = tvVoiceControlTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout parameters while
    // keeping it as the returned view.
    View root = inflater.inflate(R.layout.activity_desk_voice_assistant, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true; bind then
    // runs on the already-attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskVoiceAssistantBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run recyclerview, rl_voice_control_times, sb_voice_assistant_switch, then
    // tv_voice_control_times. If the second is missing, id remains R.id.rl_voice_control_times
    // when the break exits, and the last two are not tried.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_voice_control_times;
      RelativeLayout rlVoiceControlTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceControlTimes == null) {
        break missingId;
      }

      id = R.id.sb_voice_assistant_switch;
      StaticSwitchButton sbVoiceAssistantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbVoiceAssistantSwitch == null) {
        break missingId;
      }

      id = R.id.tv_voice_control_times;
      TextView tvVoiceControlTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceControlTimes == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast requires the root to be a LinearLayout,
      // and the arguments must follow the constructor's parameter order.
      return new ActivityDeskVoiceAssistantBinding((LinearLayout) rootView, recyclerview,
          rlVoiceControlTimes, sbVoiceAssistantSwitch, tvVoiceControlTimes);
    }
    // Only a break reaches this point. getResourceName turns the failing id into a readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
