/*
 * Gives typed access to the views of the activity_appdetail layout, so callers read fields instead
 * of searching the tree themselves. Both inflate methods build the tree and pass it to bind, and a
 * caller can also pass an already inflated tree to bind directly. bind looks up twenty ids under
 * the root in a fixed order. It builds the object only when every lookup succeeds, and the first
 * absent id ends the work with a NullPointerException that names it. All fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAppdetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed through getRoot; bind casts it to LinearLayout, so a
   * tree with any other root type cannot yield a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below are set only from a lookup that bind has already
   * checked for null, so none of them is null on a constructed binding.
   */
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

  @NonNull
  public final TextView tvAcceptId;

  @NonNull
  public final TextView tvAppnameId;

  @NonNull
  public final TextView tvDetailId;

  @NonNull
  public final TextView tvDlsizeId;

  @NonNull
  public final TextView tvDltimesId;

  @NonNull
  public final TextView tvFrpmpId;

  @NonNull
  public final TextView tvIntroId;

  @NonNull
  public final TextView tvRejectId;

  @NonNull
  public final TextView tvStatusId;

  @NonNull
  public final View vGrayareaId;

  @NonNull
  public final View vSlineId;

  @NonNull
  public final ViewPager vpScreenshotId;

  /**
   * Private, so bind is the only way to create an instance; the references are stored as given,
   * with no further checks.
   */
  private ActivityAppdetailBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnReturn, @NonNull FrameLayout flImgId, @NonNull ImageView ivAppiconId,
      @NonNull LinearLayout llTcclickId, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView tvAcceptId, @NonNull TextView tvAppnameId, @NonNull TextView tvDetailId,
      @NonNull TextView tvDlsizeId, @NonNull TextView tvDltimesId, @NonNull TextView tvFrpmpId,
      @NonNull TextView tvIntroId, @NonNull TextView tvRejectId, @NonNull TextView tvStatusId,
      @NonNull View vGrayareaId, @NonNull View vSlineId, @NonNull ViewPager vpScreenshotId) {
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
    this.tvFrpmpId = tvFrpmpId;
    this.tvIntroId = tvIntroId;
    this.tvRejectId = tvRejectId;
    this.tvStatusId = tvStatusId;
    this.vGrayareaId = vGrayareaId;
    this.vSlineId = vSlineId;
    this.vpScreenshotId = vpScreenshotId;
  }

  /**
   * Returns the LinearLayout handed to bind, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, LayoutInflater builds no layout params for the root from
   * its layout_ attributes, so the root has none until it is added to some container.
   */
  @NonNull
  public static ActivityAppdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_appdetail, parent, false);
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppdetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id that was not found,
    // and the code after the block reports it.
    int id;
    // Each failed check jumps out of this labeled block to the shared error path, so the order of
    // the checks decides which id is reported. For example, with both btn_return and top_title
    // absent, btn_return is checked first and is the one named.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view carries the id.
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

      id = R.id.tv_accept_id;
      TextView tvAcceptId = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_frpmp_id;
      TextView tvFrpmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvFrpmpId == null) {
        break missingId;
      }

      id = R.id.tv_intro_id;
      TextView tvIntroId = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroId == null) {
        break missingId;
      }

      id = R.id.tv_reject_id;
      TextView tvRejectId = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectId == null) {
        break missingId;
      }

      id = R.id.tv_status_id;
      TextView tvStatusId = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusId == null) {
        break missingId;
      }

      id = R.id.v_grayarea_id;
      View vGrayareaId = ViewBindings.findChildViewById(rootView, id);
      if (vGrayareaId == null) {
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

      // Reached only after all twenty lookups succeed; the cast comes after them, so a missing id
      // is reported before a root of the wrong type could raise a ClassCastException here.
      return new ActivityAppdetailBinding((LinearLayout) rootView, barrier, btnReturn, flImgId,
          ivAppiconId, llTcclickId, pageIndicatorView, titleContent, topTitle, tvAcceptId,
          tvAppnameId, tvDetailId, tvDlsizeId, tvDltimesId, tvFrpmpId, tvIntroId, tvRejectId,
          tvStatusId, vGrayareaId, vSlineId, vpScreenshotId);
    }
    // Reached only through a break. The message carries the qualified resource name, such as
    // com.dralatro.rbmanager:id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
