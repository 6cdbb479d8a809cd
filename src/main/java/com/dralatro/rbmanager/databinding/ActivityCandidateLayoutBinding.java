/*
 * Binds the activity_candidate_layout layout: a LinearLayout root holding a TextView and two
 * layouts. inflate produces the view tree and passes it to bind, which resolves the three children
 * in declaration order and throws with the resource name of the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityCandidateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * Held as a LinearLayout, so a layout that declares fragment_container as another view type
   * fails in bind with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityCandidateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull LinearLayout fragmentContainer,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.fragmentContainer = fragmentContainer;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root; the optional addView then
    // attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_candidate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // The lookup order btn_return, fragment_container, title_content decides which id is reported
    // when more than one is missing.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityCandidateLayoutBinding((LinearLayout) rootView, btnReturn,
          fragmentContainer, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
