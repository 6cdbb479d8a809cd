/*
 * Holds typed references to the views of flower_reduce_popup_layout: an input field, a commit text
 * view and a total text view. inflate builds the tree from the layout resource, and bind checks
 * that all three children exist before building the immutable holder on the LinearLayout root.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FlowerReducePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReduce;

  @NonNull
  public final TextView reduceCommit;

  @NonNull
  public final TextView totalFlowerTv;

  /**
   * Reached only through bind, which supplies non-null views for every argument.
   */
  private FlowerReducePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etReduce,
      @NonNull TextView reduceCommit, @NonNull TextView totalFlowerTv) {
    this.rootView = rootView;
    this.etReduce = etReduce;
    this.reduceCommit = reduceCommit;
    this.totalFlowerTv = totalFlowerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerReducePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerReducePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params until the
    // optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flower_reduce_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerReducePopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order et_reduce, reduce_commit, total_flower_tv, and the first one that
    // returns null decides the id reported in the exception.
    missingId: {
      id = R.id.et_reduce;
      EditText etReduce = ViewBindings.findChildViewById(rootView, id);
      if (etReduce == null) {
        break missingId;
      }

      id = R.id.reduce_commit;
      TextView reduceCommit = ViewBindings.findChildViewById(rootView, id);
      if (reduceCommit == null) {
        break missingId;
      }

      id = R.id.total_flower_tv;
      TextView totalFlowerTv = ViewBindings.findChildViewById(rootView, id);
      if (totalFlowerTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any holder exists.
      return new FlowerReducePopupLayoutBinding((LinearLayout) rootView, etReduce, reduceCommit,
          totalFlowerTv);
    }
    // Reached only by a break, so id is always the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
