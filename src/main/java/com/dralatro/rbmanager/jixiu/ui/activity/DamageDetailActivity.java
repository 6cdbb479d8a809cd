/*
 * Shows one repair self-test item as HTML in a WebView and lets the user rate whether it helped,
 * with a required comment when the second choice is picked. initListener sends the first detail
 * request through SelfTestDetailPresenter, and the presenter answers through
 * onGetSelfTestDetailSuccess, onSelfTestAppraiseSuccess, onRefreshTokenSuccess or onError. mType
 * records which of the two requests ran last. When a response carries errno 6003 or 7200,
 * refreshToken gets a new token and onRefreshTokenSuccess replays that same request. The two-item
 * grid keeps exactly one choice selected, and that choice decides both whether the comment box
 * shows and which helpful value is sent.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.entity.TypeItem;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestAppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDetailResponse;
import com.dralatro.rbmanager.jixiu.presenter.SelfTestDetailPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ISelfTestDetailView;
import com.dralatro.rbmanager.jixiu.ui.adapter.TypeRvAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 维修详情
 */
public class DamageDetailActivity extends BaseActivity<SelfTestDetailPresenter> implements ISelfTestDetailView, View.OnClickListener {

    /**
     * Cap on comment length. The watcher trims input to it and the counter shows it as the
     * denominator, e.g. "37/200".
     */
    private static final int MAX_EDIT_LENTH = 200;

    private View mFailView;
    private View mLoadingView;
    private View mContentView;
    private TextView mBtnConfirm;
    private TextView mBtnReturn;
    private TextView mBtnRetry;
    private WebView mWebView;
    private TextView mTitleTextView;
    private EditText mEditText;
    private TextView mCountText;
    /**
     * Loaded in initData and replaced after a successful refresh. Every request method returns
     * early while it is null.
     */
    private OauthTokenResponse mOauthTokenResponse;
    private TypeRvAdapter mTypeRvAdapter;
    private RecyclerView mRecyclerView;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * The same list the adapter holds, so selfTestAppraise sees the selection changed by the item
     * click listener.
     */
    private ArrayList<TypeItem> mTypeItemArrayList;
    private int mType;  //1代表获取详情，2代表评价
    /**
     * Sent as "id" in both the detail and appraisal requests. It is 0 when the intent has no "id"
     * extra.
     */
    private int mId;
    private String mTitle;


    private TextWatcher mTextWather=new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Trims input over the cap and shows a toast, then refreshes the counter with the final
        // length.
        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length > maxNum) {
                // Deleting here makes the EditText call afterTextChanged again with the trimmed
                // text. For example, a 250-character paste is cut to 200, and the inner pass skips
                // the delete and sets the counter to "200/200".
                editable.delete(maxNum,editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            //更新已输入字符数
            mCountText.setText(editable.length() + "/" + MAX_EDIT_LENTH);
        }
    };

    /**
     * Keeps id and title across recreation. initView reads them from this bundle in preference to
     * the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id",mId);
        outState.putString("title",mTitle);
    }

    @Override
    protected SelfTestDetailPresenter createPresenter() {
        return new SelfTestDetailPresenter(this);
    }

    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mId = savedInstanceState.getInt("id");
            mTitle = savedInstanceState.getString("title");
        } else {
            mId = getIntent().getIntExtra("id",0);
            mTitle = getIntent().getStringExtra("title");
        }
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTitleTextView = findViewById(R.id.title);
        mTitleTextView.setText(mTitle);
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mEditText = findViewById(R.id.edittext);
        mCountText = findViewById(R.id.count_text);
        initTypeRV();
    }

    @Override
    public void initData() {
        // With no stored token the JiXiu entry screen is opened, but this activity keeps running.
        // The request methods then return early on the null token.
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse==null) {
            Util.enterJiXiuActivity(mContext);
        }
        mCountText.setText("0/" + MAX_EDIT_LENTH);
        // Item 0 starts selected, so this hides the comment box. The unsubmitted layout stays
        // shown until an appraisal succeeds.
        showAppraiseLayout();
        showSubmitLayout(true);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);
        // Sends the first detail request once the buttons and the text watcher are attached.
        getSelfTestDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // The retry button sits in the fail container and is wired in initContainer.
            case R.id.btn_retry:
                getSelfTestDetail();
                break;
            case R.id.btn_confirm:
                selfTestAppraise();
                break;
        }
    }

    @Override
    public void onGetSelfTestDetailSuccess(SelfTestDetailResponse response) {
        // ok 1 shows the content. ok 0 shows the fail view and, for errno 6003 or 7200, starts a
        // token refresh that later replays this request. Any other ok value changes nothing.
        if (response.getOk()==1) {
            updateLayoutState(Constant.NetLoadState.Success);
            // The HTML string is loaded with no base URL or history URL, decoded as UTF-8.
            mWebView.loadDataWithBaseURL(null, response.getData().getDetail().getContent(), "text/html", "utf-8", null);
        } else if(response.getOk()==0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 6003 || response.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onSelfTestAppraiseSuccess(SelfTestAppraiseResponse response) {
        // The dialog was opened by showProgressDialog in selfTestAppraise, so it is closed before
        // either branch runs.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk()==1) {
            // Swaps the form for the submitted-state layout.
            showSubmitLayout(false);
        } else if(response.getOk()==0) {
            UIUtils.showToast(R.string.damage_detail_appraise_fail);
            if (response.getErrno() == 6003 || response.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // Closes the dialog that refreshToken opened.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk()==1) {
            // Util stores the new token, which is then read back so that the replayed request uses
            // the new access token.
            Util.refreshToken(response);//刷新token
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse==null) {
                Util.enterJiXiuActivity(mContext);
            }
            // Replays the request that mType recorded: 1 repeats the detail load and 2 resends the
            // appraisal with the current choice and comment.
            if (mType == 1) {
                getSelfTestDetail();
            } else if (mType == 2){
                selfTestAppraise();
            }
        } else {
            UIUtils.showToast(response.getMsg());
            // Only ok -3 leaves for the JiXiu entry screen. Other failures just show the server
            // message and leave the current layout as it is.
            if (response.getOk()==-3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable ex,int type) {
        // type names the failed request. 1 shows the fail view, while 2 and 3 close the progress
        // dialog and show their own toast. The network-specific toasts below are added for any
        // type.
        if (type==1){
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.damage_detail_appraise_fail);
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.appraise_appraise_fail_text);
        }
        if (ex instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Afterwards exactly one of the content, loading and fail containers is visible. Any other
     * state value changes nothing.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void initTypeRV() {
        mTypeItemArrayList = new ArrayList<>();
        // Two choices. Index 0 maps to helpful 1 and index 1 to helpful 2 in selfTestAppraise, and
        // index 1 requires a comment.
        String[] tabs = new String[]{"\u662f", "\u5426"};
        for (int i = 0; i < tabs.length;i++) {
            String normal = tabs[i];
            boolean isSelcet = false;
            // Only the first choice starts selected, which sets up the one-selected rule the click
            // listener keeps.
            if (i == 0) {
                isSelcet = true;
            } else {
                isSelcet = false;
            }
            TypeItem typeItem = new TypeItem(normal,isSelcet);
            mTypeItemArrayList.add(typeItem);
        }
        mTypeRvAdapter = new TypeRvAdapter(mTypeItemArrayList);
        mTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeItem item = (TypeItem) adapter.getItem(position);
                // Tapping the already selected item is ignored, so the user can't clear the
                // choice.
                if (item.getIsSelect()) {
                    return;
                }
                ArrayList<TypeItem> data = (ArrayList<TypeItem>) adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    TypeItem typeItem = data.get(i);
                    if (position == i) {
                        // The tapped item was unselected, as checked above, so this toggle always
                        // selects it while the loop clears the other item.
                        typeItem.setSelect(!typeItem.getIsSelect());
                    }else {
                        if (typeItem.getIsSelect()) {
                            typeItem.setSelect(false);
                        }
                    }
                }
                //更新数据
                adapter.notifyDataSetChanged();
                // Shows or hides the comment box to match the new selection.
                showAppraiseLayout();
            }
        });
        mRecyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A two-column grid puts the two choices side by side.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mTypeRvAdapter);
    }

    private void showAppraiseLayout() {
        View editLayout = findViewById(R.id.edit_content);
        ArrayList<TypeItem> data = (ArrayList<TypeItem>) mTypeRvAdapter.getData();
        TypeItem item1 = data.get(0);
        boolean iSelect1 = item1.getIsSelect();

        TypeItem item2 = data.get(1);
        boolean iSelect2 = item2.getIsSelect();

        // The first choice hides the comment box with INVISIBLE, so it keeps its space. The second
        // choice shows it. If neither were selected, the visibility would stay as it was.
        if (iSelect1) {
            editLayout.setVisibility(View.INVISIBLE);
        } else{
            if(iSelect2){
                editLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * true shows the not-yet-submitted layout and false shows the submitted one. Both use
     * INVISIBLE, so the hidden one keeps its space.
     */
    private void showSubmitLayout(boolean isSubmit) {
        View submitLayout = findViewById(R.id.no_submit_layout);
        View hasSubmitLayout = findViewById(R.id.have_submit_layout);
        if (isSubmit) {
            submitLayout.setVisibility(View.VISIBLE);
            hasSubmitLayout.setVisibility(View.INVISIBLE);
        } else {
            submitLayout.setVisibility(View.INVISIBLE);
            hasSubmitLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressDialog() {
        // Any earlier dialog is removed synchronously before a new one is added. Only the newest
        // dialog is then attached, and mBaseProgressDialog refers to it. The state-loss-allowing
        // commits don't throw when called after state has been saved.
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    /**
     * 获取维修自测题详情
     */
    private void getSelfTestDetail() {
        if (mOauthTokenResponse==null) {
            return;
        }
        // Set before sending so that a token refresh replays this detail request.
        mType = 1;
        // The loading view stays up until onGetSelfTestDetailSuccess or onError switches it.
        updateLayoutState(Constant.NetLoadState.Loading);
        String deviceId = Util.getDeviceId(mContext);
        String timestamp =  Util.getTimestamp();
        String sn = Util.getRepairFaqSN(mContext);

        Map<String,Object> map = new HashMap<>();
        map.put("device_id",deviceId);
        map.put("t",timestamp);
        map.put("sn",sn);
        map.put("access_token",mOauthTokenResponse.getData().getAccess_token());
        map.put("id",mId);
        mPresenter.getSelfTestDetail(map);
    }

    /**
     * 问答自测评价
     */
    private void selfTestAppraise() {
        if (mOauthTokenResponse==null) {
            return;
        }
        // Starts at 1 and takes a value from whichever item is selected. A selected item 0 gives
        // 1, a selected item 1 gives 2, so picking the second choice yields 2.
        int helpful = 1;
        for (int i = 0; i < mTypeItemArrayList.size(); i++) {
            TypeItem typeItem = mTypeItemArrayList.get(i);
            if (i==0&&typeItem.getIsSelect()) {
                helpful = 1;
            } else if (i==1&&typeItem.getIsSelect()) {
                helpful = 2;
            }
        }
        String content = mEditText.getText().toString().trim();
        // Choice 2 needs a comment. Because the text is trimmed, a comment of only spaces is
        // rejected here before any dialog or request.
        if (helpful == 2) {
            if (TextUtils.isEmpty(content)) {
                UIUtils.showToast(R.string.appraise_please_appraise_second_text);
                return;
            }
        }
        // Set only after validation, so an attempt rejected above doesn't change what a later
        // refresh replays.
        mType = 2;
        showProgressDialog();
        String deviceId = Util.getDeviceId(mContext);
        String timestamp =  Util.getTimestamp();
        String sn = Util.getRepairFaqSN(mContext);

        Map<String,Object> map = new HashMap<>();
        map.put("device_id",deviceId);
        map.put("t",timestamp);
        map.put("sn",sn);
        map.put("access_token",mOauthTokenResponse.getData().getAccess_token());
        map.put("id",mId);
        map.put("helpful",helpful);
        // The trimmed comment is sent for both choices. With choice 1 it may be empty.
        map.put("appraise",content);
        mPresenter.selfTestAppraise(map);
    }

    /**
     * Uses the refresh_token grant with the ua, t and sn fields from Util instead of device_id and
     * access_token. The answer arrives in onRefreshTokenSuccess, or in onError with type 3.
     */
    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }
        // Opens the dialog that onRefreshTokenSuccess closes.
        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String oauthUA = Util.getOauthUA(mContext);
        String oauthTimestamp = Util.getTimestamp();
        String oauthSN = Util.getOauthSN(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ua", oauthUA);
        //时间戳
        map.put("t", oauthTimestamp);
        //鉴权
        map.put("sn", oauthSN);

        map.put("grant_type","refresh_token");

        map.put("refresh_token",refreshToken);
        mPresenter.refreshToken(map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_damage_detail;
    }
}
