/*
 * Gives typed access to thirteen child views of the activity_app_store_detail layout, among them a
 * Material AppBarLayout, a CollapsingToolbarLayout, a Toolbar and a CoordinatorLayout. Both
 * inflate overloads create the layout and hand its root to bind. bind searches for each id in a
 * fixed order and calls the private constructor only after all thirteen were found, so no field of
 * a returned instance is null. The first absent id stops bind with a NullPointerException carrying
 * its resource name. Unlike in the other holders, the root and the value of getRoot are a
 * RelativeLayout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dralatro.rbmanager.R;

public final class ActivityAppStoreDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout without a check. Passing a view whose root is a
   * LinearLayout, as in the other screens' layouts, ends in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appNameTv;

  /**
   * An ImageView here, while the holders for the other screens type btn_return as a TextView. Code
   * moving between them cannot share the field type.
   */
  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llTcclickId;

  @NonNull
  public final RelativeLayout noneShotRr;

  @NonNull
  public final TextView remoteInstalls;

  @NonNull
  public final RelativeLayout rrRemoteInstalls;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Although the name starts with tv, the view is read as a Button. The layout must declare a
   * Button or a subclass for bind to succeed.
   */
  @NonNull
  public final Button tvAcceptId;

  private ActivityAppStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appNameTv, @NonNull ImageView btnReturn,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar detailToolbar,
      @NonNull ImageView ivImage, @NonNull LinearLayout llTcclickId,
      @NonNull RelativeLayout noneShotRr, @NonNull TextView remoteInstalls,
      @NonNull RelativeLayout rrRemoteInstalls, @NonNull RelativeLayout titleContent,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull Button tvAcceptId) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appNameTv = appNameTv;
    this.btnReturn = btnReturn;
    this.coordinator = coordinator;
    this.detailToolbar = detailToolbar;
    this.ivImage = ivImage;
    this.llTcclickId = llTcclickId;
    this.noneShotRr = noneShotRr;
    this.remoteInstalls = remoteInstalls;
    this.rrRemoteInstalls = rrRemoteInstalls;
    this.titleContent = titleContent;
    this.toolbarLayout = toolbarLayout;
    this.tvAcceptId = tvAcceptId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root, which bind needs. A given
    // parent only supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_app_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStoreDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the listed order, so with both app_bar and tv_accept_id absent the error
    // names app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      // This id is written ivImage in camel case, unlike the snake_case ids around it, and must
      // match the layout exactly.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_tcclick_id;
      LinearLayout llTcclickId = ViewBindings.findChildViewById(rootView, id);
      if (llTcclickId == null) {
        break missingId;
      }

      id = R.id.none_shot_rr;
      RelativeLayout noneShotRr = ViewBindings.findChildViewById(rootView, id);
      if (noneShotRr == null) {
        break missingId;
      }

      id = R.id.remote_installs;
      TextView remoteInstalls = ViewBindings.findChildViewById(rootView, id);
      if (remoteInstalls == null) {
        break missingId;
      }

      id = R.id.rr_remote_installs;
      RelativeLayout rrRemoteInstalls = ViewBindings.findChildViewById(rootView, id);
      if (rrRemoteInstalls == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_accept_id;
      Button tvAcceptId = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptId == null) {
        break missingId;
      }

      // All thirteen children were found by this point, so only the root cast can still fail.
      return new ActivityAppStoreDetailBinding((RelativeLayout) rootView, appBar, appNameTv,
          btnReturn, coordinator, detailToolbar, ivImage, llTcclickId, noneShotRr, remoteInstalls,
          rrRemoteInstalls, titleContent, toolbarLayout, tvAcceptId);
    }
    // For tv_accept_id the message reads "Missing required view with ID:
    // com.dralatro.rbmanager:id/tv_accept_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
