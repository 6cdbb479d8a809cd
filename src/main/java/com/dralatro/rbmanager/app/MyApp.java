package com.dralatro.rbmanager.app;

import android.content.Context;

import com.dralatro.rbmanager.AppMarketControl.entity.DaoMaster;
import com.dralatro.rbmanager.AppMarketControl.entity.DaoSession;
import com.dralatro.rbmanager.BuildConfig;
import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.location.LocationNowResponse;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.evbelor.familyprint.release.HprtSdk;
import com.evbelor.lib.mvvm.app.BaseApplication;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.liteav.board.core.TICManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts the printing SDK, LitePal, FileDownloader and the WeChat handle, and holds what the
 * screens share while the app runs (the bound devices, the last locations, a presenter handed from
 * one screen to the next, the local database session).
 */
public class MyApp extends BaseApplication {

    private static final String DB_NAME = "rbmanager.db";

    private static MyApp sInstance;

    /** WeChat handle, registered with this app's WeChat app id. */
    public IWXAPI api;

    private final BindInfo mBindInfo = new BindInfo();
    private final List<LocationNowResponse.DataBean> mLocationInfoList = new ArrayList<>();
    private BasePresenter mTempPresenter;
    private boolean mAskQsAble;
    private DaoSession mDaoSession;

    public static MyApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
        HprtSdk.INSTANCE.init(this, BuildConfig.DEBUG);
        LitePal.initialize(this);
        FileDownloader.setup(this);
        String wxAppId = Util.getWXAppId(this);
        api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        api.registerApp(wxAppId);
        // The UA goes out only after the privacy consent (GuideActivity sets it when it is given).
        if (PreUtils.getBoolean("is_agreement_checked", false)) {
            ApiRetrofit.getInstance().setmUa(Util.getOauthUAPro(this));
        }
    }

    public BindInfo getBindInfo() {
        return mBindInfo;
    }

    /** The tablet chosen as current, or null when none is bound or chosen. */
    public DeviceListResponse.DataBean getCurDataBean() {
        String imei = mBindInfo.getCurBindImei();
        DeviceListResponse response = mBindInfo.getDeviceListResponse();
        if (imei == null || response == null || response.getData() == null) {
            return null;
        }
        for (DeviceListResponse.DataBean dataBean : response.getData()) {
            if (imei.equals(dataBean.getImei())) {
                return dataBean;
            }
        }
        return null;
    }

    /** The local database session, opened on first use. */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    public List<LocationNowResponse.DataBean> getLocationInfoList() {
        return mLocationInfoList;
    }

    public BasePresenter getTempPresenter() {
        return mTempPresenter;
    }

    public void setTempPresenter(BasePresenter presenter) {
        mTempPresenter = presenter;
    }

    public void setAskQsAble(boolean askQsAble) {
        mAskQsAble = askQsAble;
    }

    public TICManager getTICManager() {
        return TICManager.getInstance();
    }
}
