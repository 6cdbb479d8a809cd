/*
 * Gives typed access to the four child views of the activity_app_set_time layout. The inflate
 * overloads create the layout and pass its root to bind. bind finds btn_return, btn_save, title
 * and title_content in that order and builds the holder only when all four exist; the first one
 * missing raises a NullPointerException naming it.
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

public final class ActivityAppSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView title;

  /**
   * A LinearLayout here, whereas the other holders type title_content as a RelativeLayout. The
   * assignment in bind fails with a ClassCastException if the layout uses another class.
   */
  @NonNull
  public final LinearLayout titleContent;

  private ActivityAppSetTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnSave, @NonNull TextView title, @NonNull LinearLayout titleContent) {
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
  public static ActivityAppSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_app_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSetTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      // Requires the view handed to bind to be a LinearLayout, since it is cast without a check.
      return new ActivityAppSetTimeBinding((LinearLayout) rootView, btnReturn, btnSave, title,
          titleContent);
    }
    // The name has the form package:type/entry, e.g. "com.dralatro.rbmanager:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
