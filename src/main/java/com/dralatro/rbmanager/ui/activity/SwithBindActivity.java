/*
 * Shows the account's bound tablets in a searchable, pull-to-refresh list and lets the user pick
 * the current tablet or unbind one. A load runs as a chain of presenter requests, each started by
 * the previous callback in this activity: simple info, then the profile, then the bound-device
 * list. Once the profile is cached in the app's bind info, the first two steps are skipped. The
 * list response is marked with the selected device, sorted and shown, then kept twice: in full for
 * local search, and as the shown rows for the letter side bar and for unbinding. The chosen tablet
 * is stored in app-wide bind info and in the "last_bind_imei" preference, and EventBus events tell
 * other screens to update.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.alibaba.fastjson.JSONObject;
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
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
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
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.ui.adapter.SwithAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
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

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the IMineView callbacks below, and handles the return, bind
 * and retry buttons through its own onClick.
 */
public class SwithBindActivity extends BaseActivity<MinePresenter> implements IMineView, View.OnClickListener {

    private static final String TAG = "SwithBindActivity";
    /**
     * setData compares each list size with this value, and any smaller list ends load-more, so a
     * single response is treated as the whole list.
     */
    private static final int PAGE_SIZE = 1000000;

    private TextView mBtnReturn;
    private TextView mBtnBind;
    private TextView mBtnRetry;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private View mNoDataView;
    private RecyclerView mRecyclerView;
    private SwithAdapter mSwithAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Read by the list and error callbacks to tell a first load (0) from a later page; every
     * assignment in this class sets it back to 0.
     */
    private int mOffset = 0;
    private MySimpleInfoResponse mMySimpleInfoResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * The rows currently on screen, which after a search are only the filtered ones; side-bar
     * jumps and unbind positions index into this list.
     */
    private List<BindDeviceInfo> mDataBeanList;
    /**
     * The full sorted list from the last successful load, which statSearch filters from so that
     * searching needs no request.
     */
    private List<BindDeviceInfo> mDataAllBeanList;
    private RxPermissions mRxPermissions;
    private EditText et_search_content;
    private ImageButton ib_clear;
    private RelativeLayout rl_search_selector;

    private DLSideBar sideBar;
    /**
     * Set when a side-bar jump targets a row below the screen, so that the scroll listener can
     * finish the jump at mToPosition once scrolling stops.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Scans the shown rows for the first whose fisrtSpell equals the touched letter,
            // ignoring case, and scrolls to it; with no match the list stays put. Example: rows
            // spelled A, B, B and a touch on "b" scroll to index 1.
            if (mDataBeanList.size()>0) {
                for (int i = 0; i < mDataBeanList.size(); i++) {
                    BindDeviceInfo mType = mDataBeanList.get(i);
                    if (mType.fisrtSpell.compareToIgnoreCase(s) == 0) {
                        smoothMoveToPosition(mRecyclerView, i);
                        return;
                    }
                }
            }
        }
    };

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_swith_bind;
    }

    @Override
    public void initView() {
        // Runs before the other lookups so the retry button is wired as soon as the view is built.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnBind = findViewById(R.id.btn_bind);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Second half of a long side-bar jump: the first smooth scroll only brings the target onto
        // the screen, and when scrolling goes idle the call is repeated, which now takes the
        // on-screen branch and aligns the row to the top.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mRecyclerView, mToPosition);
                }
            }
        });
        // Inflated against the list's parent without attaching, so the parent's layout params
        // apply; the adapter later shows it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView no_data_tv = mNoDataView.findViewById(R.id.empty_text);
        no_data_tv.setText("暂无绑定平板信息");
        rl_search_selector = findViewById(R.id.rl_search_selector);
        et_search_content = findViewById(R.id.et_search_content);
        ib_clear = findViewById(R.id.ib_clear);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Created once and re-added for each unbind, which is why unbindDevice removes it before
        // adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.unbind_device_unbinding_text));
        sideBar = findViewById(R.id.sb_index);
    }

    @Override
    public void initData() {
        // Starts empty so the adapter and the side-bar listener have a non-null list before the
        // first response arrives.
        mDataBeanList = new ArrayList<>();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored registration the user is sent to log in again; every request helper
        // below also returns early while this is null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
        // The adapter must exist before refresh() runs, because refresh touches mSwithAdapter.
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
        // Setting the spinner from code does not fire the refresh listener, so the first load is
        // started by hand on the next line.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        et_search_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the side bar on every edit; setData shows it again when the resulting rows
                // number more than 5.
                sideBar.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text hides the clear button and reloads the full list
                // from the server; any other text shows the button and filters locally. Example: "
                // " reloads, " ab" filters on "ab".
                if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                    if (ib_clear != null && ib_clear.getVisibility() == View.VISIBLE) {
                        ib_clear.setVisibility(View.INVISIBLE);
                    }
                    //搜索内容清除时，显示全部的绑定平板列表
                    refresh();
                } else {
                    if (ib_clear != null && ib_clear.getVisibility() == View.INVISIBLE) {
                        ib_clear.setVisibility(View.VISIBLE);
                    }
                    //有搜索内容时过滤列表
                    statSearch(s.toString().trim());
                }
            }
        });

        ib_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which then reloads the full list.
                if (et_search_content != null) {
                    et_search_content.setText("");
                }
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search key the keyboard is hidden, then the list is filtered
                // on the trimmed text or reloaded when it is blank; returning false leaves the key
                // to default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    HideKeyboard(et_search_content);
                    if (et_search_content != null && !TextUtils.isEmpty(et_search_content.getText())) {
                        if (et_search_content.getText().toString().trim().length() > 0) {
                            statSearch(et_search_content.getText().toString().trim());
                        } else {
                            refresh();
                        }
                    } else {
                        refresh();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener so the @Subscribe handlers stop receiving
        // events after the screen is gone.
        unregisterEventBus(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_bind:
                startGroupActivity();
                break;
            case R.id.btn_retry:
                // The spinner is shown by hand because refresh() does not show it itself.
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetProfileSuccess(MineProfileResponse mineProfileResponse) {
        // Any nonzero errno stops the spinner; the three listed codes force a new login and any
        // other code shows the server's message.
        if (mineProfileResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mineProfileResponse.getErrno() == 7222 || mineProfileResponse.getErrno() == 7200 || mineProfileResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mineProfileResponse.getErrmsg());
            }
        } else {
            // A non-empty uid caches both the simple info from the previous step and this profile
            // in the app's bind info, which lets later loads in getBindDeviceInfo go straight to
            // the device list; an empty uid forces a new login.
            if (mineProfileResponse.getUid() != null && !mineProfileResponse.getUid().isEmpty()) {
                MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
                MyApp.getInstance().getBindInfo().setMineProfileResponse(mineProfileResponse);
                getBindDeviceListInfo(mineProfileResponse);
            } else {
                relogin();
            }
        }
    }

    @Override
    public void onGetProfileSuccess(ResponseBody responseBody) {
        MineProfileResponse mineProfileResponse = null;
        try {
            // The body is URL-safe Base64, so '-' and '_' are mapped back to '+' and '/' before
            // decoding; the body can be read only once.
            byte[] base64Unscramble = JMBase64.decode(responseBody.string().replace("-", "+").replace("_", "/"));
            // The decoded bytes hold a 16-byte IV followed by the AES ciphertext, split here and
            // decrypted with the key from AESUtil.generateKey into JSON for MineProfileResponse.
            byte[] iv = Arrays.copyOfRange(base64Unscramble, 0, 16);
            byte[] encrypedPwdBytes = Arrays.copyOfRange(base64Unscramble, 16, base64Unscramble.length);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            SecretKey key = AESUtil.generateKey();
            String json = AESUtil.decrypt(encrypedPwdBytes, key, ivParameterSpec);
            JSONObject jsonObject = JSON.parseObject(json);
            mineProfileResponse = JSON.toJavaObject(jsonObject, MineProfileResponse.class);
        } catch (Exception e) {
            // Any failure while reading, decoding, decrypting or parsing leaves the response null,
            // which the next check reports as a load failure.
            e.printStackTrace();
        }
        if (mineProfileResponse == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(R.string.swith_bind_get_bind_list_fail);
            return;
        }
        // From here on the rules are the same as in the overload that takes a parsed response.
        if (mineProfileResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mineProfileResponse.getErrno() == 7222 || mineProfileResponse.getErrno() == 7200 || mineProfileResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mineProfileResponse.getErrmsg());
            }
        } else {
            if (mineProfileResponse.getUid() != null && !mineProfileResponse.getUid().isEmpty()) {
                MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
                MyApp.getInstance().getBindInfo().setMineProfileResponse(mineProfileResponse);
                getBindDeviceListInfo(mineProfileResponse);
            } else {
                relogin();
            }
        }
    }

    @Override
    public void onGetBindDeviceListSuccess(DeviceListResponse deviceListResponse) {
        Log.i(TAG,"deviceListResponse"+ deviceListResponse);
        // On error the spinner is stopped only for a first load (offset 0); code 8002 forces a new
        // login and other codes show the server's message.
        if (deviceListResponse.getErrno() != 0) {
            if (mOffset == 0) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (deviceListResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceListResponse.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            // Each returned device becomes a row, marked selected when its imei equals the stored
            // "last_bind_imei"; when nothing is stored, the first item of a first load is selected
            // and stored.
            ArrayList<BindDeviceInfo> redata = new ArrayList<>();
            boolean black = false;
            if (deviceListResponse.getData().size() > 0) {
                String last_bind_imei = PreUtils.getString("last_bind_imei", "");
                int index = 0;
                for (DeviceListResponse.DataBean dataBean : deviceListResponse.getData()) {
                    boolean isSelect = false;
                    // Example: stored "X" and data [Y, X] selects X only; stored "" and data [Y,
                    // X] selects Y and stores Y; stored "Z" with no match selects nothing.
                    if (!TextUtils.isEmpty(last_bind_imei) && last_bind_imei.equals(dataBean.getImei())) {
                        // The whole response is cached only when no list is cached yet;
                        // setCurrentImeiEx later returns early without it.
                        if (MyApp.getInstance().getBindInfo().getDeviceListResponse( ) == null) {
                            MyApp.getInstance().getBindInfo().setDeviceListResponse(deviceListResponse);
                        }
                        isSelect = true;
                        setCurrentImei(dataBean);
                    } else if (mOffset == 0 && index == 0 && last_bind_imei.equalsIgnoreCase("")) {
                        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
                            MyApp.getInstance().getBindInfo().setDeviceListResponse(deviceListResponse);
                        }
                        // The first-item default posts ReGetBindDevicesEvent, which this activity
                        // also receives and answers with a refresh; on that reload the stored imei
                        // now matches by equality, so this flag stays false and the cycle ends.
                        black = true;
                        isSelect = true;
                        setCurrentImei(dataBean);
                    }
                    index++;
                    BindDeviceInfo bindDeviceInfo = new BindDeviceInfo(dataBean, isSelect);
                    redata.add(bindDeviceInfo);
                }
            }
            // The whole list arrives in one response, so paging is switched off.
            mSwithAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            MyApp.getInstance().getBindInfo();
            // Posted after every successful load, whether or not the selection changed.
            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
            if (black) {
                EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            }
            //按姓名进行排序
            Collections.sort(redata, new BindDeviceInfo.ComparatorPY());

            // Sorting happens after the selection marks are set, so each mark moves with its
            // device; both fields then refer to the same sorted list object.
            setData(false, redata);
            mDataBeanList = redata;
            mDataAllBeanList = redata;
            // The bind button is shown only when there are more than 5 devices and is never hidden
            // again in this class.
            if (redata.size() > 5) {
                mBtnBind.setVisibility(View.VISIBLE);
            }
            rl_search_selector.setVisibility(View.VISIBLE);
            // Re-applies an active search to the fresh data, so reloads triggered by events or
            // unbinds keep the user's filter.
            if (et_search_content != null && et_search_content.getText().toString().trim().length() > 0) {
                statSearch(et_search_content.getText().toString().trim());
            }
        }
    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse, int position) {
        // Dismissed before the result is checked so the progress dialog closes on both success and
        // failure.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            //当前解绑的是否为默认的平板设备
            if(null != mDataBeanList){
                // position comes from the row the user swiped, which indexes the shown list, so it
                // is also valid after a search.
                BindDeviceInfo bindDeviceInfo = mDataBeanList.get(position);
                String last_bind_imei = PreUtils.getString("last_bind_imei", "");

                String imei = bindDeviceInfo.getDataBean().getImei();
                // Clearing the stored imei when the default tablet is unbound makes the next load
                // fall back to selecting its first item.
                if(null != imei && imei.equalsIgnoreCase(last_bind_imei)){
                    if(!last_bind_imei.equalsIgnoreCase("")){
                        PreUtils.putString("last_bind_imei", "");
                    }
                }
            }
            // Reloads through getBindDeviceInfo rather than refresh, so the reload runs even while
            // search text is present; the list callback then re-applies the filter.
            mSwipeRefreshLayout.setRefreshing(true);
            mOffset = 0;
            mSwithAdapter.setEnableLoadMore(false);
            getBindDeviceInfo();
        }
    }

    @Override
    public void onGetMySimpleInfoSuccess(MySimpleInfoResponse mySimpleInfoResponse) {
        if (mySimpleInfoResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mySimpleInfoResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mySimpleInfoResponse.getErrmsg());
            }
        } else {
            // Kept so the profile callback can cache it next to the profile in the app's bind
            // info.
            mMySimpleInfoResponse = mySimpleInfoResponse;
            getMineProfile();
        }
    }

    @Override
    public void onGetLastCheckDevice(LastOnlineModel model, long check_ms) {

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {
        if (padStatusModel.getErrno() != 0) {
            if (padStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(padStatusModel.getErrmsg());
            }
        } else {
            // Stored as offline only when data is present and is_online is not 1; missing data
            // counts as online, and the model is posted with status 8. Example: is_online 0 stores
            // 0 and posts nothing.
            if (padStatusModel.getData() != null && padStatusModel.getData().getIs_online() != 1) {
                PreUtils.putInt("pad_online", 0);
            } else {
                PreUtils.putInt("pad_online", 1);
                padStatusModel.setStatus(8);
                EventBus.getDefault().post(padStatusModel);
            }
        }
    }

    @Override
    public void onGetNoProcReqCount(NoProcReqCountModel model) {

    }

    @Override
    public void onGetPopUp(VoiceCollectionModel model) {

    }

    @Override
    public void onUploadUseTimeSuccess(UploadUseTimeResponse response) {

    }

    @Override
    public void onQsReqCount(QsCountResponse model) {

    }

    @Override
    public void onError(Throwable e, int type) {
        // Handling depends on the type code passed by the presenter: type 2 ends load-more (or
        // marks it failed after offset 0), types 1 and 4 show the list-failure toast, and type 3
        // closes the unbind progress dialog with an unbind-failure toast.
        if (type == 2) {
            if (mOffset == 0) {
                mSwithAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mSwithAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mSwithAdapter.loadMoreFail();
            }
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 1 || type == 4) {
            UIUtils.showToast(R.string.swith_bind_get_bind_list_fail);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(UIUtils.getString(R.string.unbind_device_unbind_fail));
        }
        // Checked after the type branches, so a missing network or TLS handshake failure can show
        // a second toast on top of the one above.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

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

    private void initAdapter() {
        mSwithAdapter = new SwithAdapter(mDataBeanList);
        mSwithAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up before the null check because both the content tap and the delete
                // button close the row's swipe menu through it.
                EasySwipeMenuLayout mEasySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.root);
                BindDeviceInfo bindDeviceInfo = (BindDeviceInfo) adapter.getItem(position);
                if (bindDeviceInfo == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_detail:
                        Util.enterBindListActivity(mContext, bindDeviceInfo.getDataBean());
                        break;
                    case R.id.content:
                        // The swipe state is read from a cache shared by all rows, so tapping a
                        // row while any menu is open only closes the menu and does not switch
                        // devices.
                        if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) { //判断菜单是否打开
                            mEasySwipeMenuLayout.resetStatus();//关闭菜单
                        } else {
                            List<BindDeviceInfo> list = adapter.getData();
                            // Exactly the rows whose imei equals the tapped row's imei end up
                            // selected, and every other row is cleared.
                            for (BindDeviceInfo info : list) {
                                if (!info.getDataBean().getImei().equals(bindDeviceInfo.getDataBean().getImei())) {
                                    info.setSelect(false);
                                } else {
                                    info.setSelect(true);
                                }
                            }
                            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);// 去掉刷新时闪烁的动画效果
                            // All rows are redrawn because the previously selected row can be
                            // anywhere in the list.
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                            // 点击条目就重新检测一下这个绑定平板的开启状态
                            PreUtils.putLong("LAST_CHECKONLINE_MS", 0L);
                            // Must run before getPadStatusModel, which reads the current imei that
                            // this call sets; it also returns early when no device list is cached.
                            setCurrentImeiEx(bindDeviceInfo.getDataBean());
                            // Deletes every stored install-status row so the previous tablet's red
                            // dots do not carry over.
                            clearStatuss();
                            EventBus.getDefault().post(new RefreshRedCircleEvent());//切换设备时更新设备的红点状态
                            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
                            // 切换设备时从服务器获取该平板的在线状态
                            getPadStatusModel();
                        }
                        break;
                    case R.id.right:
                        // The menu is closed first so the row is back at rest when the
                        // confirmation dialog appears; the position is passed through to
                        // unbindDevice.
                        mEasySwipeMenuLayout.resetStatus();
                        String bind_title = mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title);
                        String bind_message = String.format(getResources().getString(R.string.confirm_dialog_unbind_device_body_text),bindDeviceInfo.getDataBean().getReal_name());
                        showDeleteDialog(bind_title,bind_message,position);
                        break;
                    case R.id.user_icon:
                        Util.enterBindListActivity(mContext, bindDeviceInfo.getDataBean());
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mSwithAdapter);
        mSwithAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends load-more as soon as it is requested, since the whole list is loaded in one
                // response.
                mSwithAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
    }

    private void showDeleteDialog(String title_String, String message_string, int position) {
        // Builds a confirmation dialog that cannot be dismissed by a tap outside or the back key,
        // so only its buttons close it; only the positive button starts the unbind.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title_String;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = message_string;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindDevice(position);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void unbindDevice(int position) {
        // Without a registration there is no uid or token to sign the request with, so nothing is
        // sent and no progress dialog is shown.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Removing the reused dialog fragment before adding it again avoids adding a fragment that
        // is already added; commitNow applies each change at once, so isAdded is current for the
        // next call.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        // Reads the imei from the adapter's data at the dialog's position, which is the same list
        // that onUnbindDeviceSuccess later indexes.
        String imei = mSwithAdapter.getData().get(position).getDataBean().getImei();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("token", token);
        stringObjectMap.put("imei", imei);
        // The presenter's onUnsubscribe runs before the new request, as in getMySimpleInfo.
        mPresenter.onUnsubscribe();
        mPresenter.unbindDevice(stringObjectMap,position);
    }

    private void getBindDeviceInfo() {
        // With a cached profile the load skips straight to the device list; otherwise it starts
        // the full chain at simple info.
        updateLayoutState(Constant.NetLoadState.Loading);
        if (MyApp.getInstance().getBindInfo().getMineProfileResponse() != null) {
            getBindDeviceListInfo(MyApp.getInstance().getBindInfo().getMineProfileResponse());
        } else {
            getMySimpleInfo();
        }
    }

    private void getMySimpleInfo() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Posts UnsubscribeEvent before the chain starts, then signs the request with the
        // registration uid and token.
        EventBus.getDefault().post(new UnsubscribeEvent(true));
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("token", token);
        mPresenter.onUnsubscribe();
        mPresenter.getMySimpleInfo(stringObjectMap);
    }

    private void getMineProfile() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        // Uses the crypto variant of the profile request; the raw-body overload of
        // onGetProfileSuccess decrypts that kind of response.
        mPresenter.getMineProfileCrypto(sn, token);
    }

    private void getBindDeviceListInfo(MineProfileResponse mineProfileResponse) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        LogCat.error(TAG, "mineProfileResponse = " + mineProfileResponse);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("token", token);
        // unionid is sent only when the profile's weixin field is non-empty.
        if (!TextUtils.isEmpty(mineProfileResponse.getWeixin())) {
            stringObjectMap.put("unionid", mineProfileResponse.getWeixin());
        }
        mPresenter.getBindDeviceList(stringObjectMap);
    }

    /**
     * Needs both the registration and a cached profile with a non-empty uid; the signature here is
     * built from the profile's uid, not the registration's.
     */
    public void getPadStatusModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (mineProfileResponse == null) {
            return;
        }
        if (mineProfileResponse.getUid().isEmpty()) {
            return;
        }
        // The stored flag reads offline until onGetPadStatusModel records the server's answer.
        PreUtils.putInt("pad_online", 0);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("token", token);
        // Sends the current imei from the app's bind info, which the device tap has just updated
        // through setCurrentImeiEx.
        stringObjectMap.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        mPresenter.getPadStatusModel(stringObjectMap);
    }

    private void qrcodePermission() {
        mRxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(accept -> {
                    if (accept) {
                        Util.enterQRCActivity(mContext);
                    } else {
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                                UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }

    private void startGroupActivity() {
        Intent intent = new Intent(this, GroupActivity.class);
        startActivity(intent);
    }

    private void loadMore() {
        getBindDeviceInfo();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture shows the layout's own spinner, so only the load itself is
                // started here.
                refresh();
            }
        });
    }

    private void refresh() {
        if (et_search_content != null && !TextUtils.isEmpty(et_search_content.getText())) {
            if (et_search_content.getText().toString().trim().length() > 0) {
                // The trimmed text is passed here, as the text watcher also passes trimmed text.
                // For example, "ab " typed in the box filters on "ab" in both places.
                statSearch(et_search_content.getText().toString().trim());
                return;
            }
        }
        // Only a blank search box reaches this point; the offset is reset so the callbacks treat
        // the response as a first load.
        mOffset = 0;
        mSwithAdapter.setEnableLoadMore(false);
        getBindDeviceInfo();
    }

    private void setData(boolean isRefresh, ArrayList<BindDeviceInfo> datas) {
        final int size = datas == null ? 0 : datas.size();
        //设置字母索引
        if(datas.size()>5){
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setOnTouchingLetterChangedListener(mSBTouchListener);
        }else {
            sideBar.setVisibility(View.GONE);
        }
        // Replaces the adapter's data with this list object, so later getData calls return this
        // same list.
        mSwithAdapter.setNewData(datas);
        mSwithAdapter.setEmptyView(mNoDataView);
        // Any list below PAGE_SIZE marks the end of loading, so load-more stays finished.
        if (size < PAGE_SIZE) {
            mSwithAdapter.loadMoreEnd(false);
        } else {
            mSwithAdapter.loadMoreComplete();
        }
    }

    private void setCurrentImei(DeviceListResponse.DataBean dataBean) {
        // Updates both the app's in-memory current imei and the persisted "last_bind_imei", so the
        // selection survives a restart.
        MyApp.getInstance().getBindInfo().setCurBindImei(dataBean.getImei());
        PreUtils.putString("last_bind_imei", dataBean.getImei());
    }

    // 设置平板为高亮
    private void setCurrentImeiEx(DeviceListResponse.DataBean dataBean) {
        // Without a cached device list nothing changes, including the stored imei and the current
        // imei.
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            return;
        }
        MyApp.getInstance().setAskQsAble(true);
        // The cached response's data is cut down to just the chosen device; other readers of the
        // cached list then see one entry.
        MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().clear();
        PreUtils.putString("last_bind_imei", dataBean.getImei());
        MyApp.getInstance().getBindInfo().setCurBindImei(dataBean.getImei());
        MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().add(dataBean);
    }

    /**
     * 初始化多状态布局
     */
    private void initContainer() {
        // Also wires the retry button to this activity's onClick.
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(SwithBindActivity.this);
    }

    private void updateLayoutState(Constant.NetLoadState loadState) {
    }

    /**
     * 清楚前一个设备的红点
     */
    private void clearStatuss() {
        // Loads every row of the install-status table and deletes each; an empty or null result
        // returns at once.
        AppInstallStatusModelDao dao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> appInstallStatusModels = dao.queryBuilder().list();
        if (appInstallStatusModels == null || appInstallStatusModels.size() == 0)
            return;
        for (int i = 0; i < appInstallStatusModels.size(); i++) {
            dao.delete(appInstallStatusModels.get(i));
        }
    }

    /**
     * 处理搜索内容
     * @param searchedData
     */
    private void statSearch(String searchedData){
        // An empty term hands over to refresh, which reloads the full list when the box is blank.
        if(TextUtils.isEmpty(searchedData)){
            refresh();
            return;
        }
        // With no loaded list the call does nothing and the shown rows stay as they are.
        if (mDataAllBeanList != null && mDataAllBeanList.size() > 0) {
            ArrayList<BindDeviceInfo> bindDeviceInfoArrayList = new ArrayList<>();
            for (int i = 0; i < mDataAllBeanList.size(); i++) {
                BindDeviceInfo bindDeviceInfo = mDataAllBeanList.get(i);
                String remark_name = "";
                //备注和昵称两个字段哪个有值显示哪个
                if(bindDeviceInfo.getDataBean().getRemark_name() != null && !bindDeviceInfo.getDataBean().getRemark_name().equalsIgnoreCase("")){
                    remark_name = bindDeviceInfo.getDataBean().getRemark_name();
                }else {
                    remark_name = bindDeviceInfo.getDataBean().getReal_name();
                }
                String imeiStr = bindDeviceInfo.getDataBean().getImei();
                // Matching is a case-sensitive substring test on the chosen name, and failing that
                // on the imei; each row is added at most once.
                if (!TextUtils.isEmpty(remark_name) && remark_name.contains(searchedData))
                    bindDeviceInfoArrayList.add(bindDeviceInfo);
                else if (!TextUtils.isEmpty(imeiStr) && imeiStr.contains(searchedData))
                    bindDeviceInfoArrayList.add(bindDeviceInfo);
            }
            mOffset = 0;
            setData(true, bindDeviceInfoArrayList);
            mSwipeRefreshLayout.setRefreshing(false);
            // Points the shown list at the adapter's filtered data, so side-bar jumps and unbind
            // positions use the filtered rows.
            mDataBeanList = mSwithAdapter.getData();
       }
    }

    private void HideKeyboard(EditText v) {
        // Hides the soft keyboard through the edit text's window token; a null view leaves it
        // open.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with rows 3..8 on screen, target 1 scrolls up to it; target 5 scrolls by the
        // top of child 2 so row 5 sits at the top; target 12 scrolls it into view and leaves the
        // rest to the scroll listener.
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Guards the child index, since getChildAt only covers the attached rows.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            // Recorded so the scroll listener can repeat the call once this scroll ends and the
            // target is on screen.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

}
