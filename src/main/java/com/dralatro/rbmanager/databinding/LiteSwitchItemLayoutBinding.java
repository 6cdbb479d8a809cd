/*
 * Wraps a small item layout whose LinearLayout root holds a switch, a second view with the
 * matching copy id, and a name label. The two inflate methods and bind all finish in bind, which
 * finds the three children by id in a fixed order. It returns a binding with every field set or
 * throws, naming the first id missing.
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

/**
 * Binding class for the layout file res/layout/lite_switch_item_layout.xml.
 */
public final class LiteSwitchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View switchButtonCopy;

  /**
   * The only field typed as SwitchButton; switchButtonCopy is a plain View and needs a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final SwitchButton switchButtonId;

  @NonNull
  public final TextView tvAppletName;

  /**
   * Reached only through bind, after all three views were found non-null.
   */
  private LiteSwitchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View switchButtonCopy, @NonNull SwitchButton switchButtonId,
      @NonNull TextView tvAppletName) {
    this.rootView = rootView;
    this.switchButtonCopy = switchButtonCopy;
    this.switchButtonId = switchButtonId;
    this.tvAppletName = tvAppletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout parameters, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind; attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.lite_switch_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSwitchItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // id always holds the id being searched, so a break leaves it naming the missing view.
    // switch_button_copy is checked first and is reported if several views are missing.
    missingId: {
      id = R.id.switch_button_copy;
      View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy == null) {
        break missingId;
      }

      id = R.id.switch_button_id;
      SwitchButton switchButtonId = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonId == null) {
        break missingId;
      }

      id = R.id.tv_applet_name;
      TextView tvAppletName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppletName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children were found and throws
      // ClassCastException for any other root type.
      return new LiteSwitchItemLayoutBinding((LinearLayout) rootView, switchButtonCopy,
          switchButtonId, tvAppletName);
    }
    // Reports the full resource name, ending for example in id/tv_applet_name, rather than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
