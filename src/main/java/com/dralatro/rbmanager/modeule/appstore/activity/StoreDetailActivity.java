/*
 * Shows the store detail page for one app on a device given by mImei, found either by appid or by
 * package name. initView reads the ids and initData asks the presenter for the detail;
 * onGetStoreDetail stores the answer, picks one of two layouts and then requests child info and
 * the device's installed apps. Install state lives in a local DAO table keyed by package name:
 * initStatus rebuilds it on a worker thread, events and install replies write to it, and
 * updateStatus turns it into the label on the install button. Remote install goes either to the
 * single current device or, through GroupCheckActivity, to a picked group. For joyId 2 or 3 on a
 * device with install control, the request is replaced by a notice dialog.
 */
package com.dralatro.rbmanager.modeule.appstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.noober.background.drawable.DrawableCreator;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.dialog.HintPopup;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.adapter.StoreDetailShotAdapter;
import com.dralatro.rbmanager.modeule.appstore.dialog.AppInstallNoticeDialog;
import com.dralatro.rbmanager.modeule.appstore.model.StoreDetailResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.IStoreDetailView;
import com.dralatro.rbmanager.modeule.appstore.presenter.StoreDetailPresenter;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.activity.group.GroupCheckActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.EsignPopupListener;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter> implements IStoreDetailView, View.OnClickListener {

    private static final String TAG = "StoreDetailActivity";

    /**
     * Sent with startActivityForResult for the device picker; onActivityResult acts only when this
     * code comes back together with RESULT_OK.
     */
    public static final int REQUEST_CODE_GROUP = 500;

    /**
     * Filled from saved state or intent extras in initView. An appid of 0 or below means the page
     * was opened by package name. mPkgName is replaced by the server's package name once the
     * detail loads.
     */
    private String mImei;
    private int appid;
    private String mPkgName;
    private RecyclerView recyclerView;
    private StoreDetailShotAdapter shotAdapter;
    private CollapsingToolbarLayout toolbarLayout;
    private ImageView ivBackgroundShot;
    private TextView tvAppName;
    private ImageView ivLogoIcon;
    private TextView tvIntroduction;
    private TextView tvVersion;
    private TextView tvDownCount;

    private TextView tvAppName2;
    private ImageView ivLogoIcon2;
    private TextView tvIntroduction2;
    private TextView tvVersion2;
    private TextView tvDownCount2;
    private RecyclerView recyclerView2;
    /**
     * Every message, whatever its what or contents, refreshes the install button for mPkgName.
     * MyRunnable uses it to get back to the main thread after reconciling the status table off it.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateStatus(mPkgName);
        }
    };
    private RelativeLayout noneShotView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Null until onGetStoreDetail gets errno 0. updateStatus returns early while it is null, and
     * the ll_tcclick_id row holding the install button is made visible only in updateStatus.
     */
    private StoreDetailResponse mStoreAppDetailModel;
    protected MobileRegisterResponse mMobileRegisterResponse;
    /**
     * A single dialog instance is reused for every install request. The request builders remove it
     * if it is already added and then add it again; replies and onError dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Handed to the worker thread through this field rather than as an argument.
     */
    private AppInstallInstalledAppsModel mAppInstalledApps;
    /**
     * Number of devices picked in GroupCheckActivity. It is kept so the hint in
     * onPostRemoteInstall can report it after the batch request returns.
     */
    private int mCount;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("pkgname",mPkgName);
        outState.putInt("appid",appid);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_store_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state wins over the intent. Restored strings default to "" rather than null, so
        // the null checks in store_app_detail treat a restored empty package name as present.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            mPkgName = savedInstanceState.getString("pkgname", "");
            appid = savedInstanceState.getInt("appid");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPkgName = getIntent().getStringExtra("pkgname");
            appid = getIntent().getIntExtra("appid",0);
        }
        initRecyclerView();
        toolbarLayout = findViewById(R.id.toolbar_layout);
        ivBackgroundShot = findViewById(R.id.ivImage);
        tvAppName = findViewById(R.id.tv_name_id);
        ivLogoIcon = findViewById(R.id.iv_icon_id);
        tvIntroduction = findViewById(R.id.store_detail_introduction);
        tvVersion = findViewById(R.id.tv_version_id);
        tvDownCount = findViewById(R.id.tv_times_id);

        tvAppName2 = findViewById(R.id.tv_name_id2);
        ivLogoIcon2 = findViewById(R.id.iv_icon_id2);
        tvIntroduction2 = findViewById(R.id.store_detail_introduction2);
        tvVersion2 = findViewById(R.id.tv_version_id2);
        tvDownCount2 = findViewById(R.id.tv_times_id2);
        noneShotView = findViewById(R.id.none_shot_rr);
        coordinatorLayout = findViewById(R.id.coordinator);

        Toolbar toolbar = findViewById(R.id.detail_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created once here, so the request builders can assume the field is non-null.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        // Without stored registration data, relogin is started. store_app_detail is still called,
        // but it returns at once because mMobileRegisterResponse is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        store_app_detail();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registration here is paired with the unregister in onDestroy. btn_return is not wired
        // here, because it gets its listener in initNoneContent only.
        EventBus.getDefault().register(this);
        findViewById(R.id.tv_accept_id).setOnClickListener(this);
        findViewById(R.id.remote_installs).setOnClickListener(this);
    }

    /**
     * Runs on the main thread and first writes the event's status for its own package, which may
     * be another app. Then it refreshes this page's button. This activity also receives the events
     * it posts itself after a successful install.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent event){
        setStatus(event.getPack_name(),event.getStatus());
        if(mPkgName != null) {
            updateStatus(mPkgName);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_accept_id) {
            // Goes straight to remoteInstall when there is no current device, when the device's
            // has_install_app_control is not 1, or when joyId is neither 2 nor 3. For example,
            // control 1 with joyId 3 falls through to the checks below.
            int joyId = mStoreAppDetailModel.getData().getJoyId();
            if( MyApp.getInstance().getCurDataBean() == null
                    || MyApp.getInstance().getCurDataBean().getHas_install_app_control() != 1
                    || (joyId != 2 && joyId != 3)){
                remoteInstall();
                return;
            }

            // A has_store_apply of 0 stops here with a toast. remoteInstall repeats this check for
            // the direct path above.
            if( MyApp.getInstance().getCurDataBean() != null
                    && MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0) {
                UIUtils.showToast("该设备不支持远程下载");
                return ;
            }

            // For joyId 3, a device with power 1 and is_store_sign 0 gets the e-sign popup
            // instead. Agreeing opens the e-sign screen, and no install is sent in either case.
            if(joyId == 3){ //重度应用
                DeviceListResponse.DataBean bean = MyApp.getInstance().getCurDataBean();
                if(bean == null) return;
                if (bean.getPower() == 1 && bean.getIs_store_sign() == 0) {
                    Util.showEsignPopupWindow(mContext, new EsignPopupListener() {
                        @Override
                        public void onAgree() {
                            Util.enterESignActivity(mContext);
                        }

                        @Override
                        public void onRefuse() {

                        }
                    });

                    return;
                }
            }

            // At this point joyId is 2 or 3, so the key ends up "joyId_2" or "joyId_3" and tells
            // the dialog which notice to show.
            String key = "joyId_2";

            if(joyId == 2) {
                key = "joyId_2";
            } else if(joyId == 3) {
                key = "joyId_3";
            }

            // The dialog sends no install request itself. onInstallControl builds a one-item list
            // with status 1 and opens the time/disable list for the single mImei, with the batch
            // flag false and a count of 0.
            AppInstallNoticeDialog fragment = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                @Override
                public void onInstallControl() {
                    AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                    bean.setApp_name(mStoreAppDetailModel.getData().getAppName());
                    bean.setPack_name(mStoreAppDetailModel.getData().getPkgName());
                    bean.setIcon(mStoreAppDetailModel.getData().getLogo());
                    bean.setStatus(1);

                    ArrayList<AppListResponse.DataBean.ListBean> beanList = new ArrayList<>();
                    beanList.add(bean);

                    Util.enterAppTimeDisableListActivity(mContext,beanList,mImei,"",false,0);
                }

                @Override
                public void onCancel() {

                }
            },key);

            // commitNowAllowingStateLoss adds the dialog at once and does not throw if the
            // activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(fragment,"appinstall_notice_dialog").commitNowAllowingStateLoss();
        } else if (id == R.id.btn_return) {
            finish();
        } else if (id == R.id.remote_installs) {
            // The batch path blocks joyId 3 with a hint popup first. It then blocks apps whose
            // usedId or isHidden is 1, and only after that opens the picker with isAppInstall set.
            if(mStoreAppDetailModel.getData().getJoyId() == 3) {
                new XPopup.Builder(mContext).asCustom(new HintPopup(mContext, new HintPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, "该应用为重度娱乐应用，需签署应用下载协议，暂不支持批量下载")).show();
                return;
            }

            if (mStoreAppDetailModel != null && ( mStoreAppDetailModel.getData().getUsedId() == 1 || mStoreAppDetailModel.getData().getIsHidden() == 1)) {
                UIUtils.showToast("应用异常或备案不全，暂无法下载");
                return;
            }

            Intent intent = new Intent(StoreDetailActivity.this, GroupCheckActivity.class);
            intent.putExtra("isAppInstall", true);
            startActivityForResult(intent, REQUEST_CODE_GROUP);
        }
    }

    /**
     * Sets up two horizontal screenshot lists, one for each layout variant; only the one for the
     * chosen layout gets an adapter.
     */
    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView2 = findViewById(R.id.recyclerview2);
        recyclerView2.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        recyclerView2.setLayoutManager(layoutManager2);
    }

    @Override
    public void onGetStoreDetail(StoreDetailResponse model) {
        // Errno 8002 leads to relogin and any other non-zero errno shows the server message; both
        // stop before any view is filled.
        if(model.getErrno() != 0){
            if(model.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(model.getErrmsg());
            }
            return;
        }

        mStoreAppDetailModel = model;
        // Adopts the server's package name so status lookups, events and install requests all use
        // it even when the page was opened by appid.
        mPkgName = model.getData().getPkgName();
        StoreDetailResponse.Bean bean = model.getData();

        // The background layout needs all three values. On this path phoneBgColor and phoneBg are
        // therefore non-empty, so the fallbacks in initBackgroundShot and initContent always pick
        // the phone values.
        if(bean.getBackgroundColor() != null
                && !TextUtils.isEmpty(bean.getPhoneBgColor())
                && !TextUtils.isEmpty(bean.getPhoneBg())) {
            initBackgroundShot(bean);
        } else {
            initNoneBackgroundShot(bean);
        }
        getChildInfo();
        getAppInstalledApps();

        // Shows the status already in the local table right away. The installed-apps reply later
        // reconciles the table and refreshes the button again through mHandler.
        updateStatus(mPkgName);
    }

    @Override
    public void onGetAppInstalledApps(AppInstallInstalledAppsModel model) {
        if(model.getErrno() != 0){
            if(model.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(model.getErrmsg());
            }
            return;
        }

        mAppInstalledApps = model;
        // Runs the DAO work on a new thread instead of the main thread; the result comes back
        // through mHandler.
        new Thread(new MyRunnable()).start();
    }

    /**
     * Exceptions from initStatus are printed and swallowed. The message is sent in any case, so
     * the button is refreshed even when reconciliation fails partway.
     */
    public class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                initStatus(mAppInstalledApps);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(mHandler != null){
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel model) {
        // Closes the progress dialog before looking at the result, so it goes away on both success
        // and error.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(model.getErrno() != 0){
            if(model.getErrno() == 8002){
                relogin();
            }else{
                ((ConfirmPopupView) new XPopup.Builder(this).asConfirm("提示", "" + model.getErrmsg(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                })
                        .show())
                        .hideCancelBtn();
            }
        }else{
            try {
                // A package already recorded as 2 keeps that status. Otherwise it becomes 1 and an
                // event with status 1 and type 17 is posted, which this activity's own subscriber
                // also receives.
                if(getStatus(mPkgName) != 2){
                    setStatus(mPkgName, 1);
                    updateStatus(mPkgName);
                    UpdateAppInstallStatusEvent update = new UpdateAppInstallStatusEvent();
                    update.setApp_name(mStoreAppDetailModel.getData().getAppName());
                    update.setPack_name(mStoreAppDetailModel.getData().getPkgName());
                    update.setStatus(1);
                    update.setType(17);
                    EventBus.getDefault().post(update);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPostRemoteInstall(AppGroupInstallRemoteModel model) {
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(model.getErrno() != 0){
            if(model.getErrno() == 8002){
                relogin();
            }else{
                ((ConfirmPopupView) new XPopup.Builder(this).asConfirm("提示", "" + model.getErrmsg(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                })
                        .show())
                        .hideCancelBtn();
            }
        }else{
            try {
                if(getStatus(mPkgName) != 2){
                    setStatus(mPkgName, 1);
                    updateStatus(mPkgName);
                    UpdateAppInstallStatusEvent update = new UpdateAppInstallStatusEvent();
                    update.setApp_name(mStoreAppDetailModel.getData().getAppName());
                    update.setPack_name(mStoreAppDetailModel.getData().getPkgName());
                    update.setStatus(1);
                    update.setType(17);
                    EventBus.getDefault().post(update);
                }
                // For example, with mCount 8 and two entries in no_permission, the hint reports 8
                // tablets and then 2 without remote download permission. When getData is null only
                // the first sentence is shown.
                String hint = "远程下载指令已发送"+mCount+"台平板";
                if(model.getData() != null && model.getData().getNo_permission().size() > 0) {
                    hint += ",其中"+model.getData().getNo_permission().size()+"台平板没有远程下载权限，无法安装。";
                }
                new XPopup.Builder(mContext).asCustom(new HintPopup(mContext, new HintPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                },hint)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse model) {
        if(model.getErrno() != 0){
            if(model.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(model.getErrmsg());
            }
            return;
        }

        // The batch install row is shown only for a bind_count above 5: 6 shows it and 5 hides it.
        if (model.getData().getBind_count() > 5) {
            findViewById(R.id.rr_remote_installs).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rr_remote_installs).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e, int requestId) {
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_GROUP && resultCode == RESULT_OK){
            // mCount is stored before the check, and a count of 0 does nothing more. joyId 3 never
            // arrives here, because onClick blocks it before the picker opens.
            mCount = data.getIntExtra("count",0);
            if(mCount > 0) {
                final String mImeis = data.getStringExtra("imeis");
                int joyId = mStoreAppDetailModel.getData().getJoyId();
                // Uses the same gate as the single-device path in onClick. Here, though, the
                // direct branch sends the picked imeis as a batch request, and the dialog branch
                // passes them with the batch flag true and mCount.
                if( MyApp.getInstance().getCurDataBean() == null
                        || MyApp.getInstance().getCurDataBean().getHas_install_app_control() != 1
                        || (joyId != 2 && joyId != 3)){
                    postAppInstallRemoteInstallModel(mImeis);
                    return;
                }

                String key = "joyId_2";

                if(joyId == 2) {
                    key = "joyId_2";
                } else if(joyId == 3) {
                    key = "joyId_3";
                }

                AppInstallNoticeDialog fragment = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                    @Override
                    public void onInstallControl() {
                        AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                        bean.setApp_name(mStoreAppDetailModel.getData().getAppName());
                        bean.setPack_name(mStoreAppDetailModel.getData().getPkgName());
                        bean.setIcon(mStoreAppDetailModel.getData().getLogo());
                        bean.setStatus(1);

                        ArrayList<AppListResponse.DataBean.ListBean> beanList = new ArrayList<>();
                        beanList.add(bean);

                        Util.enterAppTimeDisableListActivity(mContext,beanList,"",mImeis,true,mCount);
                    }

                    @Override
                    public void onCancel() {

                    }
                },key);

                getSupportFragmentManager().beginTransaction().add(fragment,"appinstall_notice_dialog").commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as an
     * empty one. The scrim is the colour the collapsing toolbar takes once it is collapsed.
     */
    private void initBackgroundShot(StoreDetailResponse.Bean bean) {
        coordinatorLayout.setVisibility(View.VISIBLE);
        noneShotView.setVisibility(View.GONE);

        String contentScrimColor = !TextUtils.isEmpty(bean.getPhoneBgColor()) ? bean.getPhoneBgColor() : bean.getBackgroundColor();

        toolbarLayout.setContentScrimColor(Color.parseColor(contentScrimColor));

        initContent(bean);
    }

    private void initNoneBackgroundShot(StoreDetailResponse.Bean bean) {
        coordinatorLayout.setVisibility(View.GONE);
        noneShotView.setVisibility(View.VISIBLE);
        initNoneContent(bean);
    }

    private void initContent(StoreDetailResponse.Bean bean) {
        findViewById(R.id.intro_title).setVisibility(View.VISIBLE);
        // Prefers phoneBg and falls back to backgroundShot; from onGetStoreDetail phoneBg is
        // always non-empty.
        String shotUrl = !TextUtils.isEmpty(bean.getPhoneBg()) ? bean.getPhoneBg() : bean.getBackgroundShot();
        GlideUtil.load(this,
                shotUrl,
                ivBackgroundShot,
                GlideUtil.getAppStoreOptions());

        Eyes.translucentStatusBar(this, true);
        String backgroundColor = TextUtils.isEmpty(bean.getPhoneBgColor()) ? bean.getBackgroundColor() :  bean.getPhoneBgColor();

        findViewById(R.id.main_content).setBackgroundColor(Color.parseColor(backgroundColor));

        toolbarLayout.setTitle(bean.getAppName());
        GlideUtil.load(this, bean.getLogo(), ivLogoIcon, GlideUtil.getStoreOptions(mContext));

        tvAppName.setText(bean.getAppName());
        tvIntroduction.setText(bean.getIntroduction());
        tvVersion.setText("版本号:" + bean.getApk().getVersionName());
        // Combines the download count and the APK size's string form with three spaces. For
        // example, 1200 and "35M" give "1200次下载   35M".
        tvDownCount.setText(bean.getDownCount() + "次下载" + "   " + bean.getApk().getSize());

        // A null or empty screenshot list hides the list rather than setting an empty adapter.
        if(bean.getScreenshot() != null && bean.getScreenshot().size() > 0){
            shotAdapter = new StoreDetailShotAdapter(bean.getScreenshot());
            recyclerView.setAdapter(shotAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
        }
        // A gradient from fully transparent (0x00000000) to the page colour, drawn over
        // view_masking so the image fades into the background.
        Drawable drawable = new DrawableCreator.Builder()
                .setGradientAngle(270)
                .setGradientColor(0x00000000, Color.parseColor(backgroundColor)).build();
        findViewById(R.id.view_masking).setBackground(drawable);
    }

    /**
     * Fills the plain layout, which has no header image, no scrim and no gradient, and wires its
     * own return button.
     */
    private void initNoneContent(StoreDetailResponse.Bean bean) {
        findViewById(R.id.intro_title2).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_return).setOnClickListener(this);

        Eyes.translucentStatusBar(this, true);
        GlideUtil.load(this, bean.getLogo(), ivLogoIcon2, GlideUtil.getStoreOptions(mContext));

        tvAppName2.setText(bean.getAppName());
        tvIntroduction2.setText(bean.getIntroduction());
        tvVersion2.setText("版本号:" + bean.getApk().getVersionName());
        tvDownCount2.setText(bean.getDownCount() + "次下载" + "   " + bean.getApk().getSize());

        if (bean.getScreenshot() != null && bean.getScreenshot().size() > 0) {
            shotAdapter = new StoreDetailShotAdapter(bean.getScreenshot());
            recyclerView2.setAdapter(shotAdapter);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            recyclerView2.setVisibility(View.GONE);
        }
    }

    /**
     * 应用详情
     */
    protected void store_app_detail() {
        if (mMobileRegisterResponse == null) {
            return;
        }


        if(appid <= 0 && mPkgName == null){
            UIUtils.showToast("无该应用详情");
            return;
        }

        // Every request builder in this class signs the same way: uid8 comes from the uid, and it
        // is passed with a fresh timestamp and its MD5 to Util.getSn. Only sn and the token go
        // into the map, not the timestamp.
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timeStamp, MD5Util.getMd5(uid8));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("imei", mImei);
        if(appid > 0){
            map.put("appid",appid);
        }else if(mPkgName != null && !mPkgName.isEmpty()){
            map.put("appid",mPkgName);
        }
        mPresenter.store_app_detail(map);
    }

    /**
     * Builds the signed query for the current device's child info; the reply decides whether the
     * batch install row is visible.
     */
    private void getChildInfo(){
        LogCat.debug(TAG,"getChildInfo");
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timeStamp, MD5Util.getMd5(uid8));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("imei", mImei);

        mPresenter.getChildInfo(map);
    }

    /**
     * Requests the package names installed on mImei; onGetAppInstalledApps reconciles the status
     * table with them.
     */
    private void getAppInstalledApps(){
        if(mMobileRegisterResponse == null){
            return;
        }
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timeStamp, MD5Util.getMd5(uid8));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("imei", mImei);

        mPresenter.getAppInstalledApps(map);
    }

    /**
     * The single-device install needs registration data and a package name, and is refused when
     * the current device has has_store_apply 0.
     */
    private void remoteInstall() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if(mPkgName == null){
            return;
        }

        if( MyApp.getInstance().getCurDataBean() != null
                && MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0) {
            UIUtils.showToast("该设备不支持远程下载");
            return ;
        }

        // Adding a fragment that is already added throws IllegalStateException, so any earlier
        // instance is removed first and the dialog is shown fresh under the "progress" tag.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timeStamp, MD5Util.getMd5(uid8));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("imei", mImei);
        map.put("pack_name", mPkgName);
        // Calls onUnsubscribe on the presenter before issuing the new install request.
        mPresenter.onUnsubscribe();
        mPresenter.remoteInstall(map);
    }

    /**
     * Unlike the single install, the picked imeis travel in a form body while the signed fields
     * and pack_name go in the query map. No imei key is put into the map.
     */
    private void postAppInstallRemoteInstallModel(String imeis){
        LogCat.debug(TAG,"imei = " + imeis);
        if(mMobileRegisterResponse == null){
            return;
        }
        if(mPkgName == null){
            return;
        }
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timeStamp, MD5Util.getMd5(uid8));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("pack_name", mPkgName);
        HashMap<String,String> imei_map = new HashMap<>();
        imei_map.put("imei", imeis);
        RequestBody body =getRequestBody(imei_map);

        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();
        mPresenter.onUnsubscribe();
        mPresenter.postAppInstallRemoteInstallModel(map,body);
    }

    /**
     * Joins the entries as key=value followed by & and then cuts the last character, without
     * URL-encoding. For example, {"imei" -> "X"} gives "imei=X&" and then "imei=X". With a null or
     * empty map the buffer is empty and substring(0, -1) throws StringIndexOutOfBoundsException;
     * the only caller passes one entry.
     */
    public  RequestBody getRequestBody(HashMap<String, String> paramsMap) {
        StringBuffer buffer = new StringBuffer();
        if (paramsMap != null && paramsMap.size() > 0) {
            for (Map.Entry<String, String> params : paramsMap.entrySet()) {
                final Object key = params.getKey();
                final Object value = params.getValue();
                buffer.append(key)
                        .append("=")
                        .append(value)
                        .append("&");
            }
        }
        // 去掉末尾的&
        String str = buffer .substring(0, buffer .length() - 1);
        RequestBody body = RequestBody .create(MediaType .parse("application/x-www-form-urlencoded; charset=utf-8"), str);
        return body;
    }

    /**
     * Returns early until mPkgName is set and the app's detail has loaded, so the bar stays hidden
     * while the detail loads or after it fails. Status 0 to 3 map to the four labels, and any other
     * value leaves the button as it was.
     */
    public void updateStatus(String pkgName){
        if(mPkgName == null || mStoreAppDetailModel == null){
            return;
        }
        // Every caller passes mPkgName, so the guard and the lookup refer to the same package.
        findViewById(R.id.ll_tcclick_id).setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.tv_accept_id);
        int status = getStatus(pkgName);
        if(status == 0){
            button.setBackgroundResource(R.drawable.btn_detailinstall_selector);
            button.setText("安装至平板");
            button.setClickable(true);
        } else if (status == 1){
            button.setBackgroundResource(R.drawable.btn_detailinstall_selector);
            button.setText("已发指令");
            button.setClickable(true);
        }  else if (status == 2){
            button.setBackgroundResource(R.drawable.btn_detailinstall_selector);
            button.setText("已安装");
            button.setClickable(true);
        } else if(status == 3) {
            button.setBackgroundResource(R.drawable.btn_detailinstall_selector);
            button.setText("更新");
            button.setClickable(true);
        }
        // Applied after the status label so it overrides it. setEnabled(false) is never undone
        // anywhere in this class.
        if (mStoreAppDetailModel != null && ( mStoreAppDetailModel.getData().getUsedId() == 1 || mStoreAppDetailModel.getData().getIsHidden() == 1)) {
            button.setText("应用异常或备案不全，暂无法下载");
            button.setEnabled(false);
        }
    }

    /**
     * Only rows with status 2 whose package is missing from the device list are reset to 0; rows
     * with other statuses are left alone. Every listed package is then set to 2, inserting it if
     * new. For example, rows A=2 and B=2 with the list [B, C] end as A=0, B=2 and C=2.
     */
    private void initStatus(AppInstallInstalledAppsModel model){
        // With no data the table is left as it was. A null pack_names list would throw, and
        // MyRunnable catches it.
        if(model.getData() == null){
            return;
        }
        AppInstallStatusModelDao dao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = dao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(2)).list();
        if(list != null) {
            for (int i = 0; i < list.size(); ++i) {
                if(!isExistedInInstalledList(model.getData().getPack_names(),list.get(i).getPkgName())){
                    setStatus(list.get(i).getPkgName(),0);
                }
            }
        }
        for (int i = 0; i < model.getData().getPack_names().size(); ++i){
            setStatus(model.getData().getPack_names().get(i), 2);
        }
    }

    /**
     * Compares case-insensitively; pkgName must not be null because the comparison is called on
     * it.
     */
    private boolean isExistedInInstalledList(List<String> appInfos, String pkgName) {
        for (int i = 0; i < appInfos.size(); ++i) {
            if (pkgName.equalsIgnoreCase(appInfos.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the status of the first row for the package. A package with no row counts as 0, so
     * an unknown app shows the first label.
     */
    private int getStatus(String pkgName){
        AppInstallStatusModelDao dao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = dao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if(list == null || list.size() == 0){
            return 0;
        }
        return list.get(0).getStatus();
    }

    /**
     * Inserts a row when the package has none, and otherwise updates only the first matching row.
     */
    private void setStatus(String pkgName,int status){
        AppInstallStatusModelDao dao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = dao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if(list == null || list.size() == 0){
            AppInstallStatusModel model = new AppInstallStatusModel();
            model.setPkgName(pkgName);
            model.setStatus(status);
            dao.insert(model);
        }else{
            AppInstallStatusModel model = list.get(0);
            model.setStatus(status);
            dao.update(model);
        }

    }

    /**
     * Opens the page by appid only. initView then finds no pkgname extra, so mPkgName stays null
     * until the detail arrives.
     */
    public static void start(Context context,String imei,int appid){
        Intent intent = new Intent(context , StoreDetailActivity.class);
        intent.putExtra("appid",appid);
        intent.putExtra("imei",imei);
        context.startActivity(intent);
    }

    /**
     * Opens the page by package name only. appid then reads as 0 in initView, so store_app_detail
     * sends the package name instead.
     */
    public static void start(Context context,String imei,String pkgName){
        Intent intent = new Intent(context , StoreDetailActivity.class);
        intent.putExtra("pkgname",pkgName);
        intent.putExtra("imei",imei);
        context.startActivity(intent);
    }
}
