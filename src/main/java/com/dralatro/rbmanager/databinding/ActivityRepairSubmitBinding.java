/*
 * Binds the activity_repair_submit layout's three TextView buttons, title text and title container
 * to typed fields. inflate creates the root and passes it to bind, which looks up each child by ID
 * in a fixed order. A binding is constructed only when all five are found; otherwise bind throws
 * with the name of the first missing one.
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

public final class ActivityRepairSubmitBinding implements ViewBinding {
  /**
   * Top LinearLayout of the tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFanhui;

  @NonNull
  public final TextView btnProgress;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityRepairSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFanhui,
      @NonNull TextView btnProgress, @NonNull TextView btnReturn,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnFanhui = btnFanhui;
    this.btnProgress = btnProgress;
    this.btnReturn = btnReturn;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; root is this layout's view. On request it is added to parent
    // below, which then must be non-null, or NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_repair_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairSubmitBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value after a break identifies the missing view.
    int id;
    missingId: {
      // btn_fanhui and btn_return are separate required IDs; both must exist. Only the first
      // absent ID in this sequence is reported.
      id = R.id.btn_fanhui;
      TextView btnFanhui = ViewBindings.findChildViewById(rootView, id);
      if (btnFanhui == null) {
        break missingId;
      }

      id = R.id.btn_progress;
      TextView btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityRepairSubmitBinding((LinearLayout) rootView, btnFanhui, btnProgress,
          btnReturn, titleContent, topTitle);
    }
    // Only reached after a break; the failing ID is resolved to its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
