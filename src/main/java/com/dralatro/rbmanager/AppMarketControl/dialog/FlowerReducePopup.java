/*
 * Centred dialog that shows a current total and asks for an amount to deduct, then checks the
 * typed number before it calls Listener.onReduce. Blank input, values above the total, and values
 * of zero or less each show a toast and leave the dialog open. A valid value dismisses the dialog
 * first and then reports the number.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;

/**
 * 奖惩的扣除
 */
public class FlowerReducePopup extends CenterPopupView {

    private static final String TAG = "FlowerReducePopup";
    private Listener mListener;
    private int mTotalFlower;
    private EditText etReduce;

    /**
     * total is both the number displayed and the upper bound for the deduction. listener is called
     * without a null check, so it has to be supplied.
     */
    public FlowerReducePopup(Context context, int total,Listener listener) {
        super(context);
        mTotalFlower = total;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etReduce = findViewById(R.id.et_reduce);
        findViewById(R.id.reduce_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input made only of spaces counts as blank.
                String numStr = etReduce.getText().toString().trim();
                if(!numStr.isEmpty()){
                    LogCat.debug(TAG,"numStr= "+numStr);
                    int num = Integer.valueOf(numStr);
                    // Accepted range is 1 to mTotalFlower inclusive: with a total of 10, the value
                    // 10 passes, while 11 and 0 are refused.
                    if(num > mTotalFlower){
                        UIUtils.showToast("请设置小于当前红花数");
                    }else if(num <= 0){
                        UIUtils.showToast("请设置大于0的红花数");
                    }else{
                        // Dismiss is requested before the callback, so the listener runs while the
                        // dialog is closing.
                        dismiss();
                        // Parses the same string a second time, so the value equals num.
                        mListener.onReduce(Integer.parseInt(numStr));
                    }
                }else {
                    UIUtils.showToast("请设置红花数");
                }
            }
        });
        TextView tvTotal = findViewById(R.id.total_flower_tv);
        String info = "当前共有 "+mTotalFlower+" 朵红花";
        tvTotal.setText(info);
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * 自定义弹窗试图的布局
     */
    protected int getImplLayoutId() {
        return R.layout.flower_reduce_popup_layout;
    }


    public interface Listener {
        void onReduce(int num);
    }
}
