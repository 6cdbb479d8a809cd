/*
 * Gives typed access to the views of the activity_app_manager_old layout. Both inflate overloads
 * build the layout and pass its root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up eight child ids in a fixed order and calls the private constructor only
 * once every one was found, so each public field of a returned instance is set. A missing id stops
 * bind with a NullPointerException naming that id. getRoot hands back the top-level LinearLayout
 * that bind was given.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

public final class ActivityAppManagerOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout
   * without checking, so the layout root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout editContent;

  @NonNull
  public final TextView enableText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Each lookup result is cast to its field's class when it is assigned. A view under vp_content
   * that is not a NoScrollViewPager therefore fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityAppManagerOldBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView btnReturn,
      @NonNull RelativeLayout editContent, @NonNull TextView enableText,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout titleContent,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.editContent = editContent;
    this.enableText = enableText;
    this.radioGroup = radioGroup;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root instead of the
    // parent, and bind needs that root. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_app_manager_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried in the listed order, so when several are absent only the first one is
    // reported, btn_cancel before btn_confirm and so on.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.edit_content;
      RelativeLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.enable_text;
      TextView enableText = ViewBindings.findChildViewById(rootView, id);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityAppManagerOldBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnReturn, editContent, enableText, radioGroup, titleContent, vpContent);
    }
    // For btn_cancel the message reads "Missing required view with ID:
    // com.dralatro.rbmanager:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
