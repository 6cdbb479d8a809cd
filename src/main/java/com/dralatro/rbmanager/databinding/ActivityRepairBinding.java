/*
 * Binds the activity_repair layout to typed fields. This includes two included sub-layouts, which
 * are wrapped in their own binding classes rather than exposed as plain views. Both inflate
 * overloads produce a root and pass it to bind. bind resolves each required child by ID in a fixed
 * order, delegates the two included roots to RepairInvoiceTypeLayoutBinding.bind and
 * SpaceLayoutBinding.bind, and passes everything to the private constructor. A missing child ends
 * the sequence with an exception naming it, and no partial binding is returned.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRepairBinding implements ViewBinding {
  /**
   * Root of this layout, a FrameLayout, returned by getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRepairExplain;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout imgsLayout;

  /**
   * Binding for the included invoice_info_layout subtree; its own views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final RepairInvoiceTypeLayoutBinding invoiceInfoLayout;

  @NonNull
  public final SpaceLayoutBinding invoiceSpaceLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final ViewPager viewPager;

  private ActivityRepairBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnRepairExplain, @NonNull TextView btnReturn,
      @NonNull ScrollView contentContainer, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout imgsLayout, @NonNull RepairInvoiceTypeLayoutBinding invoiceInfoLayout,
      @NonNull SpaceLayoutBinding invoiceSpaceLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout titleContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRepairExplain = btnRepairExplain;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.imgsLayout = imgsLayout;
    this.invoiceInfoLayout = invoiceInfoLayout;
    this.invoiceSpaceLayout = invoiceSpaceLayout;
    this.magicIndicator = magicIndicator;
    this.titleContent = titleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached, with no parent from which to resolve layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's top view. When
    // asked, it is added to parent explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the labeled block so the failing ID survives a break. Views are looked up
    // in order, and only the first missing one is reported.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_repair_explain;
      TextView btnRepairExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnRepairExplain == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgs_layout;
      RelativeLayout imgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgsLayout == null) {
        break missingId;
      }

      id = R.id.invoice_info_layout;
      // Typed as plain View because the found view is the root of an included layout; its concrete
      // type is left to the nested binding.
      View invoiceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfoLayout == null) {
        break missingId;
      }
      // Nested bind performs its own required-child checks, so a view missing inside the included
      // layout surfaces from that call. This method's own message would not report it.
      RepairInvoiceTypeLayoutBinding binding_invoiceInfoLayout = RepairInvoiceTypeLayoutBinding.bind(invoiceInfoLayout);

      id = R.id.invoice_space_layout;
      View invoiceSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSpaceLayout == null) {
        break missingId;
      }
      // Same delegation for the space include. Its checks run only after every earlier lookup in
      // this method has succeeded.
      SpaceLayoutBinding binding_invoiceSpaceLayout = SpaceLayoutBinding.bind(invoiceSpaceLayout);

      id = R.id.magic_indicator;
      // The indicator view from the imported library is located like any other child; it needs no
      // special handling here.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityRepairBinding((FrameLayout) rootView, btnEdit, btnRepairExplain, btnReturn,
          contentContainer, contentLayout, imgsLayout, binding_invoiceInfoLayout,
          binding_invoiceSpaceLayout, magicIndicator, titleContent, viewPager);
    }
    // Runs only after a break; the failing numeric ID becomes its full package:type/entry resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
