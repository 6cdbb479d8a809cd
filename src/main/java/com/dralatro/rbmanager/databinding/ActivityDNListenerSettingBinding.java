/*
 * Binds the views of the activity_d_n_listener_setting layout into typed final fields. inflate
 * creates the view tree and hands its root to bind, which looks up each required child by ID in a
 * fixed order and builds the binding through the private constructor. Four children are includes
 * (book_auto_id, guoxue_content_id, inc_page_id, inc_unit_id), each wrapped in its own nested
 * binding class, whose bind runs in the middle of this lookup sequence. The first missing ID stops
 * the sequence with a NullPointerException naming that resource, so a returned binding has no null
 * fields.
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

public final class ActivityDNListenerSettingBinding implements ViewBinding {
  /**
   * Private top view, reached through getRoot; bind casts its argument to LinearLayout, so the
   * layout must have a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, like guoxueContentId, incPageId and incUnitId; their
   * inner widgets are reached through the nested binding's fields.
   */
  @NonNull
  public final ItemSettingsAutoBinding bookAutoId;

  @NonNull
  public final LinearLayout bookContentId;

  @NonNull
  public final ImageView bookRightArrow;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final DnItemBookUnitLayoutBinding guoxueContentId;

  @NonNull
  public final ItemSettingPageBinding incPageId;

  @NonNull
  public final ItemSettingUnitBinding incUnitId;

  @NonNull
  public final LinearLayout llAutoRecommend;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llContent1Id;

  @NonNull
  public final LinearLayout llModeId;

  @NonNull
  public final RadioButton rbModebothId;

  @NonNull
  public final RadioButton rbModeenId;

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
   * Private, so bind is the only factory and every argument it receives has passed a null check.
   */
  private ActivityDNListenerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingsAutoBinding bookAutoId, @NonNull LinearLayout bookContentId,
      @NonNull ImageView bookRightArrow, @NonNull TextView btnReturn,
      @NonNull DnItemBookUnitLayoutBinding guoxueContentId, @NonNull ItemSettingPageBinding incPageId,
      @NonNull ItemSettingUnitBinding incUnitId, @NonNull LinearLayout llAutoRecommend,
      @NonNull LinearLayout llBook, @NonNull LinearLayout llContent1Id, @NonNull LinearLayout llModeId,
      @NonNull RadioButton rbModebothId, @NonNull RadioButton rbModeenId,
      @NonNull RadioGroup rgModeId, @NonNull RelativeLayout rrSubject,
      @NonNull ImageView subjectRightArrow, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvBnId, @NonNull TextView tvModeId,
      @NonNull TextView tvSaveId, @NonNull TextView tvSubject, @NonNull TextView tvSubnId) {
    this.rootView = rootView;
    this.bookAutoId = bookAutoId;
    this.bookContentId = bookContentId;
    this.bookRightArrow = bookRightArrow;
    this.btnReturn = btnReturn;
    this.guoxueContentId = guoxueContentId;
    this.incPageId = incPageId;
    this.incUnitId = incUnitId;
    this.llAutoRecommend = llAutoRecommend;
    this.llBook = llBook;
    this.llContent1Id = llContent1Id;
    this.llModeId = llModeId;
    this.rbModebothId = rbModebothId;
    this.rbModeenId = rbModeenId;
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

  /**
   * Returns the object bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityDNListenerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, which always receives false; attaching
   * happens through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityDNListenerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_d_n_listener_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view is reported while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each field among rootView's descendants and returns a filled binding, or throws
   * NullPointerException for the first ID not found; a view or root of the wrong type throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityDNListenerSettingBinding bind(@NonNull View rootView) {
    // Outside the labeled block so the failing ID survives the break and reaches the error message
    // below.
    int id;
    // Each step sets id, looks it up, and breaks on null; success returns from inside, so code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.book_auto_id;
      View bookAutoId = ViewBindings.findChildViewById(rootView, id);
      if (bookAutoId == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding class, whose bind
      // checks the views inside and may throw before the lookups below run.
      ItemSettingsAutoBinding binding_bookAutoId = ItemSettingsAutoBinding.bind(bookAutoId);

      id = R.id.book_content_id;
      LinearLayout bookContentId = ViewBindings.findChildViewById(rootView, id);
      if (bookContentId == null) {
        break missingId;
      }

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

      id = R.id.guoxue_content_id;
      View guoxueContentId = ViewBindings.findChildViewById(rootView, id);
      if (guoxueContentId == null) {
        break missingId;
      }
      // Runs before inc_page_id and inc_unit_id are checked, so a view missing inside this include
      // is reported ahead of any of theirs.
      DnItemBookUnitLayoutBinding binding_guoxueContentId = DnItemBookUnitLayoutBinding.bind(guoxueContentId);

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

      id = R.id.ll_auto_recommend;
      LinearLayout llAutoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRecommend == null) {
        break missingId;
      }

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

      id = R.id.ll_mode_id;
      LinearLayout llModeId = ViewBindings.findChildViewById(rootView, id);
      if (llModeId == null) {
        break missingId;
      }

      // rbModebothId and rbModeenId are looked up by their own IDs, not through rgModeId, so each
      // must carry its ID in the layout.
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

      // Reached only after all twenty-three lookups and the four nested binds succeeded; the cast
      // of rootView to LinearLayout happens here.
      return new ActivityDNListenerSettingBinding((LinearLayout) rootView, binding_bookAutoId,
          bookContentId, bookRightArrow, btnReturn, binding_guoxueContentId, binding_incPageId,
          binding_incUnitId, llAutoRecommend, llBook, llContent1Id, llModeId, rbModebothId,
          rbModeenId, rgModeId, rrSubject, subjectRightArrow, titleContent, topTitle, tvBnId,
          tvModeId, tvSaveId, tvSubject, tvSubnId);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, e.g. ending
    // in tv_subn_id when only that last lookup fails; an ID with no resource name throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
