/*
 * Shows the app download permission level of one device. The level comes from the launching intent
 * or from saved state. When it is still -1, initListener asks the presenter for it, and the
 * success callback stores it and fills the label. initLevel maps the number onto an entry of a
 * string array, and the request helper needs the registration data loaded in initData. Only the
 * download status result is handled; the other IAppMarketView callbacks have empty bodies.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.AppMarketControl.Interface.IAppMarketView;
import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.AppMarketControl.Model.ReqInsStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.Presenter.AppMarketPresenter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ControlStrorePremiumResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MultiAppStoreActivity extends BaseActivity<AppMarketPresenter> implements IAppMarketView {
    /**
     * -1 means not yet known and triggers a server fetch; 0 to 3 each select a label.
     */
    private int download_level = -1;//设备APP下载权限级别 0,1,2,3
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected AppMarketPresenter createPresenter() {
        return new AppMarketPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_app_store;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        // Saving the level means a recreated screen can skip the fetch once the level has been
        // loaded.
        outState.putInt("download_level", download_level);
    }

    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            download_level = savedInstanceState.getInt("download_level", -1);
            mImei = savedInstanceState.getString("imei");
        } else {
            download_level = getIntent().getIntExtra("download_level", -1);
            mImei = getIntent().getStringExtra("imei");
        }
    }

    /**
     * The array is read in reverse: level L shows entry 3 - L, so level 3 shows strs[0] and level
     * 0 shows strs[3]. Any other value leaves the label untouched, and two spaces are appended to
     * the text.
     */
    private void initLevel() {
        TextView textView = findViewById(R.id.multi_down_level_tv);
        String[] strs = getResources().getStringArray(R.array.download_status_description_array);
        for (int i = 0; i < 4; i++) {
            if ((3 - i) == download_level) {
                textView.setText(strs[i] + "  ");
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse==null){
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An unknown level is fetched from the server; a known one is shown straight away without
        // a request.
        if (download_level == -1) {
            getDonwloadStatus(true);
        } else {
            initLevel();
        }

    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel model) {
    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse model, boolean isInit) {
        // errno 0 is success, 8002 sends the user to log in again, and any other code shows the
        // server message with the label unchanged.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            // The fetched level is stored before the label is drawn, so it is also saved if the
            // activity is recreated.
            download_level = model.getData().getLevel();
            initLevel();
        }
    }

    @Override
    public void onError(Throwable throwable, int flag) {

        // Only unknown-host and SSL handshake failures show a message; other errors pass silently
        // and leave the label unchanged.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));

        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Returns without a request when there is no registration data; isFouced is passed straight to
     * the presenter, and the only caller here passes true.
     */
    private void getDonwloadStatus(boolean isFouced) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid = String.valueOf(mMobileRegisterResponse.getUid());
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(uid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(uid))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.onUnsubscribe();
        mPresenter.getDownloadStatus(params, isFouced);
    }

    /**
     * The remaining IAppMarketView callbacks have empty bodies, so this screen ignores those
     * results.
     */
    @Override
    public void onControlStorePremiumSuccess(ControlStrorePremiumResponse model) {

    }

    @Override
    public void onSetDownloadStatusSuccess(DeviceBindSyncResponse model, int level) {

    }

    @Override
    public void onGetReqInstallAppList(AppMarketModel model, int length) {

    }

    @Override
    public void onProcReqInstallApp(ReqInsStatusModel model) {

    }

    @Override
    public void onProcReqInstallApp(ReqInsStatusModel model, int type) {

    }

}
