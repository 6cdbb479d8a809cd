/*
 * Wraps the title bar layout: a RelativeLayout root holding a return text, a title text and a
 * right-side text. bind looks up btn_return, top_title and tv_right by id. titleContent is not
 * looked up; it is the root itself, so titleContent and getRoot return the same object. inflate
 * builds the tree and passes it to bind.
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

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvRight;

  private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout parameters, and the root is attached below when
    // asked. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_return;
      // Even if the layout's root also had an id, it would not be matched here as a child. That is
      // why titleContent is taken from the root directly below.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // Taking the cast root instead of calling findChildViewById means this field can never be
      // reported as missing. id keeps btn_return's value until the next lookup.
      RelativeLayout titleContent = (RelativeLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as titleContent, so both fields hold
      // one RelativeLayout.
      return new ViewTitleBarBinding((RelativeLayout) rootView, btnReturn, titleContent, topTitle,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
