/*
 * Binds the install notice dialog layout: a RelativeLayout root holding a title, a content
 * container with its text, a notice container, and the btn_cancel and btn_installcontrol
 * TextViews. Both inflate methods end in bind, which looks up six children by id in declaration
 * order. It stops at the first absent one with a NullPointerException naming it; otherwise it
 * builds a binding whose fields are all non-null.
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

/**
 * A view binding for {@code R.layout.appinstall_notice_dialog_layout}.
 */
public final class AppinstallNoticeDialogLayoutBinding implements ViewBinding {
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
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView topTitle;

  private AppinstallNoticeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnInstallcontrol,
      @NonNull LinearLayout content, @NonNull TextView contentText,
      @NonNull LinearLayout noticeLayout, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInstallcontrol = btnInstallcontrol;
    this.content = content;
    this.contentText = contentText;
    this.noticeLayout = noticeLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppinstallNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppinstallNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Adding happens below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.appinstall_notice_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppinstallNoticeDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Each step records its id before searching, so a break carries the failing id out of the
    // block. If content is absent, btn_cancel and btn_installcontrol have already been found, the
    // message names content, and content_text onward is skipped.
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

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when the inflated root is another
      // type; no missing-view message is produced in that case.
      return new AppinstallNoticeDialogLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnInstallcontrol, content, contentText, noticeLayout, topTitle);
    }
    // Reached only by a break, so id is one of the six ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
