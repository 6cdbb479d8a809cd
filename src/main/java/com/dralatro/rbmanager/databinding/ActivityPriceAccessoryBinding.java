/*
 * Binds the activity_price_accessory layout, holding a LinearLayout root plus eleven views. These
 * are the btn_ TextViews, the modle_text label, the bottom and notice layouts, the recyclerview,
 * and the title, loading, failure and content RelativeLayouts. inflate creates the tree from the
 * layout resource and always passes it to bind. bind resolves each id in turn and only then calls
 * the private constructor, so a returned binding never holds a null view. Ids shared with other
 * screens, such as btn_return or recyclerview, are searched only within this layout's own tree.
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

public final class ActivityPriceAccessoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRepair;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TextView modleText;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so every instance comes from bind with all eleven views already checked non-null.
   */
  private ActivityPriceAccessoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnEdit, @NonNull TextView btnRepair,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull RelativeLayout loadingContainer,
      @NonNull TextView modleText, @NonNull LinearLayout noticeLayout,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnEdit = btnEdit;
    this.btnRepair = btnRepair;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.loadingContainer = loadingContainer;
    this.modleText = modleText;
    this.noticeLayout = noticeLayout;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only shapes the layout parameters. addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_price_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAccessoryBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Single exit for every failed lookup: each break jumps past the constructor call to the code
    // that names the id still stored in id.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById looks among the views below rootView and returns null when the id is not
      // there, which is what each check below relies on.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_repair;
      TextView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The id is spelled modle_text in the layout; renaming it there without changing this lookup
      // makes bind stop at this step.
      id = R.id.modle_text;
      TextView modleText = ViewBindings.findChildViewById(rootView, id);
      if (modleText == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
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

      // Needs the inflated root to be a LinearLayout; otherwise the cast throws ClassCastException
      // even though every child was found.
      return new ActivityPriceAccessoryBinding((LinearLayout) rootView, bottomLayout, btnEdit,
          btnRepair, btnReturn, contentContainer, failContainer, loadingContainer, modleText,
          noticeLayout, recyclerview, titleContent);
    }
    // Only the first failing id is reported. If notice_layout is missing, the break skips the
    // recyclerview and title_content checks, so the message names notice_layout even when those
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
