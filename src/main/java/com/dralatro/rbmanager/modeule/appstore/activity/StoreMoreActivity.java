/*
 * Shows a vertical list of store items handed in by start(), and restores the imei, title and item
 * list from the saved state when the activity is recreated. Tapping a row opens
 * StoreDetailActivity. Tapping the install button shows an e-sign popup, opens an
 * AppInstallNoticeDialog, or calls remoteInstallApp, which builds a signed parameter map and
 * passes it to StoreMorePresenter. The result arrives in onRemoteInstall or onError. Status
 * changes, from a successful install or an UpdateAppInstallStatusEvent on the EventBus, are
 * written by setStatus to the greenDAO table keyed by package name and copied into the in-memory
 * item so the adapter can redraw.
 */
package com.dralatro.rbmanager.modeule.appstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dralatro.rbmanager.modeule.appstore.adapter.StoreItemVQuickAdapter;
import com.dralatro.rbmanager.modeule.appstore.dialog.AppInstallNoticeDialog;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.IStoreMoreView;
import com.dralatro.rbmanager.modeule.appstore.presenter.StoreMorePresenter;
import com.dralatro.rbmanager.util.EsignPopupListener;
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

public class StoreMoreActivity extends BaseActivity<StoreMorePresenter> implements IStoreMoreView, View.OnClickListener {

    private String mImei;
    private String mTitle;
    private RecyclerView recyclerView;


    /**
     * Backing list for the adapter. initView replaces it before calling initRecyclerView, so the
     * adapter wraps the bundle or intent list rather than this empty one.
     */
    private ArrayList<StoreResponse.Item> items = new ArrayList<>();
    private StoreItemVQuickAdapter quickAdapter;

    /**
     * Read in initData. While it is null, remoteInstallApp returns without sending anything.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;


    @Override
    public void onDestroy() {
        // Unregisters before super so a destroyed activity no longer receives status events. This
        // pairs with the register call in initListener.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("title", mTitle);
        // Saves the items together with any status values changed in memory, so a recreated screen
        // shows the same statuses without a lookup.
        outState.putParcelableArrayList("items", items);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_more;
    }

    @Override
    protected StoreMorePresenter createPresenter() {
        return new StoreMorePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Restored state takes priority over the intent. On the restore path a missing imei or
        // title becomes "", while the intent path can give null.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            mTitle = savedInstanceState.getString("title","");
            items = savedInstanceState.getParcelableArrayList("items");
        }else {
            mImei = getIntent().getStringExtra("imei");
            mTitle = getIntent().getStringExtra("title");
            items = getIntent().getParcelableArrayListExtra("items");
        }
        TextView tv =  findViewById(R.id.top_title);
        tv.setText(mTitle);
        initRecyclerView();
    }


    @Override
    public void initData() {
        super.initData();

        // If no registration is stored, relogin is called. Install taps then do nothing, because
        // remoteInstallApp checks this field.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            relogin();
        }
    }

    /**
     * Runs on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent event){

        // The status is persisted even when the package is not in this list. Then only the first
        // item whose name matches, ignoring case, is updated.
        setStatus(event.getPack_name(),event.getStatus());

        for(StoreResponse.Item item : items) {
            if (item.getPkgName().equalsIgnoreCase(event.getPack_name())) {
                item.setStatus(event.getStatus());
                break;
            }
        }
        quickAdapter.notifyDataSetChanged();

    }


    @Override
    public void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);
    }


    private void initRecyclerView() {
        recyclerView =  findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter holds the same list object, so status edits on items show up after
        // notifyDataSetChanged.
        quickAdapter = new StoreItemVQuickAdapter(items);
        recyclerView.setAdapter(quickAdapter);

        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.tv_install_id) {
                    final StoreResponse.Item item = (StoreResponse.Item) adapter.getData().get(position);
                    int joyId = item.getJoyId();


                    // A joyId of 3 needs a current device. If power is 1 and is_store_sign is 0,
                    // the e-sign popup is shown and the tap ends there; agreeing opens the e-sign
                    // screen and refusing does nothing.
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
                    // Example: joyId 2 on a device with has_install_app_control 1 goes to the
                    // notice dialog. joyId 1, or any tap with no current device or without that
                    // flag, goes straight to remoteInstallApp.
                    if(MyApp.getInstance().getCurDataBean() != null && MyApp.getInstance().getCurDataBean().getHas_install_app_control() == 1 && (joyId  == 2 || joyId == 3)){




                        // A device whose has_store_apply is 0 is stopped here with a toast, before
                        // any dialog.
                        if(MyApp.getInstance().getCurDataBean() != null && MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0){
                            UIUtils.showToast("该设备不支持远程下载");
                            return;
                        }

                        // The enclosing condition admits only 2 or 3, so the dialog always
                        // receives "joyId_2" or "joyId_3", never the empty default.
                        String joyKey = "";
                        if(joyId == 2){
                            joyKey = "joyId_2";
                        }else if(joyId == 3){
                            joyKey = "joyId_3";
                        }

                        AppInstallNoticeDialog appInstallNoticeDialog = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                            @Override
                            public void onInstallControl() {

                                // Wraps this one item as a ListBean with status 1 and opens the
                                // app time disable list for the current imei.
                                AppListResponse.DataBean.ListBean listBean = new AppListResponse.DataBean.ListBean();
                                listBean.setApp_name(item.getAppName());
                                listBean.setPack_name(item.getPkgName());
                                listBean.setIcon(item.getLogo());
                                listBean.setStatus(1);

                                ArrayList<AppListResponse.DataBean.ListBean> list = new ArrayList<>();
                                list.add(listBean);

                                Util.enterAppTimeDisableListActivity(mContext,list,mImei,"",false,0);


                            }

                            @Override
                            public void onCancel() {

                            }
                        },joyKey);
                        // commitNowAllowingStateLoss adds the dialog right away and does not throw
                        // if the activity state was already saved.
                        getSupportFragmentManager().beginTransaction().add(appInstallNoticeDialog,"appinstall_notice_dialog").commitNowAllowingStateLoss();



                    }else {
                        remoteInstallApp((StoreResponse.Item) adapter.getData().get(position));
                    }
                }
            }
        });

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreResponse.Item item = (StoreResponse.Item) adapter.getData().get(position);
                // The detail screen needs the app id, which is read from the item's apk object.
                StoreDetailActivity.start(mContext,mImei,item.getApk().getAppId());
            }
        });
    }


    /**
     * The sn combines a value derived from the uid, the current timestamp and the MD5 of that same
     * value. The item travels with the request so onRemoteInstall can update it.
     */
    protected void remoteInstallApp(StoreResponse.Item item){

        if(mMobileRegisterResponse == null)
            return;

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        final Map<String, Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);
        map.put("pack_name",item.getPkgName());

        mPresenter.remoteInstall(map,item);

    }


    /**
     * The extra keys match the ones initView reads on first creation.
     */
    public static void start(Context context,String imei, String title, ArrayList<StoreResponse.Item> items) {
        Intent intent = new Intent(context, StoreMoreActivity.class);
        intent.putParcelableArrayListExtra("items",items);
        intent.putExtra("title", title);
        intent.putExtra("imei", imei);
        context.startActivity(intent);
    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel responseData, StoreResponse.Item item) {
        if (responseData.getErrno() != 0) {
            if (responseData.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(responseData.getErrmsg());
            }
        } else {
            item.setStatus(1);
            setStatus(item.getPkgName(),1);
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
     * Works as an upsert by package name: it inserts a row if none matches, otherwise it updates
     * only the first matching row.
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

    @Override
    public void onClick(View v) {
        // Only the return button is handled; any other view id is ignored.
        if(v.getId() == R.id.btn_return){
            finish();
        }
    }
}
