/*
 * Inflates browser_fragment_white_layout and holds its delete, link and name text views. inflate
 * builds the tree and optionally adds it to a parent, then bind resolves the three children by ID.
 * A missing child aborts binding with an exception that carries that child's resource name.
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

public final class BrowserFragmentWhiteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from tv_delete, the first ID checked in bind.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvWebLink;

  @NonNull
  public final TextView tvWebName;

  private BrowserFragmentWhiteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvWebLink, @NonNull TextView tvWebName) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the root that bind expects.
    View root = inflater.inflate(R.layout.browser_fragment_white_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentWhiteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. A missing ID breaks out with id still set to
      // that ID for the error message.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_web_link;
      TextView tvWebLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLink == null) {
        break missingId;
      }

      id = R.id.tv_web_name;
      TextView tvWebName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new BrowserFragmentWhiteLayoutBinding((LinearLayout) rootView, tvDelete, tvWebLink,
          tvWebName);
    }
    // For a missing tv_web_link, the message names the link view, because id was last set just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
