/*
 * Ties the activity_ai_file layout, whose root is a LinearLayout, to typed references that include
 * a CardView, a CommonTabLayout from the flyco tab library and the app's NoFlingViewPager. inflate
 * produces the tree and delegates to bind. bind resolves each id in sequence and throws a
 * NullPointerException naming the first one that is not found. Only a complete set of views
 * reaches the private constructor, so no field of a returned binding is null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;

public final class ActivityAiFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView here, so the view under btn_add in this layout must be an image view,
   * whereas other bindings that share the id expect a TextView.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final CardView cardView;

  /**
   * The declared library type is enforced by the cast in bind, so a view of a different class
   * under indicator_tab fails with ClassCastException.
   */
  @NonNull
  public final CommonTabLayout indicatorTab;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Must be a NoFlingViewPager or a subclass, because bind assigns the lookup result to this type.
   */
  @NonNull
  public final NoFlingViewPager vpContent;

  private ActivityAiFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull TextView btnReturn, @NonNull CardView cardView,
      @NonNull CommonTabLayout indicatorTab, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull NoFlingViewPager vpContent) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReturn = btnReturn;
    this.cardView = cardView;
    this.indicatorTab = indicatorTab;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cardView is missing, btn_add and btn_return are found first, then id is set to
   * R.id.cardView and the lookup returns null. The break skips the remaining ids, and the message
   * names cardView.
   */
  @NonNull
  public static ActivityAiFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      CommonTabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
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

      id = R.id.vp_content;
      NoFlingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast, not found by id; a non-LinearLayout root fails here with
      // ClassCastException after all child lookups have passed.
      return new ActivityAiFileBinding((LinearLayout) rootView, btnAdd, btnReturn, cardView,
          indicatorTab, titleContent, topTitle, vpContent);
    }
    // id holds the id of the lookup that broke out, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
