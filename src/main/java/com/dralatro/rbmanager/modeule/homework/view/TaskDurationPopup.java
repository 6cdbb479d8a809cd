/*
 * Bottom popup with a non-cyclic wheel for choosing a task duration in five-minute steps;
 * confirming reports the choice in seconds to OnItemClickListener.onItemSure and dismisses the
 * popup. Height is capped at 60% of the window height.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class TaskDurationPopup extends BottomPopupView {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Duration in seconds used to pick the wheel's starting item; it stays 0 here, so the wheel
     * opens on the first item.
     */
    private int task_duration = 0;
    private WheelView mWheelViewGroup;
    ArrayList<String> items = new ArrayList<>();


    public TaskDurationPopup(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mWheelViewGroup = findViewById(R.id.wv_group);
        mWheelViewGroup.setCyclic(false);
        mWheelViewGroup.setDividerColor(mContext.getResources().getColor(R.color.underline_color));
        mWheelViewGroup.setTextSize(23f);
        mWheelViewGroup.setLineSpacingMultiplier(2.2f);
        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wheel index times 300 seconds: index 0 (no limit) gives 0, and index 3 (15
                // minutes) gives 900.
                mOnItemClickListener.onItemSure(mWheelViewGroup.getCurrentItem() * 300);
                dismiss();
            }
        });
        initData();
    }

    private void initData() {
        // Builds 13 labels for 0 to 60 minutes in steps of 5. Index k stands for 5k minutes, which
        // is why both directions convert with 300 seconds.
        for (int i = 0; i <= 60; ) {
            if (i == 0){
                items.add("不限");
            }else {
                items.add(i + "分钟");
            }
            i = i + 5;
        }
        // Converts seconds back to an index: 900 / 300 = 3.
        int index = task_duration / 300;
        mWheelViewGroup.setCurrentItem(index);
        ArrayWheelAdapter mArrayWheelAdapter = new ArrayWheelAdapter(items);
        mWheelViewGroup.setAdapter(mArrayWheelAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.task_duration_popup_layout;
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
    protected void onDismiss() {
    }


    // 自定义一个监听器接口
    public interface OnItemClickListener {
        void onItemSure(int duration);

    }
}
