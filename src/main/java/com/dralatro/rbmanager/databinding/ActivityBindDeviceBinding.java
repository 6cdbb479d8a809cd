/*
 * Gives typed access to the twenty required views of the activity_bind_device layout. Unlike the
 * LinearLayout-rooted bindings, its root is a RelativeLayout. The inflate overloads create the
 * tree, and bind resolves every child by id in one fixed sequence. bind constructs the binding
 * only after all twenty lookups succeed and otherwise throws with the first missing id. The object
 * holds these view references and nothing else.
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

/**
 * bind is the only way to get an instance, so each public field refers to a found view and is
 * never null.
 */
public final class ActivityBindDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreementContent;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText etBakId;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final FrameLayout infoContent;

  @NonNull
  public final LinearLayout llBakId;

  @NonNull
  public final LinearLayout llClickGroupId;

  @NonNull
  public final LinearLayout llClickrelId;

  @NonNull
  public final LinearLayout llGroupId;

  @NonNull
  public final LinearLayout llRelId;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvClanId;

  @NonNull
  public final TextView tvGroupId;

  /**
   * Parameters follow the field order. Seven LinearLayouts, six TextViews and four RelativeLayouts
   * share types, so swapped arguments in the call from bind would compile and silently bind the
   * wrong views.
   */
  private ActivityBindDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreementContent, @NonNull TextView btnBind,
      @NonNull TextView btnReturn, @NonNull CheckBox checkbox,
      @NonNull LinearLayout contentContainer, @NonNull EditText etBakId,
      @NonNull RelativeLayout failContainer, @NonNull ImageView headImage,
      @NonNull FrameLayout infoContent, @NonNull LinearLayout llBakId,
      @NonNull LinearLayout llClickGroupId, @NonNull LinearLayout llClickrelId,
      @NonNull LinearLayout llGroupId, @NonNull LinearLayout llRelId,
      @NonNull RelativeLayout loadingContainer, @NonNull TextView model, @NonNull TextView name,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvClanId,
      @NonNull TextView tvGroupId) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.btnBind = btnBind;
    this.btnReturn = btnReturn;
    this.checkbox = checkbox;
    this.contentContainer = contentContainer;
    this.etBakId = etBakId;
    this.failContainer = failContainer;
    this.headImage = headImage;
    this.infoContent = infoContent;
    this.llBakId = llBakId;
    this.llClickGroupId = llClickGroupId;
    this.llClickrelId = llClickrelId;
    this.llGroupId = llGroupId;
    this.llRelId = llRelId;
    this.loadingContainer = loadingContainer;
    this.model = model;
    this.name = name;
    this.titleContent = titleContent;
    this.tvClanId = tvClanId;
    this.tvGroupId = tvGroupId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A non-null parent only shapes the root's layout parameters, and
    // the manual addView below keeps root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The twenty lookups run alphabetically from agreement_content to tv_group_id. For example,
    // with head_image and tv_clan_id both absent, the message names head_image and tv_clan_id is
    // never looked up. A view found with the wrong class, such as a non-CheckBox at checkbox,
    // fails its assignment with a ClassCastException rather than this message.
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

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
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

      id = R.id.ll_click_group_id;
      LinearLayout llClickGroupId = ViewBindings.findChildViewById(rootView, id);
      if (llClickGroupId == null) {
        break missingId;
      }

      id = R.id.ll_clickrel_id;
      LinearLayout llClickrelId = ViewBindings.findChildViewById(rootView, id);
      if (llClickrelId == null) {
        break missingId;
      }

      id = R.id.ll_group_id;
      LinearLayout llGroupId = ViewBindings.findChildViewById(rootView, id);
      if (llGroupId == null) {
        break missingId;
      }

      id = R.id.ll_rel_id;
      LinearLayout llRelId = ViewBindings.findChildViewById(rootView, id);
      if (llRelId == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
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

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_clan_id;
      TextView tvClanId = ViewBindings.findChildViewById(rootView, id);
      if (tvClanId == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; with a LinearLayout root it throws a
      // ClassCastException even though every child was found.
      return new ActivityBindDeviceBinding((RelativeLayout) rootView, agreementContent, btnBind,
          btnReturn, checkbox, contentContainer, etBakId, failContainer, headImage, infoContent,
          llBakId, llClickGroupId, llClickrelId, llGroupId, llRelId, loadingContainer, model, name,
          titleContent, tvClanId, tvGroupId);
    }
    // Only a break from the block reaches here, so id is the lookup that failed; getResourceName
    // converts it to package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
