/*
 * Binds the task_add_popup_layout layout, rooted at a LinearLayout, to a RecyclerView, two
 * TextViews and an EditText. inflate creates the view tree and hands it to bind. bind checks the
 * four ids under the root in a fixed order. It returns the binding only when all are found, and
 * otherwise throws naming the first missing one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class TaskAddPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvSureId;

  /**
   * Typed as EditText, not TextView, so callers can read and edit the text the user enters.
   */
  @NonNull
  public final EditText tvTaskName;

  private TaskAddPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCancelId,
      @NonNull TextView tvSureId, @NonNull EditText tvTaskName) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvCancelId = tvCancelId;
    this.tvSureId = tvSureId;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAddPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAddPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching applies parent's layout parameters to the root. Attaching
    // is done explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_add_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAddPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, and a null result leaves the block at once. If tv_sure_id
    // were missing, id would still hold tv_sure_id, and tv_task_name would not be looked up.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancel_id;
      TextView tvCancelId = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelId == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      EditText tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout, and throws ClassCastException
      // for any other root.
      return new TaskAddPopupLayoutBinding((LinearLayout) rootView, recyclerview, tvCancelId,
          tvSureId, tvTaskName);
    }
    // The resource name comes back as package:id/entry, which makes the failure message identify
    // the layout element by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
