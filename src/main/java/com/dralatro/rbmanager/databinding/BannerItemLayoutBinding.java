/*
 * Binds banner_item_layout, whose LinearLayout root contains an XBanner, an included head section,
 * a RecyclerView and a FrameLayout. bind resolves them in that order. For the included section it
 * wraps the found view in its own SwitchItemLayoutBinding, so callers reach that section's
 * children through headInfo. inflate only adds creation of the tree and optional attachment to a
 * parent before delegating to bind.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.stx.xhb.xbanner.XBanner;

public final class BannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner banner;

  /**
   * Nested binding for the included layout, built from the view found under head_info rather than
   * from a fresh inflate.
   */
  @NonNull
  public final SwitchItemLayoutBinding headInfo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout switchLayout;

  private BannerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull SwitchItemLayoutBinding headInfo, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout switchLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.headInfo = headInfo;
    this.recyclerview = recyclerview;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Found as a plain View; its own children are checked by SwitchItemLayoutBinding.bind on the
      // next line.
      id = R.id.head_info;
      View headInfo = ViewBindings.findChildViewById(rootView, id);
      if (headInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method before
      // recyclerview or switch_layout are checked.
      SwitchItemLayoutBinding binding_headInfo = SwitchItemLayoutBinding.bind(headInfo);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      return new BannerItemLayoutBinding((LinearLayout) rootView, banner, binding_headInfo,
          recyclerview, switchLayout);
    }
    // Reached only through a break, so id holds the resource that was missing. getResourceName
    // gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
