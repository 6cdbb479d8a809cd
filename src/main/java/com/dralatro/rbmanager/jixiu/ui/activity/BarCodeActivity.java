/*
 * Full-screen scanner that opens the camera, looks for any barcode type, and passes the first
 * non-empty result to subscribers by posting UpdateBarCodeEvent before closing. The camera starts
 * in onStart and stops in onStop, so it runs only while the screen is visible, and onDestroy
 * releases the scanner view. A brightness callback adds or removes a flashlight hint in the scan
 * box tip text. No presenter is created for this screen.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateBarCodeEvent;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.activity.BindDeviceActivity;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码界面
 */
public class BarCodeActivity extends BaseActivity
        implements QRCodeView.Delegate, View.OnClickListener {

    private TextView mBtnReturn;

    protected ZXingView mZXingView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qrc;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.changeToScanBarcodeStyle();
        // BarcodeType.ALL with no extra hints lets the view try every format it supports.
        mZXingView.setType(BarcodeType.ALL, null);
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);
        mBtnReturn = findViewById(R.id.btn_return);
        mZXingView = findViewById(R.id.zxingview);
        findViewById(R.id.ctl_rl).setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        mZXingView.setDelegate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.d("result = " + result);
        // An empty result leaves the screen open; a non-empty one vibrates, sends the text through
        // EventBus, and closes.
        if (!TextUtils.isEmpty(result)) {
            vibrate();
            EventBus.getDefault().post(new UpdateBarCodeEvent(result));
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops the hint from being appended again on repeated dark
            // callbacks. When light returns, everything from the hint onward is cut off, restoring
            // the earlier tip.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        KLog.e("打开相机出错");
    }

    protected void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The duration is in milliseconds; this call needs the app to hold the vibrate permission.
        vibrator.vibrate(200);
    }

    /**
     * Opens BindDeviceActivity with imei, model and uid as extras, then closes this screen.
     */
    private void enterBindDeviceActivity(String imei, String model, String uid) {
        Intent intent = new Intent(mContext, BindDeviceActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("model", model);
        intent.putExtra("uid", uid);
        startActivity(intent);
        finish();
    }
}
