/*
 * Runs a repair-service menu screen that first obtains or renews an OAuth token and then routes
 * button taps to other screens or to presenter requests. On first start (initListener) and on
 * every new intent it either calls getTokenInfo, when no token response is stored, or refreshToken
 * with the stored refresh token. While a token call is pending, the content, loading and fail
 * containers are switched so that only one of them is visible. The presenter reports results
 * through the ITokenInfoView callbacks and onError. mType remembers which token call was issued
 * last, so the retry button can repeat it. The user id, access token, bound device list and
 * current IMEI come from the launching intent and are kept across recreation through the saved
 * instance state.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.response.BanResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.TokenInfoPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ITokenInfoView;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.daka.activity.DakaRuleActivity;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * The activity is handed to the presenter as its view, so results arrive in the onGet...Success
 * methods and onError. A single OnClickListener serves every button and dispatches on the view id.
 */
public class JiXiuActivity extends BaseActivity<TokenInfoPresenter> implements ITokenInfoView,
        View.OnClickListener {
    /**
     * mUserId and mAccessToken are sent as "userid" and "userauth" when getTokenInfo asks for an
     * OAuth token.
     */
    private String mUserId;
    private String mAccessToken;
    /**
     * The size of this list decides the path in onGetBanSuccess; the list is forwarded, together
     * with mCurBindImei, to ChoiceBindDeviceActivity.
     */
    private ArrayList<DeviceListResponse.DataBean> mBindDevicesArrayList;
    private String mCurBindImei;
    private TextView mBtnReturn;
    private TextView mBtnProgress;
    private TextView mBtnLicense;
    private TextView mBtnPrice;
    private TextView mBtnQuestion;
    private TextView mBtnOnline;
    private TextView mBtnWeixiu;
    private TextView mBtnPhone;
    /**
     * Replaced by each showProgressDialog call; dismissed by the explain and ban callbacks and by
     * onError for types 3 and 4.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Of these three containers, updateLayoutState keeps exactly one visible for the Success, Fail
     * and Loading states.
     */
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    //1.表示当前接口为gettokenInfo，2.表示当前点击接口为refreshToken接口
    private int mType;

    @Override
    protected TokenInfoPresenter createPresenter() {
        // The presenter keeps this activity as its view, which is how the callbacks below are
        // reached.
        return new TokenInfoPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_jixiu;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones initView reads, so a recreated activity restores the same
        // values instead of reading the intent again.
        super.onSaveInstanceState(outState);
        outState.putString("userId",mUserId);
        outState.putString("accessToken",mAccessToken);
        outState.putParcelableArrayList("bindDeviceList",mBindDevicesArrayList);
        outState.putString("curBindImei",mCurBindImei);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Uses the same branch as initListener, so each delivery of a new intent starts a fresh
        // token request and shows the loading container.
        super.onNewIntent(intent);
        OauthTokenResponse oauthTokenResponse = Util.getOauthTokenResponse();
        if (oauthTokenResponse == null) {//如果未获取到consumerToken，直接调用getTokenInfo接口获取
            getTokenInfo();
        } else {//已有consumerToken，刷新token
            // Assumes a stored response always carries data; getData() is dereferenced without a
            // check.
            refreshToken(oauthTokenResponse.getData().getRefresh_token());
        }
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this,true);
        // A non-null bundle means the activity is being recreated; saved values then take priority
        // over the launching intent's extras.
        Bundle bundle = savedInstanceState;
        if (bundle != null) {
            mUserId = bundle.getString("userId");
            mAccessToken = bundle.getString("accessToken");
            mBindDevicesArrayList = bundle.getParcelableArrayList("bindDeviceList");
            mCurBindImei = bundle.getString("curBindImei");
        }else {
            mUserId = getIntent().getStringExtra("userId");
            mAccessToken = getIntent().getStringExtra("accessToken");
            mBindDevicesArrayList = getIntent().getParcelableArrayListExtra("bindDeviceList");
            mCurBindImei = getIntent().getStringExtra("curBindImei");
        }
        // Must run before any token request, because getTokenInfo and refreshToken call
        // updateLayoutState, which uses the container views set here.
        initContainer();
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnProgress = (TextView) findViewById(R.id.btn_progress);
        mBtnPrice = (TextView) findViewById(R.id.btn_price);
        mBtnLicense = (TextView) findViewById(R.id.btn_license);
        mBtnPhone = (TextView) findViewById(R.id.btn_phone);
        mBtnQuestion = (TextView) findViewById(R.id.btn_question);
        mBtnOnline = (TextView) findViewById(R.id.btn_online);
        mBtnWeixiu = (TextView) findViewById(R.id.btn_weixiu);
    }

    /**
     * Intentionally empty: loading begins in initListener through the token request.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnProgress.setOnClickListener(this);
        mBtnPrice.setOnClickListener(this);
        mBtnLicense.setOnClickListener(this);
        mBtnPhone.setOnClickListener(this);
        mBtnQuestion.setOnClickListener(this);
        mBtnOnline.setOnClickListener(this);
        mBtnWeixiu.setOnClickListener(this);
        // The token request starts only after the listeners are attached; a null stored response
        // means no token has been obtained yet.
        OauthTokenResponse oauthTokenResponse = Util.getOauthTokenResponse();
        if (oauthTokenResponse == null) {//如果未获取到consumerToken，直接调用getTokenInfo接口获取
            getTokenInfo();
        } else {//已有consumerToken，刷新token
            refreshToken(oauthTokenResponse.getData().getRefresh_token());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_eleccard:
                // Nothing happens when no token is stored. Otherwise both tokens are joined into a
                // query string; for example, access token "a1" and refresh token "r1" give
                // "access_token=a1&refresh_token=r1".
                OauthTokenResponse oauthTokenResponse = Util.getOauthTokenResponse();
                if (oauthTokenResponse != null) {
                    Intent intent = new Intent(this, DakaRuleActivity.class);
                    intent.putExtra("titletype",1);
                    intent.putExtra("title","电子保卡");
                    String token = "access_token="+oauthTokenResponse.getData().getAccess_token()+"&refresh_token="+oauthTokenResponse.getData().getRefresh_token();
                    intent.putExtra("token",token);
                    startActivity(intent);
                }
                break;
            case R.id.btn_progress:
                enterRepairHistoryActivity();
                break;
            case R.id.btn_price:
                enterSearchMachineActivity();
                break;
            case R.id.btn_license:
                Util.enterExplainActivity(mContext,2);
                break;
            // Requests the service phone number; the dialer prompt appears later in
            // onGetExplainSuccess.
            case R.id.btn_phone:
                getExplain();
                break;
            case R.id.btn_question:
                enterMachineCategoryActivity();
                break;
            case R.id.btn_online:
                enterOnlineServiceActivity();
                break;
            // The device flow continues in onGetBanSuccess once the presenter answers.
            case R.id.btn_weixiu:
                getBan();
                break;
            case R.id.btn_return:
                finish();
                break;
            // mType 1 repeats getTokenInfo. mType 2 reads the stored token again, so when none is
            // stored the retry becomes a full getTokenInfo. mType 0, before any token call, does
            // nothing.
            case R.id.btn_retry:
                if (mType == 1) {
                    getTokenInfo();
                }else if (mType == 2) {
                    OauthTokenResponse oauthTokenResponse1 = Util.getOauthTokenResponse();
                    if (oauthTokenResponse1 == null) {//如果未获取到consumerToken，直接调用getTokenInfo接口获取
                        getTokenInfo();
                    } else {//已有consumerToken，刷新token
                        refreshToken(oauthTokenResponse1.getData().getRefresh_token());
                    }
                }
                break;
        }
    }

    @Override
    public void onGetTokenInfoSuccess(OauthTokenResponse response) {
        // On success the whole response is stored as a string under "oauth_token_info"; on failure
        // the fail container is shown together with the server message.
        if (response.getOk() == 1) {//成功
            updateLayoutState(Constant.NetLoadState.Success);
            PreUtils.putString("oauth_token_info",response.toString());
        }else {//出错
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getMsg());
            relogin();
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // ok -3 starts a full getTokenInfo; that call sets mType to 1 and shows the loading
        // container again, so the fail container is not shown for this case.
        if (response.getOk() == 1) {//成功
            updateLayoutState(Constant.NetLoadState.Success);
            Util.refreshToken(response);
        }else if (-3 == response.getOk()) {//重新请求accesstoken
            getTokenInfo();
        } else {//出错
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onGetExplainSuccess(ExplainResponse response) {
        // Dismissed before the result is checked, so the dialog closes for every ok value; a value
        // other than 1 or 0 causes nothing else.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            String phoneNumber = response.getData();
            Util.showCallDiloag(mContext,UIUtils.getString(R.string.permission_dialog_title),
                    UIUtils.getString(R.string.permission_dialog_call_body), phoneNumber);
        }else if (response.getOk() == 0) {
            // errno 6003 or 7200 is passed to Util.enterJiXiuActivity; any other errno with ok 0
            // shows the token-error toast.
            if (response.getErrno() == 6003 ||
                    response.getErrno() == 7200) {
                Util.enterJiXiuActivity(mContext);
            }else {
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
            }
        }
    }

    @Override
    public void onGetBanSuccess(BanResponse response) {
        // The progress dialog is dismissed first, as in onGetExplainSuccess, so it closes whatever
        // the server answered.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            // With no bound devices the user goes to add one; with at least one, the list and
            // current IMEI are passed on for selection.
            if (mBindDevicesArrayList.size() == 0) {
                Util.enterAddDeviceActivity(mContext);
            }else {
                enterChoiceBindDeviceActivity();
            }
        }else if (response.getOk() == 0) {
            if (response.getErrno() == 6003 ||
                    response.getErrno() == 7200) {
                Util.enterJiXiuActivity(mContext);
            }else if (response.getErrno() == 7015){
                showNoManagerCodeDiloag(mContext,UIUtils.getString(R.string.permission_dialog_title),
                        response.getMsg(),"确定");
            }else {
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
            }
        }
    }

    @Override
    public void onError(Throwable error, int type) {
        // Types 1 and 2 match the mType values of the two token calls and show the fail container,
        // so the retry button becomes visible. Types 3 and 4 only dismiss the progress dialog and
        // show a toast, leaving the containers as they are.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 3 || type == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        }
        // Checked for every type, so one failure can show two toasts; for example, an
        // UnknownHostException with type 3 shows the token-error toast and then the no-network
        // toast.
        if (error instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (error instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 初始化容器
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        // The retry listener is attached here rather than in initListener because the button sits
        // in the fail container that initContainer sets up.
        mBtnRetry.setOnClickListener(this);

    }

    /**
     * 更新布局状态
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        // A state other than these three leaves all visibilities unchanged.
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


    private void enterRepairHistoryActivity() {
        Intent intent = new Intent(mContext,RepairHistoryActivity.class);
        startActivity(intent);
    }

    private void enterSearchMachineActivity() {
        Intent intent = new Intent(mContext,SearchMachineActivity.class);
        startActivity(intent);
    }

    private void enterChoiceBindDeviceActivity() {
        Intent intent = new Intent(mContext,ChoiceBindDeviceActivity.class);
        // Uses the same extra keys that this activity reads in initView.
        intent.putParcelableArrayListExtra("bindDeviceList",mBindDevicesArrayList);
        intent.putExtra("curBindImei",mCurBindImei);
        startActivity(intent);
    }

    private void enterOnlineServiceActivity() {
        // A fixed chat address and page title are passed as the "url" and "course_title" extras.
        String url = "https://webchat.tycc100.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=";
        Intent intent = new Intent(mContext,OnlineServiceActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("course_title","示例科技在线客服小助手");
        startActivity(intent);
    }
    private void enterMachineCategoryActivity() {
        Intent intent = new Intent(mContext,MachineCategoryActivity.class);
        startActivity(intent);
    }

    /**
     *  展示进度Dialog
     */
    private void showProgressDialog() {
        // A dialog that is still attached is removed synchronously before the new one is added, so
        // at most one "progress" fragment exists at a time. The AllowingStateLoss commits let this
        // run even after the state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        // The new dialog is committed at once, so the later dismissAllowingStateLoss calls always
        // act on an added fragment.
        mBaseProgressDialog = BaseProgressDialog.newInstance(
                UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,
                "progress").commitNowAllowingStateLoss();
    }

    /**
     * 显示一个只有确认按钮的提示dialog
     */
    private void showNoManagerCodeDiloag(final Context context, final String title, final String body,
                                         final String confirmBtnString) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Neither the back key nor a touch outside closes the dialog, so the
                        // positive button is the only way out.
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
                        params.styleText = 1;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen
                                .confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen
                                .confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer
                                .confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen
                                .confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen
                                        .confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen
                                        .confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen
                                        .confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = confirmBtnString;
                    }
                })
                .show(getSupportFragmentManager());

    }


    /**
     * 获取accessToken
     */
    private void getTokenInfo() {
        // Set before the request so that a failure followed by a retry repeats this call.
        mType = 1;
        String platform;
        String packageName = Util.getPackageName(mContext);
        //是否是rbmanager，如果不是rbmanager，就是rbwear
        boolean isRbManager = packageName != null && packageName.equals("com.dralatro.rbmanager");
        // The loading container is shown before the request is built and stays up until a callback
        // switches the state.
        updateLayoutState(Constant.NetLoadState.Loading);
        String ua = Util.getOauthUA(mContext);
        String timestamp = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        // The package decides the platform value: "pad" for com.dralatro.rbmanager, "wear" for
        // anything else.
        if (isRbManager) {//是rbmanager
            platform = "pad";
        } else {//如果不是rbmanager，就是rbwear
            platform = "wear";
        }

        // commonMap holds the client fields ua, t and sn that every request here sends; authMap
        // holds the user credentials exchanged for a token.
        Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("ua", ua);
        commonMap.put("t", timestamp);
        commonMap.put("sn", sn);

        Map<String, Object> authMap = new HashMap<>();
        authMap.put("userid", mUserId);
        authMap.put("userauth", mAccessToken);
        // grant_type "token" asks to exchange the user's own credentials, while refreshToken sends
        // grant_type "refresh_token".
        authMap.put("grant_type", "token");
        authMap.put("platform", platform);

        // The presenter replies through onGetTokenInfoSuccess or through onError with type 1.
        mPresenter.getTokenInfo(commonMap, authMap);
    }

    /**
     * 刷新accessToken
     */
    private void refreshToken(String refreshToken) {
        // mType 2 makes a retry re-read the stored token rather than reuse this argument.
        mType = 2;
        updateLayoutState(Constant.NetLoadState.Loading);
        String ua = Util.getOauthUA(mContext);
        String timestamp = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("ua", ua);
        commonMap.put("t", timestamp);
        commonMap.put("sn", sn);
        // Unlike getTokenInfo, the grant fields go into the common map itself, and the presenter
        // receives a single map.
        commonMap.put("grant_type", "refresh_token");
        commonMap.put("refresh_token", refreshToken);

        mPresenter.refreshToken(commonMap);
    }

    /**
     * 获取电话号码文本
     */
    private void getExplain() {
        // A progress dialog is used here instead of the loading container, so the menu stays
        // visible during the request.
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String timestamp = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("ua", ua);
        commonMap.put("t", timestamp);
        commonMap.put("sn", sn);
        // The "service_phone" key selects which text the server returns; onGetExplainSuccess
        // treats the returned data as a phone number.
        commonMap.put("key","service_phone");
        mPresenter.getExplain(commonMap);
    }

    /**
     * 调用ban接口，成功后进入设备选择或添加设备
     */
    private void getBan() {
        OauthTokenResponse oauthTokenResponse = Util.getOauthTokenResponse();
        // Without a stored token the tap is ignored silently: no dialog and no request.
        if (oauthTokenResponse == null) {
            return;
        }
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String timestamp = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("ua", ua);
        commonMap.put("t", timestamp);
        commonMap.put("sn", sn);
        // The current access token is read from the stored response at tap time, so a token
        // renewed by refreshToken is used automatically.
        commonMap.put("access_token", oauthTokenResponse.getData().getAccess_token());
        mPresenter.getBan(commonMap);
    }
}
