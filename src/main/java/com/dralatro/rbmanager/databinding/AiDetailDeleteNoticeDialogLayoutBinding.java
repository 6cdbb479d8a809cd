/*
 * Binds the ai_detail_delete_notice_dialog_layout resource to typed references for a title, a
 * content container with its text, and two text views used as buttons. The inflate overloads
 * expand the layout and pass it to bind, which is also usable on a root inflated elsewhere. bind
 * resolves all five ids in order and builds the binding only if every one is present; on the first
 * absent id it throws a NullPointerException carrying that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AiDetailDeleteNoticeDialogLayoutBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. It must be a RelativeLayout, because bind casts the incoming
   * view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnInstallcontrol;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView topTitle;

  private AiDetailDeleteNoticeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnInstallcontrol,
      @NonNull LinearLayout content, @NonNull TextView contentText, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInstallcontrol = btnInstallcontrol;
    this.content = content;
    this.contentText = contentText;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDetailDeleteNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDetailDeleteNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true adds the root manually and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_detail_delete_notice_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDetailDeleteNoticeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the first view not found.
    // For example, with both buttons present but content missing, id is R.id.content.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_installcontrol;
      TextView btnInstallcontrol = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallcontrol == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout variable, so a view with this id of another type
      // fails with a ClassCastException rather than taking the null branch.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new AiDetailDeleteNoticeDialogLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnInstallcontrol, content, contentText, topTitle);
    }
    // The failure path turns the saved id into a resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
