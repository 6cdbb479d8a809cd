/*
 * Binds the joined_fragment_list_empty layout, whose root is a RelativeLayout: bind finds the
 * btn_join text view, the img_empty image and the notice_text text view by id and stores them with
 * the root. inflate creates the tree and calls bind; a missing view stops binding with an
 * exception.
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

/**
 * A view binding class for layout R.layout.joined_fragment_list_empty.
 */
@SuppressWarnings("checkstyle:all")
public final class JoinedFragmentListEmptyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here; bind casts
   * the passed view to it, so any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the btn_join view must be a TextView or a subclass such as Button;
   * the assignment in bind enforces that.
   */
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView noticeText;

  private JoinedFragmentListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnJoin, @NonNull ImageView imgEmpty, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.imgEmpty = imgEmpty;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinedFragmentListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinedFragmentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params; attaching happens only through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.joined_fragment_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinedFragmentListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_join, img_empty, then notice_text; the first null one is what the exception
    // names, e.g. img_empty when the image is missing.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      return new JoinedFragmentListEmptyBinding((RelativeLayout) rootView, btnJoin, imgEmpty,
          noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
