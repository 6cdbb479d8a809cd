/*
 * Gives typed references to the views of the activity_unbind_wechat layout. It has the same view
 * ids, types and lookup order as the activity_unbind_ctdid binding, including an included section
 * bound through VerifyEditLayoutBinding. inflate creates the tree and calls bind, which resolves
 * the seven ids one by one before calling the private constructor. The first id that cannot be
 * found ends bind with an exception that carries its resource name.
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

public final class ActivityUnbindWechatBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  /**
   * MyScrollView is the app's own widget type. It is held here only as a reference, and the
   * binding calls nothing on it.
   */
  @NonNull
  public final MyScrollView layoutRoot;

  /**
   * Nested binding for the included verify section, built in bind from the view with id
   * layout_verify.
   */
  @NonNull
  public final VerifyEditLayoutBinding layoutVerify;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityUnbindWechatBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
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
  public static ActivityUnbindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the new root instead of parent.
    // attachToParent then decides whether addView runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unbind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups share one exit. Since id is updated before every search, a layout without
    // btn_signup breaks on the third check and the exception names btn_signup.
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
      View layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }
      // Converts the raw included view into VerifyEditLayoutBinding before the remaining ids are
      // checked.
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

      // Every argument was checked for null above, so each field of the new binding is set.
      return new ActivityUnbindWechatBinding((LinearLayout) rootView, bottomLine, btnReturn,
          btnSignup, layoutRoot, binding_layoutVerify, tipText, titleContent);
    }
    // Reached only through a break. getResourceName gives the readable name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
