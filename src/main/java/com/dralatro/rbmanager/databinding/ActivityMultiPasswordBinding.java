/*
 * Joins the activity_multi_password layout to one object of typed references to ten views under a
 * LinearLayout root. These include three containers, a SwitchButton and an included part. inflate
 * creates the tree and hands the root to bind. bind looks up the ids in a fixed order and wraps
 * the view with id multi_head_msg_id in a MultiHeadMessageLayoutBinding. An absent id ends binding
 * with a NullPointerException. Otherwise all references are stored once and never reassigned.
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
import com.suke.widget.SwitchButton;

/**
 * Built only by bind via the private constructor. Each field is final and public for direct reads.
 */
public final class ActivityMultiPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * content_container, fail_container and loading_container are all bound here. Nothing in this
   * class shows or hides them.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final LinearLayout llAllowId;

  @NonNull
  public final LinearLayout llPswId;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * A nested binding, not a view. The included part's views are read through it.
   */
  @NonNull
  public final MultiHeadMessageLayoutBinding multiHeadMsgId;

  @NonNull
  public final TextView multiPswStateTv;

  /**
   * The view with id psw_sb must be a SwitchButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton pswSb;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Parameters follow bind's lookup order, with the nested binding in place of its raw view.
   */
  private ActivityMultiPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull LinearLayout llAllowId,
      @NonNull LinearLayout llPswId, @NonNull RelativeLayout loadingContainer,
      @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId, @NonNull TextView multiPswStateTv,
      @NonNull SwitchButton pswSb, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.llAllowId = llAllowId;
    this.llPswId = llPswId;
    this.loadingContainer = loadingContainer;
    this.multiHeadMsgId = multiHeadMsgId;
    this.multiPswStateTv = multiPswStateTv;
    this.pswSb = pswSb;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching is done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.ll_allow_id;
      LinearLayout llAllowId = ViewBindings.findChildViewById(rootView, id);
      if (llAllowId == null) {
        break missingId;
      }

      id = R.id.ll_psw_id;
      LinearLayout llPswId = ViewBindings.findChildViewById(rootView, id);
      if (llPswId == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.multi_head_msg_id;
      // Kept as a plain View, since only the nested bind on the next line uses it.
      View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
      if (multiHeadMsgId == null) {
        break missingId;
      }
      // Built before multi_psw_state_tv, psw_sb and title_content are looked up. If any of those
      // is absent, this nested binding is discarded when the exception is thrown.
      MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

      id = R.id.multi_psw_state_tv;
      TextView multiPswStateTv = ViewBindings.findChildViewById(rootView, id);
      if (multiPswStateTv == null) {
        break missingId;
      }

      id = R.id.psw_sb;
      SwitchButton pswSb = ViewBindings.findChildViewById(rootView, id);
      if (pswSb == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root must be a LinearLayout for this cast.
      return new ActivityMultiPasswordBinding((LinearLayout) rootView, btnReturn, contentContainer,
          failContainer, llAllowId, llPswId, loadingContainer, binding_multiHeadMsgId,
          multiPswStateTv, pswSb, titleContent);
    }
    // The message reads like "Missing required view with ID: com.dralatro.rbmanager:id/psw_sb".
    String missingId = rootView.getResources().getResourceName(id);
    // The id reported is the first absent one in lookup order. If fail_container and psw_sb are
    // both absent, fail_container is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
