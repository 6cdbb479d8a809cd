/*
 * Shows one repair order, loaded by its order number, and runs the follow-up actions on it:
 * tracking shipments, paying by WeChat or Alipay, confirming receipt, cancelling, and giving up
 * the repair. Each request method builds a parameter map (ua, timestamp, device sn, usually the
 * access token), records in mType which request it is, and passes the map to
 * RepairDetailPresenter. The presenter answers through the IRepairDetailView callbacks. In those
 * callbacks ok 1 updates the screen, ok 0 is a failure, and errno 6003 or 7200 starts
 * refreshToken, whose success replays the request named by mType. The last detail response is kept
 * in mRepairDetailResponse and read by later clicks and dialogs. EventBus events from other
 * screens reload the order or close this screen.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseSafeActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.entity.RepairLogItem;
import com.dralatro.rbmanager.jixiu.mode.entity.ReportDialogItemBean;
import com.dralatro.rbmanager.jixiu.mode.event.CancelRepairEvent;
import com.dralatro.rbmanager.jixiu.mode.event.ChangeContactEvent;
import com.dralatro.rbmanager.jixiu.mode.event.FinishRepairDetailEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdatePayInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.response.AliPayResponse;
import com.dralatro.rbmanager.jixiu.mode.response.BoolResponse;
import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.FinishInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.LogisticInformationResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairDetailResponse;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;
import com.dralatro.rbmanager.jixiu.presenter.RepairDetailPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairDetailView;
import com.dralatro.rbmanager.jixiu.ui.adapter.LogRvAdapter;
import com.dralatro.rbmanager.jixiu.ui.adapter.UploadImageAdapter;
import com.dralatro.rbmanager.jixiu.ui.dialog.QixiuTipDialog;
import com.dralatro.rbmanager.jixiu.ui.widget.LogisticInformationDialog;
import com.dralatro.rbmanager.jixiu.ui.widget.PayChoiceDialog;
import com.dralatro.rbmanager.jixiu.ui.widget.ReportDialog;
import com.dralatro.rbmanager.jixiu.util.PayResult;
import com.dralatro.rbmanager.modeule.cameraview.activity.VideoPreviewActivity;
import com.dralatro.rbmanager.ui.activity.ImagePreviewNoDelActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;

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
 * Acts as the presenter's view, as the click listener for its own buttons, and as the item-click
 * listener for the uploaded-image grid, so one instance handles all three roles.
 */
public class RepairDetailActivity extends BaseSafeActivity<RepairDetailPresenter> implements IRepairDetailView,
        View.OnClickListener,
        UploadImageAdapter.OnRecyclerViewItemClickListener {

    private static final String      TAG                  = "RepairDetailActivity";
    /**
     * Assigned on every detail response, including ok 0 ones. Button handlers, log item handlers
     * and dialogs read sn, endpoint, amounts and express numbers from it, so those paths rely on a
     * detail load having finished first.
     */
    private RepairDetailResponse     mRepairDetailResponse;
    private TextView                 mBtnReturn;
    private TextView                 mBtnService;
    private TextView                 mBtnKnow;
    private TextView                 mBtnChange;
    private TextView                 mReviewText;
    private TextView                 mInPeriodText;
    private TextView                 mReviewDescription;
    private TextView                 mSN;
    private RecyclerView             mLogRv;
    /**
     * Rebuilt on each detail load by updateRepairLogInfo, with one RepairLogItem per server log
     * entry, and handed to mLogRvAdapter.
     */
    private ArrayList<RepairLogItem> mRepairLogItemArrayList;
    private LogRvAdapter             mLogRvAdapter;
    /**
     * This view, mLoadingView and mFailView are switched by updateLayoutState so that exactly one
     * of the three is visible for the states it handles.
     */
    private View                     mContentView;
    private View                     mLoadingView;
    private View                     mFailView;
    /**
     * Wired to this activity in initContainer. Its click calls getRepairDetail again from the fail
     * view.
     */
    private TextView                 mBtnRetry;
    private TextView                 mModelName;
    private TextView                 mSnCode;
    private TextView                 mInperiod;
    private TextView                 mReason;
    private TextView                 mRecieveCase;
    private TextView                 mDamage;
    private TextView                 mMalfunction;
    private RecyclerView             mUploadRv;
    private TextView                 mUserName;
    private TextView                 mUserPhone;
    private TextView                 mUserAddress;
    private TextView                 mServiceName;
    private TextView                 mServicePhone;
    private TextView                 mServiceAddress;
    private LinearLayout             mCancelContent;
    private TextView                 mBtnCancel;
    private LinearLayout             mHaveInvoiceLayout;
    private LinearLayout             mNoInvoiceLayout;
    private LinearLayout             mTaxIdLayout;
    private TextView                 mInvoiceType;
    private TextView                 mInvoiceTitle;
    private TextView                 mInvoiceTaxId;
    private TextView                 mInvoiceEmail;

    /**
     * Order number sent as order_sn by the detail, payment, receipt, cancel and give-up requests.
     * Read in initView from saved state or from the intent's "sn" extra.
     */
    private String mOrderSn;
    /**
     * Null means there is no login session. Every token-bearing request method returns early when
     * it is null. onRefreshTokenSuccess re-reads it after a refresh.
     */
    private OauthTokenResponse mOauthTokenResponse;
    /**
     * Replaced by showProgressDialog on every request that shows progress. The response and error
     * handlers dismiss whichever instance this field holds at that time.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Express number of the last logistics request. It is kept in a field so that token replay
     * case 2 can ask for the same shipment again.
     */
    private String exp_sn;
    /**
     * Chooses whether the logistics dialog is given the incoming (come) or outgoing (go) express
     * company and number.
     */
    private boolean isCome;
    /**
     * Set by each token-bearing request method just before it sends. Read by onRefreshTokenSuccess
     * to decide which call to repeat.
     */
    private int mType;

    /** 为 true 时预览界面可删除图片 */
    private boolean isEditAble;

    /**
     * Grid adapter for the order's uploaded images. It is built over selImageList, so changes to
     * that list reach the grid through setImages.
     */
    private UploadImageAdapter  adapter;

    /**
     * The same list instance is passed to the adapter and later cleared and refilled, never
     * replaced, so adapter and activity always see the same contents.
     */
    private ArrayList<ImageItem> selImageList; //当前显示的所有图片
    /**
     * Request codes passed to startActivityForResult. Only REQUEST_CODE_PREVIEW is started in this
     * class. Item position IMAGE_ITEM_ADD (-1) is ignored by onItemClick.
     */
    public  static final int REQUEST_CODE_SELECT = 100;
    public  static final int REQUEST_CODE_PREVIEW = 101;
    public  static final int IMAGE_ITEM_ADD = -1;

    /**
     * Saves the order number under "sn", the same key initView reads from the intent. A recreated
     * activity therefore reloads the same order.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sn", mOrderSn);
    }

    /**
     * The presenter gets this activity as its view, so every request result comes back through the
     * callbacks below.
     */
    @Override
    protected RepairDetailPresenter createPresenter() {
        return new RepairDetailPresenter(this);
    }

    /**
     * Pairs with registerEventBus in initListener. Without it the bus would keep delivering events
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * The order number has to be set here, before initListener sends the first detail request.
     * Restored state is used in preference to the intent extra.
     */
    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mOrderSn = savedInstanceState.getString("sn");
        } else {
            mOrderSn = getIntent().getStringExtra("sn");
        }
        // Runs before the other lookups so that the retry button is wired even if the first load
        // fails.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnService = findViewById(R.id.btn_service);
        mBtnKnow = findViewById(R.id.btn_know);
        mBtnChange = findViewById(R.id.btn_change);
        mReviewText = findViewById(R.id.review_text);
        mInPeriodText = findViewById(R.id.inperiod_text);
        mReviewDescription = findViewById(R.id.review_description);
        mSN = findViewById(R.id.sn_text);
        mLogRv = findViewById(R.id.log_recyclerview);
        mModelName = findViewById(R.id.model_name);
        mSnCode = findViewById(R.id.sn);
        mInperiod = findViewById(R.id.inperiod);
        mReason = findViewById(R.id.reason);
        mRecieveCase = findViewById(R.id.recieve_case);
        mDamage = findViewById(R.id.damage);
        mMalfunction = findViewById(R.id.malfunction);
        mUploadRv = findViewById(R.id.upload_file_recyclerview);
        mUserName = findViewById(R.id.user_name);
        mUserPhone = findViewById(R.id.user_phone);
        mUserAddress = findViewById(R.id.address);
        mServiceName = findViewById(R.id.service_name);
        mServicePhone = findViewById(R.id.service_phone);
        mServiceAddress = findViewById(R.id.service_address);
        mHaveInvoiceLayout = findViewById(R.id.have_invoice_layout);
        mNoInvoiceLayout = findViewById(R.id.no_invoice_layout);
        mTaxIdLayout = findViewById(R.id.taxid_layout);
        mInvoiceType = findViewById(R.id.invoice_type);
        mInvoiceTitle = findViewById(R.id.invoice_title);
        mInvoiceTaxId = findViewById(R.id.invoice_taxid);
        mInvoiceEmail = findViewById(R.id.invoice_email);
        mCancelContent = findViewById(R.id.btn_cancel_content);
        mBtnCancel = findViewById(R.id.btn_cancel);

    }

    /**
     * Loads the stored token. With no token it opens Util.enterJiXiuActivity but carries on. The
     * later request methods then return early, so no detail request is sent from this screen.
     */
    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
        // With false, tapping an image opens the preview that cannot delete images.
        isEditAble = false;
        initLogRV();
        initUploadRV();
    }

    /**
     * Needs the views from initView and the adapters from initData, because the detail request
     * sent at the end fills both. EventBus is registered before that request so update events are
     * not missed while it runs.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnService.setOnClickListener(this);
        mBtnKnow.setOnClickListener(this);
        mBtnChange.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        registerEventBus(this);
        getRepairDetail();
    }

    /**
     * Branches on the clicked view id. Change and cancel buttons are told apart by their current
     * text, which updateElement sets from the order status.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;

            case R.id.btn_service:
                getServicePhoneExplain();
                break;

            case R.id.btn_know:
                finish();
                break;

            case R.id.btn_change:
                // updateElement sets the first text for status -300 and the second for status 200
                // with come_exp_type 2. These open RepairChangeActivity with isChange true and
                // false respectively.
                if (mBtnChange.getText().equals(UIUtils.getString(R.string.repair_detail_btn_change_text))) {
                    enterRepairChangeActivity(true, mRepairDetailResponse.getData().getInfo().getSn(), mRepairDetailResponse.getData().getEndpoint());
                } else if (mBtnChange.getText().equals(UIUtils.getString(R.string.repair_detail_btn_change_info_text))) {
                    enterRepairChangeActivity(false, mRepairDetailResponse.getData().getInfo().getSn(),
                            mRepairDetailResponse.getData().getEndpoint());
                }
                break;

            case R.id.btn_retry:
                getRepairDetail();
                break;

            // The same button does two jobs. updateElement labels it "cancel" for status 200 or
            // -300, and "change address" for status 300 to 700.
            case R.id.btn_cancel:
                if (mBtnCancel.getText().toString().equals(UIUtils.getString(R.string.repair_detail_btn_change_address_text))) {
                    // For example, status 450 gives the change-address label, so this branch opens
                    // the new-contact screen for this order's sn.
                    String sn = mRepairDetailResponse.getData().getInfo().getSn();
                    Util.enterNewContactActivity(mContext, null, true, true, sn);
                } else if (mBtnCancel.getText().toString().equals(UIUtils.getString(R.string.repair_detail_btn_change_cancel_text))) {
                    // The dialog cannot be dismissed by touching outside. Only its positive button
                    // calls cancelRepair.
                    showCancelDialog(mContext.getResources().getString(R.string.contact_list_delete_dialog_title),
                            mContext.getResources().getString(R.string.repair_wait_cancel_dialog_body));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Any real item position opens a preview of every current image, starting at the tapped one.
     * The add placeholder position -1 does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position != IMAGE_ITEM_ADD) {
            setNeedCheck(2);
            Intent intent;
            if (isEditAble) {
                intent = new Intent(RepairDetailActivity.this, ImagePreviewDelActivity.class);
            } else {
                //非编辑状态不可删除图片
                intent = new Intent(RepairDetailActivity.this, ImagePreviewNoDelActivity.class);
            }
            // Sends the adapter's current images and the tapped position. The preview's answer
            // comes back in onActivityResult under REQUEST_CODE_PREVIEW.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_BACK from the preview replaces the list; a null list or any other
        // result leaves the shown images unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Clears and refills rather than reassigning, so the adapter keeps the same
                    // list instance it was built with.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }

    }


    /**
     * Lets another screen close this one through EventBus. MAIN thread mode makes finish run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishRepairDetailEvent(FinishRepairDetailEvent event) {
        finish();
    }

    /**
     * A payment update elsewhere reloads the whole order so the log, amounts and buttons show the
     * new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePayInfoEvent(UpdatePayInfoEvent event) {
        getRepairDetail();
    }

    /**
     * A changed contact reloads the order so the address section and status show the server's
     * copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeContactEvent(ChangeContactEvent event) {
        getRepairDetail();
    }

    /**
     * With ok 1 it shows the content view and fills every section from the same response. With ok
     * 0 it shows the fail view and the server message. Any other ok value leaves the loading view
     * that getRepairDetail set.
     */
    @Override
    public void onGetRepairDetailSuccess(RepairDetailResponse repairDetailResponse) {
        mRepairDetailResponse = repairDetailResponse;
        if (repairDetailResponse.getOk() == 1) {
            // Switches to the content view before the sections are filled, so their views are
            // visible when their text is set.
            updateLayoutState(Constant.NetLoadState.Success);
            updateElement(repairDetailResponse);
            updateRepairLogInfo(repairDetailResponse);
            updateDeviceInfo(repairDetailResponse);
            updateContactInfo(repairDetailResponse);
            updateUploadRV(repairDetailResponse);
            updateServiceCenter(repairDetailResponse);
            updateInvoice(repairDetailResponse);
            updateMailBack(repairDetailResponse);
        } else if (repairDetailResponse.getOk() == 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(repairDetailResponse.getMsg());
            // mType is 1 here because getRepairDetail set it, so a successful refresh reloads this
            // detail.
            if (repairDetailResponse.getErrno() == 6003 || repairDetailResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * Dismisses the progress dialog first in every branch. On ok 1 it shows the shipment steps in
     * a dialog, together with the company and number chosen by isCome.
     */
    @Override
    public void onGetLogisticInformationSuccess(LogisticInformationResponse logisticInformation) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (logisticInformation.getOk() == 1) {
            String com;
            // This local shadows the field exp_sn. It only labels the dialog and leaves the field
            // used for replay unchanged.
            String exp_sn;
            // isCome is set by the btn_exp_route click from the tapped item, and a btn_go_route
            // click sets it to false, so the go fields are shown for that click.
            if (isCome) {
                com = mRepairDetailResponse.getData().getInfo().getCome_exp_com();
                exp_sn = mRepairDetailResponse.getData().getInfo().getCome_exp_sn();
            } else {
                com = mRepairDetailResponse.getData().getInfo().getGo_exp_com();
                exp_sn = mRepairDetailResponse.getData().getInfo().getGo_exp_sn();
            }
            // Copies the response list into an ArrayList because
            // LogisticInformationDialog.newInstance takes that type.
            ArrayList<LogisticInformationResponse.DataBean> arrayList = new ArrayList<>();
            arrayList.addAll(logisticInformation.getData());
            LogisticInformationDialog logisticInformationDialog = LogisticInformationDialog.newInstance(
                    arrayList,
                    com,
                    exp_sn);
            // commitNowAllowingStateLoss adds the dialog at once and does not throw if the
            // activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(logisticInformationDialog, "logistic_dialog").commitNowAllowingStateLoss();
        } else if (logisticInformation.getOk() == 0) {
            // Errno 7013 gets the empty-shipment message. Every other ok 0 errno gets the general
            // failure message, and the token errors also start a refresh.
            if (logisticInformation.getErrno() == 7013) {
                UIUtils.showToast(R.string.repair_detail_get_logistic_information_empty);
            } else {
                UIUtils.showToast(R.string.repair_detail_get_logistic_information_fail);
            }
            if (logisticInformation.getErrno() == 6003 || logisticInformation.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * On ok 1 it stores the new token through Util.refreshToken, reloads it into
     * mOauthTokenResponse, and then repeats the request named by mType. On any other ok value it
     * shows the message, and ok -3 also leaves for Util.enterJiXiuActivity.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (refreshTokenResponse.getOk() == 1) {
            Util.refreshToken(refreshTokenResponse);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            // Guards the case where storing the refreshed token still leaves no token. In that
            // case the replayed request below returns early.
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // mType names the last token-bearing request so it can be replayed once the token is
            // renewed: 1 detail, 2 logistics, 3 WeChat pay, 4 Alipay pay, 5 confirm receipt, 6
            // cancel, 7 WeChat give-up pay, 8 Alipay give-up pay, 9 give-up without payment. A new
            // request kind needs a value here and in its request method.
            switch (mType) {
                case 1:
                    getRepairDetail();
                    break;
                case 2:
                    // Uses the field exp_sn saved when the first logistics request was made, so
                    // the same shipment is asked for again.
                    getLogisticInformation(exp_sn);
                    break;
                case 3:
                    getWXPayInfo(false);
                    break;
                case 4:
                    getAliPayInfo(false);
                    break;

                case 5:
                    getFinishInfo();
                    break;

                case 6:
                    cancelRepair();
                    break;

                case 7:
                    getWXPayInfo(true);
                    break;

                case 8:
                    getAliPayInfo(true);
                    break;

                case 9:
                    getRepareGiveUpNotPay();
                    break;

                default:
                    break;

            }
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }

    }

    /**
     * On ok 1 it checks that WeChat is installed and that its supported API level reaches a fixed
     * minimum. It then copies the server's signed fields into a PayReq and sends it through the
     * app-wide WeChat API object. Either check failing shows a toast and sends nothing.
     */
    @Override
    public void onGetWXPayInfoSuccess(WXPayResponse wxPayResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (wxPayResponse.getOk() == 1) {
            if (!MyApp.getInstance().api.isWXAppInstalled()) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_weixin_not_install));
                return;
            }
            // Any supported API level below this constant counts as too old, and the method
            // returns after the toast.
            final boolean isPaySupported = MyApp.getInstance().api.getWXAppSupportAPI() >= 570425345;
            if (!isPaySupported) {
                UIUtils.showToast(UIUtils.getString(R.string.repair_detail_wx_app_version_too_low));
                return;
            }
            PayReq payReq = new PayReq();
            payReq.appId = wxPayResponse.getData().getAppid();
            payReq.partnerId = wxPayResponse.getData().getPartnerid();
            payReq.prepayId = wxPayResponse.getData().getPrepayid();
            payReq.nonceStr = wxPayResponse.getData().getNoncestr();
            // PayReq takes the timestamp as a String, so the server's value is converted here.
            payReq.timeStamp = String.valueOf(wxPayResponse.getData().getTimestamp());
            payReq.packageValue = wxPayResponse.getData().getPackageX();
            payReq.sign = wxPayResponse.getData().getSign();
            payReq.extData = "app data";
            MyApp.getInstance().api.sendReq(payReq);
        } else if (wxPayResponse.getOk() == 0) {
            UIUtils.showToast(wxPayResponse.getMsg());
            if (wxPayResponse.getErrno() == 6003 || wxPayResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler, and mHandler reads it on the thread that created the handler.
     */
    @Override
    public void onGetAliPayInfoSuccess(AliPayResponse aliPayResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Read before the ok check. It is only used when ok is 1.
        final String orderInfo = aliPayResponse.getData();   // 订单信息
        if (aliPayResponse.getOk() == 1) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RepairDetailActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    KLog.d("msp", result.toString());

                    // msg.what is SDK_PAY_FLAG, so the handler's only case parses msg.obj as the
                    // Alipay result map.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (aliPayResponse.getOk() == 0) {
            UIUtils.showToast(aliPayResponse.getMsg());
            if (aliPayResponse.getErrno() == 6003 || aliPayResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * Giving up without payment succeeded when ok is 1. It then shows a toast and reloads the
     * order. Token errors start a refresh that replays this call (mType 9). Other errors show the
     * server message.
     */
    @Override
    public void onGetRepairGiveUpNotPaySuccess(BoolResponse finishInfoResponse) {
        LogCat.debug(TAG, "finishInfoResponse = " + finishInfoResponse);
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (finishInfoResponse.getOk() == 1) {
            UIUtils.showToast("操作成功");
            getRepairDetail();
        } else if (finishInfoResponse.getOk() == 0) {
            if (finishInfoResponse.getErrno() == 6003 || finishInfoResponse.getErrno() == 7200) {
                refreshToken();
            } else {
                UIUtils.showToast(finishInfoResponse.getMsg());
            }
        }
    }

    /**
     * Confirms receipt of the returned device. On success it only reloads the order, so the new
     * state comes from the server's log rather than being set locally.
     */
    @Override
    public void onGetFinishInfoSuccess(FinishInfoResponse finishInfoResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (finishInfoResponse.getOk() == 1) {
            getRepairDetail();
        } else if (finishInfoResponse.getOk() == 0) {
            UIUtils.showToast(finishInfoResponse.getMsg());
            if (finishInfoResponse.getErrno() == 6003 || finishInfoResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * On success it posts CancelRepairEvent so other screens can react, then closes this one.
     * Errno 7015 shows the server's own message. Any other non-token errno shows a fixed string.
     */
    @Override
    public void onCancelRepairSuccess(CancelRepairResponse cancelRepairResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (cancelRepairResponse.getOk() == 1) {
            UIUtils.showToast(R.string.repair_wait_cancel_repair_success);
            EventBus.getDefault().post(new CancelRepairEvent());
            finish();
        } else if (cancelRepairResponse.getOk() == 0) {
            if (cancelRepairResponse.getErrno() == 6003 || cancelRepairResponse.getErrno() == 7200) {
                refreshToken();
            } else if (cancelRepairResponse.getErrno() == 7015) {
                UIUtils.showToast(cancelRepairResponse.getMsg());
            } else {
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
            }
        }
    }

    /**
     * The explanation text from getAbandonExplain is shown inside the give-up confirmation dialog.
     */
    @Override
    public void onGetExplainSuccess(ExplainResponse abandonExplone) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (abandonExplone.getOk() == 1) {
            showQixiuDialog(abandonExplone.getData());
        } else if (abandonExplone.getOk() == 0) {
            if (abandonExplone.getErrno() == 6003 || abandonExplone.getErrno() == 7200) {
                refreshToken();
            } else {
                UIUtils.showToast(abandonExplone.getMsg());
            }
        }
    }

    /**
     * Takes the phone number from the response data and hands it to Util.showCallDiloag with the
     * permission title and body strings.
     */
    @Override
    public void onGetServicePhoneSuccess(ExplainResponse servicePhone) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (servicePhone.getOk() == 1) {
            String phone = servicePhone.getData();
            Util.showCallDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                    UIUtils.getString(R.string.permission_dialog_call_body), phone);
        } else if (servicePhone.getOk() == 0) {
            if (servicePhone.getErrno() == 6003 || servicePhone.getErrno() == 7200) {
                refreshToken();
            } else {
                UIUtils.showToast(servicePhone.getMsg());
            }
        }
    }

    /**
     * The type tells which request failed. Type 1 (detail) switches to the fail view. Types 2 to 7
     * dismiss the progress dialog and show a request-specific message. After that, network
     * exceptions add their own toast, so one failure can produce two toasts. For example, type 4
     * with an UnknownHostException shows the WeChat error and then the no-network tip.
     */
    @Override
    public void onError(Throwable e, int type) {
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_get_logistic_information_fail);
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        } else if (type == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_get_wxpay_info_error);
        } else if (type == 5) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_get_alipay_info_error);
        } else if (type == 6) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        } else if (type == 7) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        }
        // Returns here so the SSL check below is skipped for a missing host.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }
        if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Looks up the three state containers and the retry button, which live outside the content
     * view, and makes the retry button use this activity's onClick.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Success, Fail and Loading each show exactly one container. Any other state leaves visibility
     * unchanged.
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
     * Creates the log list and its adapter. All buttons inside a log item are handled in one
     * child-click listener, switched on view id. Each branch reads mRepairDetailResponse from the
     * last load.
     */
    private void initLogRV() {
        mRepairLogItemArrayList = new ArrayList<>();
        mLogRvAdapter = new LogRvAdapter();
        mLogRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case (R.id.btn_go_route):
                        // The go-route button always shows the outgoing shipment, so isCome is
                        // cleared before the request.
                        isCome = false;
                        // rb_go_exp_sn is sent as the request, while the dialog later shows
                        // go_exp_com and go_exp_sn. Storing it in the field makes a token replay
                        // ask for the same number.
                        exp_sn = mRepairDetailResponse.getData().getInfo().getRb_go_exp_sn();
                        getLogisticInformation(exp_sn);
                        break;
                    case (R.id.btn_exp_route):
                        // The tapped item decides the direction. true sends rb_come_exp_sn, false
                        // sends rb_go_exp_sn.
                        isCome = ((ArrayList<RepairLogItem>) adapter.getData()).get(position).isCome();
                        if (isCome) {
                            exp_sn = mRepairDetailResponse.getData().getInfo().getRb_come_exp_sn();
                        } else {
                            exp_sn = mRepairDetailResponse.getData().getInfo().getRb_go_exp_sn();
                        }
                        getLogisticInformation(exp_sn);
                        break;

                    case (R.id.btn_price):
                        // The normal (not give-up) payment dialog, showing amount and pay_amount.
                        showPayChoiceDialog(false);
                        break;

                    case (R.id.btn_received):
                        // The positive button of this dialog calls getFinishInfo, so confirming
                        // receipt happens only after the user agrees.
                        showReceivedDialog(UIUtils.getString(R.string.repair_detail_received_dialog_title),
                                UIUtils.getString(R.string.repair_detail_received_dialog_body));
                        break;

                    // Builds the report as a list of rows. The last argument is 0 for plain
                    // label/value rows, 1 for the accessory header, 2 for each accessory, and 3
                    // for the joined image list. The labels are taken from baoGaoHead by index.
                    case (R.id.btn_baogao):
                        String[] baoGaoHead = new String[]{"保修状态：", "受损状态：", "维修方式：", "更换的配件：", "配件价格：", "快递费用：", "备注："};
                        ArrayList<ReportDialogItemBean> baoGaoBody = new ArrayList<>();
                        String in_period = "";
                        // in_period 1, 2 and 0 map to in warranty, out of warranty and no warranty
                        // info. Any other value leaves the text empty.
                        if (mRepairDetailResponse.getData().getInfo().getIn_period() == 1) {
                            in_period = UIUtils.getString(R.string.repair_detail_device_inperiod_in);
                        } else if (mRepairDetailResponse.getData().getInfo().getIn_period() == 2) {
                            in_period = UIUtils.getString(R.string.repair_detail_device_inperiod_not_in);
                        } else if (mRepairDetailResponse.getData().getInfo().getIn_period() == 0) {
                            in_period = UIUtils.getString(R.string.repair_detail_device_no_period_info);
                        }
                        baoGaoBody.add(new ReportDialogItemBean(baoGaoHead[0], in_period, 0));

                        String reason = "";
                        // reason 1 and 2 map to damage by person and by device. Other values give
                        // an empty text.
                        if (mRepairDetailResponse.getData().getInfo().getReason() == 1) {
                            reason = UIUtils.getString(R.string.repair_detail_device_reason_by_person);
                        } else if (mRepairDetailResponse.getData().getInfo().getReason() == 2) {
                            reason = UIUtils.getString(R.string.repair_detail_device_reason_by_device);
                        }
                        baoGaoBody.add(new ReportDialogItemBean(baoGaoHead[1], reason, 0));

                        // Starts from the empty-opinion placeholder and replaces it only when the
                        // server's deal text is non-empty.
                        String weixiufangshi = UIUtils.getString(R.string.repair_detail_audit_opinion_empty);
                        if (!TextUtils.isEmpty(mRepairDetailResponse.getData().getInfo().getDeal())) {
                            weixiufangshi = mRepairDetailResponse.getData().getInfo().getDeal();
                        }
                        baoGaoBody.add(new ReportDialogItemBean(baoGaoHead[2], weixiufangshi, 0));

                        String peijianStr = UIUtils.getString(R.string.repair_detail_audit_opinion_empty);
                        // With accessories, it adds a heading row, a header row of four fields
                        // separated by ';', and one row per accessory. With a null or empty list,
                        // a single row shows the placeholder.
                        if (mRepairDetailResponse.getData().getAccessory() != null && mRepairDetailResponse.getData().getAccessory().size() > 0) {
                            baoGaoBody.add(new ReportDialogItemBean("更换配件：", "", 0));
                            //配件列表标题栏
                            baoGaoBody.add(new ReportDialogItemBean("null", "配件;数量;单价;是否收费",  1));
                            for (int i = 0; i < mRepairDetailResponse.getData().getAccessory().size(); i++) {
                                String is_charge;
                                RepairDetailResponse.DataBean.AccessoryBean accessoryBean = mRepairDetailResponse.getData().getAccessory().get(i);
                                // is_charge 1 is labelled 收费. Every other value, including 0, is
                                // labelled 不收费.
                                if (accessoryBean.getIs_charge() == 1) {
                                    is_charge = "收费";
                                } else {
                                    is_charge = "不收费";
                                }
                                // Fields are joined with ';' in header order: title, count, price,
                                // charge label. For example, title A, count 2, is_charge 0 gives
                                // "A;2;" followed by the price and ";不收费".
                                baoGaoBody.add(new ReportDialogItemBean(null, accessoryBean.getTitle() + ";" + accessoryBean.getCount() +
                                        ";" + accessoryBean.getPrice() + ";" + is_charge, 2));
                            }

                        } else {
                            baoGaoBody.add(new ReportDialogItemBean("更换配件：", peijianStr, 0));
                        }

                        // Both costs are converted with String.valueOf, so they appear as the
                        // server sent them, with no currency formatting.
                        baoGaoBody.add(new ReportDialogItemBean(baoGaoHead[4], String.valueOf(mRepairDetailResponse.getData().getInfo().getAccessory_cast()),
                                0));
                        baoGaoBody.add(new ReportDialogItemBean(baoGaoHead[5], String.valueOf(mRepairDetailResponse.getData().getInfo().getStaff_cast()),
                                0));

                        // Same placeholder rule as the repair method: a non-empty deal_remark
                        // replaces it.
                        String beizhu = UIUtils.getString(R.string.repair_detail_audit_opinion_empty);
                        if (!TextUtils.isEmpty(mRepairDetailResponse.getData().getInfo().getDeal_remark())) {
                            beizhu = mRepairDetailResponse.getData().getInfo().getDeal_remark();
                        }

                        baoGaoBody.add(new ReportDialogItemBean(baoGaoHead[6], beizhu, 0));

                        String[] weixiuImages = mRepairDetailResponse.getData().getInfo().getRepair_image();
                        if (weixiuImages != null && weixiuImages.length != 0) {
                            String imageBodyStr = "";
                            // Puts ';' only between entries. ["a","b","c"] becomes "a;b;c", and a
                            // single entry has no separator.
                            for (int i = 0; i < weixiuImages.length; i++) {
                                if (i == 0) {
                                    imageBodyStr = imageBodyStr + weixiuImages[i];
                                } else {
                                    imageBodyStr = imageBodyStr + ";" + weixiuImages[i];
                                }
                            }
                            baoGaoBody.add(new ReportDialogItemBean("维修图片：", "", 0));
                            baoGaoBody.add(new ReportDialogItemBean("", imageBodyStr, 3));
                        }
                        // Same rule as isPaied in updateRepairLogInfo: paid, or an absolute status
                        // above 500. Status -600 gives 600 and sets true. Status 450 with is_paid
                        // 0 stays false.
                        boolean showBtn = false;
                        if (mRepairDetailResponse.getData().getInfo().getIs_paid() == 1 || Math.abs(
                                mRepairDetailResponse.getData().getInfo().getStatus()) > 500) {
                            showBtn = true;
                        }

                        // The dialog's pay button opens the normal payment choice, its give-up
                        // button asks for the give-up explanation, and tapping an image opens the
                        // preview activity with that url.
                        ReportDialog dialog = ReportDialog.newInstance(baoGaoBody, new ReportDialog.ReportListener() {
                            @Override
                            public void onClickBtnPay() {
                                showPayChoiceDialog(false);
                            }

                            @Override
                            public void onClickBtnGiveUp() {
                                getAbandonExplain();
                            }

                            @Override
                            public void onClickPreviewImg(String url) {
                                enterPreviewActivity(url);
                            }
                        }, showBtn);
                        // Added with commitNowAllowingStateLoss, as the other dialogs here are.
                        getSupportFragmentManager().beginTransaction().add(dialog, "report_dialog").commitNowAllowingStateLoss();
                        break;

                    // Same entry as the report dialog's give-up button: the explanation is fetched
                    // first, and the confirmation dialog follows from onGetExplainSuccess.
                    case (R.id.btn_giveup_fix):
                        getAbandonExplain();
                        break;

                    default:
                        break;
                }
            }
        });
        // Nested scrolling is turned off so the list does not scroll separately from the page
        // around it.
        mLogRv.setNestedScrollingEnabled(false);
        mLogRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size.
        mLogRv.setHasFixedSize(true);
        mLogRv.setAdapter(mLogRvAdapter);
    }

    /**
     * The dialog receives amount_in_ar and the explanation text, and cannot be dismissed by
     * touching outside. Its confirm action decides whether a payment is needed before giving up.
     */
    private void showQixiuDialog(String exp) {
        QixiuTipDialog dialog = (QixiuTipDialog) new XPopup.Builder(RepairDetailActivity.this)
                .dismissOnTouchOutside(false)
                .asCustom(new QixiuTipDialog(RepairDetailActivity.this, mRepairDetailResponse.getData().getInfo().getAmount_in_ar(), exp));
        dialog.setTitleContent("", "是否确认弃修？", null);
        dialog.setListener(() -> {
            // 不用支付
            if (mRepairDetailResponse.getData().getInfo().getAmount_in_ar() == 0) {
                getRepareGiveUpNotPay();
            } else {
                showPayChoiceDialog(true);
            }
        }, null);
        dialog.show();
    }

    /**
     * Three-column grid with vertical scrolling turned off, so every image is laid out inside the
     * page's own scrolling.
     */
    private void initUploadRV() {
        selImageList = new ArrayList<>();
        adapter = new UploadImageAdapter(this, selImageList, 6);
        adapter.setOnItemClickListener(this);
        mUploadRv.setLayoutManager(new GridLayoutManager(RepairDetailActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mUploadRv.setHasFixedSize(true);
        mUploadRv.setAdapter(adapter);
    }

    /**
     * Sets layout visibility and texts from info.status. Statuses from -799 to 599, except -700,
     * show path2 with the normal title; all others show path3 with the paid title. For example,
     * 450 and -799 give path2, while 600, -700 and -800 give path3.
     */
    private void updateElement(RepairDetailResponse repairDetailResponse) {
        View path2Layout = findViewById(R.id.path2_layout);
        View path3Layout = findViewById(R.id.path3_layout);
        TextView btnEdit = findViewById(R.id.btn_edit);
        if (repairDetailResponse.getData().getInfo().getStatus() < 600
                && repairDetailResponse.getData().getInfo().getStatus() > -800
                && repairDetailResponse.getData().getInfo().getStatus() != -700) {
            path2Layout.setVisibility(View.VISIBLE);
            path3Layout.setVisibility(View.GONE);
            btnEdit.setText(R.string.repair_detail_top_title);
        } else {
            path2Layout.setVisibility(View.GONE);
            path3Layout.setVisibility(View.VISIBLE);
            btnEdit.setText(R.string.repair_detail_payed_top_title);
        }

        View detailLayout = findViewById(R.id.detail_layout);
        View reviewLayout = findViewById(R.id.review_laout);
        View serviceLayout = findViewById(R.id.service_layout);
        View changeLayout = findViewById(R.id.change_layout);
        View noticeLayout = findViewById(R.id.notice_layout);
        findViewById(R.id.edit_content);
        View remarkLayout = findViewById(R.id.remark_layout);
        String reviewText = "";
        String inPeriodText = "";

        // Reset before the status checks. Statuses other than -200, -300, and 200 with
        // come_exp_type 2 keep the review layout hidden and leave the detail, service and change
        // layouts as they were.
        reviewLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.VISIBLE);

        // -200 shows the not-granted review with the service layout. -300 and (200 with
        // come_exp_type 2) show the granted review with the change button, which is given
        // different texts that onClick later tells apart.
        if (repairDetailResponse.getData().getInfo().getStatus() == -200) {
            detailLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
            serviceLayout.setVisibility(View.VISIBLE);
            changeLayout.setVisibility(View.GONE);

            reviewText = UIUtils.getString(R.string.repair_detail_audit_not_granted_text);
            mReviewText.setBackgroundResource(R.drawable.review_text_not_in_period_background_shape);
        } else if (repairDetailResponse.getData().getInfo().getStatus() == -300) {
            detailLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
            serviceLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.VISIBLE);
            mBtnChange.setText(R.string.repair_detail_btn_change_text);
            reviewText = UIUtils.getString(R.string.repair_detail_audit_granted_text);
            mReviewText.setBackgroundResource(R.drawable.review_text_in_period_background_shape);
        } else if (repairDetailResponse.getData().getInfo().getStatus() == 200
                && repairDetailResponse.getData().getInfo().getCome_exp_type() == 2) {
            detailLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
            serviceLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.GONE);
            mBtnChange.setText(R.string.repair_detail_btn_change_info_text);
            reviewText = UIUtils.getString(R.string.repair_detail_audit_granted_text);
            mReviewText.setBackgroundResource(R.drawable.review_text_in_period_background_shape);
        }
        // For statuses matching no branch, reviewText is still "", so the hidden review text is
        // cleared.
        mReviewText.setText(reviewText);
        if (repairDetailResponse.getData().getInfo().getIn_period() == 1) {
            inPeriodText = UIUtils.getString(R.string.repair_detail_in_period_text);
        } else if (repairDetailResponse.getData().getInfo().getIn_period() == 2) {
            inPeriodText = UIUtils.getString(R.string.repair_detail_not_in_period_text);
        } else if (repairDetailResponse.getData().getInfo().getIn_period() == 0) {
            inPeriodText = UIUtils.getString(R.string.repair_detail_device_no_period_info);
        }
        mInPeriodText.setText(inPeriodText);
        TextView remarkTv = findViewById(R.id.remark_tv);
        // The audit opinion fills both the review description and the remark view. An empty or
        // null opinion puts the same placeholder in both.
        if (TextUtils.isEmpty(repairDetailResponse.getData().getInfo().getAudit_opinion())) {
            mReviewDescription.setText(R.string.repair_detail_audit_opinion_empty);
            remarkTv.setText(R.string.repair_detail_audit_opinion_empty);
        } else {
            mReviewDescription.setText(repairDetailResponse.getData().getInfo().getAudit_opinion());
            remarkTv.setText(repairDetailResponse.getData().getInfo().getAudit_opinion());
        }
        // 200 and -300 offer cancelling. Any status from 300 to 700 inclusive offers changing the
        // address instead. Everything else hides the button row. For example, 700 gives change
        // address, while 701 and 100 hide it.
        if (repairDetailResponse.getData().getInfo().getStatus() == 200 ||
                repairDetailResponse.getData().getInfo().getStatus() == -300) {
            mCancelContent.setVisibility(View.VISIBLE);
            mBtnCancel.setText(R.string.repair_detail_btn_change_cancel_text);
        } else if (repairDetailResponse.getData().getInfo().getStatus() >= 300 &&
                repairDetailResponse.getData().getInfo().getStatus() <= 700) {
            mCancelContent.setVisibility(View.VISIBLE);
            mBtnCancel.setText(R.string.repair_detail_btn_change_address_text);
        } else {
            mCancelContent.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the formatted order number, then rebuilds the log items. The paid and go-received
     * flags are worked out once for the whole order. The give-up flag is worked out per log entry,
     * so each row can differ.
     */
    private void updateRepairLogInfo(RepairDetailResponse repairDetailResponse) {
        String snText = String.format(getResources().getString(R.string.repair_detail_sn_text),
                repairDetailResponse.getData().getInfo().getSn());
        mSN.setText(snText);
        boolean isPaied = false;

        // Paid means is_paid is 1, or the absolute status is above 500. Status -550 counts as paid
        // even with is_paid 0.
        if (repairDetailResponse.getData().getInfo().getIs_paid() == 1
                || Math.abs(repairDetailResponse.getData().getInfo().getStatus()) > 500) {
            isPaied = true;
        }
        boolean isGoReceived = false;

        if (repairDetailResponse.getData().getInfo().getGo_received() == 1) {
            isGoReceived = true;
        }

        mRepairLogItemArrayList.clear();
        for (RepairDetailResponse.DataBean.LogBean logBean : repairDetailResponse.getData().getLog()) {
            double amount = repairDetailResponse.getData().getInfo().getAmount();
            double payAmount = repairDetailResponse.getData().getInfo().getPay_amount();
            boolean showBtnGiveUpFix = false;
            // Give-up is offered for log statuses from -300 to 700 inclusive. For example, -300
            // and 700 show it, while -301 and 701 do not.
            if (logBean.getLog_status() <= 700 && logBean.getLog_status() >= -300) {
                showBtnGiveUpFix = true;
            }
            RepairLogItem item = new RepairLogItem(logBean,
                    repairDetailResponse.getData().getInfo().getCome_exp_type(),
                    amount, payAmount, showBtnGiveUpFix, isPaied, isGoReceived);
            mRepairLogItemArrayList.add(item);
        }
        // The same list instance is cleared and refilled on each load, then handed back to the
        // adapter.
        mLogRvAdapter.setNewData(mRepairLogItemArrayList);
    }

    /**
     * Fills the device section. in_period and reason values outside the mapped ones leave those
     * views' earlier text. An empty description hides the malfunction view entirely.
     */
    private void updateDeviceInfo(RepairDetailResponse repairDetailResponse) {
        mModelName.setText(repairDetailResponse.getData().getInfo().getModel_name());
        mSnCode.setText(repairDetailResponse.getData().getInfo().getBarcode());
        if (repairDetailResponse.getData().getInfo().getIn_period() == 1) {
            mInperiod.setText(R.string.repair_detail_device_inperiod_in);
        } else if (repairDetailResponse.getData().getInfo().getIn_period() == 2) {
            mInperiod.setText(R.string.repair_detail_device_inperiod_not_in);
        } else if (repairDetailResponse.getData().getInfo().getIn_period() == 0) {
            mInperiod.setText(R.string.repair_detail_device_no_period_info);
        }
        if (repairDetailResponse.getData().getInfo().getReason() == 1) {
            mReason.setText(R.string.repair_detail_device_reason_by_person);
        } else if (repairDetailResponse.getData().getInfo().getReason() == 2) {
            mReason.setText(R.string.repair_detail_device_reason_by_device);
        }
        if (TextUtils.isEmpty(repairDetailResponse.getData().getInfo().getReceive_case())) {
            mRecieveCase.setText(R.string.repair_detail_device_info_recieve_case_empty);
        } else {
            mRecieveCase.setText(repairDetailResponse.getData().getInfo().getReceive_case());
        }
        mDamage.setText(repairDetailResponse.getData().getInfo().getDamage());
        if (TextUtils.isEmpty(repairDetailResponse.getData().getInfo().getDescription())) {
            mMalfunction.setVisibility(View.GONE);
        } else {
            mMalfunction.setVisibility(View.VISIBLE);
            mMalfunction.setText(repairDetailResponse.getData().getInfo().getDescription());
        }
    }

    private void updateContactInfo(RepairDetailResponse repairDetailResponse) {
        mUserName.setText(repairDetailResponse.getData().getInfo().getName());
        mUserPhone.setText(repairDetailResponse.getData().getInfo().getPhone());
        // Province, city, district and street are joined with no separator into one line.
        String address = "" + repairDetailResponse.getData().getInfo().getProvince();
        address += repairDetailResponse.getData().getInfo().getCity();
        address += repairDetailResponse.getData().getInfo().getDistrict();
        address += repairDetailResponse.getData().getInfo().getAddress();
        mUserAddress.setText(address);
    }

    /**
     * Builds ImageItems only from non-empty urls, with each url as the item's path, then refills
     * the shared list so the grid shows exactly this order's uploads.
     */
    private void updateUploadRV(RepairDetailResponse repairDetailResponse) {
        List<ImageItem> imageItemList = new ArrayList<>();
        for (String url : repairDetailResponse.getData().getInfo().getUpload_file()) {
            if (!TextUtils.isEmpty(url)) {
                ImageItem item = new ImageItem();
                item.path = url;
                imageItemList.add(item);
            }
        }
        selImageList.clear();
        selImageList.addAll(imageItemList);
        adapter.setImages(selImageList);
    }

    /**
     * Service centre name, phone and address come from the response's endpoint object, not from
     * info.
     */
    private void updateServiceCenter(RepairDetailResponse repairDetailResponse) {
        mServiceName.setText(repairDetailResponse.getData().getEndpoint().getName());
        mServicePhone.setText(repairDetailResponse.getData().getEndpoint().getPhone());
        mServiceAddress.setText(repairDetailResponse.getData().getEndpoint().getAddress());
    }

    private void updateMailBack(RepairDetailResponse repairDetailResponse) {

    }

    /**
     * need_invoice 0 shows the no-invoice layout, and 1 shows the invoice details. invoice_type 1
     * hides the tax id row and 2 shows it. Title, tax id and email are set for both types. Other
     * need_invoice values leave both layouts as they were.
     */
    private void updateInvoice(RepairDetailResponse repairDetailResponse) {
        // 0 不需要发票 1 需要发票
        int need_invoice = repairDetailResponse.getData().getInfo().getNeed_invoice();
        if (need_invoice == 0) {
            mHaveInvoiceLayout.setVisibility(View.GONE);
            mNoInvoiceLayout.setVisibility(View.VISIBLE);
        } else if (need_invoice == 1) {
            mHaveInvoiceLayout.setVisibility(View.VISIBLE);
            mNoInvoiceLayout.setVisibility(View.GONE);
            int invoice_type = repairDetailResponse.getData().getInfo().getInvoice_type();
            if (invoice_type == 1) {
                mTaxIdLayout.setVisibility(View.GONE);
                mInvoiceType.setText(R.string.invoice_type_item0);
            } else if (invoice_type == 2) {
                mTaxIdLayout.setVisibility(View.VISIBLE);
                mInvoiceType.setText(R.string.invoice_type_item1);
            }
            mInvoiceTitle.setText(repairDetailResponse.getData().getInfo().getInvoice_title());
            mInvoiceTaxId.setText(repairDetailResponse.getData().getInfo().getInvoice_tax_id());
            mInvoiceEmail.setText(repairDetailResponse.getData().getInfo().getInvoice_email());
        }
    }

    /**
     * Opens RepairChangeActivity for this order's sn, passing the service centre's name, phone and
     * address as separate string extras. isChange tells that screen which mode onClick chose.
     */
    private void enterRepairChangeActivity(boolean isChange, String sn, RepairDetailResponse.DataBean.EndpointBean endpoint) {
        Intent intent = new Intent(mContext, RepairChangeActivity.class);
        intent.putExtra("isChange", isChange);
        intent.putExtra("sn", sn);
        intent.putExtra("service_name", endpoint.getName());
        intent.putExtra("service_phone", endpoint.getPhone());
        intent.putExtra("service_address", endpoint.getAddress());
        startActivity(intent);
    }

    /**
     * Message code used by the Alipay thread and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it uses the
     * looper of the thread that builds the activity. The Alipay thread posts to it so that UI work
     * runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the Alipay result map. resultStatus "9000" gives the success
                    // toast and anything else gives the failure toast. Both cases then reload the
                    // order so the screen follows the server's payment state.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.showToast(R.string.wxpay_success);
                    } else {
                        UIUtils.showToast(R.string.wxpay_fail);
                    }
                    getRepairDetail();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Payment type 0 requests WeChat parameters and type 1 requests Alipay parameters, both
     * carrying isGiveUp. The dialog is given (amount, pay_amount) for a normal payment and (0,
     * amount_in_ar) for giving up.
     */
    private void showPayChoiceDialog(boolean isGiveUp) {
        PayChoiceDialog payChoiceDialog = PayChoiceDialog.newInstance(new PayChoiceDialog.ReportListener() {
            @Override
            public void onClickBtnPay(int type) {
                if (type == 0) {
                    getWXPayInfo(isGiveUp);
                } else if (type == 1) {
                    getAliPayInfo(isGiveUp);
                }
            }
        }, isGiveUp ? 0 : mRepairDetailResponse.getData().getInfo().getAmount(),
                isGiveUp ? mRepairDetailResponse.getData().getInfo().getAmount_in_ar() : mRepairDetailResponse.getData().getInfo().getPay_amount());
        getSupportFragmentManager().beginTransaction().add(payChoiceDialog, "pay_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Receipt confirmation dialog that cannot be cancelled by back or outside touch. Positive
     * calls getFinishInfo, and negative just closes it. Styling comes entirely from the
     * confirm_dialog resources.
     */
    private void showReceivedDialog(final String titleString, final String bodyString) {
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
                        // Height 0 is passed to the library for the title together with padding
                        // from dimension resources.
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFinishInfo();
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
                    public void onClick(View v) {
                        // Returns without action. The dialog closes on its own and no request is
                        // sent.
                        return;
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

    /**
     * Same styling as showReceivedDialog. The only difference is that the positive button calls
     * cancelRepair.
     */
    private void showCancelDialog(final String titleString, final String bodyString) {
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
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelRepair();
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
                    public void onClick(View v) {
                        return;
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

    /**
     * Keeps at most one progress dialog. An added instance is removed synchronously before a new
     * one is added under the tag "progress", so response handlers always dismiss the current
     * instance.
     */
    private void showProgressDialog() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.repair_detail_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    /**
     * Sets mType to 1 and shows the loading view before sending, so a token refresh can replay
     * this request and the screen shows progress. A null token returns without changing the view.
     */
    private void getRepairDetail() {
        if (mOauthTokenResponse == null) {
            return;
        }
        mType = 1;
        updateLayoutState(Constant.NetLoadState.Loading);
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        // Common request parameters: user agent, timestamp and device sn from Util, plus the
        // access token and this order's number.
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mOrderSn);
        mPresenter.getRepairDetail(map);
    }

    /**
     * Sets mType 2 and sends the given express number as exp_sn. The caller stores that number in
     * the field first so a replay can reuse it.
     */
    private void getLogisticInformation(String exp_sn) {
        if (mOauthTokenResponse == null) {
            return;
        }
        mType = 2;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("exp_sn", exp_sn);
        mPresenter.getLogisticInformation(map);
    }

    /**
     * Sets mType to 9 so an expired token can replay this call; no access_token check other than
     * the null guard is made before sending.
     */
    private void getRepareGiveUpNotPay() {
        if (mOauthTokenResponse == null) {
            return;
        }
        mType = 9;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mOrderSn);
        mPresenter.getRepairGiveNotPay(map);
    }

    /**
     * mType 7 marks a give-up payment and 3 a normal one, so a token replay keeps the same mode.
     * isGiveUp is also passed to the presenter.
     */
    private void getWXPayInfo(boolean isGiveUp) {
        if (mOauthTokenResponse == null) {
            return;
        }
        if (isGiveUp) {
            mType = 7;
        } else {
            mType = 3;
        }
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mOrderSn);
        mPresenter.getWXPayInfo(map, isGiveUp);
    }

    /**
     * Same as getWXPayInfo but for Alipay, using mType 8 for give-up and 4 for a normal payment.
     */
    private void getAliPayInfo(boolean isGiveUp) {
        if (mOauthTokenResponse == null) {
            return;
        }
        if (isGiveUp) {
            mType = 8;
        } else {
            mType = 4;
        }
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mOrderSn);
        mPresenter.getAliPayInfo(map, isGiveUp);
    }


    /**
     * Confirms receipt for this order with mType 5. The result is handled in
     * onGetFinishInfoSuccess.
     */
    private void getFinishInfo() {
        if (mOauthTokenResponse == null) {
            return;
        }
        mType = 5;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mOrderSn);
        mPresenter.getFinishInfo(map);
    }

    /**
     * Cancels this order with mType 6. On success, onCancelRepairSuccess posts CancelRepairEvent
     * and closes the screen.
     */
    private void cancelRepair() {
        if (mOauthTokenResponse == null) {
            return;
        }
        mType = 6;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mOrderSn);
        mPresenter.cancelRepair(map);
    }

    /**
     * Guarded by the detail response rather than the token. It sends no access token and leaves
     * mType unchanged. ar_repeat chooses the text key: 0 or below asks for the first give-up
     * explanation, and 1 or more (for example 2) asks for the second.
     */
    private void getAbandonExplain() {
        if (mRepairDetailResponse == null) {
            return;
        }
        int arRepeat = mRepairDetailResponse.getData().getInfo().getAr_repeat();
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        if (arRepeat >= 1) {
            map.put("key", "abandon_second_explain");
        } else {
            map.put("key", "abandon_first_explain");
        }
        mPresenter.getExplain(map);
    }

    /**
     * Guarded by the detail response. It asks for the text under key "service_phone" without an
     * access token, and the answer goes to onGetServicePhoneSuccess.
     */
    private void getServicePhoneExplain() {
        if (mRepairDetailResponse == null) {
            return;
        }
        mRepairDetailResponse.getData().getInfo().getAr_repeat();
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("key", "service_phone");
        mPresenter.getServicePhoneExplain(map);
    }

    /**
     * Sends the stored refresh token with grant_type "refresh_token". It leaves mType alone, so
     * the success handler repeats whichever request failed.
     */
    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }
        showProgressDialog();
        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", refresh_token);
        mPresenter.refreshToken(map);
    }

    /**
     * Opens VideoPreviewActivity with the tapped report image url in the "image" extra.
     */
    private void enterPreviewActivity(String url) {
        Intent intent = new Intent(mContext, VideoPreviewActivity.class);
        intent.putExtra("image", url);
        startActivity(intent);
    }

    /**
     * Layout that holds every view id looked up in initView, initContainer and updateElement.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_detail;
    }
}
