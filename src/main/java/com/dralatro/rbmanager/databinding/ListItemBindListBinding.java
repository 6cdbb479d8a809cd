/*
 * Holds typed references to the views of the list_item_bind_list layout so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind called directly on a view that is already inflated, such as a
 * recycled list row. bind resolves every required child by resource id and throws a
 * NullPointerException naming the first id it cannot find, so a built instance holds no null view.
 * The root is an EasySwipeMenuLayout, reachable both through getRoot and through the root field,
 * which refer to the same object.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dralatro.rbmanager.R;

public final class ListItemBindListBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the root field, because bind passes the one cast
   * rootView for both.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView adminIcon;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final TextView applyingText;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout btnLayout1;

  @NonNull
  public final TextView btnUnagree;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView controlText;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final ImageView ivSetPermission;

  @NonNull
  public final TextView minePermissionTv;

  @NonNull
  public final TextView right;

  /**
   * A second reference to the root swipe layout; bind fills it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final EasySwipeMenuLayout root;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView userName;

  /**
   * Private, and in this class only bind calls it, after every argument has been found non-null.
   */
  private ListItemBindListBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView adminIcon, @NonNull TextView adminName, @NonNull TextView applyingText,
      @NonNull TextView btnAgree, @NonNull LinearLayout btnLayout,
      @NonNull LinearLayout btnLayout1, @NonNull TextView btnUnagree,
      @NonNull RelativeLayout content, @NonNull TextView controlText,
      @NonNull LinearLayout infoContent, @NonNull ImageView ivSetPermission,
      @NonNull TextView minePermissionTv, @NonNull TextView right,
      @NonNull EasySwipeMenuLayout root, @NonNull TextView status, @NonNull TextView userName) {
    this.rootView = rootView;
    this.adminIcon = adminIcon;
    this.adminName = adminName;
    this.applyingText = applyingText;
    this.btnAgree = btnAgree;
    this.btnLayout = btnLayout;
    this.btnLayout1 = btnLayout1;
    this.btnUnagree = btnUnagree;
    this.content = content;
    this.controlText = controlText;
    this.infoContent = infoContent;
    this.ivSetPermission = ivSetPermission;
    this.minePermissionTv = minePermissionTv;
    this.right = right;
    this.root = root;
    this.status = status;
    this.userName = userName;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and gets no layout params from a
   * container; use the three-argument form when the row's parent is known.
   */
  @NonNull
  public static ListItemBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root rather than the parent,
    // while still letting the parent supply layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.list_item_bind_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must carry every id listed below and have an EasySwipeMenuLayout root, as
   * list_item_bind_list does; a root of another type fails with a ClassCastException.
   */
  @NonNull
  public static ListItemBindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the block with id naming the view that was
    // missing; e.g. if btn_agree is absent, the first three lookups succeed, id is R.id.btn_agree,
    // and the message names that id.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest is reported.
      id = R.id.admin_icon;
      ImageView adminIcon = ViewBindings.findChildViewById(rootView, id);
      if (adminIcon == null) {
        break missingId;
      }

      id = R.id.admin_name;
      TextView adminName = ViewBindings.findChildViewById(rootView, id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.applying_text;
      TextView applyingText = ViewBindings.findChildViewById(rootView, id);
      if (applyingText == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_layout1;
      LinearLayout btnLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout1 == null) {
        break missingId;
      }

      id = R.id.btn_unagree;
      TextView btnUnagree = ViewBindings.findChildViewById(rootView, id);
      if (btnUnagree == null) {
        break missingId;
      }

      // Here content must be a RelativeLayout; a view of another type under this id fails with a
      // ClassCastException at this assignment, not with the missing-id message.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.control_text;
      TextView controlText = ViewBindings.findChildViewById(rootView, id);
      if (controlText == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.iv_set_permission;
      ImageView ivSetPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPermission == null) {
        break missingId;
      }

      id = R.id.mine_permission_tv;
      TextView minePermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (minePermissionTv == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.right, which was found; a wrong root type throws
      // ClassCastException at this cast.
      EasySwipeMenuLayout root = (EasySwipeMenuLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, so getRoot and root give the same
      // object.
      return new ListItemBindListBinding((EasySwipeMenuLayout) rootView, adminIcon, adminName,
          applyingText, btnAgree, btnLayout, btnLayout1, btnUnagree, content, controlText,
          infoContent, ivSetPermission, minePermissionTv, right, root, status, userName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
