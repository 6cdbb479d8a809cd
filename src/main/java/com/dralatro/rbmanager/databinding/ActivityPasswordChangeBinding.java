/*
 * Binds the password-change layout to typed fields. The layout holds two code-entry groups, a
 * scroll container, a linear container with a password widget, title texts and three buttons.
 * inflate creates the tree and bind checks thirteen ids in a fixed order. bind wraps the two code
 * groups in bindings of one shared type and returns the finished object. If any id is absent, a
 * NullPointerException naming the first missing one is thrown instead.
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
import com.dralatro.rbmanager.ui.widget.password.PassWordLayout;

/**
 * Every field is final and set once by the private constructor, so the references never change
 * after bind returns.
 */
public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final TextView btnSimpleSignup;

  /**
   * layoutCode and layoutCodeConfirm share a binding type but come from separate ids, so each
   * wraps its own copy of that group and the two can be handled independently.
   */
  @NonNull
  public final CodeEditManagerLayoutBinding layoutCode;

  @NonNull
  public final CodeEditManagerLayoutBinding layoutCodeConfirm;

  /**
   * llComplexId and llSimpleId are both required by bind; a layout that contains only one of them
   * fails to bind.
   */
  @NonNull
  public final MyScrollView llComplexId;

  @NonNull
  public final LinearLayout llSimpleId;

  @NonNull
  public final PassWordLayout simplePasswordId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvSimpleTitleId;

  @NonNull
  public final TextView tvSwitchId;

  @NonNull
  public final TextView tvTitleId;

  /**
   * Private; the only caller is bind, which passes values it has already checked for null.
   */
  private ActivityPasswordChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull TextView btnSimpleSignup, @NonNull CodeEditManagerLayoutBinding layoutCode,
      @NonNull CodeEditManagerLayoutBinding layoutCodeConfirm, @NonNull MyScrollView llComplexId,
      @NonNull LinearLayout llSimpleId, @NonNull PassWordLayout simplePasswordId,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvSimpleTitleId,
      @NonNull TextView tvSwitchId, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.btnSimpleSignup = btnSimpleSignup;
    this.layoutCode = layoutCode;
    this.layoutCodeConfirm = layoutCodeConfirm;
    this.llComplexId = llComplexId;
    this.llSimpleId = llSimpleId;
    this.simplePasswordId = simplePasswordId;
    this.titleContent = titleContent;
    this.tvSimpleTitleId = tvSimpleTitleId;
    this.tvSwitchId = tvSwitchId;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters; attaching happens afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere as long as it carries these ids. The order of the lookups
   * below decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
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

      id = R.id.btn_simple_signup;
      TextView btnSimpleSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleSignup == null) {
        break missingId;
      }

      id = R.id.layout_code;
      View layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }
      // Runs only once layoutCode is known to be non-null; the confirm group below follows the
      // same pattern with its own id.
      CodeEditManagerLayoutBinding binding_layoutCode = CodeEditManagerLayoutBinding.bind(layoutCode);

      id = R.id.layout_code_confirm;
      View layoutCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeConfirm == null) {
        break missingId;
      }
      CodeEditManagerLayoutBinding binding_layoutCodeConfirm = CodeEditManagerLayoutBinding.bind(layoutCodeConfirm);

      id = R.id.ll_complex_id;
      MyScrollView llComplexId = ViewBindings.findChildViewById(rootView, id);
      if (llComplexId == null) {
        break missingId;
      }

      id = R.id.ll_simple_id;
      LinearLayout llSimpleId = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleId == null) {
        break missingId;
      }

      id = R.id.simple_password_id;
      // findChildViewById is generic, so a view of another class under this id fails with a
      // ClassCastException at this assignment rather than producing null.
      PassWordLayout simplePasswordId = ViewBindings.findChildViewById(rootView, id);
      if (simplePasswordId == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_simple_title_id;
      TextView tvSimpleTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTitleId == null) {
        break missingId;
      }

      id = R.id.tv_switch_id;
      TextView tvSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchId == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new ActivityPasswordChangeBinding((RelativeLayout) rootView, bottomLine, btnReturn,
          btnSignup, btnSimpleSignup, binding_layoutCode, binding_layoutCodeConfirm, llComplexId,
          llSimpleId, simplePasswordId, titleContent, tvSimpleTitleId, tvSwitchId, tvTitleId);
    }
    // id holds the failed lookup. For example, if the first twelve views are found but tv_title_id
    // is not, the message names tv_title_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
