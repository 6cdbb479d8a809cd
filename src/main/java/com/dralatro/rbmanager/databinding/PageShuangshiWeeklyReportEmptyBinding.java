/*
 * Binds the page_shuangshi_weekly_report_empty layout: a RelativeLayout root with the single
 * required ImageView imgEmpty. inflate creates the tree and passes the root to bind, which returns
 * the binding only if img_empty is found below the root and throws NullPointerException otherwise.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class PageShuangshiWeeklyReportEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is never null in a constructed binding, since bind throws first when the view is
   * missing.
   */
  @NonNull
  public final ImageView imgEmpty;

  private PageShuangshiWeeklyReportEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form uses no parent and does not attach, so the caller places getRoot()
   * itself.
   */
  @NonNull
  public static PageShuangshiWeeklyReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageShuangshiWeeklyReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. The manual
    // addView then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_shuangshi_weekly_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageShuangshiWeeklyReportEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new PageShuangshiWeeklyReportEmptyBinding((RelativeLayout) rootView, imgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
