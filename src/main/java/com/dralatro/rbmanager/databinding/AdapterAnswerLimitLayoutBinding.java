/*
 * Binds the adapter_answer_limit_layout view tree to a holder with typed references to eight
 * children: a RelativeLayout, a SwitchButton from com.suke.widget, a plain View with id
 * control_video_sb_copy, two LinearLayouts and three TextViews. The inflate overloads end in bind,
 * which looks up each child in declaration order and stops at the first missing one. Callers get a
 * NullPointerException naming that id instead of a holder with a null field, so every public field
 * can be used without a null check.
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
import com.suke.widget.SwitchButton;

public final class AdapterAnswerLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlVideoLayout;

  @NonNull
  public final SwitchButton controlVideoSb;

  /**
   * Typed only as View, so bind accepts any widget under this id.
   */
  @NonNull
  public final View controlVideoSbCopy;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final LinearLayout llLimitId;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView useCountId;

  private AdapterAnswerLimitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlVideoLayout, @NonNull SwitchButton controlVideoSb,
      @NonNull View controlVideoSbCopy, @NonNull TextView description,
      @NonNull LinearLayout infoContent, @NonNull LinearLayout llLimitId,
      @NonNull TextView packageName, @NonNull TextView useCountId) {
    this.rootView = rootView;
    this.controlVideoLayout = controlVideoLayout;
    this.controlVideoSb = controlVideoSb;
    this.controlVideoSbCopy = controlVideoSbCopy;
    this.description = description;
    this.infoContent = infoContent;
    this.llLimitId = llLimitId;
    this.packageName = packageName;
    this.useCountId = useCountId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAnswerLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAnswerLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_answer_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAnswerLimitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If control_video_sb and use_count_id are both absent, the control_video_sb lookup breaks out
    // first and only its name is reported; later ids are not checked.
    missingId: {
      id = R.id.control_video_layout;
      RelativeLayout controlVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoLayout == null) {
        break missingId;
      }

      id = R.id.control_video_sb;
      // A view under this id that is not a SwitchButton throws ClassCastException on assignment,
      // before the null check.
      SwitchButton controlVideoSb = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoSb == null) {
        break missingId;
      }

      id = R.id.control_video_sb_copy;
      View controlVideoSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoSbCopy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.ll_limit_id;
      LinearLayout llLimitId = ViewBindings.findChildViewById(rootView, id);
      if (llLimitId == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.use_count_id;
      TextView useCountId = ViewBindings.findChildViewById(rootView, id);
      if (useCountId == null) {
        break missingId;
      }

      return new AdapterAnswerLimitLayoutBinding((LinearLayout) rootView, controlVideoLayout,
          controlVideoSb, controlVideoSbCopy, description, infoContent, llLimitId, packageName,
          useCountId);
    }
    // getResourceName turns the integer id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
