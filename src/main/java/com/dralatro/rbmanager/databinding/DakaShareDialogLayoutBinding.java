/*
 * Gives typed access to the thirteen child views of daka_share_dialog_layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout resource and passes it to bind, which
 * resolves each id in declaration order. bind then either returns a fully populated instance or
 * throws on the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class DakaShareDialogLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView dakaImg;

  @NonNull
  public final TextView endpointName;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final ImageView ivPlayId;

  @NonNull
  public final ImageView qrcImg;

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
   * Reachable only from bind, which has confirmed every argument is non-null before the call.
   */
  private DakaShareDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView contentText, @NonNull ImageView dakaImg, @NonNull TextView endpointName,
      @NonNull LinearLayout infoContent, @NonNull ImageView ivPlayId, @NonNull ImageView qrcImg,
      @NonNull TextView title, @NonNull TextView tvSharetitleId, @NonNull ImageView userIcon,
      @NonNull TextView userName, @NonNull ImageView wechatFriend, @NonNull ImageView wechatQuan) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentText = contentText;
    this.dakaImg = dakaImg;
    this.endpointName = endpointName;
    this.infoContent = infoContent;
    this.ivPlayId = ivPlayId;
    this.qrcImg = qrcImg;
    this.title = title;
    this.tvSharetitleId = tvSharetitleId;
    this.userIcon = userIcon;
    this.userName = userName;
    this.wechatFriend = wechatFriend;
    this.wechatQuan = wechatQuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root's layout_width and layout_height attributes
   * then have no parent to turn them into layout parameters.
   */
  @NonNull
  public static DakaShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DakaShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attachToParent is true; parent here only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.daka_share_dialog_layout, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported: with both title and user_name absent,
   * title is checked first, so the error names title.
   */
  @NonNull
  public static DakaShareDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The normal exit is the return at the end of this block; every break jumps to the error path
    // after it.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.daka_img;
      ImageView dakaImg = ViewBindings.findChildViewById(rootView, id);
      if (dakaImg == null) {
        break missingId;
      }

      id = R.id.endpoint_name;
      TextView endpointName = ViewBindings.findChildViewById(rootView, id);
      if (endpointName == null) {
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

      id = R.id.qrc_img;
      ImageView qrcImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcImg == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DakaShareDialogLayoutBinding((LinearLayout) rootView, cardView, contentText,
          dakaImg, endpointName, infoContent, ivPlayId, qrcImg, title, tvSharetitleId, userIcon,
          userName, wechatFriend, wechatQuan);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned instance
    // refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
