/*
 * Wraps the voice-collection popup: a LinearLayout root holding a select image, a select container
 * and a close control typed as ImageButton. inflate creates the tree from the layout resource and
 * hands it to bind. bind resolves the three children in order and throws with the resource name of
 * the first one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class VoicecollectionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectId;

  @NonNull
  public final LinearLayout llSelectId;

  @NonNull
  public final ImageButton tvClose;

  private VoicecollectionPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectId,
      @NonNull LinearLayout llSelectId, @NonNull ImageButton tvClose) {
    this.rootView = rootView;
    this.ivSelectId = ivSelectId;
    this.llSelectId = llSelectId;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicecollectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicecollectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the call returns it rather than parent. It is
    // added to parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.voicecollection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicecollectionPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select_id;
      ImageView ivSelectId = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectId == null) {
        break missingId;
      }

      id = R.id.ll_select_id;
      LinearLayout llSelectId = ViewBindings.findChildViewById(rootView, id);
      if (llSelectId == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // tvClose is typed ImageButton, so the view with this id must be an ImageButton or a
      // subclass. Any other class throws a ClassCastException on this assignment instead of
      // returning null.
      ImageButton tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // All three children exist here. The cast requires a LinearLayout root.
      return new VoicecollectionPopupBinding((LinearLayout) rootView, ivSelectId, llSelectId,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
