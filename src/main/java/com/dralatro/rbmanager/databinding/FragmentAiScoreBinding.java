/*
 * Binds fragment_ai_score: a PieChart from the MPAndroidChart library, a RecyclerView and a score
 * TextView under a NestedScrollView root. inflate builds the tree and bind resolves the three
 * children in order. The root is also exposed as scrollView, so getRoot and scrollView return the
 * same view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dralatro.rbmanager.R;

public final class FragmentAiScoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The chart is found like any other view, so the layout must declare this PieChart class with
   * the piechart id.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentAiScoreBinding(@NonNull NestedScrollView rootView, @NonNull PieChart piechart,
      @NonNull RecyclerView recyclerview, @NonNull TextView scoreText,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.piechart = piechart;
    this.recyclerview = recyclerview;
    this.scoreText = scoreText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is piechart, recyclerview, score_text; the first absent one ends the block
    // with id naming it.
    missingId: {
      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Not a lookup, so it cannot trigger the missing-id path; a root of another type throws
      // ClassCastException instead.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentAiScoreBinding((NestedScrollView) rootView, piechart, recyclerview,
          scoreText, scrollView);
    }
    // Reached only by a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
