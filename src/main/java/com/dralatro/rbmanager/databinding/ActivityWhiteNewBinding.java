/*
 * Binds the activity_white_new layout, whose LinearLayout root holds a title bar with add and
 * return buttons and two EditTexts. Callers get an instance from inflate, which inflates the
 * layout and then calls bind, or from bind on an already inflated root. bind requires all six
 * children and throws, naming the first missing id, if any is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * getRoot and the constructor use LinearLayout, matching the cast of the root in bind.
 */
public final class ActivityWhiteNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReturn;

  /**
   * Both EditTexts are required children, so a layout without one of them cannot be bound at all.
   */
  @NonNull
  public final EditText etBrowserName;

  @NonNull
  public final EditText etBrowserWeb;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityWhiteNewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnReturn, @NonNull EditText etBrowserName, @NonNull EditText etBrowserWeb,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReturn = btnReturn;
    this.etBrowserName = etBrowserName;
    this.etBrowserWeb = etBrowserWeb;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and its layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The manual addView below does
    // the attaching, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_white_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup sets id first, so when the labelled block is left early, id identifies exactly the
   * child that was not found.
   */
  @NonNull
  public static ActivityWhiteNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.et_browser_name;
      // An id that matches a view of another class fails here with a ClassCastException, because
      // the result is cast to EditText.
      EditText etBrowserName = ViewBindings.findChildViewById(rootView, id);
      if (etBrowserName == null) {
        break missingId;
      }

      id = R.id.et_browser_web;
      EditText etBrowserWeb = ViewBindings.findChildViewById(rootView, id);
      if (etBrowserWeb == null) {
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

      // The root cast to LinearLayout runs last. A different root type therefore fails only after
      // every child has been found.
      return new ActivityWhiteNewBinding((LinearLayout) rootView, btnAdd, btnReturn, etBrowserName,
          etBrowserWeb, titleContent, topTitle);
    }
    // Example: a root with no et_browser_web view leaves id at R.id.et_browser_web, and the
    // exception text ends with that id's package:id/et_browser_web name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
