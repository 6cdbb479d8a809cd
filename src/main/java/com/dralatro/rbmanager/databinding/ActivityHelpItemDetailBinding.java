/*
 * Builds typed references to the activity_help_item_detail tree: a LinearLayout root with text
 * views, an ImageView, two RelativeLayouts and a WebView. Both inflate overloads hand the inflated
 * root to bind. bind checks nine IDs in turn and constructs the binding only after all nine are
 * non-null. If any is absent it throws, naming the first absent ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityHelpItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final WebView webview;

  private ActivityHelpItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull RelativeLayout feedbackLayout,
      @NonNull TextView question, @NonNull ImageView rightIcon, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.feedbackLayout = feedbackLayout;
    this.question = question;
    this.rightIcon = rightIcon;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied as LayoutParams, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. This keeps the returned View the layout's root,
    // and the parent is used only for LayoutParams until addView runs. A true flag with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_help_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup. id always holds the ID of the last
    // lookup attempted, so the code after the block can name exactly that view.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tip1;
      // tip1 and tip2 are looked up as separate IDs, and each must be present. A layout that drops
      // either one makes bind throw.
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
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

      id = R.id.webview;
      // Example: if every earlier view is found but no webview exists, the block is left here with
      // id equal to R.id.webview, and the message ends in id/webview.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHelpItemDetailBinding((LinearLayout) rootView, btnReturn, feedbackLayout,
          question, rightIcon, tip1, tip2, titleContent, topTitle, webview);
    }
    // Only the first absent ID is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
