/*
 * Binds activity_change_password, a LinearLayout root with a few plain views and three included
 * copies of the same code-entry layout. inflate builds the tree and passes it to bind, which finds
 * each child by id in order and wraps each included root in its own CodeEditLayoutBinding. Because
 * each nested binding is built from a different included root, the three copies keep separate
 * inner views even though they share inner ids. Any missing id aborts bind with an exception
 * naming it.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSignup;

  /**
   * Three fields share the CodeEditLayoutBinding type; each wraps a different included root,
   * distinguished only by the include id it was found under.
   */
  @NonNull
  public final CodeEditLayoutBinding layoutConfirmNewCode;

  @NonNull
  public final CodeEditLayoutBinding layoutNewCode;

  @NonNull
  public final CodeEditLayoutBinding layoutOldCode;

  @NonNull
  public final MyScrollView layoutRoot;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnReturn, @NonNull TextView btnSignup,
      @NonNull CodeEditLayoutBinding layoutConfirmNewCode,
      @NonNull CodeEditLayoutBinding layoutNewCode, @NonNull CodeEditLayoutBinding layoutOldCode,
      @NonNull MyScrollView layoutRoot, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnReturn = btnReturn;
    this.btnSignup = btnSignup;
    this.layoutConfirmNewCode = layoutConfirmNewCode;
    this.layoutNewCode = layoutNewCode;
    this.layoutOldCode = layoutOldCode;
    this.layoutRoot = layoutRoot;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View as the layout root; attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_confirm_new_code;
      View layoutConfirmNewCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmNewCode == null) {
        break missingId;
      }
      // Binding each included root separately scopes the inner lookups to that subtree; a search
      // from rootView alone would return only the first of three matching views for any id
      // repeated inside the included layout.
      CodeEditLayoutBinding binding_layoutConfirmNewCode =
          CodeEditLayoutBinding.bind(layoutConfirmNewCode);

      id = R.id.layout_new_code;
      View layoutNewCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCode == null) {
        break missingId;
      }
      // Same nested type as above, built from the layout_new_code root, so its views are distinct
      // from the confirm copy's.
      CodeEditLayoutBinding binding_layoutNewCode = CodeEditLayoutBinding.bind(layoutNewCode);

      id = R.id.layout_old_code;
      View layoutOldCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldCode == null) {
        break missingId;
      }
      CodeEditLayoutBinding binding_layoutOldCode = CodeEditLayoutBinding.bind(layoutOldCode);

      id = R.id.layout_root;
      MyScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout; the argument order matches
      // the private constructor, so confirm, new and old bindings land in their own fields.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, bottomLine, btnReturn,
          btnSignup, binding_layoutConfirmNewCode, binding_layoutNewCode, binding_layoutOldCode,
          layoutRoot, titleContent);
    }
    // Reports the id held at the break, such as the name for layout_old_code when only that
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
