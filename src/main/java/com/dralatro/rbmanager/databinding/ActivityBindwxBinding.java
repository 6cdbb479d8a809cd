/*
 * Wraps the activity_bindwx layout: it holds its RelativeLayout root and eight child views, which
 * include three clickable-text TextViews, their LinearLayout containers and two title texts inside
 * a title container. inflate creates the view tree and passes it to bind; bind can also be used on
 * a tree inflated elsewhere. All eight ids are resolved in bind before the constructor runs, so a
 * returned binding always has every field set, and a layout that lacks any of them fails with an
 * exception rather than a partial binding.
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

public final class ActivityBindwxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final LinearLayout confirmContent;

  @NonNull
  public final TextView littleTitle;

  @NonNull
  public final LinearLayout negativeContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Kept private so that bind, which has already checked each view, is the only way to build an
   * instance.
   */
  private ActivityBindwxBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnJump, @NonNull TextView btnNegative,
      @NonNull LinearLayout confirmContent, @NonNull TextView littleTitle,
      @NonNull LinearLayout negativeContent, @NonNull TextView title,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnJump = btnJump;
    this.btnNegative = btnNegative;
    this.confirmContent = confirmContent;
    this.littleTitle = littleTitle;
    this.negativeContent = negativeContent;
    this.title = title;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindwxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where to place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindwxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than parent; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bindwx, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true; a null parent at that point makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindwxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out, id names exactly
    // that view. For example, if confirm_content is absent, the three button lookups succeed, the
    // fourth breaks out, and the message names confirm_content, not any later id.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      LinearLayout confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.little_title;
      TextView littleTitle = ViewBindings.findChildViewById(rootView, id);
      if (littleTitle == null) {
        break missingId;
      }

      id = R.id.negative_content;
      LinearLayout negativeContent = ViewBindings.findChildViewById(rootView, id);
      if (negativeContent == null) {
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

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all eight lookups pass.
      return new ActivityBindwxBinding((RelativeLayout) rootView, btnConfirm, btnJump, btnNegative,
          confirmContent, littleTitle, negativeContent, title, titleContent);
    }
    // The resource name gives the readable package:type/entry form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
