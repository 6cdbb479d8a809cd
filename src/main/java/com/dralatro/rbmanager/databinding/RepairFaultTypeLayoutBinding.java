/*
 * Gives callers typed access to the views of repair_fault_type_layout through thirty-two public
 * final fields. These cover text views, an edit field, two radio groups with their buttons, two
 * RecyclerViews, and three numbered sets of four containers or images. inflate turns the layout
 * resource into a tree and passes its root to bind. bind looks up every id in the same order as
 * the fields and calls the private constructor only when all of them were found. A binding is
 * therefore never partial, and its references do not change after construction, although the views
 * they point to can.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairFaultTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addLayout01 to addLayout04, flyUpload1 to flyUpload4 and ivImg01 to ivImg04 are each bound by
   * their own id. Nothing in this class ties the members of one numbered set to those of another.
   */
  @NonNull
  public final LinearLayout addLayout01;

  @NonNull
  public final LinearLayout addLayout02;

  @NonNull
  public final LinearLayout addLayout03;

  @NonNull
  public final LinearLayout addLayout04;

  @NonNull
  public final TextView btnExample;

  @NonNull
  public final TextView btnPriceAccessory;

  @NonNull
  public final TextView btnUploadImg;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout editContent;

  /**
   * Typed as EditText, so the view carrying the edittext id must be an EditText or a subclass of
   * it, or bind's assignment throws a ClassCastException.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView estimateTv;

  @NonNull
  public final LinearLayout externalFaultLl;

  @NonNull
  public final RadioButton externalFaultNo;

  /**
   * The group and its two buttons are separate fields. findChildViewById searches the whole
   * subtree under each direct child of the root, so buttons nested inside the group are still
   * found. The binding stores no selection state; it lives in the views.
   */
  @NonNull
  public final RadioGroup externalFaultRg;

  @NonNull
  public final RadioButton externalFaultYes;

  /**
   * One of two RecyclerView fields, the other being recyclerView. Each is found by its own id, and
   * neither gets an adapter or a layout manager here.
   */
  @NonNull
  public final RecyclerView faultTypeRecyclerview;

  @NonNull
  public final FrameLayout flyUpload1;

  @NonNull
  public final FrameLayout flyUpload2;

  @NonNull
  public final FrameLayout flyUpload3;

  @NonNull
  public final FrameLayout flyUpload4;

  @NonNull
  public final LinearLayout internalFaultLl;

  @NonNull
  public final RadioButton internalFaultNo;

  @NonNull
  public final RadioGroup internalFaultRg;

  @NonNull
  public final RadioButton internalFaultYes;

  @NonNull
  public final ImageView ivImg01;

  @NonNull
  public final ImageView ivImg02;

  @NonNull
  public final ImageView ivImg03;

  @NonNull
  public final ImageView ivImg04;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExternalFault;

  @NonNull
  public final TextView tvInternalFault;

  @NonNull
  public final TextView tvUploadWarm;

  /**
   * Only stores the views. It is private, so bind, which has already checked every argument for
   * null, is the single place that creates instances.
   */
  private RepairFaultTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout01, @NonNull LinearLayout addLayout02,
      @NonNull LinearLayout addLayout03, @NonNull LinearLayout addLayout04,
      @NonNull TextView btnExample, @NonNull TextView btnPriceAccessory,
      @NonNull TextView btnUploadImg, @NonNull TextView countText,
      @NonNull LinearLayout editContent, @NonNull EditText edittext,
      @NonNull TextView estimateTv, @NonNull LinearLayout externalFaultLl,
      @NonNull RadioButton externalFaultNo, @NonNull RadioGroup externalFaultRg,
      @NonNull RadioButton externalFaultYes, @NonNull RecyclerView faultTypeRecyclerview,
      @NonNull FrameLayout flyUpload1, @NonNull FrameLayout flyUpload2,
      @NonNull FrameLayout flyUpload3, @NonNull FrameLayout flyUpload4,
      @NonNull LinearLayout internalFaultLl, @NonNull RadioButton internalFaultNo,
      @NonNull RadioGroup internalFaultRg, @NonNull RadioButton internalFaultYes,
      @NonNull ImageView ivImg01, @NonNull ImageView ivImg02, @NonNull ImageView ivImg03,
      @NonNull ImageView ivImg04, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExternalFault, @NonNull TextView tvInternalFault,
      @NonNull TextView tvUploadWarm) {
    this.rootView = rootView;
    this.addLayout01 = addLayout01;
    this.addLayout02 = addLayout02;
    this.addLayout03 = addLayout03;
    this.addLayout04 = addLayout04;
    this.btnExample = btnExample;
    this.btnPriceAccessory = btnPriceAccessory;
    this.btnUploadImg = btnUploadImg;
    this.countText = countText;
    this.editContent = editContent;
    this.edittext = edittext;
    this.estimateTv = estimateTv;
    this.externalFaultLl = externalFaultLl;
    this.externalFaultNo = externalFaultNo;
    this.externalFaultRg = externalFaultRg;
    this.externalFaultYes = externalFaultYes;
    this.faultTypeRecyclerview = faultTypeRecyclerview;
    this.flyUpload1 = flyUpload1;
    this.flyUpload2 = flyUpload2;
    this.flyUpload3 = flyUpload3;
    this.flyUpload4 = flyUpload4;
    this.internalFaultLl = internalFaultLl;
    this.internalFaultNo = internalFaultNo;
    this.internalFaultRg = internalFaultRg;
    this.internalFaultYes = internalFaultYes;
    this.ivImg01 = ivImg01;
    this.ivImg02 = ivImg02;
    this.ivImg03 = ivImg03;
    this.ivImg04 = ivImg04;
    this.recyclerView = recyclerView;
    this.tvExternalFault = tvExternalFault;
    this.tvInternalFault = tvInternalFault;
    this.tvUploadWarm = tvUploadWarm;
  }

  /**
   * Returns the LinearLayout cast from the view given to bind, the same view all the other fields
   * were found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static RepairFaultTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairFaultTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Inflating with the parent still yields matching LayoutParams,
    // and the manual addView afterwards keeps root pointing at this layout's top view rather than
    // at parent, which inflate would otherwise return. parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.repair_fault_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null when no view under the root has the id, including when rootView
   * is not a ViewGroup. If two views share an id, the one under the earlier direct child is
   * returned. A found view of the wrong class fails with a ClassCastException at its assignment,
   * not with the message below.
   */
  @NonNull
  public static RepairFaultTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All thirty-two lookups share this labeled block. Each null breaks out to the throw with id
    // still set to the id just tried, so later ids are never looked up. For example, if
    // fly_upload3 and iv_img_01 are both missing, the loop stops at fly_upload3 and only that id
    // is reported.
    missingId: {
      id = R.id.add_layout_01;
      LinearLayout addLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout01 == null) {
        break missingId;
      }

      id = R.id.add_layout_02;
      LinearLayout addLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout02 == null) {
        break missingId;
      }

      id = R.id.add_layout_03;
      LinearLayout addLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout03 == null) {
        break missingId;
      }

      id = R.id.add_layout_04;
      LinearLayout addLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout04 == null) {
        break missingId;
      }

      id = R.id.btn_example;
      TextView btnExample = ViewBindings.findChildViewById(rootView, id);
      if (btnExample == null) {
        break missingId;
      }

      id = R.id.btn_price_accessory;
      TextView btnPriceAccessory = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAccessory == null) {
        break missingId;
      }

      id = R.id.btn_upload_img;
      TextView btnUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImg == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // R.id.edit_content is also bound in repair_detail_review_layout. Here it is searched only
      // under this root, so a view with that id in the other layout is never returned.
      id = R.id.edit_content;
      LinearLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.estimate_tv;
      TextView estimateTv = ViewBindings.findChildViewById(rootView, id);
      if (estimateTv == null) {
        break missingId;
      }

      id = R.id.external_fault_ll;
      LinearLayout externalFaultLl = ViewBindings.findChildViewById(rootView, id);
      if (externalFaultLl == null) {
        break missingId;
      }

      id = R.id.external_fault_no;
      RadioButton externalFaultNo = ViewBindings.findChildViewById(rootView, id);
      if (externalFaultNo == null) {
        break missingId;
      }

      id = R.id.external_fault_rg;
      RadioGroup externalFaultRg = ViewBindings.findChildViewById(rootView, id);
      if (externalFaultRg == null) {
        break missingId;
      }

      id = R.id.external_fault_yes;
      RadioButton externalFaultYes = ViewBindings.findChildViewById(rootView, id);
      if (externalFaultYes == null) {
        break missingId;
      }

      id = R.id.fault_type_recyclerview;
      RecyclerView faultTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (faultTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.fly_upload1;
      FrameLayout flyUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (flyUpload1 == null) {
        break missingId;
      }

      id = R.id.fly_upload2;
      FrameLayout flyUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (flyUpload2 == null) {
        break missingId;
      }

      id = R.id.fly_upload3;
      FrameLayout flyUpload3 = ViewBindings.findChildViewById(rootView, id);
      if (flyUpload3 == null) {
        break missingId;
      }

      id = R.id.fly_upload4;
      FrameLayout flyUpload4 = ViewBindings.findChildViewById(rootView, id);
      if (flyUpload4 == null) {
        break missingId;
      }

      id = R.id.internal_fault_ll;
      LinearLayout internalFaultLl = ViewBindings.findChildViewById(rootView, id);
      if (internalFaultLl == null) {
        break missingId;
      }

      id = R.id.internal_fault_no;
      RadioButton internalFaultNo = ViewBindings.findChildViewById(rootView, id);
      if (internalFaultNo == null) {
        break missingId;
      }

      id = R.id.internal_fault_rg;
      RadioGroup internalFaultRg = ViewBindings.findChildViewById(rootView, id);
      if (internalFaultRg == null) {
        break missingId;
      }

      id = R.id.internal_fault_yes;
      RadioButton internalFaultYes = ViewBindings.findChildViewById(rootView, id);
      if (internalFaultYes == null) {
        break missingId;
      }

      id = R.id.iv_img_01;
      ImageView ivImg01 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg01 == null) {
        break missingId;
      }

      id = R.id.iv_img_02;
      ImageView ivImg02 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg02 == null) {
        break missingId;
      }

      id = R.id.iv_img_03;
      ImageView ivImg03 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg03 == null) {
        break missingId;
      }

      id = R.id.iv_img_04;
      ImageView ivImg04 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg04 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_external_fault;
      TextView tvExternalFault = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalFault == null) {
        break missingId;
      }

      id = R.id.tv_internal_fault;
      TextView tvInternalFault = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalFault == null) {
        break missingId;
      }

      id = R.id.tv_upload_warm;
      TextView tvUploadWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWarm == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast of rootView throws a
      // ClassCastException if bind was given a root that is not a LinearLayout.
      return new RepairFaultTypeLayoutBinding((LinearLayout) rootView, addLayout01, addLayout02,
          addLayout03, addLayout04, btnExample, btnPriceAccessory, btnUploadImg, countText,
          editContent, edittext, estimateTv, externalFaultLl, externalFaultNo, externalFaultRg,
          externalFaultYes, faultTypeRecyclerview, flyUpload1, flyUpload2, flyUpload3, flyUpload4,
          internalFaultLl, internalFaultNo, internalFaultRg, internalFaultYes, ivImg01, ivImg02,
          ivImg03, ivImg04, recyclerView, tvExternalFault, tvInternalFault, tvUploadWarm);
    }
    // getResourceName converts the failing numeric id into its full resource name, of the form
    // package:id/entry, so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
