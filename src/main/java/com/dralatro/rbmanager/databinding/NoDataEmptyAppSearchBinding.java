/*
 * Gives typed access to the RelativeLayout root and a single identified TextView. Both inflate
 * overloads inflate the layout and call bind. bind looks up that TextView once and fails with its
 * resource name if it is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * View binding for the XML layout resource {@code @layout/no_data_empty_app_search}.
 * <p>
 * {@link #getRoot} returns the root View of this layout.
 */
public final class NoDataEmptyAppSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeTitle;

  private NoDataEmptyAppSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataEmptyAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataEmptyAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.no_data_empty_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataEmptyAppSearchBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // This line is reached only once notice_title has been found. The cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new NoDataEmptyAppSearchBinding((RelativeLayout) rootView, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
