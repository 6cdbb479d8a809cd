/*
 * Inflates or wraps the printer home layout and holds typed references to seven of its child
 * views, with the NestedScrollView root kept separately. Both inflate overloads lead to bind,
 * which looks up each required child by id. It then either builds the holder through the private
 * constructor or throws, so an instance never exists with a missing view. Callers read the public
 * final fields and getRoot afterwards, and no view is looked up again.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentPrinterHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final LinearLayout llPrintImg;

  @NonNull
  public final LinearLayout llPrintScan;

  @NonNull
  public final LinearLayout llPrintWord;

  @NonNull
  public final RelativeLayout rlPrintGuide;

  @NonNull
  public final RecyclerView rvFunction;

  private FragmentPrinterHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout flHeader,
      @NonNull LinearLayout llPrintImg, @NonNull LinearLayout llPrintScan,
      @NonNull LinearLayout llPrintWord, @NonNull RelativeLayout rlPrintGuide,
      @NonNull RecyclerView rvFunction) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.flHeader = flHeader;
    this.llPrintImg = llPrintImg;
    this.llPrintScan = llPrintScan;
    this.llPrintWord = llPrintWord;
    this.rlPrintGuide = rlPrintGuide;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attachToRoot
    // stays false so the returned view is the layout root that bind needs, and any attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_printer_home, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view; if
    // fl_banner is found but fl_header is not, the message names fl_header and the five later ids
    // go unchecked.
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ll_print_img;
      LinearLayout llPrintImg = ViewBindings.findChildViewById(rootView, id);
      if (llPrintImg == null) {
        break missingId;
      }

      id = R.id.ll_print_scan;
      LinearLayout llPrintScan = ViewBindings.findChildViewById(rootView, id);
      if (llPrintScan == null) {
        break missingId;
      }

      id = R.id.ll_print_word;
      LinearLayout llPrintWord = ViewBindings.findChildViewById(rootView, id);
      if (llPrintWord == null) {
        break missingId;
      }

      id = R.id.rl_print_guide;
      RelativeLayout rlPrintGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlPrintGuide == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      return new FragmentPrinterHomeBinding((NestedScrollView) rootView, flBanner, flHeader,
          llPrintImg, llPrintScan, llPrintWord, rlPrintGuide, rvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
