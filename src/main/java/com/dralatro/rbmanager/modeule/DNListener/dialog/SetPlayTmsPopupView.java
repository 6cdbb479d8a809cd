/*
 * Shows a bottom popup with minus and plus buttons that step a repeat count, shown as the number
 * followed by "  次", and reports the chosen count to the listener's onSure on confirm before
 * dismissing. The buttons keep the count within 1 to 10 when it starts in that range, and a plus
 * tap at 10 shows a "maximum reached" toast instead of increasing.
 */
package com.dralatro.rbmanager.modeule.DNListener.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

@SuppressLint("ViewConstructor")
public class SetPlayTmsPopupView extends BottomPopupView {
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private TextView mTvValue;
    /**
     * Starts at 1 so that the one-argument constructor still shows a valid count.
     */
    private int mTimes = 1;
    public SetPlayTmsPopupView(@NonNull Context context) {
        super(context);
        mCtx = context;
    }

    public SetPlayTmsPopupView(@NonNull Context context, OnItemClickListener onItemClickListener, int times) {
        super(context);
        mCtx = context;
        mOnItemClickListener = onItemClickListener;
        // A zero count is raised to 1; any other value, including negatives or values above 10, is
        // kept as given, and the buttons then only move it toward the 1 to 10 range.
        if (times == 0) {
            mTimes = 1;
        } else {
            mTimes = times;
        }

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mTvValue = findViewById(R.id.tv_value_id);

        findViewById(R.id.ib_sub_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimes > 1) {
                    mTimes--;
                }
                // The label is rewritten even when the count did not change, for example when
                // minus is tapped at 1.
                mTvValue.setText(mTimes+ "  次");
            }
        });

        findViewById(R.id.ib_add_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimes < 10) {
                    mTimes++;
                } else {
                    UIUtils.showToast("已是最大值");
                }
                mTvValue.setText(mTimes+ "  次");
            }
        });


        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure(mTimes);
                }
                dismiss();
            }
        });

        mTvValue.setText(mTimes+ "  次");
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.setplaytms_bottom_popup;
    }

    @Override
    protected void onDismiss() {

    }

    public interface OnItemClickListener {
        void onSure(int times);

        void onItemClick(int pos);
    }

}
