/*
 * Shows a centered notice dialog with a caller-supplied title, body and button labels, plus a flag
 * that hides the cancel area. newInstance puts the values into fragment arguments, and
 * onSaveInstanceState copies them into saved state so a recreated dialog shows the same text. init
 * runs from onActivityCreated: it wires the buttons to the Listener and fills the views. Either
 * button notifies the listener, if one is set, and then dismisses.
 */
package com.dralatro.rbmanager.ui.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

public class NoticeDialog extends AbsBaseCircleDialog {

    /**
     * These bundle keys are shared by newInstance, onCreate and onSaveInstanceState, so all three
     * must use the same ones for values to survive recreation.
     */
    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String BTN_CONFIRM_STRING = "btn_confirm_string";
    private static final String BTN_CANCEL_STRING = "btn_cancel_string";
    private static final String IS_SHOW_CANCEL = "is_show_cancel";


    private boolean isShowCancel;
    private TextView mTitleTV;
    private TextView mBodyTV;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private View mCancelLayout;
    private String mTitle;
    private String mBody;
    private String mBtnConfirmString;
    private String mBtnCancelString;
    private Listener myListener = null;

    /**
     * The listener is set on the instance and is not saved in the bundle. After system recreation
     * it is null until setListener is called again, and both click handlers check for null.
     */
    public static NoticeDialog newInstance(Listener listener, String title, String body,
            String btnConfirmString, String btnCancelString, boolean isShowCancel) {
        NoticeDialog NoticeDialog = new NoticeDialog();
        NoticeDialog.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(BODY, body);
        bundle.putString(BTN_CONFIRM_STRING, btnConfirmString);
        bundle.putString(BTN_CANCEL_STRING, btnCancelString);
        bundle.putBoolean(IS_SHOW_CANCEL, isShowCancel);
        NoticeDialog.setArguments(bundle);
        return NoticeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The explicit default of false matches getBoolean's own default used in the arguments
            // path below.
            isShowCancel = savedInstanceState.getBoolean(IS_SHOW_CANCEL, false);
            mTitle = savedInstanceState.getString(TITLE);
            mBody = savedInstanceState.getString(BODY);
            mBtnConfirmString = savedInstanceState.getString(BTN_CONFIRM_STRING);
            mBtnCancelString = savedInstanceState.getString(BTN_CANCEL_STRING);
        } else {
            // getArguments() is dereferenced without a check, so the dialog is expected to be
            // created through newInstance.
            isShowCancel = getArguments().getBoolean(IS_SHOW_CANCEL);
            mTitle = getArguments().getString(TITLE);
            mBody = getArguments().getString(BODY);
            mBtnConfirmString = getArguments().getString(BTN_CONFIRM_STRING);
            mBtnCancelString = getArguments().getString(BTN_CANCEL_STRING);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_SHOW_CANCEL, isShowCancel);
        outState.putString(TITLE, mTitle);
        outState.putString(BODY, mBody);
        outState.putString(BTN_CONFIRM_STRING, mBtnConfirmString);
        outState.putString(BTN_CANCEL_STRING, mBtnCancelString);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.notice_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        // Back-key cancelling is set to false while touches outside still cancel; the other
        // setters shape the window before init fills it.
        setCanceledBack(false);
        setCanceledOnTouchOutside(true);
        setWidth(0.8f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        init(getView());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the dialog window width is set to the full display width in
        // pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = display.getWidth();
        getDialog().getWindow().setAttributes(lp);
    }

    private void init(View view) {
        mTitleTV = view.findViewById(R.id.title);
        mBodyTV = view.findViewById(R.id.body);
        mCancelLayout = view.findViewById(R.id.cancel_layout);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismissing. dismissAllowingStateLoss lets the
                // dismiss go through even after the host has saved its state.
                if (myListener != null) {
                    myListener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myListener != null) {
                    myListener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });

        // Texts are set from the restored fields. A null string, for example from a missing
        // argument, shows as empty text in a TextView.
        mTitleTV.setText(mTitle);
        mBodyTV.setText(mBody);
        mBtnConfirm.setText(mBtnConfirmString);
        mBtnCancel.setText(mBtnCancelString);

        // GONE, unlike INVISIBLE, removes the cancel area from layout entirely.
        if (isShowCancel) {
            mCancelLayout.setVisibility(View.VISIBLE);
        } else {
            mCancelLayout.setVisibility(View.GONE);
        }

    }

    public interface Listener {
        void onConfirm();
        void onCancel();
    }

    public void setListener(Listener listener) {
        myListener = listener;
    }
}
