/*
 * Binds the task_duration_popup_layout layout, rooted at a LinearLayout, to a nested LinearLayout,
 * a TextView and a WheelView from the com.contrarywind library. inflate creates the view tree and
 * passes it to bind. bind resolves the three ids in order. It returns the binding only if all are
 * present, and otherwise throws naming the first absent one.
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

import com.contrarywind.view.WheelView;
import com.dralatro.rbmanager.R;

public final class TaskDurationPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvSureId;

  /**
   * WheelView comes from the com.contrarywind library. The element with id wv_group in the layout
   * must be that class.
   */
  @NonNull
  public final WheelView wvGroup;

  private TaskDurationPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timepicker, @NonNull TextView tvSureId,
      @NonNull WheelView wvGroup) {
    this.rootView = rootView;
    this.timepicker = timepicker;
    this.tvSureId = tvSureId;
    this.wvGroup = wvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDurationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDurationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout parameters on the root without
    // adding it. The explicit addView performs the attach, and throws a NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.task_duration_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDurationPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the first id that came back null. With
    // timepicker missing, the message names timepicker and nothing further is looked up.
    missingId: {
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      id = R.id.wv_group;
      WheelView wvGroup = ViewBindings.findChildViewById(rootView, id);
      if (wvGroup == null) {
        break missingId;
      }

      return new TaskDurationPopupLayoutBinding((LinearLayout) rootView, timepicker, tvSureId,
          wvGroup);
    }
    // The resource name, in package:id/entry form, is appended to the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
