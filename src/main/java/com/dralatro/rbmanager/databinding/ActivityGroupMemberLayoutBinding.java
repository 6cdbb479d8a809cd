/*
 * Builds typed references to the activity_group_member_layout tree: a RelativeLayout root plus two
 * text views, a RecyclerView and a title RelativeLayout. Both inflate overloads end in bind, which
 * looks up each required ID in turn. The constructor runs only after every lookup is non-null, so
 * any binding returned holds no null view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityGroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvTitleMemberId;

  private ActivityGroupMemberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvTitleMemberId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
    this.tvTitleMemberId = tvTitleMemberId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the parent only supplies
    // LayoutParams and the returned View stays the layout's root. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so at any break it holds the ID that failed. Lookups run in
    // this order and only the first absent view is reported.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_title_member_id;
      TextView tvTitleMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMemberId == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new ActivityGroupMemberLayoutBinding((RelativeLayout) rootView, btnReturn, recyclerview,
          titleContent, tvTitleMemberId);
    }
    // getResourceName returns the package:id/name form, so a missing R.id.recyclerview gives a
    // message ending in id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
