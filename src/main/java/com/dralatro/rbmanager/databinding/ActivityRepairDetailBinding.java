/*
 * Binds the activity_repair_detail layout to typed fields. These cover the loading, failure and
 * content containers, action buttons, and two included path sub-layouts. Both inflate overloads
 * produce a root and call bind. bind resolves each required child in a fixed order and wraps
 * path2_layout and path3_layout with RepairPath2LayoutBinding.bind and
 * RepairPath3LayoutBinding.bind. It then passes everything to the private constructor. The first
 * missing child stops the sequence with an exception naming it; no partial binding is returned.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityRepairDetailBinding implements ViewBinding {
  /**
   * Top LinearLayout of the bound tree, exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnCancelContent;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * failContainer, loadingContainer and contentContainer are all bound as required views, so the
   * layout must contain every one of them even if only one is shown at a time.
   */
  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * Nested binding for the path2_layout include; its children are reached through this object.
   */
  @NonNull
  public final RepairPath2LayoutBinding path2Layout;

  @NonNull
  public final RepairPath3LayoutBinding path3Layout;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityRepairDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnCancelContent, @NonNull TextView btnEdit, @NonNull TextView btnReturn,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout detailLayout,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RepairPath2LayoutBinding path2Layout,
      @NonNull RepairPath3LayoutBinding path3Layout, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelContent = btnCancelContent;
    this.btnEdit = btnEdit;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.detailLayout = detailLayout;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.path2Layout = path2Layout;
    this.path3Layout = path3Layout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own top view because the inflater is never asked to attach. The
    // separate add below attaches it on request.
    View root = inflater.inflate(R.layout.activity_repair_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failing ID is still available after a break.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent view. For example, if both
      // list_root and title_content were missing, only list_root would be reported.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_content;
      LinearLayout btnCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelContent == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.path2_layout;
      // Typed as View because it is the root of an included layout; the nested binding casts and
      // checks it.
      View path2Layout = ViewBindings.findChildViewById(rootView, id);
      if (path2Layout == null) {
        break missingId;
      }
      // The nested bind checks its own required children. A failure there comes from
      // RepairPath2LayoutBinding.bind, not from the missing-ID message at the end of this method.
      RepairPath2LayoutBinding binding_path2Layout = RepairPath2LayoutBinding.bind(path2Layout);

      id = R.id.path3_layout;
      View path3Layout = ViewBindings.findChildViewById(rootView, id);
      if (path3Layout == null) {
        break missingId;
      }
      // Runs only after path2 bound successfully; failures inside path3 likewise surface from
      // RepairPath3LayoutBinding.bind.
      RepairPath3LayoutBinding binding_path3Layout = RepairPath3LayoutBinding.bind(path3Layout);

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here
      // even with all twelve children present.
      return new ActivityRepairDetailBinding((LinearLayout) rootView, btnCancel, btnCancelContent,
          btnEdit, btnReturn, contentContainer, detailLayout, failContainer, listRoot,
          loadingContainer, binding_path2Layout, binding_path3Layout, titleContent);
    }
    // Only reached via break; the numeric ID becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
