/*
 * Centered popup where the user enters how many points to give to a receiver. onCreate reads the
 * user's current score once, fills in the receiver name and a hint with that score and the ratio
 * proportion:1, then wires the two buttons. Confirm checks the input against the current score and
 * the ratio before calling the listener's onConfirm, and cancel calls onCancel. Both dismiss the
 * popup once they finish.
 */
package com.dralatro.rbmanager.score.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.entity.ReceiverInfo;
import com.dralatro.rbmanager.util.UIUtils;

public class GiveScorePopup extends CenterPopupView {

    /**
     * This is the score available to give, captured in onCreate from the app's bound user info and
     * not refreshed while the popup stays open.
     */
    private int mCurScore;
    private int mProportion;
    private EditText mEt;
    ReceiverInfo mReceiverInfo;
    private OnClickDlgListener mOnClickDlgListener;

    public GiveScorePopup(Context context) {
        super(context);
    }

    public GiveScorePopup(Context context, ReceiverInfo receiverInfo,int proportion, OnClickDlgListener onClickDlgListener) {
        super(context);
        mReceiverInfo = receiverInfo;
        mOnClickDlgListener = onClickDlgListener;
        mProportion = proportion;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mCurScore = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore();

        TextView tv = (TextView) findViewById(R.id.tv_receiver);
        // The label is set only when a real name exists, and the remark name is preferred when it
        // is non-empty.
        if (mReceiverInfo != null && mReceiverInfo.getReceiverBean() != null && !TextUtils.isEmpty(mReceiverInfo.getReceiverBean().getReal_name())) {
            tv.setText("赠送给 " + (TextUtils.isEmpty(mReceiverInfo.getReceiverBean().getRemark_name())
                    ? mReceiverInfo.getReceiverBean().getReal_name()
                    : mReceiverInfo.getReceiverBean().getRemark_name()));
        }
        TextView hint = findViewById(R.id.tv_give_hint);
        if (mReceiverInfo != null && mReceiverInfo.getReceiverBean() != null){
            hint.setText("当前共有"+mCurScore +"可转赠，转赠比例 "+mProportion+":1");
        }

        mEt = ((EditText) findViewById(R.id.et_score_id));
        findViewById(R.id.tv_confirm_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, nothing is validated and the popup simply dismisses.
                if (mOnClickDlgListener != null) {
                    int score = 0;
                    if (mEt != null) {
                        String str = mEt.getText().toString();
                        if (TextUtils.isEmpty(str)) {
                            UIUtils.showToast("请输入要转赠的学分数!");
                            return;
                        }

                        // Non-digit text or a value beyond int range throws, e.g. "12a" or
                        // "99999999999". The toast is shown and the popup stays open for editing.
                        try {
                            score = Integer.valueOf(str);
                        } catch (Exception e) {
                            UIUtils.showToast("请输入正确的学分数!");
                            return;
                        }

                    }

                    Log.d("Dev","score = "  +score+ "mProportion="+mProportion);
                    // Checks run in order, each returning without dismissing. With 50 available
                    // and a ratio of 10, input 60 is rejected here, 5 is rejected by the next
                    // check, and 20 reaches onConfirm.
                    if (score > mCurScore) {
                        UIUtils.showToast("已超出可转赠学分!");
                        return;
                    }
                    if (score < mProportion) {
                        UIUtils.showToast("不足"+mProportion+"学分，不可转赠!");
                        return;
                    }

                    // The score must also be positive. With a ratio of 0 or less, a zero or
                    // negative input passes the ratio check but skips onConfirm and just
                    // dismisses.
                    if (score > 0 && score <= mCurScore) {
                        mOnClickDlgListener.onConfirm(score);
                    }
                }

                dismiss();
            }
        });

        findViewById(R.id.tv_cancel_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickDlgListener != null) {
                    mOnClickDlgListener.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId () {
        return R.layout.give_score_popup;
    }

    @Override
    protected int getPopupHeight () {
        return 0;
    }

    @Override
    protected int getPopupWidth () {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator () {
        return super.getPopupAnimator();
    }

    @Override
    protected int getMaxWidth () {
        // Multiplying before dividing keeps integer precision, so a base of 1080 gives 900.
        return super.getMaxWidth() * 5 / 6;
    }

    @Override
    protected int getMaxHeight () {
        return super.getMaxHeight();
    }

    public interface OnClickDlgListener {
        void onConfirm(int score);
        void onCancel();
    }

}
