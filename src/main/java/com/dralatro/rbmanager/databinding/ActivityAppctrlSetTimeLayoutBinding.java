/*
 * Binds the four child views of the activity_appctrl_set_time_layout layout (three TextViews and a
 * LinearLayout) to final fields. Either inflate method ends in bind, which finds each ID in order
 * and throws a NullPointerException naming the first one absent. A returned object therefore
 * always has all four fields set.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAppctrlSetTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContent;

  /**
   * Private and positional: btnReturn, btnSave and title are all TextViews, so bind must pass them
   * in this exact order.
   */
  private ActivityAppctrlSetTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull TextView btnSave, @NonNull TextView title,
      @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppctrlSetTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppctrlSetTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so bind gets the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_appctrl_set_time_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppctrlSetTimeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new ActivityAppctrlSetTimeLayoutBinding((LinearLayout) rootView, btnReturn, btnSave,
          title, titleContent);
    }
    // Uses the ID left by the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
