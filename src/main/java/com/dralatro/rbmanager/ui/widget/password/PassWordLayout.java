package com.dralatro.rbmanager.ui.widget.password;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a six-digit password in six boxes, each showing a dot once its digit is typed. The
 * digits go into one hidden number field; the listener hears of every change and of the sixth digit.
 */
public class PassWordLayout extends LinearLayout {

    private static final int LENGTH = 6;

    public interface pwdChangeListener {
        void onNull();

        void onChange(String pwd);

        void onFinished(String pwd);
    }

    private final EditText mInput;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private pwdChangeListener mListener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mInput.setLayoutParams(new LayoutParams(1, 1));
        mInput.setAlpha(0f);
        addView(mInput);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
            box.setText("_");
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mBoxes[i] = box;
        }
        setOnClickListener(v -> requestFocusSoftPad());
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                for (int i = 0; i < LENGTH; i++) mBoxes[i].setText(i < pwd.length() ? "●" : "_");
                if (mListener == null) return;
                if (pwd.isEmpty()) {
                    mListener.onNull();
                } else if (pwd.length() < LENGTH) {
                    mListener.onChange(pwd);
                } else {
                    mListener.onFinished(pwd);
                }
            }
        });
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mListener = listener;
    }

    public String getPassString() {
        return mInput.getText().toString();
    }

    public void removeAllPwd() {
        mInput.setText("");
    }

    public void requestFocusSoftPad() {
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
