/*
 * Gives typed access to the fourteen required views of the activity_assign_custom layout,
 * including three RecyclerViews, an EditText and the two time TextViews with their picker rows.
 * The inflate overloads only produce the view tree; all checking happens in bind. bind fetches
 * each child by id in one fixed sequence, stops at the first one it cannot find and reports that
 * id, and builds the binding only when every lookup succeeds. The binding keeps no state beyond
 * the final view references.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Only bind can call the private constructor, so every field of an instance refers to a view that
 * was found; none is ever null.
 */
public final class ActivityAssignCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final EditText etCustomContent;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final LinearLayout llEndPicker;

  @NonNull
  public final LinearLayout llStartPicker;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final RecyclerView typeRecyclerview;

  private ActivityAssignCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecycler, @NonNull TextView btnAdd, @NonNull TextView btnReturn,
      @NonNull NestedScrollView contentContainer, @NonNull EditText etCustomContent,
      @NonNull FrameLayout listRoot, @NonNull LinearLayout llEndPicker,
      @NonNull LinearLayout llStartPicker, @NonNull RecyclerView pictureRecycler,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull RecyclerView typeRecyclerview) {
    this.rootView = rootView;
    this.audioRecycler = audioRecycler;
    this.btnAdd = btnAdd;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.etCustomContent = etCustomContent;
    this.listRoot = listRoot;
    this.llEndPicker = llEndPicker;
    this.llStartPicker = llStartPicker;
    this.pictureRecycler = pictureRecycler;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.typeRecyclerview = typeRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A non-null parent only supplies layout parameters here,
    // and the actual attach happens in the next step. That keeps root the inflated layout itself,
    // which is what bind needs to cast.
    View root = inflater.inflate(R.layout.activity_assign_custom, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call, so
      // callers asking to attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups go from audio_recycler to type_recyclerview in alphabetical order. For example,
    // with list_root and tv_start_time both missing, the exception names list_root and
    // tv_start_time is never checked. A view with the right id but a different class, such as a
    // plain View at audio_recycler, throws a ClassCastException on assignment rather than this
    // message.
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

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.et_custom_content;
      EditText etCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (etCustomContent == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.ll_end_picker;
      LinearLayout llEndPicker = ViewBindings.findChildViewById(rootView, id);
      if (llEndPicker == null) {
        break missingId;
      }

      id = R.id.ll_start_picker;
      LinearLayout llStartPicker = ViewBindings.findChildViewById(rootView, id);
      if (llStartPicker == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order. Several share a type (three
      // RecyclerViews, four TextViews, two LinearLayouts), so a swap would still compile and
      // silently bind the wrong view.
      return new ActivityAssignCustomBinding((LinearLayout) rootView, audioRecycler, btnAdd,
          btnReturn, contentContainer, etCustomContent, listRoot, llEndPicker, llStartPicker,
          pictureRecycler, titleContent, topTitle, tvEndTime, tvStartTime, typeRecyclerview);
    }
    // Only a break from the block gets here, and id then holds the failed lookup; getResourceName
    // maps it to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
