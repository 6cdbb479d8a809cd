/*
 * Shows a training page with two layers of load state. The outer layer waits for the bound-device
 * and profile data held by MyApp. The inner layer waits for grade/subject navigation and course
 * data from TrainPresenter. Once the outer data exists, getNav serves navigation data from a
 * one-day PreUtils cache or requests it, and updateFace1 then chooses the pages: an admin of the
 * current bound device gets only the content-choice page, while anyone else triggers getMyCourse,
 * whose reply puts a purchased-content page in front. updateViewPager rebuilds a fragment list and
 * a parallel title list that feed the ViewPager adapter and the MagicIndicator tab strip, so the
 * two lists must change together; EventBus events rerun updateFace between registration in
 * loadData and unregistration in onDestroy.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.MyCourseInfo;
import com.dralatro.rbmanager.mode.entity.SubjectInfo;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.event.UpdateMySimpleInfoEvent;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MyCourseResponse;
import com.dralatro.rbmanager.mode.response.NavResponse;
import com.dralatro.rbmanager.mode.response.SpecialNavResponse;
import com.dralatro.rbmanager.presenter.TrainPresenter;
import com.dralatro.rbmanager.presenter.view.ITrainView;
import com.dralatro.rbmanager.ui.activity.HowActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.widget.indicator.ScaleTransitionPagerTitleView;
import com.dralatro.rbmanager.util.AppManager;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the retry, how, ask and return buttons, and as ITrainView,
 * receiving the presenter's replies through onGetNavSuccess, onGetSpecialNavSuccess,
 * onGetMyCourseSuccess and onError.
 */
public class TrainFragment extends BaseFragment<TrainPresenter> implements ITrainView, View.OnClickListener{

    private static final String TAG = "TrainFragment";

    /**
     * Outer load-state views, switched by updateLayoutState according to whether the bound-device
     * and profile data in MyApp is present; btn_retry asks MainActivity to fetch that data again.
     */
    private View mContentView;//正文
    private View mFailView;//网络加载失败
    private TextView mBtnRetry;//请重试按钮
    private View mLoadingView;//正在加载中

    /**
     * Inner load-state views, switched by updateLayoutState1 while navigation and course data
     * load; btn_retry1 reruns getNav.
     */
    private View mContentView1;//正文
    private View mFailView1;//网络加载失败
    private TextView mBtnRetry1;//请重试按钮
    private View mLoadingView1;//正在加载中

    private TextView mBtnHow;//如何参加训练营按钮
    private TextView mBtnAsk;//请教老师
    /**
     * Finishes the hosting activity rather than leaving only this fragment.
     */
    private TextView btn_return;

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    /**
     * Pages shown by the ViewPager; index i pairs with index i of mIndicatorTitleArrayList, since
     * the adapter counts fragments while the tab strip counts titles.
     */
    private List<BaseFragment> mFragmentList;
    private ArrayList<String> mIndicatorTitleArrayList;

    /**
     * Navigation entries from the latest nav reply or cache, plus special-nav entries; both lists
     * are passed to ChoiceEditFragment each time the pages are rebuilt.
     */
    private ArrayList<NavResponse.DataBean> mDataBeanArrayList;
    private ArrayList<SpecialNavResponse.SpecialDataBean> mSpecialDataBeanArrayList;

    /**
     *一次性获取年级学科信息数据
     */
    private boolean success1 = false;
    /**
     * success1 is set once nav data with at least one entry has been applied, and updateFace2
     * reaches the page decision only after that; success2 is set when special-nav data with
     * entries has been applied.
     */
    private boolean success2 = false;

    /**
     * Flags filled by checkBindDeviceInfoNoToast and read by updateFace and by the page decision
     * in updateFace1 and updateFace2.
     */
    private TodayTimeInfo mTodayTimeInfo;

    /**
     * Supplies the uid, access token and mobile used for request parameters; when null, getNav and
     * getMyCourse return without doing anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    public TrainFragment() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_train;
    }

    @Override
    protected TrainPresenter createPresenter() {
        return new TrainPresenter(this);
    }


    /**
     * Both layers start in Loading, so neither content nor failure view shows before the data has
     * been checked.
     */
    @Override
    public void initView(View view) {
        initContainer(view);
        updateLayoutState(Constant.NetLoadState.Loading);

        initContainer1(view);
        updateLayoutState1(Constant.NetLoadState.Loading);

        mBtnHow = view.findViewById(R.id.btn_how);
        mBtnAsk = view.findViewById(R.id.btn_ask);

        btn_return = view.findViewById(R.id.btn_return);

        mViewPager = view.findViewById(R.id.viewpager);
        mMagicIndicator = view.findViewById(R.id.magic_indicator);

    }

    @Override
    public void initData() {

        // Takes the registration reply from the MainActivity instance that AppManager tracks; when
        // the reply is null, relogin is called and the collections below are still created.
        mMobileRegisterResponse = ((MainActivity) AppManager.getActivity(MainActivity.class)).getMobileRegisterResponse();
        LogCat.debug( TAG, "mMobileRegisterResponse = " + mMobileRegisterResponse);
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        mTodayTimeInfo = new TodayTimeInfo();

        // The lists must exist before initListener runs, because initViewPager reads
        // mFragmentList.size() and the adapters read both lists.
        mFragmentList = new ArrayList<>();//约束管理的Fragment

        mDataBeanArrayList = new ArrayList<>();
        mSpecialDataBeanArrayList = new ArrayList<>();

        mIndicatorTitleArrayList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mBtnHow.setOnClickListener(this);
        mBtnAsk.setOnClickListener(this);
        btn_return.setOnClickListener(this);

        // Order matters: the adapter and tab strip must be attached before updateFace, whose chain
        // can reach updateViewPager and call notifyDataSetChanged on both.
        initViewPager();//初始化VP
        initMagicIndicator();//初始化切换头

        updateFace();

    }


    /**
     * Unregisters the EventBus subscriber that loadData registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * Registration happens here rather than at creation; a sticky event of the type handled by
     * updateBindDeviceInfoFromMainActivity that was posted earlier is delivered as soon as this
     * runs.
     */
    @Override
    protected void loadData() {
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Outer retry re-requests the profile data through MainActivity; this handler does not
            // change the layout state itself.
            case R.id.btn_retry:
                ((MainActivity) getActivity()).getMySimpleInfo();
                break;
            case R.id.btn_how:
                enterHowActivity(getActivity());
                break;
            case R.id.btn_ask:
                Util.enterAskActivity(getActivity());
                break;
            // Inner retry reruns getNav, which may be served from the cache without sending any
            // request.
            case R.id.btn_retry1:
                getNav();
                break;
            case R.id.btn_return:
                getActivity().finish();
                break;
        }
    }

    /**
     * Errno 0 means success; 8002 triggers relogin and leaves the inner layer as it was; any other
     * code shows the inner failure view and the server's message. On success the reply is applied
     * first, then stored with the current time in seconds, which getNav compares against to reuse
     * it for the next 24 hours.
     */
    @Override
    public void onGetNavSuccess(NavResponse navResponse) {
        if (navResponse.getErrno() != 0) {
            if (navResponse.getErrno() == 8002) {//token过期了，重新去获取数据
                mActivity.relogin();
            } else {
                updateLayoutState1(Constant.NetLoadState.Fail);
                UIUtils.showToast(navResponse.getErrmsg());
            }
        } else {
            updateFace1(navResponse);

            PreUtils.putString("grade_subject_edition_info", navResponse.toString());
            PreUtils.putInt("grade_subject_edition_info_time", (int) (System.currentTimeMillis() / 1000));
        }
    }


    /**
     * Same errno handling as onGetNavSuccess; the special-nav reply is applied through updateFace2
     * and stored under its own pair of keys.
     */
    @Override
    public void onGetSpecialNavSuccess(SpecialNavResponse navResponse) {
        if (navResponse.getErrno() != 0) {
            if (navResponse.getErrno() == 8002) {//token过期了，重新去获取数据
                mActivity.relogin();
            } else {
                updateLayoutState1(Constant.NetLoadState.Fail);
                UIUtils.showToast(navResponse.getErrmsg());
            }
        } else {
            updateFace2(navResponse);

            PreUtils.putString("grade_subject_edition_special_info", navResponse.toString());
            PreUtils.putInt("grade_subject_edition_special_info_time", (int) (System.currentTimeMillis() / 1000));
        }
    }

    /**
     * The inner layer turns Success before the pages are built. Each course DataBean becomes a
     * MyCourseInfo, and each of its sub_nav entries becomes a SubjectInfo marked selected; for
     * example, two grades with three subjects each give two MyCourseInfo holding three SubjectInfo
     * each. The purchased page is added even when data is empty, with a null list.
     */
    @Override
    public void onGetMyCourseSuccess(final MyCourseResponse myCourseResponse) {
        LogCat.debug(TAG , "onGetMyCourseSuccess = " + myCourseResponse);
        if (myCourseResponse.getErrno() != 0) {
            if (myCourseResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                updateLayoutState1(Constant.NetLoadState.Fail);
                UIUtils.showToast(myCourseResponse.getErrmsg());
            }
        } else {
            updateLayoutState1(Constant.NetLoadState.Success);

            if (myCourseResponse.getData().size() > 0) {
                ArrayList<MyCourseInfo> myCourseInfoArrayList = new ArrayList<>();
                MyCourseInfo myCourseInfo;
                for (MyCourseResponse.DataBean dataBean : myCourseResponse.getData()) {
                    myCourseInfo = new MyCourseInfo();
                    myCourseInfo.setGrade_id(dataBean.getGrade_id());
                    myCourseInfo.setGrade_name(dataBean.getGrade_name());
                    myCourseInfo.setCourse_end(dataBean.getCourse_end());
                    myCourseInfo.setSemester(dataBean.getSemester());

                    ArrayList<SubjectInfo> subjectInfoArrayList = new ArrayList<>();
                    SubjectInfo subjectInfo;
                    // getSub_nav is iterated directly, so each DataBean needs a non-null sub_nav
                    // list.
                    for (MyCourseResponse.DataBean.SubNavBean subNavBean : dataBean.getSub_nav()) {
                        subjectInfo = new SubjectInfo();
                        subjectInfo.setGradeId(subNavBean.getGrade_id());
                        subjectInfo.setGradeName(subNavBean.getGrade_name());
                        subjectInfo.setSubjectId(subNavBean.getSubject_id());
                        subjectInfo.setSubjectName(subNavBean.getSubject_name());
                        subjectInfo.setEditId(subNavBean.getEdition_id());
                        subjectInfo.setEditName(subNavBean.getEdition_name());
                        subjectInfo.setCourse_end(subNavBean.getCourse_end());
                        subjectInfo.setIs_select(true);
                        subjectInfoArrayList.add(subjectInfo);
                    }
                    myCourseInfo.setSubjectInfoArrayList(subjectInfoArrayList);

                    myCourseInfoArrayList.add(myCourseInfo);
                }
                updateViewPager(true, myCourseInfoArrayList);
            } else {
                updateViewPager(true, null);
            }
        }
    }

    /**
     * Any request error shows the inner failure view; only unknown-host and SSL handshake errors
     * add a toast, and requestCode is not used to tell requests apart.
     */
    @Override
    public void onError(Throwable e, int requestCode) {
        updateLayoutState1(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Sticky subscription, so the latest such event is delivered on registration in loadData as
     * well as when posted; each delivery rechecks device info and may reload navigation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfoFromMainActivity(UpdateBindDevicesEventForMainActivity event) {
        Log.i(TAG, "updateBindDeviceInfoFromMainActivity: ");
        updateFace();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdateBindDevicesEvent event) {
        Log.i(TAG, "updateBindDeviceInfo: ");
        updateFace();
    }

    /**
     * getIsUpdateEnd false means an update is in progress, so the outer layer shows Loading; true
     * reruns updateFace on the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMySimpleInfoEvent(UpdateMySimpleInfoEvent event) {
        Log.i(TAG, "updateMySimpleInfoEvent: ");
        if (event.getIsUpdateEnd()) {
            updateFace();
        } else {
            updateLayoutState(Constant.NetLoadState.Loading);
        }
    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mBtnRetry = view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the three outer views is visible for each state; any other state value leaves
     * visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void initContainer1(View view) {
        mContentView1 = view.findViewById(R.id.content_container1);
        mLoadingView1 = view.findViewById(R.id.loading_container1);
        mFailView1 = view.findViewById(R.id.fail_container1);
        mBtnRetry1 = view.findViewById(R.id.btn_retry1);
        mBtnRetry1.setOnClickListener(this);
    }

    /**
     * Inner counterpart of updateLayoutState, with the same rule of one visible view per state.
     */
    private void updateLayoutState1(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView1.setVisibility(View.VISIBLE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.VISIBLE);
            mFailView1.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all four fields on each call so stale values never survive. Returns false with
     * haveDeviceInfo false when any of the three bind-info replies is missing, requesting them
     * from MainActivity only when showToast is true; returns false with haveBindDevice false when
     * the device list is empty. isAdmin is true only when the device matching the current IMEI has
     * power 1: with A (power 0) and B (power 1) and B current, isAdmin is true.
     */
    private boolean checkBindDeviceInfoNoToast(boolean showToast) {
        mTodayTimeInfo.haveDeviceInfo = false;
        mTodayTimeInfo.haveBindDevice = false;
        mTodayTimeInfo.isAdmin = false;

        mTodayTimeInfo.todayTimeSettingResponse = null;

        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null ||
                MyApp.getInstance().getBindInfo().getMineProfileResponse() == null||
                MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            if (showToast) {
                ((MainActivity) getActivity()).getMySimpleInfo();
            }
            mTodayTimeInfo.haveDeviceInfo = false;
            return false;
        }
        mTodayTimeInfo.haveDeviceInfo = true;



        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
            mTodayTimeInfo.haveBindDevice = false;
            return false;
        }

        mTodayTimeInfo.haveBindDevice = true;



        String curBindImei = MyApp.getInstance().getBindInfo().getCurBindImei();

        DeviceListResponse.DataBean dataBean = null;
        // An empty current IMEI matches nothing, so dataBean stays null and isAdmin stays false
        // while the method still returns true.
        for (DeviceListResponse.DataBean dataBean1 : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
            if (!TextUtils.isEmpty(curBindImei) && dataBean1.getImei().equals(curBindImei)) {
                dataBean = dataBean1;
                break;
            }
        }

        if (dataBean != null) {
            mTodayTimeInfo.isAdmin = dataBean.getPower() == 1;
        }



        return true;
    }

    /**
     * The return value is ignored and the result is read from mTodayTimeInfo; missing device info
     * shows the outer failure view and skips loading navigation altogether.
     */
    private void updateFace() {
        Log.i(TAG, "updateFace: ");
        checkBindDeviceInfoNoToast(false);
        if (mTodayTimeInfo.haveDeviceInfo) {
            updateLayoutState(Constant.NetLoadState.Success);
            if (mTodayTimeInfo.haveDeviceInfo) {
                getNav();
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
        }
    }

    /**
     * Empty nav data shows a toast and returns before success1 is set, so on a first load no pages
     * are built and the inner layer keeps its current state, such as the Loading set by getNav.
     */
    private void updateFace1(NavResponse navResponse) {
        mDataBeanArrayList.clear();
        for (NavResponse.DataBean dataBean : navResponse.getData()) {
            mDataBeanArrayList.add(dataBean);
        }
        if (mDataBeanArrayList.size() == 0) {
            UIUtils.showToast(R.string.train_no_data_text);
            return;
        }
        success1 = true;

        // Only an admin of the current bound device skips the course request and sees just the
        // choice page; everyone else goes through getMyCourse, whose reply decides the pages.
        if (mTodayTimeInfo.haveDeviceInfo && mTodayTimeInfo.haveBindDevice && mTodayTimeInfo.isAdmin) {
            updateLayoutState1(Constant.NetLoadState.Success);
            updateViewPager(false, null);
        } else {
            getMyCourse();
        }

    }

    /**
     * Mirrors updateFace1 for special-nav data, but reaches the page decision only once success1
     * shows that nav data has been applied, so either reply can finish the load.
     */
    private void updateFace2(SpecialNavResponse navResponse) {
        mSpecialDataBeanArrayList.clear();
        for (SpecialNavResponse.SpecialDataBean dataBean : navResponse.getData()) {
            mSpecialDataBeanArrayList.add(dataBean);
        }
        if (mSpecialDataBeanArrayList.size() == 0) {
            UIUtils.showToast(R.string.train_no_data_text);
            return;
        }
        success2 = true;

        if (success1) {
            if (mTodayTimeInfo.haveDeviceInfo && mTodayTimeInfo.haveBindDevice && mTodayTimeInfo.isAdmin) {
                updateLayoutState1(Constant.NetLoadState.Success);
                updateViewPager(false, null);
            } else {
                getMyCourse();
            }
        }
    }

    //初始化VP
    private void initViewPager() {
        // The adapter uses the activity's support FragmentManager, which is why updateViewPager
        // removes old pages through that same manager.
        mViewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {

            @Override
            public BaseFragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList != null ? mFragmentList.size() : 0;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mIndicatorTitleArrayList.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;//FragmentStatePagerAdapter或者FragmentPagerAdapter使用notifyDataSetChanged才会有效替换mFragments
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // mFragmentList is still empty here, so the limit is 0, which ViewPager raises to its
        // minimum of 1; updateViewPager sets it again once pages exist.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }

    //初始化切换头
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // A pivot of 0.25 scrolls the selected tab to about a quarter of the strip's width; with
        // adjust mode off, titles keep their own widths and the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);//不根据内容多少自适应文字间距

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts titles, not fragments, so the number of tabs follows
                // mIndicatorTitleArrayList.
                return mIndicatorTitleArrayList == null ? 0 : mIndicatorTitleArrayList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a BadgePagerTitleView so that a badge can be attached;
                // tapping a title selects the page at the same index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mIndicatorTitleArrayList.get(index));
                // 17dp of padding on each side; setTextSize(17.0f) uses TextView's default unit,
                // sp.
                int padding = UIUtil.dip2px(context, 17.0);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setTextSize(17.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#a3a3a3"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY draws the underline at the fixed 15dp width instead of the title's
                // width; it is 3dp tall with 2dp rounded ends, has no vertical offset, and
                // accelerates at its start and decelerates at its end while moving.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setColors(Color.parseColor("#ff6600"));
                return linePagerIndicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Binding forwards the ViewPager's scrolling and selection to the indicator, so the
        // underline follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }

    /**
     * hasCourseData true shows the ask button and puts a JoinedFragment page, titled as purchased
     * content, before the content-choice page; false leaves only the choice page. For example, a
     * non-admin gets two pages and two tabs, and an admin gets one of each.
     */
    private void updateViewPager(boolean hasCourseData, ArrayList<MyCourseInfo> myCourseInfoArrayList) {
        if (hasCourseData) {
            mBtnAsk.setVisibility(View.VISIBLE);
        } else {
            mBtnAsk.setVisibility(View.GONE);
        }

        // Old pages are removed from the activity's manager, which the adapter uses, before the list is replaced.
        // commitAllowingStateLoss avoids an exception if state was already saved, and
        // executePendingTransactions finishes the removal before new fragments are added.
        if (mFragmentList != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (BaseFragment baseFragment : mFragmentList) {
                transaction.remove(baseFragment);
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        // Fragments and titles are rebuilt in matching order; both lists must be complete before
        // the notify calls below, or the adapter and tab strip would read lists of different
        // sizes.
        mFragmentList.clear();

        if (hasCourseData) {
            mFragmentList.add(JoinedFragment.newInstance(myCourseInfoArrayList));
        }
        mFragmentList.add(ChoiceEditFragment.newInstance(mDataBeanArrayList, mSpecialDataBeanArrayList));

        mIndicatorTitleArrayList.clear();

        if (hasCourseData) {
            mIndicatorTitleArrayList.add("已购买内容");
        }
        mIndicatorTitleArrayList.add("选择内容");

        mMagicIndicator.getNavigator().notifyDataSetChanged();

        mViewPager.getAdapter().notifyDataSetChanged();
        // The offscreen limit equals the page count (1 or 2), which keeps every page alive, and
        // the view then returns to the first page.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);
    }


    private void enterHowActivity(Context context) {
        Intent intent = new Intent(context, HowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets the inner layer to Loading, then uses cached nav data saved less than 86400 seconds
     * away in either direction, because of Math.abs. For a save at 1000 s, a call at 87399 s uses
     * the cache, and one at 87400 s clears it and sends a request. When the cache is used, the
     * parameters are still built but no request is sent.
     */
    private void getNav() {

        if (mMobileRegisterResponse == null) {
            return;
        }

        updateLayoutState1(Constant.NetLoadState.Loading);

        boolean isRequest = true;
        int savedTime = PreUtils.getInt("grade_subject_edition_info_time", 0);
        // 缓存一天内有效，否则清空缓存
        if (savedTime != 0 && Math.abs((int) (System.currentTimeMillis() / 1000) - savedTime) < 24 * 60 * 60) {
            String p = PreUtils.getString("grade_subject_edition_info", "");
            if (!TextUtils.isEmpty(p)) {
                NavResponse navResponse = new Gson().fromJson(p, NavResponse.class);
                if (navResponse != null) {
                    isRequest = false;
                    updateFace1(navResponse);
                }
            }
        } else {
            PreUtils.putString("grade_subject_edition_info", "");
            PreUtils.putInt("grade_subject_edition_info_time", 0);
        }

        // The uid must parse as an integer, since Integer.valueOf throws otherwise; sn combines
        // the value from Util.getUid8, a timestamp and the MD5 of that same value, and is sent
        // with the access token.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);

        Log.i(TAG, "isRequest: "+ isRequest);
        if (isRequest) {
            mPresenter.onUnsubscribe();
            mPresenter.getNav(params);
        }
    }

    /**
     * Also sends the mobile number, and the reply arrives in onGetMyCourseSuccess; unlike getNav,
     * it has no cache and does not set the inner layer to Loading itself.
     */
    private void getMyCourse() {

        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("mobile", mMobileRegisterResponse.getMobile());

        mPresenter.onUnsubscribe();
        mPresenter.getMyCourse(params);

    }

}
