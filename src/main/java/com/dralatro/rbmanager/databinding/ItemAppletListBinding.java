/*
 * Binds the item_applet_list layout. Under a LinearLayout root it exposes an icon ImageView, a
 * RelativeLayout rlApplet, a RecyclerView rvLevelMenu, a com.suke.widget.SwitchButton and two
 * TextViews. bind resolves the six IDs in field order and builds the instance only after all are
 * found. A gap makes it throw a NullPointerException carrying the resource name of the first
 * missing ID, and inflate only creates the view tree and hands it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ItemAppletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppletIcon;

  @NonNull
  public final RelativeLayout rlApplet;

  /**
   * rvLevelMenu receives no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView rvLevelMenu;

  /**
   * The lookup assigns into a com.suke.widget.SwitchButton variable, so the layout must declare
   * that class, or a subclass, at switch_button_applet.
   */
  @NonNull
  public final SwitchButton switchButtonApplet;

  @NonNull
  public final TextView tvAppletName;

  @NonNull
  public final TextView tvIntroduction;

  private ItemAppletListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppletIcon, @NonNull RelativeLayout rlApplet,
      @NonNull RecyclerView rvLevelMenu, @NonNull SwitchButton switchButtonApplet,
      @NonNull TextView tvAppletName, @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.ivAppletIcon = ivAppletIcon;
    this.rlApplet = rlApplet;
    this.rvLevelMenu = rvLevelMenu;
    this.switchButtonApplet = switchButtonApplet;
    this.tvAppletName = tvAppletName;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. With attachToParent true it must be non-null,
    // because it receives the root through addView.
    View root = inflater.inflate(R.layout.item_applet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppletListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_applet_icon;
      ImageView ivAppletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletIcon == null) {
        break missingId;
      }

      id = R.id.rl_applet;
      RelativeLayout rlApplet = ViewBindings.findChildViewById(rootView, id);
      if (rlApplet == null) {
        break missingId;
      }

      id = R.id.rv_level_menu;
      RecyclerView rvLevelMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelMenu == null) {
        break missingId;
      }

      // For example, with the first three views found and switch_button_applet absent, the break
      // leaves id at R.id.switch_button_applet, and tv_applet_name and tv_introduction are never
      // searched.
      id = R.id.switch_button_applet;
      SwitchButton switchButtonApplet = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonApplet == null) {
        break missingId;
      }

      id = R.id.tv_applet_name;
      TextView tvAppletName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppletName == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; rlApplet is a child, not the root.
      return new ItemAppletListBinding((LinearLayout) rootView, ivAppletIcon, rlApplet,
          rvLevelMenu, switchButtonApplet, tvAppletName, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
