/*
 * Shows one bound device's child profile and the users bound to it, and lets the current user
 * manage the admin role, remark name, family role, group, allow-bind switch and the binding
 * itself. The device comes from the "dataBean" intent extra or from saved state. Each refresh
 * requests child info first, and only a successful child-info reply sends the bind-list request;
 * that reply fills the list and then the profile views. Every request is signed with an sn and the
 * access token from the stored registration. Replies come back through the IBindListView
 * callbacks, where errno 8002 leads to relogin(). EventBus events trigger further refreshes, and
 * the QR popup appears only after a background task has produced its bitmap.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.dialog.ClanPopupView;
import com.dralatro.rbmanager.AppMarketControl.dialog.GroupAddPopupView;
import com.dralatro.rbmanager.AppMarketControl.dialog.GroupSelPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.QRCodeShadowPopupView;
import com.dralatro.rbmanager.AppMarketControl.dialog.RemarkPopupView;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.GroupEditUpdateEvent;
import com.dralatro.rbmanager.mode.event.PopQRCodeDlgEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindListEvent;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.presenter.BindListPresenter;
import com.dralatro.rbmanager.presenter.view.IBindListView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.adapter.PrinterBindListAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.ChatUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;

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
 * refresh in initListener needs the views from initView and the registration from initData;
 * without the registration every request method returns early and nothing is loaded.
 */
public class BindListActivity
        extends BaseActivity<BindListPresenter>
        implements IBindListView, View.OnClickListener {

    private String TAG = "BindListActivity";

    /**
     * Stores the device under the same "dataBean" key that initView reads back, so a recreated
     * activity keeps working on the same device.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataBean", mDataBean);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            initPamameter();
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    /**
     * Click handler given to the tips button for non-admin users in initInfoContent; it only shows
     * a toast and changes nothing.
     */
    public View.OnClickListener mtips = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIUtils.showToast("非管理员不能更改此设置");

        }
    };
    /**
     * True when the current user's entry in the last bind-list reply has power 1. It is reset and
     * recomputed on each successful reply, and it decides the confirm button's action, whether the
     * allow-bind switch is enabled, and the admin flag passed to detail screens.
     */
    private boolean isCurUidAdmin = false;
    /**
     * True when the current user's entry has power -1. It matters only while isCurUidAdmin is
     * false, where it turns the confirm button's apply request (type 1) into a cancel request
     * (type 2).
     */
    private boolean isCurUidApplying = false;

    /**
     * Stored registration read in initData. Its uid and access token sign every request, and each
     * request method returns early while it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Bind list without its first entry, which after the reorder in onGetBindListSuccess is the
     * current user; this is the list the admin-transfer screen receives.
     */
    private ArrayList<BindListResponse.DataBean> mDataBeanArrayList;
    /**
     * Row adapter that receives the reordered list, the current uid and the admin flag on each
     * successful bind-list reply.
     */
    private PrinterBindListAdapter mBindListAdapter;

    // 请求标记要绑定的dataBean数据
    private DeviceListResponse.DataBean mDataBean;
    // 孩子个人信息
    private ChildInfoResponse mChildInfoResponse;
    // 角色信息
    private GetRoleListResponse mGetRoleListResponse;
    // 是否同意绑定孩子信息
    private boolean binding;

    /**
     * Device imei from the latest child info, used by the copy button. Until child info arrives it
     * is null and a copy tap does nothing.
     */
    private String imei;
    /**
     * QR content set by the QR methods. The background tasks read this field rather than a local,
     * so they encode whatever it holds when they run.
     */
    private String mQRStr;
    /**
     * Small QR bitmap from createEnglishQRCode, recycled in onDestroy.
     */
    private Bitmap mSmallBitmap;
    /**
     * Large QR bitmap from createBgEnglishQRCode, handed to the QR popup and recycled in
     * onDestroy.
     */
    private Bitmap mBigBitmap;
    /**
     * Encode tasks kept so onDestroy can cancel them.
     */
    private AsyncTask mAsyncTask;
    private AsyncTask mAsyncTaskBig;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAsyncTaskBig != null) {
            mAsyncTaskBig.cancel(true);
        }

        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }

        if (mSmallBitmap != null && !mSmallBitmap.isRecycled()) {
            mSmallBitmap.recycle();
            mSmallBitmap = null;
        }

        if (mBigBitmap != null && !mBigBitmap.isRecycled()) {
            mBigBitmap.recycle();
            mBigBitmap = null;
        }

        unregisterEventBus(this);
    }

    @Override
    protected BindListPresenter createPresenter() {
        return new BindListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_list;
    }

    @Override
    public void initView() {

        Eyes.translucentStatusBar(this, true);

        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
        }

        // The containers must exist before any request, because getChildInfo and the reply
        // handlers switch them through updateLayoutState.
        initContainer();

        // 绑定信息
        MyApp.getInstance().getBindInfo();

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnUnbind = (TextView) findViewById(R.id.btn_unbind);
        mUserIcon = (ImageView) findViewById(R.id.user_icon);
        mUserName = (TextView) findViewById(R.id.user_name);
        mModel = (TextView) findViewById(R.id.model);
        mImeiTV = (TextView) findViewById(R.id.imei);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mTvClan = (TextView) findViewById(R.id.tv_clan_id);
        mIvPadCode = (ImageView) findViewById(R.id.iv_padcode_id);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        bClass = (TextView) findViewById(R.id.babyclass);
        bSex = (TextView) findViewById(R.id.babysex);
        bNickName = (TextView) findViewById(R.id.nick_name_tv);
        bAccount = (TextView) findViewById(R.id.account_tv);
        //同不同意绑定孩子信息的监听事件
        aSwitch = (SwitchButton) findViewById(R.id.aothers);
        // onSetAllowBind detaches this listener while it reverts the switch, so the revert does
        // not send a second request.
        aSwitch.setOnCheckedChangeListener(OnCheckedChangeListener1);
        mTips = (Button) findViewById(R.id.tips);
        mPhoneCallBtn = (ImageView) findViewById(R.id.phone_call_btn);
        // A single progress dialog instance is shared by every request that shows progress. Those
        // methods remove it first if it is already added, then add it again under the tag
        // "progress".
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));

        // 英文二维码
        if (mDataBean == null
                || mDataBean.getModel() == null
                || mDataBean.getImei() == null
                || mDataBean.getUid() == null) {
            // The QR entry is hidden unless model, imei and uid are all present, since the QR URL
            // is built from these values.
            mIvPadCode.setVisibility(View.GONE);
        } else {
            mIvPadCode.setVisibility(View.VISIBLE);
        }

        // 组
        mGroupTextView = (TextView) findViewById(R.id.tv_group_id);
        // callPhone uses this instance to check and request CALL_PHONE.
        mRxPermissions = new RxPermissions(this);
    }

    //同不同意绑定孩子信息 打开或者关闭事件监听(仅管理员可操作)
    public SwitchButton.OnCheckedChangeListener OnCheckedChangeListener1 = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            Log.i(TAG, "onCheckedChanged: " + isChecked);
            if (isChecked) {
                binding = true;
            } else {
                binding = false;
            }
            setAllowBind();
        }
    };

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mDataBeanArrayList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnUnbind.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mPhoneCallBtn.setOnClickListener(this);
        findViewById(R.id.imei_copy).setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        getRoleList();
    }

    private TextView mBtnReturn;
    // 管理员转移按钮，非管理员请求成为管理员按钮
    private TextView mBtnConfirm;
    // 头像
    private ImageView mUserIcon;
    // 真实姓名或备注名
    private TextView mUserName;
    // 型号
    private TextView mModel;
    // 序列号
    private TextView mImeiTV;
    // 年级
    private TextView bClass;
    // 性别
    private TextView bSex;
    // 昵称
    private TextView bNickName;
    // 账号
    private TextView bAccount;
    // 拨打电话按钮
    private ImageView mPhoneCallBtn;
    // 非管理员提示
    private Button mTips;
    // 身份
    private TextView mTvClan;
    // 二维码
    private ImageView mIvPadCode;

    // 是否同意绑定孩子信息
    private SwitchButton aSwitch;

    // 失败时再次请求绑定列表
    private TextView mBtnRetry;
    // 绑定列表容器
    private View mContentView;
    // 加载中容器
    private View mLoadingView;
    // 失败容器
    private View mFailView;
    // 列表
    private RecyclerView mRecyclerView;
    // 下拉刷新
    private SwipeRefreshLayout mSwipeRefreshLayout;
    // 解除绑定
    private TextView mBtnUnbind;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回上一个页面
            case R.id.btn_return:
                finish();
                break;
            // 解除绑定
            case R.id.btn_unbind:
                // The dialog body needs the child's real name, so the tap is ignored until child
                // info has loaded.
                if (mChildInfoResponse == null) {
                    return;
                }
                showDeleteDialog(mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title),
                        String.format(getResources().getString(
                                R.string.confirm_dialog_unbind_device_body_text), mChildInfoResponse.getData().getReal_name()));
                break;
            // 管理员：如果是请求转移管理员；非管理员请求成为管理员
            case R.id.btn_confirm:
                // An admin opens the transfer screen with the other users. If no one else is
                // bound, the list is empty after the current user was removed, and a toast is
                // shown instead.
                if (isCurUidAdmin) {
                    if (mDataBeanArrayList.size() == 0) {
                        UIUtils.showToast(R.string.bind_list_no_user_text);
                        return;
                    }
                    enterAdminTransferActivity(mDataBeanArrayList);
                } else {
                    // 如果是非管理员，而且如果是已经请求成为管理员，就是取消申请，否则就是请求成为管理员
                    int type = 1;
                    // Type 1 asks to become admin and type 2 withdraws a pending request;
                    // onAdminApplySuccess picks its toast from the same value.
                    if (isCurUidApplying) {
                        type = 2;
                    }
                    adminApply(mDataBean.getImei(), type);
                }
                break;
            case R.id.btn_retry:
                // Retry restarts the whole chain from child info, not just the list.
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.phone_call_btn:
                callPhone();
                break;
            case R.id.iv_padcode_id:
                createBgEnglishQRCode();
                break;
            case R.id.ll_group_id:
                requestGroup();
                break;
            case R.id.ll_clan_id:
                // Reset before the picker opens, so onSetRoleSuccess ignores a reply unless an
                // item was chosen in this popup.
                mClanPos = -1;
                // Without a cached role list the row does nothing. The list comes only from the
                // getRoleList call made at start-up.
                if (mGetRoleListResponse != null && mGetRoleListResponse.getData() != null) {
                    popupView = (ClanPopupView) new XPopup.Builder(this)
                            .asCustom(new ClanPopupView(this, mGetRoleListResponse, new ClanPopupView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int pos) {
                                    GetRoleListResponse.DataModel model = mGetRoleListResponse.getData().get(pos);
                                    if (model != null) {
                                        // The chosen index is kept so onSetRoleSuccess can read
                                        // the role name from the same cached list.
                                        mClanPos = pos;
                                        setRole(model.getRole_id());
                                    }
                                }
                            }));

                    popupView.show();
                }
                break;
            case R.id.imei_copy:
                if (imei != null) {
                    copyImei(imei);
                }
                break;
            case R.id.ll_name_id:
                // The popup is seeded with the current remark name. On confirm, the name is stored
                // in mRemarkName before the request is sent, because onSetRemarkSuccess reads it
                // from that field rather than from the reply.
                new XPopup.Builder(BindListActivity.this)
                        .asCustom(new RemarkPopupView(BindListActivity.this, new RemarkPopupView.OnRemarkClickListener() {
                            @Override
                            public void onRemarkClick(View view, String name) {
                                mRemarkName = name;
                                hideInput(view);
                                setRemarkName(name);

                            }
                        }, mRemarkName)).show();
                break;
            default:
                break;
        }
    }

    /**
     * Remark name loaded from child info or entered in the popup; null or empty means the real
     * name is shown instead.
     */
    private String mRemarkName = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopQRCodeDlg(PopQRCodeDlgEvent event) {
        SpannableString spannable = new SpannableString("邀您绑定 " + mChildInfoResponse.getData().getReal_name() + " 的学习平板");
        // Bold starts at 5, the length of the prefix before the name (four characters and a
        // space), and ends right after the name. For a two-character name the span covers indices
        // 5 to 7.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + mChildInfoResponse.getData().getReal_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        BasePopupView basePopupView = new XPopup.Builder(BindListActivity.this)
                .asCustom(new QRCodeShadowPopupView(BindListActivity.this, new QRCodeShadowPopupView.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, mBigBitmap, mChildInfoResponse.getData().getSaying(), spannable));
        basePopupView.show();
        basePopupView.postDelayed(new Runnable() {
            @Override
            public void run() {
                basePopupView.onNavigationBarChange(false);
            }
        }, 200);

    }

    /**
     * Role picker from the most recent tap on the role row.
     */
    private ClanPopupView popupView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBindListEvent(UpdateBindListEvent event) {
        // 刷新孩子列表
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    //同不同意绑定孩子信息(仅管理员可操作)
    @Override
    public void onSetAllowBind(AllowBindResponse setAllowBind) {
        if (setAllowBind.getErrno() != 0) {
            if (setAllowBind.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(setAllowBind.getErrmsg());
                // To revert without a new request, the listener is removed, binding and the switch
                // are flipped back, and the listener is restored. Example: the user turns the
                // switch on, so binding is true; the request fails, so binding becomes false and
                // the switch is unchecked silently. An 8002 reply goes to relogin() without
                // reverting.
                aSwitch.setOnCheckedChangeListener(null);
                binding = !binding;
                aSwitch.setChecked(binding);
                aSwitch.setOnCheckedChangeListener(OnCheckedChangeListener1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkName(UpdateRemarkNameEvent event) {
        // 刷新孩子列表
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onGetBindListSuccess(BindListResponse bindListResponse) {
        LogCat.debug(TAG, "bindListResponse = " + bindListResponse);
        if (bindListResponse.getErrno() == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            mBtnUnbind.setVisibility(View.VISIBLE);
            List<BindListResponse.DataBean> data = bindListResponse.getData();
            // An empty list only produces a toast. Processing continues, so the flags reset to
            // false and the adapter receives the empty list.
            if (data.size() == 0) {
                // 没有绑定用户
                UIUtils.showToast(R.string.bind_list_no_user_bind_text);
            }
            // 绑定用户中找到当前用户
            int dIndex = -1;
            // Finds the current user with a case-insensitive uid match. Example: uids [7, 3, 9]
            // and current uid 9 give dIndex 2, and swap2 is called with 2 and 0. With current uid
            // 7, dIndex is 0 and swap2 is not called; with no match, dIndex stays -1.
            for (int index = 0; index < data.size(); index++) {
                if (data.get(index).getUid().equalsIgnoreCase(mMobileRegisterResponse.getUid())) {
                    dIndex = index;
                    break;
                }
            }
            LogCat.debug(TAG, "index = " + dIndex);
            if (dIndex != -1 && dIndex != 0) {
                Util.swap2(data, dIndex, 0);
            }

            // The flags are reset before the scan, so a user who lost admin or applying status on
            // the server is shown without it. This loop matches uids case-sensitively and stops at
            // the first match; any power other than 1 or -1 leaves both flags false.
            isCurUidAdmin = false;
            isCurUidApplying = false;
            for (BindListResponse.DataBean item : data) {
                if (item.getUid().equals(mMobileRegisterResponse.getUid())) {
                    if (item.getPower() == 1) {
                        isCurUidAdmin = true;
                    }
                    if (item.getPower() == -1) {
                        isCurUidApplying = true;
                    }
                    break;
                }
            }

            // The confirm text has three states: transfer for admins, cancel for a pending
            // applicant, and apply for everyone else. onClick chooses the action from the same
            // flags.
            String text = null;
            if (isCurUidAdmin) {
                text = UIUtils.getString(R.string.bind_list_btn_confirm_transfer_text);
            } else {
                if (isCurUidApplying) {
                    text = UIUtils.getString(R.string.bind_list_btn_confirm_cancel_apply_text);
                } else {
                    text = UIUtils.getString(R.string.bind_list_btn_confirm_apply_text);
                }
            }
            mBtnConfirm.setText(text);

            // The adapter gets the full list, while mDataBeanArrayList drops index 0 (the current
            // user after the reorder), so the transfer screen lists only other users.
            mBindListAdapter.updateData(data, mMobileRegisterResponse.getUid(), isCurUidAdmin);
            mDataBeanArrayList.clear();
            mDataBeanArrayList.addAll(data);
            // The size check keeps remove(0) from throwing on an empty list.
            if (mDataBeanArrayList.size() > 0) {
                mDataBeanArrayList.remove(0);
            }
            // The profile is filled here, after the flags are known, because initInfoContent
            // enables the switch and hides the tips only for admins. It uses the
            // mChildInfoResponse cached by the child-info reply that sent this request.
            initInfoContent(mChildInfoResponse);
        } else {
            // A failed reply stops the spinner and shows the fail container with its retry button.
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);

            if (bindListResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bindListResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse info, String people, String childInClass, String doublePhone) {

    }

    /**
     * Asks for a group name and sends it with this device's imei. The reply goes to
     * onAddGroupSuccess, which reloads child info to show the group.
     */
    private void handleAddGroup() {
        // 添加组
        new XPopup.Builder(this).asCustom(new GroupAddPopupView(this, new GroupAddPopupView.OnGroupAddClickListener() {
            @Override
            public void onGroupClick(String text) {
                Log.i(TAG, "onClick: text = " + text);
                requestAddGroup(text, mDataBean.getImei());
            }
        })).show();
    }

    @Override
    public void onAdminApplySuccess(AdminApplyResponse adminApplyResponse, int type) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (adminApplyResponse.getErrno() == 0) {
            if (type == 1) {
                UIUtils.showToast(R.string.bind_list_apply_success_text);
            } else if (type == 2) {
                UIUtils.showToast(R.string.bind_list_cancel_apply_success_text);
            }
            refresh();
        } else {
            if (adminApplyResponse.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(adminApplyResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onAdminTransferSuccess(AdminApplyResponse adminApplyResponse, String uid) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (adminApplyResponse.getErrno() == 0) {
            UIUtils.showToast(R.string.bind_list_transfer_success_text);
            refresh();
            EventBus.getDefault().post(new UpdateRemarkNameEvent());
            ChatUtil.transferGroupOwner(mDataBean, uid, null);
        } else {
            if (adminApplyResponse.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(adminApplyResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onAdminRefuseSuccess(AdminApplyResponse adminApplyResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (adminApplyResponse.getErrno() == 0) {
            UIUtils.showToast(R.string.bind_list_refuse_success_text);
            refresh();
        } else {
            if (adminApplyResponse.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(adminApplyResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onAdminQuitSuccess(AdminApplyResponse adminApplyResponse, String uid) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (adminApplyResponse.getErrno() == 0) {
            UIUtils.showToast(R.string.bind_list_quit_success_text);
            refresh();
            ChatUtil.kickGroupMember(mDataBean, uid);
        } else {
            if (adminApplyResponse.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(adminApplyResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse) {
        if (childInfoResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);

            if (childInfoResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(childInfoResponse.getErrmsg());
            }
        } else {
            mChildInfoResponse = childInfoResponse;
            // 获取group
            if (mChildInfoResponse.getData().getBind_count() > 5) {
                findViewById(R.id.ll_group_id).setVisibility(View.VISIBLE);
                List<ChildInfoResponse.DataBean.GroupDataBean> groupList = mChildInfoResponse.getData().getGroup();
                // With no groups, the group text keeps whatever it showed before.
                if (groupList != null && groupList.size() > 0) {
                    ChildInfoResponse.DataBean.GroupDataBean groupDataBean = groupList.get(0);
                    mGroupTextView.setText("组别:" + groupDataBean.getGroup_name());
                }
            } else {
                findViewById(R.id.ll_group_id).setVisibility(View.GONE);
            }
            getBindList();
        }
    }

    @Override
    public void onGetPrinterDetailSuccess(PrinterInfoResponse response) {

    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            ChatUtil.quitGroup(mDataBean, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    handleUnbindSuccess();

                }

                @Override
                public void onError(int i, String s) {
                    UIUtils.showToast("退出亲子聊天失败");
                }
            });

        }
    }

    /**
     * Updates the shared bind info after an unbind. If the unbound device was current, the current
     * imei and the persisted "last_bind_imei" are cleared. The device is removed from the cached
     * list and a new current device is chosen. Example: list [A, B] with A current, and A is
     * unbound; A is cleared, the list becomes [B], and with no current imei B becomes current and
     * is saved. UpdateBindDevicesEvent can be posted twice along the way.
     */
    private void handleUnbindSuccess() {
        if (mDataBean.getImei().equals(MyApp.getInstance().getBindInfo().getCurBindImei())) {
            MyApp.getInstance().getBindInfo().setCurBindImei("");
            PreUtils.putString("last_bind_imei", "");
            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
        }
        // The removal works on the list held by the shared bind info, so anything else reading
        // that list no longer sees the device.
        List<DeviceListResponse.DataBean> dataBeans = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
        // 从设备列表中移除已解绑的设备
        int index = -1;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (mDataBean.getImei().equals(dataBeans.get(i).getImei())) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            dataBeans.remove(index);
        }
        // If devices remain and none is current, the first becomes current. If none remain, the
        // current imei and the saved value are cleared.
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() > 0) {
            if (TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                MyApp.getInstance().getBindInfo().setCurBindImei(MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                PreUtils.putString("last_bind_imei", MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
            }
        } else {
            MyApp.getInstance().getBindInfo().setCurBindImei("");
            PreUtils.putString("last_bind_imei", "");
            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
        }

        // LAST_CHECKONLINE_MS is reset to 0 and ReGetBindDevicesEvent is posted so the device list
        // is fetched again. The screen then closes, since its device is no longer bound.
        PreUtils.putLong("LAST_CHECKONLINE_MS", 0L);
        // 重新获取绑定设备列表
        EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
        UIUtils.showToast("已解除绑定");
        finish();
    }


    @Override
    public void onSetRoleSuccess(SetRoleResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            Log.d(TAG, "onSetRoleSuccess");
            if (mTvClan != null) {
                if (mClanPos == -1) {
                    return;
                }
                GetRoleListResponse.DataModel model = mGetRoleListResponse.getData().get(mClanPos);

                if (model != null) {
                    mTvClan.setText("我是孩子的" + model.getRole_name());
                    if (mDataBean != null) {
                        ChatUtil.updateRoleName(mDataBean, model.getRole_name());
                    }
                }
            }

        }
    }

    @Override
    public void onSetRemarkSuccess(SetRemarkResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            Log.d(TAG, "onSetRemarkSuccess");
            if (mUserName != null) {
                mChildInfoResponse.getData().setRemark_name(mRemarkName);
                if (mRemarkName != null && !mRemarkName.equalsIgnoreCase("")) {
                    mUserName.setText(mRemarkName);
                    if (MyApp.getInstance().getBindInfo() != null) {
                        MyApp.getInstance().getBindInfo().getCurBindDevice().setDeviceName(mRemarkName, false, null);
                    }
                    EventBus.getDefault().postSticky(new UpdateRemarkNameEvent());
                } else {
                    mUserName.setText(mChildInfoResponse.getData().getReal_name());
                }


            }

        }
    }

    @Override
    public void onGetRoleListSuccess(GetRoleListResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            // 本地保存列表
            mGetRoleListResponse = response;
            Log.d(TAG, "onGetRoleListSuccess");
        }
    }

    @Override
    public void onAddGroupSuccess(GroupResponse response) {
        // 添加组
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(response.getErrmsg());
            }

        } else {
            getChildInfo();
        }
    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse response) {
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(response.getErrmsg());
            }

        } else {
            new XPopup.Builder(this).enableDrag(false).asCustom(new GroupSelPopup(this, response, new GroupSelPopup.OnItemClickListener() {
                @Override
                public void onItemNew() {
                    handleAddGroup();
                }

                @Override
                public void onItemSure(GroupDeviceResponse.DataBean dataBean) {
                    requestUpdateGroupDevice(dataBean.getId(), mDataBean.getImei());
                }
            })).show();
        }
    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse response) {
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                // 响应错误码
                UIUtils.showToast(response.getErrmsg());
            }

        } else {
            // 获取孩子信息
            getChildInfo();
            EventBus.getDefault().post(new GroupEditUpdateEvent());
        }
    }


    @Override
    public void onError(Throwable exception, int type) {
        if (type == 1 || type == 6) {
            // 获取绑定列表失败
            UIUtils.showToast(R.string.bind_list_get_bind_list_fail);
            mSwipeRefreshLayout.setRefreshing(false);
            // 显示获取列表异常界面
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (type == 3) {
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (type == 4) {
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (type == 5) {
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (type == 7) {
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (type == 11) {
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Regardless of type, an UnknownHostException adds a no-network toast and an
        // SSLHandshakeException adds a handshake toast, so a single failure can produce two
        // toasts.
        if (exception instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (exception instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }

    }

    /**
     * 接收传递过来的值
     */
    private void initPamameter() {
        // Reads only the intent extra and not saved state, because it is called from onNewIntent
        // after the new intent is set.
        mDataBean = getIntent().getParcelableExtra("dataBean");
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // A pull gesture reuses refresh. The layout shows its own spinner on a pull, so no
        // setRefreshing call is needed.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // The unbind button is hidden while data loads and is shown again only by a successful
        // bind-list reply, so it cannot be tapped until the list has loaded.
        mBtnUnbind.setVisibility(View.INVISIBLE);
        getChildInfo();
    }

    /**
     * 初始化内容、加载中、失败容器
     */
    private void initContainer() {
        // The retry button sits in the fail container and uses the activity's click handler.
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each of the three states leaves exactly one container visible; any other value leaves
     * visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化绑定设备的用户内容
     *
     * @param childInfoResponse
     */
    private void initInfoContent(ChildInfoResponse childInfoResponse) {
        // Callers pass mChildInfoResponse, and the remark lookup below reads that field directly,
        // so the two must be the same object.
        GlideUtil.load(mContext, Util.getHeadImgUri(childInfoResponse.getData().getAvatar()), mUserIcon, GlideUtil.getMineAvadarOptions());
        mTvClan.setText("我是孩子的" + childInfoResponse.getData().getRole_name());
        mUserName.setText(childInfoResponse.getData().getReal_name());
        mRemarkName = mChildInfoResponse.getData().getRemark_name();
        // A non-empty remark name replaces the real name set just above.
        if (mRemarkName != null && !mRemarkName.equalsIgnoreCase("")) {
            mUserName.setText(mRemarkName);
        } else {
            mUserName.setText(childInfoResponse.getData().getReal_name());
        }
        // Kept for the copy button, which stays inert until this line has run once.
        imei = childInfoResponse.getData().getImei();
        mModel.setText(childInfoResponse.getData().getModel());
        mImeiTV.setText("序列号 : " +
                childInfoResponse.getData().getImei());
        bClass.setText(childInfoResponse.getData().getGrade());
        bSex.setText(childInfoResponse.getData().getGender());
        bNickName.setText(childInfoResponse.getData().getNick_name());
        // The account is shown masked: the first 3 characters and everything from index 7 on.
        // Example: "13812345678" gives "138" and "5678" to the format string. substring(7)
        // requires at least 7 characters, so a shorter value is shown unmasked. When the mobile is
        // empty, the account text and the call button keep their previous state.
        if (!TextUtils.isEmpty(childInfoResponse.getData().getChild_mobile())) {
            if (childInfoResponse.getData().getChild_mobile().length() >= 7) {
                String phoneNumber = String.format(mContext.getResources().getString(R.string.phone_number_text),
                        childInfoResponse.getData().getChild_mobile().substring(0, 3), childInfoResponse.getData().getChild_mobile().substring(7));
                bAccount.setText(phoneNumber);
            } else {
                bAccount.setText(childInfoResponse.getData().getChild_mobile());
            }
            // The call button appears only for values that are exactly 11 characters long and
            // contain no '@'; see isPhone.
            if (isPhone(childInfoResponse.getData().getChild_mobile())) {
                mPhoneCallBtn.setVisibility(View.VISIBLE);
            } else {
                mPhoneCallBtn.setVisibility(View.GONE);
            }
        }
        // The switch follows allow_bind: 1 turns it on and anything else turns it off. binding
        // mirrors it, so later requests and the QR URL use the same value.
        aSwitch.setEnabled(true);
        if (childInfoResponse.getData().getAllow_bind() == 1) {
            aSwitch.setChecked(true);
            binding = true;
        } else {
            aSwitch.setChecked(false);
            binding = false;
        }
        // Admins get an enabled switch and no tips. Everyone else gets a disabled switch and a
        // tips button whose click only shows a toast.
        if (isCurUidAdmin) {
            aSwitch.setEnabled(true);
            mTips.setVisibility(View.GONE);
        } else {
            aSwitch.setEnabled(false);
            mTips.setOnClickListener(mtips);
            mTips.setVisibility(View.VISIBLE);

        }

        // 获取group
        if (childInfoResponse.getData().getBind_count() > 5) {
            // Same group-row rule as onGetChildInfoSuccess, applied again each time the profile is
            // refilled.
            findViewById(R.id.ll_group_id).setVisibility(View.VISIBLE);
            List<ChildInfoResponse.DataBean.GroupDataBean> groupList = childInfoResponse.getData().getGroup();
            if (groupList != null && groupList.size() > 0) {
                ChildInfoResponse.DataBean.GroupDataBean groupDataBean = groupList.get(0);
                mGroupTextView.setText("组别:" + groupDataBean.getGroup_name());
            }
        } else {
            findViewById(R.id.ll_group_id).setVisibility(View.GONE);
        }
    }

    private TextView mGroupTextView;

    /**
     * Judges a phone number by shape only: non-null, no '@', exactly 11 characters. Example:
     * "13812345678" passes, while "a@b" and "12345" do not.
     */
    private boolean isPhone(String phone) {
        if (phone == null || phone.isEmpty() || phone.contains("@")) {
            return false;
        }
        if (phone.length() == 11) {
            return true;
        }
        return false;
    }

    private RxPermissions mRxPermissions;
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Without CALL_PHONE, an explanation popup appears first and cannot be closed by outside taps
     * or Back. Agreeing requests the permission; if it is granted the call is placed, otherwise
     * the app-settings prompt opens. Refusing does nothing.
     */
    private void callPhone() {
        if (!mRxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.call_phone_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // The number is read from child info again when the
                                            // permission result arrives.
                                            call(mChildInfoResponse.getData().getChild_mobile());
                                        } else {
                                            Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                                                    UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {

                        }
                    })).show();
        } else {
            call(mChildInfoResponse.getData().getChild_mobile());
        }
    }

    /**
     * ACTION_CALL dials directly. A SecurityException, such as from a permission revoked in the
     * meantime, is caught and only printed.
     */
    private void call(final String phone) {
        try {
            @SuppressLint("MissingPermission") Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();

        }
    }

    private void initAdapter() {
        mBindListAdapter = new PrinterBindListAdapter();
        mBindListAdapter.openLoadAnimation();
        mBindListAdapter.setNotDoAnimationCount(0);
        mBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Swipe layout of the tapped row, used to close its menu.
                EasySwipeMenuLayout layout = (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.root);
                // Rows without data are ignored.
                BindListResponse.DataBean dataBean = (BindListResponse.DataBean) adapter.getItem(position);
                if (dataBean == null) {
                    return;
                }
                final String uid = dataBean.getUid();
                switch (view.getId()) {
                    // content control
                    case R.id.content:
                        // A tap on the row content while a right swipe menu is open only closes
                        // the menu. Otherwise the detail screen opens only when the bind info
                        // knows the device and its device type is not 3.
                        if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                            layout.resetStatus();
                        } else {
                            // 进入绑定详情
                            if (MyApp.getInstance().getBindInfo() != null
                                    && MyApp.getInstance().getBindInfo().getDevice(dataBean.getImei()) != null
                                    && MyApp.getInstance().getBindInfo().getDevice(dataBean.getImei()).getDeviceType() != 3) {
                                Intent intent = new Intent(BindListActivity.this, BindParentInfoActivity.class);
                                // The detail screen gets the row's data and the current admin
                                // flag.
                                intent.putExtra("dataBean", dataBean);
                                intent.putExtra("isAdmin", isCurUidAdmin);
                                startActivity(intent);
                            }

                        }
                        break;
                    // The permission icon and text open the same detail screen without the
                    // device-type check.
                    case R.id.iv_set_permission:
                    case R.id.mine_permission_tv:
                        Intent intent = new Intent(BindListActivity.this, BindParentInfoActivity.class);
                        intent.putExtra("dataBean", dataBean);
                        intent.putExtra("isAdmin", isCurUidAdmin);
                        startActivity(intent);
                        break;
                    // control - apply
                    case R.id.btn_agree:
                        // 同意：转让管理员
                        String titleString = UIUtils.getString(R.string.bind_list_transfer_dialog_title_text);
                        // A placeholder replaces a missing real name; then a transfer to this user
                        // (type 0) is confirmed through the dialog.
                        String userName = UIUtils.getString(R.string.bind_list_no_realname_text);
                        if (!TextUtils.isEmpty(dataBean.getReal_name())) {
                            userName = dataBean.getReal_name();
                        }
                        String bodyString = String.format(UIUtils.getString(R.string.bind_list_transfer_dialog_body_text), userName);
                        showTransferDialog(titleString, bodyString, uid, 0);
                        break;
                    // Refusal is sent at once, without a confirmation dialog.
                    case R.id.btn_unagree:
                        // 不同意绑定
                        adminRefuse(mDataBean.getImei(), uid);
                        break;
                    // control - admin quit/remove
                    case R.id.right:
                        // 踢出绑定
                        layout.resetStatus();
                        // Removal reuses the transfer title but uses a quit body naming both the
                        // user and the child, each with the placeholder fallback, and confirms as
                        // type 1.
                        titleString = UIUtils.getString(R.string.bind_list_transfer_dialog_title_text);
                        userName = UIUtils.getString(R.string.bind_list_no_realname_text);
                        if (!TextUtils.isEmpty(dataBean.getReal_name())) {
                            userName = dataBean.getReal_name();
                        }
                        String childName = UIUtils.getString(R.string.bind_list_no_realname_text);
                        if (!TextUtils.isEmpty(mChildInfoResponse.getData().getReal_name())) {
                            childName = mChildInfoResponse.getData().getReal_name();
                        }
                        bodyString = String.format(UIUtils.getString(R.string.bind_list_quit_dialog_body_text), userName, childName);
                        showTransferDialog(titleString, bodyString, uid, 1);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mBindListAdapter);
    }

    /**
     * The confirmation dialog cannot be cancelled by Back or by outside taps. The positive button
     * runs adminTransfer for type 0 and adminQuit for type 1; any other type does nothing. The
     * button labels come from configPositive and configNegative, because setPositive and
     * setNegative receive empty text.
     */
    private void showTransferDialog(String titleString, String bodyString, String uid, int type) {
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
                        params.text = titleString;
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 0 转移管理员，1 踢出绑定
                        if (type == 0) {
                            adminTransfer(mDataBean.getImei(), uid);
                        } else if (type == 1) {
                            adminQuit(mDataBean.getImei(), uid);
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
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
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 进入转移管理员页面
     */
    private void enterAdminTransferActivity(ArrayList<BindListResponse.DataBean> dataBeanArrayList) {
        // The device goes under "mDataBean" and the other users under "dataBeanArrayList".
        Intent intent = new Intent(mContext, AdminTransferActivity.class);
        intent.putExtra("mDataBean", mDataBean);
        intent.putParcelableArrayListExtra("dataBeanArrayList", dataBeanArrayList);
        startActivity(intent);
    }

    /**
     * 解除绑定确认对话框
     *
     * @param bodyString
     */
    private void showDeleteDialog(String titleString, String bodyString) {
        // Same styling and non-cancelable setup as the transfer dialog; confirming calls
        // unbindDevice and cancelling does nothing.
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
                        params.text = titleString;
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // do delete device
                        unbindDevice();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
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
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Loads the group list for the picker shown in onGetGroupSuccess. Like the other
     * progress-showing requests, it first removes the shared progress dialog if it is already
     * added, because adding an added fragment throws. It then adds the dialog with
     * commitNowAllowingStateLoss, so the dialog is attached before the request even after state
     * has been saved.
     */
    private void requestGroup() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        // sn combines Util.getUid8 of the numeric uid, Util.getTimestamp and the MD5 of the same
        // getUid8 value. The uid must parse as an int, otherwise Integer.valueOf throws
        // NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);

        // onUnsubscribe is called before this request, as in the add-group, update-group, unbind,
        // role and remark requests; getChildInfo, getBindList, getRoleList, setAllowBind and the
        // admin requests do not call it.
        mPresenter.onUnsubscribe();
        mPresenter.requestGetGroupList(map);
    }

    /**
     * Creates a group named name containing imei; the reply goes to onAddGroupSuccess.
     */
    private void requestAddGroup(String name, String imei) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("group_name", name);
        map.put("imei", imei);

        mPresenter.onUnsubscribe();
        mPresenter.requestAddGroup(map);
    }

    /**
     * Moves imei into group id; the reply goes to onUpdateGroupDeviceSuccess.
     */
    private void requestUpdateGroupDevice(int id, String imei) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("id", id);
        map.put("imei", imei);

        mPresenter.onUnsubscribe();
        mPresenter.requestUpdateGroupDevice(map);
    }

    /**
     * 获取绑定列表
     */
    private void getBindList() {
        // Second request of each refresh, sent from onGetChildInfoSuccess without the progress
        // dialog; the swipe spinner stays on until its reply. mDataBean must be non-null for its
        // imei.
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mDataBean.getImei());

        mPresenter.getBindList(map);
    }

    /**
     * 管理员申请
     *
     * @param imei
     * @param type
     */
    private void adminApply(String imei, int type) {
        // type is sent to the server and also given to the presenter, and it comes back in
        // onAdminApplySuccess to choose the toast.
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("type", type);

        mPresenter.adminApply(map, type);
    }

    /**
     * 管理员转移
     *
     * @param imei
     * @param uid
     */
    private void adminTransfer(String imei, String uid) {
        // uid names the new admin in the request and comes back in onAdminTransferSuccess for the
        // chat owner change.
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("uid", uid);

        mPresenter.adminTransfer(map, uid);
    }

    /**
     * 管理员拒绝绑定
     *
     * @param imei
     * @param uid
     */
    private void adminRefuse(String imei, String uid) {
        // Declines uid's request on this imei; onAdminRefuseSuccess refreshes the list.
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("uid", uid);

        mPresenter.adminRefuse(map);
    }

    /**
     * 踢出绑定
     *
     * @param imei
     * @param uid
     */
    private void adminQuit(String imei, String uid) {
        // Removes uid from this imei; uid comes back in onAdminQuitSuccess so the same user is
        // kicked from chat.
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("uid", uid);

        mPresenter.adminQuit(map, uid);
    }

    /**
     * 获取孩子详细信息
     */
    private void getChildInfo() {
        // Starts the refresh chain by showing the loading container and requesting child info for
        // mDataBean's imei. Without a registration it returns before changing the layout.
        if (mMobileRegisterResponse == null) {
            return;
        }

        updateLayoutState(Constant.NetLoadState.Loading);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mDataBean.getImei());

        mPresenter.getChildInfo(map);
    }

    /**
     * 解除绑定
     */
    private void unbindDevice() {
        // Unbinds this device for the current user; the reply goes to onUnbindDeviceSuccess.
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mDataBean.getImei());

        mPresenter.onUnsubscribe();
        mPresenter.unbindDevice(map);
    }

    /**
     * Index in the cached role list of the role last picked, or -1 when none was picked.
     */
    private int mClanPos = -1;

    /**
     * 设置身份
     *
     * @return
     */
    private int setRole(int role) {
        // Sends the role id for c_uid, taken from mDataBean's uid. Returns 0 when there is no
        // registration and 2 once the request is sent.
        if (mMobileRegisterResponse == null) {
            return 0;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);

        map.put("c_uid", mDataBean.getUid());
        map.put("role", role);

        mPresenter.onUnsubscribe();
        mPresenter.setRole(map);
        return 2;
    }

    /**
     * 设置备注
     *
     * @return
     */
    private int setRemarkName(String name) {
        // Sends remark_name for this imei, including an empty name; returns 0 or 2 the same way
        // setRole does.
        if (mMobileRegisterResponse == null) {
            return 0;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);

        map.put("imei", mDataBean.getImei());
        map.put("remark_name", name);

        mPresenter.onUnsubscribe();
        mPresenter.setRemarkName(map);
        return 2;
    }


    /**
     * 获取身份
     */
    private void getRoleList() {
        // Needs only sn and token; the reply fills mGetRoleListResponse.
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);

        mPresenter.getRoleList(map);
    }


    /**
     * 同不同意绑定
     */
    private void setAllowBind() {
        // Returns early without a registration or a presenter. Otherwise it sends binding as
        // allow_bind 1 or 0 for this imei, and only failed replies are handled in onSetAllowBind.
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mPresenter == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);

        map.put("imei", mDataBean.getImei());

        if (binding == true) {
            map.put("allow_bind", 1);
        } else {
            map.put("allow_bind", 0);
        }

        mPresenter.setAllowBind(map);
    }

    /**
     * Encodes the bind URL into a 32 dp bitmap in the background, white on orange, and keeps it in
     * mSmallBitmap, with a toast on failure. Integer.parseInt throws NumberFormatException for a
     * non-numeric uid, and the catch only prints it.
     */
    private void createEnglishQRCode() {
        if (mDataBean == null) {
            return;
        }
        try {
            mQRStr = createBindQRImageUrl(Integer.parseInt(mDataBean.getUid()),
                    mDataBean.getModel(),
                    mDataBean.getImei(),
                    binding);
            if (mQRStr == null) {
                return;
            }
            mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... voids) {
                    // mQRStr is read when the task runs, so a later call to either QR method
                    // before then changes what this task encodes.
                    return QRCodeEncoder.syncEncodeQRCode(mQRStr,
                            BGAQRCodeUtil.dp2px(BindListActivity.this, 32),
                            Color.parseColor("#ffffff"),
                            Color.parseColor("#ff8500"),
                            null);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (bitmap != null) {
                        mSmallBitmap = bitmap;
                    } else {
                        Toast.makeText(BindListActivity.this, "生成英文二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the same URL at 188 dp, black on white. Each tap starts a new task and replaces
     * mAsyncTaskBig; a non-numeric uid ends in the catch without a bitmap.
     */
    private void createBgEnglishQRCode() {
        if (mDataBean == null) {
            return;
        }
        try {
            mQRStr = createBindQRImageUrl(Integer.parseInt(mDataBean.getUid()),
                    mDataBean.getModel(),
                    mDataBean.getImei(),
                    binding);
            if (mQRStr == null) {
                return;
            }
            mAsyncTaskBig = new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... voids) {
                    return QRCodeEncoder.syncEncodeQRCode(mQRStr,
                            BGAQRCodeUtil.dp2px(BindListActivity.this, 188),
                            Color.parseColor("#000000"),
                            Color.parseColor("#ffffff"),
                            null);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (bitmap != null) {
                        mBigBitmap = bitmap;
                        // The popup is opened through EventBus. onPopQRCodeDlg runs on the main
                        // thread and uses the mBigBitmap stored just above.
                        EventBus.getDefault().post(new PopQRCodeDlgEvent());
                    } else {
                        Toast.makeText(BindListActivity.this, "生成英文二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the QR content. A uid of 0 or less gives the fixed download address. Otherwise the
     * bind address gets imei, model, uid, binding and download_anyway=1 as query parameters.
     * Example: uid 42, model X1, a null imei and bind true give the query
     * imei=&model=X1&uid=42&binding=true&download_anyway=1.
     */
    public static String createBindQRImageUrl(int uid, String model, String imei, boolean bind) {
        String url = "";

        if (uid <= 0) {
            url = "https://download.example/apk/download";
        } else {
            if (TextUtils.isEmpty(imei)) {
                // A null imei and an empty imei both end up as empty text in the query.
                imei = "";
            }
            url = "http://parents.example/ParentsManagement?imei=" + imei
                    + "&model=" + model + "&uid=" + uid
                    + "&binding=" + bind;
            url += "&download_anyway=1";
        }

        return url;
    }

    /**
     * Looks up the current bind imei in the shared device list and returns that entry, or null
     * when none matches. The current imei must be non-null, because equals is called on it.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        String selectIemi = MyApp.getInstance().getBindInfo().getCurBindImei();
        for (DeviceListResponse.DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
            if (selectIemi.equals(dataBean.getImei())) {
                return dataBean;
            }
        }

        return null;
    }

    /**
     * Puts data on the clipboard as plain text with a null label, then shows a toast with the
     * copied value.
     */
    private void copyImei(String data) {
        LogCat.debug(TAG, "copyImei data = " + data);
        ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(ClipData.newPlainText(null, data));
        UIUtils.showToast("已复制:" + data);
    }

    /**
     * Uses the input method service from the application context and the view's window token, so
     * any attached view from the popup works.
     */
    public static void hideInput(View v) {
        InputMethodManager imm = (InputMethodManager) UIUtils.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
