/*
 * Holds final references to eight child views of the activity_apptimecontrol layout, whose root is
 * a LinearLayout: five TextViews, two LinearLayouts and a RelativeLayout. Callers get it through
 * inflate, which inflates and then calls bind, or by calling bind directly on a view inflated
 * elsewhere. bind is the only place the private constructor runs, and it either sets every field
 * or throws.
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

public final class ActivityApptimecontrolBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout singleRest;

  @NonNull
  public final TextView singleRestTime;

  @NonNull
  public final LinearLayout singleUse;

  @NonNull
  public final TextView singleUseTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityApptimecontrolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull TextView btnSave, @NonNull LinearLayout singleRest,
      @NonNull TextView singleRestTime, @NonNull LinearLayout singleUse,
      @NonNull TextView singleUseTime, @NonNull TextView title,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.singleRest = singleRest;
    this.singleRestTime = singleRestTime;
    this.singleUse = singleUse;
    this.singleUseTime = singleUseTime;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApptimecontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApptimecontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view afterwards lets one path serve both cases.
    // Passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_apptimecontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApptimecontrolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return, so control reaches the resource-name lookup below only when some
    // view is missing.
    missingId: {
      // id is overwritten before each lookup and never after, so at any break it holds exactly the
      // id whose view was null.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.single_rest;
      LinearLayout singleRest = ViewBindings.findChildViewById(rootView, id);
      if (singleRest == null) {
        break missingId;
      }

      id = R.id.single_rest_time;
      TextView singleRestTime = ViewBindings.findChildViewById(rootView, id);
      if (singleRestTime == null) {
        break missingId;
      }

      id = R.id.single_use;
      LinearLayout singleUse = ViewBindings.findChildViewById(rootView, id);
      if (singleUse == null) {
        break missingId;
      }

      id = R.id.single_use_time;
      TextView singleUseTime = ViewBindings.findChildViewById(rootView, id);
      if (singleUseTime == null) {
        break missingId;
      }

      // If title and title_content are both absent, the break here fires first, so only title is
      // reported and title_content is never looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // All eight views have been found by this point; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityApptimecontrolBinding((LinearLayout) rootView, btnReturn, btnSave,
          singleRest, singleRestTime, singleUse, singleUseTime, title, titleContent);
    }
    // getResourceName gives the resource name behind the int, so the exception text shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
