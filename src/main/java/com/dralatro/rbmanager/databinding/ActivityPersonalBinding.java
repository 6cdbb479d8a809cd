/*
 * Binds the personal profile layout to typed fields. The fields cover image views, a radio group,
 * a view pager, the name, summary and level texts, buttons and a title container. inflate creates
 * the tree and bind looks up eleven required ids in a fixed order. bind then builds the object
 * with a single constructor call. The first id that cannot be found is reported in a
 * NullPointerException, so the object is never returned with a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

/**
 * Every field is final and assigned once in the private constructor.
 */
public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView sexImg;

  @NonNull
  public final TextView timeLevel;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSummary;

  /**
   * Typed as the app's own pager class, so the view under vp_content must be of that class.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImg,
      @NonNull TextView btnEdit, @NonNull TextView btnReturn, @NonNull ImageView headImage,
      @NonNull RadioGroup radioGroup, @NonNull ImageView sexImg, @NonNull TextView timeLevel,
      @NonNull RelativeLayout titleContent, @NonNull TextView userName,
      @NonNull TextView userSummary, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.btnEdit = btnEdit;
    this.btnReturn = btnReturn;
    this.headImage = headImage;
    this.radioGroup = radioGroup;
    this.sexImg = sexImg;
    this.timeLevel = timeLevel;
    this.titleContent = titleContent;
    this.userName = userName;
    this.userSummary = userSummary;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters; adding the root is done here with addView
   * and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree carrying these ids. Eleven lookups run from badge_img to
   * vp_content, and the first null leaves the labeled block without searching further.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.badge_img;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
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

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // The radio group is bound as a whole; its buttons are not given fields of their own.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sex_img;
      ImageView sexImg = ViewBindings.findChildViewById(rootView, id);
      if (sexImg == null) {
        break missingId;
      }

      id = R.id.time_level;
      TextView timeLevel = ViewBindings.findChildViewById(rootView, id);
      if (timeLevel == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_summary;
      TextView userSummary = ViewBindings.findChildViewById(rootView, id);
      if (userSummary == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Runs only after all eleven views are found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityPersonalBinding((LinearLayout) rootView, badgeImg, btnEdit, btnReturn,
          headImage, radioGroup, sexImg, timeLevel, titleContent, userName, userSummary, vpContent);
    }
    // id holds the failed lookup. For example, if the first five views are found but sex_img is
    // missing, the message ends with the resource name of sex_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
