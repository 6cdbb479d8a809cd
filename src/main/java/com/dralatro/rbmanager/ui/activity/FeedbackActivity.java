/*
 * Lets the user type feedback, capped at MAX_EDIT_LENTH characters with a live counter, and
 * submits it through FeedbackQuestionPresenter along with the stored registration's mobile number.
 * A submission shows a progress dialog that both the success and error callbacks dismiss. Success
 * toasts and closes the activity, errno 8002 calls relogin, and other outcomes are toasted. A
 * title may arrive as an intent extra and is kept across recreation.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.FeedbackQuestionResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.FeedbackQuestionPresenter;
import com.dralatro.rbmanager.presenter.view.IFeedbackQuestionView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 反馈界面
 */
public class FeedbackActivity extends BaseActivity<FeedbackQuestionPresenter> implements IFeedbackQuestionView,View.OnClickListener {

    /**
     * Optional header text, restored from saved state or otherwise read from the intent extra.
     */
    private String mTitle;
    private TextView mBtnReturn;
    private EditText mEditText;
    private TextView mCountText;//显示编辑文本的字数
    private TextView mBtnFeedback;//提交反馈按钮

    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Shared by the watcher's cap and the counter text; the initial "0/200" in initData is written
     * as a literal rather than built from it.
     */
    private static final int MAX_EDIT_LENTH = 200;
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected FeedbackQuestionPresenter createPresenter() {
        return new FeedbackQuestionPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", mTitle);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {

        if(savedInstanceState != null){
            mTitle = savedInstanceState.getString("title");
        }else {
            mTitle = getIntent().getStringExtra("title");
        }

        mBtnReturn = (TextView) findViewById(R.id.btn_return);

        mEditText = (EditText) findViewById(R.id.edittext);

        mCountText = (TextView) findViewById(R.id.count_text);

        mBtnFeedback = (TextView) findViewById(R.id.btn_feedback);

        TextView mTitleText = (TextView) findViewById(R.id.top_title);

        // An empty or null title leaves the layout's own header text.
        if(!TextUtils.isEmpty(mTitle)){
            mTitleText.setText(mTitle);
        }

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // If null, relogin is called, and feedbackQuestion later returns without sending.
        if(mMobileRegisterResponse == null){
            relogin();
        }
        mCountText.setText("0/200");
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnFeedback.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_feedback:
                feedbackQuestion();
                break;
             default:
                 break;
        }
    }

    @Override
    public void onFeedbackQuestionSuccess(FeedbackQuestionResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else {
            UIUtils.showToast(R.string.feedback_feedback_success);
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // The generic failure toast always shows; a network or SSL cause adds a second, more
        // specific toast.
        UIUtils.showToast(R.string.feedback_feedback_fail);
        if(throwable instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(throwable instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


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

            int content = s.length();
            // Example: pasting text that brings the field to 230 characters deletes indexes 200 to
            // 229 and toasts; the deletion re-enters this method with length 200, which passes, so
            // the counter reads 200/200.
            if (content > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            mCountText.setText(s.length() + "/" + MAX_EDIT_LENTH);
        }
    };

    private void feedbackQuestion(){

        if(mMobileRegisterResponse == null){
            return;
        }


        String content = mEditText.getText().toString();


        // Only zero length is rejected; text made only of spaces is still sent.
        if(TextUtils.isEmpty(content)){
            UIUtils.showToast(R.string.feedback_please_input_text);
            return;
        }

        // Removing an already added dialog before re-adding it avoids IllegalStateException; both
        // transactions commit immediately.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

        // Same sn and token scheme as in EyesCareActivity: getUid8 of the numeric uid, a timestamp
        // and the MD5 of that getUid8 value; a non-numeric uid throws NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())))) ;
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> param = new HashMap<>();
        param.put("sn",sn);
        param.put("token",token);
        param.put("phone", mMobileRegisterResponse.getMobile());
        param.put("question",content);
        // The presenter's onUnsubscribe runs before each new submission.
        mPresenter.onUnsubscribe();
        mPresenter.feedbackQuestion(param);
    }
}
