/*
 * Loads one store theme by id for a device imei and shows its name, icon and apps under a
 * collapsing toolbar. initData builds a signed request for page 1 with size 100 and passes it to
 * StoreThemePresenter. onGetStoreTheme fills the list through initContent, which seeds each app's
 * status from the local greenDAO table. Row taps open StoreDetailActivity. Install-button taps go
 * through the e-sign popup, AppInstallNoticeDialog or remoteInstallApp. Status changes from a
 * successful install or an UpdateAppInstallStatusEvent are written by setStatus, and getStatus
 * reads statuses back from the table.
 */
package com.dralatro.rbmanager.modeule.appstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.adapter.StoreThemeQuickAdapter;
import com.dralatro.rbmanager.modeule.appstore.dialog.AppInstallNoticeDialog;
import com.dralatro.rbmanager.modeule.appstore.model.StoreThemeResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.IStoreThemeView;
import com.dralatro.rbmanager.modeule.appstore.presenter.StoreThemePresenter;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.util.EsignPopupListener;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreThemeActivity extends BaseActivity<StoreThemePresenter> implements IStoreThemeView{

    private ImageView ivIcon;
    private String mImei;
    protected MobileRegisterResponse mMobileRegisterResponse;
    private RecyclerView recyclerView;

    private CollapsingToolbarLayout toolbarLayout;

    /**
     * One list object serves for the whole life of the adapter. initContent clears and refills it
     * in place, so the adapter keeps seeing the same instance.
     */
    private ArrayList<StoreThemeResponse.App> apps = new ArrayList<>();
    private StoreThemeQuickAdapter quickAdapter;
    /**
     * Becomes 0 when the intent has no theme_id extra.
     */
    private int theme_id;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("theme_id", theme_id);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_theme;
    }

    @Override
    protected StoreThemePresenter createPresenter() {
        return new StoreThemePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        Eyes.translucentStatusBar(StoreThemeActivity.this,true);

        // Restored values take priority over the intent. On restore, a missing imei becomes "" and
        // a missing theme_id becomes 0.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            theme_id = savedInstanceState.getInt("theme_id");
        }else {
            mImei = getIntent().getStringExtra("imei");
            theme_id = getIntent().getIntExtra("theme_id",0);
        }

        toolbarLayout =  findViewById(R.id.toolbar_layout);

        ivIcon = findViewById(R.id.ivImage);


        initRecyclerView();
    }

    private void initRecyclerView(){
        recyclerView =  findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter wraps the apps field, which is still empty at this point; entries arrive
        // later through initContent.
        quickAdapter = new StoreThemeQuickAdapter(apps);
        recyclerView.setAdapter(quickAdapter);

        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the install button child is handled here; taps on the rest of the row go to
                // the item click listener below.
                if (view.getId() == R.id.tv_install_id) {
                    final StoreThemeResponse.App app = (StoreThemeResponse.App) adapter.getData().get(position);

                    int joyId = app.getJoyId();

                    // A joyId of 3 needs a current device. If power is 1 and is_store_sign is 0,
                    // the e-sign popup is shown and the install stops; agreeing opens the e-sign
                    // screen.
                    if(joyId == 3){
                        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
                        if(dataBean == null)
                            return;
                        if (dataBean.getPower() == 1 && dataBean.getIs_store_sign() == 0) {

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

                    // The notice dialog path needs a current device with has_install_app_control 1
                    // and joyId 2 or 3. Any other combination calls remoteInstallApp directly, for
                    // example joyId 1 or a missing device.
                    if(MyApp.getInstance().getCurDataBean() != null && MyApp.getInstance().getCurDataBean().getHas_install_app_control() == 1 && (joyId  == 2 || joyId == 3)){

                        // has_store_apply 0 ends the tap with a fixed toast before the dialog is
                        // built.
                        if(MyApp.getInstance().getCurDataBean() != null && MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0){
                            UIUtils.showToast("该设备不支持远程下载");
                            return;
                        }


                        // Only joyId 2 or 3 can reach this line, so the dialog always gets
                        // "joyId_2" or "joyId_3".
                        String joyKey = "";
                        if(joyId == 2){
                            joyKey = "joyId_2";
                        }else if(joyId == 3){
                            joyKey = "joyId_3";
                        }

                        AppInstallNoticeDialog appInstallNoticeDialog = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                            @Override
                            public void onInstallControl() {

                                // Wraps this one app as a ListBean with status 1 and opens the app
                                // time disable list for the current imei.
                                AppListResponse.DataBean.ListBean listBean = new AppListResponse.DataBean.ListBean();
                                listBean.setApp_name(app.getAppName());
                                listBean.setPack_name(app.getPkgName());
                                listBean.setIcon(app.getLogo());
                                listBean.setStatus(1);

                                ArrayList<AppListResponse.DataBean.ListBean> list = new ArrayList<>();
                                list.add(listBean);

                                Util.enterAppTimeDisableListActivity(mContext,list,mImei,"",false,0);


                            }

                            @Override
                            public void onCancel() {

                            }
                        },joyKey);
                        // commitNowAllowingStateLoss adds the dialog at once and tolerates state
                        // that was already saved.
                        getSupportFragmentManager().beginTransaction().add(appInstallNoticeDialog,"appinstall_notice_dialog").commitNowAllowingStateLoss();



                    }else {
                        remoteInstallApp((StoreThemeResponse.App) adapter.getData().get(position));
                    }
                }
            }
        });

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreThemeResponse.App app = (StoreThemeResponse.App) adapter.getData().get(position);
                // Unlike the list screen's item, this app object carries its own app id for the
                // detail screen.
                StoreDetailActivity.start(mContext,mImei,app.getAppId());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // If no registration is stored, relogin is called. store_theme_app still runs but returns
        // early while the field is null, so no request is sent.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            relogin();
        }
        store_theme_app();
    }


    @Override
    public void initListener() {
        super.initListener();
        // Registers for status events; this pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);


        // The toolbar's navigation icon closes the screen.
        Toolbar toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        //设置toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs on the main thread because it refreshes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent event){

        // Writes the event status first. The matching app then takes its value back through
        // getStatus from the table, not from the event itself.
        setStatus(event.getPack_name(),event.getStatus());

        for(StoreThemeResponse.App app : apps) {
            if (app.getPkgName().equalsIgnoreCase(event.getPack_name())) {
                app.setStatus(getStatus(app.getPkgName()));
                break;
            }
        }
        quickAdapter.notifyDataSetChanged();

    }


    /**
     * Sets the toolbar title and loads the icon with Glide. It then replaces the apps in place and
     * seeds each status with one table query per app; a package never recorded gets 0.
     */
    private void initContent(StoreThemeResponse.Data data) {
        toolbarLayout.setTitle(data.getName());
        GlideUtil.load(this, data.getIcon(),ivIcon,GlideUtil.getAppStoreOptions());

        apps.clear();
        apps.addAll(data.getApps());

        for(StoreThemeResponse.App app : apps){
            app.setStatus(getStatus(app.getPkgName()));
        }

        quickAdapter.notifyDataSetChanged();

    }




    /**
     * Requests page 1 with size 100, so the screen shows at most 100 apps; no further page is
     * requested.
     */
    protected void store_theme_app(){

        if(mMobileRegisterResponse == null)
            return;

        // The sn combines a value derived from the uid, the current timestamp and the MD5 of that
        // value, alongside the access token.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        final Map<String, Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);
        map.put("id",theme_id);
        map.put("page",1);
        map.put("size",100);

        mPresenter.store_theme_app(map);

    }

    /**
     * Sends the same signed map as store_theme_app, but with pack_name in place of the paging
     * fields. The app object goes along so onRemoteInstall can mark it.
     */
    protected void remoteInstallApp(StoreThemeResponse.App app){

        if(mMobileRegisterResponse == null)
            return;

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        final Map<String, Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);
        map.put("pack_name",app.getPkgName());

        mPresenter.remoteInstall(map,app);

    }

    /**
     * theme_id and imei are the keys initView reads when there is no saved state.
     */
    public static void start(Context context,String imei, int id) {
        Intent intent = new Intent(context, StoreThemeActivity.class);
        intent.putExtra("theme_id", id);
        intent.putExtra("imei", imei);
        context.startActivity(intent);
    }




    @Override
    public void onGetStoreTheme(StoreThemeResponse responseData) {
        if(responseData.getErrno() != 0){
            if(responseData.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(responseData.getErrmsg());
            }
        }else {
            initContent(responseData.getData());
        }
    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel responseData, StoreThemeResponse.App app) {
        if(responseData.getErrno() != 0){
            if(responseData.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(responseData.getErrmsg());
            }
        }else {
            app.setStatus(1);
            setStatus(app.getPkgName(),1);
            quickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e, int errorType) {
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    /**
     * Works as an upsert by package name: it inserts a new row when none matches, otherwise it
     * updates just the first match.
     */
    private void setStatus(String pkgName, int status) {
        AppInstallStatusModelDao dao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = dao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();

        if (list == null || list.size() == 0) {
            AppInstallStatusModel installStatusModel = new AppInstallStatusModel();
            installStatusModel.setPkgName(pkgName);
            installStatusModel.setStatus(status);
            dao.insert(installStatusModel);
        } else {
            AppInstallStatusModel model = list.get(0);
            model.setStatus(status);
            dao.update(model);
        }
    }

    /**
     * Returns 0 when no row exists for the package, otherwise the first matching row's status.
     */
    private int getStatus(String pkgName) {
        AppInstallStatusModelDao dao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = dao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();

        if (list == null || list.size() == 0) {
            return 0;
        } else {
            AppInstallStatusModel model = list.get(0);
            return model.getStatus();
        }
    }
}
