// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with a text field; confirm hands the entered text to the listener. */
public class InputConfirmPopupView extends ConfirmPopupView {

    protected CharSequence inputContent;
    protected OnInputConfirmListener inputConfirmListener;
    protected EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public void setInput(CharSequence inputContent, OnInputConfirmListener listener) {
        this.inputContent = inputContent;
        this.inputConfirmListener = listener;
    }

    @Override
    protected void addInput(LinearLayout body) {
        et_input = new EditText(getContext());
        et_input.setSingleLine(true);
        body.addView(et_input);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (et_input != null) {
            et_input.setHint(hint);
            if (inputContent != null) {
                et_input.setText(inputContent);
                et_input.setSelection(inputContent.length());
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(et_input == null ? "" : et_input.getText().toString().trim());
        }
        dismiss();
    }
}
