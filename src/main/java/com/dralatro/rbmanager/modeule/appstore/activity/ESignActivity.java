/*
 * Collects the administrator's real name, asks the server through ESignPresenter for an e-sign
 * page URL, and opens that URL in H5Activity. Registration data from
 * Util.getMobileRegisterResponse supplies the uid, token and mobile used to build and sign the
 * request; if that data is missing, the user is sent to relogin. A progress dialog is shown before
 * the request and dismissed in both the success and error callbacks. The screen also listens on
 * EventBus for ESignSuccessEvent and closes itself when one arrives, so the registration in
 * initView is paired with the unregister in onDestroy.
 */
package com.dralatro.rbmanager.modeule.appstore.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralatro.rbmanager.AppMarketControl.event.ESignSuccessEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SignListResponse;
import com.dralatro.rbmanager.mode.response.SignUrlResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.ESignPresenter;
import com.dralatro.rbmanager.modeule.appstore.presenter.IESignView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ESignActivity extends BaseActivity<ESignPresenter> implements IESignView, View.OnClickListener {
    private CleanEditText mName;
    private CleanEditText mPhone;
    private BaseProgressDialog mBaseProgressDialog;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_esign;
    }

    /**
     * Set in initData; null means no stored registration, and getSignUrl then does nothing.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;
    @Override
    protected ESignPresenter createPresenter() {

        return new ESignPresenter(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView() {
        super.initView();
        registerEventBus(this);

        mName = (CleanEditText) findViewById(R.id.et_name);
        mPhone = (CleanEditText) findViewById(R.id.et_phone);
        mName.setFocusable(true);
        mName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mName.setImeOptions(EditorInfo.IME_ACTION_GO);
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        TextView mBtnNext = (TextView) findViewById(R.id.btn_next);
        TextView mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnNext.setOnClickListener(this);
        mBtnReturn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse=Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse==null){
            relogin();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_return){//返回
            finish();
        }else if(v.getId()==R.id.btn_next){//下一步
            getSignUrl();
        }
    }

    /**
     * Delivered on the main thread so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateESignSuccessEvent(ESignSuccessEvent event){
        Log.i("EsignActivity","updateESignSuccessEvent: ");
        finish();
    }

    @Override
    public void onGetSignUrlSuccess(SignUrlResponse signUrlResponse) {
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // A nonzero errno is a failure: 8002 sends the user to relogin, and any other code shows
        // the server's errmsg as a toast.
        if(signUrlResponse.getErrno()!=0){//未知错噢
            if (signUrlResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(signUrlResponse.getErrmsg());
            }
        }else{//获取V签网址成功
            String url=signUrlResponse.getData().getUrl();
            // On success an empty URL is ignored silently and nothing opens.
            if(!TextUtils.isEmpty(url)){
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * This screen only requests the sign URL, so the list callback has nothing to do.
     */
    @Override
    public void onGetSignListSuccess(SignListResponse signListResponse) {

    }

    @Override
    public void onError(Throwable ex, int flag) {
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (ex instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Validates input, shows the progress dialog and sends the sign-URL request. It stops silently
     * when registration data or its mobile is missing, and with a toast when the name field is
     * empty.
     */
    private void getSignUrl(){
        if(mMobileRegisterResponse==null){
            return;
        }
        String name=mName.getText().toString();
        if(TextUtils.isEmpty(name)){
            UIUtils.showToast("请输入管理员真实姓名");
            return;
        }
        // The mobile sent is the one stored with the registration, not the text typed into mPhone.
        String phone=mMobileRegisterResponse.getMobile();
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // Removing an already-added dialog first keeps the same fragment from being added twice.
        // commitNow applies both transactions immediately, so isAdded is already true when the
        // callbacks check it.
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        // sn is built from uid8, the current timestamp and the MD5 of uid8; the uid is converted a
        // second time for the MD5 but gives the same uid8 string.
        String sn = Util.getSn(uid8, timestamp, md5);
        String access_token=mMobileRegisterResponse.getAccess_token();
        // The imei comes from the current device binding, and the model comes from the current
        // data bean held by MyApp.
        String imei= MyApp.getInstance().getBindInfo().getCurBindImei();
        String model=MyApp.getInstance().getCurDataBean().getModel();
        Map<String,Object> param=new HashMap<>();
        param.put("sn",sn);
        param.put("token",access_token);
        param.put("imei",imei);
        param.put("model",model);
        param.put("mobile",phone);
        param.put("name",name);
        param.put("redirect_url", "esign://rbmanager/signBack");
        param.put("app_scheme", "esign://rbmanager/realBack");
        mPresenter.onUnsubscribe();
        mPresenter.getSignUrl(param);
    }
}
