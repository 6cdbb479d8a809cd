/*
 * Shows the details of one store app for a device and lets the user accept or reject that app's
 * install request. The imei, app id, package name and status come from the launching intent or
 * from saved state. initData chains two presenter calls: the download-status request and, when it
 * succeeds with loadDetail true, the detail request, whose reply fills the header views, the
 * status badge and the screenshot pager. Accept and reject send status 1 or 2; on success the
 * local status is redrawn and an UpdateReqAppInsEvent is posted on the default EventBus. Each
 * request is signed from the stored login response and is skipped when that response is missing,
 * and errno 8002 in each handled reply leads to relogin.
 */
package com.dralatro.rbmanager.AppMarketControl.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dralatro.rbmanager.AppMarketControl.Adapter.StoreAppDetailAdapter;
import com.dralatro.rbmanager.AppMarketControl.Interface.IAppMarketView;
import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.AppMarketControl.Model.ReqInsStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.Presenter.AppMarketPresenter;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateReqAppInsEvent;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class StoreAppDetailActivity extends BaseActivity<AppMarketPresenter> implements IAppMarketView, View.OnClickListener {
    private String TAG = "StoreAppDetailActivity";
    private String mImei;
    private String mPkgName;
    private int mAppID;
    /**
     * Request state read by updateStatus: 1 and 2 are the values sent by accept and reject, and
     * any other value shows the undecided layout with the action buttons.
     */
    private int mStatus;
    private MobileRegisterResponse mMobileRegisterResponse;
    private DownStatusResponse mDownStatusResponse;
    private StoreAppDetailModel mStoreAppDetailModel;
    private ViewPager mViewPager;
    /**
     * One inflated page per screenshot URL, in URL order; rebuilt on each initPreviewAdapter call
     * and handed to the pager adapter.
     */
    private ArrayList<View> mViewsList;
    @Override
    protected AppMarketPresenter createPresenter() {
        return new AppMarketPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appdetail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The four values are saved under the same keys initView reads back, so a recreated
        // activity requests the same app without needing the intent extras.
        outState.putString("imei",mImei);
        outState.putString("pkgname",mPkgName);
        outState.putInt("appid",mAppID);
        outState.putInt("status",mStatus);
    }

    @Override
    public void initView() {
        // Saved state takes precedence over the intent; here missing keys fall back to defaults,
        // whereas on the intent path absent string extras stay null.
        if (savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            mAppID = savedInstanceState.getInt("appid",0);
            mStatus = savedInstanceState.getInt("status",0);
            mPkgName = savedInstanceState.getString("pkgname","");
        }else{
            mImei = getIntent().getStringExtra("imei");
            mAppID = getIntent().getIntExtra("appid",0);
            mStatus = getIntent().getIntExtra("status",0);
            mPkgName = getIntent().getStringExtra("pkgname");
        }
        mViewPager = findViewById(R.id.vp_screenshot_id);
        // Keeps up to three pages on each side of the current one alive, so neighbouring
        // screenshots are not rebuilt while swiping; the page margin is given in pixels.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(10);

    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no login response is stored, relogin is started; getDonwloadStatus still runs but
        // returns at once because it checks the same field.
        if (mMobileRegisterResponse == null){
            relogin();
        }

        // Passing true makes onGetDownloadStatusSuccess continue with the detail request, so the
        // detail is loaded only after a successful status reply.
        getDonwloadStatus(true);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_accept_id:{
                // Accept sends status 1 and reject sends status 2; the badge changes only after
                // the reply arrives in onProcReqInstallApp.
                procReqInstallApp(mAppID,mPkgName,1);
                break;
            }
            case R.id.tv_reject_id:{
                procReqInstallApp(mAppID,mPkgName,2);
                break;
            }
            case R.id.btn_return:{
                finish();
                break;
            }
        }
    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse,boolean loadDetail) {
        // On a non-zero errno, 8002 leads to relogin and any other code shows the server message
        // as a toast; either way the chain stops and no detail is requested.
        if (downStatusResponse.getErrno() != 0){
            if (downStatusResponse.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(downStatusResponse.getErrmsg());
            }
        }else{
            mDownStatusResponse = downStatusResponse;
            if (loadDetail) getStoreAppDetail(mPkgName,mAppID);

        }
    }

    @Override
    public void onSetDownloadStatusSuccess(DeviceBindSyncResponse deviceBindSyncResponse ,int status) {

    }

    @Override
    public void onControlStorePremiumSuccess(ControlStrorePremiumResponse controlStrorePremiumResponse) {

    }

    @Override
    public void onProcReqInstallApp(ReqInsStatusModel reqInsStatusModel) {

    }

    /**
     * The status applied here is the one this activity sent, passed through alongside the reply.
     * It becomes mStatus, the badge is redrawn and listeners are notified through the EventBus.
     * Error codes other than 8002 give no feedback.
     */
    @Override
    public void onProcReqInstallApp(ReqInsStatusModel reqInsStatusModel, int status) {
        if (reqInsStatusModel.getErrno() != 0){
            if (reqInsStatusModel.getErrno() == 8002){
                relogin();
            }
        }else{
            mStatus = status;
            updateStatus();
            EventBus.getDefault().post(new UpdateReqAppInsEvent());
            Log.d(TAG,reqInsStatusModel.getStatus() + "");
        }
    }

    @Override
    public void onGetReqInstallAppList(AppMarketModel appMarketModel, int cnt) {

    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel storeAppDetailModel) {
        if (storeAppDetailModel.getErrno() != 0){
            if (storeAppDetailModel.getErrno() == 8002){
                relogin();
            }else{
                // For errors other than 8002, a confirm dialog shows the server message with its
                // cancel button hidden, and confirming closes the activity.
                XPopup.Builder builder = new XPopup.Builder(StoreAppDetailActivity.this);
                ConfirmPopupView popupView = (ConfirmPopupView) builder.asConfirm("提示",""+storeAppDetailModel.getErrmsg(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show();

                popupView.hideCancelBtn();
            }
        }else{
            // The model is stored before both calls because fillViewWithData and
            // initPreviewAdapter read this field and do nothing when it is null.
            mStoreAppDetailModel = storeAppDetailModel;
            fillViewWithData();
            initPreviewAdapter();
            Log.d(TAG,storeAppDetailModel.getStatus() + "");
        }
    }

    @Override
    public void onError(Throwable e, int errCode) {
        // Only host lookup and TLS handshake failures show a toast; errCode and every other
        // exception type are not reported.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Each request method builds the same signed base. sn is built from Util.getUid8 of the uid,
     * the current timestamp and the MD5 of that same getUid8 value, then the access token and imei
     * are added.
     */
    private void getDonwloadStatus(boolean loadDetail){
        if (mMobileRegisterResponse == null) return ;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);


        mPresenter.onUnsubscribe();
        mPresenter.getDownloadStatus(params,loadDetail);
    }

    private void procReqInstallApp(int id,String pkgname,int status){
        if (mMobileRegisterResponse == null) return ;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("id", id);
        params.put("pack_name", pkgname);
        params.put("status", status);

        mPresenter.onUnsubscribe();
        // status goes both into the params and as a separate argument, so the callback can apply
        // it without reading it back from the reply.
        mPresenter.procReqInstallApp(params,status);
    }

    private void getStoreAppDetail(String pkgname,int id){
        if (mMobileRegisterResponse == null) return ;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("pack_name", pkgname);
        params.put("id", id);

        mPresenter.onUnsubscribe();
        mPresenter.getStoreAppDetail(params);

    }

    /**
     * Views are looked up on every call. Status 1 or 2 shows a coloured badge and hides the
     * accept/reject row and its divider. Any other value clears the badge text and background and
     * shows the row, so the request can still be answered.
     */
    public void updateStatus(){
        TextView tvstatus = findViewById(R.id.tv_status_id);
        LinearLayout lltcclick = findViewById(R.id.ll_tcclick_id);
        View vsline = findViewById(R.id.v_sline_id);
        if (mStatus == 1){
            tvstatus.setText("已允许下载");
            tvstatus.setBackgroundResource(R.drawable.storeapp_status_blue_shape);
            lltcclick.setVisibility(View.GONE);
            vsline.setVisibility(View.GONE);
        }else if(mStatus == 2){
            tvstatus.setText("已拒绝请求");
            tvstatus.setBackgroundResource(R.drawable.storeapp_status_red_shape);
            lltcclick.setVisibility(View.GONE);
            vsline.setVisibility(View.GONE);
        }else{
            tvstatus.setText("");
            tvstatus.setBackgroundResource(0);
            lltcclick.setVisibility(View.VISIBLE);
            vsline.setVisibility(View.VISIBLE);
        }
    }

    public void fillViewWithData(){
        if (mStoreAppDetailModel == null) return ;

        StoreAppDetailModel.Data data = mStoreAppDetailModel.getData();

        ImageView ivappicon = findViewById(R.id.iv_appicon_id);
        TextView tvappname = findViewById(R.id.tv_appname_id);
        TextView tvdltimes = findViewById(R.id.tv_dltimes_id);
        TextView tvdlsize = findViewById(R.id.tv_dlsize_id);
        TextView tvdetail = findViewById(R.id.tv_detail_id);

        Glide.with(this).load(data.getLogo()).into(ivappicon);
        tvappname.setText(""+data.getAppName());
        tvdltimes.setText(data.getDownCount() + "次  下载");
        // The size label is left unchanged when the reply has no apk block.
        if (data.getApk() != null){
            tvdlsize.setText(""+data.getApk().getSize());
        }
        // The line breaks appended after the introduction pad the end of the text view.
        tvdetail.setText(data.getIntroduction()+"\n\r  \n\r  ");

        // Called here as well, so the badge matches mStatus as soon as the detail is first shown.
        updateStatus();
    }

    /**
     * 初始化适配器
     */
    public void initPreviewAdapter(){
        // A fresh list on each call discards pages from an earlier detail; with no model, the
        // pager keeps whatever adapter it already had.
        mViewsList = new ArrayList<>();
        LayoutInflater inflate = getLayoutInflater();
        if (mStoreAppDetailModel != null){
            String[] urls = mStoreAppDetailModel.getData().getScreenshot();
            // Pages are added in URL order, so list index i matches urls[i] and get(i) returns the
            // page just inflated.
            for (int i = 0; i < urls.length; i++) {
                mViewsList.add(inflate.inflate(R.layout.list_item_preview_image, null, false));
                ImageView iv = mViewsList.get(i).findViewById(R.id.iv_previewimg_id);
                // Both listener callbacks return false, so Glide still does its default handling
                // and puts the bitmap or error into iv; the ready callback only logs the bitmap
                // size.
                Glide.with(this).asBitmap().load(urls[i]).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        Log.d(TAG,"width:" + width);
                        Log.d(TAG,"height:" + height);
                        return false;
                    }
                }).into(iv);
            }

            StoreAppDetailAdapter adapter = new StoreAppDetailAdapter(mStoreAppDetailModel,mViewsList);
            mViewPager.setAdapter(adapter);
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
