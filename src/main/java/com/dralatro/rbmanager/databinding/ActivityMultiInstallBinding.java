/*
 * Maps the activity_multi_install layout onto one object of typed references to seven views under
 * a LinearLayout root. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind searches for each required id in sequence and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. When all are found, bind creates the object with
 * every reference fixed for its lifetime.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * The private constructor makes bind the single entry point. All fields are final.
 */
public final class ActivityMultiInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with id btn_multi_install must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnMultiInstall;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView multiInstallAdd;

  @NonNull
  public final TextView multiInstallCommit;

  @NonNull
  public final TextView multiInstallTv;

  /**
   * Only the reference is kept; nothing here sets an adapter.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Takes the views in the same order bind found them and only assigns them.
   */
  private ActivityMultiInstallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMultiInstall, @NonNull TextView btnReturn,
      @NonNull TextView multiInstallAdd, @NonNull TextView multiInstallCommit,
      @NonNull TextView multiInstallTv, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnMultiInstall = btnMultiInstall;
    this.btnReturn = btnReturn;
    this.multiInstallAdd = multiInstallAdd;
    this.multiInstallCommit = multiInstallCommit;
    this.multiInstallTv = multiInstallTv;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind, typed LinearLayout through the cast there.
    return rootView;
  }

  @NonNull
  public static ActivityMultiInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiInstallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_multi_install;
      // Each id is set before its lookup so that, on a break, id still names the view that was not
      // found.
      LinearLayout btnMultiInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiInstall == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.multi_install_add;
      TextView multiInstallAdd = ViewBindings.findChildViewById(rootView, id);
      if (multiInstallAdd == null) {
        break missingId;
      }

      id = R.id.multi_install_commit;
      TextView multiInstallCommit = ViewBindings.findChildViewById(rootView, id);
      if (multiInstallCommit == null) {
        break missingId;
      }

      id = R.id.multi_install_tv;
      TextView multiInstallTv = ViewBindings.findChildViewById(rootView, id);
      if (multiInstallTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root cast needs a LinearLayout.
      return new ActivityMultiInstallBinding((LinearLayout) rootView, btnMultiInstall, btnReturn,
          multiInstallAdd, multiInstallCommit, multiInstallTv, recyclerview, titleContent);
    }
    // The name has the form "com.dralatro.rbmanager:id/recyclerview". It is the first id in the
    // order above whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
