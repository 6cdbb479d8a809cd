/*
 * Wraps the store_detail_content_layout layout, rooted in a NestedScrollView, with one field per
 * required child view. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind searches for every child and builds the binding only when each one is found.
 * Callers that already hold an inflated root can call bind directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Only bind can create instances, and it does so only after every child lookup succeeded, so no
 * public field is ever null.
 */
public final class StoreDetailContentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final ImageView ivIconId;

  /**
   * Typed as LinearLayout, so a main_content child of another view type makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView storeDetailIntroduction;

  @NonNull
  public final TextView tvNameId;

  @NonNull
  public final TextView tvTimesId;

  @NonNull
  public final TextView tvVersionId;

  /**
   * Typed only as View, so any view class may carry the view_masking id.
   */
  @NonNull
  public final View viewMasking;

  private StoreDetailContentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView introTitle, @NonNull ImageView ivIconId, @NonNull LinearLayout mainContent,
      @NonNull RecyclerView recyclerview, @NonNull TextView storeDetailIntroduction,
      @NonNull TextView tvNameId, @NonNull TextView tvTimesId, @NonNull TextView tvVersionId,
      @NonNull View viewMasking) {
    this.rootView = rootView;
    this.introTitle = introTitle;
    this.ivIconId = ivIconId;
    this.mainContent = mainContent;
    this.recyclerview = recyclerview;
    this.storeDetailIntroduction = storeDetailIntroduction;
    this.tvNameId = tvNameId;
    this.tvTimesId = tvTimesId;
    this.tvVersionId = tvVersionId;
    this.viewMasking = viewMasking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater create matching
    // layout params, and the explicit addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.store_detail_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the resource id of the child that was not found.
    missingId: {
      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.store_detail_introduction;
      TextView storeDetailIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name_id;
      TextView tvNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvNameId == null) {
        break missingId;
      }

      id = R.id.tv_times_id;
      TextView tvTimesId = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesId == null) {
        break missingId;
      }

      id = R.id.tv_version_id;
      TextView tvVersionId = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionId == null) {
        break missingId;
      }

      id = R.id.view_masking;
      View viewMasking = ViewBindings.findChildViewById(rootView, id);
      if (viewMasking == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type only shows up as ClassCastException
      // once all children were found.
      return new StoreDetailContentLayoutBinding((NestedScrollView) rootView, introTitle, ivIconId,
          mainContent, recyclerview, storeDetailIntroduction, tvNameId, tvTimesId, tvVersionId,
          viewMasking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
