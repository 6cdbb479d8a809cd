/*
 * Wraps the answer popup layout's inflated tree and holds typed references to its root
 * LinearLayout, the timepicker container, the tv_sure_id TextView and the wv_group WheelView.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated view straight to bind. bind resolves each child by id and
 * throws if any is absent, so a built instance holds no null field.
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

/**
 * A view binding for {@code R.layout.answer_popup_limit_layout}.
 */
public final class AnswerPopupLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvSureId;

  @NonNull
  public final WheelView wvGroup;

  private AnswerPopupLimitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timepicker, @NonNull TextView tvSureId, @NonNull WheelView wvGroup) {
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
  public static AnswerPopupLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerPopupLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added afterwards only when asked, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.answer_popup_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerPopupLimitLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first absent view. With tv_sure_id missing, the message ends in a name of the form
    // package:id/tv_sure_id, and wv_group is not searched.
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

      return new AnswerPopupLimitLayoutBinding((LinearLayout) rootView, timepicker, tvSureId,
          wvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
