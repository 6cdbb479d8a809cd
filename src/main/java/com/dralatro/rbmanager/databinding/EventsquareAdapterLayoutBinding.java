/*
 * Wraps a view tree inflated from eventsquare_adapter_layout and exposes its card, two images and
 * three text views as typed fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child by id, casts the root to LinearLayout and returns the holder, or throws if a
 * child is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never reassigned.
 */
public final class EventsquareAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView esDescTv;

  @NonNull
  public final ImageView esHotIv;

  @NonNull
  public final ImageView esImageIv;

  @NonNull
  public final TextView esStatusTv;

  @NonNull
  public final TextView esTitleTv;

  private EventsquareAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView esDescTv, @NonNull ImageView esHotIv,
      @NonNull ImageView esImageIv, @NonNull TextView esStatusTv, @NonNull TextView esTitleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.esDescTv = esDescTv;
    this.esHotIv = esHotIv;
    this.esImageIv = esImageIv;
    this.esStatusTv = esStatusTv;
    this.esTitleTv = esTitleTv;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers attach or return this view to
   * show the row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsquareAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsquareAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so LayoutInflater can create layout
    // params matching the parent's type.
    View root = inflater.inflate(R.layout.eventsquare_adapter_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsquareAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out to the error path, and id still holds the id just tried, so
    // the exception names the first missing view in this order: card, description, hot icon,
    // image, status, title.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.es_desc_tv;
      TextView esDescTv = ViewBindings.findChildViewById(rootView, id);
      if (esDescTv == null) {
        break missingId;
      }

      id = R.id.es_hot_iv;
      ImageView esHotIv = ViewBindings.findChildViewById(rootView, id);
      if (esHotIv == null) {
        break missingId;
      }

      id = R.id.es_image_iv;
      ImageView esImageIv = ViewBindings.findChildViewById(rootView, id);
      if (esImageIv == null) {
        break missingId;
      }

      id = R.id.es_status_tv;
      TextView esStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (esStatusTv == null) {
        break missingId;
      }

      id = R.id.es_title_tv;
      TextView esTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (esTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-id error.
      return new EventsquareAdapterLayoutBinding((LinearLayout) rootView, cardView, esDescTv,
          esHotIv, esImageIv, esStatusTv, esTitleTv);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
