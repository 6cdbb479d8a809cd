/*
 * Wraps the activity_ai_assign_homework layout: a LinearLayout root plus eight descendant views,
 * including an EditText, a RecyclerView and several TextViews, held in final fields. Every path to
 * an instance goes through bind, which requires all eight views. The constructor only stores what
 * bind found, and getRoot hands back the root for use as a content view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAiAssignHomeworkBinding implements ViewBinding {
  /**
   * Always the exact view passed to bind; it is cast, not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Stores the nine references as given; no view is looked up or checked here.
   */
  private ActivityAiAssignHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull TextView btnCustom, @NonNull TextView btnReturn,
      @NonNull TextView countText, @NonNull EditText edittext,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCustom = btnCustom;
    this.btnReturn = btnReturn;
    this.countText = countText;
    this.edittext = edittext;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAssignHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, nothing is attached and the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAssignHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag, letting the parent size the root while the step
    // below decides whether to add it.
    View root = inflater.inflate(R.layout.activity_ai_assign_homework, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAssignHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.edittext;
      // If the view with id edittext is not an EditText, assigning the generic lookup result
      // throws ClassCastException here rather than breaking out of the block.
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      // This id is spelled recyclerView with a capital V, and the lookup matches ids exactly, so
      // the layout must declare it with that spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivityAiAssignHomeworkBinding((LinearLayout) rootView, btnAdd, btnCustom,
          btnReturn, countText, edittext, recyclerView, titleContent, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btn_add and btn_custom present but btn_return absent, id still holds
    // R.id.btn_return, so the message ends with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
