/*
 * Binds the eight child views of the activity_install_query layout under a LinearLayout root,
 * among them an EditText, an ImageButton, a SwipeRefreshLayout and a RecyclerView. inflate builds
 * the view tree and bind resolves each ID in order. The private constructor runs only when all of
 * them are found, so no field of a returned binding is null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityInstallQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final FrameLayout flGljbId;

  @NonNull
  public final ImageButton ibClearId;

  @NonNull
  public final TextView multiInstallTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Declared as EditText, so a plain TextView at tv_gljb_id would fail the unchecked cast in bind
   * with ClassCastException.
   */
  @NonNull
  public final EditText tvGljbId;

  /**
   * Called only from bind, with the eight views it looked up.
   */
  private ActivityInstallQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull FrameLayout flGljbId, @NonNull ImageButton ibClearId,
      @NonNull TextView multiInstallTv, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull EditText tvGljbId) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.flGljbId = flGljbId;
    this.ibClearId = ibClearId;
    this.multiInstallTv = multiInstallTv;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.tvGljbId = tvGljbId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so none of the root's layout_ attributes become
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind; the parent still
    // determines its LayoutParams.
    View root = inflater.inflate(R.layout.activity_install_query, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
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

      id = R.id.ib_clear_id;
      ImageButton ibClearId = ViewBindings.findChildViewById(rootView, id);
      if (ibClearId == null) {
        break missingId;
      }

      id = R.id.multi_install_tv;
      TextView multiInstallTv = ViewBindings.findChildViewById(rootView, id);
      if (multiInstallTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The RecyclerView and the SwipeRefreshLayout are found independently, and bind does not
      // check how they nest.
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

      id = R.id.tv_gljb_id;
      EditText tvGljbId = ViewBindings.findChildViewById(rootView, id);
      if (tvGljbId == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ActivityInstallQueryBinding((LinearLayout) rootView, btnReturn, flGljbId,
          ibClearId, multiInstallTv, recyclerview, swiperefreshlayout, titleContent, tvGljbId);
    }
    // Only the first absent ID is named. If both ib_clear_id and recyclerview are missing, the
    // lookups stop at ib_clear_id and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
