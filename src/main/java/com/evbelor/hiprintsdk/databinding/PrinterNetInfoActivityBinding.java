/*
 * Base holder for an activity layout made of a back icon, a toolbar, a problem text view and a
 * ViewPager2 content area. The constructor passes the binding component, root and local observer
 * count to ViewDataBinding and keeps the four views in final fields.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PrinterNetInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final ViewPager2 vpContent;

  public PrinterNetInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ConstraintLayout toolbar, TextView tvProblem, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvProblem = tvProblem;
    this.vpContent = vpContent;
  }
}
