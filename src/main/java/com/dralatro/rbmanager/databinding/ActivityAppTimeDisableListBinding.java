/*
 * Binds the views of the activity_app_time_disable_list layout to typed, final fields, so callers
 * can reach each view without doing their own ID lookups. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * view to bind directly. bind looks up twenty-five child IDs in a fixed order and builds the
 * object only when every one is found; otherwise it throws, naming the first absent ID. After
 * construction the object keeps no other state, and its references never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * Implementing ViewBinding means code typed against that interface can still reach the root view
 * through getRoot without knowing which layout it came from.
 */
public final class ActivityAppTimeDisableListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Because it is typed LinearLayout, bind casts
   * the view it receives, so bind fails with a ClassCastException if the layout's root is any
   * other kind of view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and none can be null,
   * because bind throws before constructing if any lookup returns null.
   */
  @NonNull
  public final TextView addTimeSet;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout btnUninstall;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView delect;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final LinearLayout prevention;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout singleRest;

  @NonNull
  public final TextView singleRestTime;

  @NonNull
  public final LinearLayout singleUse;

  @NonNull
  public final TextView singleUseTime;

  /**
   * The three SwitchButton fields require the view found under each ID to be that widget; a view
   * of another class under the same ID fails at the assignment in bind with a ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final SwitchButton switchButton2;

  /**
   * Held as plain View, so any view class under switch_button_copy, switch_button_copy1 and
   * switch_button_copy2 satisfies the lookup.
   */
  @NonNull
  public final View switchButtonCopy;

  @NonNull
  public final View switchButtonCopy1;

  @NonNull
  public final View switchButtonCopy2;

  @NonNull
  public final LinearLayout timeSet;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContent;

  /**
   * Private, so instances come only from bind. Arguments are positional and several neighbours
   * share a type, such as the three TextViews after rootView, so a swapped argument in bind would
   * compile yet bind the wrong field.
   */
  private ActivityAppTimeDisableListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTimeSet, @NonNull TextView btnReturn, @NonNull TextView btnSave,
      @NonNull LinearLayout btnUninstall, @NonNull LinearLayout contentContainer,
      @NonNull TextView delect, @NonNull RelativeLayout emptyContainer,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull LinearLayout prevention,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout singleRest,
      @NonNull TextView singleRestTime, @NonNull LinearLayout singleUse,
      @NonNull TextView singleUseTime, @NonNull SwitchButton switchButton,
      @NonNull SwitchButton switchButton1, @NonNull SwitchButton switchButton2,
      @NonNull View switchButtonCopy, @NonNull View switchButtonCopy1,
      @NonNull View switchButtonCopy2, @NonNull LinearLayout timeSet, @NonNull TextView title,
      @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.addTimeSet = addTimeSet;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.btnUninstall = btnUninstall;
    this.contentContainer = contentContainer;
    this.delect = delect;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.prevention = prevention;
    this.recyclerview = recyclerview;
    this.singleRest = singleRest;
    this.singleRestTime = singleRestTime;
    this.singleUse = singleUse;
    this.singleUseTime = singleUseTime;
    this.switchButton = switchButton;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
    this.switchButtonCopy = switchButtonCopy;
    this.switchButtonCopy1 = switchButtonCopy1;
    this.switchButtonCopy2 = switchButtonCopy2;
    this.timeSet = timeSet;
    this.title = title;
    this.titleContent = titleContent;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate, already typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflated root is not added anywhere and its
   * layout_ attributes have no parent to build layout params from.
   */
  @NonNull
  public static ActivityAppTimeDisableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTimeDisableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a non-null parent still lets the inflater build
    // layout params for the root from that parent. Attaching is done by hand below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_app_time_disable_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID makes bind throw even after the root was added to parent above, so in that
    // case the parent keeps the view.
    return bind(root);
  }

  @NonNull
  public static ActivityAppTimeDisableListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    // Reaching the return inside the block skips the error code entirely; only an early break
    // falls through to it.
    missingId: {
      // The checks run in this fixed order and stop at the first failure, so if both add_time_set
      // and title were absent, only add_time_set would be reported.
      id = R.id.add_time_set;
      TextView addTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (addTimeSet == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_uninstall;
      LinearLayout btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.delect;
      TextView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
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

      id = R.id.prevention;
      LinearLayout prevention = ViewBindings.findChildViewById(rootView, id);
      if (prevention == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.single_rest;
      LinearLayout singleRest = ViewBindings.findChildViewById(rootView, id);
      if (singleRest == null) {
        break missingId;
      }

      id = R.id.single_rest_time;
      TextView singleRestTime = ViewBindings.findChildViewById(rootView, id);
      if (singleRestTime == null) {
        break missingId;
      }

      id = R.id.single_use;
      LinearLayout singleUse = ViewBindings.findChildViewById(rootView, id);
      if (singleUse == null) {
        break missingId;
      }

      id = R.id.single_use_time;
      TextView singleUseTime = ViewBindings.findChildViewById(rootView, id);
      if (singleUseTime == null) {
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

      id = R.id.time_set;
      LinearLayout timeSet = ViewBindings.findChildViewById(rootView, id);
      if (timeSet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded.
      return new ActivityAppTimeDisableListBinding((LinearLayout) rootView, addTimeSet, btnReturn,
          btnSave, btnUninstall, contentContainer, delect, emptyContainer, failContainer, listRoot,
          loadingContainer, prevention, recyclerview, singleRest, singleRestTime, singleUse,
          singleUseTime, switchButton, switchButton1, switchButton2, switchButtonCopy,
          switchButtonCopy1, switchButtonCopy2, timeSet, title, titleContent);
    }
    // getResourceName turns the numeric ID back into its resource name, so a missing title view is
    // reported by a name ending in id/title rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
