/*
 * Gives typed access to the views of the store_detail_content_layout2 layout, whose root is a
 * NestedScrollView. Both inflate methods inflate the layout and hand the root to bind, and bind
 * can also be called on a root that was inflated elsewhere. bind finds each required child first,
 * so an instance only exists when all the views were found, and every public field is then
 * non-null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * The constructor is private and all fields are final, so bind is the single way in and a binding
 * keeps the views it was built with.
 */
public final class StoreDetailContentLayout2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView introTitle2;

  @NonNull
  public final ImageView ivIconId2;

  @NonNull
  public final RecyclerView recyclerview2;

  /**
   * Holds the root view itself, not a child: bind casts rootView into this slot, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView storeContentScroll;

  @NonNull
  public final TextView storeDetailIntroduction2;

  @NonNull
  public final TextView tvNameId2;

  @NonNull
  public final TextView tvTimesId2;

  @NonNull
  public final TextView tvVersionId2;

  private StoreDetailContentLayout2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView introTitle2, @NonNull ImageView ivIconId2,
      @NonNull RecyclerView recyclerview2, @NonNull NestedScrollView storeContentScroll,
      @NonNull TextView storeDetailIntroduction2, @NonNull TextView tvNameId2,
      @NonNull TextView tvTimesId2, @NonNull TextView tvVersionId2) {
    this.rootView = rootView;
    this.introTitle2 = introTitle2;
    this.ivIconId2 = ivIconId2;
    this.recyclerview2 = recyclerview2;
    this.storeContentScroll = storeContentScroll;
    this.storeDetailIntroduction2 = storeDetailIntroduction2;
    this.tvNameId2 = tvNameId2;
    this.tvTimesId2 = tvTimesId2;
    this.tvVersionId2 = tvVersionId2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailContentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailContentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params from it, and attaching is
    // done by hand below. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.store_detail_content_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailContentLayout2Binding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; the
    // lookups stop at the first miss.
    missingId: {
      id = R.id.intro_title2;
      TextView introTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (introTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_id2;
      ImageView ivIconId2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId2 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws ClassCastException, but only after
      // the first three lookups have passed.
      NestedScrollView storeContentScroll = (NestedScrollView) rootView;

      id = R.id.store_detail_introduction2;
      TextView storeDetailIntroduction2 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailIntroduction2 == null) {
        break missingId;
      }

      id = R.id.tv_name_id2;
      TextView tvNameId2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameId2 == null) {
        break missingId;
      }

      id = R.id.tv_times_id2;
      TextView tvTimesId2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesId2 == null) {
        break missingId;
      }

      id = R.id.tv_version_id2;
      TextView tvVersionId2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionId2 == null) {
        break missingId;
      }

      return new StoreDetailContentLayout2Binding((NestedScrollView) rootView, introTitle2,
          ivIconId2, recyclerview2, storeContentScroll, storeDetailIntroduction2, tvNameId2,
          tvTimesId2, tvVersionId2);
    }
    // getResourceName gives the full name, such as com.dralatro.rbmanager:id/tv_name_id2, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
