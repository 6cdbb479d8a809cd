/*
 * Holds typed references to the views of the activity_bind_device_period layout, so callers need
 * no per-view lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up sixteen child views by id in a fixed order, then either returns an instance holding all
 * of them or throws an exception naming the first id it could not find. Fields are set once in the
 * private constructor, and getRoot returns the LinearLayout the lookups started from.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityBindDevicePeriodBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout after the cast there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final FrameLayout deviceInfoContent;

  @NonNull
  public final LinearLayout historyContent;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final ImageView modelTypeIcon;

  @NonNull
  public final RelativeLayout noPermissionContent;

  @NonNull
  public final TextView prSn;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private ActivityBindDevicePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHistory, @NonNull TextView btnReturn, @NonNull RelativeLayout content,
      @NonNull TextView createTime, @NonNull FrameLayout deviceInfoContent,
      @NonNull LinearLayout historyContent, @NonNull LinearLayout infoContent,
      @NonNull TextView model, @NonNull TextView modelName, @NonNull ImageView modelTypeIcon,
      @NonNull RelativeLayout noPermissionContent, @NonNull TextView prSn,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnReturn = btnReturn;
    this.content = content;
    this.createTime = createTime;
    this.deviceInfoContent = deviceInfoContent;
    this.historyContent = historyContent;
    this.infoContent = infoContent;
    this.model = model;
    this.modelName = modelName;
    this.modelTypeIcon = modelTypeIcon;
    this.noPermissionContent = noPermissionContent;
    this.prSn = prSn;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, so the root and its children stay connected to
    // each other.
    return rootView;
  }

  @NonNull
  public static ActivityBindDevicePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDevicePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent supply layout params
    // for the root without adding it; adding is left to the next step and happens only when asked.
    View root = inflater.inflate(R.layout.activity_bind_device_period, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Every inflated root still goes through the same id checks as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityBindDevicePeriodBinding bind(@NonNull View rootView) {
    // On the first view not found, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the
    // resource that was missing. The code after this block runs only on a break, because the
    // successful path returns from inside it.
    missingId: {
      id = R.id.btn_history;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // with this id but of another type throws ClassCastException here instead of being reported
      // as missing.
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.device_info_content;
      FrameLayout deviceInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoContent == null) {
        break missingId;
      }

      id = R.id.history_content;
      LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_type_icon;
      ImageView modelTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modelTypeIcon == null) {
        break missingId;
      }

      id = R.id.no_permission_content;
      RelativeLayout noPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionContent == null) {
        break missingId;
      }

      id = R.id.pr_sn;
      TextView prSn = ViewBindings.findChildViewById(rootView, id);
      if (prSn == null) {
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

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it is reached only after all
      // sixteen lookups succeed.
      return new ActivityBindDevicePeriodBinding((LinearLayout) rootView, btnHistory, btnReturn,
          content, createTime, deviceInfoContent, historyContent, infoContent, model, modelName,
          modelTypeIcon, noPermissionContent, prSn, titleContent, topTitle, userIcon, userName);
    }
    // getResourceName turns the int id into a package:type/name string. For example, if
    // btn_history exists but btn_return does not, the message ends in
    // com.dralatro.rbmanager:id/btn_return, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; one bind call reports at most one
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
