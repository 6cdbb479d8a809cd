/*
 * Instances are built through newInstance, which keeps the listener in a field and the text in the
 * arguments. onActivityCreated then styles the dialog and fills in the inflated layout, and
 * confirm calls the listener before dismissing.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

/**
 * Congratulates on a reached check-in goal ("连续打卡N天"); confirm closes it.
 */
public class DakaNoticeDialog extends AbsBaseCircleDialog {

    /**
     * The arguments key under which the message text is stored.
     */
    private static final String CONTENT = "content";
    /**
     * Not stored in the arguments: a dialog rebuilt from saved state has this null, and confirm
     * then only closes it.
     */
    private Listener myListener;

    public static DakaNoticeDialog newInstance(Listener listener, String content) {
        DakaNoticeDialog dialog = new DakaNoticeDialog();
        dialog.myListener = listener;
        Bundle bundle = new Bundle();
        // Arguments survive recreation, so the text is read back from them in onActivityCreated.
        bundle.putString(CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.daka_notice_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        // Neither back nor a tap outside closes the dialog; only the confirm button does.
        setCanceledBack(false);
        setCanceledOnTouchOutside(false);
        setWidth(0.8f);
        View view = getView();
        ((TextView) view.findViewById(R.id.content_text)).setText(getArguments().getString(CONTENT));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myListener != null) {
                    myListener.onConfirm();
                }
                // Allowing state loss keeps a click that arrives after the state has been saved
                // from throwing.
                dismissAllowingStateLoss();
            }
        });
    }

    public interface Listener {
        void onConfirm();
    }
}
