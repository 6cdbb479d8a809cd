/*
 * Binds the aistudy_efficiency_layout views, two TextViews and a LineChart from the MPAndroidChart
 * library, to public final fields. Both inflate overloads load the layout and route its root
 * through bind, which checks each ID in field order and either returns a complete binding or
 * throws.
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

import com.github.mikephil.charting.charts.LineChart;
import com.dralatro.rbmanager.R;

public final class AistudyEfficiencyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aistudyAvgDruationTv;

  @NonNull
  public final TextView aistudyMyDruationTv;

  /**
   * Typed as LineChart, so the view at R.id.line_chart must be that class or a subclass, or the
   * generic result of findChildViewById fails its cast on assignment.
   */
  @NonNull
  public final LineChart lineChart;

  private AistudyEfficiencyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aistudyAvgDruationTv, @NonNull TextView aistudyMyDruationTv,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.aistudyAvgDruationTv = aistudyAvgDruationTv;
    this.aistudyMyDruationTv = aistudyMyDruationTv;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AistudyEfficiencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AistudyEfficiencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aistudy_efficiency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AistudyEfficiencyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if aistudy_avg_druation_tv is found but
    // aistudy_my_druation_tv is not, id ends as R.id.aistudy_my_druation_tv and the line chart is
    // never checked.
    missingId: {
      id = R.id.aistudy_avg_druation_tv;
      TextView aistudyAvgDruationTv = ViewBindings.findChildViewById(rootView, id);
      if (aistudyAvgDruationTv == null) {
        break missingId;
      }

      id = R.id.aistudy_my_druation_tv;
      TextView aistudyMyDruationTv = ViewBindings.findChildViewById(rootView, id);
      if (aistudyMyDruationTv == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new AistudyEfficiencyLayoutBinding((LinearLayout) rootView, aistudyAvgDruationTv,
          aistudyMyDruationTv, lineChart);
    }
    // getResourceName turns the int ID into its package:id/name form, so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
