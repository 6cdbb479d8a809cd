/*
 * Binds the three child views of the lite_adapter_white_layout layout, under a LinearLayout root,
 * to typed fields. inflate creates the view tree. bind checks app_icon, white_delete and
 * white_name in that order, then returns a full binding or throws on the first one that is absent.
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

public final class LiteAdapterWhiteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView whiteDelete;

  @NonNull
  public final TextView whiteName;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private LiteAdapterWhiteLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView whiteDelete, @NonNull TextView whiteName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.whiteDelete = whiteDelete;
    this.whiteName = whiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteAdapterWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteAdapterWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.lite_adapter_white_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteAdapterWhiteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Each failed lookup breaks out of this block with id still holding the absent view's id.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.white_delete;
      TextView whiteDelete = ViewBindings.findChildViewById(rootView, id);
      if (whiteDelete == null) {
        break missingId;
      }

      id = R.id.white_name;
      TextView whiteName = ViewBindings.findChildViewById(rootView, id);
      if (whiteName == null) {
        break missingId;
      }

      return new LiteAdapterWhiteLayoutBinding((LinearLayout) rootView, appIcon, whiteDelete,
          whiteName);
    }
    // Example: if app_icon is found but white_delete is not, id equals R.id.white_delete and the
    // message ends with com.dralatro.rbmanager:id/white_delete. white_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
