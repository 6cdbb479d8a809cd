/*
 * Screen where the user writes a text note of up to 500 characters and sends it, with the IMEI it
 * was given, through EditNotesPresenter. Device values come from the launching intent, or from the
 * saved bundle after recreation. initData then loads the stored registration, stamps the note
 * title with the current time and shows the model name. Typed text passes through an emoji filter
 * and a watcher that trims any overflow and updates the counter. The presenter answers through
 * onSendNotesSuccess or onError, which dismiss the progress dialog and show a result dialog;
 * confirming a success posts UpdateReminderListEvent and closes the screen.
 */
package com.dralatro.rbmanager.modeule.reminder.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateReminderListEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.reminder.presenter.EditNotesPresenter;
import com.dralatro.rbmanager.modeule.reminder.presenter.bean.AddOneNotesBean;
import com.dralatro.rbmanager.modeule.reminder.presenter.view.IEditNotesView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.EmojiFilter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class EditNotesActivity extends BaseActivity<EditNotesPresenter> implements View.OnClickListener, IEditNotesView {
    /**
     * The watcher's character cap; the counter strings "0/500" and "/500" are written out
     * separately and only match while this stays 500.
     */
    private static final int MAX_EDIT_LENTH = 500;

    private TextView mBtnReturn;
    private EditText et_note_content;
    private TextView btn_send, iv_count, tv_device_name;
    private TextView tv_note_date;
    private BaseProgressDialog mBaseProgressDialog;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Time of the last send that passed the content checks, used for the one-second repeat guard
     * in sendNotesInfo.
     */
    private long mLastClickTime;
    private String mImei;
    private int mPower;
    private String mModel;
    private int mType;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These four values are read back in initView, so a recreated activity keeps the same
        // device and note type without needing the intent again.
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
        outState.putString("model", mModel);
        outState.putInt("type", mType);
    }

    @Override
    public boolean enableSlideClose() {

        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_notes;

    }


    @Override
    protected EditNotesPresenter createPresenter() {
        return new EditNotesPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state takes priority; restored strings default to "" and ints to 0, while a
        // missing intent extra leaves mImei or mModel null.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power", 0);
            mModel = savedInstanceState.getString("model", "");
            mType = savedInstanceState.getInt("type", 0);
        }else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
            mModel = getIntent().getStringExtra("model");
            mType = getIntent().getIntExtra("type", 0);
        }

        mBtnReturn = findViewById(R.id.btn_return);
        btn_send = findViewById(R.id.btn_send);
        tv_note_date = findViewById(R.id.tv_note_date);
        et_note_content = findViewById(R.id.et_note_content);
        iv_count = findViewById(R.id.iv_count);
        tv_device_name = findViewById(R.id.tv_device_name);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));

    }

    @Override
    public void initData() {

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored registration there is no uid or token to sign with, so sendNotesInfo
        // returns early until relogin succeeds.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        Date date = new Date(System.currentTimeMillis());
        // Only ASCII letters are pattern letters, so the non-Latin characters are copied
        // literally; at 14:05 on 3 March this yields "03月03日  14:05" followed by the literal
        // suffix. The text is fixed here and later sent as the note title, so it records when the
        // screen opened, not when the note was sent.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日  HH:mm的便笺");
        String dateString = format.format(date);
        tv_note_date.setText(dateString);
        tv_device_name.setText(mModel);
        iv_count.setText("字数 0/500");
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        tv_device_name.setOnClickListener(this);
        et_note_content.setFilters(new InputFilter[]{
                new EmojiFilter(),});
        et_note_content.addTextChangedListener(mTextWather);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_send:
                sendNotesInfo();
                break;
        }
    }

    @Override
    public void onSendNotesSuccess(AddOneNotesBean bean) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Errno 0 passes true so confirming the dialog refreshes the reminder list and closes the
        // screen; 8002 triggers a relogin instead of a dialog; any other code shows the server's
        // errmsg with a button that only closes the dialog.
        if (bean.getErrno() == 0) {
            showDiloag(mContext, "发送成功", "平板端接收或者查看后及时通知您", true);
        } else {
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text),  bean.getErrmsg(),false);
            }
        }
    }

    private TextWatcher mTextWather = new TextWatcher() {

        // Captured once from MAX_EDIT_LENTH when the watcher is created.
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int contentLen = editable.length();
            // Deleting inside afterTextChanged fires this watcher again, but the second pass sees
            // exactly maxNum characters and skips the branch. For example, pasting 520 characters
            // into an empty field deletes indices 500 to 520, shows the toast once and leaves the
            // counter at 500/500.
            if (contentLen > maxNum) {
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            iv_count.setText("字数 "+ editable.length()+"/500");

        }
    };

    @Override
    public void onError(Throwable e) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Missing host and TLS handshake failures get short toasts; every other error gets the
        // generic failure dialog, which does not close the screen.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text),  UIUtils.getString(R.string.download_status_set_download_status_fail), false );
        }
    }

    /**
     * Builds and shows a modal result dialog with one button. isDealConfirm decides whether that
     * button also posts UpdateReminderListEvent and finishes the activity.
     */
    private void showDiloag(Context context, String title, String body, boolean isDealConfirm) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // With both flags false, back presses and outside touches are ignored,
                        // leaving the button as the only way out.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        params.height = 0;//设置0为去除兼容
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDealConfirm) {
                            EventBus.getDefault().post(new UpdateReminderListEvent());
                            finish();
                        }

                    }
                })

                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = "好的";
                    }
                })

                .show(getSupportFragmentManager());
    }

    private void sendNotesInfo() {

        // Without a registration there is no uid for the signature or token for the body; initData
        // has already started relogin in that case.
        if (mMobileRegisterResponse == null) {
            return;
        }

        String noteEditText = et_note_content.getText().toString().trim();
        if (TextUtils.isEmpty(noteEditText)) {
            UIUtils.showToast("请先输入要发送的内容");
            return;
        }
        // Math.abs also treats a send less than 1000 ms before the stored time as a repeat. For
        // example, a send at 10000 ms blocks a tap at 10600 but allows one at 11200. The timestamp
        // is updated only after the content checks, so taps with an empty note do not start the
        // window.
        if (Math.abs(System.currentTimeMillis() - mLastClickTime) < 1000L){
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        // The progress dialog is removed if it is still attached, because a fragment instance that
        // is already added cannot be added again. commitNow keeps isAdded accurate before the add
        // below.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        //显示loading
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();


        // The signature combines the uid converted by Util.getUid8, a fresh timestamp and the MD5
        // of that same converted uid.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        String token = mMobileRegisterResponse.getAccess_token();
        String time = tv_note_date.getText().toString();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        Map<String, Object> extra = new HashMap<>();
        // The title is the date text shown on screen, not a fresh timestamp.
        body.put("title", time);
        body.put("content", noteEditText);
        body.put("type", mType);
        mPresenter.onUnsubscribe();
        // The IMEI travels as a separate request body with no media type, apart from the sn,
        // token, title, content and type map.
        mPresenter.sendNotesInfo(body, okhttp3.RequestBody.create(null, mImei));
    }


}
