/*
 * A two-button update prompt on top of BaseDialog. Setters store the version text, detail text,
 * button labels and listeners. The overridden getDialogView inflates a fixed layout and copies
 * those values in, ignoring any view or layout id given to the constructors. BaseDialog asks for
 * the view only on the first show(), so the setters must run before it. The two Runnables resize
 * and restack the content panel for landscape and portrait widths.
 */
package com.dralatro.store.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.store.AppUpdate.R;

public class UpdateTipDialog extends BaseDialog {

    LinearLayout contentLayout ;
    private ImageView appIcon;
    private TextView appNameTxt;
    private String appName;
    private int iconId = 0;
    private TextView appVersionNameTxt;
    private String appVersionName;
    private TextView updateContentTxt;
    private String updateConent;
    private TextView positiveButton;
    private TextView negativeButton;
    private String positive;
    private String negative;
    /**
     * Package-visible and read on every getDialogView call, so changing it before the first show()
     * swaps the layout used.
     */
    int layoutRes = R.layout.rb_app_update_update_dialog_view;


    public UpdateTipDialog(Context context, int theme) {
        super(context, theme);
    }

    public UpdateTipDialog(Context context, int theme, int dialogViewId) {
        super(context, theme, dialogViewId);
    }

    public UpdateTipDialog(Context context, int theme, View v) {
        super(context, theme, v);
    }


    @Override
    public View getDialogView() {
        // Inflates a new tree on every call, with no parent; the layout root must be a MiddleView
        // or the cast throws ClassCastException. Each call rebinds the view fields to the new
        // tree.
        MiddleView view = (MiddleView) LayoutInflater.from(getContext()).inflate(layoutRes, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.rb_app_update_content_layout);
        appVersionNameTxt = (TextView) view.findViewById(R.id.rb_app_update_version_name);
        // String concatenation turns a version that was never set into the word null after the
        // label.
        String allVesionName = getContext().getString(R.string.rb_app_update_version) + "   " + appVersionName;
        appVersionNameTxt.setText(allVesionName);

        updateContentTxt = (TextView) view.findViewById(R.id.rb_app_update_updata_detail);
        // TextView treats null text as empty, so unset detail text shows nothing.
        updateContentTxt.setText(updateConent);

        positiveButton = (TextView) view.findViewById(R.id.rb_app_update_positive_btn);
        // Null or empty label falls back to the literal "OK", not a string resource.
        positiveButton.setText(TextUtils.isEmpty(positive) ? "OK" : positive);
        // With no listener the click only dismisses; a supplied listener replaces that, so it must
        // dismiss the dialog itself if it should close.
        positiveButton.setOnClickListener(positiveButtonListener == null ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : positiveButtonListener);
        negativeButton = (TextView) view.findViewById(R.id.rb_app_update_negative_btn);
        negativeButton.setOnClickListener(negativeButtonListener == null ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : negativeButtonListener);
        // Same fallback for the other button, using "Cancel".
        negativeButton.setText(TextUtils.isEmpty(negative) ? "Cancel" : negative);


        return view;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setUpdataConent(String updataConent) {
        this.updateConent = updataConent;
    }


    /**
     * Null until set; read only when a view is built.
     */
    private OnClickListener positiveButtonListener = null;
    private OnClickListener negativeButtonListener = null;

    /**
     * Label and listener are set together; they reach only views built after this call.
     */
    public void setPositiveButton(String text, OnClickListener onClickListener) {
        this.positive = text;
        this.positiveButtonListener = onClickListener;
    }

    public void setNegativeButton(String text, OnClickListener onClickListener) {
        this.negative = text;
        this.negativeButtonListener = onClickListener;
    }

    /**
     * Uses contentLayout, which exists only after getDialogView() has run. The width comes from the
     * landscape dimension; the portrait action differs only in that dimension.
     */
    Runnable setLandParamsAction =   new Runnable(){
        @Override
        public void run() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getContext().getResources().getDimensionPixelSize(R.dimen.rb_app_update_appupdate_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.LEFT;
            // The new params replace those inflated from XML, including any margins.
            contentLayout.setLayoutParams(params);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
        }
    };
    Runnable setPortParamsAction =   new Runnable(){
        @Override
        public void run() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getContext().getResources().getDimensionPixelSize(R.dimen.rb_app_update_appupdate_dialog_port_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.LEFT;
            contentLayout.setLayoutParams(params);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
        }
    };


}
