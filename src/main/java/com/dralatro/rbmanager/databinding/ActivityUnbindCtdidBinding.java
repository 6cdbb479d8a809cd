/*
 * Gives typed references to the views of the activity_unbind_ctdid layout: a bottom line, return
 * and signup buttons, a MyScrollView, a tip text, a title bar and an included verify section.
 * inflate builds the tree and hands the root to bind. bind finds each id in turn, and wraps the
 * verify section's view in its own VerifyEditLayoutBinding before going on. Construction happens
 * only after every lookup succeeds; otherwise an exception names the first missing id.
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

public final class ActivityUnbindCtdidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View because only the base View type is required for it.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final MyScrollView layoutRoot;

  /**
   * Holds a nested binding rather than a raw view. Callers reach the verify section's children
   * through this object.
   */
  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityUnbindCtdidBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnReturn, @NonNull TextView btnSignup, @NonNull MyScrollView layoutRoot,
      @NonNull VerifyEditLayoutBinding layoutVerify, @NonNull TextView tipText,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutRoot = layoutRoot;
    this.layoutVerify = layoutVerify;
    this.tipText = tipText;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindCtdidBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the result has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindCtdidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result for bind. The manual
    // addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unbind_ctdid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindCtdidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break reports the first id not found. For example,
    // missing tip_text breaks after layout_verify has already been bound, and title_content is
    // never searched.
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

      id = R.id.layout_root;
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      // Found as a plain View because it is only used as the root passed to the nested binding's
      // bind.
      View layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }
      // Wraps the found view in the nested binding type that the layoutVerify field holds.
      VerifyEditLayoutBinding binding_layoutVerify = VerifyEditLayoutBinding.bind(layoutVerify);

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActivityUnbindCtdidBinding((LinearLayout) rootView, bottomLine, btnReturn,
          btnSignup, layoutRoot, binding_layoutVerify, tipText, titleContent);
    }
    // Looks up the resource name of the failing id so the exception identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
