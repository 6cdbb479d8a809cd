/*
 * Inflates chehui_privacy_popup_layout and exposes five views: a content container, a title and
 * three text views for agreeing, the privacy text and refusing. Each inflate overload hands the
 * root to bind. bind resolves all five children in a fixed order and either builds the binding or
 * throws naming the first missing ID. It has the most required children of these bindings, so a
 * single missing view prevents the binding from being built at all.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ChehuiPrivacyPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by ID, separate from rootView. findChildViewById searches only
   * below the root, so the root cannot match its own ID.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvRefuse;

  private ChehuiPrivacyPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView title, @NonNull TextView tvAgree,
      @NonNull TextView tvPrivacyContent, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChehuiPrivacyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChehuiPrivacyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the popup's root rather than a parent.
    View root = inflater.inflate(R.layout.chehui_privacy_popup_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which makes a non-null parent mandatory.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChehuiPrivacyPopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Five lookups run in the order ll_content, title, tv_agree, tv_privacy_content, tv_refuse.
      // For example, if only tv_agree is missing, the first two lookups succeed and the third
      // breaks out with id still set to tv_agree.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // All five views are known to be non-null here. The root itself is cast to LinearLayout.
      return new ChehuiPrivacyPopupLayoutBinding((LinearLayout) rootView, llContent, title, tvAgree,
          tvPrivacyContent, tvRefuse);
    }
    // Reports just the first missing view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
