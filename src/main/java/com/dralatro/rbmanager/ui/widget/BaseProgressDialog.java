/*
 * Centered progress dialog that shows an optional text message. The text comes from saved state,
 * from a value set through the setter, or from the arguments written by newInstance, and it is
 * written back on save. onActivityCreated makes the dialog impossible to cancel by back press or
 * outside touch and puts the text into the layout.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

public class BaseProgressDialog extends AbsBaseCircleDialog {

    private static final String SAVED_PARAMS = "progress_text";
    private String mProgressText;

    public String getmProgressText() {
        return mProgressText;
    }

    public void setmProgressText(String mProgressText) {
        this.mProgressText = mProgressText;
    }

    public static BaseProgressDialog newInstance(String progressText) {
        BaseProgressDialog dialog = new BaseProgressDialog();
        Bundle args = new Bundle();
        args.putString(SAVED_PARAMS, progressText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state comes first. Arguments are read only when the setter has not already
        // supplied text, so setmProgressText before onCreate overrides newInstance.
        if (savedInstanceState != null) {
            mProgressText = savedInstanceState.getString(SAVED_PARAMS);
        } else if (mProgressText == null && getArguments() != null) {
            mProgressText = getArguments().getString(SAVED_PARAMS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_PARAMS, mProgressText);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.base_progress_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(false);
        setGravity(Gravity.CENTER);
        // Neither back nor an outside touch closes the dialog, so the code that shows it must
        // dismiss it.
        setCanceledBack(false);
        setCanceledOnTouchOutside(false);

        View view = getView();
        // With null text, the layout's own text is left unchanged.
        if(mProgressText != null) {
            TextView title = view.findViewById(R.id.text);
            title.setText(mProgressText);
        }
    }
}
