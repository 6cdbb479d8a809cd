/*
 * Holds final references to the views of the activity_applet_list layout, whose root is a
 * SwipeRefreshLayout, and wraps its title bar child in a nested LayoutTitleBarBinding. Only bind
 * creates instances, because the constructor is private. inflate builds the layout and passes its
 * root to bind, and bind can also wrap a view inflated elsewhere. bind either fills every field or
 * throws, so a returned binding never holds a null view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAppletListBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot; bind stores this same object in swiperefreshlayout as well.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final RecyclerView rvAppletList;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Holds a LayoutTitleBarBinding built from the child with id title_edit_notes, instead of the
   * view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleEditNotes;

  private ActivityAppletListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull RelativeLayout loadingContainer, @NonNull FrameLayout rootState,
      @NonNull RecyclerView rvAppletList, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull LayoutTitleBarBinding titleEditNotes) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.loadingContainer = loadingContainer;
    this.rootState = rootState;
    this.rvAppletList = rvAppletList;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleEditNotes = titleEditNotes;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppletListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout params, and
    // the view is added by hand below. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_applet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppletListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the block returns from inside, and every failed lookup breaks out of it, so the
    // lines after the block run only when a view is missing.
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the missing view. For
      // example, if fail_container is absent, id holds R.id.fail_container and the later lookups
      // never run.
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

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.rv_applet_list;
      RecyclerView rvAppletList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppletList == null) {
        break missingId;
      }

      // Uses the root itself with no lookup; a root of another type throws ClassCastException
      // here.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.title_edit_notes;
      View titleEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleEditNotes == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleEditNotes = LayoutTitleBarBinding.bind(titleEditNotes);

      return new ActivityAppletListBinding((SwipeRefreshLayout) rootView, contentContainer,
          failContainer, loadingContainer, rootState, rvAppletList, swiperefreshlayout,
          binding_titleEditNotes);
    }
    // getResourceName turns the int id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
