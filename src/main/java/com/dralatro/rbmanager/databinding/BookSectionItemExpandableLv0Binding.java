/*
 * Binds book_section_item_expandable_lv0, a LinearLayout row holding two image views, a
 * FrameLayout and a title text view. inflate creates the tree detached, optionally adds it to a
 * parent, and passes it to bind. bind looks up btn_iv, icon, right_layout and title in that order.
 * It returns a binding holding all four with the root only if every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class BookSectionItemExpandableLv0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnIv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView title;

  private BookSectionItemExpandableLv0Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnIv, @NonNull ImageView icon, @NonNull FrameLayout rightLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnIv = btnIv;
    this.icon = icon;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSectionItemExpandableLv0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSectionItemExpandableLv0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below, which is skipped when
    // attachToParent is false and needs a non-null parent otherwise.
    View root = inflater.inflate(R.layout.book_section_item_expandable_lv0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSectionItemExpandableLv0Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_iv;
      ImageView btnIv = ViewBindings.findChildViewById(rootView, id);
      if (btnIv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // For example, a row without right_layout passes the btn_iv and icon checks, then breaks
      // here with id set to R.id.right_layout, so title is not looked up.
      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new BookSectionItemExpandableLv0Binding((LinearLayout) rootView, btnIv, icon,
          rightLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
