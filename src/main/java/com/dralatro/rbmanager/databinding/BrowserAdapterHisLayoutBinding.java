/*
 * Inflates browser_adapter_his_layout and exposes its three text views: duration, link and name.
 * Each inflate overload hands the inflated root to bind. bind resolves every view by ID in a fixed
 * order and returns a fully populated binding, or throws for the first ID it could not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class BrowserAdapterHisLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrowserDuration;

  @NonNull
  public final TextView tvWebLink;

  @NonNull
  public final TextView tvWebName;

  private BrowserAdapterHisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBrowserDuration, @NonNull TextView tvWebLink,
      @NonNull TextView tvWebName) {
    this.rootView = rootView;
    this.tvBrowserDuration = tvBrowserDuration;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserAdapterHisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserAdapterHisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the root view itself, which bind needs. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.browser_adapter_his_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserAdapterHisLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order duration, link, name. If both tv_browser_duration and tv_web_name
      // are missing, only tv_browser_duration is reported.
      id = R.id.tv_browser_duration;
      TextView tvBrowserDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserDuration == null) {
        break missingId;
      }

      id = R.id.tv_web_link;
      TextView tvWebLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLink == null) {
        break missingId;
      }

      id = R.id.tv_web_name;
      TextView tvWebName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebName == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. Any other root type fails with a
      // ClassCastException instead of the missing-view message.
      return new BrowserAdapterHisLayoutBinding((LinearLayout) rootView, tvBrowserDuration,
          tvWebLink, tvWebName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
