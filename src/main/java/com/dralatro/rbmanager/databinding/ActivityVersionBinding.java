/*
 * Gives typed access to the six views of the activity_version layout: an icon, a version text, a
 * return button, a check-update container and the title views. Both inflate overloads defer to
 * bind. bind looks each view up by id in order and throws on the first absence, naming the missing
 * resource. Fields are final and set once in the private constructor, and getRoot returns the
 * LinearLayout that was bound.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView btnReturn;

  /**
   * Declared as a LinearLayout, so the layout element with this id must be a LinearLayout or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout checkUpdateBtn;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so instances are made only by bind once all six views are found.
   */
  private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appVersion, @NonNull TextView btnReturn,
      @NonNull LinearLayout checkUpdateBtn, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appVersion = appVersion;
    this.btnReturn = btnReturn;
    this.checkUpdateBtn = checkUpdateBtn;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned root is always the layout's own view. When
    // a parent is given, the inflater still uses it to build layout parameters.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it identifies the first missing view.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // Example: with app_icon present and app_version absent, id is R.id.app_version when the
      // break happens. The remaining four lookups are skipped, and the message ends in
      // id/app_version.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.check_update_btn;
      LinearLayout checkUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityVersionBinding((LinearLayout) rootView, appIcon, appVersion, btnReturn,
          checkUpdateBtn, titleContent, topTitle);
    }
    // Reached only through a break. The resource name gives the id in readable package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
