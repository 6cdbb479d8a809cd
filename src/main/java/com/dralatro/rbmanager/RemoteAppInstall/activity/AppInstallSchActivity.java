/*
 * Runs an app search screen for one remote device, identified by the imei extra, and sends remote
 * install requests for chosen apps. Startup and pull-to-refresh first fetch the device's installed
 * and updatable package names and reconcile them into per-package statuses kept in a local
 * database. refresh() then loads hot recommendations or keyword results according to mSchFlag.
 * Every request goes through the presenter, whose callbacks fill one sectioned adapter, and the
 * search modes page through mPageNo. mSchFlag also decides whether click positions index mHotLists
 * or mSchLists, and the stored statuses are read when rows are built and written on install
 * success and on status events.
 */
package com.dralatro.rbmanager.RemoteAppInstall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.Presenter.AppInstallPresenter;
import com.dralatro.rbmanager.RemoteAppInstall.adapter.RemoteAppInsSchAdapter;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallSchRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.MySection;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.appstore.dialog.AppInstallNoticeDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.EmojiFilter;
import com.dralatro.rbmanager.util.EsignPopupListener;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * Implements IAppInstallView so the presenter can hand back each response. Only the callbacks
 * matching the five requests issued below, plus onError, have bodies.
 */
public class AppInstallSchActivity extends BaseActivity<AppInstallPresenter> implements View.OnClickListener, IAppInstallView {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RemoteAppInsSchAdapter mRemoteAppInsSchAdapter;
    private EditText mEditText;
    private View mNoDataView;
    private RxPermissions mRxPermissions;
    /**
     * Current search text. An empty string means no keyword, and both keyword requests send
     * nothing in that case.
     */
    private String mKeyWord = "";
    /**
     * The 1-based page of the current keyword query. refresh() resets it to 1 in modes 1 and 2,
     * and loadMore() advances it. A response arriving with mPageNo 1 replaces the list instead of
     * appending to it.
     */
    private int mPageNo = 1;
    /**
     * Display mode. 0 shows hot recommendations when the search box is empty. 1 is set on every
     * non-empty text change and requests suggestions. 2 is set by the keyboard's done, send or
     * enter action and requests full results. The click handlers use it to pick mHotLists in mode
     * 0 and mSchLists in modes 1 and 2.
     */
    private int mSchFlag = 0;
    private AppInstallSchRecommendModel mAppInstallSchRecommendModel;
    /**
     * Holds the latest successful response of either keyword request, since both callbacks
     * overwrite it. loadMore() reads its totalPage in both keyword modes.
     */
    private AppInstallPreSchModel mAppInstallPreSchModel;
    private DeviceListResponse.DataBean mDataBean;//从持久化或者从intent拿的
    /**
     * Rows shown in mode 0: a header for each recommendation category, followed by that category's
     * apps.
     */
    private List<MySection> mHotLists;
    /**
     * Rows shown in modes 1 and 2. After each keyword response it is pointed at the adapter's own
     * data list, so pages appended later are included.
     */
    private List<MySection> mSchLists;
    /**
     * 设备id
     */
    private String mImei;
    /**
     * Apart from being saved and restored, it is only forwarded to AppInstallDetailActivity.
     */
    private boolean isGroupAble = false;

    /**
     * 账号信息
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy() to balance the registration in initListener, so
        // status events stop reaching this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three values that initView reads back when savedInstanceState is non-null, so
        // a recreated screen restores them from here rather than from the Intent.
        outState.putString("imei", mImei);
        outState.putBoolean("isGroupAble",isGroupAble);
        outState.putParcelable("DataBean",mDataBean);
    }

    @Override
    protected AppInstallPresenter createPresenter() {
        return new AppInstallPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appinstall_sch;
    }

    @Override
    public void initView() {
        // A non-null savedInstanceState means the screen is being recreated, so the saved values
        // win over the Intent extras. A missing imei becomes an empty string on this path but
        // stays null on the Intent path.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei","");
            isGroupAble = savedInstanceState.getBoolean("isGroupAble",false);
            mDataBean = savedInstanceState.getParcelable("DataBean");
        } else {
            mImei = getIntent().getStringExtra("imei");
            isGroupAble = getIntent().getBooleanExtra("isGroupAble",false);
            mDataBean = getIntent().getParcelableExtra("DataBean");
        }
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent only to get layout parameters, since
        // attachToRoot is false. It becomes the adapter's empty view once a response replaces the
        // data.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_search, (ViewGroup) mRecyclerView.getParent(), false);
        // The span runs from index 9 to 13, end exclusive, which covers the last four characters
        // after the two spaces. It turns them into a link that opens the app-listing web page
        // directly, without the storage-permission check in appListingPermission.
        SpannableString ss = new SpannableString("没有搜到此应用  申请上架");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                enterAppListingActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#47baff"));
                ds.setUnderlineText(true);  //显示超链接的下划线
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = mNoDataView.findViewById(R.id.notice_title);
        textView.setText(ss);
        // LinkMovementMethod is required for the ClickableSpan to receive touches. Without it the
        // text still renders, but tapping the link does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        mHotLists = new ArrayList<>();
        mSchLists = new ArrayList<>();
        // The adapter starts on the empty mHotLists. Every later response either swaps or extends
        // its data.
        mRemoteAppInsSchAdapter = new RemoteAppInsSchAdapter(R.layout.remote_appins_content, R.layout.remote_appins_header, mHotLists);
        mRecyclerView.setAdapter(mRemoteAppInsSchAdapter);
        // Pull-to-refresh restarts the whole chain: installed apps, then status reconciliation,
        // then refresh() for the current mode. The spinner is stopped by the list callbacks or by
        // onError.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                getAppInstallInstalledAppsModel();
            }
        });
        // Load-more is enabled up front. The footer triggers loadMore(), which only requests a
        // page in the keyword modes.
        mRemoteAppInsSchAdapter.setEnableLoadMore(true);
        //加载更多
        mRemoteAppInsSchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        //条目点击
        mRemoteAppInsSchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the adapter, while the row is looked up in mHotLists or
                // mSchLists by mode. The size checks ignore the click when the position is out of
                // range, and a row without an app model opens nothing.
                MySection mySection = null;
                if (mSchFlag == 0) {
                    if (mHotLists != null && mHotLists.size() > position) {
                        mySection = mHotLists.get(position);
                    }
                } else {
                    if (mSchLists != null && mSchLists.size() > position) {
                        mySection = mSchLists.get(position);
                    }
                }
                if (mySection != null && mySection.t != null) {
                    enterNewDetailActivity(mySection.t.getAppid());
                }

            }
        });
        //下载安装
        mRemoteAppInsSchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Three outcomes are checked in order. joyId 3 with an unsigned account shows the
                // e-sign popup and stops. joyId 2 or 3 on a device with install control enabled
                // shows the notice dialog. Anything else sends the remote install request for this
                // row's package and position.
                MySection mySection = null;
                if (mSchFlag == 0) {
                    mySection = mHotLists.get(position);

                } else {
                    mySection = mSchLists.get(position);
                }
                AppInstallModel tempAppInstallModel = mySection.t;
                int appJoyId = tempAppInstallModel.getJoyId();
                // The signing check reads the application's current device, not the mDataBean
                // taken from the Intent, and with no current device the tap does nothing. For
                // example, power 1 with is_store_sign 0 opens the popup, where agreeing opens the
                // e-sign screen and refusing does nothing.
                if (appJoyId == 3) {
                    DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
                    if (dataBean == null) return;
                    if (dataBean.getPower() == 1 && dataBean.getIs_store_sign() == 0) {
                        //主账号且未签约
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
                // Here mDataBean decides. When it is null, this branch is skipped and the install
                // request is sent straight away.
                if (mDataBean != null && mDataBean.getHas_install_app_control() == 1 && (appJoyId == 2 || appJoyId == 3)) {
                    //被限制设备的应用（点击安装，提示用户去设置 -- 显示不同的弹框内容）
                    String str = "";
                    // The condition holds exactly when joyId is 3, so joyId 3 selects the
                    // "joyId_3" dialog text and joyId 2 selects "joyId_2".
                    if (appJoyId != 2 && appJoyId == 3) {
                        str = "joyId_3";
                    } else {
                        str = "joyId_2";
                    }
                    AppInstallNoticeDialog dialog = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                        @Override
                        public void onInstallControl() {
                            // Choosing install control opens the app time/disable list for this
                            // imei. The list holds a single entry built from the tapped app's
                            // name, package and icon, with status 1.
                            AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                            bean.setApp_name(tempAppInstallModel.getAppname());
                            bean.setPack_name(tempAppInstallModel.getPkgname());
                            bean.setIcon(tempAppInstallModel.getAppicon());
                            bean.setStatus(1);
                            ArrayList<AppListResponse.DataBean.ListBean> dataBeans = new ArrayList<>();
                            dataBeans.add(bean);
                            Util.enterAppTimeDisableListActivity(mContext, dataBeans, mImei, "", false, 0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, str);
                    // commitNowAllowingStateLoss adds the dialog synchronously and does not throw
                    // if the activity state has already been saved.
                    getSupportFragmentManager().beginTransaction().add(dialog, "appinstall_notice_dialog").commitNowAllowingStateLoss();
                } else {
                    // The adapter position is passed along so the response callback can mark the
                    // same row.
                    getAppInstallRemoteInstallModel(tempAppInstallModel.getPkgname(), position);
                }
            }
        });

        mEditText = findViewById(R.id.tv_gljb_id);
        // The emoji filter acts on the input before mTextWather sees the resulting text.
        mEditText.setFilters(new InputFilter[]{new EmojiFilter()});
        mEditText.addTextChangedListener(mTextWather);

        // With IME_ACTION_DONE, the keyboard's action key reports DONE, which the listener below
        // treats as submitting the search.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, send, or a hardware Enter key-down all switch to mode 2 and request full
                // results from page 1. The event can be null for soft-keyboard actions, hence the
                // null check. Returning false leaves the default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()))) {
                    mSchFlag = 2;
                    refresh();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mRxPermissions = new RxPermissions(this);
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no login is stored, relogin() is called. The installed-apps request below then
        // returns without sending, because this private field stays null.
        if (mMobileRegisterResponse == null) {
            //没登录
            relogin();
        }
        // Starts the load chain. The installed-apps response reconciles statuses and then calls
        // refresh(), which in the initial mode 0 fetches hot recommendations.
        getAppInstallInstalledAppsModel();
    }

    @Override
    public void initListener() {
        // Pairs with the unregister in onDestroy. The subscriber runs on the main thread because
        // it touches the adapter.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent event) {
        // Searches the adapter's current rows rather than a mode-specific list, so an event
        // updates whichever list is on screen. An event for a package that is not shown is
        // ignored, and its status is not stored.
        List<MySection> mylists = mRemoteAppInsSchAdapter.getData();
        int position = getPosition(mylists, event.getPack_name());
        if (position != -1) {
            setStatus(event.getPack_name(), event.getStatus());
            mylists.get(position).t.setStatus(event.getStatus());
            mRemoteAppInsSchAdapter.notifyItemChanged(position);//此处只需刷新一个item即可
        }
    }

    /**
     * Returns the index of the first non-header row whose package name matches case-insensitively,
     * or -1 for a null list or no match. Header indices count, so for [header, appA, appB], appB
     * gives 2, which matches the adapter position.
     */
    private int getPosition(List<MySection> list, String pkgName) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            MySection mySection = list.get(i);
            if (!mySection.isHeader) {
                if (mySection.t.getPkgname().equalsIgnoreCase(pkgName)) return i;
            }
        }
        return -1;
    }

    private TextWatcher mTextWather = new TextWatcher() {

        // Maximum search length in characters. Longer text is cut back to 32 and a toast is shown.
        private int maxNum = 32;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting the excess edits the Editable inside afterTextChanged, which re-enters this
            // method with the trimmed text. For a 40-character paste, the inner call sees 32
            // characters and refreshes, then the outer call continues with the same 32 characters
            // and refreshes again.
            int length = s.length();
            if (length > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // Each change picks the mode from the content. Any text gives mode 1 and a page-1
            // suggestion request, while an empty box gives mode 0 and re-requests the hot
            // recommendations.
            mKeyWord = s.toString();
            if (mKeyWord != null && !mKeyWord.equalsIgnoreCase("")) {
                mSchFlag = 1;
            } else {
                mSchFlag = 0;
            }
            refresh();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.ib_clear_id:
                // Setting the text to empty fires mTextWather, which switches back to mode 0 and
                // reloads the hot list.
                mKeyWord = "";
                mEditText.setText("");
                break;
            default:
        }
    }

    /**
     * Mode 0 leaves mPageNo alone because the hot list is never paged.
     */
    public void refresh() {
        if (mSchFlag == 1) {
            //搜索提示
            mPageNo = 1;
            getAppInstallPreSchModel();
        } else if (mSchFlag == 2) {
            //搜索结果
            mPageNo = 1;
            getAppInstallSchModel();
        } else if (mSchFlag == 0) {
            //原始热门应用
            //请求接口
            getAppInstallSchRecommendModel();
        }
    }

    /**
     * Only the keyword modes page, so mode 0 does nothing here. Paging stops once mPageNo reaches
     * totalPage; for example, totalPage 3 allows requests for pages 2 and 3 only.
     */
    public void loadMore() {
        if (mSchFlag == 1) {
            //搜索提示
            if (mPageNo < mAppInstallPreSchModel.getData().getTotalPage()) {
                mPageNo++;
                getAppInstallPreSchModel();
            }
        } else if (mSchFlag == 2) {
            //搜索结果
            if (mPageNo < mAppInstallPreSchModel.getData().getTotalPage()) {
                mPageNo++;
                getAppInstallSchModel();
            }
        }
    }

    @Override
    public void onGetAppInstallCategoryModel(AppInstallCategoryModel appInstallCategoryModel) {

    }

    @Override
    public void onGetAppInstallCategoryAppsModel(AppInstallCategoryAppsModel appInstallCategoryAppsModel) {

    }

    @Override
    public void onGetAppInstallRecommendModel(AppInstallRecommendModel appInstallRecommendModel) {

    }

    @Override
    public void onGetAppInstallSchRecommendModel(AppInstallSchRecommendModel appInstallSchRecommendModel) {
        // The spinner is stopped before the errno check, so it also clears on failures.
        mSwipeRefreshLayout.setRefreshing(false);
        if (appInstallSchRecommendModel.getErrno() != 0) {
            // Any other nonzero errno shows the server's message.
            if (appInstallSchRecommendModel.getErrno() == 8002) {
                //access_tooken无效
                relogin();
            } else {
                UIUtils.showToast(appInstallSchRecommendModel.getErrmsg());
            }
        } else {
            mAppInstallSchRecommendModel = appInstallSchRecommendModel;
            // mHotLists is replaced rather than filled, so the click handlers index the same list
            // the adapter now shows. loadMoreEnd right away tells the adapter there is nothing
            // more to load, because this list comes in a single response.
            mHotLists = getSchRecommendLists(appInstallSchRecommendModel);
            mRemoteAppInsSchAdapter.setNewData(mHotLists);
            mRemoteAppInsSchAdapter.setEmptyView(mNoDataView);
            mRemoteAppInsSchAdapter.setEnableLoadMore(true);
            mRemoteAppInsSchAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onGetAppInstallPreSchModel(AppInstallPreSchModel appInstallPreSchModel) {
        // The spinner is stopped here only on errors and on page-1 success. Later pages come from
        // the load-more footer, not from the refresh gesture.
        if (appInstallPreSchModel.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (appInstallPreSchModel.getErrno() == 8002) {
                //access_tooken无效
                relogin();
            } else {
                UIUtils.showToast(appInstallPreSchModel.getErrmsg());
            }
        } else {
            mAppInstallPreSchModel = appInstallPreSchModel;
            List<MySection> lists = getSchLists(mAppInstallPreSchModel);
            //setData
            if (mPageNo == 1) {
                // Page 1 replaces the rows and sets the empty view, while later pages are
                // appended.
                setData(true, lists, mAppInstallPreSchModel.getData().getTotalPage());
                mRemoteAppInsSchAdapter.setEnableLoadMore(true);
                //停止刷新
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(false, lists, mAppInstallPreSchModel.getData().getTotalPage());
            }
            // After this, mSchLists is the adapter's own list, so rows from appended pages are
            // reachable by click positions.
            mSchLists = mRemoteAppInsSchAdapter.getData();
        }
    }

    /**
     * Handled the same way as the suggestion callback. Both responses share the
     * AppInstallPreSchModel type, and both overwrite mAppInstallPreSchModel.
     */
    @Override
    public void onGetAppInstallSchModel(AppInstallPreSchModel appInstallSchModel) {
        if (appInstallSchModel.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (appInstallSchModel.getErrno() == 8002) {
                //access_tooken无效
                relogin();
            } else {
                UIUtils.showToast(appInstallSchModel.getErrmsg());
            }
        } else {
            mAppInstallPreSchModel = appInstallSchModel;
            List<MySection> lists = getSchLists(mAppInstallPreSchModel);
            //setData
            if (mPageNo == 1) {
                setData(true, lists, mAppInstallPreSchModel.getData().getTotalPage());
                mRemoteAppInsSchAdapter.setEnableLoadMore(true);
                //停止刷新
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(false, lists, mAppInstallPreSchModel.getData().getTotalPage());
            }
            mSchLists = mRemoteAppInsSchAdapter.getData();
        }
    }

    @Override
    public void onGetAppInstallUpdateListModel(AppInstallUpdateListModel appInstallUpdateListModel) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model, AppInstallModel item, int requestType, int position) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model, int position) {
        // On success, the row at the passed position is set to status 1 in memory and in the
        // database, and then only that row is redrawn.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                //access_tooken无效
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            AppInstallModel appInstallModel = null;
            // The list is chosen by the mode current when the response arrives, not the mode at
            // the time of the tap.
            if (mSchFlag == 0) {
                appInstallModel = mHotLists.get(position).t;
            } else {
                appInstallModel = mSchLists.get(position).t;
            }
            appInstallModel.setStatus(1);
            setStatus(appInstallModel.getPkgname(), 1);
            mRemoteAppInsSchAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetAppInstallInstalledAppsModel(AppInstallInstalledAppsModel model) {
        // A successful response updates the stored statuses before refresh(), so the rows built by
        // the following list response read the reconciled statuses.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                //access_tooken无效
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            //自动检测状态
            initStatus(model);
            //reload
            refresh();
        }
    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel model) {

    }

    @Override
    public void onPostAppInstallRemoteInstallModel(AppGroupInstallRemoteModel appInstallRemoteInstallModel) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response) {

    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse response, boolean isSuccess) {

    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // Clears the spinner for any failure. Only an unknown host and a failed TLS handshake show
        // a toast; other errors produce no message.
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Flattens categories into rows: each category adds a header titled by it, then one row per
     * app. For two categories with 3 and 2 apps, the result has 7 rows, with headers at 0 and 4.
     * Download counts arrive as strings and go through Integer.parseInt, which throws
     * NumberFormatException on non-numeric text. Each row's status comes from a database lookup by
     * package name.
     */
    private List<MySection> getSchRecommendLists(AppInstallSchRecommendModel appInstallSchRecommendModel) {
        List<MySection> lists = new ArrayList<>();
        if (appInstallSchRecommendModel.getData() == null) return lists;
        int dataSize = appInstallSchRecommendModel.getData().size();
        for (int i = 0; i < dataSize; i++) {
            AppInstallSchRecommendModel.Data dataItem = appInstallSchRecommendModel.getData().get(i);
            String categoryName = dataItem.getTitle();
            lists.add(new MySection(true, categoryName, true));

            List<AppInstallSchRecommendModel.Items> itemList = dataItem.getItems();
            for (int j = 0; j < itemList.size(); j++) {
                AppInstallSchRecommendModel.Items appItem = itemList.get(j);
                String appIcon = appItem.getLogo();
                String appName = appItem.getAppName();
                int appDownCount = Integer.parseInt(appItem.getDownCount());
                String appPkgname = appItem.getPkgName();
                int appStatus = getStatus(appItem.getPkgName());
                int appId = appItem.getId();
                int joyId = appItem.getJoyId();
                AppInstallModel appInstallModel = new AppInstallModel(appIcon, appName, appDownCount, appPkgname, appStatus, appId, false, joyId);
                lists.add(new MySection(appInstallModel));
            }
        }
        return lists;
    }

    /**
     * Builds rows without headers from one page of results and skips any entry whose apk is null,
     * so a page can yield fewer rows than the server returned. Each row carries its stored status
     * from getStatus.
     */
    private List<MySection> getSchLists(AppInstallPreSchModel appInstallPreSchModel) {
        List<MySection> lists = new ArrayList<>();
        if (appInstallPreSchModel.getData() == null) return lists;
        List<AppInstallPreSchModel.Data> appList = appInstallPreSchModel.getData().getData();
        for (int j = 0; j < appList.size(); j++) {
            AppInstallPreSchModel.Data appItem = appList.get(j);
            if (appItem.getApk() == null) {
                continue;
            }
            String appIcon = appItem.getLogo();
            String appName = appItem.getAppName();
            int appDownCount = appItem.getDownCount();
            String appPkgname = appItem.getPkgName();
            int appStatus = getStatus(appItem.getPkgName());
            int appId = appItem.getId();
            int joyId = appItem.getJoyId();
            int isHidden = appItem.getIsHidden();
            int usedId = appItem.getUsedId();
            String beiannuber = appItem.getBeian_number();
            AppInstallModel appInstallModel = new AppInstallModel(appIcon, appName, appDownCount, appPkgname, appStatus, appId, false, joyId,isHidden,usedId,beiannuber);
            lists.add(new MySection(appInstallModel));
        }
        return lists;
    }

    //设置或追加数据
    private void setData(boolean isRefresh, List data, int totalPage) {
        // The paging end is judged by comparing mPageNo with totalPage. With totalPage 3, pages 1
        // and 2 call loadMoreComplete so the footer can ask for more, and page 3 calls
        // loadMoreEnd. An empty later page appends nothing but still updates the footer.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mRemoteAppInsSchAdapter.setNewData(data);
            mRemoteAppInsSchAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mRemoteAppInsSchAdapter.addData(data);
            }
        }
        if (mPageNo >= totalPage) {
            mRemoteAppInsSchAdapter.loadMoreEnd(false);
        } else {
            mRemoteAppInsSchAdapter.loadMoreComplete();
        }
    }

    /*
     * 请求热门推荐
     */
    private void getAppInstallSchRecommendModel() {
        // Returns without a request when not logged in, leaving the hot list as it was. Each
        // request sends a signature built from the account uid and the current timestamp, along
        // with the access token and the device imei.
        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // Only this request and the remote install call onUnsubscribe on the presenter before
        // sending.
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallSchRecommendModel(map);
    }

    /*
     * 请求每页加载数据
     */
    private void getAppInstallPreSchModel() {
        if (mMobileRegisterResponse == null) return;
        // An empty keyword sends nothing, so mode 2 submitted from an empty box leaves the list
        // unchanged.
        if (mKeyWord == null || mKeyWord.equalsIgnoreCase("")) return;
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("key_word", mKeyWord);
        // Carries mPageNo as set by refresh() or loadMore() just before this call.
        map.put("page", mPageNo);
        mPresenter.getAppInstallPreSchModel(map);
    }

    /*
     * 请求每页加载数据
     */
    private void getAppInstallSchModel() {
        // Sends exactly the same parameters as the suggestion request; only the presenter method
        // differs.
        if (mMobileRegisterResponse == null) return;
        if (mKeyWord == null || mKeyWord.equalsIgnoreCase("")) return;
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("key_word", mKeyWord);
        map.put("page", mPageNo);
        mPresenter.getAppInstallSchModel(map);
    }

    /*
     * 请求远程下载安装接口
     */
    private boolean getAppInstallRemoteInstallModel(String pkgname, int position) {
        // Returns false without sending when not logged in, and true once the request is handed to
        // the presenter. The only caller ignores the result.
        if (mMobileRegisterResponse == null) return false;
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", pkgname);
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallRemoteInstallModel(map, position);
        return true;
    }

    /*
     * 请求设备已安装
     */
    private void getAppInstallInstalledAppsModel() {
        // Carries no keyword or page. The response drives initStatus and then refresh().
        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getAppInstallInstalledAppsModel(map);
    }

    /**
     * 根据已安装列表和更新列表初始化应用的安装状态
     */
    private void initStatus(AppInstallInstalledAppsModel appInstallInstalledAppsModel) {
        // Reconciles stored statuses with the device's report in two passes. First, any package
        // stored as status 2 that is no longer in pack_names is reset to 0.
        if (appInstallInstalledAppsModel.getData() == null) return;
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> removeList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(2)).list();
        //删除已删除安装检测
        if (removeList != null) {
            for (int i = 0; i < removeList.size(); i++) {
                if (!isExistedInInstalledList(appInstallInstalledAppsModel.getData().getPack_names(), removeList.get(i).getPkgName())) {
                    setStatus(removeList.get(i).getPkgName(), 0);
                }
            }
        }
        // installingList is read once, before the loop, so statuses written by setStatus inside the
        // loop don't change which packages count as already at status 1.
        List<AppInstallStatusModel> installingList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(1)).list();
        // Second pass: each reported package becomes 3 when it appears in update_list, else 2, and
        // an empty update_list makes every package 2. The scan returns from the whole method at
        // the first update_list entry stored as status 1. Example: update_list [a, b], b stored as
        // 1, pack_names [a, c]. Package a is set to 3 at j 0. For c, j 0 misses and j 1 hits b, so
        // the method returns and c is left unchanged.
        if (appInstallInstalledAppsModel.getData().getPack_names() != null && appInstallInstalledAppsModel.getData().getPack_names().size() > 0) {
            for (int i = 0; i < appInstallInstalledAppsModel.getData().getPack_names().size(); i++) {
                boolean isNeedContinue = false;
                boolean isUpdate = false;
                if (appInstallInstalledAppsModel.getData().getUpdate_list() != null && appInstallInstalledAppsModel.getData().getUpdate_list().size() > 0) {
                    for (int j = 0; j < appInstallInstalledAppsModel.getData().getUpdate_list().size(); j++) {
                        //不需要更新了
                        if (installingList != null && installingList.size() > 0) {
                            for (int n = 0; n < installingList.size(); n++) {
                                if (!TextUtils.isEmpty(appInstallInstalledAppsModel.getData().getUpdate_list().get(j)) && appInstallInstalledAppsModel.getData().getUpdate_list().get(j).equals(installingList.get(n).getPkgName())) {
                                    isNeedContinue = true;
                                    break;
                                }
                            }
                        }
                        if (isNeedContinue) {
                            break;
                        }
                        //更新
                        if (!TextUtils.isEmpty(appInstallInstalledAppsModel.getData().getPack_names().get(i)) && appInstallInstalledAppsModel.getData().getPack_names().get(i).equals(appInstallInstalledAppsModel.getData().getUpdate_list().get(j))) {
                            setStatus(appInstallInstalledAppsModel.getData().getPack_names().get(i), 3);
                            isUpdate = true;
                            break;
                        }
                    }
                }
                if (isNeedContinue) {
                    return;
                }
                if (!isUpdate) {
                    //没有更新
                    setStatus(appInstallInstalledAppsModel.getData().getPack_names().get(i), 2);
                }
            }
        }
    }

    /**
     * 判断是否存在于已安装的包名中
     */
    private boolean isExistedInInstalledList(List<String> pkgNames, String pkgName) {
        // Case-insensitive membership test. pkgName must be non-null, because equalsIgnoreCase is
        // called on it.
        for (int i = 0; i < pkgNames.size(); i++) {
            if (pkgName.equalsIgnoreCase(pkgNames.get(i))) return true;
        }
        return false;
    }

    /**
     * Deletes only the first stored record for the package; a package with no record is left
     * alone.
     */
    private void clearStatus(String name) {
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(name)).list();
        if (list == null || list.size() == 0) return;
        appInstallStatusModelDao.delete(list.get(0));
    }

    /**
     * Upserts by package name. It inserts a new record when none exists, otherwise it updates only
     * the first match.
     */
    private void setStatus(String name, int status) {
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(name)).list();
        if (list == null || list.size() == 0) {
            AppInstallStatusModel item = new AppInstallStatusModel();
            item.setPkgName(name);
            item.setStatus(status);
            appInstallStatusModelDao.insert(item);
        } else {
            AppInstallStatusModel item = list.get(0);
            item.setStatus(status);
            appInstallStatusModelDao.update(item);
        }
    }

    /*
     * 获取该包名的status状态
     */
    private int getStatus(String name) {
        // Returns 0 for a package with no record, so apps never seen before start at status 0.
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(name)).list();
        if (list == null || list.size() == 0) return 0;
        return list.get(0).getStatus();
    }

    /*
     * 跳转应用详情
     */
    private void enterDetailActivity(String name) {
        // Opens the older detail screen keyed by package name. The list's item click uses
        // enterNewDetailActivity instead.
        Intent intent = new Intent(this, AppInstallDetailActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("isGroupAble",isGroupAble);
        intent.putExtra("pkgname", name);
        startActivity(intent);
    }

    /*
     * 跳转应用详情---新
     */
    private void enterNewDetailActivity(int appId) {
        // Opens the store detail screen for this app id, passing this device's imei.
        StoreDetailActivity.start(this, mImei, appId);
    }

    private void appListingPermission(Context activity) {
        // Goes straight to the listing page only when both storage permissions are already
        // granted. Otherwise, a popup that cannot be dismissed by an outside touch or by Back
        // explains the need first.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)){
            enterAppListingActivity();
        } else {
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(activity, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // Agreeing requests both permissions, and the subscriber receives one
                            // combined result that is true only if all were granted. A denial
                            // opens a dialog that points to the app settings.
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                                if (granted) {
                                    enterAppListingActivity();
                                } else {
                                    Util.showOpenAppSettingDiloag(activity,  UIUtils.getString(R.string.permission_dialog_title),
                                            UIUtils.getString(R.string.permission_dialog_body));
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {

                        }
                    })).show();
        }
    }


    private void enterAppListingActivity() {
        // Needs both a current device and a login; if either is missing, the link does nothing.
        // The uid and access token travel as query parameters of the page address, which opens in
        // the in-app web screen with the arguments 5 and true.
        DeviceListResponse.DataBean currentDevice = Util.getCurDataBean();
        if (currentDevice == null) {
            return;
        }
        if (mMobileRegisterResponse == null) return;

        String url = "https://dev.example/apps/AppListApplication" + "?uid=" + mMobileRegisterResponse.getUid() + "&token=" + mMobileRegisterResponse.getAccess_token();
        Util.enterPublicWeb2Activity(mContext,url,5, true);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
