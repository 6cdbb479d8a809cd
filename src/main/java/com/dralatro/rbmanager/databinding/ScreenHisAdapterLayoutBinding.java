/*
 * Wraps the view tree of screen_his_adapter_layout, a LinearLayout root with an icon ImageView and
 * a TextView, in typed final fields. Both inflate overloads end in bind, the only caller of the
 * private constructor. bind finds each child by id and throws instead of returning a partly filled
 * binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ScreenHisAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView screenAdapterIconIv;

  @NonNull
  public final TextView screenAdapterTv;

  private ScreenHisAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView screenAdapterIconIv, @NonNull TextView screenAdapterTv) {
    this.rootView = rootView;
    this.screenAdapterIconIv = screenAdapterIconIv;
    this.screenAdapterTv = screenAdapterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHisAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHisAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // by hand below so that bind gets the layout's own root, not the parent. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.screen_his_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHisAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.screen_adapter_icon_iv;
      ImageView screenAdapterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (screenAdapterIconIv == null) {
        break missingId;
      }

      id = R.id.screen_adapter_tv;
      TextView screenAdapterTv = ViewBindings.findChildViewById(rootView, id);
      if (screenAdapterTv == null) {
        break missingId;
      }

      return new ScreenHisAdapterLayoutBinding((LinearLayout) rootView, screenAdapterIconIv,
          screenAdapterTv);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // the icon is present but screen_adapter_tv is not, the message names screen_adapter_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
