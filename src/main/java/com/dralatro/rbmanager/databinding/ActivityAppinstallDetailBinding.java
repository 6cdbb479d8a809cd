/*
 * Binds the views of the activity_appinstall_detail layout to typed fields: eighteen views below a
 * LinearLayout root, including a Barrier, a PageIndicatorView and a ViewPager. An instance is made
 * only through bind, which is called directly or through the inflate methods. bind looks up each
 * id under the root in declaration order and throws a NullPointerException naming the first absent
 * one. Here tv_accept_id is bound as a Button, so the view with that id in this layout must be a
 * Button or a subclass of it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.dralatro.rbmanager.R;

public final class ActivityAppinstallDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the tree it is given to LinearLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final FrameLayout flImgId;

  @NonNull
  public final ImageView ivAppiconId;

  @NonNull
  public final LinearLayout llTcclickId;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Typed Button, unlike the TextView fields around it; bind fails with a ClassCastException if
   * the view under tv_accept_id is not a Button.
   */
  @NonNull
  public final Button tvAcceptId;

  @NonNull
  public final TextView tvAppnameId;

  @NonNull
  public final TextView tvDetailId;

  @NonNull
  public final TextView tvDlsizeId;

  @NonNull
  public final TextView tvDltimesId;

  @NonNull
  public final TextView tvGroupOp;

  @NonNull
  public final TextView tvIntroId;

  @NonNull
  public final TextView tvStatusId;

  @NonNull
  public final View vSlineId;

  @NonNull
  public final ViewPager vpScreenshotId;

  /**
   * Private and reached only from bind, so every argument has already passed a null check.
   */
  private ActivityAppinstallDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnReturn, @NonNull FrameLayout flImgId,
      @NonNull ImageView ivAppiconId, @NonNull LinearLayout llTcclickId,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull Button tvAcceptId, @NonNull TextView tvAppnameId,
      @NonNull TextView tvDetailId, @NonNull TextView tvDlsizeId, @NonNull TextView tvDltimesId,
      @NonNull TextView tvGroupOp, @NonNull TextView tvIntroId, @NonNull TextView tvStatusId,
      @NonNull View vSlineId, @NonNull ViewPager vpScreenshotId) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnReturn = btnReturn;
    this.flImgId = flImgId;
    this.ivAppiconId = ivAppiconId;
    this.llTcclickId = llTcclickId;
    this.pageIndicatorView = pageIndicatorView;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvAcceptId = tvAcceptId;
    this.tvAppnameId = tvAppnameId;
    this.tvDetailId = tvDetailId;
    this.tvDlsizeId = tvDlsizeId;
    this.tvDltimesId = tvDltimesId;
    this.tvGroupOp = tvGroupOp;
    this.tvIntroId = tvIntroId;
    this.tvStatusId = tvStatusId;
    this.vSlineId = vSlineId;
    this.vpScreenshotId = vpScreenshotId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppinstallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppinstallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_appinstall_detail, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException. The root is
    // attached before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppinstallDetailBinding bind(@NonNull View rootView) {
    // After a break this holds the id that failed, which the code after the block turns into the
    // message.
    int id;
    // Every null check breaks out of this labeled block, and the only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fl_img_id;
      FrameLayout flImgId = ViewBindings.findChildViewById(rootView, id);
      if (flImgId == null) {
        break missingId;
      }

      id = R.id.iv_appicon_id;
      ImageView ivAppiconId = ViewBindings.findChildViewById(rootView, id);
      if (ivAppiconId == null) {
        break missingId;
      }

      id = R.id.ll_tcclick_id;
      LinearLayout llTcclickId = ViewBindings.findChildViewById(rootView, id);
      if (llTcclickId == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // another type under tv_accept_id throws a ClassCastException here rather than reaching the
      // null check.
      id = R.id.tv_accept_id;
      Button tvAcceptId = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptId == null) {
        break missingId;
      }

      id = R.id.tv_appname_id;
      TextView tvAppnameId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppnameId == null) {
        break missingId;
      }

      id = R.id.tv_detail_id;
      TextView tvDetailId = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailId == null) {
        break missingId;
      }

      id = R.id.tv_dlsize_id;
      TextView tvDlsizeId = ViewBindings.findChildViewById(rootView, id);
      if (tvDlsizeId == null) {
        break missingId;
      }

      id = R.id.tv_dltimes_id;
      TextView tvDltimesId = ViewBindings.findChildViewById(rootView, id);
      if (tvDltimesId == null) {
        break missingId;
      }

      // The order of checks picks the reported id: with both tv_group_op and tv_status_id absent,
      // tv_group_op is checked first and named.
      id = R.id.tv_group_op;
      TextView tvGroupOp = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOp == null) {
        break missingId;
      }

      id = R.id.tv_intro_id;
      TextView tvIntroId = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroId == null) {
        break missingId;
      }

      id = R.id.tv_status_id;
      TextView tvStatusId = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusId == null) {
        break missingId;
      }

      id = R.id.v_sline_id;
      View vSlineId = ViewBindings.findChildViewById(rootView, id);
      if (vSlineId == null) {
        break missingId;
      }

      id = R.id.vp_screenshot_id;
      ViewPager vpScreenshotId = ViewBindings.findChildViewById(rootView, id);
      if (vpScreenshotId == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, after all eighteen lookups, so a missing id is
      // always reported ahead of a wrong root type.
      return new ActivityAppinstallDetailBinding((LinearLayout) rootView, barrier, btnReturn,
          flImgId, ivAppiconId, llTcclickId, pageIndicatorView, titleContent, topTitle, tvAcceptId,
          tvAppnameId, tvDetailId, tvDlsizeId, tvDltimesId, tvGroupOp, tvIntroId, tvStatusId,
          vSlineId, vpScreenshotId);
    }
    // getResourceName gives the qualified name, such as com.dralatro.rbmanager:id/tv_group_op.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
