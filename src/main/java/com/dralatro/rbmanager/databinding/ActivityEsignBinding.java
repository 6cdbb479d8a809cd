/*
 * Gives typed access to the activity_esign layout, two of whose children are included layouts
 * wrapped in their own bindings. inflate builds the tree and passes its root to bind. bind finds
 * each child by id in order, binds the name and phone includes through EsignNameEditLayoutBinding
 * and EsignPhoneEditLayoutBinding, and throws on the first missing view before any object is
 * constructed.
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

public final class ActivityEsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnReturn;

  /**
   * Nested binding for the included name layout; its own views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final EsignNameEditLayoutBinding layoutName;

  @NonNull
  public final EsignPhoneEditLayoutBinding layoutPhone;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityEsignBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnReturn, @NonNull EsignNameEditLayoutBinding layoutName,
      @NonNull EsignPhoneEditLayoutBinding layoutPhone, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReturn = btnReturn;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. Attaching happens below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_esign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.layout_name;
      // Fetched as a plain View because only its presence is checked here; the nested bind then
      // checks the included layout's own children.
      View layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }
      // Runs before layout_phone is even looked up. A missing view inside the name include
      // therefore throws from the nested bind with that layout's id, and the later views here are
      // never checked.
      EsignNameEditLayoutBinding binding_layoutName = EsignNameEditLayoutBinding.bind(layoutName);

      id = R.id.layout_phone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      EsignPhoneEditLayoutBinding binding_layoutPhone = EsignPhoneEditLayoutBinding.bind(layoutPhone);

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActivityEsignBinding((LinearLayout) rootView, btnNext, btnReturn,
          binding_layoutName, binding_layoutPhone, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
