/*
 * Bottom popup with minus and plus buttons that change a repeat count held in mTimes. The label is
 * redrawn after every press. Confirming passes the current value to onSure and closes the popup.
 */
package com.dralatro.rbmanager.DayNightListener.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

public class SetPlayTmsPopupView extends BottomPopupView {

    public interface OnItemClickListener {
        void onItemClick(int pos);
        void onSure(int times);
    }

    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The buttons only step this value within 1 to 10, but the constructor can set any non-zero
     * starting value.
     */
    private int mTimes = 1;

    private TextView mTvValue;


    public SetPlayTmsPopupView(@NonNull Context context) {
        super(context);
        this.mCtx = context;
    }

    public SetPlayTmsPopupView(@NonNull Context context, OnItemClickListener listener, int times) {
        super(context);
        this.mCtx = context;
        this.mOnItemClickListener = listener;

        // A zero count becomes 1; any other value is kept as given.
        if(times != 0)
            this.mTimes = times;
        else
            this.mTimes = 1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvValue = findViewById(R.id.tv_value_id);

        findViewById(R.id.ib_sub_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1; pressing minus at 1 only redraws the label.
                if( mTimes > 1 ){
                    mTimes--;
                }
                mTvValue.setText(mTimes+"  次");
            }
        });
        findViewById(R.id.ib_add_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 9 a press gives 10, and a further press shows a toast and leaves the
                // count at 10.
                if( mTimes < 10 ){
                    mTimes++;
                }else{
                    UIUtils.showToast("已是最大值");
                }
                mTvValue.setText(mTimes+"  次");
            }
        });

        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure( mTimes );
                }
                dismiss();
            }
        });

        // Shows the starting count before any button is pressed.
        mTvValue.setText(mTimes+"  次");
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    /**
     * Height is capped at 60% of the window height.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.setplaytms_bottom_popup;
    }

}
