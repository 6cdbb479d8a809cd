/*
 * Binds the page_net_error1 layout, whose RelativeLayout root holds two TextViews, btnRetry1 and
 * loadingDataFailText. inflate builds the tree and passes its root to bind, which finds both
 * children by id and throws if either one is absent, so a returned binding has no null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class PageNetError1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRetry1;

  @NonNull
  public final TextView loadingDataFailText;

  private PageNetError1Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnRetry1,
      @NonNull TextView loadingDataFailText) {
    this.rootView = rootView;
    this.btnRetry1 = btnRetry1;
    this.loadingDataFailText = loadingDataFailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The short form uses no parent and does not attach, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static PageNetError1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNetError1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the returned view is the layout root rather than the parent.
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_net_error1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNetError1Binding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btn_retry1;
      TextView btnRetry1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry1 == null) {
        break missingId;
      }

      // This lookup runs only after btn_retry1 is found, so a layout missing both views reports
      // btn_retry1.
      id = R.id.loading_data_fail_text;
      TextView loadingDataFailText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataFailText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PageNetError1Binding((RelativeLayout) rootView, btnRetry1, loadingDataFailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
