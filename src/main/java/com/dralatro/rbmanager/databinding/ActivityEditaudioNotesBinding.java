/*
 * Holds typed references to the views of the activity_editaudio_notes layout so callers reach them
 * as fields instead of repeated lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order,
 * stops at the first one that is absent and throws, and otherwise passes every found view to the
 * private constructor. The finished object never changes: getRoot returns the LinearLayout root,
 * and each public field keeps the view found for its id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovia.ShadowLayout;
import com.dralatro.rbmanager.AppMarketControl.view.RecImageView;
import com.dralatro.rbmanager.R;

public final class ActivityEditaudioNotesBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so a layout whose
   * root has another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecImageView comes from the app's own view package, and bind requires the view with id btn_rec
   * to be of this class.
   */
  @NonNull
  public final RecImageView btnRec;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CheckBox cbNoteCur;

  @NonNull
  public final CheckBox cbNoteGroup;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final FrameLayout flPmpId;

  @NonNull
  public final FrameLayout flRecId;

  @NonNull
  public final ImageButton ibRerecId;

  @NonNull
  public final ImageButton ibSendId;

  @NonNull
  public final ImageView imgNotePic;

  @NonNull
  public final ImageButton imgbtnPic;

  @NonNull
  public final TextView ivCount;

  @NonNull
  public final ImageView ivRecordingId;

  @NonNull
  public final ImageView ivVoiceId;

  @NonNull
  public final LinearLayout llGroupSelect;

  @NonNull
  public final LinearLayout llRecId;

  @NonNull
  public final RelativeLayout rlBgId;

  @NonNull
  public final ShadowLayout slPlayId;

  @NonNull
  public final LinearLayout sllPlayId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvImeiCountId;

  @NonNull
  public final TextView tvNoteDate;

  @NonNull
  public final TextView tvOnlyCur;

  @NonNull
  public final TextView tvPmpId;

  @NonNull
  public final TextView tvVoiceId;

  /**
   * Private, so every instance comes from bind after all its lookups have succeeded. The
   * constructor only stores the references and checks none of them, relying on bind never passing
   * null.
   */
  private ActivityEditaudioNotesBinding(@NonNull LinearLayout rootView,
      @NonNull RecImageView btnRec, @NonNull TextView btnReturn, @NonNull TextView btnSend,
      @NonNull CheckBox cbNoteCur, @NonNull CheckBox cbNoteGroup, @NonNull RelativeLayout content,
      @NonNull FrameLayout editLayout, @NonNull EditText etNoteContent,
      @NonNull FrameLayout flPmpId, @NonNull FrameLayout flRecId, @NonNull ImageButton ibRerecId,
      @NonNull ImageButton ibSendId, @NonNull ImageView imgNotePic, @NonNull ImageButton imgbtnPic,
      @NonNull TextView ivCount, @NonNull ImageView ivRecordingId, @NonNull ImageView ivVoiceId,
      @NonNull LinearLayout llGroupSelect, @NonNull LinearLayout llRecId,
      @NonNull RelativeLayout rlBgId, @NonNull ShadowLayout slPlayId,
      @NonNull LinearLayout sllPlayId, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvDeviceName, @NonNull TextView tvImeiCountId,
      @NonNull TextView tvNoteDate, @NonNull TextView tvOnlyCur, @NonNull TextView tvPmpId,
      @NonNull TextView tvVoiceId) {
    this.rootView = rootView;
    this.btnRec = btnRec;
    this.btnReturn = btnReturn;
    this.btnSend = btnSend;
    this.cbNoteCur = cbNoteCur;
    this.cbNoteGroup = cbNoteGroup;
    this.content = content;
    this.editLayout = editLayout;
    this.etNoteContent = etNoteContent;
    this.flPmpId = flPmpId;
    this.flRecId = flRecId;
    this.ibRerecId = ibRerecId;
    this.ibSendId = ibSendId;
    this.imgNotePic = imgNotePic;
    this.imgbtnPic = imgbtnPic;
    this.ivCount = ivCount;
    this.ivRecordingId = ivRecordingId;
    this.ivVoiceId = ivVoiceId;
    this.llGroupSelect = llGroupSelect;
    this.llRecId = llRecId;
    this.rlBgId = rlBgId;
    this.slPlayId = slPlayId;
    this.sllPlayId = sllPlayId;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvImeiCountId = tvImeiCountId;
    this.tvNoteDate = tvNoteDate;
    this.tvOnlyCur = tvOnlyCur;
    this.tvPmpId = tvPmpId;
    this.tvVoiceId = tvVoiceId;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to LinearLayout so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, as for an activity's content view. The
   * root then gets no layout params from a parent.
   */
  @NonNull
  public static ActivityEditaudioNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes are resolved. It always passes false
   * to the inflater and attaches by hand afterwards, which keeps the returned view equal to the
   * layout root rather than to parent. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityEditaudioNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editaudio_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that already exists, not only one produced by inflate. rootView must be
   * a LinearLayout that contains every id looked up below.
   */
  @NonNull
  public static ActivityEditaudioNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id before its lookup, so after a break the variable names exactly the
    // view that was not found. Views are checked in this order, and only the first absent one is
    // reported even if several are missing.
    missingId: {
      id = R.id.btn_rec;
      // findChildViewById is generic, so the result type comes from this declaration. A view with
      // this id but of another class fails here with a ClassCastException instead of returning
      // null.
      RecImageView btnRec = ViewBindings.findChildViewById(rootView, id);
      if (btnRec == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_note_cur;
      CheckBox cbNoteCur = ViewBindings.findChildViewById(rootView, id);
      if (cbNoteCur == null) {
        break missingId;
      }

      id = R.id.cb_note_group;
      CheckBox cbNoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbNoteGroup == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_note_content;
      EditText etNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (etNoteContent == null) {
        break missingId;
      }

      id = R.id.fl_pmp_id;
      FrameLayout flPmpId = ViewBindings.findChildViewById(rootView, id);
      if (flPmpId == null) {
        break missingId;
      }

      id = R.id.fl_rec_id;
      FrameLayout flRecId = ViewBindings.findChildViewById(rootView, id);
      if (flRecId == null) {
        break missingId;
      }

      id = R.id.ib_rerec_id;
      ImageButton ibRerecId = ViewBindings.findChildViewById(rootView, id);
      if (ibRerecId == null) {
        break missingId;
      }

      id = R.id.ib_send_id;
      ImageButton ibSendId = ViewBindings.findChildViewById(rootView, id);
      if (ibSendId == null) {
        break missingId;
      }

      id = R.id.img_note_pic;
      ImageView imgNotePic = ViewBindings.findChildViewById(rootView, id);
      if (imgNotePic == null) {
        break missingId;
      }

      id = R.id.imgbtn_pic;
      ImageButton imgbtnPic = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPic == null) {
        break missingId;
      }

      id = R.id.iv_count;
      // Looked up as a TextView, so the layout entry for iv_count must be a TextView or a subclass
      // of it.
      TextView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_recording_id;
      ImageView ivRecordingId = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingId == null) {
        break missingId;
      }

      id = R.id.iv_voice_id;
      ImageView ivVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceId == null) {
        break missingId;
      }

      id = R.id.ll_group_select;
      LinearLayout llGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSelect == null) {
        break missingId;
      }

      id = R.id.ll_rec_id;
      LinearLayout llRecId = ViewBindings.findChildViewById(rootView, id);
      if (llRecId == null) {
        break missingId;
      }

      id = R.id.rl_bg_id;
      RelativeLayout rlBgId = ViewBindings.findChildViewById(rootView, id);
      if (rlBgId == null) {
        break missingId;
      }

      id = R.id.sl_play_id;
      // ShadowLayout comes from an external library. As with every other lookup, its class is
      // enforced by the assignment, not by the null check.
      ShadowLayout slPlayId = ViewBindings.findChildViewById(rootView, id);
      if (slPlayId == null) {
        break missingId;
      }

      id = R.id.sll_play_id;
      LinearLayout sllPlayId = ViewBindings.findChildViewById(rootView, id);
      if (sllPlayId == null) {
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

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_imei_count_id;
      TextView tvImeiCountId = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiCountId == null) {
        break missingId;
      }

      id = R.id.tv_note_date;
      TextView tvNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDate == null) {
        break missingId;
      }

      id = R.id.tv_only_cur;
      TextView tvOnlyCur = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyCur == null) {
        break missingId;
      }

      id = R.id.tv_pmp_id;
      TextView tvPmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvPmpId == null) {
        break missingId;
      }

      id = R.id.tv_voice_id;
      TextView tvVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceId == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. Arguments must follow the constructor's
      // parameter order, and several parameters share a type, so a swapped argument would still
      // compile.
      return new ActivityEditaudioNotesBinding((LinearLayout) rootView, btnRec, btnReturn, btnSend,
          cbNoteCur, cbNoteGroup, content, editLayout, etNoteContent, flPmpId, flRecId, ibRerecId,
          ibSendId, imgNotePic, imgbtnPic, ivCount, ivRecordingId, ivVoiceId, llGroupSelect,
          llRecId, rlBgId, slPlayId, sllPlayId, titleContent, topTitle, tvDeviceName, tvImeiCountId,
          tvNoteDate, tvOnlyCur, tvPmpId, tvVoiceId);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows an entry such as id/tv_voice_id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and inflate true.
    // Callers see the failure at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
