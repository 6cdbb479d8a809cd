/*
 * A centred popup for editing a remark name of at most 20 characters, with emoji blocked by an
 * input filter. onCreate fills the field with the given name, installs the filter and then the
 * length watcher. The only button, tv_close, reports the current text to the listener and then
 * dismisses, so every close through that button hands the text back. Without a listener the button
 * only dismisses.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.EmojiFilter;

public class RemarkPopupView extends CenterPopupView {

    private OnRemarkClickListener mOnRemarkClickListener;
    private EditText mEditText;
    private String mRemarkName;

    public RemarkPopupView(Context context) {
        super(context);
    }

    public RemarkPopupView(Context context, OnRemarkClickListener listener, String remarkName) {
        super(context);
        this.mOnRemarkClickListener = listener;
        this.mRemarkName = remarkName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEditText = (EditText) findViewById(R.id.et_remark_id);
        // Set before the filter and watcher are installed, so the given name is neither filtered
        // nor shortened.
        mEditText.setText(mRemarkName);
        // setFilters replaces the field's whole filter array, so any length filter from the layout
        // is dropped and the watcher enforces the limit instead.
        mEditText.setFilters(new InputFilter[]{new EmojiFilter()});
        mEditText.addTextChangedListener(mTextWather);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnRemarkClickListener != null) {
                    String remarkName = mEditText.getText().toString();
                    mOnRemarkClickListener.onRemarkClick(v, remarkName);
                }
                dismiss();
            }
        });
    }

    /**
     * 编辑框的监听
     */
    private TextWatcher mTextWather = new TextWatcher() {
        // Unlike the 30-character popups, this watcher keeps no record of earlier edits and simply
        // cuts the text off at this length.
        private int maxNum = 20;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            int remain = s.length();
            if (remain > maxNum) {
                // Cuts from the end, not at the edit: with 20 characters and one typed at position
                // 5, the last original character is lost. The delete calls the watcher again with
                // a length of 20, so it stops there.
                s.delete(maxNum, s.length());
            }
        }
    };


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_remark_popup;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();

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
     * Receives the clicked view and the field's current text, which may be empty.
     */
    public interface OnRemarkClickListener {
        void onRemarkClick(View v, String remark);
    }


}
