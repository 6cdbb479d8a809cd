/*
 * Binds the views of the activity_app_time_list layout to typed final fields, so callers reach
 * each view without their own ID lookups. Both inflate methods inflate that layout and pass the
 * result to bind, which can also be called on a view inflated elsewhere. bind searches for sixteen
 * child IDs in a fixed order and builds the object only when all are present; the first absent ID
 * is named in a NullPointerException. The fields never change after construction, and no other
 * state is kept.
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
import com.suke.widget.SwitchButton;

public final class ActivityAppTimeListBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. bind casts its argument to LinearLayout, so a root of
   * any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Declared as SwipeRefreshLayout, so the view under swiperefreshlayout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final SwitchButton switchButton2;

  /**
   * Plain View, so any view class under these three copy IDs passes the lookup.
   */
  @NonNull
  public final View switchButtonCopy;

  @NonNull
  public final View switchButtonCopy1;

  @NonNull
  public final View switchButtonCopy2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so only bind creates instances. The positional arguments include several
   * RelativeLayouts and three SwitchButtons of the same type, so the order in bind's call must
   * match this list.
   */
  private ActivityAppTimeListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout emptyContainer,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull SwitchButton switchButton,
      @NonNull SwitchButton switchButton1, @NonNull SwitchButton switchButton2,
      @NonNull View switchButtonCopy, @NonNull View switchButtonCopy1,
      @NonNull View switchButtonCopy2, @NonNull TextView title,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.switchButton = switchButton;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
    this.switchButtonCopy = switchButtonCopy;
    this.switchButtonCopy1 = switchButtonCopy1;
    this.switchButtonCopy2 = switchButtonCopy2;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone, and its layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // happens below, which keeps root the inflated view that bind expects.
    View root = inflater.inflate(R.layout.activity_app_time_list, parent, false);
    // Needs a non-null parent when true, because addView is called on it, and the view stays added
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppTimeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The order only matters for the error: the first null in this sequence decides which ID is
      // reported, so btn_return is named if both it and title are missing.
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
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button1;
      SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.switch_button2;
      SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.switch_button_copy;
      View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy == null) {
        break missingId;
      }

      id = R.id.switch_button_copy1;
      View switchButtonCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy1 == null) {
        break missingId;
      }

      id = R.id.switch_button_copy2;
      View switchButtonCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so every constructor argument is non-null.
      return new ActivityAppTimeListBinding((LinearLayout) rootView, btnReturn, contentContainer,
          emptyContainer, failContainer, listRoot, loadingContainer, recyclerview,
          swiperefreshlayout, switchButton, switchButton1, switchButton2, switchButtonCopy,
          switchButtonCopy1, switchButtonCopy2, title, titleContent);
    }
    // Converts the numeric ID into its resource name so the message names the missing view, for
    // example one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
