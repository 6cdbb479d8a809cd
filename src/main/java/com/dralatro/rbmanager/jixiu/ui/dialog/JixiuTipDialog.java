/*
 * Confirm popup whose confirm button stays grey and unclickable while its label counts down five
 * seconds, then turns blue and clickable. The countdown starts when the popup is created and
 * restarts on each later show, driven by a main-thread Handler reposting one Runnable every
 * second.
 */
package com.dralatro.rbmanager.jixiu.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.dralatro.rbmanager.R;

public class JixiuTipDialog extends ConfirmPopupView {
    public JixiuTipDialog(Context context) {
        super(context);
    }

    TextView tvSure;

    @Override
    protected void onCreate() {
        super.onCreate();
        tvSure = findViewById(R.id.tv_confirm);
        // Has to follow the lookup of tvSure, which startRecordTime and every tick use.
        startRecordTime();
    }

    @Override
    public BasePopupView show() {
        // tvSure is only set in onCreate, so the first show relies on onCreate to start the
        // countdown and later shows restart it here.
        if(tvSure != null) {
            startRecordTime();
        }
        return super.show();
    }

    int time;
    private Handler timeHanler;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 5, ticks show 5s down to 1s one second apart, then the sixth tick
            // restores the plain label and enables the button.
            if (time == 0) {
                tvSure.setText("继续申请");
                tvSure.setClickable(true);
                tvSure.setTextColor(Color.parseColor("#007aff"));
            } else {
                tvSure.setText("继续申请 ("+time+"s)");
                time--;
                timeHanler.postDelayed(runnable, 1000);//开启计时器
            }
        }
    };

    /**
     * 开始显示检测倒计时;
     */
    private void startRecordTime() {
        ((TextView) findViewById(R.id.tv_cancel)).setTextColor(Color.parseColor("#666666"));
        tvSure.setClickable(false);
        tvSure.setTextColor(Color.parseColor("#666666"));
        time = 5;
        if(timeHanler == null){
            timeHanler = new Handler(Looper.getMainLooper());
        }
        // Drops any pending tick so that a restart never leaves two chains decrementing the same
        // counter.
        timeHanler.removeCallbacks(runnable);
        timeHanler.postDelayed(runnable, 0);//开启计时器
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_jixiu_tip;
    }
}
