/*
 * Shows and edits the eye-care display settings of the device identified by the "imei" extra.
 * Settings come either from an "eye_shield" JSON string passed in (multi-plan mode, read-only) or
 * from the server through DisplayStatusPresenter, whose callbacks land in
 * onGetDisplayStatusSuccessString, onSetDisplayStatusSuccess and onError. The loaded details
 * decide which rows appear (mDisplayFlags) and fill the switches, radio groups and two seek bars.
 * Saving serialises the same widgets back through getDetailString into a set request, and a
 * successful reply closes the screen. Edits set mModifFlag, which makes back and return ask
 * whether to save first.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.dialog.ClearNotesPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DisplayStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.DisplayStatusPresenter;
import com.dralatro.rbmanager.presenter.view.IDisplayStatusView;
import com.dralatro.rbmanager.ui.widget.AppTimeRangeDialog;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.SeekBarRelativeLayout;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles clicks, SwitchButton changes and RadioGroup changes, and each handler picks
 * its branch by the view id it receives.
 */
public class EyesCareNewActivity extends BaseActivity<DisplayStatusPresenter> implements IDisplayStatusView, View.OnClickListener, SwitchButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "EyesCareNewActivity";

    /**
     * Shown while a save request runs and dismissed in onSetDisplayStatusSuccess or in onError
     * with type 2; setDisplayStatus re-adds it on every save.
     */
    private BaseProgressDialog mBaseProgressDialog;
    private String mImei;
    private TextView mBtnReturn, mBtnSave, mBtnRetry;
    private LinearLayout mSeekbarContent, detail_content,llSetting,llDefineContent;
    private SeekBarRelativeLayout seekBarRelativeLayout, seekBarRelativeLayout1;
    private RelativeLayout rlOldVersionNotice, rlNewVersionNotice,rlSetOpenTime;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SwitchButton switch_total, switch_warm_mode, switch_display_daltonizer, switch_proximity, switch_overturn;
    private SwitchButton switch_shake, switch_bright, switch_rest, switch_exercise, switch_notice, switch_magic_facedetect;
    private SwitchButton switch_time_open;
    private RadioGroup rgDistanceSensitivity,rgHintType,rgPopWindow,rgPromptTone;
    private View switch_total_copy;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    /**
     * mRlItemID and mItemKeys are parallel: index i is the row of the setting stored under key i
     * in the server's details object. Index 8 (switch_notice) and index 9
     * (enable_magic_facedetect) get special handling elsewhere.
     */
    private int[] mRlItemID = {R.id.rl_item1_id, R.id.rl_item2_id, R.id.rl_item3_id, R.id.rl_item4_id, R.id.rl_item5_id,
            R.id.rl_item6_id, R.id.rl_item7_id, R.id.rl_item8_id, R.id.rl_item9_id, R.id.rl_item10_id};
    private String[] mItemKeys = {"switch_warm_mode",//护眼模式
            "switch_display_daltonizer",//色弱模式
            "switch_proximity",//传感器
            "switch_overturn",//翻转
            "switch_shake",
            "switch_bright",//光线
            "switch_rest",//休眠
            "switch_exercise",//运动
            "switch_notice",
            "enable_magic_facedetect"};//AI检测
    /**
     * Same length as mRlItemID. An entry is true when the loaded details object contains the
     * matching key; it decides whether the row is shown and whether the switch's real value or
     * false is sent on save.
     */
    private boolean[] mDisplayFlags = new boolean[mRlItemID.length];
    private DisplayStatusResponse mDisplayStatusResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Set by any user edit and by the master toggle. When true and not in multi-plan mode, back
     * and return offer to save before closing.
     */
    private boolean mModifFlag = false;
    /**
     * Multi-plan mode hides the save button, shows the multi-plan header, turns off
     * pull-to-refresh, skips the save prompt and disables the switches.
     */
    private boolean mMultiPlan = false;
    /**
     * JSON shaped like the response's data object, with a "details" object inside; when non-empty
     * it is shown instead of requesting the server.
     */
    private String eye_shield_string = "";

    /**
     * Stays false until updateStatus has pushed the loaded times into the seek bars, so those
     * programmatic changes do not count as edits.
     */
    private boolean mInitFinish = false;

    /**
     * Device codes chosen through the radio groups; -1 means no valid choice, and the key is then
     * left out of details.
     */
    private int type_info=-1;
    private int type_dis=-1;
    /**
     * Keeps the three inputs that initView reads, so a recreated activity restores them instead of
     * reading the intent again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("eye_shield", eye_shield_string);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
    }
    @Override
    protected DisplayStatusPresenter createPresenter() {
        return new DisplayStatusPresenter(this);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_eyes_care_new;
    }
    @Override
    public boolean enableSlideClose() {
        return false;
    }
    @Override
    public void initView() {
        // savedInstanceState comes from the base class; a non-null bundle means recreation, so the
        // values saved in onSaveInstanceState take priority over the launching intent.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag", false);
            eye_shield_string = savedInstanceState.getString("eye_shield");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag", false);
            eye_shield_string = getIntent().getStringExtra("eye_shield");
        }

        initContainer();
        initSeekbar();
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnSave = (TextView) findViewById(R.id.btn_save);
        detail_content = (LinearLayout) findViewById(R.id.detail_content);
        switch_total = (SwitchButton) findViewById(R.id.switch_total);
        switch_total_copy = (View) findViewById(R.id.switch_total_copy);
        switch_warm_mode = (SwitchButton) findViewById(R.id.switch_warm_mode);//护眼模式
        switch_display_daltonizer = (SwitchButton) findViewById(R.id.switch_display_daltonizer);//色弱模式
        switch_proximity = (SwitchButton) findViewById(R.id.switch_proximity);//传感器
        switch_overturn = (SwitchButton) findViewById(R.id.switch_overturn);//翻转
        switch_shake = (SwitchButton) findViewById(R.id.switch_shake);
        switch_bright = (SwitchButton) findViewById(R.id.switch_bright);//光线
        switch_rest = (SwitchButton) findViewById(R.id.switch_rest);//休眠
        switch_exercise = (SwitchButton) findViewById(R.id.switch_exercise);//运动
        switch_notice = (SwitchButton) findViewById(R.id.switch_notice);
        switch_magic_facedetect = (SwitchButton) findViewById(R.id.switch_magic_facedetect);//AI检测
        switch_time_open = (SwitchButton) findViewById(R.id.switch_time_open);//时间段设置开关
        rlSetOpenTime = (RelativeLayout) findViewById(R.id.rl_set_open_end_time);//时间段设置
        rgDistanceSensitivity = (RadioGroup) findViewById(R.id.rg_distance_sensitivity);
        rgHintType = (RadioGroup) findViewById(R.id.rg_hint_type);
        rgPopWindow = (RadioGroup) findViewById(R.id.rg_pop_window);
        llDefineContent = (LinearLayout) findViewById(R.id.ll_self_define_content);
        rgPromptTone = (RadioGroup) findViewById(R.id.rg_prompt_tone);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        llSetting = findViewById(R.id.ll_setting);
        rlOldVersionNotice = (RelativeLayout) findViewById(R.id.rl_item9_id);
        rlNewVersionNotice = (RelativeLayout) findViewById(R.id.rl_setting_notice_id);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.display_status_set_display_status_tip));
        mModifFlag = false;
    }
    
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored registration there is no uid or token to sign requests with, so the
        // user is sent to log in again.
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
    }
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        switch_total_copy.setOnClickListener(this);
        switch_warm_mode.setOnCheckedChangeListener(this);
        switch_time_open.setOnCheckedChangeListener(this);
        switch_display_daltonizer.setOnCheckedChangeListener(this);
        switch_proximity.setOnCheckedChangeListener(this);
        switch_overturn.setOnCheckedChangeListener(this);
        switch_shake.setOnCheckedChangeListener(this);
        switch_bright.setOnCheckedChangeListener(this);
        switch_rest.setOnCheckedChangeListener(this);
        switch_exercise.setOnCheckedChangeListener(this);
        switch_notice.setOnCheckedChangeListener(this);
        ((SwitchButton) findViewById(R.id.switch_setting_notice)).setOnCheckedChangeListener(this);
        switch_magic_facedetect.setOnCheckedChangeListener(this);
        rgDistanceSensitivity.setOnCheckedChangeListener(this);
        rgHintType.setOnCheckedChangeListener(this);
        rgPopWindow.setOnCheckedChangeListener(this);
        rgPromptTone.setOnCheckedChangeListener(this);
        rlSetOpenTime.setOnClickListener(this);
        initRefreshLayout();
        // The listeners are registered above, so these default checks already run
        // onDistanceSensitivitySelected and onHintTypeSelected: type_dis becomes 10 and type_info
        // becomes 3 before any data loads.
        rgDistanceSensitivity.check(R.id.rb_distance_sensitivity_low);//距离默认
        rgHintType.check(R.id.rb_hint_type_strong);//强提醒默认
        // A passed-in settings string is rendered at once; otherwise the spinner starts and the
        // current settings are fetched.
        if (eye_shield_string != null && !eye_shield_string.isEmpty()) {
            initMultiPlanData();
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
        if (mMultiPlan) {
            mBtnSave.setVisibility(View.GONE);
            findViewById(R.id.multi_head_msg_id).setVisibility(View.VISIBLE);
            // A disabled SwitchButton ignores setChecked: settings from the server disable them once shown.
            if (eye_shield_string != null && !eye_shield_string.isEmpty()) {
                disableSwitches();
            }
        }
    }

    /**
     * Covers the overlay copy of the master switch and every child switch; the radio groups and
     * seek bars stay enabled.
     */
    private void disableSwitches() {
        switch_total_copy.setEnabled(false);
        switch_warm_mode.setEnabled(false);
        switch_display_daltonizer.setEnabled(false);
        switch_proximity.setEnabled(false);
        switch_overturn.setEnabled(false);
        switch_shake.setEnabled(false);
        switch_bright.setEnabled(false);
        switch_rest.setEnabled(false);
        switch_exercise.setEnabled(false);
        switch_notice.setEnabled(false);
        switch_magic_facedetect.setEnabled(false);
        switch_time_open.setEnabled(false);
    }
    /**
     * Chooses the new settings block or the old notice row. It also repoints switch_notice at the
     * switch in the visible block, so every later read or write of switch_notice hits that one.
     */
    private void settingVisiable(boolean enable){
        enableSetting = enable;
        if (enable){
            llSetting.setVisibility(View.VISIBLE);
            rlOldVersionNotice.setVisibility(View.GONE);
            switch_notice = (SwitchButton) findViewById(R.id.switch_setting_notice);
        }else{
            llSetting.setVisibility(View.GONE);
            rlOldVersionNotice.setVisibility(View.VISIBLE);
            switch_notice = (SwitchButton) findViewById(R.id.switch_notice);
        }
    }
    /**
     * Reads the details keys for the row flags, then maps the whole string with Gson into the same
     * bean the server path uses. A malformed string only logs, and the loading state stays as it
     * was.
     */
    private void initMultiPlanData() {
        try {
            LogCat.debug(TAG, "eye_shield_string = " + eye_shield_string);
            JSONObject jsonObject = new JSONObject(eye_shield_string);
            JSONObject detailObject = jsonObject.getJSONObject("details");
            setDisplayFlags(detailObject);

            DisplayStatusResponse.DataBean bean = null;
            Gson gson = new Gson();
            bean = gson.fromJson(eye_shield_string, DisplayStatusResponse.DataBean.class);

            // mDisplayStatusResponse is not set on this path, so a save from here would leave
            // details out of the request.
            updateStatus(bean);
            updateLayoutState(Constant.NetLoadState.Success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // Unsaved edits open a save prompt: confirming starts the save, which finishes the
        // activity only when the server accepts; cancelling closes without saving.
        if (mModifFlag && !mMultiPlan) {
            new XPopup.Builder(getCurrentActivity())
                    .asCustom(new ClearNotesPopup(getCurrentActivity(), new ClearNotesPopup.OnClickDlgListener() {
                        @Override
                        public void onConfirm() {
                            setDisplayStatus();
                        }
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }, "是否要保存更改？"))
                    .show();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches the retry, return, save and master-overlay clicks; other ids, including the
        // time-range row, fall through to default.
        switch (v.getId()) {
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.btn_return:
                // Same save prompt as onBackPressed, used for the on-screen return button.
                if (mModifFlag && !mMultiPlan) {
                    new XPopup.Builder(getCurrentActivity())
                            .asCustom(new ClearNotesPopup(getCurrentActivity(), new ClearNotesPopup.OnClickDlgListener() {
                                @Override
                                public void onConfirm() {
                                    setDisplayStatus();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, "是否要保存更改？")).show();
                } else {
                    finish();
                }
                break;
            case R.id.btn_save:
                // Saves even when nothing changed; the activity closes only after a successful
                // reply.
                setDisplayStatus();
                break;
            case R.id.switch_total_copy: {
                // switch_total_copy sits over the master switch and takes its clicks, so the
                // master is flipped here by hand. A laid-out SwitchButton changes isChecked() (and
                // calls its listener) only when its animation ends, so the target is kept in on; the
                // master's ends first, so the children's listeners find it there and
                // setSwitchTotalStatus has nothing to change. The color-weakness switch is not touched.
                boolean on = !switch_total.isChecked();
                switch_total.setChecked(on);
                if (on) {//开
                    switch_warm_mode.setChecked(true);
                    switch_proximity.setChecked(true);
                    switch_overturn.setChecked(true);
                    switch_shake.setChecked(true);
                    switch_bright.setChecked(true);
                    switch_rest.setChecked(true);
                    switch_exercise.setChecked(true);
                    switch_notice.setChecked(true);
                    switch_magic_facedetect.setChecked(true);
                    switch_time_open.setChecked(true);
                } else {//关
                    switch_warm_mode.setChecked(false);
                    switch_proximity.setChecked(false);
                    switch_overturn.setChecked(false);
                    switch_shake.setChecked(false);
                    switch_bright.setChecked(false);
                    switch_rest.setChecked(false);
                    switch_exercise.setChecked(false);
                    switch_notice.setChecked(false);
                    switch_magic_facedetect.setChecked(false);
                    switch_time_open.setChecked(false);
                }
                mModifFlag = true;
                setSeekbarContentVisibility(on);
                break;
            }
            default:
                break;
        }
    }

    private void showSetOpenEndTimeDialog(int end_time, int start_time, int settingType, boolean info){
        ArrayList<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> selections = new ArrayList<>();
        AppTimeRangeDialog appTimeRangeDialog =
                AppTimeRangeDialog.newInstance(new AppTimeRangeDialog.TimeRangeListener() {
                    @Override
                    public void onConfirm(boolean isChecked, int start, int end) {
                    }
                }, end_time, start_time, selections, settingType, info);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().add(appTimeRangeDialog,"time_range_dialog").commitNowAllowingStateLoss();

    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.switch_warm_mode://护眼模式
            case R.id.switch_proximity://传感器
            case R.id.switch_overturn:
            case R.id.switch_shake:
            case R.id.switch_bright:
            case R.id.switch_exercise:
            case R.id.switch_notice:
            case R.id.switch_setting_notice:
            case R.id.switch_magic_facedetect:
                setSwitchTotalStatus(isChecked);
                mModifFlag = true;
                break;
            // Colour weakness is outside the master switch's group, so it only marks a
            // modification.
            case R.id.switch_display_daltonizer://色弱模式
                mModifFlag = true;
                break;
            // The rest switch also shows or hides the study and rest time bars.
            case R.id.switch_rest:
                setSeekbarContentVisibility(isChecked);
                setSwitchTotalStatus(isChecked);
                mModifFlag = true;
                break;
            // The time-window switch only toggles the time-range row and is also outside the
            // master-switch group.
            case R.id.switch_time_open:
                setSetTimeOpenContentVisibility(isChecked);
                mModifFlag = true;
                break;
            default:
                break;
        }
    }
    private void setSetTimeOpenContentVisibility(boolean isShow) {
        if (isShow) {
            rlSetOpenTime.setVisibility(View.VISIBLE);
        } else {
            rlSetOpenTime.setVisibility(View.GONE);
        }
    }
    /**
     * fastjson variant used for server responses. A flag is true exactly when its key exists,
     * whatever the value.
     */
    public void setDisplayFlags(com.alibaba.fastjson.JSONObject jsonObject) {
        for (int i = 0; i < mItemKeys.length; i++) {
            if (jsonObject.containsKey(mItemKeys[i])) {
                mDisplayFlags[i] = true;
            } else {
                mDisplayFlags[i] = false;
            }
        }
        // getIntValue yields 0 for a missing key, so only an explicit -1 hides the face-detect
        // row. For example, {"enable_magic_facedetect":-1} clears flag 9 even though the key is
        // present.
        if (jsonObject.getIntValue("enable_magic_facedetect") == -1) {
            mDisplayFlags[9] = false;
        }
    }
    /**
     * org.json variant used for the passed-in string; it gathers the key names first and then
     * applies the same presence rule.
     */
    public void setDisplayFlags(JSONObject jsonObject) throws JSONException {
        List<String> strings = new ArrayList<>();
        for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            strings.add(key);
            LogCat.debug(TAG, "key = " + key);
        }
        for (int i = 0; i < mItemKeys.length; i++) {
            if (strings.contains(mItemKeys[i])) {
                mDisplayFlags[i] = true;
            } else {
                mDisplayFlags[i] = false;
            }
        }
        // optInt returns 0 for a missing key, so again only an explicit -1 clears flag 9.
        if (jsonObject.optInt("enable_magic_facedetect") == -1) {
            mDisplayFlags[9] = false;
        }
    }
    @Override
    public void onGetDisplayStatusSuccessString(ResponseBody responseBody) {
        com.alibaba.fastjson.JSONObject jsonObject = null;
        DisplayStatusResponse displayStatusResponse = null;
        try {
            jsonObject = JSON.parseObject(responseBody.string());
            displayStatusResponse = JSON.toJavaObject(jsonObject, DisplayStatusResponse.class);
            // If data or details is missing, this chain throws after displayStatusResponse is
            // already set; the exception is caught and the flags keep their previous values, which
            // start as all false.
            setDisplayFlags(jsonObject.getJSONObject("data").getJSONObject("details"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (displayStatusResponse == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            return;
        }
        if (displayStatusResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            // Errno 8002 leads to re-login; any other nonzero errno shows the server's message as
            // a toast.
            if (displayStatusResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(displayStatusResponse.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            mDisplayStatusResponse = displayStatusResponse;
            updateStatus(displayStatusResponse.getData());
            // Disabled after updateStatus so the server values are applied first; the comment in
            // initListener explains why the order matters.
            if (mMultiPlan) {
                disableSwitches();
            }
        }
    }
    @Override
    public void onGetDisplayStatusSuccess(DisplayStatusResponse response) {
        if (response.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            DisplayStatusResponse.DataBean bean = response.getData();
            mDisplayStatusResponse = response;
            updateStatus(bean);
        }
    }
    @Override
    public void onSetDisplayStatusSuccess(DeviceBindSyncResponse response, int type) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text), response.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.download_status_set_download_status_success);
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else if (type == 2) {
            showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text), UIUtils.getString(R.string.download_status_set_download_status_fail));
        }
    }
    /**
     * Does nothing without a registration. Otherwise it shows the loading view and asks the
     * presenter for the raw-body variant, so the reply arrives in onGetDisplayStatusSuccessString.
     */
    private void getDisplayStatus() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // The sn signature is built by Util from the uid passed through getUid8, the current
        // timestamp and the MD5 of that uid value. Integer.valueOf throws if the stored uid is not
        // numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getDisplayStatusString(map);
    }
    /**
     * Builds the save request from the current widget state and sends it while the progress dialog
     * is up; the result comes back through onSetDisplayStatusSuccess or onError with type 2.
     */
    private void setDisplayStatus() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The same dialog fragment instance is reused, so a copy that is still added is removed
        // first; adding an instance that is already added would fail.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The overall status follows only the master switch: 1 when on, 0 when off.
        int status = 0;
        if (switch_total.isChecked()) {
            status = 1;
        }
        String detail = getDetailString();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("status", status);
        // Details are sent only when the last server load included a details object, so the save
        // keeps the shape the server returned.
        if (mDisplayStatusResponse != null && mDisplayStatusResponse.getData()!= null) {
            if (mDisplayStatusResponse.getData().getDetails() != null) {
                map.put("details", detail);
            }
        }
        mPresenter.onUnsubscribe();
        mPresenter.setDisplayStatus(map, status);
    }
    /**
     * Keys missing from the loaded details are sent as false instead of the hidden switch's state;
     * a JSON error stops filling early but still returns whatever was built.
     */
    private String getDetailString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("switch_warm_mode", mDisplayFlags[0] ? switch_warm_mode.isChecked() : false);
            jsonObject.put("switch_display_daltonizer", mDisplayFlags[1] ? switch_display_daltonizer.isChecked() : false);
            jsonObject.put("switch_proximity", mDisplayFlags[2] ? switch_proximity.isChecked() : false);
            jsonObject.put("switch_overturn", mDisplayFlags[3] ? switch_overturn.isChecked() : false);
            jsonObject.put("switch_shake", mDisplayFlags[4] ? switch_shake.isChecked() : false);
            jsonObject.put("switch_bright", mDisplayFlags[5] ? switch_bright.isChecked() : false);
            jsonObject.put("switch_rest", mDisplayFlags[6] ? switch_rest.isChecked() : false);
            jsonObject.put("switch_exercise", mDisplayFlags[7] ? switch_exercise.isChecked() : false);//运动
            jsonObject.put("switch_notice", mDisplayFlags[8] ? switch_notice.isChecked() : false);

            // Face detection goes out as 1 or 0, unlike the boolean keys above, and is omitted
            // entirely when its row is hidden.
            if (mDisplayFlags[9]) {
                jsonObject.put("enable_magic_facedetect", switch_magic_facedetect.isChecked() ? 1 : 0);
            }
            // The new settings block sends 1 plus any valid type codes; the old layout sends -1
            // and no type codes.
            if(enableSetting){
                jsonObject.put("enable_custom_settings",1);
                if (type_dis!=-1){
                    jsonObject.put("type_dis",type_dis);
                }
                if (type_info!=-1){
                    jsonObject.put("type_info",type_info);
                }
            }else{
                jsonObject.put("enable_custom_settings",-1);
            }
            // The rest bar (seek_bar1) supplies restTime and the study bar (seek_bar) supplies
            // studyTime.
            JSONObject rest_jsobj = new JSONObject();
            rest_jsobj.put("restTime", seekBarRelativeLayout1.getProcess());
            rest_jsobj.put("studyTime", seekBarRelativeLayout.getProcess());
            jsonObject.put("restPlan", rest_jsobj);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     * Pull-to-refresh reloads from the server; multi-plan mode turns it off because its data comes
     * from the passed-in string.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (mMultiPlan) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }
    private void refresh() {
        getDisplayStatus();
    }
    /**
     * Pushes a loaded bean into the widgets. Callers must run setDisplayFlags first, because row
     * visibility here reads mDisplayFlags.
     */
    private void updateStatus(DisplayStatusResponse.DataBean bean) {
        // Must come first: it sets enableSetting and repoints switch_notice, and both the index-8
        // branch below and the later switch_notice.setChecked depend on that choice.
        settingVisiable(bean.getDetails()!=null && bean.getDetails().getEnable_custom_settings()==1);
        for (int i = 0; i < mRlItemID.length; i++) {
            // Index 8, the notice setting, has one row in each layout, so its flag is applied to
            // whichever notice row belongs to the active layout.
            if(i != 8) {
                if (mDisplayFlags[i]) {
                    findViewById(mRlItemID[i]).setVisibility(View.VISIBLE);
                } else {
                    findViewById(mRlItemID[i]).setVisibility(View.GONE);
                }
            }else{
                if(enableSetting){//新版
                    if (mDisplayFlags[i]) {
                        rlNewVersionNotice.setVisibility(View.VISIBLE);
                    } else {
                        rlNewVersionNotice.setVisibility(View.GONE);
                    }
                }else{//旧版
                    if (mDisplayFlags[i]) {
                        rlOldVersionNotice.setVisibility(View.VISIBLE);
                    } else {
                        rlOldVersionNotice.setVisibility(View.GONE);
                    }
                }

            }
        }
        // Only 0 and 1 change the master switch; any other status leaves it as it was.
        if (bean.getStatus() == 0) {
            switch_total.setChecked(false);
        } else if (bean.getStatus() == 1) {
            switch_total.setChecked(true);
        }
        // With no details, every detail widget is hidden and mInitFinish stays unchanged.
        if (bean.getDetails() == null) {
            detail_content.setVisibility(View.GONE);
        } else {
            detail_content.setVisibility(View.VISIBLE);
            if (bean.getDetails().isSwitch_warm_mode()) {//护眼模式
                switch_warm_mode.setChecked(true);
            } else {
                switch_warm_mode.setChecked(false);
            }
            if (bean.getDetails().isSwitch_display_daltonizer()) {//色弱
                switch_display_daltonizer.setChecked(true);
            } else {
                switch_display_daltonizer.setChecked(false);
            }
            if (bean.getDetails().isSwitch_proximity()) {
                switch_proximity.setChecked(true);
            } else {
                switch_proximity.setChecked(false);
            }
            if (bean.getDetails().isSwitch_overturn()) {//翻转
                switch_overturn.setChecked(true);
            } else {
                switch_overturn.setChecked(false);
            }
            if (bean.getDetails().isSwitch_shake()) {
                switch_shake.setChecked(true);
            } else {
                switch_shake.setChecked(false);
            }
            if (bean.getDetails().isSwitch_bright()) {//光线
                switch_bright.setChecked(true);
            } else {
                switch_bright.setChecked(false);
            }
            if (bean.getDetails().isSwitch_rest()) {//休眠
                switch_rest.setChecked(true);
                mSeekbarContent.setVisibility(View.VISIBLE);
            } else {
                switch_rest.setChecked(false);
                mSeekbarContent.setVisibility(View.GONE);
            }
            if (bean.getDetails().getRestPlan()!= null) {
                int studyTime = bean.getDetails().getRestPlan().getStudyTime();
                // Values are clamped into range before display: a studyTime of 200 becomes 120 and
                // 0 becomes 15, and restTime is held to 1..15 the same way.
                if (studyTime < 15) {
                    studyTime = 15;
                }
                if (studyTime > 120) {
                    studyTime = 120;
                }
                int restTime = bean.getDetails().getRestPlan().getRestTime();
                if (restTime < 1) {
                    restTime = 1;
                }
                if (restTime > 15) {
                    restTime = 15;
                }
                int finalRestTime = restTime;
                int finalStudyTime = studyTime;
                // The progress is set in a posted task, and mInitFinish turns true only after both
                // bars are set, so these programmatic changes do not mark the screen modified.
                mSeekbarContent.post(new Runnable() {
                    @Override
                    public void run() {
                        seekBarRelativeLayout.setProgress(finalStudyTime);
                        seekBarRelativeLayout1.setProgress(finalRestTime);
                        mInitFinish = true;
                    }
                });
            }else{
                mInitFinish = true;
            }
            if (bean.getDetails().isSwitch_exercise()) {//运动
                switch_exercise.setChecked(true);
            } else {
                switch_exercise.setChecked(false);
            }

            if (bean.getDetails().isSwitch_notice()) {
                switch_notice.setChecked(true);
            } else {
                switch_notice.setChecked(false);
            }

            // Face detection is stored as an int; only 1 turns the switch on.
            if (bean.getDetails().getEnable_magic_facedetect() == 1) {//AI检测
                switch_magic_facedetect.setChecked(true);
            } else {
                switch_magic_facedetect.setChecked(false);
            }

            // The reverse of onDistanceSensitivitySelected: 1 is high, 5 middle, 10 low, and any
            // other value keeps the current choice.
            if (bean.getDetails().getType_dis() == 1){
                rgDistanceSensitivity.check(R.id.rb_distance_sensitivity_high);
            }else if (bean.getDetails().getType_dis() == 5){
                rgDistanceSensitivity.check(R.id.rb_distance_sensitivity_middle);
            }else if (bean.getDetails().getType_dis() == 10){
                rgDistanceSensitivity.check(R.id.rb_distance_sensitivity_low);
            }
            // The reverse of checkHintType. For 1, checking "custom" first presets large and
            // tone-on (type_info 3), then small and tone-on give 1; for 4, large is already set
            // and needs no callback, and tone-off gives 4.
            if (bean.getDetails().getType_info() == 1){
                rgHintType.check(R.id.rb_hint_type_define);
                rgPopWindow.check(R.id.rb_pop_window_small);
                rgPromptTone.check(R.id.rb_prompt_tone_yes);
            }else if (bean.getDetails().getType_info() == 2){
                rgHintType.check(R.id.rb_hint_type_weak);
            }else if (bean.getDetails().getType_info() == 3){
                rgHintType.check(R.id.rb_hint_type_strong);
            }else if (bean.getDetails().getType_info() == 4){
                rgHintType.check(R.id.rb_hint_type_define);
                rgPopWindow.check(R.id.rb_pop_window_large);
                rgPromptTone.check(R.id.rb_prompt_tone_no);
            }
        }
    }
    /**
     * Turning any grouped child on turns the master on. The master goes off only when all nine
     * grouped children are off; colour weakness and the time window are not counted.
     */
    private void setSwitchTotalStatus(boolean isChecked) {
        if (isChecked) {
            if (!switch_total.isChecked()) {
                switch_total.setChecked(true);
            }
        } else {
            if (!switch_warm_mode.isChecked() && !switch_proximity.isChecked() && !switch_overturn.isChecked()
                    && !switch_shake.isChecked() && !switch_bright.isChecked()
                    && !switch_rest.isChecked() && !switch_exercise.isChecked()
                    && !switch_notice.isChecked() && !switch_magic_facedetect.isChecked() && switch_total.isChecked()) {
                switch_total.setChecked(false);
            }
        }
    }
    /**
     * After showing the bars, the current values are set again in a posted task, so each bar gets
     * them after the container's visibility change.
     */
    private void setSeekbarContentVisibility(boolean isShow) {
        if (isShow) {
            mSeekbarContent.setVisibility(View.VISIBLE);
            mSeekbarContent.post(new Runnable() {
                @Override
                public void run() {
                    seekBarRelativeLayout.setProgress(seekBarRelativeLayout.getProcess());
                    seekBarRelativeLayout1.setProgress(seekBarRelativeLayout1.getProcess());
                }
            });
        } else {
            mSeekbarContent.setVisibility(View.GONE);
        }
    }
    /**
     * The retry button sits in the failure container and shares this activity's onClick, which
     * reloads.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }
    /**
     * Exactly one of content, loading and failure is made visible; any other state leaves the
     * views untouched.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }
    private void initSeekbar() {
        mSeekbarContent = (LinearLayout) findViewById(R.id.seekbar_content);
        seekBarRelativeLayout = (SeekBarRelativeLayout) findViewById(R.id.seek_bar);
        seekBarRelativeLayout1 = (SeekBarRelativeLayout) findViewById(R.id.seek_bar1);
        TextView textView = seekBarRelativeLayout.findViewById(R.id.seek_bar_relative_layout_describe);
        TextView textView1 = seekBarRelativeLayout1.findViewById(R.id.seek_bar_relative_layout_describe);
        textView.setText("学习时长");
        textView1.setText("休息时长");
        // The clamp bounds in updateStatus, 15..120 and 1..15, equal each call's first argument
        // and the sum of its two arguments.
        seekBarRelativeLayout.initSeekBar(15, 105);
        seekBarRelativeLayout1.initSeekBar(1, 14);
        seekBarRelativeLayout.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes after the initial load count as edits; see mInitFinish.
                if (mInitFinish) {
                    mModifFlag = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarRelativeLayout1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mInitFinish) {
                    mModifFlag = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Shows a modal dialog that cannot be cancelled by back or by an outside touch. It has a
     * single positive button, and all colours, sizes and padding come from the given context's
     * resources.
     */
    private void showDiloag(Context context, String title, String body) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{(int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7F)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};

                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", null)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getId()){
            case R.id.rg_distance_sensitivity:
                onDistanceSensitivitySelected(i);
                break;
            case R.id.rg_hint_type:
                onHintTypeSelected(i);
                break;
            case R.id.rg_pop_window:
                onPopWindowSelected(i);
                break;
            case R.id.rg_prompt_tone:
                onPromptToneSelected(i);
                break;
        }
    }

    /**
     * Maps the distance choice to the device code: high 1, middle 5, low 10, and anything else
     * (such as a cleared group) -1.
     */
    private void onDistanceSensitivitySelected(int i){
        if (i == R.id.rb_distance_sensitivity_high){
            type_dis=1;
        }else if (i == R.id.rb_distance_sensitivity_middle){
            type_dis=5;

        }else if (i == R.id.rb_distance_sensitivity_low){
            type_dis=10;
        }else{
            type_dis=-1;
        }
    }
    private void onPromptToneSelected(int i){
        checkHintType();
    }
    private void onPopWindowSelected(int i){
        checkHintType();
    }
    /**
     * Works out type_info from all three groups: strong 3 and weak 2. Custom with a large window
     * gives 3 with tone and 4 without; custom with a small window gives 1 with tone and 2 without.
     * Any missing choice gives -1.
     */
    private void checkHintType(){
        if (rgHintType.getCheckedRadioButtonId() == R.id.rb_hint_type_strong ){
            type_info = 3;
        }else if (rgHintType.getCheckedRadioButtonId() == R.id.rb_hint_type_weak ){
            type_info = 2;
        }else if(rgHintType.getCheckedRadioButtonId() == R.id.rb_hint_type_define ){
            if (rgPopWindow.getCheckedRadioButtonId() == R.id.rb_pop_window_large){
                if (rgPromptTone.getCheckedRadioButtonId() == R.id.rb_prompt_tone_yes){
                    type_info = 3;
                }else if (rgPromptTone.getCheckedRadioButtonId() == R.id.rb_prompt_tone_no){
                    type_info = 4;
                }else {
                    type_info=-1;
                }
            }else if (rgPopWindow.getCheckedRadioButtonId() == R.id.rb_pop_window_small){
                if (rgPromptTone.getCheckedRadioButtonId() == R.id.rb_prompt_tone_yes){
                    type_info = 1;
                }else if (rgPromptTone.getCheckedRadioButtonId() == R.id.rb_prompt_tone_no){
                    type_info = 2;
                }else {
                    type_info=-1;
                }
            }else{
                type_info=-1;
            }
        }else {
            type_info=-1;
        }
    }
    /**
     * The pop-window and tone groups are shown only for a custom hint.
     */
    private void onHintTypeSelected(int i){

        if (i == R.id.rb_hint_type_define){
            llDefineContent.setVisibility(View.VISIBLE);
            // These presets fire the other groups' listeners only if the choice actually changes,
            // because RadioGroup.check ignores the already-checked id. The checkHintType call
            // below therefore always recomputes type_info.
            rgPopWindow.check(R.id.rb_pop_window_large);
            rgPromptTone.check(R.id.rb_prompt_tone_yes);
        }else{
            llDefineContent.setVisibility(View.GONE);
        }
        checkHintType();
    }
    /**
     * Written only by settingVisiable and read by updateStatus and getDetailString to choose
     * between the new and old layouts.
     */
    private boolean enableSetting = false;
}
