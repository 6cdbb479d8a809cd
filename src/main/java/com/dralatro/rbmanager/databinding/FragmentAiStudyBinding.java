/*
 * Binds fragment_ai_study, a LinearLayout root with nine children. These are a scrolling content
 * area, loading, empty and fail containers inside a root_state frame, a header image, an
 * empty-state image, a user name and a section button. inflate builds the tree, and bind resolves
 * every child by id and throws on the first one missing. The three state containers are plain
 * fields; this class does not switch between them.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentAiStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The scroll container is a NestedScrollView found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final NestedScrollView aistudyContainer;

  @NonNull
  public final TextView btnSectionName;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final TextView userName;

  /**
   * Private and fed only by bind, so every argument has passed its null check.
   */
  private FragmentAiStudyBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView aistudyContainer, @NonNull TextView btnSectionName,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
      @NonNull ImageView headImage, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout loadingContainer, @NonNull FrameLayout rootState,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.aistudyContainer = aistudyContainer;
    this.btnSectionName = btnSectionName;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.headImage = headImage;
    this.imgEmpty = imgEmpty;
    this.loadingContainer = loadingContainer;
    this.rootState = rootState;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, not the inner root_state frame, which is a child with its
    // own id.
    return rootView;
  }

  @NonNull
  public static FragmentAiStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is not attached here, so bind always gets the inflated
    // layout root.
    View root = inflater.inflate(R.layout.fragment_ai_study, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are nine lookups in a fixed order, from aistudy_container to user_name. If both
    // img_empty and user_name are absent, the message names img_empty because it is tried first.
    missingId: {
      id = R.id.aistudy_container;
      NestedScrollView aistudyContainer = ViewBindings.findChildViewById(rootView, id);
      if (aistudyContainer == null) {
        break missingId;
      }

      id = R.id.btn_section_name;
      TextView btnSectionName = ViewBindings.findChildViewById(rootView, id);
      if (btnSectionName == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.root_state;
      // root_state is a child FrameLayout found by id, not the binding's root, which stays the
      // LinearLayout passed to the constructor.
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all nine lookups have passed.
      return new FragmentAiStudyBinding((LinearLayout) rootView, aistudyContainer, btnSectionName,
          emptyContainer, failContainer, headImage, imgEmpty, loadingContainer, rootState, userName);
    }
    // id holds the id of the lookup that broke out, which getResourceName turns into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
