/*
 * Binds the fragment_ai_test layout, whose root is a scroll view, and exposes a bar chart and a
 * list as typed fields. inflate leads into bind, which finds the two child views by id and builds
 * the binding only if both exist.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.dralatro.rbmanager.R;

public final class FragmentAiTestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as the root returned by getRoot. bind takes it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentAiTestBinding(@NonNull NestedScrollView rootView, @NonNull BarChart barchart,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind gets the inflated root itself. Attaching to parent, which must
    // then be non-null, is done by addView.
    View root = inflater.inflate(R.layout.fragment_ai_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root cannot be found by id
      // and is cast instead. A root that is not a NestedScrollView fails here with
      // ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentAiTestBinding((NestedScrollView) rootView, barchart, recyclerview,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
