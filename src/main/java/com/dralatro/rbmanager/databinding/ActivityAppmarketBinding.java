/*
 * Holds final references to thirteen child views of the activity_appmarket layout, rooted in a
 * LinearLayout, among them a CommonTabLayout, a ViewPager and a SwitchButton from outside
 * libraries. inflate builds the layout and hands its root to bind. bind can also wrap an already
 * inflated view, and it is the only caller of the private constructor. Lookups run in a fixed
 * order and stop at the first id that has no view, and the thrown NullPointerException names that
 * id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ActivityAppmarketBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuthId;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final SwitchButton btnYcjx;

  /**
   * Declared as a plain View, so a view of any class under btn_ycjx_copy is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View btnYcjxCopy;

  @NonNull
  public final CommonTabLayout ctbId;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvGljbId;

  @NonNull
  public final TextView tvXzsqId;

  /**
   * Like vLineId below, this is typed as View, so bind checks that the view exists but not its
   * class.
   */
  @NonNull
  public final View vLine1Id;

  @NonNull
  public final View vLineId;

  @NonNull
  public final RelativeLayout vYcjxId;

  @NonNull
  public final ViewPager viewpagerId;

  private ActivityAppmarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuthId,
      @NonNull TextView btnReturn, @NonNull SwitchButton btnYcjx, @NonNull View btnYcjxCopy,
      @NonNull CommonTabLayout ctbId, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvGljbId, @NonNull TextView tvXzsqId,
      @NonNull View vLine1Id, @NonNull View vLineId, @NonNull RelativeLayout vYcjxId,
      @NonNull ViewPager viewpagerId) {
    this.rootView = rootView;
    this.btnAuthId = btnAuthId;
    this.btnReturn = btnReturn;
    this.btnYcjx = btnYcjx;
    this.btnYcjxCopy = btnYcjxCopy;
    this.ctbId = ctbId;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvGljbId = tvGljbId;
    this.tvXzsqId = tvXzsqId;
    this.vLine1Id = vLine1Id;
    this.vLineId = vLineId;
    this.vYcjxId = vYcjxId;
    this.viewpagerId = viewpagerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppmarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens in the next step and only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_appmarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppmarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by returning a binding or by a break, so the lines after it are
    // reached only when a lookup came back null.
    missingId: {
      id = R.id.btn_auth_id;
      // The assignment casts the found view to Button, so a view of another class under this id
      // throws ClassCastException rather than counting as missing.
      Button btnAuthId = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthId == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_ycjx;
      SwitchButton btnYcjx = ViewBindings.findChildViewById(rootView, id);
      if (btnYcjx == null) {
        break missingId;
      }

      id = R.id.btn_ycjx_copy;
      View btnYcjxCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnYcjxCopy == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. If both ctb_id and viewpager_id
      // are absent, the block stops here and only ctb_id appears in the message.
      id = R.id.ctb_id;
      CommonTabLayout ctbId = ViewBindings.findChildViewById(rootView, id);
      if (ctbId == null) {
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
      TextView tvGljbId = ViewBindings.findChildViewById(rootView, id);
      if (tvGljbId == null) {
        break missingId;
      }

      id = R.id.tv_xzsq_id;
      TextView tvXzsqId = ViewBindings.findChildViewById(rootView, id);
      if (tvXzsqId == null) {
        break missingId;
      }

      id = R.id.v_line1_id;
      View vLine1Id = ViewBindings.findChildViewById(rootView, id);
      if (vLine1Id == null) {
        break missingId;
      }

      id = R.id.v_line_id;
      View vLineId = ViewBindings.findChildViewById(rootView, id);
      if (vLineId == null) {
        break missingId;
      }

      id = R.id.v_ycjx_id;
      RelativeLayout vYcjxId = ViewBindings.findChildViewById(rootView, id);
      if (vYcjxId == null) {
        break missingId;
      }

      id = R.id.viewpager_id;
      ViewPager viewpagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerId == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityAppmarketBinding((LinearLayout) rootView, btnAuthId, btnReturn, btnYcjx,
          btnYcjxCopy, ctbId, titleContent, topTitle, tvGljbId, tvXzsqId, vLine1Id, vLineId,
          vYcjxId, viewpagerId);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
