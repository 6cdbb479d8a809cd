/*
 * Wraps the single-TextView aistudy_marker_layout in a binding. bind confirms that
 * aistudy_maker_desc exists under the root and returns it together with the root, or throws a
 * NullPointerException naming the ID.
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

public final class AistudyMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aistudyMakerDesc;

  private AistudyMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aistudyMakerDesc) {
    this.rootView = rootView;
    this.aistudyMakerDesc = aistudyMakerDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AistudyMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AistudyMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView, so bind
    // receives the inflated root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.aistudy_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AistudyMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block has two outcomes: either the child is found and the binding
    // is returned inside it, or control falls through to the throw.
    missingId: {
      id = R.id.aistudy_maker_desc;
      TextView aistudyMakerDesc = ViewBindings.findChildViewById(rootView, id);
      if (aistudyMakerDesc == null) {
        break missingId;
      }

      return new AistudyMarkerLayoutBinding((LinearLayout) rootView, aistudyMakerDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
