/*
 * Binds the activity_printer_detail layout to typed fields so callers can reach its views without
 * doing their own ID lookups. A caller can use inflate, which builds the tree from the layout and
 * passes its root to bind. A caller can also call bind on a tree it already has. bind looks up
 * eighteen views by ID in a fixed order. It returns an instance holding all of them, or throws a
 * NullPointerException naming the first one it did not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private, so each field is set once
 * from a completed lookup and none is null.
 */
public final class ActivityPrinterDetailBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts it to LinearLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and is filled only after all eighteen
   * lookups in bind succeed, so code holding this object can use it without a null check.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton ibPrinterNameEdit;

  @NonNull
  public final ImageView ivPrinterIcon;

  @NonNull
  public final RelativeLayout rlConsumeInfo;

  @NonNull
  public final RelativeLayout rlPrinterAllowBind;

  @NonNull
  public final RelativeLayout rlPrinterInfo;

  @NonNull
  public final RelativeLayout rlPrinterManage;

  @NonNull
  public final RelativeLayout rlPrinterQr;

  @NonNull
  public final SwitchButton switchAllowBind;

  @NonNull
  public final TextView tvPrinterCloudState;

  /**
   * Declared as BLTextView, as is tvReconfigNetwork, so the view under tv_printer_con_discon must
   * be that class or a subclass. Any other class fails the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvPrinterConDiscon;

  @NonNull
  public final TextView tvPrinterConnectState;

  @NonNull
  public final TextView tvPrinterConnectWay;

  @NonNull
  public final TextView tvPrinterManage;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterNetName;

  @NonNull
  public final TextView tvPrinterQr;

  @NonNull
  public final BLTextView tvReconfigNetwork;

  /**
   * Takes the root first, then the views in the same order bind looks them up, which is
   * alphabetical by field name. It only stores them and relies on bind for the null checks.
   */
  private ActivityPrinterDetailBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageButton ibPrinterNameEdit, @NonNull ImageView ivPrinterIcon,
      @NonNull RelativeLayout rlConsumeInfo, @NonNull RelativeLayout rlPrinterAllowBind,
      @NonNull RelativeLayout rlPrinterInfo, @NonNull RelativeLayout rlPrinterManage,
      @NonNull RelativeLayout rlPrinterQr, @NonNull SwitchButton switchAllowBind,
      @NonNull TextView tvPrinterCloudState, @NonNull BLTextView tvPrinterConDiscon,
      @NonNull TextView tvPrinterConnectState, @NonNull TextView tvPrinterConnectWay,
      @NonNull TextView tvPrinterManage, @NonNull TextView tvPrinterName,
      @NonNull TextView tvPrinterNetName, @NonNull TextView tvPrinterQr,
      @NonNull BLTextView tvReconfigNetwork) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ibPrinterNameEdit = ibPrinterNameEdit;
    this.ivPrinterIcon = ivPrinterIcon;
    this.rlConsumeInfo = rlConsumeInfo;
    this.rlPrinterAllowBind = rlPrinterAllowBind;
    this.rlPrinterInfo = rlPrinterInfo;
    this.rlPrinterManage = rlPrinterManage;
    this.rlPrinterQr = rlPrinterQr;
    this.switchAllowBind = switchAllowBind;
    this.tvPrinterCloudState = tvPrinterCloudState;
    this.tvPrinterConDiscon = tvPrinterConDiscon;
    this.tvPrinterConnectState = tvPrinterConnectState;
    this.tvPrinterConnectWay = tvPrinterConnectWay;
    this.tvPrinterManage = tvPrinterManage;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterNetName = tvPrinterNetName;
    this.tvPrinterQr = tvPrinterQr;
    this.tvReconfigNetwork = tvReconfigNetwork;
  }

  /**
   * Returns the LinearLayout that bind received, a narrower type than the View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes produce no layout params and
   * the caller must place the root itself.
   */
  @NonNull
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own LinearLayout rather
    // than parent, which is what bind needs. A parent, if given, still supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.activity_printer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup break out to the single error path below. Control
    // cannot leave it any other way, because the block ends in a return.
    missingId: {
      id = R.id.barrier;
      // If the view with this ID is of an incompatible class, the assignment throws
      // ClassCastException instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ib_printer_name_edit;
      ImageButton ibPrinterNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibPrinterNameEdit == null) {
        break missingId;
      }

      id = R.id.iv_printer_icon;
      ImageView ivPrinterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterIcon == null) {
        break missingId;
      }

      id = R.id.rl_consume_info;
      RelativeLayout rlConsumeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlConsumeInfo == null) {
        break missingId;
      }

      id = R.id.rl_printer_allow_bind;
      RelativeLayout rlPrinterAllowBind = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinterAllowBind == null) {
        break missingId;
      }

      id = R.id.rl_printer_info;
      RelativeLayout rlPrinterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinterInfo == null) {
        break missingId;
      }

      id = R.id.rl_printer_manage;
      RelativeLayout rlPrinterManage = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinterManage == null) {
        break missingId;
      }

      id = R.id.rl_printer_qr;
      RelativeLayout rlPrinterQr = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinterQr == null) {
        break missingId;
      }

      id = R.id.switch_allow_bind;
      SwitchButton switchAllowBind = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowBind == null) {
        break missingId;
      }

      id = R.id.tv_printer_cloud_state;
      TextView tvPrinterCloudState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterCloudState == null) {
        break missingId;
      }

      id = R.id.tv_printer_con_discon;
      BLTextView tvPrinterConDiscon = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterConDiscon == null) {
        break missingId;
      }

      id = R.id.tv_printer_connect_state;
      TextView tvPrinterConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterConnectState == null) {
        break missingId;
      }

      id = R.id.tv_printer_connect_way;
      TextView tvPrinterConnectWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterConnectWay == null) {
        break missingId;
      }

      id = R.id.tv_printer_manage;
      TextView tvPrinterManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterManage == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If tv_printer_name were absent, the fourteen lookups
      // above succeed, id holds R.id.tv_printer_name at the break, and only that name is reported
      // even if later views are also missing.
      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tv_printer_net_name;
      TextView tvPrinterNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterNetName == null) {
        break missingId;
      }

      id = R.id.tv_printer_qr;
      TextView tvPrinterQr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterQr == null) {
        break missingId;
      }

      id = R.id.tv_reconfig_network;
      BLTextView tvReconfigNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvReconfigNetwork == null) {
        break missingId;
      }

      return new ActivityPrinterDetailBinding((LinearLayout) rootView, barrier, ibPrinterNameEdit,
          ivPrinterIcon, rlConsumeInfo, rlPrinterAllowBind, rlPrinterInfo, rlPrinterManage,
          rlPrinterQr, switchAllowBind, tvPrinterCloudState, tvPrinterConDiscon,
          tvPrinterConnectState, tvPrinterConnectWay, tvPrinterManage, tvPrinterName,
          tvPrinterNetName, tvPrinterQr, tvReconfigNetwork);
    }
    // Runs only after a break, with id holding the first missing view's ID; getResourceName turns
    // it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
