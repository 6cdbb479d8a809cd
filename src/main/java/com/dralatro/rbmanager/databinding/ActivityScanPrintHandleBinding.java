/*
 * Binds the activity_scan_print_handle layout: a print text button, a bottom container, a share
 * text, an indicator text and a ViewPager2. inflate builds the tree and passes its root to bind,
 * which looks up these five views by ID in a fixed order. Only bind calls the private constructor,
 * so the public fields are set once and never null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dralatro.rbmanager.R;

public final class ActivityScanPrintHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVpIndicator;

  @NonNull
  public final ViewPager2 vpPic;

  /**
   * Three of the arguments are TextViews, so swapping btnPrint, tvShare or tvVpIndicator would
   * still compile; the order must match the fields.
   */
  private ActivityScanPrintHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrint, @NonNull RelativeLayout rlBottom, @NonNull TextView tvShare,
      @NonNull TextView tvVpIndicator, @NonNull ViewPager2 vpPic) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.rlBottom = rlBottom;
    this.tvShare = tvShare;
    this.tvVpIndicator = tvVpIndicator;
    this.vpPic = vpPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPrintHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPrintHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below does it instead, and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan_print_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPrintHandleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      // The first null stops binding: if btn_print exists but rl_bottom does not, rl_bottom is
      // reported and the three later IDs are skipped.
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_vp_indicator;
      TextView tvVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvVpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_pic;
      ViewPager2 vpPic = ViewBindings.findChildViewById(rootView, id);
      if (vpPic == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout here; a different root class throws
      // ClassCastException after every lookup succeeded.
      return new ActivityScanPrintHandleBinding((ConstraintLayout) rootView, btnPrint, rlBottom,
          tvShare, tvVpIndicator, vpPic);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // carries a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
