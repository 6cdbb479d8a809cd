/*
 * Binds one row of the ask list adapter layout: a LinearLayout root holding a date TextView, three
 * ImageViews, two LinearLayout containers and three TextViews. Both inflate methods finish in
 * bind, which checks nine child ids in field order and throws a NullPointerException naming the
 * first one absent. A binding is built only when all nine are found, so callers may use each
 * public field without null checks.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding for {@code R.layout.ask_list_adapter_layout}.
 */
public final class AskListAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askDateTv;

  @NonNull
  public final ImageView askQusIv;

  @NonNull
  public final ImageView askStateIv;

  @NonNull
  public final ImageView imgIsVideo;

  @NonNull
  public final LinearLayout llAnswerBtn;

  @NonNull
  public final LinearLayout llHasAnswer;

  @NonNull
  public final TextView tvAnswerSystem;

  @NonNull
  public final TextView tvAnswerUser;

  @NonNull
  public final TextView tvHasAnswer;

  private AskListAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView askDateTv,
      @NonNull ImageView askQusIv, @NonNull ImageView askStateIv, @NonNull ImageView imgIsVideo,
      @NonNull LinearLayout llAnswerBtn, @NonNull LinearLayout llHasAnswer,
      @NonNull TextView tvAnswerSystem, @NonNull TextView tvAnswerUser,
      @NonNull TextView tvHasAnswer) {
    this.rootView = rootView;
    this.askDateTv = askDateTv;
    this.askQusIv = askQusIv;
    this.askStateIv = askStateIv;
    this.imgIsVideo = imgIsVideo;
    this.llAnswerBtn = llAnswerBtn;
    this.llHasAnswer = llHasAnswer;
    this.tvAnswerSystem = tvAnswerSystem;
    this.tvAnswerUser = tvAnswerUser;
    this.tvHasAnswer = tvHasAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent's layout parameters. The root is added
    // to parent afterwards only on request, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.ask_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskListAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Lookups run in the order of the constructor parameters, each storing its id first. If both
    // img_is_video and tv_has_answer are absent, the break at img_is_video ends the block and only
    // that id is reported.
    missingId: {
      id = R.id.ask_date_tv;
      TextView askDateTv = ViewBindings.findChildViewById(rootView, id);
      if (askDateTv == null) {
        break missingId;
      }

      id = R.id.ask_qus_iv;
      ImageView askQusIv = ViewBindings.findChildViewById(rootView, id);
      if (askQusIv == null) {
        break missingId;
      }

      id = R.id.ask_state_iv;
      ImageView askStateIv = ViewBindings.findChildViewById(rootView, id);
      if (askStateIv == null) {
        break missingId;
      }

      id = R.id.img_is_video;
      ImageView imgIsVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgIsVideo == null) {
        break missingId;
      }

      // ll_answer_btn must resolve to a LinearLayout. findChildViewById's generic result is cast
      // on assignment, so a view of another type under this id fails with ClassCastException
      // rather than a missing-view error.
      id = R.id.ll_answer_btn;
      LinearLayout llAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerBtn == null) {
        break missingId;
      }

      id = R.id.ll_has_answer;
      LinearLayout llHasAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llHasAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_system;
      TextView tvAnswerSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSystem == null) {
        break missingId;
      }

      id = R.id.tv_answer_user;
      TextView tvAnswerUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerUser == null) {
        break missingId;
      }

      id = R.id.tv_has_answer;
      TextView tvHasAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root; all nine children are
      // non-null by this point.
      return new AskListAdapterLayoutBinding((LinearLayout) rootView, askDateTv, askQusIv,
          askStateIv, imgIsVideo, llAnswerBtn, llHasAnswer, tvAnswerSystem, tvAnswerUser,
          tvHasAnswer);
    }
    // Reached only through a break; the id's full resource name in the message identifies the
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
