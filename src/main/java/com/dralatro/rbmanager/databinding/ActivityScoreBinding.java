/*
 * Binds the activity_score layout, the largest set here. inflate builds the tree and bind looks up
 * nineteen child views by ID: a row of item text buttons, several action texts, three containers,
 * a list frame with its RecyclerView, an image, the title bar and a score text. Each lookup must
 * succeed before the next runs, and only then does the private constructor fill every public final
 * field. Callers keep the binding and reach all these views through it without further lookups.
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

public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGiveScore;

  /**
   * btnItem0 through btnItem6 are seven separate fields, not an array, so code that treats them as
   * a group has to name each one.
   */
  @NonNull
  public final TextView btnItem0;

  @NonNull
  public final TextView btnItem1;

  @NonNull
  public final TextView btnItem2;

  @NonNull
  public final TextView btnItem3;

  @NonNull
  public final TextView btnItem4;

  @NonNull
  public final TextView btnItem5;

  @NonNull
  public final TextView btnItem6;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSign;

  /**
   * Bound from btn_signin, a different ID from btn_sign above, so btnSign and btnSignin are two
   * distinct views.
   */
  @NonNull
  public final TextView btnSignin;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * content_container, fail_container and loading_container are each required; bind fails if any
   * one is absent, even if a caller only shows one at a time.
   */
  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView imgScoreDetailed;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvScore;

  /**
   * Twelve of the nineteen view arguments are TextViews, so a swap among them compiles without
   * error; the argument order must follow the field order.
   */
  private ActivityScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGiveScore,
      @NonNull TextView btnItem0, @NonNull TextView btnItem1, @NonNull TextView btnItem2,
      @NonNull TextView btnItem3, @NonNull TextView btnItem4, @NonNull TextView btnItem5,
      @NonNull TextView btnItem6, @NonNull TextView btnReturn, @NonNull TextView btnSign,
      @NonNull TextView btnSignin, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull ImageView imgScoreDetailed,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout titleContent,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnGiveScore = btnGiveScore;
    this.btnItem0 = btnItem0;
    this.btnItem1 = btnItem1;
    this.btnItem2 = btnItem2;
    this.btnItem3 = btnItem3;
    this.btnItem4 = btnItem4;
    this.btnItem5 = btnItem5;
    this.btnItem6 = btnItem6;
    this.btnReturn = btnReturn;
    this.btnSign = btnSign;
    this.btnSignin = btnSignin;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.imgScoreDetailed = imgScoreDetailed;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params only; attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The labeled block lets any of the nineteen failed lookups jump past the return to the shared
    // error code below, with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_give_score;
      TextView btnGiveScore = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveScore == null) {
        break missingId;
      }

      // Items are checked from btn_item0 upward, so if btn_item3 and btn_item5 are both missing,
      // the error names btn_item3 and nothing after it is looked up.
      id = R.id.btn_item0;
      TextView btnItem0 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem0 == null) {
        break missingId;
      }

      id = R.id.btn_item1;
      TextView btnItem1 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem1 == null) {
        break missingId;
      }

      id = R.id.btn_item2;
      TextView btnItem2 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem2 == null) {
        break missingId;
      }

      id = R.id.btn_item3;
      TextView btnItem3 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem3 == null) {
        break missingId;
      }

      id = R.id.btn_item4;
      TextView btnItem4 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem4 == null) {
        break missingId;
      }

      id = R.id.btn_item5;
      TextView btnItem5 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem5 == null) {
        break missingId;
      }

      id = R.id.btn_item6;
      TextView btnItem6 = ViewBindings.findChildViewById(rootView, id);
      if (btnItem6 == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      TextView btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.img_score_detailed;
      // The generic lookup casts on assignment, so a view of another class at img_score_detailed
      // throws ClassCastException, not the missing-view error.
      ImageView imgScoreDetailed = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreDetailed == null) {
        break missingId;
      }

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

      id = R.id.recyclerview;
      // recyclerview is looked up on its own, after list_root; whether it sits inside that
      // FrameLayout does not affect binding, as long as it is somewhere under rootView.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class fails this cast after all
      // nineteen lookups pass.
      return new ActivityScoreBinding((LinearLayout) rootView, btnGiveScore, btnItem0, btnItem1,
          btnItem2, btnItem3, btnItem4, btnItem5, btnItem6, btnReturn, btnSign, btnSignin,
          contentContainer, failContainer, imgScoreDetailed, listRoot, loadingContainer, recyclerview,
          titleContent, tvScore);
    }
    // getResourceName maps the integer id to its full resource name, so the exception message
    // names the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
