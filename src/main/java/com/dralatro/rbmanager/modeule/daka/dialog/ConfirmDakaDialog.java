/*
 * Shows a centered confirmation popup with a selectable option row and two buttons. Tapping the
 * row flips its selected state, so the row works as a checkbox. Both buttons read that state when
 * pressed, and if it is selected they store the current time in milliseconds through
 * PreUtils.putLong under the key daka_dialog_open_time, then dismiss. Only the yes button notifies
 * the ConfirmListener, so the listener from the constructor or setmConfirmListener must be
 * non-null by then.
 */
package com.dralatro.rbmanager.modeule.daka.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.PreUtils;

public class ConfirmDakaDialog extends CenterPopupView {

    private ConfirmListener mConfirmListener;

    private LinearLayout ly_select;
    private TextView cancle;
    private TextView yes_btn;

    public ConfirmDakaDialog(Context context, ConfirmListener listener) {
        super(context);
        mConfirmListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ly_select=findViewById(R.id.ly_select);
        ly_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons read this flag only at click time, so its value at the moment of the
                // press decides whether the time is stored.
                ly_select.setSelected(!ly_select.isSelected());
            }
        });

        cancle = (TextView) findViewById(R.id.cancle);
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly_select.isSelected()){
                    PreUtils. putLong("daka_dialog_open_time",System.currentTimeMillis());
                }
                dismiss();
            }
        });

        yes_btn = (TextView) findViewById(R.id.yes_btn);
        yes_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the time is stored and before dismiss, so during the
                // callback the dialog is still showing.
                mConfirmListener.onConfirm();
                if (ly_select.isSelected()){
                    PreUtils. putLong("daka_dialog_open_time",System.currentTimeMillis());
                }
                dismiss();
            }
        });
    }

    public void setmConfirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_daka_confirm_layout;
    }

    public interface ConfirmListener{
        public void onConfirm();
    }
}
