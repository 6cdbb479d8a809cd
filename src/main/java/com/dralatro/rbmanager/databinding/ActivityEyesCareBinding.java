/*
 * Holds typed references to the views of the activity_eyes_care layout, so callers reach them
 * through fields instead of repeated id lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a view it already
 * has. bind finds ten child views by id and hands them, with the root, to the private constructor.
 * All fields are final, so the references never change for the binding's lifetime. If any id is
 * absent, bind throws rather than returning a partly filled binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.SpreadView;

public final class ActivityEyesCareBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts whatever view it receives to
   * LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCare;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout spreadContent;

  /**
   * Declared as the app's SpreadView, so the element with this id must be that class; otherwise
   * assigning the lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final SpreadView spreadview;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityEyesCareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCare,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout spreadContent,
      @NonNull SpreadView spreadview, @NonNull TextView status,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnCare = btnCare;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.spreadContent = spreadContent;
    this.spreadview = spreadview;
    this.status = status;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityEyesCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so bind always
   * receives the layout's own root rather than the parent. A parent still lets the inflater build
   * layout params for that root. Passing attachToParent true needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityEyesCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eyes_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyesCareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. Lookups run in this fixed order and stop at the first miss, so only one absent view
    // is reported even when several are missing.
    missingId: {
      id = R.id.btn_care;
      ImageView btnCare = ViewBindings.findChildViewById(rootView, id);
      if (btnCare == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.spread_content;
      RelativeLayout spreadContent = ViewBindings.findChildViewById(rootView, id);
      if (spreadContent == null) {
        break missingId;
      }

      // Example: if the layout had no spreadview element, the seven lookups above succeed, this
      // one returns null, id still holds R.id.spreadview, and the exception names that id.
      id = R.id.spreadview;
      SpreadView spreadview = ViewBindings.findChildViewById(rootView, id);
      if (spreadview == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast last, so a wrong root type
      // shows up as ClassCastException only when every child id is present.
      return new ActivityEyesCareBinding((LinearLayout) rootView, btnCare, btnReturn,
          contentContainer, failContainer, listRoot, loadingContainer, spreadContent, spreadview,
          status, titleContent);
    }
    // Reports the missing view by resource name, e.g. "com.dralatro.rbmanager:id/status", rather
    // than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it also passes out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
