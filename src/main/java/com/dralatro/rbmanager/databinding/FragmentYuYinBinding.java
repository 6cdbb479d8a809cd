/*
 * Holds typed references to the views of layout fragment_yu_yin under a LinearLayout root, one of
 * which is the app's own RecordCustomView. inflate creates the tree and passes it to bind. bind
 * resolves four ids in order, returns a binding holding them, or throws naming the first id it did
 * not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.view.RecordCustomView;

public final class FragmentYuYinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RecordCustomView, so the btn_rec entry in the layout must be that class or a
   * subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final RecordCustomView btnRec;

  @NonNull
  public final FrameLayout flPmpId;

  @NonNull
  public final ImageView ivRecordingId;

  @NonNull
  public final TextView tvPmpId;

  private FragmentYuYinBinding(@NonNull LinearLayout rootView, @NonNull RecordCustomView btnRec,
      @NonNull FrameLayout flPmpId, @NonNull ImageView ivRecordingId, @NonNull TextView tvPmpId) {
    this.rootView = rootView;
    this.btnRec = btnRec;
    this.flPmpId = flPmpId;
    this.ivRecordingId = ivRecordingId;
    this.tvPmpId = tvPmpId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYuYinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_yu_yin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYuYinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before looking it up, so if btn_rec and fl_pmp_id resolve but
    // iv_recording_id does not, the exception names iv_recording_id and tv_pmp_id is not searched.
    missingId: {
      id = R.id.btn_rec;
      RecordCustomView btnRec = ViewBindings.findChildViewById(rootView, id);
      if (btnRec == null) {
        break missingId;
      }

      id = R.id.fl_pmp_id;
      FrameLayout flPmpId = ViewBindings.findChildViewById(rootView, id);
      if (flPmpId == null) {
        break missingId;
      }

      id = R.id.iv_recording_id;
      ImageView ivRecordingId = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingId == null) {
        break missingId;
      }

      id = R.id.tv_pmp_id;
      TextView tvPmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvPmpId == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four children are found; any other root
      // type throws ClassCastException here.
      return new FragmentYuYinBinding((LinearLayout) rootView, btnRec, flPmpId, ivRecordingId,
          tvPmpId);
    }
    // Reached only from a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
