/*
 * Binds aistudy_sec_item_layout: two TextViews plus a child held only as a plain View. bind finds
 * the three children under the root in order and throws on the first one missing, naming it;
 * inflate routes the freshly inflated root to bind.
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

public final class AistudySecItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisSecSub;

  @NonNull
  public final TextView aisSecTitle;

  /**
   * Declared as View, so any widget type at R.id.unread_v satisfies bind; callers get only View
   * methods on it unless they cast.
   */
  @NonNull
  public final View unreadV;

  private AistudySecItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aisSecSub,
      @NonNull TextView aisSecTitle, @NonNull View unreadV) {
    this.rootView = rootView;
    this.aisSecSub = aisSecSub;
    this.aisSecTitle = aisSecTitle;
    this.unreadV = unreadV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AistudySecItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AistudySecItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root. When attachToParent is
    // set, the root is added to parent afterward.
    View root = inflater.inflate(R.layout.aistudy_sec_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AistudySecItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ais_sec_sub;
      TextView aisSecSub = ViewBindings.findChildViewById(rootView, id);
      if (aisSecSub == null) {
        break missingId;
      }

      id = R.id.ais_sec_title;
      TextView aisSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (aisSecTitle == null) {
        break missingId;
      }

      // Presence is still required: a layout without unread_v throws at bind time, even though the
      // field is only a View.
      id = R.id.unread_v;
      View unreadV = ViewBindings.findChildViewById(rootView, id);
      if (unreadV == null) {
        break missingId;
      }

      // The root is cast last, after all three children are found.
      return new AistudySecItemLayoutBinding((LinearLayout) rootView, aisSecSub, aisSecTitle,
          unreadV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
