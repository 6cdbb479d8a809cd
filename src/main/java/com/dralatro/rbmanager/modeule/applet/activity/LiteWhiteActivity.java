/*
 * Shows the applets on one device's whitelist for one package and lets the user remove entries one
 * at a time. The list, package name, imei and power value come from the launching Intent, or from
 * the saved Bundle after recreation, and are written back in onSaveInstanceState. A tap on an
 * item's delete view calls setAppletWhiteDelete, which shows a progress dialog and hands a signed
 * parameter map to the presenter. The presenter reports back through onSetAppletWhiteSuccess,
 * which drops the removed entry and posts it on the EventBus, or through onError. initListener
 * needs whiteBeans and mNoDataView, which initView sets.
 */
package com.dralatro.rbmanager.modeule.applet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.applet.adapter.LiteWhiteAdapter;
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
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 小程序白名单
 */
public class LiteWhiteActivity extends BaseActivity<AppletControlPresenter> implements IAppletControlView, View.OnClickListener {

    private static final String TAG = "LiteWhiteActivity";

    /**
     * Device identifier sent as the "imei" request parameter.
     */
    private String mImei;

    private View mNoDataView;//没有数据时显示
    private RecyclerView mRecyclerView;
    private LiteWhiteAdapter whiteAdapter;

    /**
     * Backing list for whiteAdapter; a successful delete replaces it with a new list instead of
     * changing it in place.
     */
    private ArrayList<AppletListBean.DataBean.ApplyBean> whiteBeans;
    private String pack_name;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lite_white;
    }

    @Override
    protected AppletControlPresenter createPresenter() {
        return new AppletControlPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView, or state is lost on recreation.
        outState.putParcelableArrayList("white",whiteBeans);
        outState.putString("imei",mImei);
        outState.putString("pack_name", pack_name);
        outState.putInt("power",mPower);
    }

    /**
     * One dialog instance is used for every delete: it is removed if already added, then added
     * again.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Login data used to sign requests; while it is null, setAppletWhiteDelete sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private int mPower;

    @Override
    public void initView() {
        super.initView();

        // The saved Bundle wins over the Intent; missing saved strings default to "", while
        // missing Intent strings come back null.
        if(savedInstanceState != null){
            whiteBeans = savedInstanceState.getParcelableArrayList("white");
            pack_name = savedInstanceState.getString("pack_name", "");
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power",0);
        }else {
            Intent data = getIntent();
            whiteBeans = data.getParcelableArrayListExtra("white");
            pack_name = data.getStringExtra("pack_name");
            mImei = data.getStringExtra("imei");
            mPower = data.getIntExtra("power",0);
        }

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent so it gets layout params, but not attached (false);
        // the adapter attaches it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = mNoDataView.findViewById(R.id.empty_text);
        textView.setText("没有更多的数据");

        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a login response, relogin is started here, and setAppletWhiteDelete stays inert
        // because of its null check.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);

        whiteAdapter = new LiteWhiteAdapter(whiteBeans);
        mRecyclerView.setAdapter(whiteAdapter);
        whiteAdapter.setEmptyView(mNoDataView);
        whiteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the white_delete child starts a request; the item is read from the
                // adapter's current data, so the position matches the list shown even after
                // earlier deletes.
                if(id == R.id.white_delete){
                    AppletListBean.DataBean.ApplyBean data = (AppletListBean.DataBean.ApplyBean) adapter.getData().get(position);
                    setAppletWhiteDelete(pack_name, data.getApplet_id());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.btn_return :
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFetchDataCallSuccess(AppletListBean appletListBean) {}

    @Override
    public void onSetAppletStateSuccess(FixAppletLevelBean bean, String response) {

    }

    @Override
    public void onSetAppletLevelSuccess(FixAppletLevelBean bean) {

    }

    @Override
    public void onSetAppletWhiteSuccess(FixAppletLevelBean bean, String appletId) {

        // Nonzero errno: 8002 restarts login, any other code shows the server message; the dialog
        // is dismissed in both cases.
        if(bean.getErrno() != 0){
            //8002：需要重新登录
            if(bean.getErrno() == 8002){
                relogin();
            }else {
                //否则显示错误信息
                UIUtils.showToast(bean.getErrmsg());
            }
            mBaseProgressDialog.dismissAllowingStateLoss();
        }else {
            // Keeps every entry whose applet_id differs from appletId and posts each matching
            // entry on the EventBus; for [a, b, c] and appletId "b", the new list is [a, c] and b
            // is posted.
            ArrayList<AppletListBean.DataBean.ApplyBean> newList = new ArrayList<>();
            for (AppletListBean.DataBean.ApplyBean item : whiteBeans) {
                if(!TextUtils.equals(item.getApplet_id(), appletId)) newList.add(item);
                else EventBus.getDefault().post(item);
            }
            this.whiteBeans = newList;
            // The empty view is set again after the data is swapped, so an emptied list shows
            // mNoDataView.
            whiteAdapter.setNewData(this.whiteBeans);
            whiteAdapter.setEmptyView(mNoDataView);
            whiteAdapter.notifyDataSetChanged();

            mBaseProgressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onError(Throwable throwable, int which) {
        // Dismissed first, so every failure clears the dialog whatever branch follows.
        mBaseProgressDialog.dismissAllowingStateLoss();

        // The host error falls through to the which check, so with which 4 two toasts appear; the
        // SSL error returns early and shows only its own toast.
        if (throwable instanceof UnknownHostException) {
            //显示网络错误
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }

        if (which == 4) {
            UIUtils.showToast(R.string.download_status_set_download_status_fail);
        }
    }

    /**
     * Removes one applet id from the whitelist of pack_name on mImei; the result arrives later in
     * onSetAppletWhiteSuccess or onError.
     */
    public void setAppletWhiteDelete(String pack_name,String id) {

        if (mMobileRegisterResponse == null) return;

        // Adding a fragment that is already added fails, so a dialog left from an earlier request
        // is removed first; commitNow runs at once, so the removal is done before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The uid string is parsed with Integer.valueOf, which throws NumberFormatException if it
        // is not numeric; sn combines the 8-form uid, a timestamp and that uid's MD5.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();

        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("pack_name", pack_name);
        params.put("applet_id", id);

        mPresenter.onUnsubscribe();
        mPresenter.setAppletWhiteDelete(params);
    }
}
