/*
 * Full-screen popup with three image buttons (exit, text and voice) that all pass the clicked View
 * to a single OnClickListener, so a caller tells them apart by view id. No click here dismisses
 * the popup, so closing it is up to the listener. The create, show and dismiss steps are logged.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dralatro.rbmanager.R;

public class CustomPartShadowPopupView1 extends FullScreenPopupView {

    private Context mCtx;
    /**
     * This type is the nested interface declared below, not View.OnClickListener, which is why the
     * handlers name View.OnClickListener in full.
     */
    private OnClickListener mOnClickListener;
    TextView text;
    public CustomPartShadowPopupView1(Context context, OnClickListener onClickListener) {
        super(context);
        mCtx = context;
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((ImageButton) findViewById(R.id.ib_exit_id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
        ((ImageButton) findViewById(R.id.ib_text_id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
        ((ImageButton) findViewById(R.id.ib_voice_id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
        Log.e("tag", "CustomPartShadowPopupView onCreate");
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup1;
    }

    /**
     * One callback serves all three buttons, and with a null listener the clicks do nothing.
     */
    public interface OnClickListener{
        void onClick(View v);
    }
}
