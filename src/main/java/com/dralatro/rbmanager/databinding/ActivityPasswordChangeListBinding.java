/*
 * Binds the password settings list layout, with its return and record buttons, three row
 * containers, a switch and a title container, to typed fields. inflate creates the tree and bind
 * resolves seven required ids in order before building the object. The first id that cannot be
 * found is reported through a NullPointerException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ActivityPasswordChangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout llAllowId;

  @NonNull
  public final LinearLayout llChangeId;

  @NonNull
  public final LinearLayout llClearId;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private ActivityPasswordChangeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRecord, @NonNull TextView btnReturn,
      @NonNull LinearLayout llAllowId, @NonNull LinearLayout llChangeId,
      @NonNull LinearLayout llClearId, @NonNull SwitchButton switchButton,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnReturn = btnReturn;
    this.llAllowId = llAllowId;
    this.llChangeId = llChangeId;
    this.llClearId = llClearId;
    this.switchButton = switchButton;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root still gets layout parameters from parent; attaching
   * then uses addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityPasswordChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run from btn_record to title_content; the first null leaves the labeled block
   * and skips the rest.
   */
  @NonNull
  public static ActivityPasswordChangeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_record;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ll_allow_id;
      LinearLayout llAllowId = ViewBindings.findChildViewById(rootView, id);
      if (llAllowId == null) {
        break missingId;
      }

      id = R.id.ll_change_id;
      LinearLayout llChangeId = ViewBindings.findChildViewById(rootView, id);
      if (llChangeId == null) {
        break missingId;
      }

      id = R.id.ll_clear_id;
      LinearLayout llClearId = ViewBindings.findChildViewById(rootView, id);
      if (llClearId == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The switch comes from an external widget library but is found and checked exactly like the
      // platform views.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, so a root of another type throws
      // ClassCastException here.
      return new ActivityPasswordChangeListBinding((LinearLayout) rootView, btnRecord, btnReturn,
          llAllowId, llChangeId, llClearId, switchButton, titleContent);
    }
    // If btn_record and btn_return are found but ll_allow_id is not, id still holds ll_allow_id,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
