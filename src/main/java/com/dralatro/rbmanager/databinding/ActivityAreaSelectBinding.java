/*
 * Holds final references to the four child views of the activity_area_select layout, rooted in a
 * LinearLayout: a TextView, a ListView, a DLSideBar from an outside library and a RelativeLayout.
 * inflate builds the layout and passes it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.dralatro.rbmanager.R;

public final class ActivityAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ListView lvArea;

  /**
   * bind casts the found view to DLSideBar, so the layout must use this class under sb_index.
   */
  @NonNull
  public final DLSideBar sbIndex;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityAreaSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull ListView lvArea, @NonNull DLSideBar sbIndex, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.lvArea = lvArea;
    this.sbIndex = sbIndex;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the block returns. Any break lands on the error lines after it, with id set to
    // the view that was missing.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.lv_area;
      ListView lvArea = ViewBindings.findChildViewById(rootView, id);
      if (lvArea == null) {
        break missingId;
      }

      id = R.id.sb_index;
      DLSideBar sbIndex = ViewBindings.findChildViewById(rootView, id);
      if (sbIndex == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // All four lookups succeeded; the root itself is cast to LinearLayout and becomes rootView.
      return new ActivityAreaSelectBinding((LinearLayout) rootView, btnReturn, lvArea, sbIndex,
          titleContent);
    }
    // For example, if lv_area is absent, id is R.id.lv_area, sb_index and title_content are never
    // checked, and the message names lv_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
