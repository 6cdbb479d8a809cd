/*
 * Binds the activity_lite_program layout. It holds a return button, fail and loading containers, a
 * list frame, a RadioGroup with four RadioButtons, a SwipeRefreshLayout, a title container, a
 * NoScrollViewPager and an included layout. inflate builds the views and hands the root to bind,
 * which looks up thirteen IDs in a fixed order and throws on the first one that is missing. The
 * included layout is checked by ID and then wrapped in its own MultiHeadMessageLayoutBinding, so
 * this holder stores a nested binding for it rather than a raw View.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

public final class ActivityLiteProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RadioButton liteProgramDdId;

  @NonNull
  public final RadioButton liteProgramQqId;

  @NonNull
  public final RadioButton liteProgramQqhdId;

  @NonNull
  public final RadioButton liteProgramWxId;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * Unlike the other fields, this holds a nested binding object created by
   * MultiHeadMessageLayoutBinding.bind, not the included view itself.
   */
  @NonNull
  public final MultiHeadMessageLayoutBinding multiHeadMsgId;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so bind is the only way to get an instance; by then every view, and the nested
   * binding, has passed its null check.
   */
  private ActivityLiteProgramBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
      @NonNull RadioButton liteProgramDdId, @NonNull RadioButton liteProgramQqId,
      @NonNull RadioButton liteProgramQqhdId, @NonNull RadioButton liteProgramWxId,
      @NonNull RelativeLayout loadingContainer, @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId,
      @NonNull RadioGroup radioGroup, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.liteProgramDdId = liteProgramDdId;
    this.liteProgramQqId = liteProgramQqId;
    this.liteProgramQqhdId = liteProgramQqhdId;
    this.liteProgramWxId = liteProgramWxId;
    this.loadingContainer = loadingContainer;
    this.multiHeadMsgId = multiHeadMsgId;
    this.radioGroup = radioGroup;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiteProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent used only for layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_lite_program, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteProgramBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id tracks the ID of the current lookup, so a break reports the first missing view. For
    // example, if list_root is absent, id is R.id.list_root, and the four radio button lookups
    // after it never run.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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

      id = R.id.lite_program_dd_id;
      RadioButton liteProgramDdId = ViewBindings.findChildViewById(rootView, id);
      if (liteProgramDdId == null) {
        break missingId;
      }

      id = R.id.lite_program_qq_id;
      RadioButton liteProgramQqId = ViewBindings.findChildViewById(rootView, id);
      if (liteProgramQqId == null) {
        break missingId;
      }

      id = R.id.lite_program_qqhd_id;
      RadioButton liteProgramQqhdId = ViewBindings.findChildViewById(rootView, id);
      if (liteProgramQqhdId == null) {
        break missingId;
      }

      id = R.id.lite_program_wx_id;
      RadioButton liteProgramWxId = ViewBindings.findChildViewById(rootView, id);
      if (liteProgramWxId == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.multi_head_msg_id;
      // Fetched as a plain View because only its presence is checked here; its children are left
      // for the nested bind.
      View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
      if (multiHeadMsgId == null) {
        break missingId;
      }
      // Runs only once the included root is known to be non-null. Any exception from this call
      // ends bind, and the lookups for radio_group onward are not reached.
      MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // A view with this ID whose class is not NoScrollViewPager fails the implicit cast with a
      // ClassCastException, not a missing-view error.
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. binding_multiHeadMsgId,
      // not the raw view, is what fills the multiHeadMsgId field.
      return new ActivityLiteProgramBinding((LinearLayout) rootView, btnReturn, failContainer,
          listRoot, liteProgramDdId, liteProgramQqId, liteProgramQqhdId, liteProgramWxId,
          loadingContainer, binding_multiHeadMsgId, radioGroup, swiperefreshlayout, titleContent,
          vpContent);
    }
    // Reached only through a break, when id still holds the ID that was not found; that ID is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
