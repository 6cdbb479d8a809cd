/*
 * Holds typed references to the views of the fragment_child layout, so callers reach them as
 * fields instead of repeating id lookups. Both inflate overloads load the layout and pass its root
 * to bind. bind looks up every required child id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor runs only when
 * all lookups succeed, so every public field of a returned instance is non-null. The head_info
 * child is an included layout, so it is wrapped in its own SwitchItemLayoutBinding instead of
 * being stored as a plain view.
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
import com.dralatro.rbmanager.ui.widget.MyFrameLayout;
import com.dralatro.rbmanager.ui.widget.VpSwipeRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * 宝贝
 */
public final class FragmentChildBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private and reached only through getRoot, which returns it
     * with the narrower LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XBanner banner;

    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final LinearLayout bindDeviceLayout;

    @NonNull
    public final TextView btnAi;

    @NonNull
    public final TextView btnApp;

    @NonNull
    public final TextView btnBind;

    @NonNull
    public final TextView btnShuangshi;

    @NonNull
    public final TextView btnUpdateInfo;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final TextView calendarTitle;

    @NonNull
    public final CalendarView calendarView;

    /**
     * RecyclerView bound from content_container. It is a different view from contentContainer1
     * below, which is a LinearLayout from the separate content_container1 id.
     */
    @NonNull
    public final RecyclerView contentContainer;

    @NonNull
    public final LinearLayout contentContainer1;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * failContainer and failContainer1 come from two distinct ids, as do the two loading
     * containers further down, and bind requires all of them to be present.
     */
    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final RelativeLayout failContainer1;

    @NonNull
    public final FrameLayout flCurrent;

    /**
     * Binding for the included head_info layout, not a raw view. The included layout's children
     * are reached through this object, not through lookups on rootView.
     */
    @NonNull
    public final SwitchItemLayoutBinding headInfo;

    @NonNull
    public final ImageView ibCalendar;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final RelativeLayout loadingContainer1;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final MyFrameLayout myFrameLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlTool;

    /**
     * Found by id inside the tree, unlike FragmentChoiceBookBinding, where the swipe layout is the
     * root itself.
     */
    @NonNull
    public final VpSwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final FrameLayout switchLayout;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView tvCurrentDay;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvYearMonth;

    @NonNull
    public final LinearLayout updateInfoLayout;

    /**
     * Called only from bind after every lookup has succeeded, so it stores its arguments without
     * checks. The parameter order must match the argument order in the bind call. Many neighbours
     * share a type (several TextViews and RelativeLayouts), so a swap would still compile but wire
     * the wrong view to a field.
     */
    private FragmentChildBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
            @NonNull FrameLayout bannerLayout, @NonNull LinearLayout bindDeviceLayout,
            @NonNull TextView btnAi, @NonNull TextView btnApp, @NonNull TextView btnBind,
            @NonNull TextView btnShuangshi, @NonNull TextView btnUpdateInfo,
            @NonNull CalendarLayout calendarLayout, @NonNull TextView calendarTitle,
            @NonNull CalendarView calendarView, @NonNull RecyclerView contentContainer,
            @NonNull LinearLayout contentContainer1, @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout failContainer, @NonNull RelativeLayout failContainer1,
            @NonNull FrameLayout flCurrent, @NonNull SwitchItemLayoutBinding headInfo,
            @NonNull ImageView ibCalendar, @NonNull RelativeLayout loadingContainer,
            @NonNull RelativeLayout loadingContainer1, @NonNull RelativeLayout loadingLayout,
            @NonNull MyFrameLayout myFrameLayout, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout rlTool, @NonNull VpSwipeRefreshLayout swiperefreshlayout,
            @NonNull FrameLayout switchLayout, @NonNull RelativeLayout titleContent,
            @NonNull TextView tvCurrentDay, @NonNull TextView tvLunar, @NonNull TextView tvMonthDay,
            @NonNull TextView tvYear, @NonNull TextView tvYearMonth,
            @NonNull LinearLayout updateInfoLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.bindDeviceLayout = bindDeviceLayout;
        this.btnAi = btnAi;
        this.btnApp = btnApp;
        this.btnBind = btnBind;
        this.btnShuangshi = btnShuangshi;
        this.btnUpdateInfo = btnUpdateInfo;
        this.calendarLayout = calendarLayout;
        this.calendarTitle = calendarTitle;
        this.calendarView = calendarView;
        this.contentContainer = contentContainer;
        this.contentContainer1 = contentContainer1;
        this.contentLayout = contentLayout;
        this.failContainer = failContainer;
        this.failContainer1 = failContainer1;
        this.flCurrent = flCurrent;
        this.headInfo = headInfo;
        this.ibCalendar = ibCalendar;
        this.loadingContainer = loadingContainer;
        this.loadingContainer1 = loadingContainer1;
        this.loadingLayout = loadingLayout;
        this.myFrameLayout = myFrameLayout;
        this.recyclerview = recyclerview;
        this.rlTool = rlTool;
        this.swiperefreshlayout = swiperefreshlayout;
        this.switchLayout = switchLayout;
        this.titleContent = titleContent;
        this.tvCurrentDay = tvCurrentDay;
        this.tvLunar = tvLunar;
        this.tvMonthDay = tvMonthDay;
        this.tvYear = tvYear;
        this.tvYearMonth = tvYearMonth;
        this.updateInfoLayout = updateInfoLayout;
    }

    /**
     * Returns the same root that was given to bind. The covariant LinearLayout return type spares
     * callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, the root's layout_* attributes
     * from XML produce no LayoutParams until the caller adds the view to a container.
     */
    @NonNull
    public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent, which is what bind needs. The parent, when given, is still used to build the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_child, parent, false);
        // Attachment is done by hand after inflating. parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of an already inflated fragment_child tree. The cast in the
     * final constructor call assumes the root itself is a LinearLayout and throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static FragmentChildBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it still holds the id of the view
        // that was missing.
        int id;
        // Labelled block: a failed lookup breaks out to the throw below, while full success
        // returns from inside the block.
        missingId: {
            id = R.id.banner;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view carries the id.
            XBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_layout;
            FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.bind_device_layout;
            LinearLayout bindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindDeviceLayout == null) {
                break missingId;
            }

            id = R.id.btn_ai;
            TextView btnAi = ViewBindings.findChildViewById(rootView, id);
            if (btnAi == null) {
                break missingId;
            }

            id = R.id.btn_app;
            TextView btnApp = ViewBindings.findChildViewById(rootView, id);
            if (btnApp == null) {
                break missingId;
            }

            id = R.id.btn_bind;
            TextView btnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.btn_shuangshi;
            TextView btnShuangshi = ViewBindings.findChildViewById(rootView, id);
            if (btnShuangshi == null) {
                break missingId;
            }

            id = R.id.btn_update_info;
            TextView btnUpdateInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateInfo == null) {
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
            RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.content_container1;
            LinearLayout contentContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer1 == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            id = R.id.fail_container1;
            RelativeLayout failContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (failContainer1 == null) {
                break missingId;
            }

            id = R.id.fl_current;
            FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
            if (flCurrent == null) {
                break missingId;
            }

            id = R.id.head_info;
            // Looked up as a plain View because only its presence is checked here.
            View headInfo = ViewBindings.findChildViewById(rootView, id);
            if (headInfo == null) {
                break missingId;
            }
            // SwitchItemLayoutBinding.bind resolves the included layout's own children. Any
            // exception it throws propagates from this line, not from the missing-id throw at the
            // end of this method.
            SwitchItemLayoutBinding binding_headInfo = SwitchItemLayoutBinding.bind(headInfo);

            id = R.id.ib_calendar;
            ImageView ibCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ibCalendar == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_container1;
            RelativeLayout loadingContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer1 == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.myFrameLayout;
            MyFrameLayout myFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (myFrameLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_tool;
            RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            VpSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.switch_layout;
            FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.tv_current_day;
            TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDay == null) {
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

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.tv_year_month;
            TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMonth == null) {
                break missingId;
            }

            id = R.id.update_info_layout;
            LinearLayout updateInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateInfoLayout == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. A layout whose root is not a LinearLayout
            // fails at this cast.
            return new FragmentChildBinding((LinearLayout) rootView, banner, bannerLayout,
                    bindDeviceLayout, btnAi, btnApp, btnBind, btnShuangshi, btnUpdateInfo,
                    calendarLayout, calendarTitle, calendarView, contentContainer, contentContainer1,
                    contentLayout, failContainer, failContainer1, flCurrent, binding_headInfo,
                    ibCalendar, loadingContainer, loadingContainer1, loadingLayout, myFrameLayout,
                    recyclerview, rlTool, swiperefreshlayout, switchLayout, titleContent,
                    tvCurrentDay, tvLunar, tvMonthDay, tvYear, tvYearMonth, updateInfoLayout);
        }
        // Turns the failing id into its full resource name in package:type/entry form; for
        // example, a missing btn_app gives a message ending in id/btn_app. Lookups run in a fixed
        // order, so only the first absent id is reported even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
