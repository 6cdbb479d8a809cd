/*
 * Centred dialog for typing a group name and passing it back through OnGroupAddClickListener. The
 * input field gets an EmojiFilter and a TextWatcher that rolls back any edit that takes the text
 * past 20 characters. Confirm hands over the raw text, which may be empty, then hides the keyboard
 * and dismisses. Cancel only hides the keyboard and dismisses. mLastNum is shared between the
 * watcher and the outer instance and holds the text length after the last accepted edit.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.EmojiFilter;

public class GroupAddPopupView extends CenterPopupView {

    private Context mContext;
    private String mGroupName;
    private OnGroupAddClickListener onGroupAddClickListener;
    private EditText mEditText;
    /**
     * Starts at 0 to match an empty field, and afterTextChanged updates it after every edit.
     */
    private int mLastNum = 0;

    /**
     * 输入字数受限的文本对象
     */
    private TextWatcher mTextWather = new TextWatcher() {
        // Counted in Java chars, so a character outside the Basic Multilingual Plane uses two of
        // the 20.
        private int maxNum = 20;
        private int mStart = 0;
        private int mCount = 0;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records where the latest edit began and how many characters it inserted, so the
            // rollback removes from the end of that inserted span.
            mStart = start;
            mCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // On overflow, the text is cut back to the previous length, not to 20. Example: 18
            // characters plus a 5-character paste gives 23, deleting the pasted 5 leaves 18, so
            // the whole paste is dropped.
            if(s.length() > maxNum){
                // Clamps mLastNum so that s.length() - mLastNum is never negative.
                if(mLastNum > s.length()){
                    mLastNum = s.length();
                }
                // Removes the range [mStart + mCount - excess, mStart + mCount). With 18
                // characters and a 5-character paste at the end, that is [18, 23). This delete
                // triggers the watcher again with the shorter text.
                s.delete(mStart + mCount - (s.length() - mLastNum), mStart + mCount);
            }
            // Runs after both accepted edits and rollbacks, so mLastNum matches the length now in
            // the field.
            mLastNum = s.length();
        }
    };

    public GroupAddPopupView(Context context, OnGroupAddClickListener onGroupAddClickListener) {
        super(context);
        mContext = context;
        this.onGroupAddClickListener = onGroupAddClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEditText = findViewById(R.id.et_group_id);
        // setFilters replaces any filters declared in the layout with this single emoji filter,
        // and the length limit comes from the watcher instead.
        mEditText.setFilters(new InputFilter[]{new EmojiFilter()});
        mEditText.addTextChangedListener(mTextWather);
        findViewById(R.id.tv_confirm_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGroupAddClickListener != null) {
                    // Falls back to empty text if the field was not found; the name is passed
                    // untrimmed.
                    String content = "";
                    if(mEditText != null){
                        content = mEditText.getText().toString();
                    }
                    onGroupAddClickListener.onGroupClick(content);
                }
                // The listener already ran, so the keyboard is hidden and the dialog dismissed
                // only after the name is handed over.
                hideKeyboard(mEditText);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(mEditText);
                dismiss();
            }
        });
    }

    /**
     * Gets the input method service from the constructor's context and does nothing for a null
     * field.
     */
    private void hideKeyboard(EditText edittext) { //隐藏软键盘
        InputMethodManager imm =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (edittext != null) {
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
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
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * 自定义弹窗视图的布局
     */
    protected int getImplLayoutId() {
        return R.layout.custom_group_popup;
    }


    /**
     * Receives the field's text exactly as typed, which may be empty.
     */
    public interface OnGroupAddClickListener {
        void onGroupClick(String groupName);
    }
}
