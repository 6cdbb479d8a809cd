/*
 * Holds typed references to the views of activity_about_dralatro_copy: a LinearLayout root plus
 * two TextView buttons, two RelativeLayouts and a title TextView. inflate always builds the tree
 * unattached and passes it to bind. bind walks the five ids in alphabetical order and returns a
 * new holder only when every lookup succeeded. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id it could not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Binds activity_about_dralatro_copy. It has the same title views as ActivityAboutDralatroBinding,
 * but a RelativeLayout content_container takes the place of the WebView.
 */
public final class ActivityAboutDralatroCopyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityAboutDralatroCopyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull TextView btnShare,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDralatroCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDralatroCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root View is returned and can be
    // handed to bind. Attaching, when asked, happens next via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_dralatro_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDralatroCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child view can be reported by name.
    int id;
    // The labeled block works as a jump target. Any null lookup breaks out to the shared error
    // path below, while the success path returns from inside the block.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      return new ActivityAboutDralatroCopyBinding((LinearLayout) rootView, btnReturn, btnShare,
          contentContainer, titleContent, topTitle);
    }
    // If content_container is absent, btn_return and btn_share are found first, id is left at
    // content_container, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
