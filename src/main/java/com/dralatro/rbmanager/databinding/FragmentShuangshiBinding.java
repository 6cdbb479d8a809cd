/*
 * Inflates or wraps the shuangshi layout and holds typed references to thirteen child views under
 * a FrameLayout root. They are two text views, an image view, a RecyclerView, a FrameLayout, and
 * two parallel sets of content, empty, fail and loading containers, the second set suffixed with
 * 1. Both inflate overloads end in bind, which looks up each id in a fixed order and throws on the
 * first one absent. Every field of a built instance is therefore non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentShuangshiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnDate is typed TextView; the layout must hold a TextView or a subclass at btn_date, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView btnDate;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * contentContainer1 is a LinearLayout while contentContainer is a RelativeLayout, so the two
   * sets are not interchangeable in type.
   */
  @NonNull
  public final LinearLayout contentContainer1;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout emptyContainer1;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout failContainer1;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout loadingContainer1;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * rootState is looked up among the root's descendants, separately from the FrameLayout root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final TextView userName;

  private FragmentShuangshiBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDate,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout contentContainer1,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout emptyContainer1,
      @NonNull RelativeLayout failContainer, @NonNull RelativeLayout failContainer1,
      @NonNull ImageView headImage, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout loadingContainer1, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout rootState, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.contentContainer = contentContainer;
    this.contentContainer1 = contentContainer1;
    this.emptyContainer = emptyContainer;
    this.emptyContainer1 = emptyContainer1;
    this.failContainer = failContainer;
    this.failContainer1 = failContainer1;
    this.headImage = headImage;
    this.loadingContainer = loadingContainer;
    this.loadingContainer1 = loadingContainer1;
    this.recyclerview = recyclerview;
    this.rootState = rootState;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShuangshiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShuangshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while attachToRoot false keeps the
    // return value the layout root that bind expects; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shuangshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShuangshiBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view; with
    // content_container present but content_container1 absent, the message names
    // content_container1 and the ten later ids are not checked.
    missingId: {
      id = R.id.btn_date;
      TextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_container1;
      LinearLayout contentContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer1 == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_container1;
      RelativeLayout emptyContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer1 == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.fail_container1;
      RelativeLayout failContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (failContainer1 == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_container1;
      RelativeLayout loadingContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentShuangshiBinding((FrameLayout) rootView, btnDate, contentContainer,
          contentContainer1, emptyContainer, emptyContainer1, failContainer, failContainer1,
          headImage, loadingContainer, loadingContainer1, recyclerview, rootState, userName);
    }
    // Builds the message from the resource name of the id left by the failed step;
    // NullPointerException is thrown even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
