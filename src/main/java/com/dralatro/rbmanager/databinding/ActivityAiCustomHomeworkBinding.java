/*
 * Ties the activity_ai_custom_homework layout, whose root is a LinearLayout, to typed references
 * to its named child views. inflate builds the tree and delegates to bind, which finds each
 * required view by id in turn. bind aborts at the first missing one with a NullPointerException
 * naming that id. Only a fully successful search reaches the private constructor, so every field
 * of a returned binding refers to a real view and none is null.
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

public final class ActivityAiCustomHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView countText;

  /**
   * Typed as EditText, so the view found under this id must be an EditText or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edittext;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View lineLayout;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind after every lookup has succeeded; it copies references and does no
   * checking.
   */
  private ActivityAiCustomHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecycler, @NonNull TextView btnAdd, @NonNull TextView btnReturn,
      @NonNull TextView countText, @NonNull EditText edittext, @NonNull View lineLayout,
      @NonNull RecyclerView pictureRecycler, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvSubject, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.audioRecycler = audioRecycler;
    this.btnAdd = btnAdd;
    this.btnReturn = btnReturn;
    this.countText = countText;
    this.edittext = edittext;
    this.lineLayout = lineLayout;
    this.pictureRecycler = pictureRecycler;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvSubject = tvSubject;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCustomHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCustomHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachment happens below, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ai_custom_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: audio_recycler is looked up first, so a layout lacking it fails at once with that
   * name, before btn_add or any later id is tried.
   */
  @NonNull
  public static ActivityAiCustomHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_recycler;
      RecyclerView audioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioRecycler == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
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

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the id checks above say nothing
      // about the root's own class.
      return new ActivityAiCustomHomeworkBinding((LinearLayout) rootView, audioRecycler, btnAdd,
          btnReturn, countText, edittext, lineLayout, pictureRecycler, titleContent, topTitle,
          tvSubject, tvType);
    }
    // id still holds the value set just before the failing lookup, which is what makes the
    // reported name exact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
