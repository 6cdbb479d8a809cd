/*
 * Holds typed references to the views of the activity_daka_detail layout, so callers skip repeated
 * id lookups and casts. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up eighteen child views by id and hands them, with the root cast to
 * LinearLayout, to the private constructor. bind is the only path to that constructor and rejects
 * any null lookup, so every field of a returned instance refers to a view. A missing id ends the
 * lookup early with a NullPointerException that names it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDakaDetailBinding implements ViewBinding {
  /**
   * Private and final; getRoot exposes it with the narrower LinearLayout type that the cast in
   * bind guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ScrollView editLayout;

  @NonNull
  public final EditText etDakaContent;

  @NonNull
  public final FrameLayout flShowId;

  @NonNull
  public final FrameLayout flTakePhoto;

  @NonNull
  public final ImageView ivDelphotoId;

  @NonNull
  public final ImageView ivPlayId;

  @NonNull
  public final ImageView ivShowPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTakeVideo;

  @NonNull
  public final LinearLayout llTakeId;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvCameraTip;

  @NonNull
  public final TextView tvDakaTitle;

  /**
   * Private so that bind is its only caller; it stores the arguments unchecked because bind has
   * already rejected every null lookup.
   */
  private ActivityDakaDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPublish,
      @NonNull TextView btnReturn, @NonNull TextView btnRule, @NonNull TextView countText,
      @NonNull ScrollView editLayout, @NonNull EditText etDakaContent, @NonNull FrameLayout flShowId,
      @NonNull FrameLayout flTakePhoto, @NonNull ImageView ivDelphotoId,
      @NonNull ImageView ivPlayId, @NonNull ImageView ivShowPhoto, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivTakeVideo, @NonNull LinearLayout llTakeId,
      @NonNull RecyclerView rvTemplate, @NonNull RelativeLayout titleContent,
      @NonNull TextView tvCameraTip, @NonNull TextView tvDakaTitle) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.btnReturn = btnReturn;
    this.btnRule = btnRule;
    this.countText = countText;
    this.editLayout = editLayout;
    this.etDakaContent = etDakaContent;
    this.flShowId = flShowId;
    this.flTakePhoto = flTakePhoto;
    this.ivDelphotoId = ivDelphotoId;
    this.ivPlayId = ivPlayId;
    this.ivShowPhoto = ivShowPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTakeVideo = ivTakeVideo;
    this.llTakeId = llTakeId;
    this.rvTemplate = rvTemplate;
    this.titleContent = titleContent;
    this.tvCameraTip = tvCameraTip;
    this.tvDakaTitle = tvDakaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityDakaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDakaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent still supplies layout parameters for
    // the root, and attaching is done separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_daka_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDakaDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each lookup in this labeled block either succeeds or breaks out past the return. The lookups
    // run in a fixed order, so when several views are absent only the first is reported: if
    // iv_play_id and rv_template are both missing, id is left at R.id.iv_play_id.
    missingId: {
      id = R.id.btn_publish;
      // findChildViewById searches below the root and yields null when nothing matches; a view of
      // another class under this id fails at this assignment with ClassCastException.
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ScrollView editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_daka_content;
      EditText etDakaContent = ViewBindings.findChildViewById(rootView, id);
      if (etDakaContent == null) {
        break missingId;
      }

      id = R.id.fl_show_id;
      FrameLayout flShowId = ViewBindings.findChildViewById(rootView, id);
      if (flShowId == null) {
        break missingId;
      }

      id = R.id.fl_take_photo;
      FrameLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_delphoto_id;
      ImageView ivDelphotoId = ViewBindings.findChildViewById(rootView, id);
      if (ivDelphotoId == null) {
        break missingId;
      }

      id = R.id.iv_play_id;
      ImageView ivPlayId = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayId == null) {
        break missingId;
      }

      id = R.id.iv_show_photo;
      ImageView ivShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_video;
      ImageView ivTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeVideo == null) {
        break missingId;
      }

      id = R.id.ll_take_id;
      LinearLayout llTakeId = ViewBindings.findChildViewById(rootView, id);
      if (llTakeId == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_camera_tip;
      TextView tvCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTip == null) {
        break missingId;
      }

      id = R.id.tv_daka_title;
      TextView tvDakaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaTitle == null) {
        break missingId;
      }

      // Even when every id is found, a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivityDakaDetailBinding((LinearLayout) rootView, btnPublish, btnReturn, btnRule,
          countText, editLayout, etDakaContent, flShowId, flTakePhoto, ivDelphotoId, ivPlayId,
          ivShowPhoto, ivTakePhoto, ivTakeVideo, llTakeId, rvTemplate, titleContent, tvCameraTip,
          tvDakaTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/btn_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
