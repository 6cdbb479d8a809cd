/*
 * Binds the activity_mobile_reset_password layout into one object with a RelativeLayout root and
 * eleven fields. Four of those fields, layoutArea, layoutCode, layoutPhone and layoutVerify, are
 * nested bindings built by passing sub-trees to those classes' own bind methods. Either inflate
 * method creates the tree and hands it to bind. bind also accepts a tree from elsewhere. bind
 * checks every ID in a fixed order and throws at the first missing one, so any instance holds all
 * its parts.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.MyScrollView;

public final class ActivityMobileResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so any view class under bottom_line is accepted without a narrowing cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  /**
   * Holds the binding for the layout_area sub-tree; its inner views are reached through this
   * object, not through the raw view.
   */
  @NonNull
  public final PhoneAreaSelectBinding layoutArea;

  @NonNull
  public final CodeEditLayoutBinding layoutCode;

  @NonNull
  public final PhoneEditLayoutBinding layoutPhone;

  @NonNull
  public final MyScrollView layoutRoot;

  /**
   * Wraps the layout_verify sub-tree; like the other nested bindings, it is created inside bind
   * before later IDs are checked.
   */
  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private; only bind builds an instance, after all lookups and the four nested binds have
   * finished.
   */
  private ActivityMobileResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull PhoneAreaSelectBinding layoutArea, @NonNull CodeEditLayoutBinding layoutCode,
      @NonNull PhoneEditLayoutBinding layoutPhone, @NonNull MyScrollView layoutRoot,
      @NonNull VerifyEditLayoutBinding layoutVerify, @NonNull TextView title,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutArea = layoutArea;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.layoutRoot = layoutRoot;
    this.layoutVerify = layoutVerify;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityMobileResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of the parent, which bind
    // requires. attachToParent true then attaches it with addView, and that needs a non-null
    // parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mobile_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    // A break leaves this block with id set to the ID that was just tried, skipping the return.
    // IDs are checked alphabetically, from bottom_line through title_content, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      TextView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.layout_area;
      // Fetched as plain View because it is passed on to PhoneAreaSelectBinding.bind. The null
      // check runs first, so a missing layout_area is reported under this ID.
      View layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }
      // This nested bind runs before layout_code, layout_phone and the later IDs are checked, so
      // its work happens even if a later lookup then fails.
      PhoneAreaSelectBinding binding_layoutArea = PhoneAreaSelectBinding.bind(layoutArea);

      id = R.id.layout_code;
      View layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }
      CodeEditLayoutBinding binding_layoutCode = CodeEditLayoutBinding.bind(layoutCode);

      id = R.id.layout_phone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      PhoneEditLayoutBinding binding_layoutPhone = PhoneEditLayoutBinding.bind(layoutPhone);

      id = R.id.layout_root;
      // The lookup casts to MyScrollView on assignment, so a view of another class under
      // layout_root throws ClassCastException, not the missing-view exception.
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      View layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }
      // Last of the four nested bindings; the stored layoutVerify field is this object.
      VerifyEditLayoutBinding binding_layoutVerify = VerifyEditLayoutBinding.bind(layoutVerify);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The nested bindings take the place of their raw
      // views in the constructor.
      return new ActivityMobileResetPasswordBinding((RelativeLayout) rootView, bottomLine,
          btnReturn, btnSignup, binding_layoutArea, binding_layoutCode, binding_layoutPhone,
          layoutRoot, binding_layoutVerify, title, titleContent);
    }
    // Reached only through a break. For example, if layout_code is missing, the message names
    // layout_code even though layout_area was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
