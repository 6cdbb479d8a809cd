/*
 * Shows the last known location of one tablet, identified by an IMEI taken from the launching
 * intent or from saved state, and lets the user request a fresh fix, open the history or open a
 * map. Location entries live in an app-wide list on MyApp, and updateElement renders the first
 * entry that matches mImei; a successful locationNow response replaces that list. Online state is
 * cached in the pad_online preference, refreshed through getPadStatusModel, and broadcast as
 * PadStatusModel events over EventBus, which also redraw the button. The presenter reports back
 * through the ILocationView methods, and onError treats source 1 as a failed location request.
 */
package com.dralatro.rbmanager.modeule.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位
 */

public class LocationActivity extends BaseActivity<LocationPresenter> implements ILocationView, View.OnClickListener {


    private TextView mBtnReturn;
    private TextView mBtnLocation;
    private TextView mBtnHistory;

    private ImageView mUserIcon;
    private TextView  mUserName;
    private TextView  mDescription;
    private TextView  mLocation;
    private TextView  mTime;
    private RelativeLayout mInfoLayout;
    private ImageView mImgBtnLocation;

    /**
     * Wall-clock time in milliseconds of the last accepted location request. It is 0 at first, so
     * the first request passes the one-minute check.
     */
    private long mLastClickTime;

    /**
     * Supplies the uid and access token used to sign requests. When it is null, locationNow and
     * getPadStatusModel return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private Animation mShakeAnim;
    private String mImei;
    /**
     * Previous online state, either 0 or 1. It is seeded from pad_online in initListener and set
     * by onGetPadStatusModel, and onPadStatusModelEvent compares against it before showing the
     * online toast.
     */
    private int mPadStatus;
    private boolean mCounterFlag;
    private int mCounter;
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initView recover the IMEI when the activity is recreated, without relying on the
        // intent.
        outState.putString("imei", mImei);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mShakeAnim) {
            mShakeAnim.cancel();
        }

        unregisterEventBus(this);
        // The stored flag is overwritten with this screen's last known status only when it equals
        // 2. The values 0 and 1 are left unchanged.
        if (2 == PreUtils.getInt("pad_online", 0)) {
            PreUtils.putInt("pad_online", mPadStatus);
        }


        // Cancels any scheduled timer work so that nothing runs after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    public void initView() {
        // Restored state takes priority over the intent, and an absent key yields an empty string.
        // getLocationInfoListByImei calls mImei.equals, so mImei must be non-null by the time any
        // list lookup runs.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnLocation = (TextView) findViewById(R.id.btn_update);
        mBtnHistory = (TextView) findViewById(R.id.btn_history);


        mUserIcon = (ImageView) findViewById(R.id.user_icon);
        mUserName = (TextView) findViewById(R.id.user_name);
        mDescription = (TextView) findViewById(R.id.description);
        mLocation = (TextView) findViewById(R.id.loaction);
        mTime = (TextView) findViewById(R.id.time);

        mInfoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        mImgBtnLocation = (ImageView) findViewById(R.id.location_icon);

    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin() is called, but initialization continues. Later requests check this field and
        // return early while it stays null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // The animation must be loaded here, because onLocationNowSuccess and onError call cancel
        // on it without a null check.
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_y);

    }

    @Override
    public void initListener() {

        mBtnReturn.setOnClickListener(this);
        mBtnLocation.setOnClickListener(this);
        mBtnHistory.setOnClickListener(this);
        mImgBtnLocation.setOnClickListener(this);
        findViewById(R.id.map_id).setOnClickListener(this);

        // The screen renders from cached data first: the info panel comes from the shared list and
        // the button from the stored pad_online value, before any network result arrives.
        updateElement();
        updateBtn();

        // mPadStatus is taken from the cache before the status request, so the event handler
        // compares new statuses against the state held before this screen opened.
        mPadStatus = PreUtils.getInt("pad_online", 0);
        getPadStatusModel();
        registerEventBus(this);
    }

    private void updateOfflineImg() {
        // Resets the cached flag to 0 and posts a PadStatusModel with status 9, but only when the
        // flag is not already 0. As a result, repeated calls post once until the flag changes
        // again.
        if (PreUtils.getInt("pad_online", 0) != 0) {
            PreUtils.putInt("pad_online", 0);
            PadStatusModel statusModel = new PadStatusModel();
            statusModel.setStatus(9)
            ;
            EventBus.getDefault().post(statusModel);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_update:
            // The update button and the location icon both start the same request.
            case R.id.location_icon:
                locationNow();
                break;
            case R.id.btn_history:
                enterLocationHistoryActivity();
                break;

            case R.id.map_id:
                // Opens the map only when an entry exists for this IMEI. It passes that entry's
                // coordinates, uses its description as the title, and joins the country, province,
                // city, district and street fields into the snippet.
                if (getLocationInfoListByImei().size() > 0) {
                    LocationNowResponse.DataBean infoBean = getLocationInfoListByImei().get(0);
                    Intent intent = new Intent(this, LocationMapActivity.class);
                    intent.putExtra("lat", infoBean.getLatitude());
                    intent.putExtra("lng", infoBean.getLongitude());
                    intent.putExtra("title", infoBean.getDescription());
                    intent.putExtra("snippet"
                            , infoBean.getCountry() + infoBean.getProvence() + infoBean.getCity() + infoBean.getDistrict() + infoBean.getStreet());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onLocationNowSuccess(LocationNowResponse response) {
        mShakeAnim.cancel();

        // A nonzero errno means failure. Errno 8002 calls relogin(). Any other errno shows the
        // server message in a dialog, except that errno 7000, or a message equal to the
        // screen_shot_errno_7000_errmsg string, is replaced with a generic message.
        if (response.getErrno() != 0) {
            if (8002 == response.getErrno()) {
                relogin();
            } else {
                String text = response.getErrmsg();

                if (7000 == response.getErrno()
                        || text.equals(UIUtils.getString(R.string.screen_shot_errno_7000_errmsg))) {
                    text = UIUtils.getString(R.string.screen_shot_errno_errmsg);
                }

                showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text), text);
            }
        } else {
            UIUtils.showToast(R.string.location_shot_success);
            // The app-wide list is cleared before the new entry is added. After a success it holds
            // only this one entry, and entries for any other IMEI are dropped; updateElement then
            // redraws from it.
            MyApp.getInstance().getLocationInfoList().clear();
            MyApp.getInstance().getLocationInfoList().add(response.getData());

            updateElement();
        }
    }

    /**
     * This screen leaves the history, alert and loss callbacks empty, so results arriving there
     * have no effect.
     */
    @Override
    public void onLocationHistorySuccess(LocationHistoryResponse response) {

    }

    @Override
    public void onGetAlertSuccess(LocationAlertResponse response) {

    }

    @Override
    public void onSetAlertSuccess(BaseApiResponse response, int targetStatus) {

    }

    @Override
    public void onReportLoss(BaseApiResponse response, int targetType) {

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel model) {
        // Errno 8002 calls relogin(), and other errors only show a toast. On success, is_online
        // other than 1 stores 0, while 1 stores 1 and rebroadcasts the same model with status 8.
        // When errno is 0 but data is null, neither the field nor the preference changes.
        if (model.getErrno() != 0) {
            if (8002 == model.getErrno()) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else if (null != model.getData() && model.getData().getIs_online() != 1) {
            mPadStatus = 0;
            PreUtils.putInt("pad_online", 0);
        } else if (null != model.getData()) {
            // mPadStatus is set to 1 before posting. When this activity then receives its own
            // event, the online toast is skipped and only updateBtn runs.
            mPadStatus = 1;
            PreUtils.putInt("pad_online", 1);
            model.setStatus(8);
            EventBus.getDefault().post(model);
        }
    }

    @Override
    public void onError(Throwable throwable, int source) {

        // The animation is cancelled before the network checks, so it stops even when one of the
        // early returns below is taken.
        if (source == 1) {
            mShakeAnim.cancel();
        }

        // Unknown-host and SSL handshake failures show only a toast and return, whatever the
        // source, so no dialog appears for them.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }


        if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }

        // Any other failure with source 1 shows the location-failed dialog. Other sources get no
        // feedback beyond the toasts above.
        if (source == 1) {
            showDiloag(mContext, UIUtils.getString(R.string.location_dialog_title_text), UIUtils.getString(R.string.location_shot_fail));
        }
    }

    private void showDiloag(Context context, String title, String text) {


        // Builds a dialog that cannot be cancelled by an outside touch or by the back key, so the
        // positive button is the way to close it. Colors, sizes and paddings all come from the
        // confirm_dialog resources.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        //对 dialog 进行配置，参数类型请看 DialogParams
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;

                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        int padding_left = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left);
                        int padding_top = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top);
                        int padding_right = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right);
                        int padding_bottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom);
                        params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};

                    }
                }).setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        //text 对话框内容文本参数配置，参数类型请看 TextParams
                        int height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.height = height;
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; //内容顶部居中
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);

                        int padding_left = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left);
                        int padding_top = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top);
                        int padding_right = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right);
                        int padding_bottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom);
                        params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = text;
                    }
                }).setPositive("", null)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        int height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.height = height;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                }).show(getSupportFragmentManager());
    }


    /**
     * Turns an age in seconds into a relative label, using integer division. Under 60 gives 刚刚,
     * 150 gives 2分钟前, 3599 gives 59分钟前, 7200 gives 2小时前, and 90000 gives 1天前.
     */
    private String getLocationTime(long seconds) {
        String str;
        if (seconds < 60) {
            str = "刚刚";
        } else if (seconds < 3600) {
            str = seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            str = seconds / 3600 + "小时前";
        } else {
            str = seconds / (24 * 3600) + "天前";
        }
        return str;
    }

    /**
     * Builds a new list on each call, keeping entries whose IMEI exactly equals mImei; the shared
     * list itself is left unmodified. An empty result means nothing is known for this device.
     */
    private List<LocationNowResponse.DataBean> getLocationInfoListByImei() {
        List<LocationNowResponse.DataBean> list = new ArrayList<>();
        for (LocationNowResponse.DataBean dataBean : MyApp.getInstance().getLocationInfoList()) {
            if (mImei.equals(dataBean.getImei())) {
                list.add(dataBean);
            }
        }
        return list;
    }

    private void updateElement() {
        // Only the first matching entry is shown. When nothing matches, the panel becomes
        // INVISIBLE, which keeps its space in the layout.
        if (getLocationInfoListByImei().size() > 0) {
            mInfoLayout.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, Util.getHeadImgUri(getLocationInfoListByImei().get(0).getAvatar()), mUserIcon, GlideUtil.getMineAvadarOptions());
            String invalid = UIUtils.getString(R.string.bind_list_no_realname_text);
            // TextUtils.isEmpty treats both null and empty names as missing and falls back to the
            // bind_list_no_realname_text string.
            String text = TextUtils.isEmpty(getLocationInfoListByImei().get(0).getReal_name()) ? invalid :
                    getLocationInfoListByImei().get(0).getReal_name();
            mUserName.setText(text);
            mDescription.setText(getLocationInfoListByImei().get(0).getDescription());
            text = getLocationInfoListByImei().get(0).getCountry()
                    + getLocationInfoListByImei().get(0).getProvence()
                    + getLocationInfoListByImei().get(0).getCity()
                    + getLocationInfoListByImei().get(0).getDistrict()
                    + getLocationInfoListByImei().get(0).getStreet();
            mLocation.setText(text);
            // create_time is compared in seconds. Taking the absolute difference keeps the age
            // non-negative even when the timestamp is ahead of the device clock. For example, now
            // 1000 and created 1150 give 150 seconds, shown as 2分钟前.
            long currentTime = System.currentTimeMillis() / 1000;
            long start = getLocationInfoListByImei().get(0).getCreate_time();
            long seconds = Math.abs(currentTime - start);
            mTime.setText(getLocationTime(seconds));
        } else {
            mInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void enterLocationHistoryActivity() {
        Intent intent = new Intent(mContext, LocationHistoryActivity.class);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    private void locationNow() {

        // Only a cached value of 0 blocks the request here; any nonzero value lets it through.
        if (PreUtils.getInt("pad_online", 0) == 0) {
            UIUtils.showToast(getResources().getString(R.string.screen_shot_tip_offline_text));
            return;
        }

        // Without registration data there is no uid or token to send, so the request is skipped
        // without any message.
        if (mMobileRegisterResponse == null) {
            return;
        }


        // 一分钟内不允许重复定位
        if (Math.abs(System.currentTimeMillis() - mLastClickTime) < 60 * 1000) {
            showDiloag(mContext, UIUtils.getString(R.string.location_dialog_title_text),
                    UIUtils.getString(R.string.location_dialog_click_more_text));
            return;
        }

        mLastClickTime = System.currentTimeMillis();
        ImageView img = (ImageView) findViewById(R.id.location_icon);
        // The shake keeps running until onLocationNowSuccess, or onError with source 1, cancels
        // it.
        img.startAnimation(mShakeAnim);



        UIUtils.showToast("定位中，请等待");
        // sn combines Util.getUid8 of the numeric uid, the current timestamp, and the MD5 of that
        // same getUid8 value. Integer.valueOf throws NumberFormatException if the uid string is
        // not an integer.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))
                , Util.getTimestamp()
                , MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();


        // The request carries this screen's IMEI, unlike getPadStatusModel, which uses the app's
        // current bind IMEI.
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.onUnsubscribe();
        mPresenter.locationNow(map);
    }

    /**
     * The uid for sn comes from the bound profile, while the token comes from the registration
     * data, and the IMEI is the current bind IMEI rather than mImei. If either the registration or
     * the profile is missing, the method returns without making a request.
     */
    public void getPadStatusModel() {
        if (null == mMobileRegisterResponse) {
            return;
        }

        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (null == mineProfileResponse) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))
                , Util.getTimestamp()
                , MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();


        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        mPresenter.getPadStatusModel(map);
    }

    private void updateBtn() {
        // Only a cached value of exactly 1 shows the update icon and text; 0, 2 or any other value
        // shows the alternate pair.
        if (PreUtils.getInt("pad_online", 0) == 1) {
            mImgBtnLocation.setBackgroundResource(R.drawable.location_update_icon);
            mBtnLocation.setText(getResources().getString(R.string.location_btn_update_text));
        } else {
            mImgBtnLocation.setBackgroundResource(R.drawable.location2_update_icon);
            mBtnLocation.setText(getResources().getString(R.string.location_btn_update_text1));
        }
    }

    /**
     * Runs on the main thread. A status-8 event arriving while mPadStatus is not 1 shows the
     * online toast. Every event, whatever its status, redraws the button from the preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPadStatusModelEvent(PadStatusModel statusModel) {
        if (statusModel.getStatus() == 8) {
            if (mPadStatus != 1) {
                UIUtils.showToast("平板已上线");
            }
        }
        updateBtn();
    }
}
