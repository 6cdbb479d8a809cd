/*
 * Binds the ai_file_all_fragment_layout resource to typed references for a bottom bar, four text
 * buttons, a RecyclerView and a SwipeRefreshLayout under a LinearLayout root. The inflate
 * overloads expand the layout and call bind, and a root inflated elsewhere can go straight to
 * bind. bind checks the seven ids in declaration order and creates the binding only when all are
 * found. The first absent id ends the search and is reported through a NullPointerException with
 * its resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AiFileAllFragmentLayoutBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. bind casts the incoming view to LinearLayout, so a different
   * top element fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private AiFileAllFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnAll, @NonNull TextView btnCancel,
      @NonNull TextView btnDelete, @NonNull TextView btnManager,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAll = btnAll;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnManager = btnManager;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFileAllFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFileAllFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the root is
    // added explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.ai_file_all_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFileAllFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break. For example, with bottom_layout
    // through btn_manager found but no recyclerview, the exception names recyclerview.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The typed assignment means a view with this id that is not a SwipeRefreshLayout causes a
      // ClassCastException instead of being treated as missing.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new AiFileAllFragmentLayoutBinding((LinearLayout) rootView, bottomLayout, btnAll,
          btnCancel, btnDelete, btnManager, recyclerview, swiperefreshlayout);
    }
    // The saved numeric id is mapped back to its resource name so the message shows which of the
    // seven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
