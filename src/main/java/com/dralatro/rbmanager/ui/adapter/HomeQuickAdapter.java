/*
 * Binds one home-page card per HomeMultipleEntity into manager_item_layout. It decides which
 * panels, buttons and labels show from two sources: the currently selected device's DataBean, read
 * from MyApp on every bind, and the item's TodayTimeInfo. convert registers the child click ids
 * and then runs each init helper in a fixed order. The helpers share the appControlList field,
 * which initIPadFunc rebuilds and initFuncService then filters into the grid of control shortcuts.
 * Banner taps and grid taps are passed to abstract callbacks that a subclass implements.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.entity.HomeMultipleEntity;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse.DataBean;
import com.dralatro.rbmanager.mode.response.TodayTimeSettingResponse;
import com.dralatro.rbmanager.ui.adapter.provider.HomeManagerItemProvider.ManagerItem;
import com.dralatro.rbmanager.ui.adapter.provider.HomeManagerItemProvider.ManagerUseAdapter;
import com.dralatro.rbmanager.ui.fragment.ChildFragment;
import com.dralatro.rbmanager.util.ChatUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract because the host supplies the click handlers declared at the bottom; everything else
 * here is view binding that reads app-wide state from MyApp.
 */
public abstract class HomeQuickAdapter extends BaseQuickAdapter<HomeMultipleEntity, BaseViewHolder> {
    private Context mCtx;
    /**
     * Rebuilt from scratch by initIPadFunc on every bind. It is addressed by fixed positions 0
     * through 18 plus the last slot, so Constant.appControlIds and Constant.appControlArray must
     * be parallel arrays with at least 19 entries in that order.
     */
    private ArrayList<ManagerItem> appControlList = new ArrayList<>();

    public HomeQuickAdapter(List<HomeMultipleEntity> data, Context ctx) {
        super(R.layout.manager_item_layout, data);
        mCtx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleEntity item) {

        // Registering these ids with the BaseViewHolder routes their taps to the
        // OnItemChildClickListener that the host sets on this adapter, so a new tappable view in
        // the layout needs its id added here.
        helper.addOnClickListener(R.id.card_time, R.id.btn_change, R.id.btn_bind, R.id.btn_update_info,
                R.id.btn_bind_device, R.id.btn_switch_device, R.id.btn_command_record, R.id.btn_system_mode,
                R.id.ll_homework, R.id.btn_use_report, R.id.btn_use_report_ex, R.id.btn_shuangshi,
                R.id.btn_study_plan, R.id.btn_shuangshi_yiduiyi, R.id.btn_redflower, R.id.lamp_rtc_video,
                R.id.lamp_rtc_audio, R.id.btn_ask_ll, R.id.btn_ask_ll_u5,R.id.child_pad_mmzl_ll_id,R.id.child_pad_chat_ll_id);

        // Taken from the app singleton rather than from item, so every card reflects the currently
        // selected device; it may be null, and each helper below checks for that separately.
        DataBean dataBeans = MyApp.getInstance().getCurDataBean();

        // Order matters: updateLayout and intRecyclerViewHeader dereference item.todayTimeInfo, so
        // it must be non-null. initFuncService runs last because it sets the final visibility of
        // the app-control and time-setting panels.
        initHomeWork(helper,item, dataBeans);
        initChat(helper,item, dataBeans);
        updateLayout(helper, item.todayTimeInfo);
        initTimeSettings(helper, item.todayTimeInfo);
        intRecyclerViewHeader(helper,item);
        initXBanner(helper,item);
        initFuncService(helper, dataBeans);
    }

    //轮播图
    private void initXBanner(final BaseViewHolder helper,HomeMultipleEntity item){
        final BannersResponse bannersResponse = item.bannersResponse;

        XBanner xBanner = helper.getView(R.id.banner);

        // Without banner data the banner view keeps whatever listener and pages it had before;
        // nothing is cleared.
        if(bannersResponse == null){
            return;
        }

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                LogCat.info(TAG, "position = "+position);
                // The tap position indexes getData() directly, which works because the page list
                // below is built from getData() in the same order.
                BannersResponse.DataBean dataBean = bannersResponse.getData().get(position);
                LogCat.info(TAG, "dataBean = "+dataBean);
                onManagerBannerItemListener(dataBean);
            }
        });

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is always a BannerInfo because setBannerData is given only BannerInfo
                // objects wrapping each DataBean.
                ChildFragment.BannerInfo bannerInfo = (ChildFragment.BannerInfo) model;

                GlideUtil.loadBanner(banner.getContext(), bannerInfo.getXBannerUrl(), (ImageView) view.findViewById(R.id.imageview),
                        GlideUtil.getBannerOptions(banner.getContext()));
            }
        });

        List list = new ArrayList();
        for(BannersResponse.DataBean dataBeaneng:bannersResponse.getData()){
            ChildFragment.BannerInfo banner = new ChildFragment.BannerInfo();
            banner.dataBean = dataBeaneng;
            list.add(banner);
        }
        xBanner.setBannerData(R.layout.xbanner_item_layout, list);

        xBanner.setIsClipChildrenMode(true);

        // Autoplay is enabled only for two or more pages; with exactly one banner the carousel
        // stays still.
        xBanner.setAutoPlayAble(list.size() > 1);
        if (xBanner.getRealCount() > 1) {
            xBanner.startAutoPlay();
        }

    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Activity activity) {
        // Returns the default display's width in pixels as reported by DisplayMetrics for the
        // given Activity's window manager.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void initHomeWork(BaseViewHolder helper,HomeMultipleEntity item,DataBean dataBeans){
        LinearLayout home_work_ll = (LinearLayout)helper.getView(R.id.home_work_ll);
        LinearLayout ll_homework = (LinearLayout)helper.getView(R.id.ll_homework);
        TextView tv_homework = (TextView)helper.getView(R.id.tv_homework);
        TextView home_ask_tv = (TextView)helper.getView(R.id.home_ask_tv);
        LinearLayout btn_ask_ll = (LinearLayout)helper.getView(R.id.btn_ask_ll);

        LinearLayout home_work_ll_u5 = helper.getView(R.id.home_work_ll_u5);

        // On devices where Util.isBanxueDevice() is true, home_work_ll is always hidden.
        // home_work_ll_u5 ends up visible only when dataBeans is non-null, has_parent_call is 1
        // and has_homework_ask is 1; the second check can hide it again after the first shows it,
        // and a null bean hides it.
        if(Util.isBanxueDevice()){
            home_work_ll.setVisibility(View.GONE);
            if(dataBeans != null && dataBeans.getHas_parent_call() == 1){
                home_work_ll_u5.setVisibility(View.VISIBLE);
            }else{
                home_work_ll_u5.setVisibility(View.GONE);
            }
            if(dataBeans != null && dataBeans.getHas_homework_ask() != 1){
                home_work_ll_u5.setVisibility(View.GONE);
            }
        }else{
            home_work_ll_u5.setVisibility(View.GONE);
            // Any has_homework value of 1 or more enables the homework row. system_mode 1 still
            // hides it, but the ask button's visibility below is applied in both cases.
            if(dataBeans != null && dataBeans.getHas_homework() >= 1){
                if(dataBeans.getSystem_mode() == 1){
                    home_work_ll.setVisibility(View.GONE);
                }else{
                    home_work_ll.setVisibility(View.VISIBLE);
                    // Four backgrounds come from has_homework_ask crossed with
                    // model_homework_plan. For example, ask 1 with plan 0 gives bg_homework_old
                    // with the "作业助手" label, and ask 0 with plan 1 gives ai_home_bg_homework with
                    // "AI作业规划".
                    if(dataBeans.getHas_homework_ask() == 1){
                        if(dataBeans.getModel_homework_plan() == 1){
                            ll_homework.setBackgroundResource(R.drawable.bg_aiguihua_old);
                            tv_homework.setText("AI作业规划");
                        }else{
                            ll_homework.setBackgroundResource(R.drawable.bg_homework_old);
                            tv_homework.setText("作业助手");
                        }
                    }else{
                        if(dataBeans.getModel_homework_plan() == 1){
                            ll_homework.setBackgroundResource(R.drawable.ai_home_bg_homework);
                            tv_homework.setText("AI作业规划");
                        }else{
                            ll_homework.setBackgroundResource(R.drawable.home_bg_homework);
                            tv_homework.setText("作业助手");
                        }
                    }
                    home_ask_tv.setText("难题求助");

                    // The help button gets a separate background when has_parent_call is 1.
                    if(dataBeans.getHas_parent_call() == 1)
                        btn_ask_ll.setBackgroundResource(R.drawable.home_bg_help_has_call);
                    else
                        btn_ask_ll.setBackgroundResource(R.drawable.home_bg_help);
                }
                // Applied even when system_mode is 1 hid home_work_ll, so btn_ask_ll's own
                // visibility always follows has_homework_ask.
                if(dataBeans.getHas_homework_ask() == 1){
                    btn_ask_ll.setVisibility(View.VISIBLE);
                }else{
                    btn_ask_ll.setVisibility(View.GONE);
                }
            }else{
                home_work_ll.setVisibility(View.GONE);
            }
        }

    }

    private void initChat(final BaseViewHolder helper,HomeMultipleEntity item,DataBean dataBeans){
        LinearLayout child_pad_fun_ll_id = (LinearLayout)helper.getView(R.id.child_pad_fun_ll_id);
        final TextView im_tv_unread_id = (TextView)helper.getView(R.id.im_tv_unread_id);
        LinearLayout child_pad_mmzl_ll_id = (LinearLayout)helper.getView(R.id.child_pad_mmzl_ll_id);

        LogCat.debug(TAG, "initChat = "+dataBeans);
        //是否支持聊天
        if(ChatUtil.has_chat(dataBeans) ){
            if(dataBeans.getSystem_mode() == 1){
                child_pad_fun_ll_id.setVisibility(View.GONE);
            }else{
                child_pad_fun_ll_id.setVisibility(View.VISIBLE);
            }
        }else{
            child_pad_fun_ll_id.setVisibility(View.GONE);
        }

        // Only the value 2 shows this entry. INVISIBLE rather than GONE keeps its slot in the row,
        // so the neighbouring views do not shift.
        if(dataBeans != null && dataBeans.getHas_mami_cmd() == 2){
            child_pad_mmzl_ll_id.setVisibility(View.VISIBLE);
        }else{
            child_pad_mmzl_ll_id.setVisibility(View.INVISIBLE);
        }

        // The badge starts hidden on each bind and only appears once ChatUtil reports a positive
        // count through the callback below.
        im_tv_unread_id.setVisibility(View.GONE);

        // Each bind registers a new callback that captures this holder's badge view. Counts above
        // 99 are capped: 150 shows "99+", 5 shows "5", and 0 hides the badge.
        ChatUtil.setCallBack(new ChatUtil.UnReadCountChanged() {
            @Override
            public void onChanged(int count) {
                if(count > 0){
                    im_tv_unread_id.setVisibility(View.VISIBLE);
                    if(count > 99){
                        im_tv_unread_id.setText("99+");
                    }else{
                        im_tv_unread_id.setText(""+count);
                    }
                }else{
                    im_tv_unread_id.setVisibility(View.GONE);
                }
            }
        });
        // Starts the unread-count lookup for the current bean; its result arrives through the
        // callback registered above.
        ChatUtil.getUnTotalCount(dataBeans);

    }


    private void updateLayout(BaseViewHolder helper, TodayTimeInfo todayTimeInfo) {
        Log.i(TAG, "updateLayout: todayTimeInfo " + todayTimeInfo);
        View loadingLayout = helper.getView(R.id.loading_layout);
        View updateInfoLayout = helper.getView(R.id.update_info_layout);
        View bindDeviceLayout = helper.getView(R.id.bind_device_layout);
        View managerLayout = helper.getView(R.id.manager_layout);

        // Each full-screen state fills the screen minus the status bar; for example, a 1920 px
        // screen with a 72 px bar gives 1848 px. The cast needs mContext, the adapter's inherited
        // context, to be an Activity, and the casts below need each layout's parent to be a
        // FrameLayout.
        int height = getScreenHeight((Activity) mContext) - getStatusBarHeight(mContext);

        FrameLayout.LayoutParams loadingParams = (FrameLayout.LayoutParams) loadingLayout.getLayoutParams();
        loadingParams.height = height;
        loadingLayout.setLayoutParams(loadingParams);

        FrameLayout.LayoutParams updateParams = (FrameLayout.LayoutParams) updateInfoLayout.getLayoutParams();
        updateParams.height = height;
        updateInfoLayout.setLayoutParams(updateParams);

        FrameLayout.LayoutParams bindParams = (FrameLayout.LayoutParams) bindDeviceLayout.getLayoutParams();
        bindParams.height = height;
        bindDeviceLayout.setLayoutParams(bindParams);

        // Exactly one of four panels shows. Loading until isLoadingFinished; then a null
        // device-list response shows update-info, an empty device list shows bind-device, and one
        // or more devices show the manager panel. getData() is dereferenced, so a non-null
        // response must carry a non-null list.
        if (!todayTimeInfo.isLoadingFinished) {
            loadingLayout.setVisibility(View.VISIBLE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.GONE);
            managerLayout.setVisibility(View.GONE);
        } else {
            DeviceListResponse deviceListResponse = MyApp.getInstance().getBindInfo().getDeviceListResponse();
            Log.i(TAG, "updateLayout: deviceListResponse = "+deviceListResponse);
            if (deviceListResponse != null) {
                if (deviceListResponse.getData().size() > 0) {
                    loadingLayout.setVisibility(View.GONE);
                    updateInfoLayout.setVisibility(View.GONE);
                    bindDeviceLayout.setVisibility(View.GONE);
                    managerLayout.setVisibility(View.VISIBLE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    updateInfoLayout.setVisibility(View.GONE);
                    bindDeviceLayout.setVisibility(View.VISIBLE);
                    managerLayout.setVisibility(View.GONE);
                }
            } else {
                loadingLayout.setVisibility(View.GONE);
                updateInfoLayout.setVisibility(View.VISIBLE);
                bindDeviceLayout.setVisibility(View.GONE);
                managerLayout.setVisibility(View.GONE);
            }
        }
    }

    public int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private int getStatusBarHeight(Context ctx) {
        int result = 0;
        // Looks up the platform's own "status_bar_height" dimension by name; when no such resource
        // exists the id is 0 and the height falls back to 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    private void initTimeSettings(BaseViewHolder helper, TodayTimeInfo todayTimeInfo) {
        TextView tv_total_use = (TextView) helper.getView(R.id.tv_total_use);
        TextView tv_use_desc = (TextView) helper.getView(R.id.tv_use_desc);
        LinearLayout bg_ll = (LinearLayout)helper.getView(R.id.ll_time_bg);

        TextView btn_start_permitpad = (TextView)helper.getView(R.id.btn_start_permitpad);

        // With no time settings at all, the button invites a refresh and both usage texts are
        // blanked.
        if (null == todayTimeInfo || null == todayTimeInfo.todayTimeSettingResponse) {
            btn_start_permitpad.setText("刷新");
            bg_ll.setBackgroundResource(R.drawable.bg_guankong_no);
            tv_use_desc.setText("");
            tv_total_use.setText("");
        } else {
            // The card counts as uncontrolled only when there is no data, no anti_addiction block,
            // and disable mode is absent or has status 0. Any of these present leads to the lock
            // check.
            if(todayTimeInfo.todayTimeSettingResponse.getData() == null && todayTimeInfo.todayTimeSettingResponse.getAnti_addiction() == null
                    && (todayTimeInfo.todayTimeSettingResponse.getDisable_mode() == null || todayTimeInfo.todayTimeSettingResponse.getDisable_mode().getStatus() == 0)){
                btn_start_permitpad.setText("未管控");
                btn_start_permitpad.setTextColor(Color.parseColor("#fd7e3e"));
                bg_ll.setBackgroundResource(R.drawable.bg_guankong_no);
            }else{
                    if (isLockStatus(todayTimeInfo.todayTimeSettingResponse)) {
                        btn_start_permitpad.setText("禁用中");
                        btn_start_permitpad.setTextColor(Color.parseColor("#ff435e"));
                        bg_ll.setBackgroundResource(R.drawable.bg_jinyong);
                    }else{
                        btn_start_permitpad.setText("可使用");
                        btn_start_permitpad.setTextColor(Color.parseColor("#313b45"));
                        bg_ll.setBackgroundResource(R.drawable.bg_guankong);
                    }
            }
            int total_time = todayTimeInfo.todayTimeSettingResponse.getTotal_time();
            TodayTimeSettingResponse.TodayUsageBean todayUsageBean = todayTimeInfo.todayTimeSettingResponse.getToday_usage();
            // Usage is the larger of total_time and today_usage.total_usage, treated as seconds by
            // the divisions below; a missing usage block counts as 0.
            int use_total = Math.max(total_time, todayUsageBean != null ? todayUsageBean.getTotal_usage() : 0);
            LogCat.debug(TAG, "use_total = " + use_total);
            if (use_total > 0) {
                // Strictly more than an hour splits into hours and minutes: 5400 gives "1" with 30
                // minutes. Exactly 3600 falls to the minutes branch and shows "60". Any value from
                // 1 to 59 shows "0" minutes through integer division.
                if (use_total > 60 * 60) {
                    int hours = use_total / 3600;
                    int miniters = use_total % 3600 / 60;
                    tv_total_use.setText(hours + "");
                    tv_use_desc.setText("今日使用\n小时 " + miniters + " 分钟");
                } else {
                    tv_total_use.setText("" + use_total / 60);
                    tv_use_desc.setText("今日使用\n分钟");
                }
            } else {
                tv_total_use.setText("");
                tv_use_desc.setText("今日未使用平板");
            }
        }

    }

    private boolean isLockStatus(TodayTimeSettingResponse todayTimeSettingResponse) {
        // A device_status of 0 is treated as locked; every other value means the device is usable.
        return todayTimeSettingResponse.getDevice_status() == 0;
    }

    private void initFuncService(BaseViewHolder helper, DataBean data) {
        View appControlLayout = helper.getView(R.id.app_control_layout);
        View systemModeLayout = helper.getView(R.id.system_mode_layout);
        View lampRtcLayout = helper.getView(R.id.btn_lamp_rtc);

        View btn_study_plan = helper.getView(R.id.btn_study_plan);
        View btn_shuangshi_yiduiyi = helper.getView(R.id.btn_shuangshi_yiduiyi);
        View btn_redflower = helper.getView(R.id.btn_redflower);
        View use_report_ll = helper.getView(R.id.study_use_view);
        View use_report_ex_v = helper.getView(R.id.btn_use_report_ex);

        lampRtcLayout.setVisibility(View.GONE);

        // Either the combined study row or the extra use-report button shows. Inside the row, red
        // flower takes priority, then has_dt_live, and study plan is the fallback.
        if(data != null && (data.getHas_study_plan() == 1 || data.getHas_red_flower() == 1 || data.getHas_dt_live() == 1)){
            use_report_ll.setVisibility(View.VISIBLE);
            use_report_ex_v.setVisibility(View.GONE);

            if(data != null && data.getHas_red_flower() == 1){
                btn_redflower.setVisibility(View.VISIBLE);
                btn_study_plan.setVisibility(View.GONE);
            }else{
                btn_redflower.setVisibility(View.GONE);
                if(data.getHas_dt_live() == 1){
                    btn_shuangshi_yiduiyi.setVisibility(View.VISIBLE);
                    btn_study_plan.setVisibility(View.GONE);
                }else{
                    btn_shuangshi_yiduiyi.setVisibility(View.GONE);
                    btn_study_plan.setVisibility(View.VISIBLE);
                }
            }
        }else{
            use_report_ll.setVisibility(View.GONE);
            use_report_ex_v.setVisibility(View.VISIBLE);
        }

        // Refills appControlList for the current bean before it is filtered below.
        initIPadFunc(data);

        ArrayList<ManagerItem> showList = new ArrayList<>();
        for(ManagerItem managerItem:appControlList){
            if(managerItem.getShow()){
                showList.add(managerItem);
            }
        }
        // Hides the section when no item is flagged to show. When data is non-null, the
        // system_mode block at the end sets this visibility again.
        if(showList.size() == 0){
            appControlLayout.setVisibility(View.GONE);
        }else{
            appControlLayout.setVisibility(View.VISIBLE);
        }

        RecyclerView appControlRvLayout = (RecyclerView) helper.getView(R.id.recyclerview);
        appControlRvLayout.setHasFixedSize(true);
        // A 4-column grid with vertical scrolling disabled, so scroll gestures go to the enclosing
        // scrolling container instead of the grid.
        appControlRvLayout.setLayoutManager(new GridLayoutManager(appControlRvLayout.getContext(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A new grid adapter is made per bind. Positions in its click callback index showList, the
        // filtered list, not appControlList, so the item is read back from the adapter's own data.
        ManagerUseAdapter managerUseAdapter = new ManagerUseAdapter(mCtx);
        managerUseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn:
                            ManagerItem managerItem = (ManagerItem) adapter.getData().get(position);
                            onManagerAppControlItemClickListener(managerItem);
                        break;
                }
            }
        });
        appControlRvLayout.setAdapter(managerUseAdapter);
        managerUseAdapter.setNewData(showList);

        // system_mode 1 swaps the app-control section for the system-mode panel and hides the
        // time-settings panel. When data is null, these three views keep their previous
        // visibility.
        if (data != null) {
            if (data.getSystem_mode() == 1) {
                appControlLayout.setVisibility(View.GONE);
                systemModeLayout.setVisibility(View.VISIBLE);
                updateTimeLayoutVisibility(helper, false);
            } else {
                appControlLayout.setVisibility(View.VISIBLE);
                systemModeLayout.setVisibility(View.GONE);
                updateTimeLayoutVisibility(helper, true);
            }
        }
    }

    /**
     * Builds one ManagerItem per id/label pair. When data is null or has_control_app is neither 1
     * nor 2, setShow is never called, so each item keeps whatever state the ManagerItem
     * constructor gives it.
     */
    private void initIPadFunc(DataBean data){
        appControlList.clear();
        for (int i = 0; i < Constant.appControlIds.length; i++) {
            ManagerItem managerItem = new ManagerItem(Constant.appControlIds[i], Constant.appControlArray[i]);
            appControlList.add(managerItem);
        }

        Log.i(TAG, "updateLayout: dataBean = "+data);
        if (data != null && (data.getHas_control_app()==1||data.getHas_control_app()==2)) {
            if (data.getHas_control_app()==1||data.getHas_control_app()==2){
                appControlList.get(0).setShow(true);
            }
            // Inside the has_control_app gate, entries 1 and 4 are shown without any further flag.
            appControlList.get(1).setShow(true);
            if (data.getHas_lite_program() == 1) {
                appControlList.get(2).setShow(true);
            }
            if (data.getHas_reminder() == 1) {
                appControlList.get(3).setShow(true);
            }
            appControlList.get(4).setShow(true);
            if (data.getHas_locate() == 1) {
                appControlList.get(5).setShow(true);
            }
            if (data.getHas_screenshot() == 1) {
                appControlList.get(6).setShow(true);
            }
            if (data.getHas_eyeshield() == 1) {
                appControlList.get(7).setShow(true);
            }

            if (data.getHas_control_extend() == 1) {
                appControlList.get(8).setShow(true);
            }
            if (data.getHas_control_answer() == 1) {
                appControlList.get(9).setShow(true);
            }
            if (data.getHas_uninstall() == 1) {
                appControlList.get(10).setShow(true);
            }
            appControlList.get(11).setShow(false);//此功能默认隐藏

            // Either has_listener or model_listener enables entry 12.
            if (data.getHas_listener() == 1||data.getModel_listener() == 1) {
                appControlList.get(12).setShow(true);
            }
            if (data.getHas_green_control() == 1) {
                appControlList.get(13).setShow(true);
            }
            if (data.getHas_ai_report() == 1) {
                appControlList.get(14).setShow(true);
            }
            if (data.getIs_sample() == 1) {
                appControlList.get(15).setShow(true);
            }

            // This uses the same has_mami_cmd value, 2, that makes initChat show
            // child_pad_mmzl_ll_id.
            if ((data.getHas_mami_cmd() == 2) && !ChatUtil.has_chat(data)) {
                appControlList.get(16).setShow(true);//聊天的时候不显示，互斥
            }
            if (data.getHas_course_control() == 1) {
                appControlList.get(17).setShow(true);
            }
            if (data.getHas_cloud_file() == 1) {
                appControlList.get(18).setShow(true);//云盘
            }

            // The last entry is always shown once the gate passes. With exactly 19 entries it is
            // the same item as index 18, so the has_cloud_file check above would have no effect.
            appControlList.get(appControlList.size() - 1).setShow(true);

        }
    }
    /**
     * Same pattern as initIPadFunc, but over the lamp id/label arrays with their own index
     * mapping: there is no locate entry, screenshot is at 5, eyeshield at 6, answer control at 7
     * and uninstall at 8.
     */
    private void initLampFunc(DataBean data){
        appControlList.clear();
        for (int i = 0; i < Constant.lampControlIds.length; i++) {
            ManagerItem managerItem = new ManagerItem(Constant.lampControlIds[i], Constant.lampControlArray[i]);
            appControlList.add(managerItem);
        }

        if (data != null && (data.getHas_control_app()==1||data.getHas_control_app()==2)) {
            if (data.getHas_control_app()==1||data.getHas_control_app()==2){
                appControlList.get(0).setShow(true);
            }
            appControlList.get(1).setShow(true);
            if (data.getHas_lite_program() == 1) {
                appControlList.get(2).setShow(true);
            }
            if (data.getHas_reminder() == 1) {
                appControlList.get(3).setShow(true);
            }
            appControlList.get(4).setShow(true);
            if (data.getHas_screenshot() == 1) {
                appControlList.get(5).setShow(true);
            }
            if (data.getHas_eyeshield() == 1) {
                appControlList.get(6).setShow(true);
            }
            if (data.getHas_control_answer() == 1) {
                appControlList.get(7).setShow(true);
            }
            if (data.getHas_uninstall() == 1) {
                appControlList.get(8).setShow(true);
            }
        }
    }

    private void intRecyclerViewHeader(BaseViewHolder helper,HomeMultipleEntity item) {
        View headInfoLayout = helper.getView(R.id.head_info);

        // The header is made visible only when the device has both device info and a bound device;
        // this method never hides it.
        if (item.todayTimeInfo.haveDeviceInfo && item.todayTimeInfo.haveBindDevice) {
            headInfoLayout.setVisibility(View.VISIBLE);
        }

        ImageView headImage = (ImageView) headInfoLayout.findViewById(R.id.head_image);
        TextView name = (TextView) headInfoLayout.findViewById(R.id.user_name);
        ImageView iv_pad_status = (ImageView) headInfoLayout.findViewById(R.id.iv_pad_status);
        TextView btn_switch_device = (TextView) helper.getView(R.id.btn_switch_device);
        ArrayList<BindDeviceInfo> deviceInfoArrayList = new ArrayList<>();
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        BindDeviceInfo selectBindDeviceInfo = null;
        if (item.todayTimeInfo.haveBindDevice && item.todayTimeInfo.haveDeviceInfo) {

            if (MyApp.getInstance().getBindInfo().getDeviceListResponse() != null&&MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()!=null) {
                for (DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                    LogCat.debug(TAG, "dataBean = "+dataBean);
                    boolean select = false;
                    // Marks the device whose IMEI equals the currently bound one. With an empty
                    // current IMEI none is marked, so the header keeps its previous avatar, name
                    // and click target.
                    if (!TextUtils.isEmpty(imei) && imei.equals(dataBean.getImei())) {
                        select = true;
                    }
                    deviceInfoArrayList.add(new BindDeviceInfo(dataBean, select));
                }
            }

            // The first marked device wins if more than one matches.
            for (BindDeviceInfo bindDeviceInfo : deviceInfoArrayList) {
                if (bindDeviceInfo.getSelect()) {
                    selectBindDeviceInfo = bindDeviceInfo;
                    break;
                }
            }
            LogCat.debug(TAG, "deviceInfoArrayList.size() = "+deviceInfoArrayList.size());
            // The switch button depends on getAllDeviceList(), a separate list from the response
            // iterated above, and shows only for two or more devices.
            if (MyApp.getInstance().getBindInfo() != null && MyApp.getInstance().getBindInfo().getAllDeviceList().size() > 1)
                btn_switch_device.setVisibility(View.VISIBLE);
            else
                btn_switch_device.setVisibility(View.GONE);
            if (selectBindDeviceInfo != null) {
                updateHeadInfo(headImage, iv_pad_status, name, selectBindDeviceInfo);
                setHeadImgOnClickListener(headImage, selectBindDeviceInfo);
            }

        }
    }

    private void setHeadImgOnClickListener(ImageView headImage, final BindDeviceInfo bindDeviceInfo) {
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the avatar opens the bind list for the device that was selected when
                // this card was bound.
                Util.enterBindListActivity(mContext, bindDeviceInfo.getDataBean());
            }
        });
    }

    private void updateHeadInfo(ImageView headImage, ImageView iv_pad_status, TextView name, BindDeviceInfo selectBindDeviceInfo) {
        int on_line = PreUtils.getInt("pad_online", 0);
        PreUtils.getInt("pad_screen", 0);
        // The "pad_online" preference value and the avatar's current drawable are both passed to
        // GlideUtil.getMineAvadarOptions when building the avatar request.
        GlideUtil.load(mContext, Util.getHeadImgUri(selectBindDeviceInfo.getDataBean().getAvatar()), headImage, GlideUtil.getMineAvadarOptions(on_line, headImage.getDrawable()));

        // The remark name is preferred; a null or empty remark falls back to the real name.
        if (selectBindDeviceInfo.getDataBean().getRemark_name() != null && !selectBindDeviceInfo.getDataBean().getRemark_name().equalsIgnoreCase("")) {
            name.setText(selectBindDeviceInfo.getDataBean().getRemark_name());
        } else {
            name.setText(selectBindDeviceInfo.getDataBean().getReal_name());
        }
        iv_pad_status.setVisibility(View.GONE);
    }

    private void updateTimeLayoutVisibility(BaseViewHolder helper, boolean isVideo) {
        View updateInfoLayout = helper.getView(R.id.time_set_layout);
        // true shows time_set_layout and false hides it; initFuncService passes false only when
        // system_mode is 1.
        if (isVideo) {
            updateInfoLayout.setVisibility(View.VISIBLE);
        } else {
            updateInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the ManagerItem tapped in the app-control grid, taken from the filtered list.
     */
    public abstract void onManagerAppControlItemClickListener(final ManagerItem managerItem);
    public abstract void onManagerUseControlItemClickListener(final ManagerItem managerItem);
    public abstract void onManagerAppRecordItemClickListener(ManagerItem item);
    /**
     * Receives the banner DataBean at the tapped carousel position.
     */
    public abstract void onManagerBannerItemListener(BannersResponse.DataBean dataBean);
}
