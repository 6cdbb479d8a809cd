/*
 * Binds the homeask_viewpager_item_layout1 view tree, which needs just one ImageView,
 * img_video_help_record, below a LinearLayout root. inflate creates the tree and hands the root to
 * bind. bind throws a NullPointerException naming the id if the image is absent.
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

public final class HomeaskViewpagerItemLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideoHelpRecord;

  private HomeaskViewpagerItemLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVideoHelpRecord) {
    this.rootView = rootView;
    this.imgVideoHelpRecord = imgVideoHelpRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeaskViewpagerItemLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeaskViewpagerItemLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root instead of parent. The root is attached by
    // hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.homeask_viewpager_item_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeaskViewpagerItemLayout1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_video_help_record;
      ImageView imgVideoHelpRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoHelpRecord == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException.
      return new HomeaskViewpagerItemLayout1Binding((LinearLayout) rootView, imgVideoHelpRecord);
    }
    // With one lookup, the only id that can reach here is img_video_help_record, giving a message
    // like "Missing required view with ID: com.dralatro.rbmanager:id/img_video_help_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
