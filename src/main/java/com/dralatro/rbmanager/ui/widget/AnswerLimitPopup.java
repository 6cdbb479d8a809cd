/*
 * Bottom popup with one non-cyclic wheel for picking a usage limit from a VoiceLimitBean. initData
 * builds the labels from the bean's max count and sample flag, and preselects the wheel from its
 * current use count. On confirm, the click handler turns the wheel index back into a count. Both
 * directions rely on the same list layout: index 0 first, then 1..10, then multiples of ten, then
 * an optional unlimited entry.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class AnswerLimitPopup extends BottomPopupView {

    private static final String TAG = "AnswerLimitPopup";

    private WheelView mWheelViewGroup;
    private Context mContext;
    ArrayList<String> items = new ArrayList<>();
    /**
     * When null, initData adds no items and sets no adapter, so confirm only dismisses the popup.
     */
    private AnswerListResponse.VoiceLimitBean limitBean;
    private OnItemClickListener mOnItemClickListener;

    public AnswerLimitPopup(Context context, AnswerListResponse.VoiceLimitBean bean,
                            OnItemClickListener listener) {
        super(context);
        mContext = context;
        limitBean = bean;
        mOnItemClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mWheelViewGroup = (WheelView) findViewById(R.id.wv_group);

        mWheelViewGroup.setCyclic(false);
        mWheelViewGroup.setDividerColor(mContext.getResources().getColor(R.color.underline_color));
        mWheelViewGroup.setTextSize(23);
        mWheelViewGroup.setLineSpacingMultiplier(2.2f);
        initData();
        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is reported without a listener or when the list is empty, but the popup
                // is dismissed in every case.
                if (mOnItemClickListener != null && !items.isEmpty()) {
                    String item = items.get(mWheelViewGroup.getCurrentItem());
                    // Index 0 reports -1 and the unlimited label reports 100000, the same two
                    // values initData maps back to the first and last index.
                    if (mWheelViewGroup.getCurrentItem() == 0) {
                        mOnItemClickListener.onItemSure(-1);
                    } else if(item.equalsIgnoreCase("无限制")){
                        mOnItemClickListener.onItemSure(100000);
                    } else {
                        int i = mWheelViewGroup.getCurrentItem();
                        if (i <= 10) {
                            mOnItemClickListener.onItemSure(i);
                        } else {
                            // Indexes above 10 hold the multiples of ten added after the 1..10
                            // run, so index 11 reports 10 + 1 * 10 = 20 and index 12 reports 30.
                            int num = i - 10;
                            int currentItem = 10 + num * 10;
                            mOnItemClickListener.onItemSure(currentItem);
                        }
                    }
                }
                dismiss();
            }
        });
    }

    private void initData() {
        if(limitBean == null){
            return;
        }
        items.add("禁止");
        // Above 10, only multiples of ten are added after the 1..10 run: max 35 gives 1..10, 20
        // and 30 at indexes 1..12. A max of 10 or less lists every count.
        if(limitBean.getMax_count() > 10){
            for (int i = 1; i <= 10 ; i++) {
                items.add(String.valueOf(i) + "次");
            }
            for (int i = 11; i <= limitBean.getMax_count() ; i++) {
                if(i%10 == 0){
                    items.add(String.valueOf(i) + "次");
                }
            }
        } else {
            for (int i = 1; i <= limitBean.getMax_count() ; i++) {
                items.add(String.valueOf(i) + "次");
            }
        }
        if(limitBean.isIs_sample()){
            items.add("无限制");
        }
        Log.i(TAG, "initData: "+ limitBean + "items = " + items.size());
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(items);
        mWheelViewGroup.setAdapter(wheelAdapter);
        //设置选中的item
        if(limitBean.getUse_count() == 100000){
            mWheelViewGroup.setCurrentItem(items.size()-1);
        } else if(limitBean.getUse_count() == -1){
            mWheelViewGroup.setCurrentItem(0);
        } else if(limitBean.getUse_count() <= 10){
            mWheelViewGroup.setCurrentItem(limitBean.getUse_count());
        } else {
            // The index is 9 + count / 10, so 20 gives 11 and 30 gives 12. A count that is not a
            // multiple of ten, such as 25, lands on the 20 entry because of integer division.
            int num = limitBean.getUse_count() / 10;
            int currentIndex = 9 + num;

            mWheelViewGroup.setCurrentItem(currentIndex);
        }


    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 60% of the window height.
        return  (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_popup_limit_layout;
    }

    /**
     * Receives the chosen count: -1 for the first entry, 100000 for the unlimited entry, and
     * otherwise the count shown on the wheel.
     */
    public interface OnItemClickListener {

        void onItemSure(int position);

    }

}
