/*
 * Binds activity_change_mobile, whose LinearLayout root contains plain views plus four included
 * sub-layouts. bind resolves each id in order; for an included layout it first finds the included
 * root as a plain View and then wraps it with the matching nested binding. layoutArea, layoutCode,
 * layoutPhone and layoutVerify therefore expose the inner views through those binding objects
 * rather than as views. The result is returned only after all nine lookups succeed.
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
import com.dralatro.rbmanager.ui.widget.MyScrollView;

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  /**
   * Holds the binding built from the view found under layout_area, not that view itself.
   */
  @NonNull
  public final PhoneAreaSelectBinding layoutArea;

  @NonNull
  public final CodeEditLayoutBinding layoutCode;

  @NonNull
  public final PhoneEditLayoutBinding layoutPhone;

  /**
   * layout_root is a descendant found by id and is a different view from rootView, the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final MyScrollView layoutRoot;

  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull PhoneAreaSelectBinding layoutArea, @NonNull CodeEditLayoutBinding layoutCode,
      @NonNull PhoneEditLayoutBinding layoutPhone, @NonNull MyScrollView layoutRoot,
      @NonNull VerifyEditLayoutBinding layoutVerify, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutArea = layoutArea;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.layoutRoot = layoutRoot;
    this.layoutVerify = layoutVerify;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment; the caller must place the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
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
      // The included root is looked up as a plain View because only its id is known at this level;
      // its nested binding is built right away, so nested binding follows the same order as the
      // lookups.
      View layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }
      // Lookups for the inner views start from layoutArea, which keeps them inside that included
      // subtree.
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
      // A MyScrollView field, so bind fails with ClassCastException if layout_root is declared as
      // another type.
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

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException after every lookup
      // has passed.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, bottomLine, btnReturn,
          btnSignup, binding_layoutArea, binding_layoutCode, binding_layoutPhone, layoutRoot,
          binding_layoutVerify, titleContent);
    }
    // The message carries the full resource name of the id held at the break, for example a name
    // ending in id/layout_code when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
