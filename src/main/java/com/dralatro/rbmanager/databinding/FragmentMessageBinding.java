/*
 * Binds the views of the fragment_message layout, whose root is a SwipeRefreshLayout, to final
 * fields so callers reach them without their own lookups. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up sixteen descendant views by ID in a fixed order
 * and passes them, with the root, to the private constructor. A lookup that returns null ends the
 * sequence with a NullPointerException naming that ID, so a returned binding never holds a null
 * view. The layout carries two matching sets of icon, text, time and container views, the second
 * set named with a trailing 1.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as swiperefreshlayout, because bind passes the root
   * view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView messageNoReadIcon;

  @NonNull
  public final ImageView messageNoReadIcon1;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageText1;

  @NonNull
  public final TextView messageType;

  @NonNull
  public final TextView messageType1;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView postTime1;

  @NonNull
  public final RelativeLayout dralatroMsgLayout;

  @NonNull
  public final RelativeLayout dralatroMsgLayout1;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final LinearLayout rightContent1;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon1;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so each
   * argument is already non-null.
   */
  private FragmentMessageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView messageNoReadIcon,
      @NonNull ImageView messageNoReadIcon1, @NonNull TextView messageText,
      @NonNull TextView messageText1, @NonNull TextView messageType, @NonNull TextView messageType1,
      @NonNull TextView postTime, @NonNull TextView postTime1,
      @NonNull RelativeLayout dralatroMsgLayout, @NonNull RelativeLayout dralatroMsgLayout1,
      @NonNull LinearLayout rightContent, @NonNull LinearLayout rightContent1,
      @NonNull ImageView rightIcon, @NonNull ImageView rightIcon1,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon1 = icon1;
    this.messageNoReadIcon = messageNoReadIcon;
    this.messageNoReadIcon1 = messageNoReadIcon1;
    this.messageText = messageText;
    this.messageText1 = messageText1;
    this.messageType = messageType;
    this.messageType1 = messageType1;
    this.postTime = postTime;
    this.postTime1 = postTime1;
    this.dralatroMsgLayout = dralatroMsgLayout;
    this.dralatroMsgLayout1 = dralatroMsgLayout1;
    this.rightContent = rightContent;
    this.rightContent1 = rightContent1;
    this.rightIcon = rightIcon;
    this.rightIcon1 = rightIcon1;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers get the refresh layout
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * Use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so inflate returns the layout root itself rather
   * than the parent, and the parent only supplies layout params. When attachToParent is true, the
   * root is added afterwards, which needs a non-null parent. bind runs on the root either way.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a null result breaks out with id still holding
    // the ID that failed. For example, if message_text is absent, the first four lookups succeed
    // and R.id.message_text is what the error reports. Because the lookups run in this order, only
    // the first missing view is named.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.message_no_read_icon;
      ImageView messageNoReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageNoReadIcon == null) {
        break missingId;
      }

      id = R.id.message_no_read_icon1;
      ImageView messageNoReadIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (messageNoReadIcon1 == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_text1;
      TextView messageText1 = ViewBindings.findChildViewById(rootView, id);
      if (messageText1 == null) {
        break missingId;
      }

      id = R.id.message_type;
      TextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.message_type1;
      TextView messageType1 = ViewBindings.findChildViewById(rootView, id);
      if (messageType1 == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.post_time1;
      TextView postTime1 = ViewBindings.findChildViewById(rootView, id);
      if (postTime1 == null) {
        break missingId;
      }

      id = R.id.dralatro_msg_layout;
      RelativeLayout dralatroMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dralatroMsgLayout == null) {
        break missingId;
      }

      id = R.id.dralatro_msg_layout1;
      RelativeLayout dralatroMsgLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dralatroMsgLayout1 == null) {
        break missingId;
      }

      id = R.id.right_content;
      LinearLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_content1;
      LinearLayout rightContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rightContent1 == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon1;
      ImageView rightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon1 == null) {
        break missingId;
      }

      // The root itself is the refresh layout. A root of any other type fails this cast with a
      // ClassCastException, not the missing-ID message.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new FragmentMessageBinding((SwipeRefreshLayout) rootView, icon, icon1,
          messageNoReadIcon, messageNoReadIcon1, messageText, messageText1, messageType,
          messageType1, postTime, postTime1, dralatroMsgLayout, dralatroMsgLayout1, rightContent,
          rightContent1, rightIcon, rightIcon1, swiperefreshlayout);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
