/*
 * Maps the item_notes_list layout to eighteen typed child views plus its LinearLayout root,
 * including frame, image, linear, text and ShadowLayout views. Callers obtain an instance only
 * through the inflate overloads or bind. bind resolves every child by ID in declaration order and
 * constructs the binding once all eighteen are found; otherwise it throws for the first absent
 * one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovia.ShadowLayout;
import com.dralatro.rbmanager.R;

public final class ItemNotesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNoteContent;

  @NonNull
  public final ImageView imgNotePic;

  @NonNull
  public final ImageView ivHeadiconId;

  @NonNull
  public final ImageView ivNote1Content;

  @NonNull
  public final ImageView ivNoteContent;

  @NonNull
  public final LinearLayout llPlay1Id;

  @NonNull
  public final LinearLayout llPlayId;

  @NonNull
  public final LinearLayout llReplyId;

  @NonNull
  public final ShadowLayout slPlay1Id;

  @NonNull
  public final ShadowLayout slPlayId;

  @NonNull
  public final TextView tvCtimeId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNote1Content;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteDate;

  @NonNull
  public final TextView tvNoteStatus;

  @NonNull
  public final TextView tvRectime1Id;

  @NonNull
  public final TextView tvRectimeId;

  /**
   * Private, so only bind can build an instance, and bind calls it only after every lookup
   * returned non-null. Many parameters share a type, so their order must match the call at the end
   * of bind.
   */
  private ItemNotesListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoteContent, @NonNull ImageView imgNotePic,
      @NonNull ImageView ivHeadiconId, @NonNull ImageView ivNote1Content,
      @NonNull ImageView ivNoteContent, @NonNull LinearLayout llPlay1Id,
      @NonNull LinearLayout llPlayId, @NonNull LinearLayout llReplyId,
      @NonNull ShadowLayout slPlay1Id, @NonNull ShadowLayout slPlayId,
      @NonNull TextView tvCtimeId, @NonNull TextView tvDeviceName, @NonNull TextView tvNote1Content,
      @NonNull TextView tvNoteContent, @NonNull TextView tvNoteDate,
      @NonNull TextView tvNoteStatus, @NonNull TextView tvRectime1Id,
      @NonNull TextView tvRectimeId) {
    this.rootView = rootView;
    this.flNoteContent = flNoteContent;
    this.imgNotePic = imgNotePic;
    this.ivHeadiconId = ivHeadiconId;
    this.ivNote1Content = ivNote1Content;
    this.ivNoteContent = ivNoteContent;
    this.llPlay1Id = llPlay1Id;
    this.llPlayId = llPlayId;
    this.llReplyId = llReplyId;
    this.slPlay1Id = slPlay1Id;
    this.slPlayId = slPlayId;
    this.tvCtimeId = tvCtimeId;
    this.tvDeviceName = tvDeviceName;
    this.tvNote1Content = tvNote1Content;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteDate = tvNoteDate;
    this.tvNoteStatus = tvNoteStatus;
    this.tvRectime1Id = tvRectime1Id;
    this.tvRectimeId = tvRectimeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, now typed as LinearLayout. This override narrows the
    // View return type that the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ItemNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that container, even though
    // attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step below follows the same pattern: record the ID, look it up under rootView, break
      // on null. For example, with fl_note_content and img_note_pic found but iv_headicon_id
      // absent, id ends as R.id.iv_headicon_id.
      id = R.id.fl_note_content;
      FrameLayout flNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (flNoteContent == null) {
        break missingId;
      }

      id = R.id.img_note_pic;
      ImageView imgNotePic = ViewBindings.findChildViewById(rootView, id);
      if (imgNotePic == null) {
        break missingId;
      }

      id = R.id.iv_headicon_id;
      ImageView ivHeadiconId = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadiconId == null) {
        break missingId;
      }

      id = R.id.iv_note1_content;
      ImageView ivNote1Content = ViewBindings.findChildViewById(rootView, id);
      if (ivNote1Content == null) {
        break missingId;
      }

      id = R.id.iv_note_content;
      ImageView ivNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteContent == null) {
        break missingId;
      }

      // Similar IDs such as ll_play1_id and ll_play_id are looked up separately, and each must be
      // present for bind to succeed.
      id = R.id.ll_play1_id;
      LinearLayout llPlay1Id = ViewBindings.findChildViewById(rootView, id);
      if (llPlay1Id == null) {
        break missingId;
      }

      id = R.id.ll_play_id;
      LinearLayout llPlayId = ViewBindings.findChildViewById(rootView, id);
      if (llPlayId == null) {
        break missingId;
      }

      id = R.id.ll_reply_id;
      LinearLayout llReplyId = ViewBindings.findChildViewById(rootView, id);
      if (llReplyId == null) {
        break missingId;
      }

      // A ShadowLayout is expected here. A view of a different type under this ID throws
      // ClassCastException when the result is assigned, not the NullPointerException below.
      id = R.id.sl_play1_id;
      ShadowLayout slPlay1Id = ViewBindings.findChildViewById(rootView, id);
      if (slPlay1Id == null) {
        break missingId;
      }

      id = R.id.sl_play_id;
      ShadowLayout slPlayId = ViewBindings.findChildViewById(rootView, id);
      if (slPlayId == null) {
        break missingId;
      }

      id = R.id.tv_ctime_id;
      TextView tvCtimeId = ViewBindings.findChildViewById(rootView, id);
      if (tvCtimeId == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_note1_content;
      TextView tvNote1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvNote1Content == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_date;
      TextView tvNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDate == null) {
        break missingId;
      }

      id = R.id.tv_note_status;
      TextView tvNoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteStatus == null) {
        break missingId;
      }

      id = R.id.tv_rectime1_id;
      TextView tvRectime1Id = ViewBindings.findChildViewById(rootView, id);
      if (tvRectime1Id == null) {
        break missingId;
      }

      id = R.id.tv_rectime_id;
      TextView tvRectimeId = ViewBindings.findChildViewById(rootView, id);
      if (tvRectimeId == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share the type TextView or
      // ImageView, so a swap would compile yet bind the wrong view to a field.
      return new ItemNotesListBinding((LinearLayout) rootView, flNoteContent, imgNotePic,
          ivHeadiconId, ivNote1Content, ivNoteContent, llPlay1Id, llPlayId, llReplyId, slPlay1Id,
          slPlayId, tvCtimeId, tvDeviceName, tvNote1Content, tvNoteContent, tvNoteDate,
          tvNoteStatus, tvRectime1Id, tvRectimeId);
    }
    // getResourceName yields the package:type/entry form, so an absent tv_rectime_id is reported
    // by its full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
