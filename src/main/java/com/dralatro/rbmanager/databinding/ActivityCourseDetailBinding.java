/*
 * Holds typed references to the views of the course detail layout so callers avoid repeated ID
 * lookups. Instances come only from bind, which both inflate overloads reach after inflating
 * activity_course_detail. bind looks up each required view by ID and then either builds the
 * binding or throws, naming the first ID it could not find. All fields are final and set once in
 * the private constructor, so a binding never changes after creation.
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

import com.dralatro.aliyunplayerlib.view.AliPlayerView;
import com.dralatro.rbmanager.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AliPlayerView aliPlayerView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView titleType;

  /**
   * Private, so every instance comes from bind, which calls it only after all nine lookups
   * succeed; this is what makes the non-null annotations hold.
   */
  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AliPlayerView aliPlayerView, @NonNull TextView btnReturn,
      @NonNull TextView btnShare, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout titleContent,
      @NonNull TextView titleType) {
    this.rootView = rootView;
    this.aliPlayerView = aliPlayerView;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.titleContent = titleContent;
    this.titleType = titleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller attaches it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than the parent; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // holds exactly the ID that failed. The check order decides which ID is reported when several
    // are missing: if both btn_return and title_type are absent, btn_return is named.
    int id;
    missingId: {
      id = R.id.ali_player_view;
      AliPlayerView aliPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerView == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, aliPlayerView, btnReturn,
          btnShare, contentContainer, failContainer, listRoot, loadingContainer, titleContent,
          titleType);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.dralatro.rbmanager:id/btn_share".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than returning a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
