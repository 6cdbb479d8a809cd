/*
 * Collects a one-to-five star rating and an optional text for a repair order and submits it
 * through AppraisePresenter. If the token has expired, it refreshes the token and submits again.
 * The order number comes from the "sn" intent extra or from saved state, and the OAuth token comes
 * from Util; appraiseRepair puts both into the request parameters. Tapping a star selects that
 * item and every item with a lower index, so the star count is the number of selected items.
 * Presenter callbacks close the progress dialog; a successful submit posts FinishRepairDetailEvent
 * and finishes, while errno 6003 or 7200 calls refreshToken, whose success calls appraiseRepair
 * again.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.entity.AppraiseItem;
import com.dralatro.rbmanager.jixiu.mode.event.FinishRepairDetailEvent;
import com.dralatro.rbmanager.jixiu.mode.response.AppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.AppraisePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IAppraiseView;
import com.dralatro.rbmanager.jixiu.ui.adapter.AppraiseAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修服务评价界面
 */
public class AppraiseActivity extends BaseActivity<AppraisePresenter>
        implements IAppraiseView, View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mBtnConfirm;
    private LinearLayout mEditLayout;
    private EditText mEditText;
    private TextView mCountText;
    private RecyclerView mRecyclerView;

    private BaseProgressDialog mBaseProgressDialog;

    private AppraiseAdapter mAppraiseAdapter;
    /**
     * Built in initData as five items with indexes 0 to 4 and passed to the adapter; its size is
     * the full-star count that lets appraiseRepair accept an empty description.
     */
    private ArrayList<AppraiseItem> mAppraiseItemArrayList;

    /**
     * While null, appraiseRepair and refreshToken return without sending anything;
     * onRefreshTokenSuccess rereads it after a successful refresh.
     */
    private OauthTokenResponse mOauthTokenResponse;

    /**
     * Sent as order_sn in the submit request and saved under "sn" so a recreated activity keeps
     * it.
     */
    private String mSn;

    /**
     * Enforced by the text watcher; the counter text writes the same 200 literally, so both must
     * change together.
     */
    private static final int MAX_EDIT_LENTH = 200;

    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 250 characters deletes the last 50 and shows a toast; deleting from the
            // Editable fires this callback again with length 200, which then only updates the
            // counter.
            int num = s.length();
            if (num > maxNum) {
				s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            mCountText.setText(s.length() + "/200");
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads this key before the intent, so the order number survives process or
        // configuration recreation.
        outState.putString("sn", mSn);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected AppraisePresenter createPresenter() {
        return new AppraisePresenter(this);
    }

    @Override
    public void initView() {
        // Saved state takes priority over the intent extra, so a recreated screen uses the value
        // it saved.
        if (savedInstanceState != null) {
            mSn = savedInstanceState.getString("sn");
        } else {
            mSn = getIntent().getStringExtra("sn");
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mEditLayout = findViewById(R.id.edit_content);
        mEditText = findViewById(R.id.edittext);
        mCountText = findViewById(R.id.count_text);
        mRecyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // With no stored token the user is sent to the JiXiu entry screen, and the field stays
        // null so any submit is ignored.
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
        mAppraiseItemArrayList = new ArrayList<>();
        // Each item carries its own index so the click handler can compare positions; all start
        // unselected, meaning zero stars until the user taps.
        for (int i = 0; i < 5; i++) {
            AppraiseItem appraiseItem = new AppraiseItem(i, false);
            mAppraiseItemArrayList.add(appraiseItem);
        }

        mCountText.setText("0/200");
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);

        // The adapter is built from mAppraiseItemArrayList, so this needs initData to have filled
        // that list.
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;

            case R.id.btn_confirm:
                appraiseRepair();
                break;
        }
    }

    @Override
    public void onAppraiseSuccess(AppraiseResponse appraiseResponse) {
        // The dialog was created by showProgressDialog just before the request was sent.
        mBaseProgressDialog.dismissAllowingStateLoss();
        // An ok value of 1 means success and 0 means an error carrying msg and errno; any other
        // value just leaves the screen open with the dialog closed.
        if (appraiseResponse.getOk() == 1) {
            UIUtils.showToast(R.string.appraise_appraise_success_text);
            EventBus.getDefault().post(new FinishRepairDetailEvent());
            finish();
        } else if (appraiseResponse.getOk() == 0) {
            UIUtils.showToast(appraiseResponse.getMsg());
            if (appraiseResponse.getErrno() == 6003 ||
                    appraiseResponse.getErrno() == 7200) {
                // access_token过期，刷新token
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (refreshTokenResponse.getOk() == 1) {
            // New tokens are stored through Util and then read back so the retried submit uses the
            // fresh access_token.
            Util.refreshToken(refreshTokenResponse);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // 刷新token成功，重新评价
            appraiseRepair();
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());
            // Only -3 sends the user back to the JiXiu entry screen; any other failure stops after
            // the toast.
            if (refreshTokenResponse.getOk() == -3) {
                // 刷新token失败
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // Type 1 is a failed submit and type 2 a failed refresh; both close the dialog and show
        // the same failure toast. The network-specific toasts below are added for any type.
        if (type == 1) {
            // 评价维修失败
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.appraise_appraise_fail_text);
        } else if (type == 2) {
            // 刷新token失败
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.appraise_appraise_fail_text);
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initRecyclerView() {
        mAppraiseAdapter = new AppraiseAdapter(mAppraiseItemArrayList);
        mAppraiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the star at index 2 selects indexes 0, 1 and 2 and clears 3 and 4,
                // giving three stars; tapping a selected star again keeps it, so once rated the
                // minimum is one star.
                AppraiseItem appraiseItem = (AppraiseItem) adapter.getItem(position);
                List<AppraiseItem> appraiseItems = adapter.getData();
                for (AppraiseItem appraiseItem1 : appraiseItems) {
                    if (appraiseItem1.getIndex() <= appraiseItem.getIndex()) {
                        appraiseItem1.setSelect(true);
                    } else {
                        appraiseItem1.setSelect(false);
                    }
                }

                // The whole list is redrawn because one tap can change the selection of every
                // item.
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAppraiseAdapter);
    }

    private void showProgressDialog() {
        // Removes a dialog still attached from an earlier request so only one "progress" fragment
        // exists. The now-commit applies the removal synchronously, before the new dialog is
        // added.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.appraise_dialog_text));
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();
    }

    /**
     * 评价维修服务
     */
    private void appraiseRepair() {
        if (mOauthTokenResponse == null) {
            return;
        }
        // 评星
        int star = 0;
        // The selected items always run from index 0 upward, so this count equals the tapped
        // star's index plus one.
        for (AppraiseItem appraiseItem : mAppraiseAdapter.getData()) {
            if (appraiseItem.getSelect()) {
                star++;
            }
        }
        if (star == 0) {
            UIUtils.showToast(R.string.appraise_please_appraise_first_text);
            return;
        }
        // The text is trimmed, so whitespace alone counts as empty. With five stars the
        // description may be empty; with one to four stars it is required.
        String description = mEditText.getText().toString().trim();
        // 未选满星时，要输入文本
        if (TextUtils.isEmpty(description) && star < mAppraiseItemArrayList.size()) {
            UIUtils.showToast(R.string.appraise_please_appraise_second_text);
            return;
        }

        showProgressDialog();

        String ua = Util.getOauthUA(mContext);
        // The timestamp is sent as parameter t.
        String token = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", token);
        params.put("sn", sn);
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        params.put("order_sn", mSn);
        // Star and description are nested as a JSON string under content; if a JSONException
        // occurs it is only printed and the request is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("star", star);
            object.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("content", object.toString());
        mPresenter.appraiseRepair(params);
    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        // Exchanges the cached refresh token using grant_type refresh_token; the result comes back
        // in onRefreshTokenSuccess, or in onError with type 2.
        if (mOauthTokenResponse == null) {
            return;
        }
        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        mPresenter.refreshToken(params);
    }
}
