/*
 * Wraps the view tree of set_time_ver_foot_view_layout_new, a RelativeLayout root holding one
 * ImageButton. bind finds that button by id and uses the root itself as footerRoot. A binding
 * therefore has one looked-up child and two fields pointing at the root.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class SetTimeVerFootViewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  /**
   * Same object as the private rootView; bind assigns it from the root rather than finding it by
   * lookup.
   */
  @NonNull
  public final RelativeLayout footerRoot;

  private SetTimeVerFootViewLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull RelativeLayout footerRoot) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.footerRoot = footerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTimeVerFootViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimeVerFootViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_time_ver_foot_view_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTimeVerFootViewLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so the exception below can only be reached when
      // btn_add is missing. A root that is not a RelativeLayout fails here with ClassCastException
      // instead.
      RelativeLayout footerRoot = (RelativeLayout) rootView;

      return new SetTimeVerFootViewLayoutNewBinding((RelativeLayout) rootView, btnAdd, footerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
