/*
 * Binds the nine views of the activity_appinstall_more layout, whose root is a ConstraintLayout,
 * to typed fields such as an EditText, an ImageButton, a RecyclerView and a SwipeRefreshLayout.
 * The inflate methods build the tree and pass it to bind. bind looks up every id in turn and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * missing one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAppinstallMoreBinding implements ViewBinding {
  /**
   * A ConstraintLayout, unlike the LinearLayout roots of the other bindings; getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final FrameLayout flGljbId;

  @NonNull
  public final FrameLayout flListId;

  @NonNull
  public final ImageButton ibClearId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Bound as an EditText, so the view with id tv_gljb_id must be an EditText or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText tvGljbId;

  private ActivityAppinstallMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReturn, @NonNull FrameLayout flGljbId, @NonNull FrameLayout flListId,
      @NonNull ImageButton ibClearId, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull EditText tvGljbId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.flGljbId = flGljbId;
    this.flListId = flListId;
    this.ibClearId = ibClearId;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvGljbId = tvGljbId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppinstallMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without layout params from the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppinstallMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional parent only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_appinstall_more, parent, false);
    // True with a null parent makes addView throw a NullPointerException; the root is added before
    // bind, so a later missing-id failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppinstallMoreBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; if recyclerview is absent, for example, it holds
    // R.id.recyclerview when the block is left and the message ends in id/recyclerview.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fl_gljb_id;
      FrameLayout flGljbId = ViewBindings.findChildViewById(rootView, id);
      if (flGljbId == null) {
        break missingId;
      }

      id = R.id.fl_list_id;
      FrameLayout flListId = ViewBindings.findChildViewById(rootView, id);
      if (flListId == null) {
        break missingId;
      }

      id = R.id.ib_clear_id;
      ImageButton ibClearId = ViewBindings.findChildViewById(rootView, id);
      if (ibClearId == null) {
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

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_gljb_id;
      EditText tvGljbId = ViewBindings.findChildViewById(rootView, id);
      if (tvGljbId == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new ActivityAppinstallMoreBinding((ConstraintLayout) rootView, btnReturn, flGljbId,
          flListId, ibClearId, recyclerview, swiperefreshlayout, titleContent, topTitle, tvGljbId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
