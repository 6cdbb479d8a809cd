/*
 * Lets the user edit invoice details (type, title, tax ID and email) and hands them back through
 * the EventBus. Starting values come from the saved instance state after recreation, or otherwise
 * from the launching intent's extras. Type 1 hides the tax ID row and type 2 shows it and makes
 * the tax ID required. Tapping the type row opens InvioceTypeActivity, whose chosen type comes
 * back as an UpdateInvoiceTypeEvent. Confirm validates the inputs, posts an UpdateInvoiceInfoEvent
 * and closes the screen.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateInvoiceInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateInvoiceTypeEvent;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvioceInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Character caps for the three text watchers; typed or pasted text beyond them is cut off.
     */
    private static final int INVOICE_TITLE_MAX_LENGTH = 100;
    private static final int INVOICE_TAX_ID_MAX_LENGTH = 50;
    private static final int INVOICE_EMAIL_MAX_LENGTH = 100;

    private TextView mBtnReturn;
    private LinearLayout mBtnInvoiceType;
    private TextView mBtnConfirm;
    private TextView mInvoiceTypeTip;
    private LinearLayout mTaxIdLayout;
    private EditText mInvoiceTitleEV;
    private EditText mInvoiceTaxIdEV;
    private EditText mInvoiceEmailEV;

    /**
     * Only 1 and 2 have meaning here: they pick the tip text, the tax ID row's visibility and
     * whether the tax ID is required.
     */
    private int mInvoiceType = 1;
    private String mInvoiceTitle;
    private String mInvoiceTaxId;
    private String mInvoiceEmail;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView after recreation.
        outState.putInt("invoice_type", mInvoiceType);
        outState.putString("invoice_title", mInvoiceTitle);
        outState.putString("invoice_tax_id", mInvoiceTaxId);
        outState.putString("invoice_email", mInvoiceEmail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView() {
        //屏幕旋转/意外销毁
        if (savedInstanceState != null) {
            mInvoiceType = savedInstanceState.getInt("invoice_type");
            mInvoiceTitle = savedInstanceState.getString("invoice_title");
            mInvoiceTaxId = savedInstanceState.getString("invoice_tax_id");
            mInvoiceEmail = savedInstanceState.getString("invoice_email");
        } else {
            // With no extra in the intent the type falls back to 1, so the tax ID row starts
            // hidden.
            mInvoiceType = getIntent().getIntExtra("invoice_type", 1);
            mInvoiceTitle = getIntent().getStringExtra("invoice_title");
            mInvoiceTaxId = getIntent().getStringExtra("invoice_tax_id");
            mInvoiceEmail = getIntent().getStringExtra("invoice_email");
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnInvoiceType = findViewById(R.id.chang_type_item);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mInvoiceTypeTip = findViewById(R.id.chang_invoice_type_tip);
        mTaxIdLayout = findViewById(R.id.taxid_layout);
        mInvoiceTitleEV = findViewById(R.id.title_edit);
        mInvoiceTaxIdEV = findViewById(R.id.taxid_edit);
        mInvoiceEmailEV = findViewById(R.id.email_edit);
        // The views must be found first; the strings restored above are copied into the inputs
        // here.
        mInvoiceTitleEV.setText(mInvoiceTitle);
        mInvoiceTaxIdEV.setText(mInvoiceTaxId);
        mInvoiceEmailEV.setText(mInvoiceEmail);
    }

    @Override
    public void initData() {
        // Relies on mTaxIdLayout and mInvoiceTypeTip being found in initView, because it touches
        // both.
        updateInvoiceTypeTip();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnInvoiceType.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mInvoiceTitleEV.addTextChangedListener(mInvoiceTitleWather);
        mInvoiceTaxIdEV.addTextChangedListener(mInvoiceTaxIdWather);
        mInvoiceEmailEV.addTextChangedListener(mInvoiceEmailWather);
        // Paired with unregisterEventBus in onDestroy so updateInvoiceTypeEvent only runs while
        // this screen exists.
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.chang_type_item:
                // Converts the type to a list row for the picker: type 2 becomes row 1 and any
                // other type becomes row 0. InvioceTypeActivity maps the row back to a type.
                enterInvioceTypeActivity(
                        mInvoiceType == 2 ? 1 : 0);
                break;
            case R.id.btn_confirm:
                confirmDeal();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because updateInvoiceTypeTip changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInvoiceTypeEvent(UpdateInvoiceTypeEvent event) {
        mInvoiceType = event.getInvoiceType();
        updateInvoiceTypeTip();
    }

    /**
     * For any type other than 1 or 2, the tip is set to empty and the tax ID row keeps its current
     * visibility.
     */
    private void updateInvoiceTypeTip() {
        String tip = "";
        if (mInvoiceType == 1) {
            tip = UIUtils.getString(R.string.invoice_info_type_one);
            mTaxIdLayout.setVisibility(View.GONE);
        } else if (mInvoiceType == 2) {
            tip = UIUtils.getString(R.string.invoice_info_type_two);
            mTaxIdLayout.setVisibility(View.VISIBLE);
        }
        mInvoiceTypeTip.setText(tip);
    }

    /**
     * Checks title, then tax ID, then email, all trimmed. The first failure shows its toast and
     * returns, so nothing is posted and the screen stays open.
     */
    private void confirmDeal() {
        String title = mInvoiceTitleEV.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            UIUtils.showToast(R.string.invoice_info_name_hint_text);
            return;
        }

        String acount = mInvoiceTaxIdEV.getText().toString().trim();
        // The tax ID is checked only for type 2; with type 1, whatever text is in the hidden field
        // is still put in the event.
        if (mInvoiceType == 2) {
            if (TextUtils.isEmpty(acount)) {
                UIUtils.showToast(R.string.invoice_info_acount_hint_text);
                return;
            }
        }

        String mail = mInvoiceEmailEV.getText().toString().trim();
        if (TextUtils.isEmpty(mail)) {
            UIUtils.showToast(R.string.invoice_info_mail_hint_text);
            return;
        } else {
            String check = "\\w+@([\\w-]+\\.)+[a-z]{2,}";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(mail);
            if (!matcher.matches()) {
                UIUtils.showToast(R.string.invoice_info_mail_type_error);
                return;
            }
        }

        UpdateInvoiceInfoEvent event = new UpdateInvoiceInfoEvent();
        event.setInvoiceType(mInvoiceType);
        event.setInvoiceTitle(title);
        event.setInvoiceTaxId(acount);
        event.setInvoiceEmail(mail);
        // The event is posted before finish() so subscribers receive the confirmed values as the
        // screen closes.
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Caps the title at 100 characters: pasting 120 keeps the first 100 and shows a toast.
     */
    private TextWatcher mInvoiceTitleWather = new TextWatcher() {
        private int maxNum = INVOICE_TITLE_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > this.maxNum) {
                // Deleting here fires afterTextChanged again, but the length then equals maxNum,
                // so the second call does nothing and there is no loop.
                s.delete(this.maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    /**
     * Same truncation as the title watcher, with a 50-character cap.
     */
    private TextWatcher mInvoiceTaxIdWather = new TextWatcher() {
        private int maxNum = INVOICE_TAX_ID_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > this.maxNum) {
                s.delete(this.maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    /**
     * Same truncation as the title watcher, with a 100-character cap.
     */
    private TextWatcher mInvoiceEmailWather = new TextWatcher() {
        private int maxNum = INVOICE_EMAIL_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > this.maxNum) {
                s.delete(this.maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    private void enterInvioceTypeActivity(int index) {
        // The "index" extra is the row to preselect, 0 or 1.
        Intent intent = new Intent(mContext, InvioceTypeActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }
}
