/*
 * Binds the eighteen child views of the activity_damage_detail layout, rooted in a RelativeLayout,
 * to public final fields. The views include a WebView, a CardView, an EditText and a RecyclerView.
 * The inflate overloads produce the tree and pass its root to bind. bind looks up each id in a
 * fixed order and calls the private constructor only after all have resolved. The first missing
 * view aborts with a NullPointerException carrying its resource name, so a returned binding never
 * holds a null reference.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDamageDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a RelativeLayout, the type the cast in bind
   * enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout editContent;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final TextView haveSubmitLayout;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final LinearLayout noSubmitLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout submitLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout yesLayout;

  /**
   * Only bind calls this, and only after all eighteen lookups succeeded; the arguments are stored
   * as given.
   */
  private ActivityDamageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReturn, @NonNull CardView cardView,
      @NonNull RelativeLayout contentContainer, @NonNull TextView countText,
      @NonNull LinearLayout editContent, @NonNull EditText edittext,
      @NonNull RelativeLayout failContainer, @NonNull TextView haveSubmitLayout,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull LinearLayout noSubmitLayout, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout submitLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleContent, @NonNull WebView webview,
      @NonNull LinearLayout yesLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.countText = countText;
    this.editContent = editContent;
    this.edittext = edittext;
    this.failContainer = failContainer;
    this.haveSubmitLayout = haveSubmitLayout;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.noSubmitLayout = noSubmitLayout;
    this.recyclerview = recyclerview;
    this.submitLayout = submitLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.webview = webview;
    this.yesLayout = yesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without container layout parameters and is left
   * unattached.
   */
  @NonNull
  public static ActivityDamageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; an optional parent only
    // contributes layout parameters before the manual addView below.
    View root = inflater.inflate(R.layout.activity_damage_detail, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id at the view that failed. If
    // both webview and yes_layout are absent, the lookups stop at R.id.webview, the earlier of the
    // two, and only it is reported.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The id constant is written cardView rather than with underscores; lookups use the R.id
      // name exactly as declared.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.edit_content;
      // R.id constants are shared across layouts, so ids such as btn_return or title_content
      // resolve here only because the search is confined to this root's subtree.
      LinearLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.have_submit_layout;
      TextView haveSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (haveSubmitLayout == null) {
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

      id = R.id.no_submit_layout;
      LinearLayout noSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSubmitLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      FrameLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.webview;
      // WebView is the platform class from android.webkit; another view class under this id fails
      // the assignment with ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.yes_layout;
      LinearLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is of another class, even after every child lookup succeeded.
      return new ActivityDamageDetailBinding((RelativeLayout) rootView, btnConfirm, btnReturn,
          cardView, contentContainer, countText, editContent, edittext, failContainer,
          haveSubmitLayout, listRoot, loadingContainer, noSubmitLayout, recyclerview, submitLayout,
          title, titleContent, webview, yesLayout);
    }
    // getResourceName maps the failing numeric id to its package:type/name form; for an absent
    // edit_content the message ends in id/edit_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
