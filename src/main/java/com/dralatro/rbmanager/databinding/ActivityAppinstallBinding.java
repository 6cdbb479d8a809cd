/*
 * Gives typed access to the eight views of the activity_appinstall layout, among them a
 * CommonTabLayout and a ViewPager. The inflate methods build the view tree and hand it to bind.
 * bind checks each id in turn and returns a binding only when all are present; otherwise it throws
 * a NullPointerException naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;

public final class ActivityAppinstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CommonTabLayout ctbId;

  @NonNull
  public final LinearLayout llGljbId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvXzsqId;

  @NonNull
  public final View vLineId;

  @NonNull
  public final ViewPager viewpagerId;

  /**
   * Called only from bind, after every lookup has returned non-null, so each stored reference is
   * non-null.
   */
  private ActivityAppinstallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull CommonTabLayout ctbId, @NonNull LinearLayout llGljbId,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView tvXzsqId, @NonNull View vLineId, @NonNull ViewPager viewpagerId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.ctbId = ctbId;
    this.llGljbId = llGljbId;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvXzsqId = tvXzsqId;
    this.vLineId = vLineId;
    this.viewpagerId = viewpagerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppinstallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppinstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does the attaching, which
    // needs a non-null parent, and it runs before bind can fail.
    View root = inflater.inflate(R.layout.activity_appinstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppinstallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If btn_return and ctb_id are found but ll_gljb_id is not, it
    // holds R.id.ll_gljb_id at the break, and the message reads Missing required view with ID:
    // com.dralatro.rbmanager:id/ll_gljb_id.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ctb_id;
      CommonTabLayout ctbId = ViewBindings.findChildViewById(rootView, id);
      if (ctbId == null) {
        break missingId;
      }

      id = R.id.ll_gljb_id;
      LinearLayout llGljbId = ViewBindings.findChildViewById(rootView, id);
      if (llGljbId == null) {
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

      id = R.id.tv_xzsq_id;
      TextView tvXzsqId = ViewBindings.findChildViewById(rootView, id);
      if (tvXzsqId == null) {
        break missingId;
      }

      id = R.id.v_line_id;
      View vLineId = ViewBindings.findChildViewById(rootView, id);
      if (vLineId == null) {
        break missingId;
      }

      id = R.id.viewpager_id;
      ViewPager viewpagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerId == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException, even when all eight views were found.
      return new ActivityAppinstallBinding((LinearLayout) rootView, btnReturn, ctbId, llGljbId,
          titleContent, topTitle, tvXzsqId, vLineId, viewpagerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
