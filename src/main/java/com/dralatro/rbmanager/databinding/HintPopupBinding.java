/*
 * Turns the hint_popup layout into an object with typed references to its LinearLayout root and
 * three TextViews. inflate builds the view tree from the layout resource and passes its root to
 * bind, and bind can also be called alone on a tree inflated elsewhere. bind looks the children up
 * in a fixed order and either returns an instance with every final field set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class HintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmId;

  @NonNull
  public final TextView tvInfoId;

  @NonNull
  public final TextView tvTitleId;

  private HintPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirmId,
      @NonNull TextView tvInfoId, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.tvConfirmId = tvConfirmId;
    this.tvInfoId = tvInfoId;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes go unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // view, when it attaches; adding the root by hand keeps bind working on the real root. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_confirm_id;
      TextView tvConfirmId = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmId == null) {
        break missingId;
      }

      id = R.id.tv_info_id;
      TextView tvInfoId = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoId == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new HintPopupBinding((LinearLayout) rootView, tvConfirmId, tvInfoId, tvTitleId);
    }
    // Gives "package:type/entry", e.g. "com.dralatro.rbmanager:id/tv_info_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
