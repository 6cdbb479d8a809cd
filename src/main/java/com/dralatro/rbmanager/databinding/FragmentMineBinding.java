/*
 * Binds the views of the fragment_mine layout, rooted in a SwipeRefreshLayout, to final fields:
 * image and text views, two RelativeLayouts, a LinearLayout and a RecyclerView. The inflate
 * overloads build the layout and pass its root to bind. bind finds thirteen descendant views by ID
 * and hands them, with the root, to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that ID, so every field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as swiperefreshlayout, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final RelativeLayout btnMessage;

  @NonNull
  public final TextView btnPersonal;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final ImageView msgBadgeImg;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final RelativeLayout personalContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView sexImg;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView timeLevel;

  @NonNull
  public final TextView userName;

  /**
   * Stores references only. bind has already checked each view for null before calling this.
   */
  private FragmentMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView badgeImg,
      @NonNull RelativeLayout btnMessage, @NonNull TextView btnPersonal,
      @NonNull ImageView headImage, @NonNull LinearLayout infoContent,
      @NonNull ImageView msgBadgeImg, @NonNull ImageView msgIcon,
      @NonNull RelativeLayout personalContent, @NonNull RecyclerView recyclerview,
      @NonNull ImageView sexImg, @NonNull TextView summary,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView timeLevel,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.btnMessage = btnMessage;
    this.btnPersonal = btnPersonal;
    this.headImage = headImage;
    this.infoContent = infoContent;
    this.msgBadgeImg = msgBadgeImg;
    this.msgIcon = msgIcon;
    this.personalContent = personalContent;
    this.recyclerview = recyclerview;
    this.sexImg = sexImg;
    this.summary = summary;
    this.swiperefreshlayout = swiperefreshlayout;
    this.timeLevel = timeLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so root is the layout's own top view. The parent
   * contributes only layout params unless attachToParent is true, in which case the parent must be
   * non-null for addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the failing ID. For example, a
    // layout lacking btn_personal passes the badge_img and btn_message checks and then breaks with
    // id equal to R.id.btn_personal. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.badge_img;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.btn_message;
      RelativeLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      TextView btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.msg_badge_img;
      ImageView msgBadgeImg = ViewBindings.findChildViewById(rootView, id);
      if (msgBadgeImg == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.personal_content;
      RelativeLayout personalContent = ViewBindings.findChildViewById(rootView, id);
      if (personalContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sex_img;
      ImageView sexImg = ViewBindings.findChildViewById(rootView, id);
      if (sexImg == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // This cast sits between the summary and time_level lookups. With a root that is not a
      // SwipeRefreshLayout, the ClassCastException is raised here, after the first eleven lookups
      // pass and before time_level and user_name are checked.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.time_level;
      TextView timeLevel = ViewBindings.findChildViewById(rootView, id);
      if (timeLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentMineBinding((SwipeRefreshLayout) rootView, badgeImg, btnMessage,
          btnPersonal, headImage, infoContent, msgBadgeImg, msgIcon, personalContent, recyclerview,
          sexImg, summary, swiperefreshlayout, timeLevel, userName);
    }
    // Runs only after a break. The numeric ID is converted to its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
