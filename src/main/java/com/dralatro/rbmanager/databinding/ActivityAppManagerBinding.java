/*
 * Binds the activity_app_manager layout to typed fields. Its root is a LinearLayout with five
 * required children, among them a RadioGroup, a RadioButton and a NoScrollViewPager. inflate
 * creates the tree and calls bind. bind looks the children up in a fixed order and throws, naming
 * the first one that is missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Bound on its own rather than through radioGroup; both are found by searching from the root, so
   * this button's ID must exist somewhere under it.
   */
  @NonNull
  public final RadioButton rbManagerSystemModeId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so every instance comes from bind with all five views checked for null.
   */
  private ActivityAppManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbManagerSystemModeId,
      @NonNull RelativeLayout titleContent, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.radioGroup = radioGroup;
    this.rbManagerSystemModeId = rbManagerSystemModeId;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the new root is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the message after the block can name whichever view was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_manager_system_mode_id;
      RadioButton rbManagerSystemModeId = ViewBindings.findChildViewById(rootView, id);
      if (rbManagerSystemModeId == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityAppManagerBinding((LinearLayout) rootView, btnReturn, radioGroup,
          rbManagerSystemModeId, titleContent, vpContent);
    }
    // If vp_content were missing, the four earlier lookups pass, id keeps R.id.vp_content, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
