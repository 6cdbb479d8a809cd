/*
 * Binds the activity_jixiu layout. inflate builds the tree, and bind resolves fifteen required
 * views: ten TextViews, four RelativeLayouts and one FrameLayout. bind then wraps them with the
 * root, cast to LinearLayout, in an immutable object. content_container, fail_container and
 * loading_container are each required, so all three must exist in the tree when bind runs. The
 * result is either a complete binding or an exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityJixiuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten TextView fields share one type. Only their ids, and the argument order in bind, keep
   * them apart.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnEleccard;

  @NonNull
  public final TextView btnLicense;

  @NonNull
  public final TextView btnOnline;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final TextView btnProgress;

  @NonNull
  public final TextView btnQuestion;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnWeixiu;

  /**
   * Bound here as RelativeLayout, while the same id name has other types in other bindings. The
   * declared type must match this layout's view.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * View lookup by id does not depend on visibility, so these containers must be present even when
   * they are hidden.
   */
  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityJixiuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnEleccard, @NonNull TextView btnLicense, @NonNull TextView btnOnline,
      @NonNull TextView btnPhone, @NonNull TextView btnPrice, @NonNull TextView btnProgress,
      @NonNull TextView btnQuestion, @NonNull TextView btnReturn, @NonNull TextView btnWeixiu,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout titleContent) {
    // Called only by bind after every lookup has succeeded, so all fields are non-null.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEleccard = btnEleccard;
    this.btnLicense = btnLicense;
    this.btnOnline = btnOnline;
    this.btnPhone = btnPhone;
    this.btnPrice = btnPrice;
    this.btnProgress = btnProgress;
    this.btnQuestion = btnQuestion;
    this.btnReturn = btnReturn;
    this.btnWeixiu = btnWeixiu;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJixiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJixiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root. The parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_jixiu, parent, false);
    // If this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJixiuBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id, which is then reported.
    int id;
    // The fifteen checks follow field order. If btn_phone and fail_container are both missing, the
    // message names btn_phone, because its check runs first and the block is left right there.
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById skips rootView itself. The assignment fixes the expected class, so a
      // different view type under this id throws ClassCastException here.
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_eleccard;
      TextView btnEleccard = ViewBindings.findChildViewById(rootView, id);
      if (btnEleccard == null) {
        break missingId;
      }

      id = R.id.btn_license;
      TextView btnLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnLicense == null) {
        break missingId;
      }

      id = R.id.btn_online;
      TextView btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_progress;
      TextView btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btn_question;
      TextView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_weixiu;
      TextView btnWeixiu = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixiu == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Arguments are positional, and ten of them are TextViews. Reordering any two would still
      // compile but would attach the wrong buttons to the fields.
      return new ActivityJixiuBinding((LinearLayout) rootView, btnEdit, btnEleccard, btnLicense,
          btnOnline, btnPhone, btnPrice, btnProgress, btnQuestion, btnReturn, btnWeixiu,
          contentContainer, failContainer, listRoot, loadingContainer, titleContent);
    }
    // Resolves the id that failed into its name, for example <package>:id/loading_container, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
