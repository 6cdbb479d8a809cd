/*
 * Shows the applets listed for one app on one device and lets the user enable or disable each one.
 * The list comes from the intent, from saved state, or from a presenter request sent when neither
 * holds any entries. Item button clicks send a state request carrying an IMEI, a package name and
 * a signed token. The presenter calls back here: a successful list replaces the adapter data, and
 * a successful state change drops that applet from the list and posts it on EventBus. Every
 * request needs the stored login response, and requests are skipped when it is missing.
 */
package com.dralatro.rbmanager.modeule.applet.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.applet.adapter.LiteApplyAdapter;
import com.dralatro.rbmanager.modeule.applet.presenter.AppletControlPresenter;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.FixAppletLevelBean;
import com.dralatro.rbmanager.modeule.applet.presenter.view.IAppletControlView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class LiteApplyActivity extends BaseActivity<AppletControlPresenter> implements IAppletControlView, View.OnClickListener {
    private static final String TAG = "LiteApplyActivity";
    private BaseProgressDialog mBaseProgressDialog;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private LiteApplyAdapter applyAdapter;
    /**
     * Backs the adapter and is saved in onSaveInstanceState; the success callbacks replace it, so
     * it always points to the list last shown.
     */
    private ArrayList<AppletListBean.DataBean.ApplyBean> applyBeans;
    private String mImei;
    private String pack_name;

    /**
     * Loaded in initData; getAppletList and setAppletState return without sending anything while
     * it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private int mPower;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lite_apply;
    }

    @Override
    protected AppletControlPresenter createPresenter() {
        return new AppletControlPresenter(this);
    }

    /**
     * Keeps the intent extras and the current list across recreation, so initView can read them
     * back from the saved bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("apply", applyBeans);
        outState.putString("imei", mImei);
        outState.putString("pack_name", pack_name);
        outState.putInt("power", mPower);
    }

    @Override
    public void initView() {
        super.initView();
        // A saved bundle wins over the intent, so a recreated screen shows the list as it was last
        // edited, not as it was first passed in.
        if (savedInstanceState != null) {
            applyBeans = savedInstanceState.getParcelableArrayList("apply");
            pack_name = savedInstanceState.getString("pack_name", "");
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power", 0);
        } else {
            applyBeans = getIntent().getParcelableArrayListExtra("apply");
            pack_name = getIntent().getStringExtra("pack_name");
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
        }
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params without being added; the adapter shows it when the data is empty.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white,
                (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) mNoDataView.findViewById(R.id.empty_text))
                .setText("没有更多的数据");
        // One dialog instance is reused for every state request; setAppletState adds it and the
        // callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        // 获取之前登录返回的信息
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin is called, but the code goes on, and getAppletList then sends nothing because
        // the response is still null.
        if (mMobileRegisterResponse == null) {
            // 登录信息不存在，重新登录
            relogin();
        }
        // The list is fetched only when neither the intent nor saved state supplied entries.
        if (applyBeans == null || applyBeans.size() == 0) {
            getAppletList();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        // Wraps applyBeans as it was loaded in initView; later updates go through setNewData
        // rather than this constructor argument.
        applyAdapter = new LiteApplyAdapter(applyBeans);
        applyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The disable button sends state 2 and the enable button sends state 1, both
                    // for the screen's pack_name and the clicked item's applet id.
                    case R.id.btn_disen_id:
                        AppletListBean.DataBean.ApplyBean bean1 = (AppletListBean.DataBean.ApplyBean) adapter.getData().get(position);
                        setAppletState(pack_name, bean1.getApplet_id(), 2);
                        break;
                    case R.id.btn_en_id:
                        Log.i(TAG, "onItemChildClick: ");
                        AppletListBean.DataBean.ApplyBean bean = (AppletListBean.DataBean.ApplyBean) adapter.getData().get(position);
                        setAppletState(pack_name, bean.getApplet_id(), 1);
                        break;
                }
            }
        });
        applyAdapter.setEmptyView(mNoDataView);
        mRecyclerView.setAdapter(applyAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    /**
     * Linear search that returns the first entry whose package name matches, ignoring case, or
     * null when none does.
     */
    private AppletListBean.DataBean.AppListBean findLiteProData(List<AppletListBean.DataBean.AppListBean> list, String pack_name) {
        for (int i = 0; i < list.size(); i++) {
            AppletListBean.DataBean.AppListBean appListBean = list.get(i);
            if (appListBean.getPack_name().equalsIgnoreCase(pack_name)) {
                return appListBean;
            }
        }
        return null;
    }

    @Override
    public void onFetchDataCallSuccess(AppletListBean appletListBean) {
        // A non-zero errno means failure; errno 8002 leads to a new login and any other code shows
        // the server message.
        if (appletListBean.getErrno() != 0) {
            if (appletListBean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appletListBean.getErrmsg());
            }
        } else {
            if (appletListBean.getData() == null) {
                return;
            }
            if (appletListBean.getData().getApp_list() == null) {
                return;
            }
            // The entry is looked up by a fixed package name, not by pack_name. Nothing changes
            // when the data, the app list or that entry is missing.
            AppletListBean.DataBean.AppListBean appListBean = findLiteProData(appletListBean.getData().getApp_list(), "com.tencent.mm");
            if (appListBean == null) {
                return;
            }
            applyBeans = appListBean.getApply_list();
            applyAdapter.setNewData(appListBean.getApply_list());
            applyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSetAppletLevelSuccess(FixAppletLevelBean fixAppletLevelBean) {

    }

    @Override
    public void onSetAppletStateSuccess(FixAppletLevelBean fixAppletLevelBean, String applet_id) {
        // On failure the dialog is dismissed before the relogin or the toast.
        if (fixAppletLevelBean.getErrno() != 0) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            if (fixAppletLevelBean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(fixAppletLevelBean.getErrmsg());
            }
        } else {
            // Builds a new list instead of editing applyBeans in place. Kept items are copied
            // over, and the handled item is posted on EventBus for other subscribers.
            ArrayList<AppletListBean.DataBean.ApplyBean> newList = new ArrayList<>();
            for (AppletListBean.DataBean.ApplyBean applyBean : applyBeans) {
                if (applyBean.getApplet_id() != applet_id) {
                    newList.add(applyBean);
                } else {
                    EventBus.getDefault().post(applyBean);
                }
            }
            applyBeans = newList;
            applyAdapter.setNewData(newList);
            // The empty view is set again so the placeholder shows once the last applet is gone.
            applyAdapter.setEmptyView(mNoDataView);
            applyAdapter.notifyDataSetChanged();
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSetAppletWhiteSuccess(FixAppletLevelBean fixAppletLevelBean, String applet_id) {

    }

    @Override
    public void onError(Throwable e, int callbackType) {
        // 网络出错，请求失败的话，关闭提示框，提示请求失败
        if (mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        if (callbackType == 3) {
            UIUtils.showToast(R.string.download_status_set_download_status_fail);
        }
    }

    /**
     * 获取小程序列表
     */
    public void getAppletList() {
        if (mMobileRegisterResponse == null) return;
        // The signature is built from the 8-character uid form, the current timestamp and the MD5
        // of that uid form. Integer.valueOf throws NumberFormatException when the uid is not
        // numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getAppletCintrolList(params);
    }

    /**
     * 设置小程序状态
     */
    public void setAppletState(String pack_name, String applet_id, int applet_state) {
        if (mMobileRegisterResponse == null) return;
        // An already added dialog is removed first, because adding the same fragment instance
        // twice throws IllegalStateException. The commitNow calls apply each step at once and
        // allow it after state is saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("pack_name", pack_name);
        params.put("applet_id", applet_id);
        params.put("applet_state", applet_state);
        // The presenter's onUnsubscribe runs before every new state request is sent.
        mPresenter.onUnsubscribe();
        mPresenter.setAppletState(params);
    }
}
