/*
 * Holds typed references to the ten children of aistudy_overall_layout: a PieChart from the
 * charting library and nine TextViews. inflate loads the layout, with or without a parent, and
 * passes the root to bind. bind resolves the IDs one by one in a fixed order, updating a shared id
 * variable before each lookup. The first absent child ends the search and its resource name goes
 * into the thrown NullPointerException; otherwise the root and all ten references go to the
 * private constructor.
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

import com.github.mikephil.charting.charts.PieChart;
import com.dralatro.rbmanager.R;

public final class AistudyOverallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use a PieChart, or a subclass, at this ID, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tvCorrectRateId;

  @NonNull
  public final TextView tvQuestionCountId;

  @NonNull
  public final TextView tvStudyId;

  @NonNull
  public final TextView tvStudyKeypointId;

  @NonNull
  public final TextView tvStudyTestpointId;

  @NonNull
  public final TextView tvTestId;

  @NonNull
  public final TextView tvUpgradeId;

  @NonNull
  public final TextView tvWatchVideoId;

  /**
   * Private, so instances come only from bind, which passes non-null views only.
   */
  private AistudyOverallLayoutBinding(@NonNull LinearLayout rootView, @NonNull PieChart piechart,
      @NonNull TextView scoreText, @NonNull TextView tvCorrectRateId,
      @NonNull TextView tvQuestionCountId, @NonNull TextView tvStudyId,
      @NonNull TextView tvStudyKeypointId, @NonNull TextView tvStudyTestpointId,
      @NonNull TextView tvTestId, @NonNull TextView tvUpgradeId, @NonNull TextView tvWatchVideoId) {
    this.rootView = rootView;
    this.piechart = piechart;
    this.scoreText = scoreText;
    this.tvCorrectRateId = tvCorrectRateId;
    this.tvQuestionCountId = tvQuestionCountId;
    this.tvStudyId = tvStudyId;
    this.tvStudyKeypointId = tvStudyKeypointId;
    this.tvStudyTestpointId = tvStudyTestpointId;
    this.tvTestId = tvTestId;
    this.tvUpgradeId = tvUpgradeId;
    this.tvWatchVideoId = tvWatchVideoId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AistudyOverallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AistudyOverallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new layout, so
    // attaching is done separately to keep the root for bind.
    View root = inflater.inflate(R.layout.aistudy_overall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AistudyOverallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both score_text and tv_test_id are missing, the message
    // names score_text because it is checked earlier.
    missingId: {
      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate_id;
      TextView tvCorrectRateId = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRateId == null) {
        break missingId;
      }

      id = R.id.tv_question_count_id;
      TextView tvQuestionCountId = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCountId == null) {
        break missingId;
      }

      id = R.id.tv_study_id;
      TextView tvStudyId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyId == null) {
        break missingId;
      }

      id = R.id.tv_study_keypoint_id;
      TextView tvStudyKeypointId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyKeypointId == null) {
        break missingId;
      }

      id = R.id.tv_study_testpoint_id;
      TextView tvStudyTestpointId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTestpointId == null) {
        break missingId;
      }

      id = R.id.tv_test_id;
      TextView tvTestId = ViewBindings.findChildViewById(rootView, id);
      if (tvTestId == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_id;
      TextView tvUpgradeId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeId == null) {
        break missingId;
      }

      id = R.id.tv_watch_video_id;
      TextView tvWatchVideoId = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideoId == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Every argument after piechart is
      // a TextView, so swapping two would still compile but bind text to the wrong fields.
      return new AistudyOverallLayoutBinding((LinearLayout) rootView, piechart, scoreText,
          tvCorrectRateId, tvQuestionCountId, tvStudyId, tvStudyKeypointId, tvStudyTestpointId,
          tvTestId, tvUpgradeId, tvWatchVideoId);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
