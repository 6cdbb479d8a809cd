/*
 * Shows the account's bound devices in a pull-to-refresh list. The user can search them by name or
 * IMEI, jump by first letter with a side bar, make one the current device, or unbind a device or
 * printer after a confirmation dialog. A server load is a chain of presenter requests and view
 * callbacks: simple info, then profile, then device list, each request started from the previous
 * success callback. The chain begins at the device list when a profile is already cached in the
 * app bind info. Two lists are shared: mDataAllBeanList holds the last fetched devices and is what
 * search filters, while mDataBeanList follows what the adapter shows. The chosen device is
 * recorded in the app-wide bind info and in the "last_bind_imei" preference, and the next list
 * load reads that preference to mark the selected row.
 */
package com.dralatro.rbmanager.ui.activity.group;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlong.rep.dlsidebar.DLSideBar;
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
import com.dralatro.rbmanager.AppMarketControl.Model.LastOnlineModel;
import com.dralatro.rbmanager.AppMarketControl.Model.NoProcReqCountModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.VoiceCollectionModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.AppMarketControl.event.RefreshRedCircleEvent;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.event.GroupUpdateEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UnsubscribeEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UploadUseTimeResponse;
import com.dralatro.rbmanager.modeule.homework.model.QsCountResponse;
import com.dralatro.rbmanager.presenter.MinePresenter;
import com.dralatro.rbmanager.presenter.view.IMineView;
import com.dralatro.rbmanager.ui.adapter.SwithAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.PrinterManager;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IMineView of its own MinePresenter, so every request result comes back through one
 * of the on... callbacks below. Callbacks this screen has no use for are given empty bodies.
 */
public class SwitchDeviceFragment extends BaseFragment <MinePresenter> implements IMineView,View.OnClickListener {

    private static final String TAG = "SwitchDeviceFragment";

    /**
     * 每页加载的数据数量
     */
    private static final int PAGE_SIZE = 1000000;
    /**
     * Only ever assigned 0 in this class, by refresh and statSearch. onGetBindDeviceListSuccess
     * and onError read it to tell a first load from a later page.
     */
    private int mOffset = 0;
    /**
     * Login data read once in initData. Every request builder returns early while it is null,
     * because sn and token are derived from its uid and access token.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Kept from onGetMySimpleInfoSuccess until the profile arrives, then stored in the app bind
     * info together with the profile.
     */
    private MySimpleInfoResponse mMySimpleInfoResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SwithAdapter mSwithAdapter;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Rows on screen: the adapter's filtered data after a search, or the last fetched list
     * otherwise. The side bar and the unbind callback look rows up in it by position, so it must
     * match the adapter.
     */
    private List<BindDeviceInfo> mDataBeanList;
    /**
     * Full result of the last successful load. statSearch filters this list, so a search typed
     * before the first load completes matches nothing and changes nothing.
     */
    private List<BindDeviceInfo> mDataAllBeanList;

    private RxPermissions mRxPermissions;


    private RelativeLayout rl_search_selector;
    private EditText et_search_content;
    private ImageButton ib_clear;

    /**
     * Told whether more than five devices came back, the same threshold setData uses for the side
     * bar.
     */
    private Listener listener;

    private DLSideBar sideBar;

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unregisters from EventBus, pairing the registration done in initListener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    /**
     * Each of these three main-thread EventBus handlers turns the spinner on and reloads.
     * onGetBindDeviceListSuccess also posts ReGetBindDevicesEvent itself, so that event arrives
     * here and causes one more load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadBindDevices(ReGetBindDevicesEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkName(UpdateRemarkNameEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupUpdateEvent(GroupUpdateEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_switch_device;
    }

    /**
     * Left empty; the first load is started from initListener instead.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Only finds views and builds the empty view and progress dialog. initListener later attaches
     * the adapter and listeners and relies on every field set here being non-null.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated against the RecyclerView's parent but not attached, so setData can hand it to
        // the adapter as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)mNoDataView.findViewById(R.id.empty_text)).setText("暂无绑定平板信息");

        rl_search_selector = (RelativeLayout) view.findViewById(R.id.rl_search_selector);
        et_search_content = (EditText) view.findViewById(R.id.et_search_content);

        ib_clear = (ImageButton) view.findViewById(R.id.ib_clear);

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // One dialog is reused by both unbind paths: each path re-adds it, and
        // onUnbindDeviceSuccess or onError dismisses it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.unbind_device_unbinding_text));

        sideBar = view.findViewById(R.id.sb_index);


    }

    /**
     * Creates the empty list the adapter will wrap and reads the login data. With no login data it
     * asks the activity to log in again but does not stop, so later requests simply return early.
     */
    @Override
    public void initData() {
        super.initData();
        mDataBeanList = new ArrayList<>();
        //检查登录信息是否正确
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        //权限管理初始化
        mRxPermissions = new RxPermissions(this);
    }

    /**
     * Order matters: the adapter must exist before refresh, which calls setEnableLoadMore on it.
     * The refresh and search listeners use views found in initView.
     */
    @Override
    public void initListener() {
        super.initListener();
        registerEventBus(this);
        initAdapter();
        initRefreshLayout();
        initSearch();
        // Turned on by hand because this first load does not come from a pull gesture.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }



    /**
     * Typing filters the cached list locally and clearing the text reloads from the server. The
     * clear button and the keyboard search key feed the same two paths.
     */
    private void initSearch() {
        et_search_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the side bar on any edit; setData shows it again only if the resulting
                // list has more than five rows.
                sideBar.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text counts as empty: the clear button is hidden and
                // the list reloads. Otherwise the trimmed text is matched, for example "ab" for
                // input " ab ".
                if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                    if (ib_clear != null && ib_clear.getVisibility() == View.VISIBLE) {
                        ib_clear.setVisibility(View.INVISIBLE);
                    }
                    refresh();
                } else {
                    if (ib_clear != null && ib_clear.getVisibility() == View.INVISIBLE) {
                        ib_clear.setVisibility(View.VISIBLE);
                    }
                    statSearch(s.toString().trim());
                }
            }
        });

        ib_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_search_content != null) {
                    // Setting empty text fires afterTextChanged, which hides this button and
                    // reloads the list.
                    et_search_content.setText("");
                }
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key. Returning false
                // leaves the action unconsumed.
                if (actionId == 3) {
                    HideKeyboard(et_search_content);
                    if (et_search_content != null && !TextUtils.isEmpty(et_search_content.getText()) && et_search_content.getText().toString().trim().length() > 0) {
                        statSearch(et_search_content.getText().toString().trim());
                    } else {
                        refresh();
                    }
                }
                return false;
            }
        });
    }

    /**
     * The adapter wraps mDataBeanList. Child clicks are told apart by view id, and the item is
     * taken by position from the adapter's current data.
     */
    private void initAdapter() {


        mSwithAdapter = new SwithAdapter(mDataBeanList);

        mSwithAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The swipe row at this position, used below to close its open menu.
                EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.root);
                BindDeviceInfo bindDeviceInfo = (BindDeviceInfo) adapter.getItem(position);
                // A position with no item is ignored.
                if (bindDeviceInfo == null) {
                    return;
                }
                switch (view.getId()) {
                    // The detail button and the avatar both open the device detail screen for this
                    // row's device.
                    case R.id.btn_detail:

                        Util.enterDeviceDetailActivity(getContext(), bindDeviceInfo.getDevice());
                        break;
                    case R.id.user_icon:
                        Util.enterDeviceDetailActivity(getContext(), bindDeviceInfo.getDevice());
                        break;
                    // The swiped-out right menu: it is closed first, then the unbind is confirmed
                    // with the device name formatted into the body text.
                    case R.id.right:
                        easySwipeMenuLayout.resetStatus();
                        String title = getContext().getResources().getString(R.string.confirm_dialog_unbind_device_title);
                        String body = String.format( getResources().getString(R.string.confirm_dialog_unbind_device_body_text), bindDeviceInfo.getDevice().getDeviceName());
                        showDeleteDialog(title, body, position);
                        break;
                    case R.id.content:
                        // While a row's right menu is open a tap only closes it; otherwise the tap
                        // makes this row the current device.
                        if(EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                            easySwipeMenuLayout.resetStatus();
                        } else {
                            // Selects each row whose IMEI equals the tapped one and clears every
                            // other row, so with unique IMEIs one row ends up selected.
                            for(BindDeviceInfo data : (List<BindDeviceInfo>) adapter.getData()){
                                if(!data.getDevice().getImei().equals(bindDeviceInfo.getDevice().getImei())){
                                    data.setSelect(false);
                                }else{
                                    data.setSelect(true);
                                }
                            }
                            // Change animations are turned off before all rows are redrawn, so the
                            // selection swap redraws without the crossfade change animation.
                            DefaultItemAnimator animator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
                            animator.setSupportsChangeAnimations(false);
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                            // Then, in order: set the LAST_CHECKONLINE_MS preference to 0, make
                            // this device current, delete the saved app install statuses, post two
                            // events for other screens, and ask for this device's online status.
                            PreUtils.putLong("LAST_CHECKONLINE_MS", 0);
                            setCurrentImeiEx(bindDeviceInfo.getDevice());
                            clearStatuss();
                            EventBus.getDefault().post(new RefreshRedCircleEvent());
                            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));

                            // Reads the IMEI just stored by setCurrentImeiEx, so it must come
                            // after that call.
                            getPadStatusModel();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mSwithAdapter);
    }
    /**
     * Pull-to-refresh runs the same refresh as the search box, so an active search is re-filtered
     * rather than refetched.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * With search text it filters the cached list and sends no request. Otherwise it resets the
     * offset and starts the server load through getBindDeviceInfo.
     */
    private void refresh() {
        if (et_search_content != null && !TextUtils.isEmpty(et_search_content.getText()) && et_search_content.getText().toString().trim().length() > 0) {
            //有搜索内容，按关键字过滤
            statSearch(et_search_content.getText().toString().trim());
        } else {
            mOffset = 0;
            // Load-more stays off because the whole list arrives in one response.
            mSwithAdapter.setEnableLoadMore(false);
            getBindDeviceInfo();
        }
    }

    /**
     * Case-sensitive substring match on the device name first, then on the IMEI, so a device
     * matching both is added once. For example, "12" matches IMEI "861234" even when the name
     * lacks it. With no loaded full list, or an empty one, nothing changes and the spinner is left
     * as it was.
     */
    private void statSearch(String s){
        // An empty term falls back to a full reload.
        if(TextUtils.isEmpty(s)){
            refresh();
            return;
        }
        if (mDataAllBeanList != null && mDataAllBeanList.size() > 0) {
            ArrayList <BindDeviceInfo> searchList = new ArrayList<>();
            for (int i = 0; i < mDataAllBeanList.size(); i++) {
                BindDeviceInfo bindDeviceInfo = mDataAllBeanList.get(i);
                String deviceName = bindDeviceInfo.getDevice().getDeviceName();
                String imei = bindDeviceInfo.getDevice().getImei();
                if (!TextUtils.isEmpty(deviceName) && deviceName.contains(s)) {
                    //进入要搜索的列表
                    searchList.add(bindDeviceInfo);
                }else if (!TextUtils.isEmpty(imei) && imei.contains(s)) {
                    //进入要搜索的列表
                    searchList.add(bindDeviceInfo);
                }

            }
            mOffset = 0;
            setData(true, searchList);
            mSwipeRefreshLayout.setRefreshing(false);
            // Points mDataBeanList at the adapter's filtered rows, so side-bar jumps and unbind
            // lookups by position match what is on screen.
            mDataBeanList = mSwithAdapter.getData();
        }
    }

    /**
     * Replaces all adapter rows. The letter side bar is shown only above five rows: 6 rows show
     * it, 5 hide it.
     */
    private void setData(boolean isLoadMore, ArrayList<BindDeviceInfo> list) {
        int size = list == null ? 0 : list.size();
       if (list.size() > 5) {
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setOnTouchingLetterChangedListener(mSBTouchListener);
        } else {
            sideBar.setVisibility(View.GONE);
        }
        mSwithAdapter.setNewData(list);
        // 为recyclerview添加空布局
        mSwithAdapter.setEmptyView(mNoDataView);
        // With PAGE_SIZE at 1000000 this branch is taken for any normal list, ending load-more
        // without the no-more-data footer.
        if (size < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
            mSwithAdapter.loadMoreEnd(false);
        } else {
            mSwithAdapter.loadMoreComplete();
        }
    }

    /**
     * Both overloads store the IMEI as the current device in the app bind info and in
     * last_bind_imei, which the next list load reads to mark the selected row.
     */
    private void setCurrentImei(DeviceListResponse.DataBean data) {
        MyApp.getInstance().getBindInfo().setCurBindImei(data.getImei());
        PreUtils.putString("last_bind_imei", data.getImei());
    }
    private void setCurrentImei(BindInfo.IDevice bindDevice) {
        MyApp.getInstance().getBindInfo().setCurBindImei(bindDevice.getImei());
        PreUtils.putString("last_bind_imei", bindDevice.getImei());
    }
    /**
     * Same as setCurrentImei, then reads the current device back from the bind info and, when its
     * type is 2, makes it the current printer.
     */
    private void setCurrentImeiEx(BindInfo.IDevice bindDevice) {
        MyApp.getInstance().getBindInfo().setCurBindImei(bindDevice.getImei());
        PreUtils.putString("last_bind_imei", bindDevice.getImei());
        BindInfo.IDevice cur = MyApp.getInstance().getBindInfo().getCurBindDevice();
        if(cur != null && cur.getDeviceType() == 2){
            //当前设备是打印机
            PrinterManager.INSTANCE.setCurPrinter(cur);
        }
    }
    /**
     * Replaces the bind info's device list with just this entry. It does nothing at all while no
     * device list response is stored.
     */
    private void setCurrentImeiEx(DeviceListResponse.DataBean data) {
        if(MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) return;
        MyApp.getInstance().setAskQsAble(true);
        MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().clear();
        PreUtils.putString("last_bind_imei", data.getImei());
        MyApp.getInstance().getBindInfo().setCurBindImei(data.getImei());
        MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().add(data);
    }

    /**
     * Hides the soft keyboard using the field's window token; a null field leaves the keyboard
     * alone.
     */
    private void HideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Deletes every saved AppInstallStatusModel row one by one. It runs when a new device is
     * picked, so no saved status remains from the earlier choice.
     */
    private void clearStatuss() {
        AppInstallStatusModelDao AD = ((MyApp) mActivity.getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = AD.queryBuilder().list();
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            AD.delete(list.get(i));
        }
    }

    /**
     * Builds a confirm dialog with a width of 0.7. Only the positive button acts: it dispatches on
     * the device type at position, with 0 or 3 going to unbindDevice and 2 to unbindPrinter; any
     * other type does nothing.
     */
    private void showDeleteDialog(final String titleString, final String bodyString, final int position) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = getContext().getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Neither an outside touch nor the back key can dismiss it, so one of the
                        // buttons must be pressed.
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
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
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
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is resolved when the button is pressed, against the
                        // adapter's current data, so the row must still sit at that index.
                        int type = ((BindDeviceInfo) mSwithAdapter.getData().get(position)).getDevice().getDeviceType();
                        if (type == 0 || type == 3) {
                            unbindDevice(position);
                        } else if (type == 2) {
                            //打印机
                            unbindPrinter(position);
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
                        params.text = getContext().getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })

                .setNegative("", new View.OnClickListener() {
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
                .show(mActivity.getSupportFragmentManager());
    }

    /**
     * 展示A-Z快速搜索的监听
     */
    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            //该字母首次出现的位置
            if(mDataBeanList.size() > 0){
                for(int i = 0; i < mDataBeanList.size(); i++){
                    if(mDataBeanList.get(i).fisrtSpell.compareToIgnoreCase(s) == 0){
                        smoothMoveToPosition(mRecyclerView,i);
                        break;
                    }
                }
            }
        }
    };

    /**
     * 滑到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        //平缓滚动
        if (position < firstItem) {
            // A target above the visible rows is scrolled into view by smoothScrollToPosition.
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // A visible target is scrolled until its top meets the list top. The child index is
            // position minus first visible, e.g. position 7 with first visible 4 gives child 3,
            // whose top is the distance to scroll.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // A target below the visible rows is brought into view by smoothScrollToPosition.
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * On success with a non-empty uid it stores the simple info and profile in the app bind info
     * and requests the device list. Codes 7222, 7200 and 8002, or a missing uid, ask for a new
     * login; other errors show the server message and stop the spinner.
     */
    @Override
    public void onGetProfileSuccess(MineProfileResponse mineProfileResponse) {
        if (mineProfileResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mineProfileResponse.getErrno() == 7222 || mineProfileResponse.getErrno() == 7200 || mineProfileResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mineProfileResponse.getErrmsg());
            }
        } else {
            if (mineProfileResponse.getUid() == null || mineProfileResponse.getUid().isEmpty())
                mActivity.relogin();
            else {
                MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
                MyApp.getInstance().getBindInfo().setMineProfileResponse(mineProfileResponse);
                getBindDeviceListInfo(mineProfileResponse);
            }
        }
    }

    /**
     * The reply body has '-' and '_' turned into '+' and '/' before base64 decoding. The first 16
     * bytes are the IV and the rest the ciphertext, which AESUtil decrypts to JSON for
     * MineProfileResponse. Any exception leaves data null, which stops the spinner and ends the
     * chain.
     */
    @Override
    public void onGetProfileSuccess(ResponseBody responseBody) {
        MineProfileResponse data = null;
        try {
            byte[] ks = JMBase64.decode(responseBody.string().replace("-", "+").replace("_", "/"));
            byte[] iv = Arrays.copyOfRange(ks, 0, 16);
            byte[] data1 = Arrays.copyOfRange(ks, 16, ks.length);
            data = JSON.toJavaObject(JSON.parseObject(AESUtil.decrypt(data1, AESUtil.generateKey(), new IvParameterSpec(iv))), MineProfileResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // From here the rules match the plain-response overload above.
        if (data.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (data.getErrno() == 7222 || data.getErrno() == 7200 || data.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(data.getErrmsg());
            }
        } else {
            if (data.getUid() == null || data.getUid().isEmpty())
                mActivity.relogin();
            else {
                MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
                MyApp.getInstance().getBindInfo().setMineProfileResponse(data);
                getBindDeviceListInfo(data);
            }
        }
    }

    /**
     * Builds the rows from the response, marks the selected one, sorts them, and makes the sorted
     * list both the shown list and the full list.
     */
    @Override
    public void onGetBindDeviceListSuccess(DeviceListResponse deviceListResponse) {
        if (deviceListResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (deviceListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(deviceListResponse.getErrmsg());
            }
        } else {
            ArrayList<BindDeviceInfo> bindDeviceInfoList = new ArrayList<>();
            List<BindInfo.IDevice> devices = new ArrayList<>();
            deviceListResponse.loadDeviceList(devices);
            //判断是否重载绑定信息
            int reGetDataCount = 0;
            // The stored IMEI decides the selection: the row carrying it is selected and made
            // current again.
            String lastPosition = PreUtils.getString("last_bind_imei", "");
            int i =0;
            if (devices.size() > 0) {
                for (BindInfo.IDevice data : devices) {
                    boolean isSelect = false;
                    if (!TextUtils.isEmpty(lastPosition) && lastPosition.equals(data.getImei())) {
                        // 上次选中的设备仍在列表中
                        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
                            MyApp.getInstance().getBindInfo().setDeviceListResponse(deviceListResponse);
                        }
                        setCurrentImei(data);
                        isSelect = true;
                    } else if (mOffset == 0 && i == 0 && lastPosition.equalsIgnoreCase("")) {
                        // 第一次进来获取到第一条IMEI
                        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
                            MyApp.getInstance().getBindInfo().setDeviceListResponse(deviceListResponse);
                        }
                        setCurrentImei(data);
                        isSelect = true;
                        // With no stored IMEI, the first row of a first load becomes current and a
                        // reload is requested. Example: devices A and B come back with nothing
                        // stored, so A is selected and stored. The posted event reloads once, and
                        // on that load A's IMEI matches, so no further reload follows.
                        reGetDataCount = 1;
                    }

                    BindDeviceInfo bindDeviceInfo = new BindDeviceInfo(data,isSelect);
                    bindDeviceInfoList.add(bindDeviceInfo);
                    i++;
                }
            }else {
                // An empty first page asks for a reload only when the previous load had devices.
                if (mOffset == 0 && mDataAllBeanList != null && mDataAllBeanList.size() > 0) {
                    reGetDataCount = 1;//re bind data
                }
            }
            mSwithAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            if (reGetDataCount == 1) {//re bind data
                // Posted before the rows are set; onReloadBindDevices receives it and runs refresh
                // again.
                EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            }

            if( bindDeviceInfoList.size() > 0){
                Collections.sort(bindDeviceInfoList, new BindDeviceInfo.ComparatorPY());
            }
            setData(false, bindDeviceInfoList);
            // Both fields get the same list object, so onUnbindDeviceSuccess skips its separate
            // removal from the full list when no search is active.
            mDataBeanList = bindDeviceInfoList;
            mDataAllBeanList = bindDeviceInfoList;
            // Reports whether more than five devices are bound; 6 gives true and 5 gives false.
            if (listener != null) listener.onHasGroup(mDataBeanList.size() > 5 ? true : false);
            // The search bar is shown only after a successful load.
            rl_search_selector.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after a successful unbind: it removes the row from the full list if a search list is
     * showing, clears the stored IMEI if that device was current, then reloads. The row is found
     * by the position passed through the presenter from the dialog.
     */
    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse, int position) {

        mBaseProgressDialog.dismissAllowingStateLoss();
        //解绑成功，若解绑的是当前设备则清除记录，并刷新列表
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            if (mDataBeanList != null) {
                BindDeviceInfo unBindDevice = mDataBeanList.get(position);
                // When no search is active both fields hold the same list, and the reload replaces
                // it anyway.
                if (mDataAllBeanList != null && mDataAllBeanList != mDataBeanList) {
                    mDataAllBeanList.remove(unBindDevice);
                }
                String bindImei = PreUtils.getString("last_bind_imei", "");
                String unBindImei = unBindDevice.getDevice().getImei();
                // Compares IMEIs ignoring case and only when one is stored, so an empty stored
                // value never matches.
                if (unBindImei != null && unBindImei.equalsIgnoreCase(bindImei) && !bindImei.equalsIgnoreCase("")) {
                    //已解绑的是当前设备，需要将SharedPreference中的IMEI删除
                    PreUtils.putString("last_bind_imei", "");
                }
            }
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }

    }

    /**
     * First link after getMySimpleInfo: it keeps the result and requests the profile, whose
     * callback moves on to the device list.
     */
    @Override
    public void onGetMySimpleInfoSuccess(MySimpleInfoResponse mySimpleInfoResponse) {
        if (mySimpleInfoResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mySimpleInfoResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mySimpleInfoResponse.getErrmsg());
            }
        } else {
            this.mMySimpleInfoResponse = mySimpleInfoResponse;
            getMineProfile();
        }

    }

    /**
     * Stores pad_online as 0 when the data reports is_online other than 1. Otherwise it stores 1,
     * sets status 8 on the model and re-posts it to EventBus. A reply with no data takes that last
     * branch and is stored as online.
     */
    @Override
    public void onGetPadStatusModel(PadStatusModel model) {
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else if (model.getData() != null && model.getData().getIs_online() != 1) {
            PreUtils.putInt("pad_online", 0);
        } else {
            //平板在线，通知刷新状态
            PreUtils.putInt("pad_online", 1);
            model.setStatus(8);
            EventBus.getDefault().post(model);
        }
    }

    /**
     * Handles a failure by the action code the presenter reports: 2 is the device list, 3 the
     * unbind, and 1 or 4 show the list-fail message. For any action, an unknown host or a TLS
     * handshake failure then adds its own toast.
     */
    @Override
    public void onError(Throwable e, int currentAction) {
        if (currentAction == 2) {//get have bind devices's info of the account
            // Because mOffset is always 0 here, a failed device-list load stops the spinner and
            // ends load-more after briefly enabling it.
            if (mOffset == 0) {
                mSwithAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mSwithAdapter.loadMoreEnd();
            } else {
                if (mOffset > 0) {
                    mSwithAdapter.loadMoreFail();
                }
            }
        } else if (currentAction == 1 || currentAction == 4) {
            UIUtils.showToast(R.string.swith_bind_get_bind_list_fail);
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (currentAction == 3) {//unbind device
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(UIUtils.getString(R.string.unbind_device_unbind_fail));
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Re-adds the progress dialog under the tag progress. It then builds sn from the uid, its uid8
     * MD5 and a timestamp, adds the token and the row's IMEI, drops earlier presenter
     * subscriptions and requests the unbind. The position travels with the request to
     * onUnbindDeviceSuccess.
     */
    private void unbindDevice(int position) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Removing the dialog first, committed at once, lets the same fragment instance be added
        // again without an already-added error.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mActivity.getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        mActivity.getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Integer.valueOf throws NumberFormatException when the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        String imei = mSwithAdapter.getData().get(position).getDevice().getImei();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", imei);
        mPresenter.onUnsubscribe();
        mPresenter.unbindDevice(params,position);
    }

    /**
     * Same steps as unbindDevice, but the row's IMEI is sent as printer_no and the presenter's
     * unbindPrinter is called.
     */
    private void unbindPrinter(int position) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mActivity.getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        mActivity.getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        String imei = mSwithAdapter.getData().get(position).getDevice().getImei();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("printer_no", imei);
        mPresenter.onUnsubscribe();
        mPresenter.unbindPrinter(params,position);
    }

    /**
     * Goes straight to the device list when a profile is already cached in the app bind info;
     * otherwise it starts the full chain with the simple info.
     */
    private void getBindDeviceInfo(){
        if(MyApp.getInstance().getBindInfo().getMineProfileResponse() != null){
            getBindDeviceListInfo(MyApp.getInstance().getBindInfo().getMineProfileResponse());
        }else {
            getMySimpleInfo();
        }
    }

    /**
     * Posts UnsubscribeEvent and drops earlier presenter subscriptions before sending sn and
     * token.
     */
    private void getMySimpleInfo() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        EventBus.getDefault().post(new UnsubscribeEvent(true));
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        mPresenter.onUnsubscribe();
        mPresenter.getMySimpleInfo(params);
    }

    /**
     * Passes sn and token as plain arguments to getMineProfileCrypto; the reply is handled by
     * onGetProfileSuccess.
     */
    private void getMineProfile() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        mPresenter.getMineProfileCrypto(sn, token);
    }

    /**
     * Adds the profile's weixin value as unionid only when it is not empty.
     */
    private void getBindDeviceListInfo(MineProfileResponse mineProfileResponse) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        LogCat.error(TAG, "mineProfileResponse = " + mineProfileResponse);

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        if (!TextUtils.isEmpty(mineProfileResponse.getWeixin())) {
            params.put("unionid", mineProfileResponse.getWeixin());
        }
        mPresenter.getBindDeviceList(params);
    }

    /**
     * Returns early without login data, without a cached profile, or when the profile uid is
     * empty. It sets pad_online to 0 before asking, so the flag reads offline until
     * onGetPadStatusModel reports otherwise. Unlike the other builders, it derives sn from the
     * profile's uid.
     */
    public void getPadStatusModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        MineProfileResponse data = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if(data == null) return;
        if(data.getUid().isEmpty()) return;
        PreUtils.putInt("pad_online", 0);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(data.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(data.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        mPresenter.getPadStatusModel(params);
    }

    /**
     * Implemented by the host to learn whether more than five devices are bound.
     */
    public interface Listener{
        void onHasGroup(boolean isGroup);
    }

    /**
     * These remaining IMineView callbacks have empty bodies; this screen does nothing with their
     * results.
     */
    @Override
    public void onUploadUseTimeSuccess(UploadUseTimeResponse uploadUseTimeResponse) {

    }

    @Override
    public void onGetLastCheckDevice(LastOnlineModel model, long lastCheckTime) {

    }

    @Override
    public void onGetNoProcReqCount(NoProcReqCountModel countModel) {

    }

    @Override
    public void onGetPopUp(VoiceCollectionModel model) {

    }

    @Override
    public void onQsReqCount(QsCountResponse countResponse) {

    }

}
