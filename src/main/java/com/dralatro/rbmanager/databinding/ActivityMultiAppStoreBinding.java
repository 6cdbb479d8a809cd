/*
 * Ties the activity_multi_app_store layout, whose root is a LinearLayout, to one object of typed
 * view references. inflate builds the tree and hands its root to bind. bind finds five ids in
 * order, and for multi_head_msg_id it wraps the found view in a MultiHeadMessageLayoutBinding.
 * Children of that included part are therefore reached through the nested object. Any absent id
 * stops binding with a NullPointerException that names it.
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

public final class ActivityMultiAppStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout llAllowId;

  @NonNull
  public final TextView multiDownLevelTv;

  /**
   * Holds a nested binding rather than a view, so the included part's own views are read through
   * this object.
   */
  @NonNull
  public final MultiHeadMessageLayoutBinding multiHeadMsgId;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityMultiAppStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull LinearLayout llAllowId,
      @NonNull TextView multiDownLevelTv, @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.llAllowId = llAllowId;
    this.multiDownLevelTv = multiDownLevelTv;
    this.multiHeadMsgId = multiHeadMsgId;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiAppStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ll_allow_id;
      LinearLayout llAllowId = ViewBindings.findChildViewById(rootView, id);
      if (llAllowId == null) {
        break missingId;
      }

      id = R.id.multi_down_level_tv;
      TextView multiDownLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (multiDownLevelTv == null) {
        break missingId;
      }

      id = R.id.multi_head_msg_id;
      // Looked up as a plain View because only the nested bind below uses it.
      View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
      if (multiHeadMsgId == null) {
        break missingId;
      }
      // Runs before title_content is looked up. If that later lookup fails, the nested binding
      // built here is dropped along with everything else.
      MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMultiAppStoreBinding((LinearLayout) rootView, btnReturn, llAllowId,
          multiDownLevelTv, binding_multiHeadMsgId, titleContent);
    }
    // The message reads like "Missing required view with ID:
    // com.dralatro.rbmanager:id/title_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
