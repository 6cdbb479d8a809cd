/*
 * Centred notice dialog with a single confirm button. An optional message replaces the layout text
 * in tv_info_id, and confirm calls OnClickDlgListener.onConfirm, when a listener exists, and then
 * dismisses. Width is capped at five sixths of the base maximum.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;

public class HintPopup extends CenterPopupView {

    private OnClickDlgListener mOnClickDlgListener;
    /**
     * When null, the message from the layout stays.
     */
    private String mTitleStr = null;

    /**
     * Without a listener, confirm only dismisses.
     */
    public HintPopup(Context context) {
        super(context);
    }

    public HintPopup(Context context, OnClickDlgListener onClickDlgListener) {
        super(context);
        mOnClickDlgListener = onClickDlgListener;
    }

    public HintPopup(Context context, OnClickDlgListener onClickDlgListener, String titleStr) {
        super(context);
        mOnClickDlgListener = onClickDlgListener;
        mTitleStr = titleStr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if(mTitleStr != null) {
            TextView textView = findViewById(R.id.tv_info_id);
            textView.setText(mTitleStr);
        }
        findViewById(R.id.tv_confirm_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callback first and then dismiss, so the listener runs while the dialog is still
                // open.
                if(mOnClickDlgListener != null) {
                    mOnClickDlgListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Multiplies before dividing in int arithmetic, so a base of 900 gives 4500 / 6 = 750.
        return super.getMaxWidth() * 5/6;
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
        return R.layout.hint_popup;
    }


    public interface OnClickDlgListener {
        void onCancel();
        void onConfirm();
    }
}
