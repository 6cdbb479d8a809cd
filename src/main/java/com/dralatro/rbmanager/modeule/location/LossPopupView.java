/*
 * Shows a centered popup that collects a loss message and an optional contact phone, then hands
 * both to a Listener as one string. The commit button refuses an empty message, dismisses the
 * popup, and only then calls the listener. The phone field gets focus and the soft keyboard 200 ms
 * after creation.
 */
package com.dralatro.rbmanager.modeule.location;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

public class LossPopupView extends CenterPopupView {

    /**
     * Called on every successful commit and never checked for null, so the constructor must
     * receive a listener.
     */
    private Listener mListener;

    public LossPopupView(Context context, Listener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText contentEt = findViewById(R.id.et_loss_content);
        EditText phoneEt = findViewById(R.id.et_loss_phone);

        findViewById(R.id.btn_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String loss = contentEt.getText().toString();
                // Only the message is required; an empty phone still commits.
                if(loss.isEmpty()){
                    UIUtils.showToast("请输入挂失留言");
                    return;
                }
                String contactPhone = phoneEt.getText().toString();
                dismiss();
                // The texts are joined with no separator, so the message "bag" and the phone "123"
                // reach the listener as "bag123".
                String content= loss + contactPhone;
                mListener.onLoss(content);
            }
        });

        postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInput(phoneEt);
                        }
                    }, 200);
    }

    /**
     * Returns the base class width unchanged.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    /**
     * Makes the field focusable and shows its cursor before requesting focus, because a view that
     * cannot take focus ignores requestFocus. The keyboard is then asked for with SHOW_IMPLICIT.
     */
    private void showSoftInput(EditText edit){
        //获取焦点
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.setCursorVisible(true);
        edit.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface Listener{
        void onLoss(String loss);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.location_loss_popup_layout;
    }
}
