/*
 * Shows the user's bound devices, printers and desks as expandable groups, fetched through
 * GroupPresnter and delivered back through the IGroupView callbacks. A pull, a
 * GroupEditUpdateEvent, refreshPage or a successful unbind calls refresh, which builds an sn/token
 * body and asks the presenter for the grouped list. onGetNewGroupDeviceSuccess then tags each
 * group, names unnamed printers, refills mDataBeanList and redraws the adapter. Tapping a row
 * makes that device the current one in MyApp's BindInfo and in preferences, clears cached install
 * statuses, posts events and asks for the pad's online state. Swiping a row offers unbinding
 * behind a confirmation dialog, routed by model type to a device or a printer unbind request.
 * Every request needs mMobileRegisterResponse, which initData reads.
 */
package com.dralatro.rbmanager.ui.activity.group;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.AppMarketControl.event.RefreshRedCircleEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.event.GroupEditUpdateEvent;
import com.dralatro.rbmanager.mode.event.GroupUpdateEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;
import com.dralatro.rbmanager.presenter.GroupPresnter;
import com.dralatro.rbmanager.presenter.view.IGroupView;
import com.dralatro.rbmanager.ui.adapter.GroupExpandableAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.PrinterManager;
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

/**
 * Views are bound in initView and listeners and the adapter in initListener; the presenter from
 * createPresenter answers through the IGroupView methods below, and the View.OnClickListener
 * method does nothing.
 */
public class DeviceFragment extends BaseFragment<GroupPresnter> implements View.OnClickListener, IGroupView {

    private static final String TAG = "DeviceFragment";

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GroupExpandableAdapter mGroupExpandableAdapter;
    /**
     * Group list shared with the adapter: the same instance is passed at construction and again
     * after each successful load, which clears and refills it in place.
     */
    private ArrayList<NewGroupDeviceResponse.DataBean.DeviceGroupBean> mDataBeanList = new ArrayList<>();
    /**
     * Login data, set only in initData; every request builder returns without sending anything
     * when it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Sent as the type field of the list request; it defaults to 1, and only the value 2 changes
     * how device groups are tagged on load.
     */
    private int mType = 1;

    /**
     * This form leaves mType at 1 unless onCreate finds a stored type in the arguments.
     */
    public DeviceFragment() {}

    /**
     * The type is kept in the arguments too, so a fragment the system recreates sends the same
     * type.
     */
    public DeviceFragment(int type) {
        this.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored arguments override the field, and with no stored key getInt falls back to the
        // current value, so the type survives recreation through the no-argument constructor.
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("type", mType);
        }
    }

    /**
     * Nothing is fetched here; within this class the list is requested only by pull-to-refresh,
     * refreshPage, a GroupEditUpdateEvent or a successful unbind.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so events stop reaching a destroyed
        // fragment.
        unregisterEventBus(this);
    }

    @Override
    protected GroupPresnter createPresenter() {
        return new GroupPresnter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swiperefreshlayout);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.unbind_device_unbinding_text));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_device;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupEditUpdateEvent(GroupEditUpdateEvent event) {
        // The spinner is shown first; the list reply or onError turns it off again.
        this.mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initData() {
        super.initData();
        this.mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data the activity is asked to log in again; the fragment stays, but its
        // request methods all return early.
        if (this.mMobileRegisterResponse == null) {
            this.mActivity.relogin();
        }
    }

    public void refreshPage() {
        // Before initListener has run there is no adapter, so the call is ignored.
        if (mGroupExpandableAdapter == null) {
            return;
        }

        // Only an empty list triggers a reload, so repeated calls on a filled page send no
        // request.
        if (mGroupExpandableAdapter.getGroupCount() <= 0) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // EventBus registration happens here and removal in onDestroy; refreshPage only works once
        // initAdapter below has run.
        registerEventBus(this);
        initRefreshLayout();
        initAdapter();
    }

    /**
     * 请求获取列表
     */
    private void refresh() {
        requestGroupDevice();
    }

    private void initRefreshLayout() {

        // A user pull reaches refresh directly; SwipeRefreshLayout shows its indicator by itself,
        // and the reply callbacks hide it.
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // Child rows report selection, detail and delete taps through this listener; the adapter
        // is built over mDataBeanList.
        mGroupExpandableAdapter = new GroupExpandableAdapter(getContext(), mDataBeanList, new GroupExpandableAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean, BaseViewHolder holder) {
                EasySwipeMenuLayout filedEasySwipeMenuLayout = (EasySwipeMenuLayout) holder.get(R.id.root);
                // getStateCache is a static call, so while a swipe menu reports RIGHTOPEN a tap
                // only closes this row's menu instead of selecting its device.
                if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                    filedEasySwipeMenuLayout.resetStatus();
                } else {
                    // The stored LAST_CHECKONLINE_MS value is zeroed each time a device is picked.
                    PreUtils.putLong("LAST_CHECKONLINE_MS", (long) 0);

                    // Order matters: the current IMEI is set before getPadStatusModel, which reads
                    // it back from BindInfo for its request body.
                    setCurrentImeiEx(dataBean);
                    clearStatuss();
                    EventBus.getDefault().post(new RefreshRedCircleEvent());
                    EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
                    EventBus.getDefault().post(new GroupUpdateEvent());

                    // All rows are redrawn so the new selection shows, then the selected pad's
                    // online state is requested.
                    mGroupExpandableAdapter.notifyDataChanged();
                    getPadStatusModel();

                }

            }

            @Override
            public void onItemDetailClick(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean, BaseViewHolder holder) {
                //设备详情
                List<BindInfo.IDevice> iDeviceList = MyApp.getInstance().getBindInfo().getAllDeviceList();
                // Linear search over every bound device for the first with the same IMEI; with no
                // match nothing opens.
                for (BindInfo.IDevice iDevice1 : iDeviceList) {
                    if (iDevice1.getImei().equals(dataBean.getImei())) {
                        Util.enterDeviceDetailActivity(DeviceFragment.this.getContext(), iDevice1);
                        break;
                    }
                }

            }

            @Override
            public void onItemDeleteClick(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean, BaseViewHolder holder, int adapterPosition, int mPosition) {
                Log.i(TAG, "onItemDeleteClick: dataBean" + dataBean);
                EasySwipeMenuLayout filedEasySwipeMenuLayout = (EasySwipeMenuLayout) holder.get(R.id.root);
                // The swipe menu is closed before the dialog opens, so the row is back at rest
                // whichever button is pressed.
                filedEasySwipeMenuLayout.resetStatus();

                String title = getContext().getResources().getString(R.string.confirm_dialog_unbind_device_title);
                // The real name is formatted into the body, so an unnamed printer shows the name
                // generated on the last load.
                String body = String.format(getResources().getString(R.string.confirm_dialog_unbind_device_body_text), dataBean.getReal_name());
                showDeleteDialog(title, body, dataBean);
            }
        });
        // Tapping a group header toggles it between expanded and collapsed.
        mGroupExpandableAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

                GroupExpandableAdapter expandableAdapter = (GroupExpandableAdapter) adapter;
                if (expandableAdapter.isExpand(groupPosition)) {
                    expandableAdapter.collapseGroup(groupPosition, false);
                } else {
                    expandableAdapter.expandGroup(groupPosition, false);
                }
            }
        });
        mRecyclerView.setAdapter(mGroupExpandableAdapter);

    }

    /**
     * 解绑
     */
    private void showDeleteDialog(String title, String body, final NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean) {
        // With cancelable and canceledOnTouchOutside both false, neither back nor an outside tap
        // cancels the dialog, leaving its two buttons.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = getContext().getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        // Padding arrays run left, top, right, bottom, matching the resource
                        // names.
                        params.padding = new int[]{(int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),
                        };
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Model types 0 and 3 use the device unbind request and type 2 the printer
                        // unbind; any other type sends no request.
                        switch (dataBean.getModel_type()) {
                            case 0:
                            case 3:
                                requestUnbindDevice(dataBean);
                                break;
                            case 2: //打印机
                                unbindPrinter(dataBean);
                                break;
                            default:
                                break;
                        }

                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = getContext().getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mActivity.getResources().getString(R.string.confirm_dialog_button_postive_text);

                    }
                })
                .setNegative("", new View.OnClickListener() {
                    // Empty handler: choosing cancel sends nothing.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = getContext().getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = getContext().getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(this.mActivity.getSupportFragmentManager());

    }
    /**
     * 设置当前设备
     * @param dataBean 所点击的设备对象
     */

    private void setCurrentImeiEx(DeviceListResponse.DataBean dataBean) {
        // With no cached device list nothing is replaced, and the IMEI is not stored either.
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            return;
        }
        // The cached list is emptied and, after the IMEI is stored as current and persisted, holds
        // only this device.
        MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().clear();
        PreUtils.putString("last_bind_imei", dataBean.getImei());
        MyApp.getInstance().getBindInfo().setCurBindImei(dataBean.getImei());
        MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().add(dataBean);
    }

    private void setCurrentImeiEx(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean){
        // The IMEI goes to BindInfo and to last_bind_imei, then the device is looked up again
        // through getCurBindDevice.
        MyApp.getInstance().getBindInfo().setCurBindImei(dataBean.getImei());
        PreUtils.putString("last_bind_imei", dataBean.getImei());
        BindInfo.IDevice currentDevice = MyApp.getInstance().getBindInfo().getCurBindDevice();

        if (currentDevice != null){
            // Only device type 2 is registered with PrinterManager as the current printer; other
            // types, or no match, leave it unchanged.
            switch (currentDevice.getDeviceType()){
                case 2:
                    PrinterManager.INSTANCE.setCurPrinter(currentDevice);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 清除设备状态缓存
     */
    private void clearStatuss() {

        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) (mActivity).getApplication()).getDaoSession().getAppInstallStatusModelDao();

        // Every stored install-status row is loaded and deleted one at a time; a null or empty
        // result deletes nothing.
        List<AppInstallStatusModel> appInstallStatusModels = appInstallStatusModelDao.queryBuilder().list();
        if (appInstallStatusModels != null && appInstallStatusModels.size() != 0) {

            for (int i = 0; i < appInstallStatusModels.size(); i++) {
                appInstallStatusModelDao.delete(appInstallStatusModels.get(i));
            }

        }


    }


    @Override
    public void onAddGroupSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onDeleteGroupSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onUpdateGroupNameSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse groupDeviceResponse) {

    }

    @Override
    public void onGetGroupDeviceSuccess(GroupDeviceResponse groupDeviceResponse) {
        // This callback only stops the spinner; the grouped list is built in
        // onGetNewGroupDeviceSuccess.
        this.mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onUnBindDeviceSuccess(DeviceBindSyncResponse unBindDeviceResponse, String imei) {
        // The loading dialog closes before any result check, so it does not stay up after a reply
        // of either kind.
        dismissLoadingDialog();
        if (unBindDeviceResponse.getErrno() != 0) {
            // Error 8002 sends the user to log in again; any other nonzero code shows the server
            // message after the failure text.
            if (unBindDeviceResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast("解绑失败" + unBindDeviceResponse.getErrmsg());
            }
        } else {
            UIUtils.showToast("解绑成功");
            //解绑的是否为当前设备
            if (imei.equals(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                MyApp.getInstance().getBindInfo().setCurBindImei("");
                PreUtils.putString("last_bind_imei", "");
            }
            refresh();

        }

    }


    @Override
    public void onError(Throwable e, int source) {
        // Any failure stops the spinner and the loading dialog; only a missing host or a TLS
        // handshake failure shows a toast, other errors pass silently, and source is not read.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onGetNewGroupDeviceSuccess(NewGroupDeviceResponse response) {

        this.mSwipeRefreshLayout.setRefreshing(false);
        // Same 8002 rule as the unbind reply; on any error code the list keeps its previous
        // content and the adapter is not touched.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            NewGroupDeviceResponse.DataBean dataBean = response.getData();
            List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> deviceGroupBeans = dataBean.getDevice_list();
            List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> printerGroupBeans = dataBean.getPrinter_list();
            List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> deskGroupBeans = dataBean.getDesk_list();
            //包装一下数据
            for (NewGroupDeviceResponse.DataBean.DeviceGroupBean deviceGroupBean : deviceGroupBeans) {
                if (mType == 2) {
                    deviceGroupBean.setGroupType(0);
                } else {
                    deviceGroupBean.setGroupType(-1);
                }
                List<NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean> deviceBeans = deviceGroupBean.getDevice_list();
                for (NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean deviceBean : deviceBeans) {
                    // The check runs per device, so selection stops once getCurBindImei returns
                    // non-empty, making the earliest such device, in device, printer, desk order,
                    // the default.
                    if (MyApp.getInstance().getBindInfo() != null && TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                        setCurrentImeiEx(deviceBean);
                    }
                    // Unnamed type-2 entries get a name from the model and the last four IMEI
                    // characters, e.g. model X1 with IMEI 860000000001234 gives 设备X1-1234; this
                    // needs an IMEI of at least four characters.
                    if (deviceBean.getModel_type() == 2 && TextUtils.isEmpty(deviceBean.getReal_name())) {
                        deviceBean.setReal_name("设备" + deviceBean.getModel() + "-" + deviceBean.getImei().substring(deviceBean.getImei().length() - 4));
                    }
                }


            }
            // The shared list is cleared and refilled in place: device groups first, then printer
            // groups, then desk groups, the last two only when the reply has them.
            mDataBeanList.clear();
            mDataBeanList.addAll(deviceGroupBeans);
            if (printerGroupBeans != null) {
                for (NewGroupDeviceResponse.DataBean.DeviceGroupBean printerGroupBean : printerGroupBeans) {
                    printerGroupBean.setGroupType(2);
                    List<NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean> deviceBeans = printerGroupBean.getDevice_list();
                    for (NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean deviceBean : deviceBeans) {
                        if (MyApp.getInstance().getBindInfo() != null && TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                            setCurrentImeiEx(deviceBean);
                        }
                        // Unnamed printers follow the same naming rule with the 打印机 prefix,
                        // whatever their model type.
                        if (TextUtils.isEmpty(deviceBean.getReal_name())) {
                            deviceBean.setReal_name("打印机" + deviceBean.getModel() + "-" + deviceBean.getImei().substring(deviceBean.getImei().length() - 4));
                        }
                    }

                }

                mDataBeanList.addAll(printerGroupBeans);
            }
            if (deskGroupBeans != null) {
                // Desk entries may become current but keep whatever name the reply carries.
                for (NewGroupDeviceResponse.DataBean.DeviceGroupBean deskGroupBean : deskGroupBeans) {
                    deskGroupBean.setGroupType(3);
                    List<NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean> deviceBeans = deskGroupBean.getDevice_list();
                    for (NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean deviceBean : deviceBeans) {
                        if (MyApp.getInstance().getBindInfo() != null && TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                            setCurrentImeiEx(deviceBean);
                        }
                    }
                }
                mDataBeanList.addAll(deskGroupBeans);
            }
            mGroupExpandableAdapter.setGroupDevices(mDataBeanList);
            mGroupExpandableAdapter.notifyDataChanged();
        }
        // Posted after every reply, success or error code, so subscribers hear of each finished
        // list request.
        EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
    }

    private void requestGroupDevice() {
        if (this.mMobileRegisterResponse == null) {
            return;
        }
        // The sn combines Util.getUid8 of the numeric uid, the current timestamp and the MD5 of
        // that same getUid8 result; the unbind and status requests build it the same way.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String token = this.mMobileRegisterResponse.getAccess_token();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        body.put("type", mType);
        // onUnsubscribe runs on the presenter before each list and unbind request;
        // getPadStatusModel below does not call it.
        this.mPresenter.onUnsubscribe();
        ((GroupPresnter) this.mPresenter).requestGetGroupDeviceNew(body);
    }

    private void requestUnbindDevice(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean) {
        if (this.mMobileRegisterResponse == null) {
            return;
        }
        // The loading dialog is shown only after the login check, so the early return never leaves
        // it open.
        showLoadingDialog();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String token = this.mMobileRegisterResponse.getAccess_token();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        // The IMEI is sent under imei and also passed as its own argument; onUnBindDeviceSuccess
        // compares an IMEI with the current one.
        body.put("imei", dataBean.getImei());
        this.mPresenter.onUnsubscribe();
        ((GroupPresnter) this.mPresenter).requestUnbindDevice(body, dataBean.getImei());
    }

    private void unbindPrinter(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean dataBean) {
        if (this.mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String token = this.mMobileRegisterResponse.getAccess_token();
        String imei = dataBean.getImei();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        // Printers are unbound by the same IMEI value, sent under printer_no instead of imei.
        body.put("printer_no", imei);
        this.mPresenter.onUnsubscribe();
        ((GroupPresnter) this.mPresenter).unbindPrinter(body, imei);
    }

    public void getPadStatusModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // This request takes the uid from the profile but the token from the login data, and
        // returns early unless both are present.
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();

        if (mineProfileResponse == null) {
            return;
        }
        // pad_online is reset to 0 before sending, so until a reply says otherwise the pad counts
        // as offline.
        PreUtils.putInt("pad_online", 0);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        // The current IMEI is sent, so it must be set first, as onItemClick does.
        body.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        ((GroupPresnter) mPresenter).getPadStatusModel(body);

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {
        // Error 8002 asks for a new login; other nonzero codes show the server message and leave
        // pad_online at the 0 set before sending.
        if (padStatusModel.getErrno() != 0) {
            if (padStatusModel.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(padStatusModel.getErrmsg());
            }
        } else {
            // Only a data block with is_online other than 1 stores 0; is_online 1 or a missing
            // data block stores 1, e.g. is_online 0 gives 0 and posts nothing, while null data
            // gives 1 and posts.
            if (padStatusModel.getData() != null && padStatusModel.getData().getIs_online() != 1) {
                PreUtils.putInt("pad_online", 0);
            } else {
                PreUtils.putInt("pad_online", 1);
                // Status 8 is set on the model before it is posted to EventBus subscribers of
                // PadStatusModel.
                padStatusModel.setStatus(8);
                EventBus.getDefault().post(padStatusModel);

            }

        }


    }
}
