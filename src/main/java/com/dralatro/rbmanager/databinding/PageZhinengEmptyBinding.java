/*
 * Binds the page_zhineng_empty layout: a RelativeLayout root holding a required ImageView imgEmpty
 * and a required TextView text1. inflate builds the tree and passes it to bind, which looks up
 * both children in order and returns a binding only if both exist, so neither field is ever null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class PageZhinengEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView text1;

  private PageZhinengEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static PageZhinengEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageZhinengEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back for bind rather than the parent.
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.page_zhineng_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageZhinengEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // text1 is looked up only after img_empty is found, so a layout missing both views reports
      // img_empty.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new PageZhinengEmptyBinding((RelativeLayout) rootView, imgEmpty, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
