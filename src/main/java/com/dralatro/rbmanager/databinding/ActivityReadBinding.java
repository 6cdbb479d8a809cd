/*
 * Binds the activity_read layout, whose root is a LinearLayout, to four views: a TextView under
 * btn_return, a FrameLayout under fragment_container, a RelativeLayout under title_content and a
 * TextView under top_title. inflate builds the tree and passes the root to bind. bind returns an
 * instance only if all four are found, and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * This class only looks this FrameLayout up; it adds no children to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityReadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.fragmentContainer = fragmentContainer;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // If both title_content and top_title were missing, break runs here and only title_content
      // is named.
      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityReadBinding((LinearLayout) rootView, btnReturn, fragmentContainer,
          titleContent, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
