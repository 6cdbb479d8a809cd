/*
 * Confirmation dialog that shows a caller-supplied message with cancel and confirm buttons; each
 * button reports to a Listener and then closes the dialog. The message travels in the arguments
 * Bundle and in saved state, while the listener is kept only in a field that newInstance sets. The
 * dialog is centered and dimmed, takes 80% of the screen width, and back or an outside touch also
 * close it; the listener is called only from the two buttons.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.view;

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

public class DeleteNoticeDialog extends AbsBaseCircleDialog{

    public static DeleteNoticeDialog newInstance(Listener listener, String title) {
        DeleteNoticeDialog dialog = new DeleteNoticeDialog();
        // The listener goes straight onto the instance, not into the Bundle, so only the title is
        // restored with saved state.
        dialog.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        dialog.setArguments(bundle);
        return dialog;
    }

    private Listener myListener = null;
    private static final String TITLE = "title";
    private String mTitle;
    private TextView mBtnCancel;
    private TextView mBtnInstallControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority and restores the title after recreation; on first creation
        // the title comes from the newInstance arguments.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(TITLE);
        } else {
            Bundle arguments = getArguments();
            mTitle = arguments.getString(TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, mTitle);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_detail_delete_notice_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        // Width and maximum height are fractions of the screen, here 0.8 each.
        setWidth(0.8f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        View view = getView();
        init(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change this replaces the 0.8 width set in onActivityCreated.
        Display  d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        //宽度铺满屏幕
        lp.width = d.getWidth();
        getDialog().getWindow().setAttributes(lp);
    }

    private void init(View view) {
        view.findViewById(R.id.notice_layout);
        TextView textView = view.findViewById(R.id.content_text);
        textView.setText(mTitle);
        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, not even dismiss.
                if (myListener != null) {
                    myListener.onCancel();
                    // dismissAllowingStateLoss avoids an exception if the click lands after the
                    // host has saved its state.
                    dismissAllowingStateLoss();
                }
            }
        });
        mBtnInstallControl = (TextView) view.findViewById(R.id.btn_installcontrol);
        mBtnInstallControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm path: calls onConfirm and then closes, again only when a listener is
                // set.
                if (myListener != null) {
                    myListener.onConfirm();
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    public void setListener(Listener myListener) {
        this.myListener = myListener;
    }

    public interface Listener {
        void onCancel();
        void onConfirm();
    }
}
