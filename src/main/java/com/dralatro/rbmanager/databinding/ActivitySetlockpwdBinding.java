/*
 * Binds the activity_setlockpwd layout to typed fields: inflate produces the tree, bind finds each
 * of the seven required children in declaration order under the LinearLayout root, and the private
 * constructor stores them. A layout missing any of those ids makes bind throw a
 * NullPointerException naming the first missing one, so a returned binding holds no null view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivitySetlockpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final EditText etPwdContent;

  @NonNull
  public final RecyclerView recyclerviewId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvPmpId;

  /**
   * tvPmpId and tvWpmpId are separate views under separate ids; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvWpmpId;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded.
   */
  private ActivitySetlockpwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull EditText etPwdContent, @NonNull RecyclerView recyclerviewId,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView tvPmpId,
      @NonNull TextView tvWpmpId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.etPwdContent = etPwdContent;
    this.recyclerviewId = recyclerviewId;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvPmpId = tvPmpId;
    this.tvWpmpId = tvWpmpId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetlockpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetlockpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setlockpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetlockpwdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view; with
      // btn_return found but et_pwd_content absent, the message names et_pwd_content.
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.et_pwd_content;
      EditText etPwdContent = ViewBindings.findChildViewById(rootView, id);
      if (etPwdContent == null) {
        break missingId;
      }

      id = R.id.recyclerview_id;
      RecyclerView recyclerviewId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewId == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_pmp_id;
      TextView tvPmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvPmpId == null) {
        break missingId;
      }

      id = R.id.tv_wpmp_id;
      TextView tvWpmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvWpmpId == null) {
        break missingId;
      }

      // Only reachable when all seven lookups succeeded; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivitySetlockpwdBinding((LinearLayout) rootView, btnReturn, etPwdContent,
          recyclerviewId, titleContent, topTitle, tvPmpId, tvWpmpId);
    }
    // The full resource name goes into the message so the missing view can be found in the layout
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
