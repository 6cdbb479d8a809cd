/*
 * Binds the activity_book_section_dn layout to ten typed view fields plus its LinearLayout root.
 * Both inflate overloads create the tree and delegate to bind. bind resolves the ids under the
 * root in order, from book_layout to tv_book_name. It either calls the private constructor with
 * all of the views or throws for the first one that is absent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityBookSectionDnBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; holds the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final ImageView btnAll;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBookName;

  private ActivityBookSectionDnBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bookLayout, @NonNull ImageView btnAll, @NonNull TextView btnConfirm,
      @NonNull TextView btnReturn, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView title,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvAll, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.bookLayout = bookLayout;
    this.btnAll = btnAll;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.title = title;
    this.titleContent = titleContent;
    this.tvAll = tvAll;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the tree is never attached, and its root has no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityBookSectionDnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSectionDnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return the parent, and bind would then try to treat the parent as
    // this layout's root; attach is therefore always false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_book_section_dn, parent, false);
    // If parent is null while attachToParent is true, addView is called on null and fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a new holder on each call; two binds over the same tree share the same view objects.
   */
  @NonNull
  public static ActivityBookSectionDnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Ids are checked in field order. Example: if btn_all and btn_confirm are both absent, the
    // break after btn_all leaves id at R.id.btn_all, so only btn_all appears in the message.
    missingId: {
      id = R.id.book_layout;
      RelativeLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.btn_all;
      ImageView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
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

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException.
      return new ActivityBookSectionDnBinding((LinearLayout) rootView, bookLayout, btnAll,
          btnConfirm, btnReturn, recyclerview, swiperefreshlayout, title, titleContent, tvAll,
          tvBookName);
    }
    // Turns the int id into its resource name so the message shows the layout's id text rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
