/*
 * Holds typed references to the fifteen child views of layout fragment_train, whose root is a
 * LinearLayout. Inflation and binding run in sequence: an inflate overload creates the tree, then
 * bind searches it for every required id. bind constructs the binding only after all fifteen
 * lookups succeed. If any lookup fails, bind throws a NullPointerException whose message carries
 * the resource name of the first missing id. The constructor stores each view in a final field, so
 * callers read the views through these fields and can never replace them.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAsk;

  @NonNull
  public final TextView btnHow;

  @NonNull
  public final TextView btnReturn;

  /**
   * Paired with contentContainer1 under a separate id; the two have different types,
   * RelativeLayout here and LinearLayout there.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Typed as LinearLayout, unlike contentContainer, so the layout must declare content_container1
   * as a LinearLayout or its subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout contentContainer1;

  @NonNull
  public final RelativeLayout failContainer;

  /**
   * Second fail container with its own id, looked up and checked independently of failContainer.
   */
  @NonNull
  public final RelativeLayout failContainer1;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout loadingContainer1;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A FrameLayout distinct from rootView; getRoot returns the LinearLayout root, not this view.
   */
  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTrainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAsk,
      @NonNull TextView btnHow, @NonNull TextView btnReturn,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout contentContainer1,
      @NonNull RelativeLayout failContainer, @NonNull RelativeLayout failContainer1,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout loadingContainer1,
      @NonNull MagicIndicator magicIndicator, @NonNull FrameLayout rootState,
      @NonNull TextView title, @NonNull RelativeLayout titleContent,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnHow = btnHow;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.contentContainer1 = contentContainer1;
    this.failContainer = failContainer;
    this.failContainer1 = failContainer1;
    this.loadingContainer = loadingContainer;
    this.loadingContainer1 = loadingContainer1;
    this.magicIndicator = magicIndicator;
    this.rootState = rootState;
    this.title = title;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container if
    // the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the actual attach is the addView below, which
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each stores its id first, so the id held at a break is the
    // missing view's; e.g. with btn_ask through fail_container present but fail_container1 absent,
    // the message names fail_container1 and the other eight ids are never searched.
    missingId: {
      id = R.id.btn_ask;
      // findChildViewById searches the views beneath rootView and casts the match to TextView at
      // this assignment, so a view of another class here throws ClassCastException rather than
      // breaking out.
      TextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_how;
      TextView btnHow = ViewBindings.findChildViewById(rootView, id);
      if (btnHow == null) {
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

      id = R.id.content_container1;
      LinearLayout contentContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer1 == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.fail_container1;
      RelativeLayout failContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (failContainer1 == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_container1;
      RelativeLayout loadingContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer1 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all fifteen views are found; a root of any
      // other type fails here with ClassCastException, not with the missing-view message.
      return new FragmentTrainBinding((LinearLayout) rootView, btnAsk, btnHow, btnReturn,
          contentContainer, contentContainer1, failContainer, failContainer1, loadingContainer,
          loadingContainer1, magicIndicator, rootState, title, titleContent, titleLayout, viewpager);
    }
    // Reached only through a break; the int id is turned into its resource name so the message
    // names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
