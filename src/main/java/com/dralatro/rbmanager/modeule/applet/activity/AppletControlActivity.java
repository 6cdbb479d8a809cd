/*
 * Shows, for the tablet named by mImei, whether four app packages are switched on and at which
 * level, and sends level changes to the server. getAppletList asks the presenter for the list; the
 * reply reaches onFetchDataCallSuccess or onError, which switch between content, loading and fail
 * views, keep the list in mAppletListBean and redraw the controls in updateUI. A tap in onClick
 * reads that stored list, picks a level and calls setAppletLevel; its reply in
 * onSetAppletLevelSuccess starts a new list fetch, so controls are redrawn from the server's
 * answer rather than from the tap. Both request methods return without sending anything while
 * mMobileRegisterResponse, loaded in initData, is null.
 */
package com.dralatro.rbmanager.modeule.applet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.applet.presenter.AppletControlPresenter;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.FixAppletLevelBean;
import com.dralatro.rbmanager.modeule.applet.presenter.view.IAppletControlView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * Registers itself as the click listener for every tappable view, so all taps reach onClick and
 * are told apart by view id.
 */
public class AppletControlActivity extends BaseActivity<AppletControlPresenter> implements IAppletControlView, View.OnClickListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SwitchButton switch_wechat,switch_qq, switch_dd, switch_qqhd;
    private LinearLayout layout_wechat,layout_qq, layout_dd, layout_qqhd;
    private CheckBox cb_applet_l, cb_applet_m, cb_applet_h,cb_qq_l,cb_qq_m;
    /**
     * Sent as imei with every request; restored from saved state in preference to the intent, so
     * it survives re-creation.
     */
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Read from the power extra (default 0), and saved and restored with mImei.
     */
    private int mPower;

    /**
     * Passed to setCheckboxStatus to choose which group of level checkboxes to update.
     */
    private static final int FLAG_POSITION_WECHAT = 0;
    private static final int FLAG_POSITION_QQ = 1;
    private static final int FLAG_POSITION_DD = 2;
    private static final int FLAG_POSITION_QQHD = 3;

    private TextView mBtnReturn,mBtnRetry;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;

    /**
     * Tap targets for the four switches; in this code the SwitchButtons' checked state is set only
     * by updateUI after a list reply.
     */
    private View switch_wechat_copy;
    private View switch_qq_copy;
    private View switch_dd_copy;
    private View switch_qqhd_copy;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_applet_control;
    }

    /**
     * Last list reply with non-null data and app_list; while it is null, onClick ignores every tap
     * except retry and return.
     */
    private AppletListBean mAppletListBean;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
    }

    @Override
    protected AppletControlPresenter createPresenter() {
        return new AppletControlPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state wins over the intent so values written in onSaveInstanceState are used after
        // re-creation.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power", 0);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power",0);
        }
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        switch_wechat = findViewById(R.id.switch_wechat);
        switch_wechat_copy =findViewById(R.id.switch_wechat_copy);

        switch_qq = findViewById(R.id.switch_qq);
        switch_qq_copy =findViewById(R.id.switch_qq_copy);

        switch_dd = findViewById(R.id.switch_dd);
        switch_dd_copy =findViewById(R.id.switch_dd_copy);

        switch_qqhd = findViewById(R.id.switch_qqhd);
        switch_qqhd_copy =findViewById(R.id.switch_qqhd_copy);

        layout_wechat = findViewById(R.id.layout_wechat);
        layout_qq = findViewById(R.id.layout_qq);
        layout_dd = findViewById(R.id.layout_dd);
        layout_qqhd = findViewById(R.id.layout_qqhd);

        cb_applet_l = findViewById(R.id.cb_applet_l);
        cb_applet_m = findViewById(R.id.cb_applet_m);
        cb_applet_h = findViewById(R.id.cb_applet_h);

        cb_qq_l = findViewById(R.id.cb_qq_l);
        cb_qq_m = findViewById(R.id.cb_qq_m);

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        // Created once and reused for every level request; setAppletLevel re-adds it and the level
        // callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.display_status_set_display_status_tip));
    }


    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a registration response no sn or token can be built, so the user is sent to log
        // in again.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        switch_wechat_copy.setOnClickListener(this);

        switch_qq_copy.setOnClickListener(this);

        switch_dd_copy.setOnClickListener(this);

        switch_qqhd_copy.setOnClickListener(this);

        cb_applet_l.setOnClickListener(this);
        cb_applet_m.setOnClickListener(this);
        cb_applet_h.setOnClickListener(this);

        cb_qq_l.setOnClickListener(this);
        cb_qq_m.setOnClickListener(this);

        initRefreshLayout();

        // setRefreshing(true) does not fire the refresh listener, so the first load calls refresh
        // directly after turning the spinner on.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    // Levels sent to the server: 0 off, 1 low, 2 middle, 3 high; status 0 not installed, 1 installed
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Every branch below reads mAppletListBean, so taps before the first usable list are
        // dropped.
        if (mAppletListBean == null && i != R.id.btn_retry && i != R.id.btn_return) {
            return;
        }
        if (i == R.id.switch_wechat_copy) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mm");
            if (idx == -1) {
                return;
            }
            // A switch that is on is turned off by sending level 0, whatever its current level.
            if (switch_wechat.isChecked()) {
                setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 0);
            } else {
                if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 0) {
                    UIUtils.showToast("平板端未安装微信");
                } else if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 1) {
                    // Turning on is only sent for status 1; this entry starts at level 3, so the
                    // high box is ticked after the refresh.
                    setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 3);
                }
            }
        } else if (i == R.id.switch_qq_copy) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mobileqq");
            if (idx == -1) {
                return;
            }
            if (switch_qq.isChecked()) {
                setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 0);
            } else {
                if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 0) {
                    UIUtils.showToast("平板端未安装QQ");
                } else if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 1) {
                    setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 3);
                }
            }
        } else if (i == R.id.switch_dd || i == R.id.switch_dd_copy) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.alibaba.android.rimet");
            if (idx == -1) {
                UIUtils.showToast("平板端未安装钉钉");
                return;
            }
            if (switch_dd.isChecked()) {
                setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 0);
            } else {
                if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 0) {
                    UIUtils.showToast("平板端未安装钉钉");
                } else if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 1) {
                    // This entry is turned on at level 1.
                    setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 1);
                }

            }
        } else if (i == R.id.switch_qqhd || i == R.id.switch_qqhd_copy) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.minihd.qq");
            if (idx == -1) {
                UIUtils.showToast("平板端未安QQ HD");
                return;
            }
            if (switch_qqhd.isChecked()) {
                setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 0);
            } else {
                if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 0) {
                    UIUtils.showToast("平板端未安装QQ HD");
                } else if (mAppletListBean.getData().getApp_list().get(idx).getStatus() == 1) {
                    setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 1);
                }

            }
        } else if (i == R.id.cb_applet_l) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mm");
            if (idx == -1) {
                return;
            }
            // A CheckBox toggles itself before its click listener runs; toggling it back keeps the
            // old tick until the refresh after the request redraws it from the server.
            cb_applet_l.setChecked(!cb_applet_l.isChecked());
            setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 1);
        } else if (i == R.id.cb_applet_m) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mm");
            if (idx == -1) {
                return;
            }
            cb_applet_m.setChecked(!cb_applet_m.isChecked());
            setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 2);
        } else if (i == R.id.cb_applet_h) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mm");
            if (idx == -1) {
                return;
            }
            cb_applet_h.setChecked(!cb_applet_h.isChecked());
            setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 3);
        }else if (i == R.id.cb_qq_l) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mobileqq");
            if (idx == -1) {
                return;
            }
            cb_qq_l.setChecked(!cb_qq_l.isChecked());
            setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 1);
        } else if (i == R.id.cb_qq_m) {
            int idx = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mobileqq");
            if (idx == -1) {
                return;
            }
            cb_qq_m.setChecked(!cb_qq_m.isChecked());
            // This box sends level 3, not 2; setCheckboxStatus ticks cb_qq_m for any level other
            // than 1, so a reply of 3 shows this box ticked.
            setAppletLevel(mAppletListBean.getData().getApp_list().get(idx).getPack_name(), 3);
        } else if (i == R.id.btn_retry) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        } else if (i == R.id.btn_return) {
            finish();

        }
    }

    @Override
    public void onSetAppletStateSuccess(FixAppletLevelBean bean, String pack_name) {

    }

    @Override
    public void onSetAppletWhiteSuccess(FixAppletLevelBean bean, String pack_name) {

    }

    @Override
    public void onSetAppletLevelSuccess(FixAppletLevelBean bean) {
        // The dialog is dismissed first so it closes on every reply, error or not.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (bean.getErrno() != 0) {
            // Errno 8002 leads to a new login; any other non-zero errno shows the server's message
            // and leaves the controls unchanged.
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
        } else {
            // On success the whole list is fetched again instead of patching one entry, so
            // switches and boxes reflect the stored level.
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    public void onFetchDataCallSuccess(AppletListBean appletListBean) {
        if (appletListBean.getErrno() != 0) {
            // A server-side error shows the fail view, whose retry button calls refresh again.
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (appletListBean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appletListBean.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);

            // A reply without data or app_list shows the content view but is not stored, so the
            // previous list, possibly null, stays in use.
            if (appletListBean.getData() == null) {
                return;
            }
            if (appletListBean.getData().getApp_list() == null) {
                return;
            }
            mAppletListBean = appletListBean;
            // 初始化UI
            updateUI();
        }

    }

    @Override
    public void onError(Throwable e, int flag) {
        // Flag 1 is a failed list fetch, which stops the spinner and shows the fail view; flag 2
        // is a failed level request, which closes the dialog.
        if (flag == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (flag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // An unknown host shows the no-network toast and, for flag 2, is followed by the generic
        // failure toast below.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        if (flag == 2) {
            UIUtils.showToast(R.string.download_status_set_download_status_fail);
        }

    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }


    /**
     * Each known state leaves exactly one of the three containers visible; any other state changes
     * nothing.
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

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe only needs refresh, since the layout has already shown its own spinner.
                refresh();
            }
        });
    }

    private void refresh() {
        getAppletList();
    }

    /**
     * Linear search ignoring case that returns the first match, or -1 when the list is empty or
     * has no match.
     */
    private int findAppletIdx(List<AppletListBean.DataBean.AppListBean> applist, String packName) {
        for (int i = 0; i < applist.size(); i++) {
            if (applist.get(i).getPack_name().equalsIgnoreCase(packName)) {
                return i;
            }
        }
        return -1;
    }

    private void updateUI() {
        int idx1 = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mm");
        if (idx1 != -1) {
            int level = mAppletListBean.getData().getApp_list().get(idx1).getLevel();
            // A switch shows as on only when the entry exists, its level is non-zero and its
            // status is non-zero; e.g. level 2 with status 0 shows off with its options hidden.
            if (level == 0 || mAppletListBean.getData().getApp_list().get(idx1).getStatus() == 0) {
                switch_wechat.setChecked(false);
                layout_wechat.setVisibility(View.GONE);
            } else {
                switch_wechat.setChecked(true);
                layout_wechat.setVisibility(View.VISIBLE);
                setCheckboxStatus(FLAG_POSITION_WECHAT, level);
            }
        } else {
            switch_wechat.setChecked(false);
            layout_wechat.setVisibility(View.GONE);
        }

        int idx2 = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.mobileqq");
        if (idx2 != -1) {
            int level = mAppletListBean.getData().getApp_list().get(idx2).getLevel();
            if (level == 0 || mAppletListBean.getData().getApp_list().get(idx2).getStatus() == 0) {
                switch_qq.setChecked(false);
                layout_qq.setVisibility(View.GONE);
            } else {
                switch_qq.setChecked(true);
                layout_qq.setVisibility(View.VISIBLE);
                setCheckboxStatus(FLAG_POSITION_QQ, level);
            }
        } else {
            switch_qq.setChecked(false);
            layout_qq.setVisibility(View.GONE);
        }

        // This entry and the next have only an on/off switch, so no checkbox group is updated for
        // them.
        int idx3 = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.alibaba.android.rimet");
        if (idx3 != -1) {
            int level = mAppletListBean.getData().getApp_list().get(idx3).getLevel();
            if (level == 0 || mAppletListBean.getData().getApp_list().get(idx3).getStatus() == 0) {
                switch_dd.setChecked(false);
                layout_dd.setVisibility(View.GONE);
            } else {
                switch_dd.setChecked(true);
                layout_dd.setVisibility(View.VISIBLE);
            }
        } else {
            switch_dd.setChecked(false);
            layout_dd.setVisibility(View.GONE);
        }

        int idx4 = findAppletIdx(mAppletListBean.getData().getApp_list(), "com.tencent.minihd.qq");
        if (idx4 != -1) {
            int level = mAppletListBean.getData().getApp_list().get(idx4).getLevel();
            if (level == 0 || mAppletListBean.getData().getApp_list().get(idx4).getStatus() == 0) {
                switch_qqhd.setChecked(false);
                layout_qqhd.setVisibility(View.GONE);
            } else {
                switch_qqhd.setChecked(true);
                layout_qqhd.setVisibility(View.VISIBLE);
            }
        } else {
            switch_qqhd.setChecked(false);
            layout_qqhd.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the ticked boxes follow the server level; for the first group a level outside 1 to 3
     * leaves all three boxes as they were.
     */
    private void setCheckboxStatus(int flag, int level) {
        if (flag == FLAG_POSITION_WECHAT) {
            if (level == 1) {
                cb_applet_l.setChecked(true);
                cb_applet_m.setChecked(false);
                cb_applet_h.setChecked(false);
            } else if (level == 2) {
                cb_applet_l.setChecked(false);
                cb_applet_m.setChecked(true);
                cb_applet_h.setChecked(false);
            } else if (level == 3) {
                cb_applet_l.setChecked(false);
                cb_applet_m.setChecked(false);
                cb_applet_h.setChecked(true);
            }
        }else if(flag == FLAG_POSITION_QQ) {
            if (level == 1) {
                cb_qq_l.setChecked(true);
                cb_qq_m.setChecked(false);
            }else {
                cb_qq_l.setChecked(false);
                cb_qq_m.setChecked(true);
            }
        }
    }

    private void getAppletList() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The loading view replaces content until onFetchDataCallSuccess or onError picks success
        // or fail.
        updateLayoutState(Constant.NetLoadState.Loading);

        // The sn is built from the 8-form of the numeric uid, the current timestamp and the MD5 of
        // that same 8-form; Integer.valueOf throws NumberFormatException if the uid is not a
        // decimal number.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);

        mPresenter.getAppletCintrolList(params);
    }

    private void setAppletLevel(String pack_name, int level) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // commitNowAllowingStateLoss runs at once, so isAdded is current; removing first avoids
        // adding the same fragment instance twice when a new request starts while the dialog is
        // still shown.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);
        params.put("pack_name",pack_name);
        params.put("level",level);
        // onUnsubscribe is called on the presenter before each new level request is started.
        mPresenter.onUnsubscribe();
        mPresenter.setAppletLevel(params);

    }


}
