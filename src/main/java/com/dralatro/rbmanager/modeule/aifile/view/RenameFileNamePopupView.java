/*
 * Centered dialog that asks for a new file name while keeping the old extension. The constructor
 * splits fileName at its last dot into prefix, shown only as the hint, and suffix. The user types
 * just the base name, and confirm passes that text plus suffix to the OnEditClickListener. A
 * TextWatcher caps input at 20 characters and keeps the counter view in step. Both buttons hide
 * the soft keyboard before dismissing.
 */
package com.dralatro.rbmanager.modeule.aifile.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.EmojiFilter;
import com.dralatro.rbmanager.util.UIUtils;

public class RenameFileNamePopupView extends CenterPopupView {

    private String fileName;

    private String suffix = "";
    private String prefix = "";

    private CleanEditText mEditText;
    private TextView mTotalCount;

    private Context mContext;

    private OnEditClickListener onEditClickListener;

    public RenameFileNamePopupView(Context context, String fileName,OnEditClickListener onEditClickListener) {
        super(context);
        mContext = context;
        this.fileName = fileName;
        // fileName must not be null. The last dot wins, so "report.v2.pdf" gives prefix
        // "report.v2" and suffix ".pdf", while ".gitignore" gives an empty prefix and the whole
        // name as suffix.
        int suffixStartIndex = fileName.lastIndexOf(".");
        if(suffixStartIndex != -1){
            suffix = fileName.substring(suffixStartIndex);
            prefix = fileName.substring(0,suffixStartIndex);
        }else{
            // With no dot the whole name is the prefix and suffix stays empty, so confirm sends
            // the typed text alone.
            prefix = fileName;
        }
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTotalCount = (TextView) findViewById(R.id.tv_total_count);
        // The counter starts at 0/20; the watcher rewrites it after every edit.
        mTotalCount.setText("0/20");
        mEditText = (CleanEditText) findViewById(R.id.et_group_id);

        // setFilters replaces the field's whole filter array, so only EmojiFilter applies here;
        // the 20-character limit comes from the watcher, not a length filter.
        mEditText.setFilters(new InputFilter[]{new EmojiFilter()});
        // The old base name is only a hint, not text, so confirming with an untouched field counts
        // as empty.
        mEditText.setHint(prefix);
        mEditText.addTextChangedListener(mTextWather);


        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onEditClickListener != null){
                    String txt = "";
                    if(mEditText != null){
                        txt = mEditText.getText().toString();
                    }

                    // An empty name shows a toast and returns early, leaving the popup and
                    // keyboard open.
                    if(txt.length() == 0){
                        UIUtils.showToast("请先输入文件名称");
                        return;
                    }
                    // The saved suffix is appended, so typing "notes" for "a.pdf" sends
                    // "notes.pdf".
                    onEditClickListener.onEditClick(txt + suffix);
                }

                // Reached with or without a listener; only the empty-name case skips closing.
                hideKeyboard(mEditText);
                dismiss();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(mEditText);
                dismiss();
            }
        });
    }

    /**
     * Asks the InputMethodManager to hide the soft keyboard for the field's window; a null field
     * is skipped.
     */
    private void hideKeyboard(EditText editText){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText!=null){
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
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
    protected int getImplLayoutId() {
        return R.layout.rename_file_name_popup;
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
     * Maximum name length in chars; mLastNum holds the length accepted after the previous edit,
     * starting at 0 for the empty field.
     */
    private final int maxNum = 20;
    private int mLastNum = 0;

    private TextWatcher mTextWather = new TextWatcher() {
        // Position and inserted-character count of the latest change, saved by onTextChanged so
        // afterTextChanged knows where the new text sits.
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

            // Over 20 chars, what the edit added is removed back to the last accepted length. For
            // example, 18 chars plus a 5-char paste leaves the 18, even if the paste went mid-text.
            // The delete re-enters this watcher; that pass is within the limit and only updates
            // the counter.
            if (s.length() > maxNum) {
                // Clamps the last accepted length to the current one so the count to remove,
                // s.length() - mLastNum, never goes negative.
                if(mLastNum > s.length()){
                    mLastNum = s.length();
                }
                // Replacing 3 of 20 chars with a 5-char paste gives 22 chars and mCount 5. The
                // range runs from mStart + 3 to mStart + 5, removing the last 2 pasted chars.
                s.delete(mStart + mCount - (s.length() - mLastNum), mStart + mCount);
            }
            mLastNum = s.length();
            mTotalCount.setText(mLastNum+"/"+maxNum);

        }
    };

    public interface OnEditClickListener{
        /**
         * Receives the full new name, the typed base text plus the original suffix; it is called
         * only when that base text is non-empty.
         */
        public void onEditClick(String fileName);
    }

}
