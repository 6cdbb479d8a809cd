/*
 * Binds the activity_mobile_login layout, whose root is a RelativeLayout, into one object of ten
 * required parts. Most fields are plain views, but layoutCode and layoutPhone hold nested bindings
 * built from sub-trees of this layout. The inflate methods create the tree and pass it to bind.
 * bind finds each child by ID in order, wraps the two sub-trees with their own bind methods, and
 * throws at the first missing ID, so an instance always carries every part.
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

public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so its lookup has no narrower type to cast to and accepts any view
   * class under bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnForgetpassword;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  /**
   * Holds the binding for the sub-tree under layout_code, not the raw view; reach its children
   * through this object.
   */
  @NonNull
  public final CodeEditLayoutBinding layoutCode;

  @NonNull
  public final PhoneEditLayoutBinding layoutPhone;

  /**
   * A MyScrollView child found by ID; it is a different view from the RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  public final MyScrollView layoutRoot;

  @NonNull
  public final TextView littleTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private; bind calls it once every lookup and nested bind has produced its value.
   */
  private ActivityMobileLoginBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnForgetpassword, @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull CodeEditLayoutBinding layoutCode, @NonNull PhoneEditLayoutBinding layoutPhone,
      @NonNull MyScrollView layoutRoot, @NonNull TextView littleTitle, @NonNull TextView title,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnForgetpassword = btnForgetpassword;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.layoutRoot = layoutRoot;
    this.littleTitle = littleTitle;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, matching the root type that bind casts to.
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root rather than the
    // parent, so bind gets the right tree. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    // Any break skips the constructor and falls to the throw below, with id holding the ID whose
    // lookup returned null. Lookups run in ID-name order, from bottom_line to title_content.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_forgetpassword;
      TextView btnForgetpassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetpassword == null) {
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

      id = R.id.layout_code;
      // Looked up as plain View because it is only handed to CodeEditLayoutBinding.bind. The null
      // check comes first, so a missing layout_code is reported under that ID.
      View layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so it executes before the later IDs such as
      // layout_phone and title are checked.
      CodeEditLayoutBinding binding_layoutCode = CodeEditLayoutBinding.bind(layoutCode);

      id = R.id.layout_phone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      // Wraps the layout_phone sub-tree the same way; the stored field is this binding, not the
      // view.
      PhoneEditLayoutBinding binding_layoutPhone = PhoneEditLayoutBinding.bind(layoutPhone);

      id = R.id.layout_root;
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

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

      // The cast requires a RelativeLayout root. The two nested bindings are stored in place of
      // their root views.
      return new ActivityMobileLoginBinding((RelativeLayout) rootView, bottomLine, btnForgetpassword,
          btnReturn, btnSignup, binding_layoutCode, binding_layoutPhone, layoutRoot, littleTitle,
          title, titleContent);
    }
    // getResourceName turns the failed numeric ID into a readable name. For example, a missing
    // btn_signup is reported even if title is also absent, because btn_signup is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
