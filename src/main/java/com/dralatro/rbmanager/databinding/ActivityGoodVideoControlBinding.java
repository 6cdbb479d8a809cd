/*
 * Binds the activity_good_video_control layout, whose only named child is one RecyclerView, to a
 * LinearLayout root. inflate passes the inflated root to bind, which throws if that view cannot be
 * found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityGoodVideoControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoodVideoContrl;

  /**
   * Private; instances come only from bind, after the lookup has succeeded.
   */
  private ActivityGoodVideoControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoodVideoContrl) {
    this.rootView = rootView;
    this.rvGoodVideoContrl = rvGoodVideoContrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so bind receives the layout root; attaching happens afterwards and
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityGoodVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_good_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodVideoControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means the rv_good_video_contrl view was not found,
    // and the error names that id.
    missingId: {
      id = R.id.rv_good_video_contrl;
      RecyclerView rvGoodVideoContrl = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodVideoContrl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be one.
      return new ActivityGoodVideoControlBinding((LinearLayout) rootView, rvGoodVideoContrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
