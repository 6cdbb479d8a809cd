/*
 * Binds activity_choice_bind_device, whose root is a RelativeLayout holding twelve required
 * children: buttons, a title, a divider, a list inside a swipe-refresh container, and separate
 * loading, failure and content containers. inflate builds the tree and bind resolves every child
 * by id in declaration order before constructing the instance. A missing id stops the lookups and
 * throws with that id's resource name, so a returned binding always has all twelve views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityChoiceBindDeviceBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so getRoot returns that type and bind casts the given
   * view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, not a TextView, so bind fails with ClassCastException if
   * btn_another_device has another type in the layout.
   */
  @NonNull
  public final LinearLayout btnAnotherDevice;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * recyclerview and swiperefreshlayout are each found independently by id from rootView; bind
   * does not check how they are nested.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityChoiceBindDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAnotherDevice, @NonNull TextView btnConfirm,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull View line, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnAnotherDevice = btnAnotherDevice;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.line = line;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds the returned RelativeLayout to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the inflated root, not the parent, is returned; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_choice_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceBindDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // Lookups run in field order, so when several ids are missing the reported one is the
    // earliest; with both line and top_title absent, the break happens at line and the message
    // names line.
    missingId: {
      id = R.id.btn_another_device;
      LinearLayout btnAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherDevice == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.recyclerview;
      // Typed lookup: a view with this id that is not a RecyclerView causes ClassCastException
      // here instead of the missing-view exception.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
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

      // Casts the root to RelativeLayout; a layout whose root is another type throws
      // ClassCastException only after all twelve lookups succeed.
      return new ActivityChoiceBindDeviceBinding((RelativeLayout) rootView, btnAnotherDevice,
          btnConfirm, btnReturn, contentContainer, failContainer, line, listRoot, loadingContainer,
          recyclerview, swiperefreshlayout, titleContent, topTitle);
    }
    // The resource name of the id held at the break becomes the message; getResourceName itself
    // throws Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
