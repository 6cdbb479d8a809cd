/*
 * Holds final references to twelve child views of the activity_artical_content layout, rooted in a
 * LinearLayout. These include two SmallBangView widgets from an outside library and a
 * ScrollWebView from this app's own ui.widget package. inflate builds the layout and passes its
 * root to bind, the only code that calls the private constructor. bind finds each child by id in a
 * fixed order, and the first id with no view ends the search with a NullPointerException naming
 * it, so a returned binding has every field filled.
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
import com.dralatro.rbmanager.ui.widget.ScrollWebView;

import xyz.hanks.library.bang.SmallBangView;

public final class ActivityArticalContentBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a LinearLayout; every other field points at a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  /**
   * likeApprove and likeCollect share the SmallBangView type but come from separate ids,
   * like_approve and like_collect.
   */
  @NonNull
  public final SmallBangView likeApprove;

  @NonNull
  public final SmallBangView likeCollect;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView titleType;

  /**
   * The view under webview must be a ScrollWebView for the cast in bind to pass.
   */
  @NonNull
  public final ScrollWebView webview;

  private ActivityArticalContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnReturn, @NonNull TextView btnShare,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull SmallBangView likeApprove, @NonNull SmallBangView likeCollect,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout titleContent, @NonNull TextView titleType,
      @NonNull ScrollWebView webview) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.likeApprove = likeApprove;
    this.likeCollect = likeCollect;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.titleContent = titleContent;
    this.titleType = titleType;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than the inflater. It happens only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_artical_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticalContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labelled block on null, and only the final return leaves it
    // on success, so the lines after the block form the failure path.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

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
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.like_approve;
      // The assignment casts to SmallBangView, so a view of a different class under like_approve
      // throws ClassCastException rather than being reported as missing.
      SmallBangView likeApprove = ViewBindings.findChildViewById(rootView, id);
      if (likeApprove == null) {
        break missingId;
      }

      id = R.id.like_collect;
      SmallBangView likeCollect = ViewBindings.findChildViewById(rootView, id);
      if (likeCollect == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      // This last lookup runs only after the eleven earlier ones succeed, so a missing webview is
      // reported only when no earlier id is missing too.
      id = R.id.webview;
      ScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityArticalContentBinding((LinearLayout) rootView, bottomBar, btnReturn,
          btnShare, contentContainer, failContainer, likeApprove, likeCollect, listRoot,
          loadingContainer, titleContent, titleType, webview);
    }
    // id is left at the value set just before the failed lookup, for example R.id.list_root when
    // list_root is absent, and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
