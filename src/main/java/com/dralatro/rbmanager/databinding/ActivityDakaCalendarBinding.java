/*
 * Binds the activity_daka_calendar layout, a tree rooted in a LinearLayout, to 38 typed public
 * fields, one for each id-bearing view the code looks up. Data moves one way. inflate builds the
 * tree from the layout resource, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up every id in a fixed sequence and only then calls the private constructor, which
 * stores each reference in a final field. A returned binding therefore has no null field, and a
 * missing view ends in a NullPointerException that names the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.MyScrollView;
import com.dralatro.rbmanager.ui.widget.ScrollViewFrameLayout;
import com.dralatro.rbmanager.ui.widget.VpSwipeRefreshLayout;

/**
 * Only holds references; nothing in this class changes the state of any view, so each field shows
 * whatever the caller later does to that view.
 */
public final class ActivityDakaCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnToDaka;

  /**
   * CalendarLayout and CalendarView come from the com.haibin.calendarview library, not from the
   * framework. ViewBindings.findChildViewById returns an unchecked generic type, so if a view of
   * another class sits under these ids, bind throws ClassCastException at the assignment and never
   * reaches the missing-id path.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Typed as the app's own widget class, so the layout must declare this class, or a subclass of
   * it, under content_container for bind to succeed.
   */
  @NonNull
  public final MyScrollView contentContainer;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  /**
   * The only field typed as plain View, so bind accepts any view class under img_xuexidaka, and
   * callers must cast to reach the methods of a subtype.
   */
  @NonNull
  public final View imgXuexidaka;

  @NonNull
  public final ImageView ivDakaContent;

  @NonNull
  public final ImageView ivNotDaka;

  @NonNull
  public final ImageView ivPlayId;

  @NonNull
  public final ImageView ivShareRight;

  @NonNull
  public final LinearLayout llDakaLayout;

  @NonNull
  public final LinearLayout llNotDaka;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final LinearLayout lyXuexidaka;

  /**
   * Another app-specific widget type; the same class rule as contentContainer applies.
   */
  @NonNull
  public final ScrollViewFrameLayout myFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTool;

  /**
   * Also an app-specific widget type; bind fails with ClassCastException if this id holds a view
   * of some other class.
   */
  @NonNull
  public final VpSwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDakaContent;

  @NonNull
  public final TextView tvDakaNums;

  @NonNull
  public final TextView tvDakaNumsTotal;

  @NonNull
  public final TextView tvDakaTitle;

  @NonNull
  public final TextView tvIfMark;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXuexidakaDay;

  @NonNull
  public final TextView tvXuexidakaGloadDay;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearMonth;

  private ActivityDakaCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView btnToDaka, @NonNull CalendarLayout calendarLayout,
      @NonNull TextView calendarTitle, @NonNull CalendarView calendarView,
      @NonNull MyScrollView contentContainer, @NonNull LinearLayout continueLayout,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout flCurrent,
      @NonNull ImageView ibCalendar, @NonNull View imgXuexidaka, @NonNull ImageView ivDakaContent,
      @NonNull ImageView ivNotDaka, @NonNull ImageView ivPlayId, @NonNull ImageView ivShareRight,
      @NonNull LinearLayout llDakaLayout, @NonNull LinearLayout llNotDaka,
      @NonNull RelativeLayout loadingContainer, @NonNull LinearLayout lyXuexidaka,
      @NonNull ScrollViewFrameLayout myFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTool, @NonNull VpSwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout topBar, @NonNull TextView topTitle, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvDakaContent, @NonNull TextView tvDakaNums,
      @NonNull TextView tvDakaNumsTotal, @NonNull TextView tvDakaTitle, @NonNull TextView tvIfMark,
      @NonNull TextView tvLunar, @NonNull TextView tvMonthDay, @NonNull TextView tvTitle,
      @NonNull TextView tvXuexidakaDay, @NonNull TextView tvXuexidakaGloadDay,
      @NonNull TextView tvYear, @NonNull TextView tvYearMonth) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnToDaka = btnToDaka;
    this.calendarLayout = calendarLayout;
    this.calendarTitle = calendarTitle;
    this.calendarView = calendarView;
    this.contentContainer = contentContainer;
    this.continueLayout = continueLayout;
    this.failContainer = failContainer;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.imgXuexidaka = imgXuexidaka;
    this.ivDakaContent = ivDakaContent;
    this.ivNotDaka = ivNotDaka;
    this.ivPlayId = ivPlayId;
    this.ivShareRight = ivShareRight;
    this.llDakaLayout = llDakaLayout;
    this.llNotDaka = llNotDaka;
    this.loadingContainer = loadingContainer;
    this.lyXuexidaka = lyXuexidaka;
    this.myFrameLayout = myFrameLayout;
    this.recyclerView = recyclerView;
    this.rlTool = rlTool;
    this.swiperefreshlayout = swiperefreshlayout;
    this.topBar = topBar;
    this.topTitle = topTitle;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDakaContent = tvDakaContent;
    this.tvDakaNums = tvDakaNums;
    this.tvDakaNumsTotal = tvDakaNumsTotal;
    this.tvDakaTitle = tvDakaTitle;
    this.tvIfMark = tvIfMark;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvTitle = tvTitle;
    this.tvXuexidakaDay = tvXuexidakaDay;
    this.tvXuexidakaGloadDay = tvXuexidakaGloadDay;
    this.tvYear = tvYear;
    this.tvYearMonth = tvYearMonth;
  }

  /**
   * Returns the LinearLayout that bind was given, which is the top of the inflated tree; it is not
   * found by id and is not one of the 38 looked-up views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached. With no parent, the inflater
   * cannot turn the root's layout_ attributes into layout params, so that is left to whatever
   * container adds the root later.
   */
  @NonNull
  public static ActivityDakaCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the inflater never attaches the root itself, and a given
   * parent only shapes the root's layout params. Attaching is then done with addView before bind
   * runs, so attachToParent true with a null parent throws NullPointerException before any lookup.
   */
  @NonNull
  public static ActivityDakaCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daka_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as long as it has this layout's ids. The cast at the end
   * also requires rootView itself to be a LinearLayout; otherwise a ClassCastException follows
   * even when every lookup succeeded.
   */
  @NonNull
  public static ActivityDakaCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A break from any lookup leaves the labeled block at once, skipping the later lookups and the
    // return, so control reaches the code after the block with id still holding the failing id. If
    // both btn_to_daka and tv_lunar are absent, the sequence stops at btn_to_daka, so only that
    // one is reported.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_to_daka;
      TextView btnToDaka = ViewBindings.findChildViewById(rootView, id);
      if (btnToDaka == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.content_container;
      MyScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.continue_layout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageView ibCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendar == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only when the view is absent, never through a class
      // mismatch.
      id = R.id.img_xuexidaka;
      View imgXuexidaka = ViewBindings.findChildViewById(rootView, id);
      if (imgXuexidaka == null) {
        break missingId;
      }

      id = R.id.iv_daka_content;
      ImageView ivDakaContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDakaContent == null) {
        break missingId;
      }

      id = R.id.iv_not_daka;
      ImageView ivNotDaka = ViewBindings.findChildViewById(rootView, id);
      if (ivNotDaka == null) {
        break missingId;
      }

      id = R.id.iv_play_id;
      ImageView ivPlayId = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayId == null) {
        break missingId;
      }

      id = R.id.iv_share_right;
      ImageView ivShareRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRight == null) {
        break missingId;
      }

      id = R.id.ll_daka_layout;
      LinearLayout llDakaLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDakaLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_daka;
      LinearLayout llNotDaka = ViewBindings.findChildViewById(rootView, id);
      if (llNotDaka == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.ly_xuexidaka;
      LinearLayout lyXuexidaka = ViewBindings.findChildViewById(rootView, id);
      if (lyXuexidaka == null) {
        break missingId;
      }

      id = R.id.myFrameLayout;
      ScrollViewFrameLayout myFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      // No lookup depends on an earlier one, so reordering them only changes which id is reported
      // when more than one view is missing.
      id = R.id.swiperefreshlayout;
      VpSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_daka_content;
      TextView tvDakaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaContent == null) {
        break missingId;
      }

      id = R.id.tv_daka_nums;
      TextView tvDakaNums = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaNums == null) {
        break missingId;
      }

      id = R.id.tv_daka_nums_total;
      TextView tvDakaNumsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaNumsTotal == null) {
        break missingId;
      }

      id = R.id.tv_daka_title;
      TextView tvDakaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaTitle == null) {
        break missingId;
      }

      id = R.id.tv_if_mark;
      TextView tvIfMark = ViewBindings.findChildViewById(rootView, id);
      if (tvIfMark == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xuexidaka_day;
      TextView tvXuexidakaDay = ViewBindings.findChildViewById(rootView, id);
      if (tvXuexidakaDay == null) {
        break missingId;
      }

      id = R.id.tv_xuexidaka_gload_day;
      TextView tvXuexidakaGloadDay = ViewBindings.findChildViewById(rootView, id);
      if (tvXuexidakaGloadDay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The last lookup; reaching the return below needs every one of the 38 ids to have resolved
      // to a view.
      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Arguments are positional, and seventeen of them are TextViews, so swapping two of those
      // still compiles but wires a field to the wrong view. The order must match the constructor's
      // parameter list exactly.
      return new ActivityDakaCalendarBinding((LinearLayout) rootView, btnReturn, btnToDaka,
          calendarLayout, calendarTitle, calendarView, contentContainer, continueLayout,
          failContainer, flCurrent, ibCalendar, imgXuexidaka, ivDakaContent, ivNotDaka, ivPlayId,
          ivShareRight, llDakaLayout, llNotDaka, loadingContainer, lyXuexidaka, myFrameLayout,
          recyclerView, rlTool, swiperefreshlayout, topBar, topTitle, tvCurrentDay, tvDakaContent,
          tvDakaNums, tvDakaNumsTotal, tvDakaTitle, tvIfMark, tvLunar, tvMonthDay, tvTitle,
          tvXuexidakaDay, tvXuexidakaGloadDay, tvYear, tvYearMonth);
    }
    // If only the last lookup fails, this gives "com.dralatro.rbmanager:id/tv_year_month", and the
    // message reads "Missing required view with ID: com.dralatro.rbmanager:id/tv_year_month".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither inflate nor bind declares it, and callers get either a
    // complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
