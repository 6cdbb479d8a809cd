/*
 * Wraps the activity_binderror layout: it holds its LinearLayout root and six child views, among
 * them a title bar container, a user icon and several text views. Callers create it through
 * inflate, which inflates the layout and forwards the tree to bind, or call bind on an existing
 * tree. bind looks up every view before constructing, so an instance never has a missing field; a
 * failed lookup throws instead.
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

public final class ActivityBinderrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView callnum;

  @NonNull
  public final TextView model;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityBinderrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView callnum, @NonNull TextView model, @NonNull RelativeLayout titleContent,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.callnum = callnum;
    this.model = model;
    this.titleContent = titleContent;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinderrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinderrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_binderror, parent, false);
    if (attachToParent) {
      // Adding the view manually needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinderrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is exited at the first lookup that returns null, and id keeps that id for the
    // error message. If user_icon and user_name are both absent, the search stops at user_icon and
    // only that id is reported.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.callnum;
      TextView callnum = ViewBindings.findChildViewById(rootView, id);
      if (callnum == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBinderrorBinding((LinearLayout) rootView, btnReturn, callnum, model,
          titleContent, userIcon, userName);
    }
    // Converts the id into its resource name, so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
