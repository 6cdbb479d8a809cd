/*
 * Wraps the views of permit_pad_layout, a FrameLayout root holding two TextViews, a LinearLayout
 * and one more TextView, so callers reach them through final fields. inflate creates the tree and
 * defers to bind. bind fetches the four views by ID in a fixed order and either returns a binding
 * or throws, naming the first ID it did not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout {@code res/layout/permit_pad_layout.xml}.
 */
public final class PermitPadLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; it is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view for the ID {@code btn_start_permitpad}.
   */
  @NonNull
  public final TextView btnStartPermitpad;

  /**
   * The view for the ID {@code ll_time_bg}.
   */
  @NonNull
  public final LinearLayout llTimeBg;

  /**
   * The view for the ID {@code tv_total_use}.
   */
  @NonNull
  public final TextView tvTotalUse;

  /**
   * The view for the ID {@code tv_use_desc}.
   */
  @NonNull
  public final TextView tvUseDesc;

  private PermitPadLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnStartPermitpad,
      @NonNull LinearLayout llTimeBg, @NonNull TextView tvTotalUse, @NonNull TextView tvUseDesc) {
    this.rootView = rootView;
    this.btnStartPermitpad = btnStartPermitpad;
    this.llTimeBg = llTimeBg;
    this.tvTotalUse = tvTotalUse;
    this.tvUseDesc = tvUseDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached and carries no
   * parent-derived layout params.
   */
  @NonNull
  public static PermitPadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermitPadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.permit_pad_layout, parent, false);
    // Requires a non-null parent when true; the root is added only after inflation, so bind still
    // receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermitPadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // A break leaves id naming the missing view; for example, if only tv_total_use is absent, the
    // first two lookups pass and id ends as R.id.tv_total_use.
    missingId: {
      id = R.id.btn_start_permitpad;
      TextView btnStartPermitpad = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPermitpad == null) {
        break missingId;
      }

      id = R.id.ll_time_bg;
      LinearLayout llTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (llTimeBg == null) {
        break missingId;
      }

      id = R.id.tv_total_use;
      TextView tvTotalUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUse == null) {
        break missingId;
      }

      id = R.id.tv_use_desc;
      TextView tvUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDesc == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a FrameLayout fails
      // this cast.
      return new PermitPadLayoutBinding((FrameLayout) rootView, btnStartPermitpad, llTimeBg,
          tvTotalUse, tvUseDesc);
    }
    // The thrown message carries the full resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
