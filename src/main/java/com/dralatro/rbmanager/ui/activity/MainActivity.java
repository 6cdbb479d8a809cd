/*
 * Holds four tab fragments in a ViewPager whose bottom bar items follow the current page, and runs
 * the account load chain. Each successful step stores its result in MyApp's BindInfo and starts
 * the next step. A nonzero errno either sends the user to relogin or posts a sticky
 * GetBindDeviceErrorEvent tagged by step: 4 for simple info, 1 for profile, 2 for the device list.
 * The screen also logs in to the Tencent calling service, uploads the counted use time when asked
 * and restarts the chain on ReGetBindDevicesEvent.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.dralatro.rbmanager.AppMarketControl.Model.LastOnlineModel;
import com.dralatro.rbmanager.AppMarketControl.Model.NoProcReqCountModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.VoiceCollectionModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.event.GetBindDeviceErrorEvent;
import com.dralatro.rbmanager.mode.event.GetBindDeviceSuccessEvent;
import com.dralatro.rbmanager.mode.event.LoginTenCentIMEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.TCIMUpdateEvent;
import com.dralatro.rbmanager.mode.event.UnsubscribeEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.event.UpdateMySimpleInfoEvent;
import com.dralatro.rbmanager.mode.event.UploadUseTimeEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UploadUseTimeResponse;
import com.dralatro.rbmanager.modeule.homework.model.QsCountResponse;
import com.dralatro.rbmanager.net.HttpResultFunc;
import com.dralatro.rbmanager.net.RetrofitHelper;
import com.dralatro.rbmanager.net.SimpleDataSubscriber;
import com.dralatro.rbmanager.net.api.PublicApiInterface;
import com.dralatro.rbmanager.net.model.CallingSignEntity;
import com.dralatro.rbmanager.net.result.BaseObjectResult;
import com.dralatro.rbmanager.presenter.MinePresenter;
import com.dralatro.rbmanager.presenter.view.IMineView;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.AppStoreFragment;
import com.dralatro.rbmanager.ui.fragment.HomeDeviceFragment;
import com.dralatro.rbmanager.ui.fragment.MineFragment;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.web.PublicWebFragment;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: app store, device home, mine and service tabs (the order of the bottom bar items).
 * Without a valid login it opens the login screen instead. On start it loads the account's simple info,
 * profile and bound devices, in that order, and posts the results for the tabs (sticky, so a tab that
 * subscribes later still gets them).
 */
public class MainActivity extends BaseActivity<MinePresenter> implements IMineView {

    /**
     * App id passed to TUILogin.login together with the uid and the user sig from the server.
     */
    private static final int TENCENT_SDK_APP_ID = 0;

    public ViewPager mVpContent;
    /**
     * The order must match mTabItems, because page position and tab index are used
     * interchangeably.
     */
    public List<BaseFragment> mFragments;
    private View[] mTabItems;
    /**
     * Set in isShowLayout; the signing, Tencent login and use-time upload read its uid and access
     * token.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public boolean isShowLayout() {
        // With no stored login the screen starts the login activity, finishes itself and returns
        // false.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            Util.enterLoginActivity(this);
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void initView() {
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
        mTabItems = new View[]{findViewById(R.id.tab_app_store_item), findViewById(R.id.tab_home_item),
                findViewById(R.id.tab_mine_item), findViewById(R.id.tab_service_item)};
    }

    @Override
    public void initData() {
        // The service tab is the web container on the parents' service home page.
        PublicWebFragment serviceFragment = new PublicWebFragment();
        Bundle args = new Bundle();
        // The service fragment receives its page address under the url argument key.
        args.putString("url", "https://h5-yx.example/parent_endpoint_service/home");
        serviceFragment.setArguments(args);
        mFragments = new ArrayList<>(Arrays.asList(new AppStoreFragment(), new HomeDeviceFragment(),
                new MineFragment(), serviceFragment));
    }

    @Override
    public void initListener() {
        mVpContent.setAdapter(new MainTabAdapter(mFragments, getSupportFragmentManager()));
        // The offscreen limit equals the tab count, so with four tabs every fragment stays created
        // when the page changes.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < mTabItems.length; i++) {
            final int position = i;
            // Tab clicks switch pages without animation; onPageSelected then updates the bar.
            mTabItems[i].setOnClickListener(v -> mVpContent.setCurrentItem(position, false));
        }
        // The device home at position 1 opens first, and selectTab marks its bar item directly.
        mVpContent.setCurrentItem(1, false);
        selectTab(1);
        registerEventBus(this);
        // Started once on creation: the account load chain, then a Tencent login that shows no tip
        // on failure.
        getMySimpleInfo();
        loadTencentCallingUsersig(false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabItems.length; i++) {
            mTabItems[i].setSelected(i == position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    public MobileRegisterResponse getMobileRegisterResponse() {
        return mMobileRegisterResponse;
    }

    private Map<String, Object> signedParams(String uid) {
        // uid must be a decimal integer string, or Integer.valueOf throws. The sn signature is
        // built from uid8, the current timestamp and uid8's MD5, and it goes out with the access
        // token.
        String uid8 = Util.getUid8(Integer.valueOf(uid));
        Map<String, Object> params = new HashMap<>();
        params.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)));
        params.put("token", mMobileRegisterResponse.getAccess_token());
        return params;
    }

    /**
     * Starts the load chain: simple info, then profile, then the bound devices.
     */
    public void getMySimpleInfo() {
        // Without a login there is no request and no event.
        if (mMobileRegisterResponse == null) {
            return;
        }
        mPresenter.onUnsubscribe();
        mPresenter.getMySimpleInfo(signedParams(mMobileRegisterResponse.getUid()));
    }

    @Override
    public void onGetMySimpleInfoSuccess(MySimpleInfoResponse response) {
        if (response.getErrno() != 0) {
            // errno 8002 sends the user to relogin. Another nonzero errno shows errmsg and posts
            // error 4, which ends the chain here.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                EventBus.getDefault().postSticky(new GetBindDeviceErrorEvent(4));
            }
            return;
        }
        // The info is stored first, then the non-sticky UpdateMySimpleInfoEvent is posted before
        // the profile request.
        MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(response);
        EventBus.getDefault().post(new UpdateMySimpleInfoEvent(true));
        Map<String, Object> params = signedParams(mMobileRegisterResponse.getUid());
        // Only sn is taken from the signed map; the token is passed on its own to the encrypted
        // profile call.
        mPresenter.getMineProfileCrypto((String) params.get("sn"), mMobileRegisterResponse.getAccess_token());
    }

    @Override
    public void onGetProfileSuccess(ResponseBody body) {
        MineProfileResponse response = null;
        try {
            // The body is URL-safe Base64, so '-' and '_' become '+' and '/' before decoding. The
            // first 16 decoded bytes are the AES IV and the rest is the ciphertext: a 48-byte
            // payload gives a 16-byte IV and 32 bytes of data.
            byte[] bytes = JMBase64.decode(body.string().replace("-", "+").replace("_", "/"));
            byte[] iv = Arrays.copyOfRange(bytes, 0, 16);
            byte[] data = Arrays.copyOfRange(bytes, 16, bytes.length);
            String json = AESUtil.decrypt(data, AESUtil.generateKey(), new IvParameterSpec(iv));
            response = JSON.toJavaObject(JSON.parseObject(json), MineProfileResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result posts error 1, the same code as a profile reply with an error.
        if (response == null) {
            EventBus.getDefault().postSticky(new GetBindDeviceErrorEvent(1));
            return;
        }
        onGetProfileSuccess(response);
    }

    @Override
    public void onGetProfileSuccess(MineProfileResponse response) {
        if (response.getErrno() != 0) {
            // Here 7222 and 7200 lead to relogin, not 8002 as in the other steps.
            if (response.getErrno() == 7222 || response.getErrno() == 7200) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                EventBus.getDefault().postSticky(new GetBindDeviceErrorEvent(1));
            }
            return;
        }
        MyApp.getInstance().getBindInfo().setMineProfileResponse(response);
        Map<String, Object> params = signedParams(response.getUid());
        // The WeChat unionid is added only when the profile has one.
        if (!TextUtils.isEmpty(response.getWeixin())) {
            params.put("unionid", response.getWeixin());
        }
        // The device list request is signed with the profile's uid, not the stored login's uid.
        mPresenter.getBindDeviceList(params);
    }

    @Override
    public void onGetBindDeviceListSuccess(DeviceListResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                EventBus.getDefault().postSticky(new GetBindDeviceErrorEvent(2));
            }
            return;
        }
        MyApp.getInstance().getBindInfo().setDeviceListResponse(response);
        // The device chosen in an earlier session stays current while it is still bound; else the first one.
        String curImei = "";
        // Example: last_bind_imei A with devices [B, A] keeps A; C gives B; no devices leaves an
        // empty IMEI, which is still saved.
        String lastImei = PreUtils.getString("last_bind_imei", "");
        List<BindInfo.IDevice> devices = MyApp.getInstance().getBindInfo().getAllDeviceList();
        for (BindInfo.IDevice device : devices) {
            if (device.getImei().equals(lastImei)) {
                curImei = lastImei;
            }
        }
        if (curImei.isEmpty() && !devices.isEmpty()) {
            curImei = devices.get(0).getImei();
        }
        // The chosen IMEI is saved for the next session before the success events are posted.
        MyApp.getInstance().getBindInfo().setCurBindImei(curImei);
        PreUtils.putString("last_bind_imei", curImei);
        // Posted only after BindInfo holds the list and the current IMEI, so subscribers can read
        // both at once.
        EventBus.getDefault().postSticky(new GetBindDeviceSuccessEvent());
        EventBus.getDefault().postSticky(new UpdateBindDevicesEventForMainActivity(true));
    }

    @Override
    public void onError(Throwable e, int errCode) {
        // errCode is whatever the presenter passed for the failing request and is posted
        // unchanged. The toast covers only the no-host (no network) and SSL handshake cases.
        EventBus.getDefault().postSticky(new GetBindDeviceErrorEvent(errCode));
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Logs in to the Tencent IM/calling service with a user sig from the server; isShowTip shows a failure.
     */
    public void loadTencentCallingUsersig(final boolean isShowTip) {
        // Needs the stored login that isShowLayout set.
        final String uid = mMobileRegisterResponse.getUid();
        RetrofitHelper.getInstance().create(PublicApiInterface.class)
                .getTencentCallingUsersig(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<CallingSignEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<CallingSignEntity> result) {
                        // An empty user sig skips the login, and no TCIMUpdateEvent is posted.
                        if (TextUtils.isEmpty(result.getData().user_sig)) {
                            return;
                        }
                        TUILogin.login(MainActivity.this, TENCENT_SDK_APP_ID, uid, result.getData().user_sig, new TUICallback() {
                            @Override
                            public void onSuccess() {
                                // Non-sticky events carry the login result: true on success, false
                                // on failure.
                                EventBus.getDefault().post(new TCIMUpdateEvent(true));
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                EventBus.getDefault().post(new TCIMUpdateEvent(false));
                                // The toast, saying the Tencent audio/video login failed, shows
                                // only when isShowTip is true; both calls in this class pass
                                // false.
                                if (isShowTip) {
                                    UIUtils.showToast("腾讯音视频登录失败");
                                }
                            }
                        });
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginTenCentIMEvent(LoginTenCentIMEvent event) {
        // A new Tencent login is requested from elsewhere; a failure shows no tip.
        loadTencentCallingUsersig(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadUseTimeEvent(UploadUseTimeEvent event) {
        // Sends the use time counted in preferences under use_time_length, or 0 if none is stored.
        Map<String, Object> params = signedParams(mMobileRegisterResponse.getUid());
        params.put("use_time", PreUtils.getLong("use_time_length", 0));
        mPresenter.uploadUseTime(params);
    }

    @Override
    public void onUploadUseTimeSuccess(UploadUseTimeResponse response) {
        // The counter resets only after errno 0, so time from a failed upload is kept and sent on
        // the next upload.
        if (response.getErrno() == 0) {
            PreUtils.putLong("use_time_length", 0);
        }
    }

    /** A bind, unbind or admin change elsewhere: the devices are loaded again (the home then shows the current one). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReGetBindDevicesEvent(ReGetBindDevicesEvent event) {
        // Restarts from simple info, so the profile and the device list are fetched and stored
        // again.
        getMySimpleInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsubscribeEvent(UnsubscribeEvent event) {
        mPresenter.onUnsubscribe();
    }

    @Override
    public void onGetLastCheckDevice(LastOnlineModel onlineModel, long delTime) {
    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse response, int position) {
    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {
    }

    @Override
    public void onGetNoProcReqCount(NoProcReqCountModel countModel) {
    }

    @Override
    public void onQsReqCount(QsCountResponse countResponse) {
    }

    @Override
    public void onGetPopUp(VoiceCollectionModel voiceCollectionModel) {
    }
}
