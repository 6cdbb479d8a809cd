/*
 * Binds the sign-up layout, which mixes plain views with four included sub-layouts, each wrapped
 * in its own binding class. bind looks up each ID in a fixed order. For an included sub-layout, it
 * finds the include's root as a plain View and hands it to that class's bind, then stores the
 * nested binding instead of the view. The first missing ID stops the sequence and is reported in a
 * NullPointerException, so a binding that is returned has every field populated.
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

public final class ActivityCtdidSignUpBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, unlike the list and detail bindings, so bind casts to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  /**
   * Nested binding for the included layout; the views inside that include are reached through its
   * own fields.
   */
  @NonNull
  public final PhoneAreaSelectBinding layoutArea;

  @NonNull
  public final CodeEditLayoutBinding layoutCode;

  @NonNull
  public final PhoneEditLayoutBinding layoutPhone;

  @NonNull
  public final MyScrollView layoutRoot;

  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final TextView littleTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private; the four parameters for included layouts take nested bindings rather than raw views,
   * while layoutRoot takes the MyScrollView directly.
   */
  private ActivityCtdidSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnHelp, @NonNull TextView btnReturn,
      @NonNull TextView btnSignup, @NonNull PhoneAreaSelectBinding layoutArea,
      @NonNull CodeEditLayoutBinding layoutCode, @NonNull PhoneEditLayoutBinding layoutPhone,
      @NonNull MyScrollView layoutRoot, @NonNull VerifyEditLayoutBinding layoutVerify,
      @NonNull TextView littleTitle, @NonNull TextView title,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutArea = layoutArea;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.layoutRoot = layoutRoot;
    this.layoutVerify = layoutVerify;
    this.littleTitle = littleTitle;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCtdidSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCtdidSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachment happens in the next step if requested,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ctdid_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCtdidSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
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
      // Fetched as a plain View, since only its presence is checked before the nested bind wraps
      // it.
      View layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }
      // The nested bind runs at once, before later top-level lookups such as layout_code, so
      // anything it reports comes out of this call before those views are checked.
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
      // layoutRoot is kept as the MyScrollView itself, not as a binding, even though it shares the
      // layout_ prefix with the included sub-layouts.
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      View layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }
      VerifyEditLayoutBinding binding_layoutVerify = VerifyEditLayoutBinding.bind(layoutVerify);

      id = R.id.little_title;
      TextView littleTitle = ViewBindings.findChildViewById(rootView, id);
      if (littleTitle == null) {
        break missingId;
      }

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

      // The cast to RelativeLayout matches getRoot's return type and throws if the bound root is
      // another kind of view.
      return new ActivityCtdidSignUpBinding((RelativeLayout) rootView, bottomLine, btnHelp,
          btnReturn, btnSignup, binding_layoutArea, binding_layoutCode, binding_layoutPhone,
          layoutRoot, binding_layoutVerify, littleTitle, title, titleContent);
    }
    // As in the other binding classes, id still holds the ID of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
