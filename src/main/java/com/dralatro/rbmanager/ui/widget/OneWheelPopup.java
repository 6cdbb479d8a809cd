/*
 * Shows a generic bottom popup with one wheel listing caller-supplied items. Confirm passes the
 * item at the wheel's current position to the callback and dismisses; cancel only dismisses. The
 * constructor keeps a reference to the caller's list, and onCreate builds the wheel from it after
 * wiring the buttons.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class OneWheelPopup<T extends IPickerViewData> extends BottomPopupView {

    private static final String TAG = "MomOrderDurationPopup";

    private WheelView mWheelViewMin;

    private int[] timeArray = {1, 2, 3, 5, 10, 20, 30};

    private final OnDurationSelectedLisener<T> mOnDurationSelectedLisener;

    private List<T> data = new ArrayList<>();

    public OneWheelPopup(@NonNull Context context, List<T> data,
            OnDurationSelectedLisener<T> onDurationSelectedLisener) {
        super(context);
        this.mOnDurationSelectedLisener = onDurationSelectedLisener;
        // timeArray is a fixed, non-empty array, so this branch always runs and data becomes the
        // caller's list.
        if (timeArray.length > 0) {
            this.data = data;
        }
    }

    private void initTimePicker() {
        mWheelViewMin = findViewById(R.id.time);
        mWheelViewMin.setCyclic(false);
        // Wheel positions map one-to-one onto data indexes, which the confirm handler relies on.
        mWheelViewMin.setAdapter(new ArrayWheelAdapter<>(data));
        mWheelViewMin.setTextSize(23);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDurationSelectedLisener != null) {
                    // The caller's list is read at click time, so changes made to it after the
                    // wheel was built can change which item comes back.
                    mOnDurationSelectedLisener.onSelected(data.get(mWheelViewMin.getCurrentItem()));
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initTimePicker();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_one_wheel;
    }

    public interface OnDurationSelectedLisener<T> {
        void onSelected(T t);
    }

}
