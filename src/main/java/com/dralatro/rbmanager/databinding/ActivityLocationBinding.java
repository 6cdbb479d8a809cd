/*
 * Binds the activity_location layout. The holder keeps fifteen child views: buttons, text fields,
 * icons, layout containers and an underline view. inflate builds the view tree and hands its root
 * to bind, which checks every ID in a fixed order before building the object. The result is all or
 * nothing: a missing view throws a NullPointerException naming it, and no partial holder exists.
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

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView loaction;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView locationIconBg;

  @NonNull
  public final TextView mapId;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Typed as plain View, so any view class under this ID is accepted. The typed fields instead
   * fail with a ClassCastException when the found view is of the wrong class.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind calls it only after all fifteen lookups have returned non-null views.
   */
  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHistory,
      @NonNull TextView btnReturn, @NonNull TextView btnUpdate, @NonNull TextView description,
      @NonNull LinearLayout infoContent, @NonNull RelativeLayout infoLayout,
      @NonNull TextView loaction, @NonNull ImageView locationIcon, @NonNull ImageView locationIconBg,
      @NonNull TextView mapId, @NonNull TextView time, @NonNull RelativeLayout titleContent,
      @NonNull View underline, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnReturn = btnReturn;
    this.btnUpdate = btnUpdate;
    this.description = description;
    this.infoContent = infoContent;
    this.infoLayout = infoLayout;
    this.loaction = loaction;
    this.locationIcon = locationIcon;
    this.locationIconBg = locationIconBg;
    this.mapId = mapId;
    this.time = time;
    this.titleContent = titleContent;
    this.underline = underline;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned view is the layout
    // root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the first missing view. For
    // example, if only map_id is absent, the nine lookups before it succeed, id is R.id.map_id,
    // and time through user_name are never checked.
    missingId: {
      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loaction;
      TextView loaction = ViewBindings.findChildViewById(rootView, id);
      if (loaction == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_icon_bg;
      ImageView locationIconBg = ViewBindings.findChildViewById(rootView, id);
      if (locationIconBg == null) {
        break missingId;
      }

      id = R.id.map_id;
      TextView mapId = ViewBindings.findChildViewById(rootView, id);
      if (mapId == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.underline;
      // No cast is needed on this result, unlike the other lookups, because the field type is
      // View.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws a
      // ClassCastException, even though every child view was found.
      return new ActivityLocationBinding((LinearLayout) rootView, btnHistory, btnReturn, btnUpdate,
          description, infoContent, infoLayout, loaction, locationIcon, locationIconBg, mapId, time,
          titleContent, underline, userIcon, userName);
    }
    // Reached only by a break; the resource name of the ID left in id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
