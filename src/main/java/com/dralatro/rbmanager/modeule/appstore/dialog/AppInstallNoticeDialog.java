/*
 * Shows an install notice in a centered, dimmed dialog built on AbsBaseCircleDialog. newInstance
 * puts the title in the arguments and keeps the listener on the instance. onCreate reads the title
 * back, taking it from saved state when the dialog is recreated. onActivityCreated sets the window
 * style and calls init, which picks the message by title and wires the two buttons. Each button
 * calls its listener method and then dismisses the dialog.
 */
package com.dralatro.rbmanager.modeule.appstore.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

/**
 * 安装提示对话框
 */
public class AppInstallNoticeDialog extends AbsBaseCircleDialog{

    /**
     * Key for the title both in the creation arguments and in the saved instance state.
     */
    private static final String TITLE = "title";

    private String mTitle;
    private TextView mBtnCancel;
    private TextView mBtnInstallControl;

    /**
     * Held only on this instance, not in the arguments bundle, so it is not carried over when the
     * dialog is recreated from saved state.
     */
    private Listener myListener = null;

    public static AppInstallNoticeDialog newInstance(Listener listener, String title){
        AppInstallNoticeDialog dialog = new AppInstallNoticeDialog();
        dialog.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        dialog.setArguments(bundle);
        return dialog;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments when the dialog is recreated.
        if(savedInstanceState != null){
            mTitle = savedInstanceState.getString(TITLE);
        }else {
            Bundle bundle = getArguments();
            mTitle = bundle.getString(TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, mTitle);
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.appinstall_notice_dialog_layout,parent,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        setWidth(0.8f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        // Runs after the view exists, so init can look up its child views from getView().
        init(getView());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Activity activity = getActivity();
        Display display = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // On a configuration change the window width is reset to the display's full width in
        // pixels.
        lp.width = display.getWidth();
        getDialog().getWindow().setAttributes(lp);
    }

    private void init(View view){
        View noticeLayout = view.findViewById(R.id.notice_layout);
        TextView contentText = view.findViewById(R.id.content_text);
        // mTitle must be non-null here because equals is called on it. A value other than joyId_2
        // or joyId_3 leaves the text and the notice layout as inflated.
        if(mTitle.equals("joyId_2")){
            contentText.setText(R.string.app_install_notice_dialog_joyid_2);
            noticeLayout.setVisibility(View.GONE);
        }else if(mTitle.equals("joyId_3")){
            contentText.setText(R.string.app_install_notice_dialog_joyid_3);
            noticeLayout.setVisibility(View.VISIBLE);
        }
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, and the dialog stays open.
                if(myListener != null){
                    myListener.onCancel();
                    dismissAllowingStateLoss();
                }
            }
        });
        mBtnInstallControl = view.findViewById(R.id.btn_installcontrol);
        mBtnInstallControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myListener != null){
                    myListener.onInstallControl();
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    public void setListener(Listener listener){
        myListener = listener;
    }

    public interface Listener{
        void onCancel();
        void onInstallControl();
    }
}
