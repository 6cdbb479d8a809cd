/*
 * Inflates or wraps the activity_login layout and holds typed references to ten required children:
 * TextViews, ImageViews, a CheckBox and a title. Both inflate overloads delegate to bind, which
 * resolves every child by id and only then calls the private constructor, so a binding exists only
 * when all ten views were found. Callers use getRoot as the content view and the public fields as
 * the handles for listeners and state. A missing view stops bind with a NullPointerException
 * naming its id; a view of the wrong class fails with ClassCastException at the assignment.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Immutable holder; the references stay bound to the one tree given to bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnForgetpassword;

  @NonNull
  public final TextView btnMobile;

  @NonNull
  public final ImageView btnMobileregister;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView btnWeixin;

  @NonNull
  public final ImageView ctdidIv;

  @NonNull
  public final CheckBox loginAgreementCb;

  @NonNull
  public final TextView title;

  /**
   * Private so every instance is built by bind after all ten lookups have passed their null
   * checks.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAgreement,
      @NonNull TextView btnForgetpassword, @NonNull TextView btnMobile,
      @NonNull ImageView btnMobileregister, @NonNull TextView btnPrivacy,
      @NonNull TextView btnRight, @NonNull ImageView btnWeixin, @NonNull ImageView ctdidIv,
      @NonNull CheckBox loginAgreementCb, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnForgetpassword = btnForgetpassword;
    this.btnMobile = btnMobile;
    this.btnMobileregister = btnMobileregister;
    this.btnPrivacy = btnPrivacy;
    this.btnRight = btnRight;
    this.btnWeixin = btnWeixin;
    this.ctdidIv = ctdidIv;
    this.loginAgreementCb = loginAgreementCb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is handed to parent.addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching; the
    // explicit addView below then attaches only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared field types are checked here: btn_mobileregister, btn_weixin and ctdid_iv must be
   * ImageViews, login_agreement_cb a CheckBox, and the rest TextViews, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // Lookups go in a fixed order, so with both btn_privacy and title absent only btn_privacy is
    // reported.
    missingId: {
      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_forgetpassword;
      TextView btnForgetpassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetpassword == null) {
        break missingId;
      }

      id = R.id.btn_mobile;
      TextView btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btn_mobileregister;
      ImageView btnMobileregister = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileregister == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      ImageView btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.ctdid_iv;
      ImageView ctdidIv = ViewBindings.findChildViewById(rootView, id);
      if (ctdidIv == null) {
        break missingId;
      }

      id = R.id.login_agreement_cb;
      CheckBox loginAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementCb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when none of the ten lookups returned null; the root must be a RelativeLayout
      // or the cast throws.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnAgreement, btnForgetpassword,
          btnMobile, btnMobileregister, btnPrivacy, btnRight, btnWeixin, ctdidIv, loginAgreementCb,
          title);
    }
    // Converts the id to its package:id/entry name so the message shows, for example,
    // id/login_agreement_cb instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
