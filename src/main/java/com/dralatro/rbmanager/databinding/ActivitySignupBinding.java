/*
 * Binds the sign-up screen's layout to typed fields: plain views for the buttons and titles, a
 * MyScrollView, and four nested bindings for included sub-layouts. Both inflate methods end in
 * bind, which looks up each required child in a fixed order. For an included sub-layout, bind
 * finds its root view and passes it to that layout's own bind, so the children inside it are
 * checked too. Any missing view stops construction with a NullPointerException, so a built binding
 * has every field set.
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

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and cast to RelativeLayout in bind.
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
   * Holds a whole binding for an included layout, not a single view; callers reach its children
   * through its own fields.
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

  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnHelp, @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull PhoneAreaSelectBinding layoutArea, @NonNull CodeEditLayoutBinding layoutCode,
      @NonNull PhoneEditLayoutBinding layoutPhone, @NonNull MyScrollView layoutRoot,
      @NonNull VerifyEditLayoutBinding layoutVerify, @NonNull TextView littleTitle,
      @NonNull TextView title, @NonNull RelativeLayout titleContent) {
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
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the root is never attached during inflation, even
    // when the caller asked for attaching.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, which means parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so a break out of this block leaves id pointing at the
    // view that was missing.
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
      // The included layout is first found as a plain View, because only its presence is checked
      // here; its typed form comes from the bind call below.
      View layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, PhoneAreaSelectBinding.bind throws its
      // own error, and this method does not reach its later lookups.
      PhoneAreaSelectBinding binding_layoutArea = PhoneAreaSelectBinding.bind(layoutArea);

      id = R.id.layout_code;
      View layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }
      // As with the area selector, the code-entry sub-layout is bound in place, and its own
      // required children are checked in that call.
      CodeEditLayoutBinding binding_layoutCode = CodeEditLayoutBinding.bind(layoutCode);

      id = R.id.layout_phone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      PhoneEditLayoutBinding binding_layoutPhone = PhoneEditLayoutBinding.bind(layoutPhone);

      id = R.id.layout_root;
      // The MyScrollView with id layout_root is a child of the root, not the root itself, which is
      // the RelativeLayout returned by getRoot.
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      View layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }
      // This is the last nested binding; its failure would also surface from
      // VerifyEditLayoutBinding.bind, not from the label path here.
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

      // Reached only when all twelve lookups succeed; the rootView cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ActivitySignupBinding((RelativeLayout) rootView, bottomLine, btnHelp, btnReturn,
          btnSignup, binding_layoutArea, binding_layoutCode, binding_layoutPhone, layoutRoot,
          binding_layoutVerify, littleTitle, title, titleContent);
    }
    // id still holds the id of the first child not found, so the message names that view. Errors
    // thrown inside a nested bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
