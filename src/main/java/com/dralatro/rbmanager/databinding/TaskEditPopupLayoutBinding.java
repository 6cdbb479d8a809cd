/*
 * Wraps the task edit popup layout and holds typed references to its two RecyclerViews, the
 * tvCancelId, tvSureId and tvTaskDelete text views, and the tvTaskName EditText. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or call bind
 * directly on a view that is already inflated. bind looks up the children in a fixed order and
 * either returns a binding whose fields are all non-null or throws, so callers do not need null
 * checks on the fields.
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

/**
 * A view binding class for the layout file R.layout.task_edit_popup_layout.
 */
public final class TaskEditPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvSureId;

  @NonNull
  public final TextView tvTaskDelete;

  @NonNull
  public final EditText tvTaskName;

  private TaskEditPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview2,
      @NonNull TextView tvCancelId, @NonNull TextView tvSureId, @NonNull TextView tvTaskDelete,
      @NonNull EditText tvTaskName) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.tvCancelId = tvCancelId;
    this.tvSureId = tvSureId;
    this.tvTaskDelete = tvTaskDelete;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskEditPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEditPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so attachment happens only through the addView call
    // below; a non-null parent still supplies layout params. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.task_edit_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskEditPopupLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing view's id.
    // For example, if tv_sure_id is absent, the block exits before tv_task_delete and tv_task_name
    // are looked up, and tv_sure_id is reported.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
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

      id = R.id.tv_task_delete;
      TextView tvTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDelete == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      EditText tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new TaskEditPopupLayoutBinding((LinearLayout) rootView, recyclerview, recyclerview2,
          tvCancelId, tvSureId, tvTaskDelete, tvTaskName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
