/*
 * Holds typed references for fragment_ai_key_point: a RecyclerView inside a NestedScrollView root.
 * bind looks up the list by id and exposes the root a second time as scrollView, so there is one
 * possible missing-id failure.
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

import com.dralatro.rbmanager.R;

public final class FragmentAiKeyPointBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentAiKeyPointBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; addView below does that when asked and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_ai_key_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiKeyPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so a missing-view exception always names recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both this cast and the one on the next statement require the root to be a
      // NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentAiKeyPointBinding((NestedScrollView) rootView, recyclerview, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
