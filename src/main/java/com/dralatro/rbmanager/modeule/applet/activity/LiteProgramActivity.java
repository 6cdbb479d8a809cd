/*
 * Shows a four-page settings screen, one pager page per applet package, and fills each page from
 * an applet list. The list comes either as JSON passed in by the caller or from the presenter's
 * fetch. initView reads the device imei, power value, multi-plan flag and JSON string from the
 * saved state or the launching intent; initData then builds the refresh layout, containers, radio
 * tabs and pager. The presenter reports back through the IAppletControlView callbacks, which
 * toggle the refresh spinner, swap between content and failure views and hand each fragment its
 * matching list entry. Level changes sent with setAppletLevel show a progress dialog and, on
 * success, trigger a fresh fetch.
 */
package com.dralatro.rbmanager.modeule.applet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.applet.fragment.LiteProDDFragment;
import com.dralatro.rbmanager.modeule.applet.fragment.LiteProQQFragment;
import com.dralatro.rbmanager.modeule.applet.fragment.LiteProWxFragment;
import com.dralatro.rbmanager.modeule.applet.fragment.LiteProqQQHDFragment;
import com.dralatro.rbmanager.modeule.applet.presenter.AppletControlPresenter;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.FixAppletLevelBean;
import com.dralatro.rbmanager.modeule.applet.presenter.view.IAppletControlView;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc 轻应用的设置页面
 */
public class LiteProgramActivity extends BaseActivity<AppletControlPresenter> implements IAppletControlView, View.OnClickListener {
    private static final String TAG = "LiteProgramActivity";
    private NoScrollViewPager mVpContent;
    private MainTabAdapter mTabAdapter;
    private List<BaseFragment> mFragments;
    private RadioGroup mRadioGroup;
    private SwipeRefreshLayout mSwipeRefreshLayout; //下拉刷新
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Device identifier sent as the "imei" parameter with each request and passed to two of the
     * fragments.
     */
    private String mImei;
    private int mPower;
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * When true, the header message is shown, level changes are ignored, and settling on a page
     * never re-enables pull-to-refresh.
     */
    private boolean mMultiPlan = false;

    private LiteProWxFragment liteProWxFragment;
    private LiteProQQFragment liteProQQFragment;
    private LiteProDDFragment liteProDDFragment;
    private LiteProqQQHDFragment liteProqQQHDFragment;

    private View mContentView;
    private View mLoadingView;
    private TextView mBtnRetry;
    private View mFailView;
    private TextView mBtnReturn;
    /**
     * JSON of an AppletListBean.DataBean handed in by the caller; when non-empty it replaces the
     * first network fetch.
     */
    private String applet_control_string = "";

    @Override
    protected AppletControlPresenter createPresenter() {
        return new AppletControlPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lite_program;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView, or the values are lost when the
        // activity is recreated.
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
        outState.putString("applet_control",applet_control_string);
        outState.putBoolean("MultiPlanFlag",mMultiPlan);
    }

    @Override
    public void initView() {
        super.initView();
        // A saved bundle takes precedence over the intent, so values restored after recreation win
        // over the original extras.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei","");
            mPower = savedInstanceState.getInt("power", 0);
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag",false);
            // getString without a default gives null when the key is absent; initListener treats
            // null the same as an empty string.
            applet_control_string = savedInstanceState.getString("applet_control");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag",false);
            applet_control_string = getIntent().getStringExtra("applet_control");
        }
        mVpContent = findViewById(R.id.vp_content);
        mRadioGroup = findViewById(R.id.radio_group);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.display_status_set_display_status_tip));
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no stored registration response the user is sent to relogin, and getAppletList and
        // setAppletLevel then return early because they need its uid and token.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        initRefreshLayout();
        initContainer();
        initRadioGroup();
        // initPager creates the fragments that initAppletPage later fills, so it must have run
        // before any list data is applied.
        initPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener, so the activity stops receiving apply
        // events once destroyed.
        unregisterEventBus(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        registerEventBus(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        // Passed-in data disables pull-to-refresh and is parsed 250 ms later through a Handler
        // rather than immediately.
        if (applet_control_string!=null && !applet_control_string.isEmpty()){
            /**数据不为空，使用数据显示。*/
            mSwipeRefreshLayout.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppletListBean.DataBean dataBean = new Gson().fromJson(applet_control_string,AppletListBean.DataBean.class);
                    initAppletPage(dataBean);
                }
            },250);
        }else {
            /**数据为null，从服务器获取。*/
            mSwipeRefreshLayout.setRefreshing(true);
            // The spinner stays on until onFetchDataCallSuccess or a type 1 onError turns it off.
            refresh();
        }

        if (mMultiPlan){
            findViewById(R.id.multi_head_msg_id).setVisibility(View.VISIBLE);
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh just refetches the whole list from the presenter.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initContainer() {
        // mContentView is the same view as the pager, so updateLayoutState hides all pages on
        // failure.
        mContentView = findViewById(R.id.vp_content);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btn_retry and btn_return are handled; btn_return's listener is set in initListener.
        switch (v.getId()){
            case R.id.btn_retry:
                refresh();
                break;
            case R.id.btn_return:
                finish();
                break;
            default:break;
        }
    }

    private void refresh(){
        getAppletList();
    }

    private void initPager() {
        mFragments = new ArrayList<>();
        // Only the first and third fragments receive imei and power; the other two get empty
        // strings.
        liteProWxFragment = LiteProWxFragment.newInstance(mImei,mPower);
        liteProQQFragment = LiteProQQFragment.newInstance("","");
        liteProDDFragment = LiteProDDFragment.newInstance(mImei,mPower);
        liteProqQQHDFragment = LiteProqQQHDFragment.newInstance("","");
        // Insertion order fixes the page index, and indices 0 to 3 here must line up with the four
        // radio buttons renumbered in initRadioGroup.
        mFragments.add(liteProWxFragment);
        mFragments.add(liteProQQFragment);
        mFragments.add(liteProDDFragment);
        mFragments.add(liteProqQQHDFragment);
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any horizontal drag disables pull-to-refresh so a swipe is not taken as a pull;
                // it is re-enabled when the page settles unless mMultiPlan is set.
                mSwipeRefreshLayout.setEnabled(false);
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the radio group's listener, which calls setCurrentItem
                // again; the isChecked guard skips this when the tab already matches.
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
                Log.i(TAG, "onPageSelected: ");
                if (!mMultiPlan){
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i(TAG, "onPageScrollStateChanged: ");
                if (!mMultiPlan){
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }
        });
        // A limit equal to the page count (4) keeps every fragment alive, so initAppletPage can
        // fill pages that are off screen.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        // Child ids are overwritten with their index 0 to 3, so the checkedId handed to the
        // listener serves directly as child index and pager position; the group needs at least
        // four children.
        for (int i = 0; i < 4; i++) {
            mRadioGroup.getChildAt(i).setId(i);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!((RadioButton) mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }
                if (mVpContent != null) {
                    // Example: tapping the third button gives checkedId 2, which scrolls the pager
                    // to liteProDDFragment.
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        ((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Any posted ApplyBean event triggers a full refetch; the event's contents are not read.
     */
    @Subscribe
    public void onApplyWhiteEvent(AppletListBean.DataBean.ApplyBean eventBean){
        Log.i(TAG, "onApplyWhiteEvent: ");
        refresh();
    }

    @Override
    public void onFetchDataCallSuccess(AppletListBean appletListBean) {
        Log.i(TAG, "onFetchDataCallSuccess: bean = " + appletListBean);
        // A non-zero errno stops the spinner and shows the failure view; 8002 sends the user to
        // relogin, and any other code shows the server's message.
        if (appletListBean.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (appletListBean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appletListBean.getErrmsg());
            }
        }else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            // A success with no data or no app list still shows the content view but leaves the
            // fragments untouched.
            if (appletListBean.getData() == null) return;
            if (appletListBean.getData().getApp_list() == null) return;

            initAppletPage(appletListBean.getData());
        }
        // Not reached on the early returns above, so pull-to-refresh stays as it was in those
        // cases.
        mSwipeRefreshLayout.setEnabled(true);
    }

    private void initAppletPage(AppletListBean.DataBean dataBean){
        // Each fragment gets the entry whose package name matches its fixed string, or null when
        // the list lacks that package, plus the multi-plan flag.
        liteProWxFragment.initLitePro(findLiteProData(dataBean.getApp_list(),"com.tencent.mm"),mMultiPlan);
        liteProQQFragment.initLitePro(findLiteProData(dataBean.getApp_list(),"com.tencent.mobileqq"),mMultiPlan);
        liteProDDFragment.initLitePro(findLiteProData(dataBean.getApp_list(),"com.alibaba.android.rimet"),mMultiPlan);
        liteProqQQHDFragment.initLitePro(findLiteProData(dataBean.getApp_list(),"com.tencent.minihd.qq"),mMultiPlan);
    }

    @Override
    public void onSetAppletStateSuccess(FixAppletLevelBean fixAppletLevelBean, String app_state) {

    }

    @Override
    public void onSetAppletWhiteSuccess(FixAppletLevelBean fixAppletLevelBean, String whiteList) {

    }



    @Override
    public void onSetAppletLevelSuccess(FixAppletLevelBean fixAppletLevelBean) {
        // The dialog added in setAppletLevel is dismissed first, whatever the outcome.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (fixAppletLevelBean.getErrno() != 0) {
            if (fixAppletLevelBean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(fixAppletLevelBean.getErrmsg());
            }
        } else {
            // On success the spinner is shown and the list refetched 250 ms later, so the pages
            // pick up the new level.
            mSwipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            },250);
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        Log.e(TAG, "onError: "+type);
        // A type 1 error clears the spinner and shows the failure view, and a type 2 error
        // dismisses the progress dialog; other types change no views.
        if (type == 1){
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        }else if (type == 2){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // An unknown host adds a no-network toast and carries on, while an SSL handshake failure
        // shows its own toast and returns, so a type 2 error then gets no extra failure toast.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        if (type == 2) {
            UIUtils.showToast(R.string.download_status_set_download_status_fail);
        }
    }

    /**
     * Linear search comparing package names case-insensitively; the first match wins, and null
     * means no entry matched.
     */
    private AppletListBean.DataBean.AppListBean findLiteProData(List<AppletListBean.DataBean.AppListBean> appListBeans,String packageName){
        for (int i = 0; i < appListBeans.size(); i++){
            AppletListBean.DataBean.AppListBean appListBean = appListBeans.get(i);
            if (appListBean.getPack_name().equalsIgnoreCase(packageName)) {
                return appListBean;
            }
        }
        return null;
    }


    /**
     * After a Success, Fail or Loading call exactly one of the three containers is visible; any
     * other state leaves them unchanged.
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

    private void initMultiPage() {

    }


    /**
     * Builds the sn, token and imei parameters from the stored registration response and hands
     * them to the presenter; returns silently when no response is stored.
     */
    public void getAppletList() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The uid string is parsed to an int and passed through Util.getUid8, then combined with
        // the current timestamp and the MD5 of that same value to form sn; a non-numeric uid
        // throws NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>(3);
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getAppletCintrolList(params);
    }

    /**
     * Sends a level change for one package; skipped when no registration response is stored or in
     * multi-plan mode.
     */
    public void setAppletLevel(String packName,int def_level){
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mMultiPlan)return;
        // Removing an already added dialog before adding it again avoids the exception
        // FragmentManager throws when the same fragment is added twice; commitNow applies each
        // step at once.
        if (mBaseProgressDialog!=null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>(3);
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("pack_name", packName);
        params.put("level", def_level);
        mPresenter.onUnsubscribe();
        mPresenter.setAppletLevel(params);
    }

    /**
     * Works like the two-argument version but also sends status; switch_status is added only when
     * logins is non-null, and applet_limit only when time is zero or more, so -1 leaves the limit
     * out.
     */
    public void setAppletLevel(String packName,int def_level,int app_state,String logins,int time){
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mMultiPlan)return;
        if (mBaseProgressDialog!=null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>(3);
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("pack_name", packName);
        params.put("status", app_state);
        params.put("level", def_level);
        if(logins != null) params.put("switch_status",logins);
        if(time > -1)params.put("applet_limit",time);
        mPresenter.onUnsubscribe();
        mPresenter.setAppletLevel(params);
    }
}
