/*
 * Binds the views of the activity_d_n_listener_new_setting layout into typed final fields, so
 * callers reach each widget without ID lookups of their own. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up every required child in a fixed order, wraps
 * the included book_auto_id1 subtree in its own ItemSettingsAutoNewBinding, and only then calls
 * the private constructor. If any lookup fails, bind throws NullPointerException naming the first
 * missing resource, so a binding that is returned never holds a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.view.IndicatorSeekBar;
import com.suke.widget.SwitchButton;

/**
 * Immutable once built: every field is final and is set once by the private constructor from views
 * that bind has already checked.
 */
public final class ActivityDNListenerNewSettingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  /**
   * Holds the binding object for an included layout, not the include's View; the widgets inside
   * the include are reached through that binding's own fields.
   */
  @NonNull
  public final ItemSettingsAutoNewBinding bookAutoId1;

  @NonNull
  public final ImageView bookRightArrow1;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout englishModeLayout;

  /**
   * Typed as the app's IndicatorSeekBar, so the layout must declare that exact class (or a
   * subclass) under indicator_seek_bar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout llAutoRecommend1;

  @NonNull
  public final LinearLayout llBook1;

  @NonNull
  public final LinearLayout llSection1;

  @NonNull
  public final RadioButton rbModebothId;

  @NonNull
  public final RadioButton rbModeenId;

  @NonNull
  public final RadioButton rbPlaytmId;

  @NonNull
  public final RadioButton rbPlaytmsId;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView reduceTv;

  @NonNull
  public final RadioGroup rgModeId;

  @NonNull
  public final SwitchButton sbAutoWorkday;

  @NonNull
  public final ImageView sectionRightArrow1;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView subjectAutoTv;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvBnId1;

  @NonNull
  public final TextView tvBnSectionId1;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMin;

  /**
   * Private so that bind is the only way to create an instance, which ensures each argument was
   * found non-null before it is stored.
   */
  private ActivityDNListenerNewSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTv, @NonNull ItemSettingsAutoNewBinding bookAutoId1,
      @NonNull ImageView bookRightArrow1, @NonNull TextView btnReturn, @NonNull TextView btnSave,
      @NonNull TextView endTimeTv, @NonNull LinearLayout englishModeLayout,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull ImageView ivNotice,
      @NonNull LinearLayout llAutoRecommend1, @NonNull LinearLayout llBook1,
      @NonNull LinearLayout llSection1, @NonNull RadioButton rbModebothId,
      @NonNull RadioButton rbModeenId, @NonNull RadioButton rbPlaytmId,
      @NonNull RadioButton rbPlaytmsId, @NonNull RecyclerView recyclerview,
      @NonNull TextView reduceTv, @NonNull RadioGroup rgModeId, @NonNull SwitchButton sbAutoWorkday,
      @NonNull ImageView sectionRightArrow1, @NonNull TextView startTimeTv,
      @NonNull TextView subjectAutoTv, @NonNull TextView timesTv,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView tvBnId1,
      @NonNull TextView tvBnSectionId1, @NonNull WheelView wheelHour, @NonNull WheelView wheelMin) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.bookAutoId1 = bookAutoId1;
    this.bookRightArrow1 = bookRightArrow1;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.endTimeTv = endTimeTv;
    this.englishModeLayout = englishModeLayout;
    this.indicatorSeekBar = indicatorSeekBar;
    this.ivNotice = ivNotice;
    this.llAutoRecommend1 = llAutoRecommend1;
    this.llBook1 = llBook1;
    this.llSection1 = llSection1;
    this.rbModebothId = rbModebothId;
    this.rbModeenId = rbModeenId;
    this.rbPlaytmId = rbPlaytmId;
    this.rbPlaytmsId = rbPlaytmsId;
    this.recyclerview = recyclerview;
    this.reduceTv = reduceTv;
    this.rgModeId = rgModeId;
    this.sbAutoWorkday = sbAutoWorkday;
    this.sectionRightArrow1 = sectionRightArrow1;
    this.startTimeTv = startTimeTv;
    this.subjectAutoTv = subjectAutoTv;
    this.timesTv = timesTv;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvBnId1 = tvBnId1;
    this.tvBnSectionId1 = tvBnSectionId1;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing; the caller must place it in the hierarchy.
   */
  @NonNull
  public static ActivityDNListenerNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params: inflater.inflate always receives false,
   * and the root is added by hand with addView when attachToParent is true. In that case parent
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityDNListenerNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_d_n_listener_new_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Resolves each field by ID among rootView's descendants and returns a filled binding. Throws
   * NullPointerException on the first ID that cannot be found, and ClassCastException if rootView
   * is not a LinearLayout or a found view is not of the field's type.
   */
  @NonNull
  public static ActivityDNListenerNewSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null; success returns from inside,
    // so falling out of the block always means a view was missing.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      // The include is first found as a plain View, because only its nested binding class knows
      // the types of the views inside it.
      id = R.id.book_auto_id1;
      View bookAutoId1 = ViewBindings.findChildViewById(rootView, id);
      if (bookAutoId1 == null) {
        break missingId;
      }
      // ItemSettingsAutoNewBinding.bind applies its own checks, so a view missing inside the
      // include makes it throw here, before any of the later IDs below are looked up.
      ItemSettingsAutoNewBinding binding_bookAutoId1 = ItemSettingsAutoNewBinding.bind(bookAutoId1);

      id = R.id.book_right_arrow1;
      ImageView bookRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (bookRightArrow1 == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.english_mode_layout;
      LinearLayout englishModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishModeLayout == null) {
        break missingId;
      }

      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ll_auto_recommend1;
      LinearLayout llAutoRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRecommend1 == null) {
        break missingId;
      }

      id = R.id.ll_book1;
      LinearLayout llBook1 = ViewBindings.findChildViewById(rootView, id);
      if (llBook1 == null) {
        break missingId;
      }

      id = R.id.ll_section1;
      LinearLayout llSection1 = ViewBindings.findChildViewById(rootView, id);
      if (llSection1 == null) {
        break missingId;
      }

      id = R.id.rb_modeboth_id;
      RadioButton rbModebothId = ViewBindings.findChildViewById(rootView, id);
      if (rbModebothId == null) {
        break missingId;
      }

      id = R.id.rb_modeen_id;
      RadioButton rbModeenId = ViewBindings.findChildViewById(rootView, id);
      if (rbModeenId == null) {
        break missingId;
      }

      id = R.id.rb_playtm_id;
      RadioButton rbPlaytmId = ViewBindings.findChildViewById(rootView, id);
      if (rbPlaytmId == null) {
        break missingId;
      }

      id = R.id.rb_playtms_id;
      RadioButton rbPlaytmsId = ViewBindings.findChildViewById(rootView, id);
      if (rbPlaytmsId == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reduce_tv;
      TextView reduceTv = ViewBindings.findChildViewById(rootView, id);
      if (reduceTv == null) {
        break missingId;
      }

      id = R.id.rg_mode_id;
      RadioGroup rgModeId = ViewBindings.findChildViewById(rootView, id);
      if (rgModeId == null) {
        break missingId;
      }

      id = R.id.sb_auto_workday;
      SwitchButton sbAutoWorkday = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoWorkday == null) {
        break missingId;
      }

      id = R.id.section_right_arrow1;
      ImageView sectionRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionRightArrow1 == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.subject_auto_tv;
      TextView subjectAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectAutoTv == null) {
        break missingId;
      }

      id = R.id.times_tv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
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

      id = R.id.tv_bn_id1;
      TextView tvBnId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBnId1 == null) {
        break missingId;
      }

      id = R.id.tv_bn_section_id1;
      TextView tvBnSectionId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBnSectionId1 == null) {
        break missingId;
      }

      // Lookup order matters only for error reporting: when several IDs are absent, the message
      // names the earliest in this sequence, e.g. with both wheel views missing it names
      // wheel_hour.
      id = R.id.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast of rootView to LinearLayout
      // happens here, after every search.
      return new ActivityDNListenerNewSettingBinding((LinearLayout) rootView, addTv,
          binding_bookAutoId1, bookRightArrow1, btnReturn, btnSave, endTimeTv, englishModeLayout,
          indicatorSeekBar, ivNotice, llAutoRecommend1, llBook1, llSection1, rbModebothId,
          rbModeenId, rbPlaytmId, rbPlaytmsId, recyclerview, reduceTv, rgModeId, sbAutoWorkday,
          sectionRightArrow1, startTimeTv, subjectAutoTv, timesTv, titleContent, topTitle,
          tvBnId1, tvBnSectionId1, wheelHour, wheelMin);
    }
    // getResourceName turns the failing numeric ID into its full resource name, of the form
    // package:id/entry, so the message names the view in the layout; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
