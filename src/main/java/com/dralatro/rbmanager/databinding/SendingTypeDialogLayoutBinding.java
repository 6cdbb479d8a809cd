/*
 * Wraps the view tree of sending_type_dialog_layout: a LinearLayout root holding a close
 * ImageView, a CardView, a RecyclerView and a RelativeLayout title area, each kept in a final
 * field. inflate produces the root view and delegates to bind. bind finds the four children by id
 * in order and builds the binding through the private constructor only when none is missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class SendingTypeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  private SendingTypeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardView = cardView;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendingTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendingTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sending_type_dialog_layout, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root as the layout's own
    // top view, which bind needs to cast to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendingTypeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new SendingTypeDialogLayoutBinding((LinearLayout) rootView, btnClose, cardView,
          recyclerview, titleContent);
    }
    // Only the break statements reach here, and each comes after id was set to the child it failed
    // to find, so getResourceName resolves an id from this layout's lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
