/*
 * Binds fragment_ai_desk: a NestedScrollView root holding audio and video call TextViews, a call
 * layout, two FragmentContainerViews and a RecyclerView. The inflate overloads build the tree from
 * the layout and hand it to bind. bind looks up six ids in a fixed order and returns the holder
 * only when all are present.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentAiDeskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnAudioCall;

  @NonNull
  public final TextView btnVideoCall;

  /**
   * The container views only mark where fragments go; this class does not add any fragment to
   * them.
   */
  @NonNull
  public final FragmentContainerView containerBanner;

  @NonNull
  public final FragmentContainerView containerHeader;

  @NonNull
  public final LinearLayout parentCallLayout;

  @NonNull
  public final RecyclerView rvFunction;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentAiDeskBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnAudioCall,
      @NonNull TextView btnVideoCall, @NonNull FragmentContainerView containerBanner,
      @NonNull FragmentContainerView containerHeader, @NonNull LinearLayout parentCallLayout,
      @NonNull RecyclerView rvFunction) {
    this.rootView = rootView;
    this.btnAudioCall = btnAudioCall;
    this.btnVideoCall = btnVideoCall;
    this.containerBanner = containerBanner;
    this.containerHeader = containerHeader;
    this.parentCallLayout = parentCallLayout;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The NestedScrollView root, so the bound content scrolls vertically inside it.
    return rootView;
  }

  @NonNull
  public static FragmentAiDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is postponed so that bind works on the inflated root, not on the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_ai_desk, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDeskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in order: call buttons, banner and header containers, call layout, then
    // the function list. The first null result jumps out with id set to that view's id.
    missingId: {
      id = R.id.btn_audio_call;
      TextView btnAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCall == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      TextView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.container_banner;
      // The result is typed from the variable, so a view with this id of another class would fail
      // at assignment.
      FragmentContainerView containerBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerBanner == null) {
        break missingId;
      }

      id = R.id.container_header;
      FragmentContainerView containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.parent_call_layout;
      LinearLayout parentCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentCallLayout == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws.
      return new FragmentAiDeskBinding((NestedScrollView) rootView, btnAudioCall, btnVideoCall,
          containerBanner, containerHeader, parentCallLayout, rvFunction);
    }
    // getResourceName converts the numeric id, so the exception names the view instead of showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
