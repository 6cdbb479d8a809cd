/*
 * Binds the views of the list_item_user_message_list layout to typed fields, so callers can reach
 * them without their own lookups. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up all twenty-two ids in a fixed order, stops and throws at the first one
 * not found, and otherwise passes every view to the private constructor. The result holds only
 * final references, so it never comes back partly filled.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemUserMessageListBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed only through getRoot; it must be a LinearLayout because
   * bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field after it, this is assigned once by the constructor. Only bind calls the
   * constructor, and only after its null checks pass, so none of these fields is null in a
   * returned binding.
   */
  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final LinearLayout adminLayout2;

  @NonNull
  public final LinearLayout adminRequestLayout;

  @NonNull
  public final LinearLayout adminRequestLayout2;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnAgree2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView keyword1;

  @NonNull
  public final TextView keyword2;

  @NonNull
  public final TextView keyword3;

  @NonNull
  public final TextView messagePostTime;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView userName;

  /**
   * Parameters arrive in the same order bind passes them. Many neighbouring parameters share the
   * TextView or LinearLayout type, so a swapped argument would still compile and quietly wire the
   * wrong view to a field.
   */
  private ListItemUserMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminLayout, @NonNull LinearLayout adminLayout2,
      @NonNull LinearLayout adminRequestLayout, @NonNull LinearLayout adminRequestLayout2,
      @NonNull TextView btnAgree, @NonNull TextView btnAgree2, @NonNull CardView cardView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull TextView description,
      @NonNull TextView first, @NonNull TextView keyword1, @NonNull TextView keyword2,
      @NonNull TextView keyword3, @NonNull TextView messagePostTime, @NonNull TextView model,
      @NonNull TextView realName, @NonNull TextView remark, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView userName) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.adminLayout2 = adminLayout2;
    this.adminRequestLayout = adminRequestLayout;
    this.adminRequestLayout2 = adminRequestLayout2;
    this.btnAgree = btnAgree;
    this.btnAgree2 = btnAgree2;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.description = description;
    this.first = first;
    this.keyword1 = keyword1;
    this.keyword2 = keyword2;
    this.keyword3 = keyword3;
    this.messagePostTime = messagePostTime;
    this.model = model;
    this.realName = realName;
    this.remark = remark;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.userName = userName;
  }

  /**
   * Returns the same LinearLayout that was given to bind; this is the view a list or parent
   * container should hold.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_width and the other layout_ attributes on the layout's root
   * get no parent LayoutParams; the caller attaches the view later.
   */
  @NonNull
  public static ListItemUserMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build LayoutParams of the parent's
   * type from the root's layout_ attributes without adding the view yet.
   */
  @NonNull
  public static ListItemUserMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_user_message_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds these ids, for example a view inflated earlier and reused
   * by a list adapter.
   */
  @NonNull
  public static ListItemUserMessageListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // In this labelled block the only normal exit is the return at its end; every break jumps to
    // the exception after the block.
    missingId: {
      id = R.id.admin_layout;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment. A view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      LinearLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.admin_layout2;
      LinearLayout adminLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout2 == null) {
        break missingId;
      }

      id = R.id.admin_request_layout;
      LinearLayout adminRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminRequestLayout == null) {
        break missingId;
      }

      id = R.id.admin_request_layout2;
      LinearLayout adminRequestLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adminRequestLayout2 == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_agree2;
      TextView btnAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.keyword1;
      TextView keyword1 = ViewBindings.findChildViewById(rootView, id);
      if (keyword1 == null) {
        break missingId;
      }

      id = R.id.keyword2;
      TextView keyword2 = ViewBindings.findChildViewById(rootView, id);
      if (keyword2 == null) {
        break missingId;
      }

      id = R.id.keyword3;
      TextView keyword3 = ViewBindings.findChildViewById(rootView, id);
      if (keyword3 == null) {
        break missingId;
      }

      id = R.id.message_post_time;
      TextView messagePostTime = ViewBindings.findChildViewById(rootView, id);
      if (messagePostTime == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the root itself is not a LinearLayout.
      return new ListItemUserMessageListBinding((LinearLayout) rootView, adminLayout, adminLayout2,
          adminRequestLayout, adminRequestLayout2, btnAgree, btnAgree2, cardView, cardView1,
          cardView2, description, first, keyword1, keyword2, keyword3, messagePostTime, model,
          realName, remark, title, title1, title2, userName);
    }
    // Reached only through a break, so id still holds the missing view's id. getResourceName gives
    // the package:type/entry form, e.g. "com.dralatro.rbmanager:id/admin_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if keyword1 and title are both absent, the lookups stop at keyword1, so only
    // keyword1 appears in the message and title is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
