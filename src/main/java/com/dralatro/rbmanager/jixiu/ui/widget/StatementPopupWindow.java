/*
 * Shows HTML statement text in a centered popup with agree and refuse buttons. Agree stays grey
 * and unclickable until a five-second countdown ends, unless the caller passes state true. A Timer
 * task counts down on its own thread and posts each step as a message whose what field is the
 * status, and the handler applies it through setButtonStatus. Dismissal, by either button or any
 * other way, calls the listener's onDismiss and releases the timer.
 */
package com.dralatro.rbmanager.jixiu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 点击弹出声明的popWindow
 */
public class StatementPopupWindow extends CenterPopupView {

    private static final int STATUS_NOTAGREE = 0;
    private static final int STATUS_AGREE = 1;

    /**
     * Seconds left in the countdown; it is reset to 5 when it reaches zero, so a later start
     * counts the full time again.
     */
    private int recLen = 5;
    private Context mContext;
    private String mContent;
    private Timer timer;
    private boolean isStateChecked = false;
    private TextView btnAgree;

    /**
     * Created along with the view, this handler moves each status from the Timer thread back to
     * its own thread before the button is touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setButtonStatus(msg.what);
        }
    };
    private Listener mListener;

    public StatementPopupWindow(Context ctx, String content, boolean state, Listener listener) {
        super(ctx);
        mContext = ctx;
        mContent = content;
        mListener = listener;
        isStateChecked = state;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WebView webview = findViewById(R.id.webview);
        webview.loadDataWithBaseURL(null,mContent, "text/html", "utf-8", null);
        btnAgree = findViewById(R.id.tv_agree);
        btnAgree.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The listener hears onAgree first and then onDismiss, which comes from onDismiss
                // below.
                mListener.onAgree();
                dismiss();
            }
        });
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRefuse();
                dismiss();
            }
        });
        // Agree starts disabled; with state true it is enabled at once, otherwise the countdown
        // enables it.
        btnAgree.setTextColor(Color.parseColor("#999999"));
        btnAgree.setClickable(false);
        if (isStateChecked)
            setButtonStatus(STATUS_AGREE);
        else startTimer();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        mListener.onDismiss();
        releaseTimer();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the height the base class allows.
        return (int) (super.getMaxHeight()*0.8);
    }

    private void startTimer() {
        // Cancels any earlier timer first, so two countdowns never run at once.
        releaseTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                recLen--;
                int status = STATUS_NOTAGREE;
                // Trace: the first run fires at once and makes recLen 4, showing 4s; the fifth
                // run, about four seconds later, brings it to 0, resets it to 5, stops the timer
                // and sends the agree status.
                if (recLen == 0) {
                    recLen = 5;
                    // Releasing before sending means its removeMessages calls cannot drop the
                    // agree message posted just after.
                    releaseTimer();
                    status = STATUS_AGREE;
                }
                Message msg = new Message();
                msg.what = status;
                mHandler.sendMessage(msg);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    private void setButtonStatus(int status) {
        // Status 0 is STATUS_NOTAGREE and any other value enables the button; the label reads
        // recLen when the message is handled, not when it was sent.
        if (status == 0) {
            btnAgree.setTextColor(Color.parseColor("#999999"));
            btnAgree.setClickable(false);
            btnAgree.setText("同意(" + recLen + "s)");
        } else {
            btnAgree.setTextColor(Color.parseColor("#47baff"));
            btnAgree.setClickable(true);
            btnAgree.setText("同意");
        }
    }

    public void releaseTimer() {
        // Clearing queued messages stops a late countdown step from changing the button after the
        // popup is gone.
        if (mHandler != null) {
            mHandler.removeMessages(STATUS_NOTAGREE);
            mHandler.removeMessages(STATUS_AGREE);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.statement_pupup_layout;
    }

    public interface Listener {
        void onAgree();
        void onRefuse();
        void onDismiss();
    }
}
