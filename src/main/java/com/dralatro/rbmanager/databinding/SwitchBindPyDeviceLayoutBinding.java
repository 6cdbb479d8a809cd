/*
 * Binds the switch_bind_py_device_layout layout to typed view references; its root is an
 * EasySwipeMenuLayout from the easyswipemenulibrary library. inflate creates the view tree and
 * passes it to bind. bind resolves eight children by id, and also takes the root itself as the
 * root field. The binding is built only when every child lookup succeeds. A missing child ends in
 * a NullPointerException that names the first absent id.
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

public final class SwitchBindPyDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView right;

  /**
   * The same object as rootView and getRoot, exposed as a public field. It is not a separate child
   * view.
   */
  @NonNull
  public final EasySwipeMenuLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private SwitchBindPyDeviceLayoutBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull TextView btnDetail, @NonNull RelativeLayout content,
      @NonNull LinearLayout infoContent, @NonNull TextView model, @NonNull TextView right,
      @NonNull EasySwipeMenuLayout root, @NonNull ImageView selectIcon,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.content = content;
    this.infoContent = infoContent;
    this.model = model;
    this.right = right;
    this.root = root;
    this.selectIcon = selectIcon;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBindPyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBindPyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent serves only for layout parameters. The
    // manual addView attaches it when asked, and throws a NullPointerException if parent is null
    // at that point.
    View root = inflater.inflate(R.layout.switch_bind_py_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBindPyDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so the break leaves id pointing at the first view
    // that was not found. Later lookups are skipped once one fails.
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // root is cast from the view passed in rather than looked up, so it needs no null check. If
      // that view is not an EasySwipeMenuLayout, the ClassCastException is thrown here, before
      // select_icon, user_icon and user_name are checked.
      EasySwipeMenuLayout root = (EasySwipeMenuLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast a second time and the cast root is passed as well, so the binding's
      // private root and the public root field refer to one view.
      return new SwitchBindPyDeviceLayoutBinding((EasySwipeMenuLayout) rootView, btnDetail, content,
          infoContent, model, right, root, selectIcon, userIcon, userName);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
