/*
 * Holds direct references to the views of the daka_share_dialog_layout1 layout, so callers reach
 * its twenty child views as typed fields instead of looking each one up. Either inflate builds the
 * view tree and hands it to bind, or a caller passes an already inflated tree straight to bind.
 * bind resolves every child id in a fixed order and builds an instance only when all twenty are
 * found. The fields never change once built, and the layout's root must be a LinearLayout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

import me.relex.circleindicator.CircleIndicator;

public final class DakaShareDialogLayout1Binding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; it is not found by id but is the view passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dakaDateId;

  @NonNull
  public final ImageView dakaImg;

  @NonNull
  public final ImageView dakaLogoId;

  @NonNull
  public final TextView endpointName;

  @NonNull
  public final LinearLayout endpointNameLl;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final ImageView ivPlayId;

  @NonNull
  public final TextView qrTextId;

  @NonNull
  public final ImageView qrcImg;

  @NonNull
  public final RecyclerView recyclerviewId;

  @NonNull
  public final ImageView saveToSdcard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSharetitleId;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView wechatFriend;

  @NonNull
  public final ImageView wechatQuan;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument unchanged and
   * does no checks, relying on bind to have rejected any null view first.
   */
  private DakaShareDialogLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView contentText, @NonNull TextView dakaDateId,
      @NonNull ImageView dakaImg, @NonNull ImageView dakaLogoId, @NonNull TextView endpointName,
      @NonNull LinearLayout endpointNameLl, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout infoContent, @NonNull ImageView ivPlayId, @NonNull TextView qrTextId,
      @NonNull ImageView qrcImg, @NonNull RecyclerView recyclerviewId,
      @NonNull ImageView saveToSdcard, @NonNull TextView title, @NonNull TextView tvSharetitleId,
      @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull ImageView wechatFriend,
      @NonNull ImageView wechatQuan) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentText = contentText;
    this.dakaDateId = dakaDateId;
    this.dakaImg = dakaImg;
    this.dakaLogoId = dakaLogoId;
    this.endpointName = endpointName;
    this.endpointNameLl = endpointNameLl;
    this.indicator = indicator;
    this.infoContent = infoContent;
    this.ivPlayId = ivPlayId;
    this.qrTextId = qrTextId;
    this.qrcImg = qrcImg;
    this.recyclerviewId = recyclerviewId;
    this.saveToSdcard = saveToSdcard;
    this.title = title;
    this.tvSharetitleId = tvSharetitleId;
    this.userIcon = userIcon;
    this.userName = userName;
    this.wechatFriend = wechatFriend;
    this.wechatQuan = wechatQuan;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind, so this is the view
   * to attach or show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; same as inflate(inflater, null, false).
   */
  @NonNull
  public static DakaShareDialogLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DakaShareDialogLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters from the root's layout
    // attributes, while false stops it attaching so the attach can be done explicitly below.
    View root = inflater.inflate(R.layout.daka_share_dialog_layout1, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DakaShareDialogLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Leaving this block through break means a lookup failed; the return inside it is reached only
    // when all twenty succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        // For example, if cardView is found but content_text is absent, id still holds
        // R.id.content_text here, and the exception below names that resource.
        break missingId;
      }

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

      id = R.id.daka_logo_id;
      ImageView dakaLogoId = ViewBindings.findChildViewById(rootView, id);
      if (dakaLogoId == null) {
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

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.recyclerview_id;
      RecyclerView recyclerviewId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewId == null) {
        break missingId;
      }

      id = R.id.save_to_sdcard;
      ImageView saveToSdcard = ViewBindings.findChildViewById(rootView, id);
      if (saveToSdcard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sharetitle_id;
      TextView tvSharetitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvSharetitleId == null) {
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

      id = R.id.wechat_friend;
      ImageView wechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriend == null) {
        break missingId;
      }

      id = R.id.wechat_quan;
      ImageView wechatQuan = ViewBindings.findChildViewById(rootView, id);
      if (wechatQuan == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException even when every child was found.
      return new DakaShareDialogLayout1Binding((LinearLayout) rootView, cardView, contentText,
          dakaDateId, dakaImg, dakaLogoId, endpointName, endpointNameLl, indicator, infoContent,
          ivPlayId, qrTextId, qrcImg, recyclerviewId, saveToSdcard, title, tvSharetitleId, userIcon,
          userName, wechatFriend, wechatQuan);
    }
    // Resolves the id through the root's Resources into the fully qualified package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a binding with an absent view;
    // only the first missing id is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
