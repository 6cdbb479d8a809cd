/*
 * Gives typed access to the views of the activity_unregister layout, including two included
 * sub-layouts that are wrapped in their own binding objects. Both inflate overloads end in bind,
 * which checks nine ids in a fixed order and throws on the first one it cannot find. The phone and
 * verify sections are handed to the nested bindings as soon as they are found, so their inner
 * views are resolved during this same pass. Every field is final and assigned once in the private
 * constructor, and getRoot returns the RelativeLayout the lookups started from.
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

public final class ActivityUnregisterBinding implements ViewBinding {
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
   * Holds the binding for the included phone edit section; that section's inner views are reached
   * through this object, not as fields here.
   */
  @NonNull
  public final PhoneEditLayoutBinding layoutPhone;

  @NonNull
  public final MyScrollView layoutRoot;

  /**
   * Holds the binding for the included verify section, built the same way as layoutPhone.
   */
  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so every instance comes from bind, after every required view and both nested bindings
   * exist.
   */
  private ActivityUnregisterBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnHelp, @NonNull TextView btnReturn,
      @NonNull TextView btnSignup, @NonNull PhoneEditLayoutBinding layoutPhone,
      @NonNull MyScrollView layoutRoot, @NonNull VerifyEditLayoutBinding layoutVerify,
      @NonNull TextView title, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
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
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the root returned is always the layout's own view.
    // A non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.activity_unregister, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was missing.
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

      id = R.id.layout_phone;
      // Looked up as a plain View because it is passed to the nested bind rather than stored
      // directly.
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      // Any failure raised by the nested bind surfaces here, before the later top-level ids such
      // as layout_root and title are checked.
      PhoneEditLayoutBinding binding_layoutPhone = PhoneEditLayoutBinding.bind(layoutPhone);

      id = R.id.layout_root;
      // The result is assigned to MyScrollView, so a view with this id of another class makes the
      // assignment throw ClassCastException instead of breaking out.
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      View layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }
      // Runs the nested bind for the verify section. It comes after layout_root is confirmed and
      // before title and title_content are checked.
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

      // The root is cast to RelativeLayout, so binding a view tree whose top element has another
      // type throws ClassCastException.
      return new ActivityUnregisterBinding((RelativeLayout) rootView, bottomLine, btnHelp,
          btnReturn, btnSignup, binding_layoutPhone, layoutRoot, binding_layoutVerify, title,
          titleContent);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry resource
    // name, so the exception message ends in, for example, id/btn_signup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
