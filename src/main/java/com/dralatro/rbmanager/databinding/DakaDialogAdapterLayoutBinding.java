/*
 * Holds typed references to twenty-one views of the daka_dialog_adapter_layout found by ID, plus
 * the LinearLayout root, which is exposed both by getRoot and as containerId. The inflate
 * overloads build the tree and call bind, which resolves the views one by one in a fixed order and
 * gives up at the first one missing. Every field, including both version1/version2 and both v1/v2
 * content groups, must be present for bind to succeed. All fields are final, so each instance
 * stays tied to the single tree it was bound to.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class DakaDialogAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is the same object as rootView. findChildViewById only searches below the root, so bind
   * takes it from the root by cast instead of by ID.
   */
  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dakaDateId;

  @NonNull
  public final ImageView dakaImg;

  @NonNull
  public final ImageView dakaLogov1Id;

  @NonNull
  public final ImageView dakaLogov2Id;

  @NonNull
  public final TextView endpointName;

  @NonNull
  public final LinearLayout endpointNameLl;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final ImageView ivPlayId;

  @NonNull
  public final LinearLayout llContentV2;

  @NonNull
  public final TextView qrTextId;

  @NonNull
  public final ImageView qrcImg;

  @NonNull
  public final RelativeLayout rlContentV1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTotaldayV2;

  @NonNull
  public final TextView tvTotalduartionId;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout version1;

  @NonNull
  public final ImageView version2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private DakaDialogAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout containerId,
      @NonNull TextView contentText, @NonNull TextView dakaDateId, @NonNull ImageView dakaImg,
      @NonNull ImageView dakaLogov1Id, @NonNull ImageView dakaLogov2Id,
      @NonNull TextView endpointName, @NonNull LinearLayout endpointNameLl,
      @NonNull LinearLayout infoContent, @NonNull ImageView ivPlayId,
      @NonNull LinearLayout llContentV2, @NonNull TextView qrTextId, @NonNull ImageView qrcImg,
      @NonNull RelativeLayout rlContentV1, @NonNull TextView title,
      @NonNull TextView tvTotaldayV2, @NonNull TextView tvTotalduartionId,
      @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull RelativeLayout version1, @NonNull ImageView version2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerId = containerId;
    this.contentText = contentText;
    this.dakaDateId = dakaDateId;
    this.dakaImg = dakaImg;
    this.dakaLogov1Id = dakaLogov1Id;
    this.dakaLogov2Id = dakaLogov2Id;
    this.endpointName = endpointName;
    this.endpointNameLl = endpointNameLl;
    this.infoContent = infoContent;
    this.ivPlayId = ivPlayId;
    this.llContentV2 = llContentV2;
    this.qrTextId = qrTextId;
    this.qrcImg = qrcImg;
    this.rlContentV1 = rlContentV1;
    this.title = title;
    this.tvTotaldayV2 = tvTotaldayV2;
    this.tvTotalduartionId = tvTotalduartionId;
    this.userIcon = userIcon;
    this.userName = userName;
    this.version1 = version1;
    this.version2 = version2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DakaDialogAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DakaDialogAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and a parent lets the parent's type shape the root's
    // layout parameters, while attaching is left to the explicit addView below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.daka_dialog_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DakaDialogAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is checked before the root cast, so a missing card reports its ID even when the
      // root is not a LinearLayout.
      id = R.id.cardView;
      // findChildViewById returns an unchecked generic type. If the view with this ID has a
      // different class from the declared one, the assignment throws ClassCastException instead of
      // reaching the break.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root view itself is the container.
      LinearLayout containerId = (LinearLayout) rootView;

      // By this point the root cast has already run, so a root that is not a LinearLayout throws
      // ClassCastException before any of the remaining lookups.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.daka_date_id;
      TextView dakaDateId = ViewBindings.findChildViewById(rootView, id);
      if (dakaDateId == null) {
        break missingId;
      }

      id = R.id.daka_img;
      ImageView dakaImg = ViewBindings.findChildViewById(rootView, id);
      if (dakaImg == null) {
        break missingId;
      }

      id = R.id.daka_logov1_id;
      ImageView dakaLogov1Id = ViewBindings.findChildViewById(rootView, id);
      if (dakaLogov1Id == null) {
        break missingId;
      }

      id = R.id.daka_logov2_id;
      ImageView dakaLogov2Id = ViewBindings.findChildViewById(rootView, id);
      if (dakaLogov2Id == null) {
        break missingId;
      }

      id = R.id.endpoint_name;
      TextView endpointName = ViewBindings.findChildViewById(rootView, id);
      if (endpointName == null) {
        break missingId;
      }

      id = R.id.endpoint_name_ll;
      LinearLayout endpointNameLl = ViewBindings.findChildViewById(rootView, id);
      if (endpointNameLl == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.iv_play_id;
      ImageView ivPlayId = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayId == null) {
        break missingId;
      }

      id = R.id.ll_content_v2;
      LinearLayout llContentV2 = ViewBindings.findChildViewById(rootView, id);
      if (llContentV2 == null) {
        break missingId;
      }

      id = R.id.qr_text_id;
      TextView qrTextId = ViewBindings.findChildViewById(rootView, id);
      if (qrTextId == null) {
        break missingId;
      }

      id = R.id.qrc_img;
      ImageView qrcImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcImg == null) {
        break missingId;
      }

      id = R.id.rl_content_v1;
      RelativeLayout rlContentV1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContentV1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_totalday_v2;
      TextView tvTotaldayV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaldayV2 == null) {
        break missingId;
      }

      id = R.id.tv_totalduartion_id;
      TextView tvTotalduartionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalduartionId == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // version_1 and version_2 are bound as different types, a RelativeLayout and an ImageView.
      // Swapping their view classes in the layout would fail with ClassCastException at these
      // assignments rather than with the missing-view error.
      id = R.id.version_1;
      RelativeLayout version1 = ViewBindings.findChildViewById(rootView, id);
      if (version1 == null) {
        break missingId;
      }

      id = R.id.version_2;
      ImageView version2 = ViewBindings.findChildViewById(rootView, id);
      if (version2 == null) {
        break missingId;
      }

      // Both the root and containerId are passed, so getRoot() and containerId return the same
      // LinearLayout.
      return new DakaDialogAdapterLayoutBinding((LinearLayout) rootView, cardView, containerId,
          contentText, dakaDateId, dakaImg, dakaLogov1Id, dakaLogov2Id, endpointName,
          endpointNameLl, infoContent, ivPlayId, llContentV2, qrTextId, qrcImg, rlContentV1, title,
          tvTotaldayV2, tvTotalduartionId, userIcon, userName, version1, version2);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form. For example, if only qrc_img is absent, the message ends in
    // id/qrc_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
