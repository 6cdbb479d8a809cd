/*
 * Wraps the activity_ask_mine layout: a LinearLayout root with a NestedScrollView content area, an
 * EditText for the text being written, two RecyclerViews, a record control, a commit button, and
 * title, loading and failure containers. The included layout_qus block is not kept as a raw view.
 * Its root is passed to AskMineQusLayoutBinding.bind, and that nested holder is stored. Both
 * inflate overloads build the tree and call bind, which checks each child in a fixed order and
 * throws with the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityAskMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final TextView btnAskMineCommit;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etMineContent;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView imgVideoHelpRecord;

  /**
   * Typed as the nested binding rather than a view, so callers reach the included layout's
   * children through this holder; its own root view comes from that class.
   */
  @NonNull
  public final AskMineQusLayoutBinding layoutQus;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final LinearLayout lyVideoHelpRecord;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  private ActivityAskMineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecycler, @NonNull TextView btnAskMineCommit,
      @NonNull TextView btnReturn, @NonNull NestedScrollView contentContainer,
      @NonNull LinearLayout contentLayout, @NonNull EditText etMineContent,
      @NonNull RelativeLayout failContainer, @NonNull ImageView imgVideoHelpRecord,
      @NonNull AskMineQusLayoutBinding layoutQus, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull LinearLayout lyVideoHelpRecord,
      @NonNull RecyclerView pictureRecycler, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.audioRecycler = audioRecycler;
    this.btnAskMineCommit = btnAskMineCommit;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.etMineContent = etMineContent;
    this.failContainer = failContainer;
    this.imgVideoHelpRecord = imgVideoHelpRecord;
    this.layoutQus = layoutQus;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.lyVideoHelpRecord = lyVideoHelpRecord;
    this.pictureRecycler = pictureRecycler;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the addView
    // below. That call dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ask_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run alphabetically by field, so when several ids are missing the message names the
      // earliest one, for example audio_recycler before top_title.
      id = R.id.audio_recycler;
      RecyclerView audioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioRecycler == null) {
        break missingId;
      }

      id = R.id.btn_ask_mine_commit;
      TextView btnAskMineCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMineCommit == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      // The generic lookup casts to NestedScrollView here, so a content_container of another class
      // throws ClassCastException rather than the missing-view exception.
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_mine_content;
      EditText etMineContent = ViewBindings.findChildViewById(rootView, id);
      if (etMineContent == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.img_video_help_record;
      ImageView imgVideoHelpRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoHelpRecord == null) {
        break missingId;
      }

      id = R.id.layout_qus;
      // Typed as View because only the include's root is needed before it is handed to the nested
      // binding.
      View layoutQus = ViewBindings.findChildViewById(rootView, id);
      if (layoutQus == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before
      // list_root and the later ids are checked.
      AskMineQusLayoutBinding binding_layoutQus = AskMineQusLayoutBinding.bind(layoutQus);

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.ly_video_help_record;
      LinearLayout lyVideoHelpRecord = ViewBindings.findChildViewById(rootView, id);
      if (lyVideoHelpRecord == null) {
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

      // The nested binding, not the raw layout_qus view, goes into the constructor. The root cast
      // assumes a LinearLayout and throws ClassCastException otherwise.
      return new ActivityAskMineBinding((LinearLayout) rootView, audioRecycler, btnAskMineCommit,
          btnReturn, contentContainer, contentLayout, etMineContent, failContainer,
          imgVideoHelpRecord, binding_layoutQus, listRoot, loadingContainer, lyVideoHelpRecord,
          pictureRecycler, titleContent, topTitle);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName gives
    // the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
