/*
 * Drives the screen where a user files a repair order for one device. It takes the device record
 * and serial code from the launching intent or from saved state, then fills the device, contact,
 * service-centre and fault sections and collects three required photos, an optional video and up
 * to six extra images. Pressing confirm first asks the presenter for a route check; on a passing
 * callback the activity validates the form again, uploads each queued local file one at a time,
 * and finally sends the order through repairAdd. Uploaded server paths return through EventBus
 * events and are split into image and video arrays when the order is built. Every network call
 * records mType so that, after a token refresh, onRefreshTokenSuccess can replay the same kind of
 * request.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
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
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseSafeActivity;
import com.dralatro.rbmanager.jixiu.mode.entity.ContactListItem;
import com.dralatro.rbmanager.jixiu.mode.entity.FaultType;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateContactInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateInvoiceInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdatePeriodFilePathEvent;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExpFilterResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairAddResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;
import com.dralatro.rbmanager.jixiu.presenter.RepairAddPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairAddView;
import com.dralatro.rbmanager.jixiu.ui.adapter.FaultTypeRvAdapter;
import com.dralatro.rbmanager.jixiu.ui.adapter.SendingTypeRvAdapter;
import com.dralatro.rbmanager.jixiu.ui.adapter.UploadPeriodImageAdapter;
import com.dralatro.rbmanager.jixiu.ui.widget.SendingTypeDialog;
import com.dralatro.rbmanager.jixiu.ui.widget.StatementPopupWindow;
import com.dralatro.rbmanager.jixiu.util.MediaFile;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.activity.ImagePreviewNoDelActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CirView;
import com.dralatro.rbmanager.ui.widget.ScaleCircleNavigator;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MediaFileTools;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, as the click listener for every button and upload tile, and as the
 * item listener of the extra-image grid, so all callbacks from those sources end in the methods
 * below.
 */
public class RepairActivity extends BaseSafeActivity<RepairAddPresenter> implements IRepairAddView
        , View.OnClickListener, UploadPeriodImageAdapter.OnRecyclerViewItemClickListener {

    private static final String TAG = "RepairActivity";

    /**
     * The one limit shared by the text watcher, which trims input to this length, and by the
     * counter label that shows the current length over it.
     */
    private static final int MAX_EDIT_LENTH = 200;//维修详情描述编辑框最多输入字符数

    /**
     * Replaced by a new instance on every showProgressDialog call and null until the first one,
     * which is why onError and uploadPeriodFile check it for null before dismissing.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Full-screen pager of example images that covers the form while visible; onBackPressed checks
     * its visibility to close it before leaving the screen.
     */
    private RelativeLayout mImgsLayout;
    private LinearLayout mContentLayout;

    /**
     * Token snapshot read in initData and re-read after a refresh; while it is null, repairAdd,
     * uploadPeriodFile, getExpFilter, getEstimate and refreshToken all return without sending
     * anything.
     */
    private OauthTokenResponse mOauthTokenResponse;

    /**
     * Device record for the whole screen. Most init methods and click handlers read it without a
     * null check, so the intent or the saved state must supply it.
     */
    private DevicePeriodInfoResponse.DataBean mDataBean;
    /**
     * Code passed in alongside the device record; repairAdd sends it as the serial field of the
     * order.
     */
    private String mCode;

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private TextView mBtnReturn;
    private TextView mBtnRepairExplain;
    private TextView mDeviceName;
    private TextView mDeviceSN;
    private TextView mInperiodInfo;
    private TextView mBtnCard;
    private RecyclerView mFaultTypeRV;
    private FaultTypeRvAdapter mFaultTypeRvAdapter;
    /**
     * The same list object is handed to the fault adapter, so selection toggles made through the
     * adapter are seen here by initEstimate and initFault.
     */
    private ArrayList<FaultType> mFaultTypeArrayList;
    private EditText mEditText;
    private TextView mCountText;
    private TextView mBtnUploadImg;
    private TextView mbtnExample;
    private TextView mBtnPriceAccessory;

    /**
     * Preview images of the four fixed upload tiles; each is shown once its tile has a file and
     * hidden again when the file is removed.
     */
    private ImageView mUploadImageView1;
    private ImageView mUploadImageView2;
    private ImageView mUploadImageView3;
    private ImageView mUploadImageView4;

    /**
     * Placeholders of the four tiles; each is the inverse of its image view, INVISIBLE while a
     * file is set and VISIBLE while the tile is empty.
     */
    private LinearLayout mUploadLy1;
    private LinearLayout mUploadLy2;
    private LinearLayout mUploadLy3;
    private LinearLayout mUploadLy4;

    private MediaFileTools fileTools;

    /**
     * Contact chosen on another screen; when set it takes precedence over the contact inside
     * mDataBean in repairAdd, getExpFilter and the address button.
     */
    private ContactListItem mContactListItem;
    private ArrayList<SendingType> mInvoiceTypeArrayList;
    /**
     * Backing list of the extra-image grid, created in initWidget; its size caps how many more
     * images the picker may return, six minus the current count.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Only set here, so previews always open the deletable viewer and the grid always shows its
     * add item.
     */
    private boolean isEditAble = true;

    /**
     * Request code for adding images to the grid; 101 reopens the whole grid in the preview
     * screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Request codes of the four fixed tiles; the first three are photo tiles and the fourth is the
     * video tile, which starts capture or selection with 205 or 206 instead.
     */
    public static final int REQUEST_CODE_SELECT1 = 201;
    public static final int REQUEST_CODE_SELECT2 = 202;
    public static final int REQUEST_CODE_SELECT3 = 203;
    public static final int REQUEST_CODE_SELECT4 = 204;
    public static final int REQUEST_VIDEO_CAPTURE = 205;
    public static final int REQUEST_VIDEO_SELECT = 206;
    /**
     * Position reported by the grid adapter for its add item, told apart from real image positions
     * in onItemClick.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private UploadPeriodImageAdapter adapter;
    private TextView mBtnAdressChoice;
    private LinearLayout mContactContent;

    private TextView mUserName;
    private TextView mUserPhone;
    private TextView mUserAddress;

    private RadioButton rb_need_call;

    private TextView mCenterName;
    private TextView mCenterPhone;
    private TextView mCenterAddress;
    private TextView mExpress_fee_description;

    private TextView mBtnChangeSendingType;
    private RecyclerView mInvoiceTypeRV;
    private SendingTypeRvAdapter mInvoiceTypeRvAdapter;
    private TextView mBtnInvoice;

    /**
     * Holds the most recent list returned by the picker or the preview screen.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Local paths of the four tiles; null means the tile is empty. The first three must be set
     * before an order is built, while the fourth holds an optional video.
     */
    private String path1 = null;
    private String path2 = null;
    private String path3 = null;
    private String path4 = null;
    private CheckBox mCheckBox;
    private TextView mBtnConfirm;
    private TextView estimateTv;
    /**
     * Values used: 1 for repairAdd, 2 for file upload and 3 for the route check; any other value
     * makes a refresh replay nothing.
     */
    private int mType;//请求类型,为了在token刷新成功后继续上一个请求
    /**
     * Server paths of warranty proof files, sent in the period_file array of the order.
     */
    private ArrayList<String> mPeriodFilePathList;
    /**
     * Server paths of uploaded photos and videos; repairAdd sorts them into upload_file and
     * video_file by file type.
     */
    private ArrayList<String> mFilePathList;
    /**
     * Queue of local files still to upload. The head is sent first and removed only after its
     * upload succeeds, so a token refresh can resume from the same head.
     */
    private ArrayList<ImageItem> mUploadList;
    private RxPermissions mRxPermissions;
    /**
     * Index of the chosen sending mode, 0 or 1, set by the sending-type dialog; it chooses the
     * labels shown and the come_exp_type value of the order.
     */
    private int mSendingTypeIndex;
    private String mInvoiceTitle;
    private String mInvoiceTaxId;
    private String mInvoiceEmail;
    /**
     * Defaults to 1 until an invoice event or restored state replaces it; it is sent unchanged in
     * every order.
     */
    private int mInvoiceType = 1;
    /**
     * 1 when the route check starts from the confirm button and 0 when it starts from a contact
     * change; only 1 lets a passing check go on to upload and submit.
     */
    private int mCallingType;
    private LinearLayout mBtnStatement;
    /**
     * Statement text fetched at startup and shown in the blocking popup.
     */
    private String machine_risk_statement;
    private CheckBox mCheckStateBox;
    /**
     * Passed to the statement popup as its initial checked state; only set here.
     */
    private boolean isStateChecked = false;
    private LinearLayout mBtnAgreement;
    private LinearLayout mLlInternalFault;
    private LinearLayout mLlExternalFault;
    private RadioGroup mRgExternalFault;
    private RadioGroup mRgInternalFault;
    /**
     * Answers to the two fault questions: -1 until the user picks, then 0 or 1 from the radio
     * groups. Confirm refuses while a visible question still holds -1.
     */
    private int external_fault = -1;
    private int internal_fault = -1;
    private TextView mTvExternalFault;
    private TextView mTvInternalFault;


    /**
     * Saves the device data, contact, server file paths and invoice fields under keys that
     * initView reads back. Tile paths, the upload queue, the grid images, the sending mode and the
     * fault answers are not saved and start over after recreation.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataBean", mDataBean);
        outState.putString("code", mCode);
        outState.putParcelable("contactlistitem", mContactListItem);
        outState.putStringArrayList("periodfilepathlist", mPeriodFilePathList);
        outState.putStringArrayList("filepathlist", mFilePathList);
        outState.putInt("invoice_type", mInvoiceType);
        outState.putString("invoice_title", mInvoiceTitle);
        outState.putString("invoice_tax_id", mInvoiceTaxId);
        outState.putString("invoice_email", mInvoiceEmail);
    }

    @Override
    protected RepairAddPresenter createPresenter() {
        return new RepairAddPresenter(this);
    }

    /**
     * While the example viewer is visible, back closes only the viewer and keeps the user on the
     * form.
     */
    @Override
    public void onBackPressed() {
        LogCat.debug(TAG, "onBackPressed");
        if (mImgsLayout.getVisibility() == View.VISIBLE) {
            showImgsLayout(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pairs with registerEventBus in initListener so no event reaches this screen after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair;
    }

    /**
     * Restored state wins over the intent, so a contact, invoice data or server file paths
     * collected before recreation are kept; on a fresh start only the device record and code come
     * from the intent.
     */
    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
            mCode = savedInstanceState.getString("code");
            mPeriodFilePathList = savedInstanceState.getStringArrayList("periodfilepathlist");
            mFilePathList = savedInstanceState.getStringArrayList("filepathlist");
            mContactListItem = savedInstanceState.getParcelable("contactlistitem");
            mInvoiceType = savedInstanceState.getInt("invoice_type");
            mInvoiceTitle = savedInstanceState.getString("invoice_title");
            mInvoiceTaxId = savedInstanceState.getString("invoice_tax_id");
            mInvoiceEmail = savedInstanceState.getString("invoice_email");
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
            mCode = getIntent().getStringExtra("code");
        }

        // The views looked up below are used by the init methods that initData calls, so initView
        // has to run first.
        mImgsLayout = (RelativeLayout) findViewById(R.id.imgs_layout);
        mContentLayout = (LinearLayout) findViewById(R.id.content_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnRepairExplain = (TextView) findViewById(R.id.btn_repair_explain);
        mDeviceName = (TextView) findViewById(R.id.model_name);
        mDeviceSN = (TextView) findViewById(R.id.pr_sn);
        mInperiodInfo = (TextView) findViewById(R.id.create_time);
        mBtnCard = (TextView) findViewById(R.id.btn_card);
        mFaultTypeRV = (RecyclerView) findViewById(R.id.fault_type_recyclerview);
        mEditText = (EditText) findViewById(R.id.edittext);
        mCountText = (TextView) findViewById(R.id.count_text);
        mBtnUploadImg = (TextView) findViewById(R.id.btn_upload_img);
        mbtnExample = (TextView) findViewById(R.id.btn_example);
        mBtnPriceAccessory = (TextView) findViewById(R.id.btn_price_accessory);
        mUploadImageView1 = (ImageView) findViewById(R.id.iv_img_01);
        mUploadImageView2 = (ImageView) findViewById(R.id.iv_img_02);
        mUploadImageView3 = (ImageView) findViewById(R.id.iv_img_03);
        mUploadImageView4 = (ImageView) findViewById(R.id.iv_img_04);

        mUploadLy1 = findViewById(R.id.add_layout_01);
        mUploadLy2 = findViewById(R.id.add_layout_02);
        mUploadLy3 = findViewById(R.id.add_layout_03);
        mUploadLy4 = findViewById(R.id.add_layout_04);

        // All four tile frames route to onClick, which opens the source dialog for an empty tile
        // and a preview or delete menu for a filled one.
        findViewById(R.id.fly_upload1).setOnClickListener(this);
        findViewById(R.id.fly_upload2).setOnClickListener(this);
        findViewById(R.id.fly_upload3).setOnClickListener(this);
        findViewById(R.id.fly_upload4).setOnClickListener(this);

        fileTools = MediaFileTools.getInstance(RepairActivity.this);

        mBtnAdressChoice = (TextView) findViewById(R.id.btn_address_choice);
        mContactContent = (LinearLayout) findViewById(R.id.contact_content);

        mUserName = (TextView) findViewById(R.id.user_name);
        mUserPhone = (TextView) findViewById(R.id.user_phone);
        mUserAddress = (TextView) findViewById(R.id.address);
        rb_need_call = findViewById(R.id.rb_tell_yes);


        mCenterName = (TextView) findViewById(R.id.center_name);
        mCenterPhone = (TextView) findViewById(R.id.center_phone);
        mCenterAddress = (TextView) findViewById(R.id.center_address);
        mExpress_fee_description = (TextView) findViewById(R.id.express_fee_description);


        mBtnChangeSendingType = (TextView) findViewById(R.id.btn_change_sendingtype);
        mInvoiceTypeRV = (RecyclerView) findViewById(R.id.invoice_recyclerview);
        mBtnInvoice = (TextView) findViewById(R.id.btn_invoice);

        // The invoice section stays hidden, even though its list and button are still set up
        // later.
        View spaceView = findViewById(R.id.invoice_space_layout);
        View invoiceView = findViewById(R.id.invoice_info_layout);

        spaceView.setVisibility(View.GONE);
        invoiceView.setVisibility(View.GONE);

        mCheckBox = findViewById(R.id.agreement_checkbox);
        mBtnAgreement = findViewById(R.id.btn_agreement);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mCheckStateBox = findViewById(R.id.statement_checkbox);
        mBtnAgreement = findViewById(R.id.btn_agreement);
        mBtnStatement = findViewById(R.id.btn_statement);
        estimateTv = findViewById(R.id.estimate_tv);

        mTvExternalFault = findViewById(R.id.tv_external_fault);
        mTvInternalFault = findViewById(R.id.tv_internal_fault);
        mLlExternalFault = findViewById(R.id.external_fault_ll);
        mLlInternalFault = findViewById(R.id.internal_fault_ll);
        mRgExternalFault = findViewById(R.id.external_fault_rg);
        mRgInternalFault = findViewById(R.id.internal_fault_rg);
    }

    /**
     * Order matters here: the path lists must exist before events can add to them, initFaultTypeRV
     * builds the list that initFault walks, and getExplain goes last because its reply opens the
     * blocking statement popup. A missing token sends the user to the login entry but setup still
     * continues.
     */
    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
        if (mPeriodFilePathList == null) {
            mPeriodFilePathList = new ArrayList<>();
        }
        if (mFilePathList == null) {
            mFilePathList = new ArrayList<>();
        }

        mRxPermissions = new RxPermissions(this);

        // Rebuilt empty on every start, so local files queued before recreation are not uploaded.
        mUploadList = new ArrayList<>();
        initImgsLayout();
        initDeviceInfoLayout();
        initContactInfo();
        initCenterInfo();

        initFaultTypeRV();
        initSendingTypeRV();
        initInvoiceTypeRV();
        initFault();
        updateBtnInvoiceText();
        getExplain();
    }

    /**
     * initWidget builds the image grid adapter here, and EventBus registration comes last, after
     * every view the subscribers update exists.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnRepairExplain.setOnClickListener(this);
        mBtnCard.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);

        mBtnUploadImg.setOnClickListener(this);
        mbtnExample.setOnClickListener(this);
        mBtnPriceAccessory.setOnClickListener(this);

        mBtnAdressChoice.setOnClickListener(this);
        mBtnChangeSendingType.setOnClickListener(this);
        mBtnInvoice.setOnClickListener(this);
        mBtnAgreement.setOnClickListener(this);
        mBtnStatement.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);


        initWidget();
        registerEventBus(this);
    }

    /**
     * Keeps the description at or below the limit after each edit. Pasting 250 characters deletes
     * the last 50, shows a toast and sets the counter to 200/200; the delete calls
     * afterTextChanged again, but 200 is not over the limit, so it only rewrites the counter.
     */
    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            if (length > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string
                        .edit_personal_edittext_more_text));
            }
            mCountText.setText(s.length() + "/" + MAX_EDIT_LENTH);
        }
    };

    /**
     * Dispatches every click the activity listens for by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                //返回按钮
                finish();
                break;
            case R.id.btn_repair_explain:
                //保修维修说明
                Util.enterExplainActivity(mContext, 3);
                break;
            case R.id.btn_card:
                //点击上传保修凭证
                enterUploadPeriodFileActivity(true);
                break;
            case R.id.btn_upload_img:
                //点击上传凭证
                enterUploadPeriodFileActivity(false);
                break;
            case R.id.btn_example:
                //点击查看示例图片
                Eyes.translucentStatusBar(this, true);//改变状态栏颜色
                showImgsLayout(true);
                break;
            case R.id.btn_price_accessory:
                // Opens the price list for this device model using the id and name from mDataBean.
                Util.enterPriceAccessoryActivity(mContext, mDataBean.getModel_id(), mDataBean.getModel_name(), false);
                break;
            // Photo tiles open the camera or gallery dialog while empty and a one-item preview
            // once set; the video tile opens a delete menu instead of a preview.
            case R.id.fly_upload1:
                if (path1 == null) {
                    showDialog(mContext, REQUEST_CODE_SELECT1);
                } else {
                    showYulan(REQUEST_CODE_SELECT1, 0);
                }
                break;
            case R.id.fly_upload2:
                if (path2 == null) {
                    showDialog(mContext, REQUEST_CODE_SELECT2);
                } else {
                    showYulan(REQUEST_CODE_SELECT2, 0);
                }
                break;
            case R.id.fly_upload3:
                if (path3 == null) {
                    showDialog(mContext, REQUEST_CODE_SELECT3);
                } else {
                    showYulan(REQUEST_CODE_SELECT3, 0);
                }
                break;
            case R.id.fly_upload4:
                if (path4 == null) {
                    showDialog(mContext, REQUEST_CODE_SELECT4);
                } else {
                    deleteVideoDialog();
                }
                break;
            // With no contact anywhere the new-contact screen opens and nothing else happens;
            // otherwise a cached selection is shown and the list screen opens with the id of the
            // selected contact, preferring mContactListItem over the record's own contact.
            case R.id.btn_address_choice:
                //选择联系人信息列表页
                if (mDataBean.getContact() == null && mContactListItem == null) {
                    //没有联系人信息
                    //跳转到新建联系人页面
                    Util.enterNewContactActivity(mContext, null, true, false, null);
                    return;
                } else if (mDataBean.getContact() == null && mContactListItem != null) {
                    updateContactInfo(mContactListItem);
                } else if (mDataBean.getContact() == null && mContactListItem == null) {
                    mContactContent.setVisibility(View.GONE);
                }
                int id = -1;
                if (mContactListItem != null) {
                    id = mContactListItem.getId();
                } else if (mDataBean.getContact() != null) {
                    id = mDataBean.getContact().getId();
                }
                enterContactListActivity(id);
                break;
            case R.id.btn_change_sendingtype:
                // The dialog reports the picked index, which is stored and used to redraw the
                // sending-mode texts; it is added with commitNowAllowingStateLoss so showing it
                // does not throw after state has been saved.
                final SendingTypeDialog dialog = SendingTypeDialog.newInstance(new SendingTypeDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(int poistion) {
                        mSendingTypeIndex = poistion;
                        initSendingTypeRV();
                    }
                }, mSendingTypeIndex);
                getSupportFragmentManager().beginTransaction().add(dialog, "sendingtype_dialog").commitNowAllowingStateLoss();
                break;
            case R.id.btn_invoice:
                enterInvioceInfoActivity();
                break;
            case R.id.btn_agreement:
                Util.enterExplainActivity(mContext, 2);
                break;
            // Checks only the agreement box and any visible fault question, then starts the route
            // check with mode 1; the fault, description, contact and photo checks run when the
            // check replies in onGetExpFilter.
            case R.id.btn_confirm:
                if (!mCheckBox.isChecked()) {
                    UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
                    return;
                }
                if (mLlExternalFault.getVisibility() == View.VISIBLE && external_fault == -1) {
                    UIUtils.showToast(R.string.external_fault_click_tip);
                    return;
                }
                if (mLlInternalFault.getVisibility() == View.VISIBLE && internal_fault == -1) {
                    UIUtils.showToast(R.string.internal_fault_click_tip);
                    return;
                }
                mCallingType = 1;
                getExpFilter(mCallingType);
                break;
            default:
                break;
        }
    }

    /**
     * Menu for a filled video tile. Choosing the single item removes the video's entry from the
     * upload queue, clears path4 and shows the empty placeholder again; the break right after
     * remove ends the for-each loop before the iterator can notice the change and throw.
     */
    private void deleteVideoDialog() {
        String[] items = new String[]{"删除"};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            for (ImageItem imageItem : mUploadList) {
                                if (imageItem.path.equals(path4)) {
                                    mUploadList.remove(imageItem);
                                    break;
                                }
                            }
                            path4 = null;
                            mUploadImageView4.setVisibility(View.GONE);
                            mUploadLy4.setVisibility(View.VISIBLE);
                            return true;
                        }
                        return true;
                    }
                })
                .setNegative(UIUtils.getString(R.string.join_activity_image_picker_dialog_cancel), null)
                .show(getSupportFragmentManager());
    }

    /**
     * The add item opens the source dialog for the grid; any real image opens the preview of the
     * whole grid at that position.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            if (isEditAble) {
                showDialog(mContext, REQUEST_CODE_SELECT);
            }
        } else {
            //打开预览
            showYulan(REQUEST_CODE_PREVIEW, position);
        }
    }

    /**
     * The parameter doubles as the request code, so the preview's result returns to
     * onActivityResult under the same code. Tile codes send a one-item list holding that tile's
     * path, while REQUEST_CODE_PREVIEW sends all grid images starting at the tapped position.
     */
    private void showYulan(int resultCode, int position) {
        setNeedCheck(2);
        Intent intent;
        if (isEditAble) {
            intent = new Intent(RepairActivity.this, ImagePreviewDelActivity.class);
        } else {
            intent = new Intent(RepairActivity.this, ImagePreviewNoDelActivity.class);
        }
        ArrayList<ImageItem> list = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        switch (resultCode) {
            case REQUEST_CODE_SELECT1:
                imageItem.path = path1;
                list.add(imageItem);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, list);
                break;
            case REQUEST_CODE_SELECT2:
                imageItem.path = path2;
                list.add(imageItem);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, list);
                break;
            case REQUEST_CODE_SELECT3:
                imageItem.path = path3;
                list.add(imageItem);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, list);
                break;
            case REQUEST_CODE_SELECT4:
                imageItem.path = path4;
                list.add(imageItem);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, list);
                break;
            default:
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                break;
        }

        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, resultCode);
    }

    /**
     * ImagePicker result codes are checked first, then the request code names the tile or grid;
     * video capture and selection use system result codes, so they are matched by request code
     * alone in the last two branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Images added to the grid are appended both to the grid and to the upload queue, so
            // two picks of two images each leave four in both lists.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                this.images = images;

                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    mUploadList.addAll(images);
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    path1 = images.get(0).path;
                    GlideUtil.load(mContext, path1, mUploadImageView1, GlideUtil.getImagePickerAdapterOptions(mContext));
                    mUploadImageView1.setVisibility(View.VISIBLE);
                    mUploadLy1.setVisibility(View.INVISIBLE);
                    mUploadList.add(images.get(0));
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT2) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    path2 = images.get(0).path;
                    GlideUtil.load(mContext, path2, mUploadImageView2, GlideUtil.getImagePickerAdapterOptions(mContext));
                    mUploadImageView2.setVisibility(View.VISIBLE);
                    mUploadLy2.setVisibility(View.INVISIBLE);
                    mUploadList.add(images.get(0));
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT3) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    path3 = images.get(0).path;
                    GlideUtil.load(mContext, path3, mUploadImageView3, GlideUtil.getImagePickerAdapterOptions(mContext));
                    mUploadImageView3.setVisibility(View.VISIBLE);
                    mUploadLy3.setVisibility(View.INVISIBLE);
                    mUploadList.add(images.get(0));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    mUploadList.clear();
                    mUploadList.addAll(adapter.getImages());

                    if (path1 != null) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = path1;
                        mUploadList.add(imageItem);
                    }
                    if (path2 != null) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = path2;
                        mUploadList.add(imageItem);
                    }
                    if (path3 != null) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = path3;
                        mUploadList.add(imageItem);
                    }
                    if (path4 != null) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = path4;
                        mUploadList.add(imageItem);
                    }
                }

            }else if (data != null && requestCode == REQUEST_CODE_SELECT1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && images.size() == 0) {
                    for (ImageItem imageItem : mUploadList) {
                        if (imageItem.path.equals(path1)) {
                            mUploadList.remove(imageItem);
                            break;
                        }
                    }
                    path1 = null;
                    mUploadImageView1.setVisibility(View.GONE);
                    mUploadLy1.setVisibility(View.VISIBLE);
                }
            }else if (data != null && requestCode == REQUEST_CODE_SELECT2) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && images.size() == 0) {
                    for (ImageItem imageItem : mUploadList) {
                        if (imageItem.path.equals(path2)) {
                            mUploadList.remove(imageItem);
                            break;
                        }
                    }
                    path2 = null;
                    mUploadImageView2.setVisibility(View.GONE);
                    mUploadLy2.setVisibility(View.VISIBLE);
                }
            }else if (data != null && requestCode == REQUEST_CODE_SELECT3) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && images.size() == 0) {
                    for (ImageItem imageItem : mUploadList) {
                        if (imageItem.path.equals(path3)) {
                            mUploadList.remove(imageItem);
                            break;
                        }
                    }
                    path3 = null;
                    mUploadImageView3.setVisibility(View.GONE);
                    mUploadLy3.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (data == null) {
                return;
            }
            String videoPath = fileTools.getPath(data.getData());

            File file = null;
            if (videoPath != null) {
                file = new File(videoPath);
            }
            if (file != null && file.exists()) {
                if (file.length() > 1024 * 1024 * 20) {
                    UIUtils.showToast("文件过大");
                } else {
                    path4 = videoPath;
                    GlideUtil.load(mContext, path4, mUploadImageView4, GlideUtil.getImagePickerAdapterOptions(mContext));
                    mUploadImageView4.setVisibility(View.VISIBLE);
                    mUploadLy4.setVisibility(View.INVISIBLE);
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path4;
                    mUploadList.add(imageItem);
                }
            }

        } else if (requestCode == REQUEST_VIDEO_SELECT) {
            if (data == null) return;
            String videoPath = fileTools.getPath(data.getData());

            File file = null;
            if (videoPath != null) {
                file = new File(videoPath);
            }
            if (file != null && file.exists()) {
                if (file.length() > 1024 * 1024 * 20) {
                    UIUtils.showToast("文件过大");
                } else {
                    path4 = videoPath;
                    GlideUtil.load(mContext, path4, mUploadImageView4, GlideUtil.getImagePickerAdapterOptions(mContext));
                    mUploadImageView4.setVisibility(View.VISIBLE);
                    mUploadLy4.setVisibility(View.INVISIBLE);
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path4;
                    mUploadList.add(imageItem);
                }
            }
        }
    }

    /**
     * A new contact is shown at once and the route check runs with mode 0, which can warn about an
     * unsupported sending mode but never submits the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateContactInfoEvent(UpdateContactInfoEvent event) {
        mContactListItem = event.getContactListItem();
        updateContactInfo(mContactListItem);
        mCallingType = 0;
        getExpFilter(mCallingType);
    }

    /**
     * The event flag chooses the list: true for warranty proof paths, false for ordinary uploads,
     * including the ones this activity posts after each successful file upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePeriodFilePathEvent(UpdatePeriodFilePathEvent event) {
        String filePath = event.getFilePath();
        if (event.getUploadPeriodFile()) {
            mPeriodFilePathList.add(filePath);
        } else {
            mFilePathList.add(filePath);
        }
    }

    /**
     * Stores all four invoice fields from the invoice screen, then refreshes the button label from
     * the title and email.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInvoiceInfoEvent(UpdateInvoiceInfoEvent event) {
        mInvoiceType = event.getInvoiceType();
        mInvoiceTitle = event.getInvoiceTitle();
        mInvoiceTaxId = event.getInvoiceTaxId();
        mInvoiceEmail = event.getInvoiceEmail();
        updateBtnInvoiceText();
    }

    /**
     * Success shows a toast and leaves for the result screen. For ok 0 the server message is
     * shown, and two particular error numbers start a token refresh, which replays repairAdd
     * because mType is 1.
     */
    @Override
    public void onRepairAddSuccess(RepairAddResponse response) {
        //去掉进度框
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            UIUtils.showToast(R.string.repair_add_repair_success);
            enterRepairSubmitActivity();
        } else if (response.getOk() == 0) {
            UIUtils.showToast(response.getMsg());
            if (response.getErrno() == 6003
                    || response.getErrno() == 7200
                    ) {
                refreshToken();
            }
        }
    }

    /**
     * Drives the upload queue. With queue a, b, c, each success posts the returned server path,
     * drops the head and uploads the next file; after c the queue is empty, so the dialog closes
     * and repairAdd builds the order. On failure the head stays queued, so a refresh can resend
     * it.
     */
    @Override
    public void onUploadPeriodFileSuccess(UploadPeriodFileResponse response) {
        if (response.getOk() == 1) {
            if (mUploadList.size() > 0) {

                // The activity's own subscriber receives this with the flag false and adds the
                // returned path to mFilePathList, which repairAdd reads.
                EventBus.getDefault().post(new UpdatePeriodFilePathEvent(false, response.getData()));

                mUploadList.remove(0);

                if (mUploadList.size() > 0) {
                    uploadPeriodFile(mUploadList.get(0).path);
                } else if (mUploadList.size() == 0) {
                    mBaseProgressDialog.dismissAllowingStateLoss();
                    repairAdd();
                }

            }
        } else if (response.getOk() == 0) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(response.getMsg());
            if (response.getErrno() == 6003
                    || response.getErrno() == 7200
                    ) {
                refreshToken();
            }
        }
    }

    /**
     * The reply says whether self delivery and a visit are each allowed. When only one is allowed
     * and the chosen mode is the other one, an explanation dialog stops the flow; when neither is
     * allowed a no-repair dialog is shown. Only a check started from confirm goes on.
     */
    @Override
    public void onGetExpFilter(ExpFilterResponse response, int callingType) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            if (response.getData().isSelf() || response.getData().isVisit()) {
                if (response.getData().isSelf() && !response.getData().isVisit()) {
                    if (mSendingTypeIndex == 0) {
                        showDiloag(mContext, UIUtils.getString(R.string.repair_invoice_dialog_title),
                                UIUtils.getString(R.string.repair_exp_filter_dialog_no_shunfeng_body));
                        return;
                    }
                } else if (!response.getData().isSelf() && response.getData().isVisit()) {
                    if (mSendingTypeIndex == 1) {
                        showDiloag(mContext, UIUtils.getString(R.string.repair_invoice_dialog_title),
                                UIUtils.getString(R.string.repair_exp_filter_dialog_no_self_body));
                        return;
                    }
                }
                // Reads the field rather than the callback's parameter, so the mode of the most
                // recent request decides whether submission continues.
                if (mCallingType == 1) {
                    //如果是创建维修单接口发起的请求并且已通过验证，则创建维修单成功后跳转到申报界面
                    if (!mCheckBox.isChecked()) {
                        UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
                        return;
                    }
                    // Joins the titles of the selected faults with commas, for example A and B
                    // become "A,B"; an empty result means no fault was chosen.
                    String damageTitle = "";
                    for (FaultType faultType : mFaultTypeRvAdapter.getData()) {
                        if (faultType.getIsSelect()) {
                            if (TextUtils.isEmpty(damageTitle)) {
                                damageTitle += faultType.getDamageBean().getTitle();
                            } else {
                                damageTitle += "," + faultType.getDamageBean().getTitle();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(damageTitle)) {
                        UIUtils.showToast(R.string.repair_choose_default_type_first);
                        return;
                    }
                    String description = mEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(description)) {
                        UIUtils.showToast(R.string.repair_input_description_first);
                        return;
                    }
                    if (mDataBean.getContact() == null && mContactListItem == null) {
                        UIUtils.showToast(R.string.repair_choose_contact_info_first);
                        return;
                    }
                    // The first three tiles each need a non-empty path; the video tile and the
                    // grid are optional.
                    if (path1 == null) {
                        UIUtils.showToast("请上传机器正面图片");
                        return;
                    }else{
                        if (path1.isEmpty()){
                            UIUtils.showToast("请上传机器正面图片");
                            return;
                        }
                    }
                    if (path2 == null) {
                        UIUtils.showToast("请上传机器反面图片");
                        return;
                    }else {
                        if (path2.isEmpty()){
                            UIUtils.showToast("请上传机器反面图片");
                            return;
                        }
                    }
                    if (path3 == null) {
                        UIUtils.showToast("请上传机器侧面图片");
                        return;
                    } else {
                        if (path3.isEmpty()){
                            UIUtils.showToast("请上传机器侧面图片");
                            return;
                        }
                    }
                    // With files queued, the upload chain ends by calling repairAdd; with none,
                    // the order is built at once, and repairAdd shows its own progress dialog.
                    showProgressDialog();
                    if (mUploadList.size() > 0) {
                        uploadPeriodFile(mUploadList.get(0).path);
                    } else {
                        mBaseProgressDialog.dismissAllowingStateLoss();
                        repairAdd();
                    }
                }
            } else {
                showDiloag(mContext, UIUtils.getString(R.string.repair_invoice_dialog_title),
                        UIUtils.getString(R.string.repair_exp_filter_dialog_no_repair_body));
            }
        } else if (response.getOk() == 0) {
            UIUtils.showToast(response.getMsg());
            if (response.getErrno() == 6003
                    || response.getErrno() == 7200
                    ) {
                refreshToken();
            }
        }
    }

    /**
     * Sums the prices of all returned parts and lists each title next to its price. Parts priced
     * 30.0 and 50.0 give a total of ¥80.0, followed by the titles and prices in brackets with no
     * separator between entries. An empty list hides the estimate line.
     */
    @Override
    public void onGetEstimateSuccess(PriceAccessoryResponse response) {
        if (response.getOk() == 1) {
            if (response.getData().size() > 0) {
                double price = 0;
                for (PriceAccessoryResponse.DataBean dataBean : response.getData()) {
                    price += dataBean.getPrice();
                }
                String estimateText = "提醒：根据您选择的设备故障，预估维修费用为：¥" + price + "(";
                for (PriceAccessoryResponse.DataBean dataBean : response.getData()) {
                    estimateText += dataBean.getTitle() + dataBean.getPrice();
                }
                estimateText += ")";
                estimateTv.setText(estimateText);
                estimateTv.setVisibility(View.VISIBLE);
            } else {
                estimateTv.setVisibility(View.GONE);
            }
        } else if (response.getOk() == 0) {
            UIUtils.showToast(response.getMsg());
            if (response.getErrno() == 6003
                    || response.getErrno() == 7200
                    ) {
                refreshToken();
            }
        }
    }

    /**
     * The statement popup closes neither on outside touches nor on back; refusing finishes the
     * whole screen, while agreeing or dismissing leaves the form open.
     */
    private void showStateMent(String machine_risk_statement) {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new StatementPopupWindow(this, machine_risk_statement, isStateChecked, new StatementPopupWindow.Listener() {
                    @Override
                    public void onRefuse() {
                        finish();
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onAgree() {

                    }
                })).show();
    }

    /**
     * getExplain does not set mType, so a refresh started from here replays whatever request mType
     * last named, and nothing when it is still 0.
     */
    @Override
    public void onGetExplainSuccess(ExplainResponse response) {
        if (response.getOk() == 1) {
            machine_risk_statement = response.getData();
            showStateMent(machine_risk_statement);
        } else if (response.getOk() == 0) {
            UIUtils.showToast(response.getMsg());
            if (response.getErrno() == 6003
                    || response.getErrno() == 7200
                    ) {
                refreshToken();
            }
        }
    }

    /**
     * A good reply stores the new token and replays the interrupted request according to mType; ok
     * -3 sends the user to the login entry, and any other failure only shows the message.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            Util.refreshToken(response);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }

            //token刷新后继续上一个请求
            switch (mType) {
                case 1:
                    //重新提交维修单
                    repairAdd();
                    break;
                // Only the upload path needs the dialog shown here, because uploadPeriodFile does
                // not open one while repairAdd and getExpFilter do.
                case 2:
                    //凭证上传
                    if (mUploadList.size() > 0) {
                        showProgressDialog();
                        uploadPeriodFile(mUploadList.get(0).path);
                    }
                    break;
                case 3:
                    getExpFilter(mCallingType);
                    break;
                default:
                    break;
            }
        } else {
            UIUtils.showToast(response.getMsg());
            if (response.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    /**
     * The from code chooses the failure toast: 1, 2 and 3 share the generic repair failure text
     * and 4 uses the route-check failure text, each after closing the progress dialog. Host lookup
     * and SSL handshake errors then add a network-specific toast whatever the code.
     */
    @Override
    public void onError(Throwable e, int from) {
        if (from == 1) {
            if (mBaseProgressDialog != null) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            UIUtils.showToast(R.string.repair_add_repair_fail);
        } else if (from == 2) {
            if (mBaseProgressDialog != null) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            UIUtils.showToast(R.string.repair_add_repair_fail);
        } else if (from == 3) {
            if (mBaseProgressDialog != null) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            UIUtils.showToast(R.string.repair_add_repair_fail);
        } else if (from == 4) {
            if (mBaseProgressDialog != null) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            UIUtils.showToast(R.string.repair_add_repair_exp_filter_fail);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    /**
     * Hiding uses INVISIBLE, and onBackPressed looks only for VISIBLE, so either hidden state
     * sends back to the activity.
     */
    private void showImgsLayout(boolean isShow) {
        if (isShow) {
            mImgsLayout.setVisibility(View.VISIBLE);
        } else {
            mImgsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flattens the example image URLs of every fault type into one pager list; two fault types
     * with two images each give four pages and four dots. The example button is hidden when no
     * fault type has an image.
     */
    private void initImgsLayout() {
        showImgsLayout(false);//不要显示图片展示界面
        ArrayList<String> exampleImgList = new ArrayList<>();
        for (DevicePeriodInfoResponse.DataBean.DamageBean damageBean : mDataBean.getDamage()) {
            for (String url : damageBean.getImage()) {
                exampleImgList.add(url);
            }
        }

        if (exampleImgList.size() == 0) {
            mbtnExample.setVisibility(View.INVISIBLE);
        } else if (exampleImgList.size() > 0) {
            mbtnExample.setVisibility(View.VISIBLE);
        }


        mViewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return exampleImgList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each page is inflated without a parent and added to the container by hand, as
                // the PagerAdapter contract requires, and destroyItem removes it again.
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.imgs_viewpager_item_layout, null);
                view.setTag(position);
                final CirView circleView = view.findViewById(R.id.cirview);
                PhotoView photoView = view.findViewById(R.id.photoview);
                photoView.enable();

                // Tapping an image closes the viewer and sets the status bar colour and mode
                // again.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Eyes.setStatusBarColor((Activity) mContext, UIUtils.getColor(R.color.screen_shot_status_color));
                        StatusBarUtil.setStatusBarMode((Activity) mContext, true, R.color.tranclent);//恢复到之等状态
                        showImgsLayout(false);
                    }
                });

                // The loading circle is hidden on success and failure alike; returning false lets
                // Glide still place the image or its error drawable into the view.
                GlideUtil.loadPhotoView(mContext, exampleImgList.get(position), photoView,
                        GlideUtil.getScreenShotPhotoViewOptions(), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                circleView.setVisibility(View.INVISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                circleView.setVisibility(View.INVISIBLE);
                                return false;
                            }
                        });

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes the pager recreate every page whenever the adapter reports a
            // change.
            @Override
            public int getItemPosition(@NonNull Object o) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });

        // Keeps every page alive, so all example images load once and swiping never reloads them.
        mViewPager.setOffscreenPageLimit(exampleImgList.size());

        initMagicIndicator(exampleImgList);

    }

    /**
     * One dot per example image, and ViewPagerHelper keeps the selected dot in step with the
     * pager; dot clicks do nothing.
     */
    private void initMagicIndicator(ArrayList<String> exampleImgList) {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(exampleImgList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {

            }
        });
        mMagicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * has_warranty 0 shows the no-proof text and the proof upload button; 1 hides the button and
     * lets in_period choose the text, 1 for in period and 2 for out of period. Other values leave
     * the layout as inflated.
     */
    private void initDeviceInfoLayout() {

        mDeviceName.setText(mDataBean.getModel_name());
        mDeviceSN.setText(mDataBean.getBarcode());

        if (mDataBean.getHas_warranty() == 0) {
            mInperiodInfo.setText(UIUtils.getString(R.string.repair_not_have_inperiod_file_text));
            mInperiodInfo.setTextColor(UIUtils.getColor(R.color.repair_not_inperiod_text_color));
            mBtnCard.setVisibility(View.VISIBLE);
        } else if (mDataBean.getHas_warranty() == 1) {
            mBtnCard.setVisibility(View.INVISIBLE);
            if (mDataBean.getIn_period() == 1) {
                mInperiodInfo.setText(UIUtils.getString(R.string.repair_inperiod_text));
                mInperiodInfo.setTextColor(UIUtils.getColor(R.color.repair_inperiod_text_color));
            } else if (mDataBean.getIn_period() == 2) {
                mInperiodInfo.setText(UIUtils.getString(R.string.repair_not_inperiod_text));
                mInperiodInfo.setTextColor(UIUtils.getColor(R.color.repair_not_inperiod_text_color));
            } else if (mDataBean.getHas_warranty() == 0) {
                mInperiodInfo.setText(UIUtils.getString(R.string.repair_not_have_inperiod_file_text));
                mInperiodInfo.setTextColor(UIUtils.getColor(R.color.repair_not_inperiod_text_color));
                mBtnCard.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * At startup the record's own contact is shown when present; otherwise a restored selection is
     * shown, and with neither the contact block stays hidden.
     */
    private void initContactInfo() {

        mBtnAdressChoice.setText(R.string.repair_btn_contact_address_choice_text);

        if (mDataBean.getContact() == null) {
            if (mContactListItem != null) {
                updateContactInfo(mContactListItem);
            } else {
                mContactContent.setVisibility(View.GONE);
            }
        } else {
            //有联系人信息
            mContactContent.setVisibility(View.VISIBLE);

            mUserName.setText(mDataBean.getContact().getName());
            mUserPhone.setText(mDataBean.getContact().getPhone());


            // Parts are joined with no separator, so province P, city C, district D and street S
            // read as PCDS.
            String address = mDataBean.getContact().getProvince_name() + mDataBean.getContact().getCity_name()
                    + mDataBean.getContact().getDistrict_name() + mDataBean.getContact().getAddress();

            mUserAddress.setText(address);
        }
    }

    /**
     * Only the first service point is shown, the same one repairAdd and getExpFilter use; with
     * none the labels keep their layout text.
     */
    private void initCenterInfo() {

        if (mDataBean.getEndpoint() != null && mDataBean.getEndpoint().size() > 0) {
            mCenterName.setText(mDataBean.getEndpoint().get(0).getName());
            mCenterPhone.setText(mDataBean.getEndpoint().get(0).getPhone());
            mCenterAddress.setText(mDataBean.getEndpoint().get(0).getAddress());
        }
    }

    /**
     * Shows the given contact and makes the contact block visible; it does not store the contact,
     * so callers set mContactListItem themselves.
     */
    public void updateContactInfo(ContactListItem contactListItem) {
        mContactContent.setVisibility(View.VISIBLE);

        mUserName.setText(contactListItem.getName());
        mUserPhone.setText(contactListItem.getPhone());

        String address = contactListItem.getProvince_name() + contactListItem.getCity_name()
                + contactListItem.getDistrict_name() + contactListItem.getAddress();

        mUserAddress.setText(address);
    }

    /**
     * The label switches to its filled form when either the title or the email is set; the tax id
     * and type are not considered.
     */
    private void updateBtnInvoiceText() {
        if (TextUtils.isEmpty(mInvoiceTitle) && TextUtils.isEmpty(mInvoiceEmail)) {
            mBtnInvoice.setText(R.string.repair_invoice_layout_btn_choice);
        } else {
            mBtnInvoice.setText(R.string.repair_invoice_layout_btn_choice_have_data);
        }
    }

    /**
     * Builds one unselected entry per fault type of the device in a two-column grid that does not
     * scroll, leaving scrolling to the page. Each tap flips one entry, redraws, asks for a new
     * estimate and recomputes which fault questions are shown.
     */
    private void initFaultTypeRV() {

        mCountText.setText("0/" + MAX_EDIT_LENTH);

        mFaultTypeArrayList = new ArrayList<>();
        for (DevicePeriodInfoResponse.DataBean.DamageBean damageBean : mDataBean.getDamage()) {
            FaultType faultType = new FaultType(damageBean, false);
            mFaultTypeArrayList.add(faultType);
        }

        mFaultTypeRvAdapter = new FaultTypeRvAdapter(mFaultTypeArrayList);
        mFaultTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FaultType faultType = ((FaultType) adapter.getItem(position));
                faultType.setSelect(!faultType.getIsSelect());
                adapter.notifyDataSetChanged();
                initEstimate();
                initFault();
            }
        });

        mFaultTypeRV.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFaultTypeRV.setHasFixedSize(true);
        mFaultTypeRV.setAdapter(mFaultTypeRvAdapter);
    }

    /**
     * Selected ids 3 and 7 build "3,7," and the trailing comma is cut to "3,7"; a single id 5
     * gives "5". With nothing selected the string stays empty and the estimate line is hidden
     * without a request.
     */
    private void initEstimate() {
        //获取当前的damageId
        StringBuilder damageid = new StringBuilder();
        for (FaultType faultType : mFaultTypeArrayList) {
            if (faultType.getIsSelect()) {
                damageid.append(faultType.getDamageBean().getId() + ",");
            }
        }
        String damageIds = damageid.toString();
        if (damageIds.length() > 1) {
            damageIds = damageIds.substring(0, damageIds.length() - 1);
        }
        if (damageIds.length() > 0) {
            getEstimate(damageIds);
        } else {
            estimateTv.setVisibility(View.GONE);
        }
    }

    /**
     * Both questions are hidden first and then revealed from the selected titles by exact string
     * match. The first title group shows both questions and ends the loop, while the other three
     * titles show only the internal one. An answer given earlier is kept when a question hides,
     * but repairAdd sends it only while it is visible.
     */
    private void initFault() {
        mTvExternalFault.setText(mDataBean.getExternal_fault_tip());
        mTvInternalFault.setText(mDataBean.getInternal_fault_tip());
        mLlInternalFault.setVisibility(View.GONE);
        mLlExternalFault.setVisibility(View.GONE);
        for (FaultType faultType : mFaultTypeArrayList) {
            if (!faultType.getIsSelect()) continue;
            if (faultType.getDamageBean().getTitle().equals("屏幕异常")) {
                mLlInternalFault.setVisibility(View.VISIBLE);
                mLlExternalFault.setVisibility(View.VISIBLE);
                break;
            } else if (faultType.getDamageBean().getTitle().equals("开关机异常")
                    || faultType.getDamageBean().getTitle().equals("按键异常")
                    || faultType.getDamageBean().getTitle().equals("充电异常")) {
                mLlInternalFault.setVisibility(View.VISIBLE);
            }
        }

        // The listeners are set again on every call, replacing the previous ones; only the two
        // known button ids change the stored answer.
        mRgExternalFault.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //用1和0表示，1代表有外部损伤点屏幕异常等故障，0相反。
                LogCat.debug(TAG, "checkedId = " + checkedId);
                switch (checkedId) {
                    case R.id.external_fault_no:
                        external_fault = 0;
                        break;
                    case R.id.external_fault_yes:
                        external_fault = 1;
                        break;
                }
            }
        });

        mRgInternalFault.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogCat.debug(TAG, "checkedId = " + checkedId);
                switch (checkedId) {
                    case R.id.internal_fault_no:
                        internal_fault = 0;
                        break;
                    case R.id.internal_fault_yes:
                        internal_fault = 1;
                        break;
                }
            }
        });
    }

    /**
     * The grid caps itself at six images in three columns, and the picker limits below use the
     * same six.
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        selImageList = new ArrayList<>();
        adapter = new UploadPeriodImageAdapter(this, selImageList, 6);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setShowAddItem(isEditAble);
    }

    /**
     * The first item starts the camera, or video recording for the video tile, and the second
     * opens the gallery; the tile or grid code travels on so the result comes back to the right
     * place.
     */
    private void showDialog(Context context, int resultCode) {
        String[] items = new String[]{
                resultCode == REQUEST_CODE_SELECT4 ? "录制" : UIUtils.getString(R.string.join_activity_camara),
                UIUtils.getString(R.string.join_activity_gallery)
        };

        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            cameraPermission(resultCode);
                        } else if (position == 1) {
                            pickPicPermission(resultCode);
                        }
                        return true;
                    }
                })
                .setNegative(UIUtils.getString(R.string.join_activity_image_picker_dialog_cancel), null)
                .show(getSupportFragmentManager());
    }
   /**
    * Camera and storage permissions are requested together. The video tile starts system capture
    * with a 20 second cap and quality 0; photo requests set the picker's shared limit, six minus
    * the grid count for the grid (four images already chosen leave two) or one for a tile. A
    * refusal offers the app settings dialog.
    */
   @SuppressLint("CheckResult")
    private void cameraPermission(int resultCode) {
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (resultCode == REQUEST_CODE_SELECT4) {
                            //20s
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);//(0,1)
                            startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);

                        } else {
                            if (resultCode == REQUEST_CODE_SELECT) {
                                // The picker is a shared singleton, so the limit must be set
                                // before every launch or the previous request's value would still
                                // apply.
                                ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());
                            }else{
                                ImagePicker.getInstance().setSelectLimit(1);
                            }
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, resultCode);
                        }
                    } else{
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title)
                                ,UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }
   /**
    * Storage permissions only. The video tile opens any app that returns video content, under
    * REQUEST_VIDEO_SELECT; photo requests switch the shared picker to multi mode and set the same
    * limits as the camera path.
    */
   @SuppressLint("CheckResult")
    private void pickPicPermission(int resultCode) {
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        if (resultCode == REQUEST_CODE_SELECT4) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");

                            startActivityForResult(intent, REQUEST_VIDEO_SELECT);

                        } else {

                            ImagePicker.getInstance().setMultiMode(true);
                            if (resultCode == REQUEST_CODE_SELECT) {
                                ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());
                            }else{
                                ImagePicker.getInstance().setSelectLimit(1);
                            }
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            startActivityForResult(intent, resultCode);
                        }
                    } else{
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title)
                                ,UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }

    /**
     * Sets the fee text and the two labels of the chosen sending mode, 0 or otherwise; it runs at
     * startup and again whenever the sending-type dialog returns an index.
     */
    private void initSendingTypeRV() {
        mExpress_fee_description.setText(mDataBean.getExpress_fee_description());
        TextView text0 = (TextView) findViewById(R.id.text1);
        TextView text1 = (TextView) findViewById(R.id.text2);
        String text0Content = "";
        String text1Content = "";
        if (mSendingTypeIndex == 0) {
            text0Content = UIUtils.getString(R.string.repair_sending_type_item0_text0);
            text1Content = UIUtils.getString(R.string.repair_sending_type_item0_text1);
        } else {
            text0Content = UIUtils.getString(R.string.repair_sending_type_item1_text0);
            text1Content = UIUtils.getString(R.string.repair_sending_type_item1_text1);
        }
        text0.setText(text0Content);
        text1.setText(text1Content);
    }

    /**
     * Two entries, both unselected, that act as a single choice: tapping the selected one does
     * nothing, and tapping the other selects it and clears the rest, so selecting item 1 while
     * item 0 is on turns 0 off.
     */
    private void initInvoiceTypeRV() {
        mInvoiceTypeArrayList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            SendingType sendingType = new SendingType(false);
            mInvoiceTypeArrayList.add(sendingType);
        }
        mInvoiceTypeRvAdapter = new SendingTypeRvAdapter(mInvoiceTypeArrayList, false);
        mInvoiceTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((SendingType) adapter.getItem(position)).getIsSelect()) {
                    //已选中的项不做处理
                    return;
                }
                ArrayList<SendingType> sendingTypes = (ArrayList<SendingType>) adapter.getData();
                for (int i = 0; i < sendingTypes.size(); i++) {
                    SendingType sendingType = sendingTypes.get(i);
                    if (position == i) {
                        sendingType.setSelect(!sendingType.getIsSelect());
                    } else if (sendingType.getIsSelect()) {
                        sendingType.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        mInvoiceTypeRV.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mInvoiceTypeRV.setHasFixedSize(true);
        mInvoiceTypeRV.setAdapter(mInvoiceTypeRvAdapter);

    }

    /**
     * Started without a request code, so a choice can only come back through an EventBus event
     * such as the contact event handled above.
     */
    private void enterContactListActivity(int id) {
        Intent intent = new Intent(mContext, ContactListActivity.class);
        intent.putExtra("contactId", id);
        startActivity(intent);
    }

    /**
     * Hands the current invoice fields to the invoice screen under the same keys used for saved
     * state; edits return through the invoice event.
     */
    private void enterInvioceInfoActivity() {
        Intent intent = new Intent(mContext, InvioceInfoActivity.class);
        intent.putExtra("invoice_type", mInvoiceType);
        intent.putExtra("invoice_title", mInvoiceTitle);
        intent.putExtra("invoice_tax_id", mInvoiceTaxId);
        intent.putExtra("invoice_email", mInvoiceEmail);
        startActivity(intent);
    }


    /**
     * Passes the proof paths already collected along with the flag that tells the upload screen
     * which kind of file it is adding.
     */
    private void enterUploadPeriodFileActivity(boolean isUploadPeriodFile) {
        Intent intent = new Intent(mContext, UploadPeriodFileActivity.class);
        intent.putExtra("isUploadPeriodFile", isUploadPeriodFile);
        intent.putStringArrayListExtra("periodfilepathlist", mPeriodFilePathList);
        startActivity(intent);
    }

    /**
     * Finishing after starting the result screen keeps back from returning to a form that was
     * already sent.
     */
    private void enterRepairSubmitActivity() {
        Intent intent = new Intent(mContext, RepairSubmitActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Blocking message dialog: it cannot be cancelled by touch or back, so its one button, which
     * has no listener, is the only way to close it. The title gets no fixed height and the dialog
     * takes 70 percent of the width.
     */
    private void showDiloag(Context context, String title, String body) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", null)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Removes any dialog still attached before adding a new one, so at most one progress dialog is
     * shown; committing now makes the add take effect before the request starts.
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
     * Repeats the form checks because a token refresh can call this directly without passing
     * through onGetExpFilter. It then builds the order JSON from the selected faults, the
     * description, the chosen contact, the sending mode, the first service point and the uploaded
     * server paths, and sends it with the token fields.
     */
    private void repairAdd() {

        if (mOauthTokenResponse == null) {
            return;
        }

        if (!mCheckBox.isChecked()) {
            UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
            return;
        }

        String damageTitle = "";
        for (FaultType faultType : mFaultTypeRvAdapter.getData()) {
            if (faultType.getIsSelect()) {
                if (TextUtils.isEmpty(damageTitle)) {
                    damageTitle += faultType.getDamageBean().getTitle();
                } else {
                    damageTitle += "," + faultType.getDamageBean().getTitle();
                }
            }
        }
        if (TextUtils.isEmpty(damageTitle)) {
            UIUtils.showToast(R.string.repair_choose_default_type_first);
            return;
        }

        String description = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            UIUtils.showToast(R.string.repair_input_description_first);
            return;
        }

        if (path1 == null) {
            UIUtils.showToast("请上传机器正面图片");
            return;
        }else{
            if (path1.isEmpty()){
                UIUtils.showToast("请上传机器正面图片");
                return;
            }
        }
        if (path2 == null) {
            UIUtils.showToast("请上传机器反面图片");
            return;
        }else {
            if (path2.isEmpty()){
                UIUtils.showToast("请上传机器反面图片");
                return;
            }
        }
        if (path3 == null) {
            UIUtils.showToast("请上传机器侧面图片");
            return;
        } else {
            if (path3.isEmpty()){
                UIUtils.showToast("请上传机器侧面图片");
                return;
            }
        }


        if (mDataBean.getContact() == null && mContactListItem == null) {
            UIUtils.showToast(R.string.repair_choose_contact_info_first);
            return;
        }

        String province = "";
        String city = "";
        String district = "";
        String address = "";
        String name = "";
        String phone = "";

        if (mContactListItem != null) {
            province = mContactListItem.getProvince_name();
            city = mContactListItem.getCity_name();
            district = mContactListItem.getDistrict_name();
            address = mContactListItem.getAddress();
            name = mContactListItem.getName();
            phone = mContactListItem.getPhone();
        } else if (mDataBean.getContact() != null) {
            province = mDataBean.getContact().getProvince_name();
            city = mDataBean.getContact().getCity_name();
            district = mDataBean.getContact().getDistrict_name();
            address = mDataBean.getContact().getAddress();
            name = mDataBean.getContact().getName();
            phone = mDataBean.getContact().getPhone();
        }

        // Sending mode 1 maps to 2; index 0 and any other value map to 1.
        int comeExpType;
        if (mSendingTypeIndex == 0) {
            comeExpType = 1;
        } else if (mSendingTypeIndex != 1) {
            comeExpType = 1;
        } else {
            comeExpType = 2;
        }
        //获取维修点信息
        int id;
        // Without a service point the order is dropped before any dialog opens, with only a log
        // entry.
        if (mDataBean.getEndpoint().size() > 0) {
            id = mDataBean.getEndpoint().get(0).getId();
        } else {
            KLog.e("endpoint size is 0, error!");
            return;
        }
        // Set before the request so a token error in the reply replays repairAdd.
        mType = 1;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        // The ua, t and sn values plus the access token accompany every authenticated request in
        // this class, and the order itself travels as one JSON string under content.
        Map<String, Object> options = new HashMap<>();
        options.put("ua", ua);
        options.put("t", t);
        options.put("sn", sn);
        options.put("access_token", mOauthTokenResponse.getData().getAccess_token());

        JSONObject json = new JSONObject();
        try {
            json.put("barcode", mDataBean.getBarcode());
            json.put("model_name", mDataBean.getModel_name());
            json.put("model_id", mDataBean.getModel_id());
            json.put("serial", mCode);
            json.put("in_period", mDataBean.getIn_period());
            json.put("has_warranty", mDataBean.getHas_warranty());
            json.put("reason", 2);
            json.put("damage", damageTitle);

            JSONArray jsonArray1 = new JSONArray();
            for (String filePath : mPeriodFilePathList) {
                jsonArray1.put(filePath);
            }
            json.put("period_file", jsonArray1);

            // Server paths are sorted by file type: video paths go to video_file, which is only
            // added when non-empty, and all others go to upload_file, which is always present.
            JSONArray jsonArray2 = new JSONArray();
            JSONArray jsonArray3 = new JSONArray();
            for (String filePath : mFilePathList) {
                if (MediaFile.isVideoFileType(filePath)) {
                    jsonArray3.put(filePath);
                } else {
                    jsonArray2.put(filePath);
                }
            }
            if (jsonArray3.length() > 0) {
                json.put("video_file", jsonArray3);
            }
            json.put("upload_file", jsonArray2);

            json.put("description", description);
            json.put("name", name);
            json.put("phone", phone);
            json.put("province", province);
            json.put("city", city);
            json.put("district", district);
            json.put("address", address);
            json.put("come_exp_type", comeExpType);
            json.put("repair_endpoint", id);
            // need_invoice is always 0, while the invoice fields are still sent as they stand.
            json.put("need_invoice", 0);
            json.put("invoice_type", mInvoiceType);
            json.put("invoice_title", mInvoiceTitle);
            json.put("invoice_tax_id", mInvoiceTaxId);
            json.put("invoice_email", mInvoiceEmail);
            // A fault answer is sent only when the user picked one and its question is still
            // visible.
            if (external_fault > -1 && mLlExternalFault.getVisibility() == View.VISIBLE) {
                json.put("external_fault", external_fault);
            }
            if (internal_fault > -1 && mLlInternalFault.getVisibility() == View.VISIBLE) {
                json.put("internal_fault", internal_fault);
            }
            // The yes button of the call question gives 1 and any other state gives 0.
            json.put("is_tell", rb_need_call.isChecked()?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = json.toString();
        options.put("content", content);

        LogCat.debug(TAG, "repairAdd ," +
                "content = " + content
        );

        mPresenter.repairAdd(options);
    }

    /**
     * Uploads one local file as the images part of a multipart request. A file that no longer
     * exists closes the dialog and shows the failure toast without touching the queue, so the same
     * head is tried again on the next confirm.
     */
    private void uploadPeriodFile(String filepath) {
        if (mOauthTokenResponse == null) {
            if (mBaseProgressDialog != null) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            return;
        }

        File file = new File(filepath);
        if (!file.exists()) {
            KLog.e("upload period file filepath is not exit !");
            if (mBaseProgressDialog != null) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            UIUtils.showToast(R.string.repair_add_repair_fail);
            return;
        }

        // Set before sending so a token error makes the refresh resume the queue head.
        mType = 2;

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> options = new HashMap<>();
        options.put("ua", ua);
        options.put("t", t);
        options.put("sn", sn);
        options.put("access_token", mOauthTokenResponse.getData().getAccess_token());

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName(), requestBody);

        mPresenter.uploadFile(options, part);
    }

    /**
     * Sends the contact's address as origin and the first service point's address as destination
     * for the presenter's route check. A missing contact or an empty service point list shows a
     * toast and sends nothing; otherwise mType becomes 3 and the dialog stays open until
     * onGetExpFilter closes it.
     */
    private void getExpFilter(int callingType) {
        if (mOauthTokenResponse == null) {
            return;
        }

        String province = "";
        String city = "";
        String district = "";
        String address = "";

        if (mDataBean.getContact() == null && mContactListItem == null) {
            UIUtils.showToast(R.string.repair_choose_contact_info_first);
            return;
        }
        if (mContactListItem != null) {
            province = mContactListItem.getProvince_name();
            city = mContactListItem.getCity_name();
            district = mContactListItem.getDistrict_name();
            address = mContactListItem.getAddress();
        } else if (mDataBean.getContact() != null) {
            province = mDataBean.getContact().getProvince_name();
            city = mDataBean.getContact().getCity_name();
            district = mDataBean.getContact().getDistrict_name();
            address = mDataBean.getContact().getAddress();
        }

        if (mDataBean.getEndpoint().size() == 0) {
            UIUtils.showToast(R.string.repair_endpoint_size_0);
            return;
        }

        mType = 3;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> options = new HashMap<>();
        options.put("ua", ua);
        options.put("t", t);
        options.put("sn", sn);
        options.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        options.put("province", province);
        options.put("city", city);
        options.put("district", district);
        options.put("address", address);
        // The d-prefixed keys carry the destination address taken from the first service point.
        options.put("d_province", mDataBean.getEndpoint().get(0).getProvince_name());
        options.put("d_city", mDataBean.getEndpoint().get(0).getCity_name());
        options.put("d_district", mDataBean.getEndpoint().get(0).getDistrict_name());
        options.put("d_address", mDataBean.getEndpoint().get(0).getAddress());

        mPresenter.getExpFilter(options, callingType);
    }

    /**
     * Asks for the price estimate of the selected fault ids for this model. It opens no dialog and
     * does not set mType, and it returns silently without device data or a token.
     */
    private void getEstimate(String damageIds) {
        LogCat.debug(TAG, "damage_id = " + damageIds);
        if (mDataBean == null) {
            return;
        }
        if (mOauthTokenResponse == null) {
            return;
        }
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> options = new HashMap<>();
        options.put("ua", ua);
        options.put("t", t);
        options.put("sn", sn);
        options.put("model_id", mDataBean.getModel_id());
        options.put("damage_id", damageIds);
        options.put("access_token", mOauthTokenResponse.getData().getAccess_token());

        mPresenter.repairEstimate(options);
    }

    /**
     * Fetches the statement text by its fixed key, without an access token and without checking
     * the token snapshot, so it is sent even when the user has no token.
     */
    private void getExplain() {
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> options = new HashMap<>();
        options.put("ua", ua);
        options.put("t", t);
        options.put("sn", sn);
        options.put("key", "machine_risk_statement");
        mPresenter.getExplain(options);
    }

    /**
     * Opens the progress dialog, which onRefreshTokenSuccess closes, and sends the stored refresh
     * token. mType is left unchanged so the reply can replay the request that failed.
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

        Map<String, Object> options = new HashMap<>();
        options.put("ua", ua);
        options.put("t", t);
        options.put("sn", sn);
        options.put("grant_type", "refresh_token");
        options.put("refresh_token", refresh_token);

        mPresenter.refreshToken(options);
    }
}
