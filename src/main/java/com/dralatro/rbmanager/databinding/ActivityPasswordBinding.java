/*
 * Gives typed access to the views of the password layout, so callers use final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required view under the root and wraps three grouped sections in their own binding
 * objects. It then builds the instance in a single constructor call. A missing view stops binding
 * with a NullPointerException naming its id, so a partly filled instance never exists.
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

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Outer layout of the inflated tree; it stays private and is handed out only through getRoot.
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
   * Holds a binding made from the view found under layout_area rather than the raw view, so the
   * group's own children are reached through it; layoutPhone and layoutVerify work the same way.
   */
  @NonNull
  public final PhoneAreaSelectBinding layoutArea;

  @NonNull
  public final PhoneEditLayoutBinding layoutPhone;

  @NonNull
  public final MyScrollView layoutRoot;

  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPasswordBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnHelp, @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull PhoneAreaSelectBinding layoutArea, @NonNull PhoneEditLayoutBinding layoutPhone,
      @NonNull MyScrollView layoutRoot, @NonNull VerifyEditLayoutBinding layoutVerify,
      @NonNull TextView title, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutArea = layoutArea;
    this.layoutPhone = layoutPhone;
    this.layoutRoot = layoutRoot;
    this.layoutVerify = layoutVerify;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but is told not to attach, so the root takes layout parameters
   * from parent while this method decides about adding it. When attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose views carry these ids. Lookups run in a fixed order,
   * and the first null ends the labeled block, so later ids are never searched.
   */
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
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
      View layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found view.
      PhoneAreaSelectBinding binding_layoutArea = PhoneAreaSelectBinding.bind(layoutArea);

      id = R.id.layout_phone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      PhoneEditLayoutBinding binding_layoutPhone = PhoneEditLayoutBinding.bind(layoutPhone);

      id = R.id.layout_root;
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

      // The cast comes last and needs the root to be a RelativeLayout; any other root type fails
      // here with a ClassCastException even when every child was found.
      return new ActivityPasswordBinding((RelativeLayout) rootView, bottomLine, btnHelp, btnReturn,
          btnSignup, binding_layoutArea, binding_layoutPhone, layoutRoot, binding_layoutVerify,
          title, titleContent);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, if bottom_line and btn_help are found but btn_return is not, the message ends with
    // the resource name of btn_return in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
