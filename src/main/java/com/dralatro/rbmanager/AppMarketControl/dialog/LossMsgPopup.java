/*
 * A centred popup with one text field capped at 30 characters: confirm hands the field's text to
 * the listener, cancel calls onCancel, and both then dismiss. onCreate finds the views in the
 * layout named by getImplLayoutId, records the field's starting length in mLastNum and only then
 * attaches the watcher. The watcher reads and rewrites that same mLastNum after every edit, so it
 * must always hold the length from before the current change. With the one-argument constructor
 * the listener stays null and both buttons only dismiss.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

public class LossMsgPopup extends CenterPopupView {

    private OnClickDlgListener mOnClickDlgListener;


    public LossMsgPopup(Context context) {
        super(context);
    }

    public LossMsgPopup(Context context, OnClickDlgListener listener) {
        super(context);
        this.mOnClickDlgListener = listener;
    }

    private EditText mEt;
    private int mLastNum = 0;    //上次的文字长度

    @Override
    protected void onCreate() {
        super.onCreate();
        mEt = (EditText) findViewById(R.id.et_msg_id);
        // Taken before the watcher is attached, so the first edit is measured against whatever
        // text the layout starts with.
        mLastNum = mEt.getText().length();
        mEt.addTextChangedListener(mTextWather);
        findViewById(R.id.tv_confirm_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickDlgListener != null) {
                    String msg =  "";
                    if(mEt != null){
                        msg = mEt.getText().toString();
                    }
                    mOnClickDlgListener.onConfirm(msg);
                }
                // Runs whether or not a listener is set, so the popup always closes.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickDlgListener != null) {
                    mOnClickDlgListener.onCancel();
                }
                dismiss();
            }
        });
    }


    /**
     * 编辑框的监听
     */
    private TextWatcher mTextWather = new TextWatcher() {
        // mStart and mCount keep the position and size of the text the latest change inserted, for
        // afterTextChanged to remove.
        private int maxNum = 30;
        private int mStart = 0;
        private int mCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mStart = start;
            mCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > maxNum) {
                // Clamping keeps the count of characters to remove from going negative, so the
                // delete range never starts after it ends.
                if (mLastNum > s.length()) {
                    mLastNum = s.length();
                }
                // Removes what the edit added rather than cutting at 30: with 28 characters and 5
                // pasted, the 33 drop back to 28. The delete calls this method again with a length
                // within the limit.
                s.delete(mStart + mCount - (s.length() - mLastNum), mStart + mCount);
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // The nested call from the delete has already stored the trimmed length, and this line
            // stores the same value again.
            mLastNum = s.length();
        }
    };


    @Override
    protected int getImplLayoutId() {
        return R.layout.lossmsg_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Multiplying before dividing keeps integer math from turning 24/25 into 0; a 1000 px
        // limit becomes 960.
        return super.getMaxWidth() * 24 / 25;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }


    /**
     * onConfirm receives the field's current text, or an empty string if the field was never
     * found.
     */
    public interface OnClickDlgListener {
        void onConfirm(String msg);
        void onCancel();
    }


}
