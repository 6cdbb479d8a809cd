/*
 * Binds player_end_view_layout, whose only looked-up child is one ImageButton under a
 * RelativeLayout root. bind makes a single lookup: success builds the binding, and absence throws
 * with that button's resource name.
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

/**
 * A view binding class for the layout {@code res/layout/player_end_view_layout.xml}.
 */
public final class PlayerEndViewLayoutBinding implements ViewBinding {
  /**
   * The root from bind, returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view for the ID {@code ali_player_endview_replay}.
   */
  @NonNull
  public final ImageButton aliPlayerEndviewReplay;

  private PlayerEndViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton aliPlayerEndviewReplay) {
    this.rootView = rootView;
    this.aliPlayerEndviewReplay = aliPlayerEndviewReplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the root unattached.
   */
  @NonNull
  public static PlayerEndViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerEndViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.player_end_view_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerEndViewLayoutBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the exception is built, id is always
    // R.id.ali_player_endview_replay.
    int id;
    missingId: {
      id = R.id.ali_player_endview_replay;
      ImageButton aliPlayerEndviewReplay = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerEndviewReplay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new PlayerEndViewLayoutBinding((RelativeLayout) rootView, aliPlayerEndviewReplay);
    }
    // getResourceName turns id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
