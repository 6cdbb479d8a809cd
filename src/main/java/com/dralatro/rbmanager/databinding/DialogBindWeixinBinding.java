/*
 * Holds the three child views of dialog_bind_weixin, two ImageViews and a TextView, under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which looks up close, don_show
 * and goto_bind in turn. It builds an instance only if all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogBindWeixinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView donShow;

  @NonNull
  public final ImageView gotoBind;

  /**
   * Private, so instances come only from bind, with the views already checked.
   */
  private DialogBindWeixinBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView donShow, @NonNull ImageView gotoBind) {
    this.rootView = rootView;
    this.close = close;
    this.donShow = donShow;
    this.gotoBind = gotoBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a true value is handled by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_weixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWeixinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.don_show;
      TextView donShow = ViewBindings.findChildViewById(rootView, id);
      if (donShow == null) {
        break missingId;
      }

      id = R.id.goto_bind;
      ImageView gotoBind = ViewBindings.findChildViewById(rootView, id);
      if (gotoBind == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast assumes a LinearLayout root.
      return new DialogBindWeixinBinding((LinearLayout) rootView, close, donShow, gotoBind);
    }
    // If goto_bind alone is absent, id is R.id.goto_bind here and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
