/*
 * Gives typed access to the activity_time_ctrl layout, a LinearLayout root holding a TextView, a
 * FrameLayout, a RelativeLayout and an included section. The included section is exposed as a
 * nested MultiHeadMessageLayoutBinding rather than a plain view. Inflation passes the root to
 * bind, which looks up each id in order and wraps the included view with that nested binding's
 * bind. This binding is built only when all four lookups succeed.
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

import com.dralatro.rbmanager.R;

public final class ActivityTimeCtrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a nested binding object, not a view. Its root is the view found under the id
   * multi_head_msg_id, and its children are reached through its own fields.
   */
  @NonNull
  public final MultiHeadMessageLayoutBinding multiHeadMsgId;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityTimeCtrlBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull FrameLayout fragmentContainer,
      @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.fragmentContainer = fragmentContainer;
    this.multiHeadMsgId = multiHeadMsgId;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_time_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCtrlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.multi_head_msg_id;
      // Fetched as a plain View because only the nested binding's bind, called next, gives it a
      // type.
      View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
      if (multiHeadMsgId == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before title_content is checked. If
      // title_content then turns out to be missing, this nested binding is dropped and only
      // title_content is reported.
      MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityTimeCtrlBinding((LinearLayout) rootView, btnReturn, fragmentContainer,
          binding_multiHeadMsgId, titleContent);
    }
    // id holds the first id that was not found, for example id/fragment_container when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
