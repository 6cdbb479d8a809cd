/*
 * Binds the views of the activity_inspect_edit layout: text views, a PhotoView, a RadioGroup with
 * four RadioButtons, a RecyclerView and a NoFlingViewPager from the app's own widget package.
 * inflate produces the root and hands it to bind, which resolves the twelve IDs one by one and
 * builds the binding only when all of them are present. Callers reach the views through the public
 * final fields and the LinearLayout root through getRoot.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;

public final class ActivityInspectEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final PhotoView ivBitmap;

  @NonNull
  public final RelativeLayout opContent;

  /**
   * The group and its buttons are separate lookups, and bind does not check that the four buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHuaBi;

  @NonNull
  public final RadioButton rbTiezhi;

  @NonNull
  public final RadioButton rbWenzi;

  @NonNull
  public final RadioButton rbYuyin;

  @NonNull
  public final RecyclerView rvInspectAudio;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final NoFlingViewPager vpContent;

  /**
   * Every argument comes from bind and has already been checked non-null.
   */
  private ActivityInspectEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnSure, @NonNull PhotoView ivBitmap, @NonNull RelativeLayout opContent,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHuaBi, @NonNull RadioButton rbTiezhi,
      @NonNull RadioButton rbWenzi, @NonNull RadioButton rbYuyin,
      @NonNull RecyclerView rvInspectAudio, @NonNull RelativeLayout titleContent,
      @NonNull NoFlingViewPager vpContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnSure = btnSure;
    this.ivBitmap = ivBitmap;
    this.opContent = opContent;
    this.radioGroup = radioGroup;
    this.rbHuaBi = rbHuaBi;
    this.rbTiezhi = rbTiezhi;
    this.rbWenzi = rbWenzi;
    this.rbYuyin = rbYuyin;
    this.rvInspectAudio = rvInspectAudio;
    this.titleContent = titleContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable LayoutParams. Attachment is left to
    // addView so that bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_inspect_edit, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as the root is a LinearLayout and its subtree
   * holds every ID below.
   */
  @NonNull
  public static ActivityInspectEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_bitmap;
      // PhotoView comes from a library, and findChildViewById casts unchecked, so a view of a
      // different class at iv_bitmap fails here with ClassCastException.
      PhotoView ivBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.op_content;
      RelativeLayout opContent = ViewBindings.findChildViewById(rootView, id);
      if (opContent == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_hua_bi;
      RadioButton rbHuaBi = ViewBindings.findChildViewById(rootView, id);
      if (rbHuaBi == null) {
        break missingId;
      }

      id = R.id.rb_tiezhi;
      RadioButton rbTiezhi = ViewBindings.findChildViewById(rootView, id);
      if (rbTiezhi == null) {
        break missingId;
      }

      id = R.id.rb_wenzi;
      RadioButton rbWenzi = ViewBindings.findChildViewById(rootView, id);
      if (rbWenzi == null) {
        break missingId;
      }

      id = R.id.rb_yuyin;
      RadioButton rbYuyin = ViewBindings.findChildViewById(rootView, id);
      if (rbYuyin == null) {
        break missingId;
      }

      id = R.id.rv_inspect_audio;
      RecyclerView rvInspectAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectAudio == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // For the same reason, the view declared at vp_content must be a NoFlingViewPager.
      NoFlingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityInspectEditBinding((LinearLayout) rootView, btnReturn, btnSure, ivBitmap,
          opContent, radioGroup, rbHuaBi, rbTiezhi, rbWenzi, rbYuyin, rvInspectAudio, titleContent,
          vpContent);
    }
    // For example, if rb_wenzi is absent, the seven earlier lookups pass, id holds R.id.rb_wenzi,
    // and the message ends with the entry name rb_wenzi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
