/*
 * Maps the activity_add_device layout to a holder of fifteen typed child views under a
 * LinearLayout root. The children are text and image views, an EditText, a FrameLayout, and
 * LinearLayout and RelativeLayout containers. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and returns what bind produces from it. bind looks up each id
 * in turn and returns the holder once all fifteen are found; otherwise it throws a
 * NullPointerException naming the first missing id. The holder then only exposes those views and
 * never touches them itself.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnFind;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnReturn;

  /**
   * An ImageView, unlike the TextView fields btnConfirm through btnType, so text setters do not
   * apply to it.
   */
  @NonNull
  public final ImageView btnSaomiao;

  @NonNull
  public final TextView btnType;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final FrameLayout deviceInfoContent;

  /**
   * The only editable view in this layout. The layout's view must be an EditText or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout historyContent;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final ImageView modelTypeIcon;

  @NonNull
  public final RelativeLayout noPermissionContent;

  @NonNull
  public final TextView prSn;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Parameter order matches the field order and the lookup order in bind, and every argument has
   * already been checked non-null there.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnFind, @NonNull TextView btnHistory, @NonNull TextView btnReturn,
      @NonNull ImageView btnSaomiao, @NonNull TextView btnType, @NonNull TextView createTime,
      @NonNull FrameLayout deviceInfoContent, @NonNull EditText edittext,
      @NonNull LinearLayout historyContent, @NonNull TextView modelName,
      @NonNull ImageView modelTypeIcon, @NonNull RelativeLayout noPermissionContent,
      @NonNull TextView prSn, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFind = btnFind;
    this.btnHistory = btnHistory;
    this.btnReturn = btnReturn;
    this.btnSaomiao = btnSaomiao;
    this.btnType = btnType;
    this.createTime = createTime;
    this.deviceInfoContent = deviceInfoContent;
    this.edittext = edittext;
    this.historyContent = historyContent;
    this.modelName = modelName;
    this.modelTypeIcon = modelTypeIcon;
    this.noPermissionContent = noPermissionContent;
    this.prSn = prSn;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and with attachToParent
    // false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the result is the layout root itself rather
    // than the parent, which is what bind requires.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child view can be reported by name.
    int id;
    // Lookups proceed in alphabetical id order from btn_confirm to title_content. If btn_saomiao
    // and pr_sn are both absent, the first four succeed, id is left at btn_saomiao, and only that
    // id is reported.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_find;
      TextView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_saomiao;
      ImageView btnSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (btnSaomiao == null) {
        break missingId;
      }

      id = R.id.btn_type;
      TextView btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.device_info_content;
      FrameLayout deviceInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoContent == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.history_content;
      LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_type_icon;
      ImageView modelTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modelTypeIcon == null) {
        break missingId;
      }

      id = R.id.no_permission_content;
      RelativeLayout noPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionContent == null) {
        break missingId;
      }

      id = R.id.pr_sn;
      TextView prSn = ViewBindings.findChildViewById(rootView, id);
      if (prSn == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Built only after all fifteen lookups passed. Casting a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, btnConfirm, btnFind, btnHistory,
          btnReturn, btnSaomiao, btnType, createTime, deviceInfoContent, edittext, historyContent,
          modelName, modelTypeIcon, noPermissionContent, prSn, titleContent);
    }
    // Resolved through rootView's Resources into the package:type/entry form, for example ending
    // in :id/edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
