/*
 * Binds the four child views of the lite_dd_web_switch_item_layout layout, under a LinearLayout
 * root, to typed fields. inflate creates the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind looks up switch_button_copy, switch_button_id, tv_applet_name and
 * tv_lite_dd_web_switch_hint in that order. It returns a binding only when all four are present.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class LiteDdWebSwitchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so bind accepts any view class under switch_button_copy.
   */
  @NonNull
  public final View switchButtonCopy;

  @NonNull
  public final SwitchButton switchButtonId;

  @NonNull
  public final TextView tvAppletName;

  @NonNull
  public final TextView tvLiteDdWebSwitchHint;

  /**
   * Called only from bind, with arguments in this order. The two TextView parameters could be
   * swapped without a compile error.
   */
  private LiteDdWebSwitchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View switchButtonCopy, @NonNull SwitchButton switchButtonId,
      @NonNull TextView tvAppletName, @NonNull TextView tvLiteDdWebSwitchHint) {
    this.rootView = rootView;
    this.switchButtonCopy = switchButtonCopy;
    this.switchButtonId = switchButtonId;
    this.tvAppletName = tvAppletName;
    this.tvLiteDdWebSwitchHint = tvLiteDdWebSwitchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteDdWebSwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteDdWebSwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for LayoutParams. If attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.lite_dd_web_switch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteDdWebSwitchItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.switch_button_copy;
      View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy == null) {
        break missingId;
      }

      id = R.id.switch_button_id;
      // The assignment casts to SwitchButton, so a view of another class under switch_button_id
      // throws ClassCastException rather than the missing-view error.
      SwitchButton switchButtonId = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonId == null) {
        break missingId;
      }

      id = R.id.tv_applet_name;
      TextView tvAppletName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppletName == null) {
        break missingId;
      }

      id = R.id.tv_lite_dd_web_switch_hint;
      TextView tvLiteDdWebSwitchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLiteDdWebSwitchHint == null) {
        break missingId;
      }

      return new LiteDdWebSwitchItemLayoutBinding((LinearLayout) rootView, switchButtonCopy,
          switchButtonId, tvAppletName, tvLiteDdWebSwitchHint);
    }
    // Example: with the first three ids present and tv_lite_dd_web_switch_hint absent, the message
    // ends with com.dralatro.rbmanager:id/tv_lite_dd_web_switch_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
