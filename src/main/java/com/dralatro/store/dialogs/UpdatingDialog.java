/*
 * Shows download progress: app name, a version label, a progress bar with a percent text, and a
 * cancel button that only dismisses. getDialogView inflates a fixed layout, ignoring any view or
 * layout id given to the constructors, and reapplies the stored progress to the new tree.
 * setProgress works only once that tree exists, so progress pushed before the first show() is
 * dropped. Dismissing through the button still reaches BaseDialog's dismiss listener.
 */
package com.dralatro.store.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralatro.store.AppUpdate.R;

import java.text.NumberFormat;

public class UpdatingDialog extends BaseDialog {
    private static final String TAG = "UpdatingDialog";
    private LinearLayout contentLayout;
    private TextView appNameTxt;
    private String appName;
    private TextView versionNameTxt;
    private String versionName;
    private ProgressBar mProgressBar;
    private TextView progressTxt;
    private TextView cancelBtn;

    public UpdatingDialog(Context context, int theme) {
        super(context, theme);
    }

    public UpdatingDialog(Context context, int theme, int dialogViewId) {
        super(context, theme, dialogViewId);
    }

    public UpdatingDialog(Context context, int theme, View v) {
        super(context, theme, v);
    }


    @Override
    public View getDialogView() {
        // The root must be a MiddleView or the cast throws ClassCastException; each call builds a
        // fresh tree and rebinds the fields.
        MiddleView view = (MiddleView) LayoutInflater.from(getContext()).inflate(R.layout.rb_app_update_updating_dialog_view, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.rb_app_update_updating_content_layout);
        appNameTxt = (TextView) view.findViewById(R.id.rb_app_update_updating_app_name);
        appNameTxt.setText(appName);

        versionNameTxt = (TextView) view.findViewById(R.id.rb_app_update_updating_version_name);
        String allVesionName = getContext().getString(R.string.rb_app_update_version) + "   " + versionName;
        versionNameTxt.setText(allVesionName);

        mProgressBar = (ProgressBar) view.findViewById(R.id.rb_app_update_progressBar);

        progressTxt = (TextView) view.findViewById(R.id.rb_app_update_progress_txt);

        // The bar and text were just found, so the null check passes. This pushes mProgress, which
        // is 0 unless a previous view took a value, into the new tree.
        setProgress(mProgress);
        cancelBtn = (TextView) view.findViewById(R.id.rb_app_update_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss, not cancel; BaseDialog's onDismiss callback fires and reports it to any
                // DialogDismissListener.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        return view;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    private OnClickListener cancelListener = null;
    /**
     * Written only by a setProgress call that passed its check, so it survives into a rebuilt
     * view.
     */
    private int mProgress = 0;


    Runnable setLandParamsAction = new Runnable() {
        @Override
        public void run() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getContext().getResources().getDimensionPixelSize(R.dimen.rb_app_update_appupdate_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.LEFT;
            contentLayout.setLayoutParams(params);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            // Padding is in raw pixels, 300 left and right and 25 top and bottom, so its visual
            // size varies with density; portrait uses 120 and 20.
            contentLayout.setPadding(300, 25, 300, 25);
        }
    };
    Runnable setPortParamsAction = new Runnable() {
        @Override
        public void run() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getContext().getResources().getDimensionPixelSize(R.dimen.rb_app_update_appupdate_dialog_port_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.LEFT;
            contentLayout.setLayoutParams(params);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setPadding(120, 20, 120, 20);
        }
    };

    public void setProgress(int progress) {
        // Before the views exist the call is logged and dropped, and mProgress keeps its old
        // value.
        if (mProgressBar == null || progressTxt == null) {
            Log.e(TAG, "set progress error..");
            return;
        }
        mProgress = progress;
        mProgressBar.setProgress(progress);
        // The text assumes a 0–100 scale: 45 becomes 0.45 and formats as 45% (spacing and sign
        // placement follow the default locale). The bar gets the raw value, so the two agree only
        // when its max is 100.
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumFractionDigits(0);
        String text = nf.format((double) progress / (double) 100);
        progressTxt.setText(text);
    }

}
