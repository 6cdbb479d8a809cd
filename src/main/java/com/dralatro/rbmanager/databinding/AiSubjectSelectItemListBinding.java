/*
 * Binds the views of the ai_subject_select_item_list layout to typed fields. inflate loads the
 * layout and hands its root to bind, which finds each required child by ID and builds the
 * immutable holder, throwing as soon as one is absent.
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

public final class AiSubjectSelectItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView tvSubject;

  private AiSubjectSelectItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subjectContainer, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.subjectContainer = subjectContainer;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSubjectSelectItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSubjectSelectItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params that suit
    // that parent, while still returning the new root rather than the parent; the root is added to
    // parent separately, only when asked.
    View root = inflater.inflate(R.layout.ai_subject_select_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSubjectSelectItemListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first child that was
    // not found.
    missingId: {
      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than a missing-ID error.
      return new AiSubjectSelectItemListBinding((LinearLayout) rootView, subjectContainer,
          tvSubject);
    }
    // For example, if tv_subject is absent, the message ends in id/tv_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
