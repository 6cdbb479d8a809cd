/*
 * Wraps the activity_bind_printer layout: it keeps its RelativeLayout root and ten child views as
 * fields, so callers read fields instead of looking views up. The inflate methods inflate the
 * layout and hand the new tree to bind. bind can also be called on a tree that is already
 * inflated. bind resolves every id before the private constructor runs, so an instance exists only
 * when all ten views were found, and each field then stays fixed for the instance's lifetime.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityBindPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreementContent;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText etBakId;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final FrameLayout infoContent;

  @NonNull
  public final LinearLayout llBakId;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private ActivityBindPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreementContent, @NonNull TextView btnBind,
      @NonNull CheckBox checkbox, @NonNull LinearLayout contentContainer, @NonNull EditText etBakId,
      @NonNull ImageView headImage, @NonNull FrameLayout infoContent,
      @NonNull LinearLayout llBakId, @NonNull TextView model, @NonNull TextView name) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.btnBind = btnBind;
    this.checkbox = checkbox;
    this.contentContainer = contentContainer;
    this.etBakId = etBakId;
    this.headImage = headImage;
    this.infoContent = infoContent;
    this.llBakId = llBakId;
    this.model = model;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root receives no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // non-null parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_bind_printer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // error names the first missing view in the order checked. For example, with agreement_content
    // present and btn_bind absent, the loop stops at btn_bind and the message names btn_bind.
    missingId: {
      id = R.id.agreement_content;
      LinearLayout agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.et_bak_id;
      EditText etBakId = ViewBindings.findChildViewById(rootView, id);
      if (etBakId == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.info_content;
      FrameLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.ll_bak_id;
      LinearLayout llBakId = ViewBindings.findChildViewById(rootView, id);
      if (llBakId == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new ActivityBindPrinterBinding((RelativeLayout) rootView, agreementContent, btnBind,
          checkbox, contentContainer, etBakId, headImage, infoContent, llBakId, model, name);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
