/*
 * Binds the store_detail_shot_adapter_layout layout, a LinearLayout root holding one ImageView, to
 * typed fields. The inflate methods feed the inflated root into bind, which finds the image and
 * creates the binding, or throws if it is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class StoreDetailShotAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScreenshotId;

  private StoreDetailShotAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScreenshotId) {
    this.rootView = rootView;
    this.ivScreenshotId = ivScreenshotId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailShotAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailShotAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method can return this root. It is added to parent
    // below only on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.store_detail_shot_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailShotAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_screenshot_id;
      ImageView ivScreenshotId = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StoreDetailShotAdapterLayoutBinding((LinearLayout) rootView, ivScreenshotId);
    }
    // Only reached when iv_screenshot_id was not found; the name is looked up from the root's
    // resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
