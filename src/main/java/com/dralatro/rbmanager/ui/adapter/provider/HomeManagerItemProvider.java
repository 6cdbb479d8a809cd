/*
 * Binds the home-screen manager card of a multi-type list. Each convert call fills one item view
 * from a HomeMultipleEntity and also reads the bound-device state held by MyApp. It picks which of
 * four full-height panels shows (loading, update info, bind device or manager), labels the time
 * card with usage and lock state, and fills the device header. It also runs the banner carousel
 * and builds a grid of feature buttons from the Constant arrays, filtered by the current device's
 * capability flags. Taps go to a subclass through the abstract callbacks, and the nested adapters
 * draw the buttons.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.entity.HomeMultipleEntity;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.TodayTimeSettingResponse;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.ui.fragment.ChildFragment;
import com.dralatro.rbmanager.ui.widget.DrawableCenterTextView;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import xyz.hanks.library.bang.Utils;

/**
 * Subclasses supply the click callbacks. The three ManagerItem lists are fields kept across binds
 * and rebuilt on every convert call.
 */
public abstract class HomeManagerItemProvider extends BaseItemProvider<HomeMultipleEntity, BaseViewHolder> {

    private static final String TAG = "HomeManagerItemProvider";

    /**
     * Handed to ManagerUseAdapter, whose badge drawing needs a non-null context; the rest of the
     * class uses the inherited mContext.
     */
    private Context mCtx;
    /**
     * Feature-button models, one per entry of the matching Constant id and title arrays; only
     * items flagged as shown reach the grid.
     */
    private ArrayList<ManagerItem> appControlList = new ArrayList<>();
    private ArrayList<ManagerItem> useControlList = new ArrayList<>();
    private ArrayList<ManagerItem> appRecordList = new ArrayList<>();

    public HomeManagerItemProvider(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Called with the DataBean at the tapped banner position.
     */
    public abstract void onManagerBannerItemClickListener(BannersResponse.DataBean dataBean);

    /**
     * The listed child ids are registered so taps on them reach the outer adapter's item-child
     * click listener. Order matters: initFuncService runs last and, when a current device is
     * known, resets the time panel and app-control visibility by system mode.
     */
    @Override
    public void convert(BaseViewHolder helper, HomeMultipleEntity data, int position) {
        // 设置所有可点击的view
        helper.addOnClickListener(R.id.card_time, R.id.btn_change, R.id.btn_bind,
                R.id.btn_update_info, R.id.btn_bind_device, R.id.btn_system_mode,
                R.id.ll_homework, R.id.btn_use_report, R.id.btn_shuangshi, R.id.btn_ask_ll);

        // 设置作业是否可见
        initHomeWork(helper, data);

        // 更新Layout的显示
        updateLayout(helper, data.todayTimeInfo);

        // 初始化使用管理页面
        initTimeSettings(helper, data.todayTimeInfo);

        // 更新RecyclerView 的Header
        intRecyclerViewHeader(helper, data);

        // 初始化xBanner
        initXBanner(helper, data);

        // 初始化功能，服务按键
        initFuncService(helper);
    }

    /**
     * 设置时间管理页面Layout是否可见
     *
     * @param helper
     * @param isShow
     */
    private void updateTimeLayoutVisibility(BaseViewHolder helper, boolean isShow) {
        int visiablity;
        View timeLayout = helper.getView(R.id.time_set_layout);

        if (isShow) {
            visiablity = View.VISIBLE;
            timeLayout.setVisibility(visiablity);
        } else {
            visiablity = View.GONE;
            timeLayout.setVisibility(visiablity);
        }
    }

    /**
     * 当前是否处于禁用状态
     * @param todayTimeSettingResponse
     * @return
     */
    private boolean isLockStatus(TodayTimeSettingResponse todayTimeSettingResponse) {
        // A device_status of 0 counts as locked; any other value, including unknown codes, counts
        // as usable.
        int device_status = todayTimeSettingResponse.getDevice_status();
        boolean isLockStatus = device_status == 0;
        return isLockStatus;
    }

    /**
     * 初始化“时间管理” 页面的内容，根据todayTimeInfo 判断设备是否绑定，是否返回数据
     * 分别设置相应的文字，背景，按键图片等。
     * @param helper
     * @param todayTimeInfo
     */
    private void initTimeSettings(BaseViewHolder helper, TodayTimeInfo todayTimeInfo) {
        // Every branch below sets both usage texts and the label text, so a recycled view never
        // keeps numbers from an earlier bind.
        TextView use_total = (TextView) helper.getView(R.id.tv_total_use);
        TextView use_desc = (TextView) helper.getView(R.id.tv_use_desc);
        LinearLayout llTimeBg = (LinearLayout) helper.getView(R.id.ll_time_bg);
        //禁用状态按键
        TextView startPermitpad = (TextView) helper.getView(R.id.btn_start_permitpad);
        // Three label states. A missing response shows the refresh prompt. A response with no time
        // data, no anti-addiction rule and a disable mode that is absent or has status 0 shows
        // not-controlled. Otherwise device_status picks locked or usable.
        if (todayTimeInfo != null && todayTimeInfo.todayTimeSettingResponse != null) {
            if (todayTimeInfo.todayTimeSettingResponse.getData() == null
                    && todayTimeInfo.todayTimeSettingResponse.getAnti_addiction() == null
                    && ( todayTimeInfo.todayTimeSettingResponse.getDisable_mode() == null
                        || todayTimeInfo.todayTimeSettingResponse.getDisable_mode().getStatus() == 0)) {
                startPermitpad.setText("未管控");
                startPermitpad.setTextColor(Color.parseColor("#fd7e3e"));
                llTimeBg.setBackgroundResource(R.drawable.bg_guankong_no);
            } else {
                if (isLockStatus(todayTimeInfo.todayTimeSettingResponse)) {
                    startPermitpad.setText("禁用中");
                    startPermitpad.setTextColor(Color.parseColor("#ff435e"));
                    llTimeBg.setBackgroundResource(R.drawable.bg_jinyong);
                } else {
                    startPermitpad.setText("可使用");
                    startPermitpad.setTextColor(Color.parseColor("#313b45"));
                    llTimeBg.setBackgroundResource(R.drawable.bg_guankong);
                }
            }
            TodayTimeSettingResponse.DataBean data = todayTimeInfo.todayTimeSettingResponse.getData();
            if (data != null){
                int usage_total = data.getUsage_total();
                LogCat.debug(TAG, "use_total = " + usage_total);
                // usage_total is read as seconds. Above 3600 it shows whole hours, otherwise whole
                // minutes, both truncated by integer division. For example, 5400 shows 1 hour,
                // exactly 3600 is not above the limit and shows 60 minutes, and 59 shows 0
                // minutes.
                if (usage_total > 0) {
                    if (usage_total > 60 * 60) {
                        use_total.setText(usage_total / (60 * 60) + "");
                        use_desc.setText("今日使用\n小时");
                    } else {
                        use_total.setText(usage_total / 60 + "");
                        use_desc.setText("今日使用\n分钟");
                    }
                } else {
                    use_total.setText("");
                    use_desc.setText("今日未使用平板");
                }
            } else {
                use_total.setText("");
                use_desc.setText("今日未使用平板");
            }
        } else {
            startPermitpad.setText("刷新");
            llTimeBg.setBackgroundResource(R.drawable.bg_guankong_no);
            use_desc.setText("");
            use_total.setText("");
        }
    }

    /**
     * 获取屏幕高度
     * @param activity
     * @return
     */
    public int getScreenHeight(Activity activity) {
        // Fills a fresh DisplayMetrics from the activity's default display and returns its pixel
        // height.
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    private int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name in the android package;
        // getIdentifier returns 0 when there is none, so the height falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return height;
    }

    /**
     * 更新布局，包括loading_layout, update_info_layout, bind_device_layout, manager_layout
     * @param helper
     * @param todayTimeInfo
     */
    private void updateLayout(BaseViewHolder helper, TodayTimeInfo todayTimeInfo) {
        //重新计算各提示页面的高度
        Log.i(TAG, "updateLayout: todayTimeInfo " + todayTimeInfo);
        View loadingLayout = helper.getView(R.id.loading_layout);
        View update_info_layout = helper.getView(R.id.update_info_layout);
        View bind_device_layout = helper.getView(R.id.bind_device_layout);
        View manager_layout = helper.getView(R.id.manager_layout);
        // mContext must be an Activity for this cast. Each prompt panel gets the screen height
        // minus a fixed 47dp and the status bar height. For example, a 2000px screen, 47dp as
        // 141px at density 3 and a 72px status bar give 1787px.
        int screenHeight = getScreenHeight(((Activity) mContext));
        int capHeight = Utils.dp2px(mContext, 47.0f);
        int realScreenHeight = screenHeight - capHeight - getStatusBarHeight(mContext);
        // The prompt panels' layout params are cast to FrameLayout.LayoutParams, so they must sit
        // in a FrameLayout; manager_layout keeps its own height.
        FrameLayout.LayoutParams loadingParams = (FrameLayout.LayoutParams) loadingLayout.getLayoutParams();
        loadingParams.height = realScreenHeight;
        loadingLayout.setLayoutParams(loadingParams);

        FrameLayout.LayoutParams update_infoParams = (FrameLayout.LayoutParams) update_info_layout.getLayoutParams();
        update_infoParams.height = realScreenHeight;
        update_info_layout.setLayoutParams(update_infoParams);

        FrameLayout.LayoutParams bind_deviceParams = (FrameLayout.LayoutParams) bind_device_layout.getLayoutParams();
        bind_deviceParams.height = realScreenHeight;
        bind_device_layout.setLayoutParams(bind_deviceParams);



        //更新layout提示页面
        if (!todayTimeInfo.isLoadingFinished) {
            loadingLayout.setVisibility(View.VISIBLE);
            update_info_layout.setVisibility(View.GONE);
            bind_device_layout.setVisibility(View.GONE);
            manager_layout.setVisibility(View.GONE);
        } else {
            // The device list comes from MyApp's shared bind info, not from the entity being
            // bound.
            DeviceListResponse deviceListResponse = MyApp.getInstance().getBindInfo().getDeviceListResponse();
            Log.i(TAG, "updateLayout: deviceListResponse = " + deviceListResponse);
            if (deviceListResponse != null) {
                if (deviceListResponse.getData() != null && deviceListResponse.getData().size() > 0) {
                    loadingLayout.setVisibility(View.GONE);
                    update_info_layout.setVisibility(View.GONE);
                    bind_device_layout.setVisibility(View.GONE);
                    manager_layout.setVisibility(View.VISIBLE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    update_info_layout.setVisibility(View.GONE);
                    bind_device_layout.setVisibility(View.VISIBLE);
                    manager_layout.setVisibility(View.GONE);
                }
            } else {
                loadingLayout.setVisibility(View.GONE);
                update_info_layout.setVisibility(View.VISIBLE);
                bind_device_layout.setVisibility(View.GONE);
                manager_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化功能，服务页面的控件的选择性显示
     * @param helper
     */
    private void initFuncService(BaseViewHolder helper) {
        //初始化app控制软件功能按钮
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();

        // The lists are cleared and refilled with new ManagerItems on each bind, so show flags
        // from a previous device never carry over.
        appControlList.clear();
        useControlList.clear();
        appRecordList.clear();

        // Each loop runs over an id array's length and indexes the title array with the same i, so
        // each title array needs at least as many entries as its id array.
        for (int i = 0; i < Constant.appControlIds.length; i++) {
            ManagerItem managerItem = new ManagerItem(Constant.appControlIds[i], Constant.appControlArray[i]);
            appControlList.add(managerItem);
        }
        for (int i = 0; i < Constant.useControlIds.length; i++) {
            ManagerItem managerItem = new ManagerItem(Constant.useControlIds[i], Constant.useControlArray[i]);
            useControlList.add(managerItem);
        }
        for (int i = 0; i < Constant.appRecordIds.length; i++) {
            ManagerItem managerItem = new ManagerItem(Constant.appRecordIds[i], Constant.appRecordArray[i]);
            appRecordList.add(managerItem);
        }

        final View app_control = helper.getView(R.id.app_control_layout);
        final View systemModeLayout = helper.getView(R.id.system_mode_layout);
        helper.getView(R.id.home_work_ll);

        Log.i(TAG, "updateLayout: dataBean = " + dataBean);
        // Nothing is shown unless has_control_app is 1 or 2. The indices below are fixed positions
        // in Constant order, so appControl arrays need at least 14 entries and appRecord arrays at
        // least 4. Reordering those arrays changes which button each flag controls. Items 0, 1, 4
        // and 13 always show once app control is on.
        if (dataBean != null) {
            if (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2) {
                if (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)
                    appControlList.get(0).setShow(true);
                appControlList.get(1).setShow(true);
                if (dataBean.getHas_lite_program() == 1) appControlList.get(2).setShow(true);         // lite program
                if (dataBean.getHas_reminder() == 1) appControlList.get(3).setShow(true);             // reminder
                appControlList.get(4).setShow(true);
                if (dataBean.getHas_locate() == 1) appControlList.get(5).setShow(true);               // locate
                if (dataBean.getHas_screenshot() == 1) appControlList.get(6).setShow(true);           // screenshot
                if (dataBean.getHas_eyeshield() == 1) appControlList.get(7).setShow(true);            // eye shield
                if (dataBean.getHas_store_apply() == 1) appControlList.get(11).setShow(true);          // store apply
                if (dataBean.getHas_control_extend() == 1)
                    appControlList.get(8).setShow(true);          // control extend
                if (dataBean.getHas_control_answer() == 1) appControlList.get(9).setShow(true);       // control answer
                if (dataBean.getHas_uninstall() == 1)
                    appControlList.get(10).setShow(true);                                              // uninstall
                // The listener button shows if any one of the three listener flags is 1.
                if (dataBean.getHas_listener() == 1 || dataBean.getHas_new_listener() == 1 || dataBean.getModel_listener() == 1)
                    appControlList.get(12).setShow(true);                                             // listener
                appControlList.get(13).setShow(true);
//        -----------------record 记录----------------------
                appRecordList.get(0).setShow(true);
                if (dataBean.getHas_ss() == 1) appRecordList.get(1).setShow(true);
                if (dataBean.getHas_zn() == 1) appRecordList.get(2).setShow(true);
                appRecordList.get(3).setShow(true);
            }
        }

        // Keeps only the shown items, in Constant order; the grid adapter's positions refer to
        // this filtered list.
        List<ManagerItem> appControlListTemp = new ArrayList<>();
        for (ManagerItem managerItem : appControlList) {
            if (managerItem.getShow())
                appControlListTemp.add(managerItem);
        }
        List<ManagerItem> useControlListTemp = new ArrayList<>();
        for (ManagerItem managerItem : useControlList) {
            if (managerItem.getShow())
                useControlListTemp.add(managerItem);
        }
        List<ManagerItem> appRecordListTemp = new ArrayList<>();
        for (ManagerItem managerItem : appRecordList) {
            if (managerItem.getShow())
                appRecordListTemp.add(managerItem);
        }

        RecyclerView appControlRv = (RecyclerView) helper.getView(R.id.recyclerview);
        // Four columns; a new layout manager and adapter are set on every bind.
        appControlRv.setLayoutManager(new GridLayoutManager(appControlRv.getContext(), 4));
        ManagerUseAdapter managerUseAdapter = new ManagerUseAdapter(mCtx);
        managerUseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData(), which is the filtered list set below, so the
                // callback gets the tapped item.
                onAppControlItemClickListener((ManagerItem) adapter.getData().get(position));
            }
        });
        appControlRv.setAdapter(managerUseAdapter);
        managerUseAdapter.setNewData(appControlListTemp);

        // The section is hidden when no button passed the filter.
        if (appControlListTemp.size() == 0) {
            app_control.setVisibility(View.GONE);
        }else{
            app_control.setVisibility(View.VISIBLE);
        }

        // When a device is known, system mode overrides the result above. Mode 1 hides app control
        // and the time panel and shows the system-mode panel. Any other mode shows app control and
        // the time panel even when the grid is empty.
        if (dataBean != null) {
            if (dataBean.getSystem_mode() == 1) {
                app_control.setVisibility(View.GONE);
                systemModeLayout.setVisibility(View.VISIBLE);
                updateTimeLayoutVisibility(helper, false);
            } else {
                app_control.setVisibility(View.VISIBLE);
                systemModeLayout.setVisibility(View.GONE);
                updateTimeLayoutVisibility(helper, true);
            }
        }
    }

    /**
     * 初始化作业，并设置是否可见
     * @param helper
     * @param homeMultipleEntity
     */
    private void initHomeWork(BaseViewHolder helper, HomeMultipleEntity homeMultipleEntity) {
        LinearLayout homeWorkLayout = (LinearLayout) helper.getView(R.id.home_work_ll);
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        //判断作业是否可见
        if (dataBean != null && dataBean.getHas_homework() >= 1) {
            if (dataBean.getSystem_mode() == 1) {
                homeWorkLayout.setVisibility(View.GONE);
            } else {
                homeWorkLayout.setVisibility(View.VISIBLE);
            }
        }else{
            homeWorkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化xBanner
     * @param helper
     * @param homeMultipleEntity
     */
    private void initXBanner(BaseViewHolder helper, HomeMultipleEntity homeMultipleEntity) {
        final BannersResponse bannersResponse = homeMultipleEntity.bannersResponse;
        XBanner xBanner = (XBanner) helper.getView(R.id.banner);
        // With no banner response the banner keeps whatever data and listeners it had before.
        if (bannersResponse == null)
            return;
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                LogCat.info(TAG, "position = " + position);
                // The click position indexes the response data directly. This lines up because
                // bannerList below is built in the same order, one wrapper per DataBean.
                BannersResponse.DataBean dataBean = bannersResponse.getData().get(position);
                LogCat.info(TAG, "dataBean = " + dataBean);
                onManagerBannerItemClickListener(dataBean);
            }
        });
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is a BannerInfo wrapper built below; its URL is loaded into the item
                // layout's imageview with the banner options.
                ChildFragment.BannerInfo bannerInfo = (ChildFragment.BannerInfo) model;
                GlideUtil.loadBanner(banner.getContext(), bannerInfo.getXBannerUrl(), (ImageView) view.findViewById(R.id.imageview), GlideUtil.getBannerOptions(banner.getContext()));
            }
        });
        List<ChildFragment.BannerInfo> bannerList = new ArrayList<>();
        for (BannersResponse.DataBean dataBean : bannersResponse.getData()) {
            ChildFragment.BannerInfo bannerInfo = new ChildFragment.BannerInfo();
            bannerInfo.dataBean = dataBean;
            bannerList.add(bannerInfo);
        }
        xBanner.setBannerData(R.layout.xbanner_item_layout, bannerList);
        xBanner.setIsClipChildrenMode(true);
        // Auto-play is enabled only when there is more than one banner, and it starts only when
        // the banner reports more than one real item.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        if (xBanner.getRealCount() > 1)
            xBanner.startAutoPlay();
    }

    /**
     * 初始化view的Header
     * @param helper
     * @param homeMultipleEntity
     */
    private void intRecyclerViewHeader(BaseViewHolder helper, HomeMultipleEntity homeMultipleEntity) {
        final View header_view = helper.getView(R.id.head_info);

        // The condition is true only when both haveDeviceInfo and haveBindDevice are set.
        if (homeMultipleEntity.todayTimeInfo.haveDeviceInfo && (!homeMultipleEntity.todayTimeInfo.haveDeviceInfo || homeMultipleEntity.todayTimeInfo.haveBindDevice)) {
            header_view.setVisibility(View.VISIBLE);
        }
        ImageView head_img = (ImageView) header_view.findViewById(R.id.head_image);
        TextView user_name = (TextView) header_view.findViewById(R.id.user_name);
        View right_icon = header_view.findViewById(R.id.right_icon);

        // The right icon opens GroupActivity using the inherited context.
        right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GroupActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Wraps each bound device, marking as selected the one whose IMEI equals the current bound
        // IMEI; an empty IMEI selects none.
        ArrayList<BindDeviceInfo> mBindDeviceInfoList = new ArrayList<>();
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        if (homeMultipleEntity.todayTimeInfo.haveBindDevice && homeMultipleEntity.todayTimeInfo.haveDeviceInfo) {
            if (MyApp.getInstance().getBindInfo().getDeviceListResponse() != null
                    && MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null) {
                for (DeviceListResponse.DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                    boolean select = false;
                    if (!TextUtils.isEmpty(imei) && imei.equals(dataBean.getImei())) {
                        select = true;
                    }
                    mBindDeviceInfoList.add(new BindDeviceInfo(dataBean, select));
                }
            }

            //更新用户名
            BindDeviceInfo curSelectedItem = null;
            // The first selected entry wins if several share the IMEI. With none selected, the
            // header name, image and image click are left as they were.
            for (BindDeviceInfo info : mBindDeviceInfoList) {
                if (info.getSelect()) {
                    curSelectedItem = info;
                    break;
                }
            }
            if (curSelectedItem != null) {
                updateHeadInfo(head_img, user_name, curSelectedItem);
                //添加点击事件
                setHeadImgOnClickListener(head_img, curSelectedItem);
            }
        }
    }

    /**
     * Tapping the avatar passes the selected device's DataBean to Util.enterBindListActivity.
     */
    private void setHeadImgOnClickListener(ImageView headImg, final BindDeviceInfo bindDeviceInfo) {
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.enterBindListActivity(mContext, bindDeviceInfo.getDataBean());
            }
        });
    }

    /**
     * The remark name is preferred; a null or empty remark falls back to the real name.
     */
    private void updateHeadInfo(ImageView head_img, TextView user_name, BindDeviceInfo selectEntity) {
        PreUtils.getInt("pad_online", 0);
        DeviceListResponse.DataBean dataBean = selectEntity.getDataBean();
        if (dataBean.getRemark_name() != null && !dataBean.getRemark_name().equalsIgnoreCase("")) {
            user_name.setText(dataBean.getRemark_name());
        } else {
            user_name.setText(dataBean.getReal_name());
        }
    }

    /**
     * Whole-item taps do nothing here; buttons are handled through the child click ids registered
     * in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, HomeMultipleEntity data, int position) {

    }

    /**
     * Returning true consumes long presses on this item.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, HomeMultipleEntity data, int position) {
        return true;
    }

    /**
     * The multi-type adapter routes items to this provider by this value, so it must match the
     * entity's type for this card.
     */
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.manager_item_layout;
    }



    /**
     * One feature button: a drawable resource id, a title and a show flag that starts false, so an
     * item stays hidden unless initFuncService enables it.
     */
    public static class ManagerItem {
        private int topDrawableId;
        private String title;
        private boolean isShow;

        public ManagerItem(int topDrawableId, String title) {
            this.topDrawableId = topDrawableId;
            this.title = title;
            this.isShow = false;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTopDrawableId() {
            return topDrawableId;
        }

        public void setTopDrawableId(int topDrawableId) {
            this.topDrawableId = topDrawableId;
        }

        public boolean getShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Adapter for the feature grid. It draws each icon above its title and, when built with a
     * context, shows pending-request badges on two buttons.
     */
    public static class ManagerUseAdapter extends BaseQuickAdapter<ManagerItem, BaseViewHolder> {

        private Context mCtx;

        public ManagerUseAdapter(Context ctx) {
            super(R.layout.list_item_manager_use_layout, null);
            mCtx = ctx;
        }

        /**
         * Built without a context, convert skips all badge handling.
         */
        public ManagerUseAdapter() {
            super(R.layout.list_item_manager_use_layout, null);
        }

        /**
         * The badge is stored as a view tag keyed by R.id.btn, so a recycled TextView reuses its
         * one QBadgeView instead of binding another.
         */
        private QBadgeView getBadge(TextView textView) {
            Object tag = textView.getTag(R.id.btn);
            if (tag instanceof QBadgeView) {
                return (QBadgeView) tag;
            }
            QBadgeView badge = new QBadgeView(mCtx);
            badge.bindTarget(textView);
            textView.setTag(R.id.btn, badge);
            return badge;
        }

        @Override
        protected void convert(BaseViewHolder helper, ManagerItem item) {
            helper.addOnClickListener(R.id.btn);
            if (mCtx != null) {
                // Any cached badge is cleared first, since the recycled view may have shown a
                // badge for a different item.
                Object badgeTag = helper.getView(R.id.btn).getTag(R.id.btn);
                if (badgeTag instanceof QBadgeView) {
                    ((QBadgeView) badgeTag).setBadgeNumber(0);
                }

                // Titles are matched case-insensitively against entries 8 and 13 of
                // appControlArray. A stored pending count above 0 sets the badge to -1, which
                // QBadgeView draws as a dot without a number; 0 hides it.
                if (item.title.equalsIgnoreCase(Constant.appControlArray[8])) {
                    TextView textView = (TextView) helper.getView(R.id.btn);
                    if (PreUtils.getInt("NoProcReq", 0) > 0) {
                        getBadge(textView).setBadgeNumber(-1);
                    } else {
                        getBadge(textView).setBadgeNumber(0);
                    }
                }

                if (item.title.equalsIgnoreCase(Constant.appControlArray[13])) {
                    TextView textView = (TextView) helper.getView(R.id.btn);
                    if (PreUtils.getInt("NoProcReqWebApply", 0) > 0) {
                        getBadge(textView).setBadgeNumber(-1);
                    } else {
                        getBadge(textView).setBadgeNumber(0);
                    }
                }
            }
            helper.setText(R.id.btn, item.getTitle());
            TextView btn = (TextView) helper.getView(R.id.btn);
            // The icon goes in the top compound slot at its intrinsic size.
            Drawable drawable = btn.getResources().getDrawable(item.getTopDrawableId());
            btn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Adapter for record items: each icon sits to the left of its title, centred vertically, in a
     * DrawableCenterTextView.
     */
    public static class ManagerAppRecordAdapter extends BaseQuickAdapter<ManagerItem, BaseViewHolder> {

        public ManagerAppRecordAdapter() {
            super(R.layout.list_item_manager_app_record_layout, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ManagerItem item) {
            helper.addOnClickListener(R.id.btn);
            helper.setText(R.id.btn, item.getTitle());
            DrawableCenterTextView btn = (DrawableCenterTextView) helper.getView(R.id.btn);
            Drawable drawable = btn.getResources().getDrawable(item.getTopDrawableId());
            btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            btn.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Receives the ManagerItem of the tapped feature-grid button.
     */
    public abstract void onAppControlItemClickListener(ManagerItem item);

    /**
     * Handler subclasses supply for a tapped use-control item.
     */
    public abstract void onUseControlItemClickListener(ManagerItem item);

    /**
     * Handler subclasses supply for a tapped record item.
     */
    public abstract void onAppRecordItemClickListener(ManagerItem item);
}
