/*
 * Ties the activity_ai_detail_homework layout, whose root is a FrameLayout, to typed references to
 * its named child views. Both inflate overloads produce the tree and hand it to bind. bind
 * searches for each required view by id in a fixed order and, at the first absence, throws a
 * NullPointerException with that id's resource name. The private constructor is reached only when
 * all lookups succeed, so a returned binding has no null fields. The root type differs from the
 * sibling LinearLayout bindings, so getRoot here returns a FrameLayout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAiDetailHomeworkBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so a layout whose root is not a FrameLayout fails
   * in bind with ClassCastException rather than through a missing-id message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * Must be an ImageView or a subclass, unlike the TextView buttons beside it; a different class
   * under iv_finish fails the cast in bind.
   */
  @NonNull
  public final ImageView ivFinish;

  /**
   * Plain View type: whatever class the layout uses under line_layout is accepted without a cast
   * failure.
   */
  @NonNull
  public final View lineLayout;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSuggestionDuration;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUseDuration;

  private ActivityAiDetailHomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audioRecycler, @NonNull TextView btnDelete, @NonNull TextView btnEdit,
      @NonNull TextView btnReturn, @NonNull TextView countText, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout gridLayout, @NonNull FrameLayout headerLayout,
      @NonNull ImageView ivFinish, @NonNull View lineLayout, @NonNull RecyclerView pictureRecycler,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvSubject, @NonNull TextView tvSuggestionDuration, @NonNull TextView tvType,
      @NonNull TextView tvUseDuration) {
    this.rootView = rootView;
    this.audioRecycler = audioRecycler;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnReturn = btnReturn;
    this.countText = countText;
    this.editLayout = editLayout;
    this.gridLayout = gridLayout;
    this.headerLayout = headerLayout;
    this.ivFinish = ivFinish;
    this.lineLayout = lineLayout;
    this.pictureRecycler = pictureRecycler;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvSubject = tvSubject;
    this.tvSuggestionDuration = tvSuggestionDuration;
    this.tvType = tvType;
    this.tvUseDuration = tvUseDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, the same view passed to bind, so layout changes made through the
    // fields show up under this view.
    return rootView;
  }

  @NonNull
  public static ActivityAiDetailHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDetailHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; passing false here means the inflater never attaches, and
    // the explicit addView below is the only place attachment can happen.
    View root = inflater.inflate(R.layout.activity_ai_detail_homework, parent, false);
    // A true flag needs a non-null parent, since a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order fixes which missing view is reported. Example: if both btn_edit and
   * tv_content are absent, the loop breaks at btn_edit, the fourth lookup, with id set to
   * R.id.btn_edit. The error names btn_edit, and tv_content is never checked.
   */
  @NonNull
  public static ActivityAiDetailHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_recycler;
      RecyclerView audioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioRecycler == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.line_layout;
      View lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_duration;
      TextView tvSuggestionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionDuration == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_use_duration;
      TextView tvUseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDuration == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast, not looked up, because the root
      // is the view passed in, not one of its children.
      return new ActivityAiDetailHomeworkBinding((FrameLayout) rootView, audioRecycler, btnDelete,
          btnEdit, btnReturn, countText, editLayout, gridLayout, headerLayout, ivFinish, lineLayout,
          pictureRecycler, recyclerView, titleContent, topTitle, tvContent, tvDuration, tvSubject,
          tvSuggestionDuration, tvType, tvUseDuration);
    }
    // Runs only after a break, so id is exactly the lookup that returned null, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out through inflate as well, and the caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
