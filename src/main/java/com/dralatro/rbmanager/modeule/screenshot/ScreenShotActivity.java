/*
 * Screen for one tablet. initView resolves the imei, and initData sends the online-state and
 * auto-upload reads through ScreenShotPresenter. Each reply comes back on an on* callback and
 * passes through checked() before it touches the UI. The online reply sets mOnline, which gates
 * the screenshot button. A successful take fills mShot, which the image click (preview) and long
 * press (save) use. Failures arrive in onError with the presenter's request type, and only type 3
 * closes the progress dialog.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.ScreenShotProgressDialog;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.previewlibrary.GPreviewBuilder;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * Remote screenshot of one tablet (extra "imei"), opened from the device home: takes a screenshot
 * now (a progress dialog waits for the tablet; back cancels) and shows it, switches the tablet's automatic upload, saves the shot (long press) and opens
 * the week's history in ScreenHisActivity.
 */
public class ScreenShotActivity extends BaseActivity<ScreenShotPresenter>
        implements IScreenShotView, View.OnClickListener {

    /**
     * Stays null when the user is not logged in. initData then re-logs in and sends nothing, and
     * the clicks test it before calling params(), which dereferences it.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private String mImei;
    /**
     * False until the online-state reply arrives, so a screenshot tap before then only shows the
     * offline toast.
     */
    private boolean mOnline;
    /**
     * The last shot shown. It stays null until the first successful take, and while it is null the
     * preview click and the long-press save do nothing.
     */
    private ScreenShotResponse.ScreenshotBean mShot;
    private View mHaveShot, mNoShot;
    private ImageView mShotImage;
    private TextView mAppName, mTimeText, mTipText;
    private SwitchButton mAutoSwitch;
    /**
     * Non-null only while a take is running. dismissProgress nulls it, so a second dismiss does
     * nothing.
     */
    private ScreenShotProgressDialog mProgressDialog;

    @Override
    protected ScreenShotPresenter createPresenter() {
        return new ScreenShotPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_screen_shot;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the imei across recreation so that initView can read it back instead of the
        // intent.
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation the saved value wins, defaulting to ""; otherwise the intent extra is
        // used, which is null when absent.
        mImei = savedInstanceState != null ? savedInstanceState.getString("imei", "") : getIntent().getStringExtra("imei");
        mHaveShot = findViewById(R.id.have_shot_content);
        mNoShot = findViewById(R.id.no_shot_content);
        mShotImage = findViewById(R.id.imageview);
        mAppName = findViewById(R.id.app_name);
        mTimeText = findViewById(R.id.time_text);
        mTipText = findViewById(R.id.tip_text);
        mAutoSwitch = findViewById(R.id.auto_screen_sb);
        // The empty placeholder shows until a shot arrives.
        mHaveShot.setVisibility(View.GONE);
        mNoShot.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
        // Two independent requests, each answered on its own callback in whatever order the
        // replies arrive.
        mPresenter.getPadStatusModel(params());
        mPresenter.get_auto_upload(params());
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_screenshot).setOnClickListener(this);
        findViewById(R.id.auto_screen_sb_copy).setOnClickListener(this);
        findViewById(R.id.screen_his_layout).setOnClickListener(this);
        mShotImage.setOnClickListener(this);
        // Returning true consumes the long press so the click preview does not open as well. The
        // file goes to the app's Pictures directory, named screenshot_ plus the current
        // milliseconds plus .png.
        mShotImage.setOnLongClickListener(v -> {
            if (mShot != null) {
                File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
                mPresenter.savePic(mShot.getUrl(), new File(dir, "screenshot_" + System.currentTimeMillis() + ".png"));
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_return) {
            finish();
        } else if (id == R.id.btn_screenshot) {
            if (!mOnline) {
                UIUtils.showToast(R.string.screen_shot_tip_offline_text);
            } else if (mMobileRegisterResponse != null) {
                // The dialog is created before the request so that onScreenShotSuccess or onError
                // type 3 can dismiss it. Cancelling it calls the presenter's onUnsubscribe.
                mProgressDialog = ScreenShotProgressDialog.newInstance("正在截屏，请稍候",
                        () -> mPresenter.onUnsubscribe());
                mProgressDialog.show(getSupportFragmentManager(), "screenshot");
                mPresenter.screenShot(params());
            }
        } else if (id == R.id.auto_screen_sb_copy) {
            if (mMobileRegisterResponse != null) {
                Map<String, Object> params = params();
                // The tap lands on a copy view, not on the switch. The request asks for the
                // opposite of the current state: checked sends 0, unchecked sends 1. The switch
                // itself only flips in onSetAutoUpload after success.
                params.put("auto_upload", mAutoSwitch.isChecked() ? 0 : 1);
                mPresenter.set_auto_upload(params);
            }
        } else if (id == R.id.screen_his_layout) {
            Intent intent = new Intent(this, ScreenHisActivity.class);
            intent.putExtra("imei", mImei);
            startActivity(intent);
        } else if (id == R.id.imageview && mShot != null) {
            ArrayList<ScreenShotResponse.ScreenshotBean> data = new ArrayList<>();
            data.add(mShot);
            // A one-item list opened at index 0, with no animation duration and a number
            // indicator.
            GPreviewBuilder.from((Activity) mContext).setData(data).setCurrentIndex(0)
                    .setSingleFling(true).setDuration(0).setType(GPreviewBuilder.IndicatorType.Number).start();
        }
    }

    /** sn, token and imei, as every request of this screen sends them. */
    private Map<String, Object> params() {
        // A new map is built on each call, so callers may add keys such as auto_upload. The sn is
        // derived from uid8, a timestamp and uid8's MD5.
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        Map<String, Object> params = new HashMap<>();
        params.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)));
        params.put("token", mMobileRegisterResponse.getAccess_token());
        params.put("imei", mImei);
        return params;
    }

    /** True when the response is a success; else re-login on 8002 or the server's message. */
    private boolean checked(int errno, String errmsg) {
        // Returns true only on errno 0; every failing reply also shows something or re-logs in.
        if (errno == 0) return true;
        if (errno == 8002) {
            relogin();
        } else if (errno == 7000 || UIUtils.getString(R.string.screen_shot_errno_7000_errmsg).equals(errmsg)) {
            UIUtils.showToast(R.string.screen_shot_errno_errmsg);
        } else {
            UIUtils.showToast(errmsg);
        }
        return false;
    }

    private void dismissProgress() {
        if (mProgressDialog != null) {
            // Allowing state loss lets the dialog close even after the activity saved its state,
            // where a plain dismiss would throw.
            mProgressDialog.dismissAllowingStateLoss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onScreenShotSuccess(ScreenShotResponse response) {
        // Dismissed before any check, so a reply with a failing errno also closes the dialog.
        dismissProgress();
        ScreenShotResponse.ScreenshotBean shot = response.getScreenshot();
        // On failure, or when no shot came back, the previous shot and views stay as they were.
        if (checked(response.getErrno(), response.getErrmsg()) && shot != null) {
            mShot = shot;
            mNoShot.setVisibility(View.GONE);
            mHaveShot.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, mShot.getUrl(), mShotImage, GlideUtil.getScreenHisShotOptions(mContext));
            mAppName.setText(mShot.getApp_name());
            mTimeText.setText(mShot.getShotTime());
        }
    }

    @Override
    public void onGetAutoUpload(ScreenAutoResponse response) {
        if (checked(response.getErrno(), response.getErrmsg()) && response.getData() != null) {
            mAutoSwitch.setChecked(response.getData().getAuto_upload() == 1);
        }
    }

    @Override
    public void onSetAutoUpload(BaseApiResponse response) {
        if (checked(response.getErrno(), response.getErrmsg())) {
            // The request carried the inverse of the switch, so success means flipping the local
            // state to match. For example, a checked switch sends 0 and ends up unchecked.
            mAutoSwitch.setChecked(!mAutoSwitch.isChecked());
        }
    }

    /** As on the device list: missing data counts as online. */
    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {
        if (checked(padStatusModel.getErrno(), padStatusModel.getErrmsg())) {
            // For example, a null data gives online with an empty tip, while is_online 0 gives
            // offline and shows the offline tip.
            mOnline = padStatusModel.getData() == null || padStatusModel.getData().getIs_online() == 1;
            mTipText.setText(mOnline ? "" : UIUtils.getString(R.string.screen_shot_tip_offline_text));
        }
    }

    @Override
    public void onSavePicSuccess(File file) {
        UIUtils.showToast(R.string.screen_shot_save_pic_success);
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // Only the take request (type 3) has a dialog to close.
        if (type == 3) dismissProgress();
        // Network and SSL failures are checked before the request type, so they win for every
        // type. Types 1, 2, 4, 5 and 6 with other errors show nothing.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else if (type == 7) {
            UIUtils.showToast(R.string.screen_shot_save_pic_fail);
        } else if (type == 3) {
            UIUtils.showToast(R.string.screen_shot_errno_errmsg);
        }
    }

    /** The history is ScreenHisActivity's. */
    @Override
    public void onGetScreenHisSuccess(ScreenHisResponse response, boolean isRefresh) {
    }

    /**
     * Left empty: this screen never calls del_history.
     */
    @Override
    public void onDelScreenHisSuccess(BaseApiResponse baseApiResponse) {
    }
}
