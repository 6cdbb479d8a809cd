/*
 * Binds aistudy_weak_adapter_layout, whose children are a LinearLayout, two AiStudyCircleBar views
 * and four TextViews. Both inflate overloads load the layout and pass its root to bind, which
 * looks up the seven IDs in declaration order. id is reassigned before each lookup, so a null
 * result breaks out with id naming that child, and the error text is built from its resource name.
 * Otherwise bind returns a binding that holds the root and all seven views.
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
import com.dralatro.rbmanager.modeule.aistudy.AiStudyCircleBar;

public final class AistudyWeakAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout upgradeLl;

  /**
   * Declared with the app's own AiStudyCircleBar class, so the layout must use that class, or a
   * subclass, at this ID.
   */
  @NonNull
  public final AiStudyCircleBar weakTestAfterCb;

  @NonNull
  public final TextView weakTestAfterTv;

  @NonNull
  public final AiStudyCircleBar weakTestBeforeCb;

  @NonNull
  public final TextView weakTestBeforeTv;

  @NonNull
  public final TextView weakTestNameTv;

  @NonNull
  public final TextView weakTestUpTv;

  /**
   * Private, so bind is the only way to build one, and it passes non-null views only.
   */
  private AistudyWeakAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout upgradeLl, @NonNull AiStudyCircleBar weakTestAfterCb,
      @NonNull TextView weakTestAfterTv, @NonNull AiStudyCircleBar weakTestBeforeCb,
      @NonNull TextView weakTestBeforeTv, @NonNull TextView weakTestNameTv,
      @NonNull TextView weakTestUpTv) {
    this.rootView = rootView;
    this.upgradeLl = upgradeLl;
    this.weakTestAfterCb = weakTestAfterCb;
    this.weakTestAfterTv = weakTestAfterTv;
    this.weakTestBeforeCb = weakTestBeforeCb;
    this.weakTestBeforeTv = weakTestBeforeTv;
    this.weakTestNameTv = weakTestNameTv;
    this.weakTestUpTv = weakTestUpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AistudyWeakAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AistudyWeakAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the new root rather than parent;
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.aistudy_weak_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AistudyWeakAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // upgrade_ll is checked first: if it and weak_test_name_tv are both missing, the message
      // names upgrade_ll.
      id = R.id.upgrade_ll;
      LinearLayout upgradeLl = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLl == null) {
        break missingId;
      }

      id = R.id.weak_test_after_cb;
      AiStudyCircleBar weakTestAfterCb = ViewBindings.findChildViewById(rootView, id);
      if (weakTestAfterCb == null) {
        break missingId;
      }

      id = R.id.weak_test_after_tv;
      TextView weakTestAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (weakTestAfterTv == null) {
        break missingId;
      }

      id = R.id.weak_test_before_cb;
      AiStudyCircleBar weakTestBeforeCb = ViewBindings.findChildViewById(rootView, id);
      if (weakTestBeforeCb == null) {
        break missingId;
      }

      id = R.id.weak_test_before_tv;
      TextView weakTestBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (weakTestBeforeTv == null) {
        break missingId;
      }

      id = R.id.weak_test_name_tv;
      TextView weakTestNameTv = ViewBindings.findChildViewById(rootView, id);
      if (weakTestNameTv == null) {
        break missingId;
      }

      id = R.id.weak_test_up_tv;
      TextView weakTestUpTv = ViewBindings.findChildViewById(rootView, id);
      if (weakTestUpTv == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so reordering them would still compile but bind text
      // to the wrong fields.
      return new AistudyWeakAdapterLayoutBinding((LinearLayout) rootView, upgradeLl,
          weakTestAfterCb, weakTestAfterTv, weakTestBeforeCb, weakTestBeforeTv, weakTestNameTv,
          weakTestUpTv);
    }
    // For example, a missing weak_test_up_tv gives a message ending in id/weak_test_up_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
