/*
 * Binds aistudy_weak_layout: two PercentCircleView children, three TextViews and a RecyclerView
 * are looked up under the root, while llWeakPoint is the root itself. bind checks each looked-up
 * ID in order and records it in id, so a failed lookup can be named in the thrown
 * NullPointerException. inflate loads the layout and, when asked, adds it to the parent before
 * binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.aistudy.PercentCircleView;

public final class AistudyWeakLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's PercentCircleView; the view at R.id.aistudy_after_cb must be that class or
   * a subclass.
   */
  @NonNull
  public final PercentCircleView aistudyAfterCb;

  @NonNull
  public final PercentCircleView aistudyBeforeCb;

  /**
   * The same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout llWeakPoint;

  @NonNull
  public final TextView weakAfterTv;

  @NonNull
  public final TextView weakBeforeTv;

  @NonNull
  public final RecyclerView weakRecyclerview;

  @NonNull
  public final TextView weakStudyDescTv;

  private AistudyWeakLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PercentCircleView aistudyAfterCb, @NonNull PercentCircleView aistudyBeforeCb,
      @NonNull LinearLayout llWeakPoint, @NonNull TextView weakAfterTv,
      @NonNull TextView weakBeforeTv, @NonNull RecyclerView weakRecyclerview,
      @NonNull TextView weakStudyDescTv) {
    this.rootView = rootView;
    this.aistudyAfterCb = aistudyAfterCb;
    this.aistudyBeforeCb = aistudyBeforeCb;
    this.llWeakPoint = llWeakPoint;
    this.weakAfterTv = weakAfterTv;
    this.weakBeforeTv = weakBeforeTv;
    this.weakRecyclerview = weakRecyclerview;
    this.weakStudyDescTv = weakStudyDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AistudyWeakLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AistudyWeakLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root, which bind casts and stores
    // twice.
    View root = inflater.inflate(R.layout.aistudy_weak_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AistudyWeakLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aistudy_after_cb;
      PercentCircleView aistudyAfterCb = ViewBindings.findChildViewById(rootView, id);
      if (aistudyAfterCb == null) {
        break missingId;
      }

      id = R.id.aistudy_before_cb;
      PercentCircleView aistudyBeforeCb = ViewBindings.findChildViewById(rootView, id);
      if (aistudyBeforeCb == null) {
        break missingId;
      }

      // The root layout itself is the weak-point container.
      LinearLayout llWeakPoint = (LinearLayout) rootView;

      // llWeakPoint skips the lookup because ViewBindings.findChildViewById searches only below
      // the root and could not return the root; id moves straight on to weak_after_tv.
      id = R.id.weak_after_tv;
      TextView weakAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (weakAfterTv == null) {
        break missingId;
      }

      id = R.id.weak_before_tv;
      TextView weakBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (weakBeforeTv == null) {
        break missingId;
      }

      // bind only checks that the RecyclerView exists; it sets no adapter or layout manager on it.
      id = R.id.weak_recyclerview;
      RecyclerView weakRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weakRecyclerview == null) {
        break missingId;
      }

      id = R.id.weak_study_desc_tv;
      TextView weakStudyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weakStudyDescTv == null) {
        break missingId;
      }

      // A non-LinearLayout root has already failed at the earlier llWeakPoint cast, before
      // weak_after_tv was checked.
      return new AistudyWeakLayoutBinding((LinearLayout) rootView, aistudyAfterCb, aistudyBeforeCb,
          llWeakPoint, weakAfterTv, weakBeforeTv, weakRecyclerview, weakStudyDescTv);
    }
    // For example, a missing weak_study_desc_tv yields a message ending in id/weak_study_desc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
