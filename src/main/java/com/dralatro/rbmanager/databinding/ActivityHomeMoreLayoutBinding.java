/*
 * Gives typed, final references to the views of the activity_home_more_layout layout, so callers
 * reach them without their own findViewById calls. Both inflate overloads end in bind. bind checks
 * fifteen child ids in a fixed order, throws on the first one not found, and otherwise passes
 * every view to the private constructor. The resulting object keeps the LinearLayout root, which
 * getRoot returns, along with the four TextViews, four LinearLayouts, three SwitchButtons, three
 * plain Views and one RelativeLayout found beneath it.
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
import com.suke.widget.SwitchButton;

public final class ActivityHomeMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout llBleId;

  @NonNull
  public final LinearLayout llDisableId;

  @NonNull
  public final LinearLayout llRemoteId;

  @NonNull
  public final LinearLayout llUsbId;

  @NonNull
  public final SwitchButton sbId;

  /**
   * Held as a plain View rather than a SwitchButton, so bind accepts any widget class under this
   * id, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View sbIdCopy;

  @NonNull
  public final SwitchButton switchBleSb;

  /**
   * Like sbIdCopy, typed only as View.
   */
  @NonNull
  public final View switchBleSbCopy;

  @NonNull
  public final SwitchButton switchUsbSb;

  /**
   * Also typed only as View, matching the other two fields ending in Copy.
   */
  @NonNull
  public final View switchUsbSbCopy;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvBakId;

  @NonNull
  public final TextView tvContentId;

  @NonNull
  public final TextView tvTitleId;

  /**
   * Private, so instances come only from bind, and only once each of the fifteen child lookups has
   * returned a view.
   */
  private ActivityHomeMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull LinearLayout llBleId,
      @NonNull LinearLayout llDisableId, @NonNull LinearLayout llRemoteId,
      @NonNull LinearLayout llUsbId, @NonNull SwitchButton sbId, @NonNull View sbIdCopy,
      @NonNull SwitchButton switchBleSb, @NonNull View switchBleSbCopy,
      @NonNull SwitchButton switchUsbSb, @NonNull View switchUsbSbCopy,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvBakId,
      @NonNull TextView tvContentId, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.llBleId = llBleId;
    this.llDisableId = llDisableId;
    this.llRemoteId = llRemoteId;
    this.llUsbId = llUsbId;
    this.sbId = sbId;
    this.sbIdCopy = sbIdCopy;
    this.switchBleSb = switchBleSb;
    this.switchBleSbCopy = switchBleSbCopy;
    this.switchUsbSb = switchUsbSb;
    this.switchUsbSbCopy = switchUsbSbCopy;
    this.titleContent = titleContent;
    this.tvBakId = tvBakId;
    this.tvContentId = tvContentId;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to build
    // LayoutParams for, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because an attaching inflate returns the parent
    // instead of the layout root that bind needs; the parent still supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.activity_home_more_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found,
    // so any path that reaches the code after the block has a missing view.
    missingId: {
      id = R.id.btn_return;
      // Searches beneath rootView for the id; a null result means the inflated layout lacks it,
      // and none of the later ids are checked.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ll_ble_id;
      LinearLayout llBleId = ViewBindings.findChildViewById(rootView, id);
      if (llBleId == null) {
        break missingId;
      }

      id = R.id.ll_disable_id;
      LinearLayout llDisableId = ViewBindings.findChildViewById(rootView, id);
      if (llDisableId == null) {
        break missingId;
      }

      id = R.id.ll_remote_id;
      LinearLayout llRemoteId = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteId == null) {
        break missingId;
      }

      id = R.id.ll_usb_id;
      LinearLayout llUsbId = ViewBindings.findChildViewById(rootView, id);
      if (llUsbId == null) {
        break missingId;
      }

      id = R.id.sb_id;
      SwitchButton sbId = ViewBindings.findChildViewById(rootView, id);
      if (sbId == null) {
        break missingId;
      }

      id = R.id.sb_id_copy;
      View sbIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (sbIdCopy == null) {
        break missingId;
      }

      id = R.id.switch_ble_sb;
      SwitchButton switchBleSb = ViewBindings.findChildViewById(rootView, id);
      if (switchBleSb == null) {
        break missingId;
      }

      id = R.id.switch_ble_sb_copy;
      View switchBleSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchBleSbCopy == null) {
        break missingId;
      }

      id = R.id.switch_usb_sb;
      SwitchButton switchUsbSb = ViewBindings.findChildViewById(rootView, id);
      if (switchUsbSb == null) {
        break missingId;
      }

      id = R.id.switch_usb_sb_copy;
      View switchUsbSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchUsbSbCopy == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_bak_id;
      TextView tvBakId = ViewBindings.findChildViewById(rootView, id);
      if (tvBakId == null) {
        break missingId;
      }

      id = R.id.tv_content_id;
      TextView tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ActivityHomeMoreLayoutBinding((LinearLayout) rootView, btnReturn, llBleId,
          llDisableId, llRemoteId, llUsbId, sbId, sbIdCopy, switchBleSb, switchBleSbCopy,
          switchUsbSb, switchUsbSbCopy, titleContent, tvBakId, tvContentId, tvTitleId);
    }
    // getResourceName converts the numeric id into its full resource name, in package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: with btn_return and tv_title_id both
    // absent, the message names btn_return alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
