/*
 * Centred confirm/cancel dialog. An optional message replaces the text in tv_info_id, and each of
 * the two buttons calls the matching OnClickDlgListener method, when a listener was given, and
 * then dismisses. Its width is capped at five sixths of the base maximum.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;

public class ClearNotesPopup extends CenterPopupView {

    private String mTitleStr = null;
    private OnClickDlgListener mOnClickDlgListener;

    /**
     * Without a listener both buttons only close the dialog, and without a title the layout's own
     * message stays.
     */
    public ClearNotesPopup(Context context) {
        super(context);
    }

    public ClearNotesPopup(Context context, OnClickDlgListener onClickDlgListener) {
        super(context);
        mOnClickDlgListener = onClickDlgListener;
    }

    public ClearNotesPopup(Context context, OnClickDlgListener onClickDlgListener, String titleStr) {
        super(context);
        mOnClickDlgListener = onClickDlgListener;
        mTitleStr = titleStr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A null title leaves the layout's text as it is.
        if(mTitleStr != null) {
            TextView textView = findViewById(R.id.tv_info_id);
            textView.setText(mTitleStr);
        }
        findViewById(R.id.tv_confirm_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On both buttons the callback runs first and dismiss follows, so a callback that
                // throws stops the dialog from closing.
                if(mOnClickDlgListener != null) {
                    mOnClickDlgListener.onConfirm();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickDlgListener != null) {
                    mOnClickDlgListener.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Integer arithmetic multiplies before dividing, so a base of 1000 gives 5000 / 6 = 833
        // instead of losing precision to 1000 / 6 first.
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
     * 自定义弹窗试图的布局
     */
    protected int getImplLayoutId() {
        return R.layout.clearnotes_popup;
    }


    /**
     * onCancel is called from the cancel button and onConfirm from the confirm button.
     */
    public interface OnClickDlgListener {
        void onCancel();
        void onConfirm();
    }
}
