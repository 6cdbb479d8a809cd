/*
 * Gives typed access to the eleven child views of the activity_app_record_detail layout, from the
 * cover image and name through the list and the two switch entries to the total time. The inflate
 * overloads create the layout and feed its root to bind, which resolves every id before the
 * private constructor runs, so a returned instance never holds a null field. The first id not
 * found under the root ends bind with a NullPointerException carrying that id's resource name.
 * getRoot returns the LinearLayout passed to bind.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ActivityAppRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appCover;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageButton btnControl;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as the SwitchButton widget from the com.suke.widget library. The view under
   * switch_button must be of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * Declared as a plain View, so any view class placed under switch_button_copy satisfies bind.
   * Callers that need more than View methods must cast it themselves.
   */
  @NonNull
  public final View switchButtonCopy;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView totalTime;

  private ActivityAppRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appCover, @NonNull TextView appName, @NonNull ImageButton btnControl,
      @NonNull TextView btnReturn, @NonNull TextView date, @NonNull RecyclerView recyclerview,
      @NonNull SwitchButton switchButton, @NonNull View switchButtonCopy,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.appCover = appCover;
    this.appName = appName;
    this.btnControl = btnControl;
    this.btnReturn = btnReturn;
    this.date = date;
    this.recyclerview = recyclerview;
    this.switchButton = switchButton;
    this.switchButtonCopy = switchButtonCopy;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false, so the
    // root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own root, which bind needs. Attaching,
    // when requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_app_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is tried in turn and the first absent one is reported, so a layout missing both date
    // and total_time reports date.
    missingId: {
      id = R.id.app_cover;
      ImageView appCover = ViewBindings.findChildViewById(rootView, id);
      if (appCover == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_control;
      ImageButton btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button_copy;
      View switchButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCopy == null) {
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

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. Any other root class raises a ClassCastException even
      // after all eleven children were found.
      return new ActivityAppRecordDetailBinding((LinearLayout) rootView, appCover, appName,
          btnControl, btnReturn, date, recyclerview, switchButton, switchButtonCopy, titleContent,
          topTitle, totalTime);
    }
    // For app_cover the message becomes "Missing required view with ID:
    // com.dralatro.rbmanager:id/app_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
