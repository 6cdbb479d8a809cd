/*
 * Maps the activity_daynight_setting layout onto typed fields. inflate builds the view tree from
 * that layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and passes them all to the private constructor. Four
 * of the children are not stored as raw views but are wrapped in their own nested binding classes.
 * The constructor runs only after every lookup succeeds, so a binding object always has a non-null
 * reference in each field; otherwise bind throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDaynightSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the passed root to LinearLayout, so the layout's
   * outermost element has to be one. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookRightArrow;

  @NonNull
  public final TextView btnReturn;

  /**
   * Holds a nested binding built from the included view with id inc_auto_id, so that view's
   * children are reached through this object rather than through a view field here. The same
   * applies to incPageId, incUnitId and llContent2Id.
   */
  @NonNull
  public final ItemSettingsAutoBinding incAutoId;

  @NonNull
  public final ItemSettingPageBinding incPageId;

  @NonNull
  public final ItemSettingUnitBinding incUnitId;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llContent1Id;

  /**
   * Typed as the nested ItemSettingUnit1Binding wrapped around the view with id ll_content2_id,
   * not as a LinearLayout like llBook and llContent1Id.
   */
  @NonNull
  public final ItemSettingUnit1Binding llContent2Id;

  @NonNull
  public final LinearLayout llModeId;

  @NonNull
  public final RadioGroup radioGroupSubject;

  @NonNull
  public final RadioButton rbModebothId;

  @NonNull
  public final RadioButton rbModeenId;

  @NonNull
  public final RadioButton rbSubCn;

  @NonNull
  public final RadioButton rbSubEn;

  @NonNull
  public final RadioGroup rgModeId;

  @NonNull
  public final RelativeLayout rrSubject;

  @NonNull
  public final ImageView subjectRightArrow;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvBnId;

  @NonNull
  public final TextView tvModeId;

  @NonNull
  public final TextView tvSaveId;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubnId;

  /**
   * Stores the references without checking them. The non-null guarantee comes from bind, the only
   * caller, which tests each lookup first.
   */
  private ActivityDaynightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookRightArrow, @NonNull TextView btnReturn,
      @NonNull ItemSettingsAutoBinding incAutoId, @NonNull ItemSettingPageBinding incPageId,
      @NonNull ItemSettingUnitBinding incUnitId, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llContent1Id, @NonNull ItemSettingUnit1Binding llContent2Id,
      @NonNull LinearLayout llModeId, @NonNull RadioGroup radioGroupSubject,
      @NonNull RadioButton rbModebothId, @NonNull RadioButton rbModeenId,
      @NonNull RadioButton rbSubCn, @NonNull RadioButton rbSubEn, @NonNull RadioGroup rgModeId,
      @NonNull RelativeLayout rrSubject, @NonNull ImageView subjectRightArrow,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView tvBnId,
      @NonNull TextView tvModeId, @NonNull TextView tvSaveId, @NonNull TextView tvSubject,
      @NonNull TextView tvSubnId) {
    this.rootView = rootView;
    this.bookRightArrow = bookRightArrow;
    this.btnReturn = btnReturn;
    this.incAutoId = incAutoId;
    this.incPageId = incPageId;
    this.incUnitId = incUnitId;
    this.llBook = llBook;
    this.llContent1Id = llContent1Id;
    this.llContent2Id = llContent2Id;
    this.llModeId = llModeId;
    this.radioGroupSubject = radioGroupSubject;
    this.rbModebothId = rbModebothId;
    this.rbModeenId = rbModeenId;
    this.rbSubCn = rbSubCn;
    this.rbSubEn = rbSubEn;
    this.rgModeId = rgModeId;
    this.rrSubject = rrSubject;
    this.subjectRightArrow = subjectRightArrow;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvBnId = tvBnId;
    this.tvModeId = tvModeId;
    this.tvSaveId = tvSaveId;
    this.tvSubject = tvSubject;
    this.tvSubnId = tvSubnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaynightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaynightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters for the
    // root. attachToRoot is false so the call returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_daynight_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDaynightSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed. For
    // example, if book_right_arrow and btn_return are found but inc_auto_id is not, the block
    // exits at the third check with id equal to R.id.inc_auto_id. The message then names that
    // resource, and the later lookups are never tried.
    missingId: {
      id = R.id.book_right_arrow;
      ImageView bookRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookRightArrow == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.inc_auto_id;
      // Looked up as a plain View because it is only handed to the nested binding's bind below and
      // never stored directly.
      View incAutoId = ViewBindings.findChildViewById(rootView, id);
      if (incAutoId == null) {
        break missingId;
      }
      ItemSettingsAutoBinding binding_incAutoId = ItemSettingsAutoBinding.bind(incAutoId);

      id = R.id.inc_page_id;
      View incPageId = ViewBindings.findChildViewById(rootView, id);
      if (incPageId == null) {
        break missingId;
      }
      ItemSettingPageBinding binding_incPageId = ItemSettingPageBinding.bind(incPageId);

      id = R.id.inc_unit_id;
      View incUnitId = ViewBindings.findChildViewById(rootView, id);
      if (incUnitId == null) {
        break missingId;
      }
      ItemSettingUnitBinding binding_incUnitId = ItemSettingUnitBinding.bind(incUnitId);

      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_content1_id;
      LinearLayout llContent1Id = ViewBindings.findChildViewById(rootView, id);
      if (llContent1Id == null) {
        break missingId;
      }

      id = R.id.ll_content2_id;
      View llContent2Id = ViewBindings.findChildViewById(rootView, id);
      if (llContent2Id == null) {
        break missingId;
      }
      ItemSettingUnit1Binding binding_llContent2Id = ItemSettingUnit1Binding.bind(llContent2Id);

      id = R.id.ll_mode_id;
      LinearLayout llModeId = ViewBindings.findChildViewById(rootView, id);
      if (llModeId == null) {
        break missingId;
      }

      id = R.id.radio_group_subject;
      RadioGroup radioGroupSubject = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSubject == null) {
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

      id = R.id.rb_sub_cn;
      RadioButton rbSubCn = ViewBindings.findChildViewById(rootView, id);
      if (rbSubCn == null) {
        break missingId;
      }

      id = R.id.rb_sub_en;
      RadioButton rbSubEn = ViewBindings.findChildViewById(rootView, id);
      if (rbSubEn == null) {
        break missingId;
      }

      id = R.id.rg_mode_id;
      RadioGroup rgModeId = ViewBindings.findChildViewById(rootView, id);
      if (rgModeId == null) {
        break missingId;
      }

      id = R.id.rr_subject;
      RelativeLayout rrSubject = ViewBindings.findChildViewById(rootView, id);
      if (rrSubject == null) {
        break missingId;
      }

      id = R.id.subject_right_arrow;
      ImageView subjectRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (subjectRightArrow == null) {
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

      id = R.id.tv_bn_id;
      TextView tvBnId = ViewBindings.findChildViewById(rootView, id);
      if (tvBnId == null) {
        break missingId;
      }

      id = R.id.tv_mode_id;
      TextView tvModeId = ViewBindings.findChildViewById(rootView, id);
      if (tvModeId == null) {
        break missingId;
      }

      id = R.id.tv_save_id;
      TextView tvSaveId = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveId == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subn_id;
      TextView tvSubnId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnId == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, and the cast requires the root to be a
      // LinearLayout. Arguments are positional and many share a type, such as the seven TextViews,
      // so reordering them here would still type-check but store views in the wrong fields.
      return new ActivityDaynightSettingBinding((LinearLayout) rootView, bookRightArrow, btnReturn,
          binding_incAutoId, binding_incPageId, binding_incUnitId, llBook, llContent1Id,
          binding_llContent2Id, llModeId, radioGroupSubject, rbModebothId, rbModeenId, rbSubCn,
          rbSubEn, rgModeId, rrSubject, subjectRightArrow, titleContent, topTitle, tvBnId,
          tvModeId, tvSaveId, tvSubject, tvSubnId);
    }
    // Only reachable through a break, with id holding the first missing view. getResourceName
    // turns that integer into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
