/*
 * Binds list_item_app_detail_record, a RelativeLayout row with a content container and two
 * TextViews for time and total time. bind resolves the three children by id in declared order and
 * builds the instance only when all of them exist; otherwise it throws with the missing id's
 * resource name. Both inflate overloads end in bind.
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

public final class ListItemAppDetailRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalTime;

  private ListItemAppDetailRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView time,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.time = time;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This does the same as the three-argument form with no parent and no attach, so the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_app_detail_record, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent; with a null parent and attachToParent true, addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppDetailRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout and throws a ClassCastException
      // otherwise.
      return new ListItemAppDetailRecordBinding((RelativeLayout) rootView, contentLayout, time,
          totalTime);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
