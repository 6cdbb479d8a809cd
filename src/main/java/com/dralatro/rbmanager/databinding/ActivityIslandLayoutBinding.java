/*
 * Binds the activity_island_layout layout. inflate builds the tree and passes it to bind, which
 * requires five views by id. bind then builds the object with the root cast to LinearLayout. Any
 * missing view aborts with a NullPointerException naming the first one missing, so a returned
 * binding always has all five fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityIslandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHwAdd;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityIslandLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHwAdd,
      @NonNull TextView btnReturn, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnHwAdd = btnHwAdd;
    this.btnReturn = btnReturn;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static ActivityIslandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root. The parent only provides
    // its layout params type.
    View root = inflater.inflate(R.layout.activity_island_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order btn_hw_add, btn_return, recyclerview, title_content, top_title.
    // With several missing, only the first in that order is reported.
    missingId: {
      id = R.id.btn_hw_add;
      // The search skips rootView itself and matches only descendants. A view of another class
      // under this id fails at this typed assignment.
      TextView btnHwAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHwAdd == null) {
        break missingId;
      }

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

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // btnHwAdd, btnReturn and topTitle are all TextViews. Only the order of the arguments in
      // this call keeps each field bound to its own view.
      return new ActivityIslandLayoutBinding((LinearLayout) rootView, btnHwAdd, btnReturn,
          recyclerview, titleContent, topTitle);
    }
    // Converts the id into its resource name, for example <package>:id/top_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
