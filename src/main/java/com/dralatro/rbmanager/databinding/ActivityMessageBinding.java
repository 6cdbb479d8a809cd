/*
 * Inflates or wraps the activity_message layout and holds typed references to ten children: two
 * badge ImageViews, a return button, title and title bar, a RadioGroup, a RelativeLayout, two
 * TextViews and a NoScrollViewPager. Both inflate overloads delegate to bind, which resolves every
 * id before calling the private constructor, so a binding never has a null field. Callers show
 * getRoot and use the fields directly. bind reports the first missing id through a
 * NullPointerException; a view whose class does not match its field fails with ClassCastException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * LinearLayout root, exposed through getRoot and required by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg0;

  @NonNull
  public final ImageView badgeImg1;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout layout0;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private so every instance comes from bind after all ten lookups pass.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImg0,
      @NonNull ImageView badgeImg1, @NonNull TextView btnReturn, @NonNull RelativeLayout layout0,
      @NonNull RadioGroup radioGroup, @NonNull TextView title,
      @NonNull RelativeLayout titleContent, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.badgeImg0 = badgeImg0;
    this.badgeImg1 = badgeImg1;
    this.btnReturn = btnReturn;
    this.layout0 = layout0;
    this.radioGroup = radioGroup;
    this.title = title;
    this.titleContent = titleContent;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is passed to its addView.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only; the attach below runs when requested, adding the
    // root at most once.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any tree whose root is a LinearLayout and whose descendants hold all ten ids; the root's
   * own id is not searched, only its children.
   */
  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup first sets id, so a break leaves id naming the absent view. Because the order is
    // fixed, missing both tv0 and vp_content reports only tv0.
    missingId: {
      id = R.id.badge_img0;
      ImageView badgeImg0 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg0 == null) {
        break missingId;
      }

      id = R.id.badge_img1;
      ImageView badgeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg1 == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.layout0;
      RelativeLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views; a root that is not a LinearLayout makes
      // the cast throw.
      return new ActivityMessageBinding((LinearLayout) rootView, badgeImg0, badgeImg1, btnReturn,
          layout0, radioGroup, title, titleContent, tv0, tv1, vpContent);
    }
    // Turns the id into a package:id/entry name, e.g. ending in id/radio_group, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
