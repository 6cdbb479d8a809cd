/*
 * Wraps the task subject list item layout and exposes subjectContainer, a nested LinearLayout, and
 * subjectItemId, a TextView. inflate inflates the layout, optionally adds it to a parent, and
 * delegates to bind. bind finds the two children in order; the first one that is missing stops the
 * lookup and is named in a NullPointerException, and otherwise a binding with both fields non-null
 * is returned.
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

import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout file R.layout.task_subject_adapter_layout.
 */
public final class TaskSubjectAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView subjectItemId;

  private TaskSubjectAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subjectContainer, @NonNull TextView subjectItemId) {
    this.rootView = rootView;
    this.subjectContainer = subjectContainer;
    this.subjectItemId = subjectItemId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSubjectAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are applied, so a caller that adds the root to a container
    // later must set suitable ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSubjectAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that attachToParent alone decides whether addView runs; a
    // true value with a null parent cannot be used.
    View root = inflater.inflate(R.layout.task_subject_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSubjectAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The single id variable records which lookup failed. If subject_container is missing,
    // subject_item_id is never searched and subject_container is reported.
    missingId: {
      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.subject_item_id;
      TextView subjectItemId = ViewBindings.findChildViewById(rootView, id);
      if (subjectItemId == null) {
        break missingId;
      }

      // subjectContainer is a separate child found by id and is distinct from the root, which is
      // cast to LinearLayout here and must be one.
      return new TaskSubjectAdapterLayoutBinding((LinearLayout) rootView, subjectContainer,
          subjectItemId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
