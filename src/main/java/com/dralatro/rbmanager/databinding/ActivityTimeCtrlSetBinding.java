/*
 * Gives typed, direct references to the views of the activity_time_ctrl_set layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the return and save text
 * views, the fragment container and the title bar by id, then creates the binding through the
 * private constructor. If a view is missing, construction stops with an exception that names its
 * resource id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityTimeCtrlSetBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityTimeCtrlSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnSave, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.fragmentContainer = fragmentContainer;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCtrlSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCtrlSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. A parent, if given, still supplies layout params, and the root is attached on the
    // next line. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_time_ctrl_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCtrlSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first missing view. For
    // example, if btn_return is found but btn_save is not, the message names btn_save and the
    // later ids are never checked.
    missingId: {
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActivityTimeCtrlSetBinding((LinearLayout) rootView, btnReturn, btnSave,
          fragmentContainer, titleContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
