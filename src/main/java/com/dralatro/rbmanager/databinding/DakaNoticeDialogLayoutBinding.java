/*
 * Binds daka_notice_dialog_layout, exposing a confirm ImageView and a content TextView under its
 * LinearLayout root. Either inflate overload routes through bind, which resolves btn_confirm and
 * then content_text and throws, naming whichever is missing first. Callers therefore receive a
 * binding only when both views exist.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class DakaNoticeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final TextView contentText;

  private DakaNoticeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DakaNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout parameters, and the tree
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DakaNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daka_notice_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DakaNoticeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // content_text is also an ID used in daka_dialog_adapter_layout. The lookup is limited to
      // this rootView's tree, so the two never clash.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise, but only
      // after both lookups succeed.
      return new DakaNoticeDialogLayoutBinding((LinearLayout) rootView, btnConfirm, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
