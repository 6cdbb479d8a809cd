/*
 * Gives typed access to the seven views of the activity_feedback layout. The inflate overloads
 * inflate the layout and delegate to bind, and bind resolves each id in turn before calling the
 * private constructor. Any id that cannot be found stops binding with a NullPointerException that
 * names the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout editContent;

  /**
   * Declared as EditText, so the element with id edittext must be an EditText or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Reachable only through bind, which supplies a non-null value for each argument.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFeedback,
      @NonNull TextView btnReturn, @NonNull TextView countText, @NonNull LinearLayout editContent,
      @NonNull EditText edittext, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnReturn = btnReturn;
    this.countText = countText;
    this.editContent = editContent;
    this.edittext = edittext;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the parent itself; the root is added afterwards only when
   * attachToParent is true, so the view handed to bind is always the layout root. That case needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so at the break it names the first view not found; lookups
    // after that point are never tried.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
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

      id = R.id.edit_content;
      LinearLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      // Example: with edittext absent, the four lookups above succeed, this one returns null, and
      // the exception names R.id.edittext even if title_content and top_title are also missing.
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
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

      // Only reached when all seven views were found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnFeedback, btnReturn, countText,
          editContent, edittext, titleContent, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the id to its resource name so the message shows the view's name instead of a bare
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
