/*
 * Binds the study statistics screen's layout to typed fields: a title bar with return and switch
 * buttons, a radio group inside a frame, and a NoScrollViewPager for the page content. Both
 * inflate methods end in bind, which looks up the seven required children in a fixed order. The
 * first one missing stops construction with a NullPointerException naming it. A binding that was
 * built therefore has every field set, and getRoot gives the LinearLayout root.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

public final class ActivityStudyStatBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and filled from bind's argument cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout radioLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Typed as the app's NoScrollViewPager, so the view with id vp_content must be of that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityStudyStatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnSwitch, @NonNull RadioGroup radioGroup,
      @NonNull FrameLayout radioLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleContent, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSwitch = btnSwitch;
    this.radioGroup = radioGroup;
    this.radioLayout = radioLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent only shapes its layout params, and attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.activity_study_stat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyStatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null result, so at most one missing id is ever reported, even if
    // several views are absent.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      FrameLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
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

      // vp_content is checked last, so it is reported only when the six views before it were all
      // found.
      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityStudyStatBinding((LinearLayout) rootView, btnReturn, btnSwitch, radioGroup,
          radioLayout, title, titleContent, vpContent);
    }
    // id holds the id that the last, failed lookup used, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
