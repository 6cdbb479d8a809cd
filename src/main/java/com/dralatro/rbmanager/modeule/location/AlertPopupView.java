/*
 * Shows a centered XPopup dialog built from location_alert_popup_layout, with a check image and
 * two buttons. The check state lives in isChecked, and tapping the image flips it and swaps the
 * drawable to match. Dismiss closes the popup without any callback. Commit closes it and then
 * passes the current check state to the Listener supplied at construction.
 */
package com.dralatro.rbmanager.modeule.location;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;

public class AlertPopupView extends CenterPopupView {

    private Listener mListener;

    /**
     * Starts false for each new popup instance and is changed only by taps on the check image.
     */
    boolean isChecked = false;

    public AlertPopupView(Context context, Listener listen) {
        super(context);
        mListener = listen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final ImageView checkIv = (ImageView) findViewById(R.id.location_alert_checked);
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                if (isChecked) {
                    checkIv.setImageResource(R.drawable.location_alert_checked);
                } else {
                    checkIv.setImageResource(R.drawable.location_alert_unchecked);
                }
            }
        });
        findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the listener runs while the popup is
                // already closing. mListener must be non-null here, or the call throws a
                // NullPointerException.
                dismiss();
                mListener.onAlert(isChecked);
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.location_alert_popup_layout;
    }

    public interface Listener {
        void onAlert(boolean prompt);
    }
}
