/*
 * Inflates browser_fragment_adapter_layout and binds its three text views, one of them under a
 * button-style ID. The inflate overloads create the view tree and pass its root to bind. bind
 * checks each ID in turn and either builds the binding or throws a NullPointerException naming the
 * first missing one.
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

public final class BrowserFragmentAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; whatever view sits under btn_approve_id must be one.
   */
  @NonNull
  public final TextView btnApproveId;

  @NonNull
  public final TextView tvWebLink;

  @NonNull
  public final TextView tvWebName;

  private BrowserFragmentAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApproveId, @NonNull TextView tvWebLink, @NonNull TextView tvWebName) {
    this.rootView = rootView;
    this.btnApproveId = btnApproveId;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns the root, not the parent. Attachment,
    // if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.browser_fragment_adapter_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_approve_id;
      // The generic lookup casts to the declared local type, so a non-TextView under this ID
      // throws a ClassCastException at this assignment.
      TextView btnApproveId = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveId == null) {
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

      // Reached only after all three lookups returned non-null views, so every public field is
      // set.
      return new BrowserFragmentAdapterLayoutBinding((LinearLayout) rootView, btnApproveId,
          tvWebLink, tvWebName);
    }
    // The resource name comes from the root's Resources and is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
