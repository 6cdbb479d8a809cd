/*
 * Wraps the item_expandable_lv1 layout so callers reach its root LinearLayout and three child
 * views through typed final fields. Both inflate overloads end in bind. bind resolves each child
 * by ID and either returns a complete instance or throws, so no constructed binding holds a null
 * field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ItemExpandableLv1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unplayIcon;

  private ItemExpandableLv1Binding(@NonNull LinearLayout rootView, @NonNull ImageView playIcon,
      @NonNull TextView title, @NonNull ImageView unplayIcon) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.title = title;
    this.unplayIcon = unplayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableLv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the item root rather than the parent,
    // which bind needs. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_expandable_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableLv1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the first ID that was not
      // found. For example, with play_icon present and title absent, the exception names
      // R.id.title.
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unplay_icon;
      ImageView unplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (unplayIcon == null) {
        break missingId;
      }

      return new ItemExpandableLv1Binding((LinearLayout) rootView, playIcon, title, unplayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
