/*
 * Holds typed references to the views of layout fragment_lite_pro_q_q. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up sixteen required child views by
 * id and hands them, with the root, to the private constructor. Callers that already hold an
 * inflated tree can call bind directly. Every field is set once at construction, and bind throws
 * rather than return a binding with any view absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class FragmentLiteProQQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbQqL;

  @NonNull
  public final CheckBox cbQqM;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final ImageView ivQqIcon;

  @NonNull
  public final ImageView ivQqLevel1;

  @NonNull
  public final ImageView ivQqLevel2;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final LinearLayout qqLevel0Content;

  @NonNull
  public final LinearLayout qqLevel1Content;

  @NonNull
  public final LinearLayout qqTitleContent;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlQqLevel1;

  @NonNull
  public final RelativeLayout rlQqLevel2;

  @NonNull
  public final SwitchButton switchQq;

  /**
   * Declared as plain View, unlike switchQq, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View switchQqCopy;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentLiteProQQBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbQqL,
      @NonNull CheckBox cbQqM, @NonNull NestedScrollView contentContainer,
      @NonNull ImageView ivQqIcon, @NonNull ImageView ivQqLevel1, @NonNull ImageView ivQqLevel2,
      @NonNull LinearLayout layoutQq, @NonNull FrameLayout listRoot,
      @NonNull LinearLayout qqLevel0Content, @NonNull LinearLayout qqLevel1Content,
      @NonNull LinearLayout qqTitleContent, @NonNull RelativeLayout rlQq,
      @NonNull RelativeLayout rlQqLevel1, @NonNull RelativeLayout rlQqLevel2,
      @NonNull SwitchButton switchQq, @NonNull View switchQqCopy) {
    this.rootView = rootView;
    this.cbQqL = cbQqL;
    this.cbQqM = cbQqM;
    this.contentContainer = contentContainer;
    this.ivQqIcon = ivQqIcon;
    this.ivQqLevel1 = ivQqLevel1;
    this.ivQqLevel2 = ivQqLevel2;
    this.layoutQq = layoutQq;
    this.listRoot = listRoot;
    this.qqLevel0Content = qqLevel0Content;
    this.qqLevel1Content = qqLevel1Content;
    this.qqTitleContent = qqTitleContent;
    this.rlQq = rlQq;
    this.rlQqLevel1 = rlQqLevel1;
    this.rlQqLevel2 = rlQqLevel2;
    this.switchQq = switchQq;
    this.switchQqCopy = switchQqCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiteProQQBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteProQQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lite_pro_q_q, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteProQQBinding bind(@NonNull View rootView) {
    // Each assignment comes before its lookup, so when a lookup breaks out, id still names the
    // view that was not found.
    int id;
    // Any break jumps past the return to the exception at the end. Reaching the return means all
    // sixteen lookups succeeded.
    missingId: {
      id = R.id.cb_qq_l;
      CheckBox cbQqL = ViewBindings.findChildViewById(rootView, id);
      if (cbQqL == null) {
        break missingId;
      }

      id = R.id.cb_qq_m;
      CheckBox cbQqM = ViewBindings.findChildViewById(rootView, id);
      if (cbQqM == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_qq_icon;
      ImageView ivQqIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQqIcon == null) {
        break missingId;
      }

      // For example, if only iv_qq_level1 is absent, the first five lookups pass, id is
      // R.id.iv_qq_level1 at the break, and the exception names that resource.
      id = R.id.iv_qq_level1;
      ImageView ivQqLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_qq_level2;
      ImageView ivQqLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLevel2 == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.qq_level_0_content;
      LinearLayout qqLevel0Content = ViewBindings.findChildViewById(rootView, id);
      if (qqLevel0Content == null) {
        break missingId;
      }

      id = R.id.qq_level_1_content;
      LinearLayout qqLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (qqLevel1Content == null) {
        break missingId;
      }

      id = R.id.qq_title_content;
      LinearLayout qqTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (qqTitleContent == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_qq_level1;
      RelativeLayout rlQqLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLevel1 == null) {
        break missingId;
      }

      id = R.id.rl_qq_level2;
      RelativeLayout rlQqLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLevel2 == null) {
        break missingId;
      }

      id = R.id.switch_qq;
      SwitchButton switchQq = ViewBindings.findChildViewById(rootView, id);
      if (switchQq == null) {
        break missingId;
      }

      id = R.id.switch_qq_copy;
      View switchQqCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchQqCopy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type fails here
      // with ClassCastException, even after every lookup has passed.
      return new FragmentLiteProQQBinding((LinearLayout) rootView, cbQqL, cbQqM, contentContainer,
          ivQqIcon, ivQqLevel1, ivQqLevel2, layoutQq, listRoot, qqLevel0Content, qqLevel1Content,
          qqTitleContent, rlQq, rlQqLevel1, rlQqLevel2, switchQq, switchQqCopy);
    }
    // getResourceName turns the numeric id into its resource name for the message. Because the
    // lookups run in a fixed order, only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
