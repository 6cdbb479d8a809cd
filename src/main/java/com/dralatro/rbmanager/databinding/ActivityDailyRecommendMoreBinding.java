/*
 * Holds typed references to the four id-bearing views of the activity_daily_recommend_more layout,
 * whose root is a LinearLayout. A caller gets an instance either from inflate, which builds the
 * view tree and then passes its root to bind, or from bind directly on a tree that is already
 * inflated. bind looks up each view by id and throws if any is absent, so a returned binding never
 * holds a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

public final class ActivityDailyRecommendMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so bind is the only place instances are made, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityDailyRecommendMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout titleContent, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.radioGroup = radioGroup;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with false, so the parent only supplies layout params; it is then
   * added by hand when asked. Passing true with a null parent throws a NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static ActivityDailyRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_recommend_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyRecommendMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type makes bind throw
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityDailyRecommendMoreBinding((LinearLayout) rootView, btnReturn, radioGroup,
          titleContent, vpContent);
    }
    // For example, "com.dralatro.rbmanager:id/vp_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
