/*
 * Wraps the activity_test_dralatro layout, a LinearLayout root with three Button children, for
 * typed access. inflate creates the view tree and hands its root to bind. bind finds btn_play_id,
 * btn_startrec_id and btn_stoprect_id in that order and either builds the binding or throws,
 * naming the first id it did not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Typed handles to the three buttons of the activity_test_dralatro layout. The private constructor
 * is reached only through bind, so every field is non-null.
 */
public final class ActivityTestDralatroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlayId;

  @NonNull
  public final Button btnStartrecId;

  @NonNull
  public final Button btnStoprectId;

  private ActivityTestDralatroBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlayId,
      @NonNull Button btnStartrecId, @NonNull Button btnStoprectId) {
    this.rootView = rootView;
    this.btnPlayId = btnPlayId;
    this.btnStartrecId = btnStartrecId;
    this.btnStoprectId = btnStoprectId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTestDralatroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDralatroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs. addView attaches
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_dralatro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDralatroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_play_id;
      // Each id must belong to a Button or a subclass of it. Another view type throws
      // ClassCastException at this assignment.
      Button btnPlayId = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayId == null) {
        break missingId;
      }

      id = R.id.btn_startrec_id;
      Button btnStartrecId = ViewBindings.findChildViewById(rootView, id);
      if (btnStartrecId == null) {
        break missingId;
      }

      id = R.id.btn_stoprect_id;
      Button btnStoprectId = ViewBindings.findChildViewById(rootView, id);
      if (btnStoprectId == null) {
        break missingId;
      }

      // All three buttons are non-null here. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityTestDralatroBinding((LinearLayout) rootView, btnPlayId, btnStartrecId,
          btnStoprectId);
    }
    // id is the first id that was not found. For example, if only btn_stoprect_id is absent, the
    // message ends in id/btn_stoprect_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
