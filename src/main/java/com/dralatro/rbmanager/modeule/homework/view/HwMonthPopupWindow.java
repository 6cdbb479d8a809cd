/*
 * Shows the current month and the five months before it as a two-column grid and reports a
 * "yyyy-MM" month string to DateListener. The month equal to curMonth is built as selected.
 * Tapping a month reports that month. The confirm button always reports the first entry, the
 * current month. Both paths dismiss the popup afterwards.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DateInfo;
import com.dralatro.rbmanager.modeule.homework.adapter.HwMonthAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HwMonthPopupWindow extends BottomPopupView {
    Context mContext;
    DateListener mDateListener;
    RecyclerView mRecyclerView;
    /**
     * Expected in "yyyy-MM" form, since it is compared case-insensitively against labels in that
     * format; if nothing matches, no month is marked selected.
     */
    public String curMonth;

    public HwMonthPopupWindow(Context context, DateListener listener, String date) {
        super(context);
        mContext = context;
        mDateListener = listener;
        curMonth = date;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recyclerview);
        // Two columns, so the six months fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        final ArrayList<DateInfo> months = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String date;
        Calendar calendar = Calendar.getInstance();
        boolean isSelect = false;
        // Builds six labels, starting this month and stepping back one month each time; Calendar
        // rolls the year, so going back from January gives December of the previous year.
        for (int i = 0; i < 6; i++) {
            date = sdf.format(calendar.getTime());
            isSelect = date.equalsIgnoreCase(curMonth);
            months.add(new DateInfo(date, isSelect));
            calendar.add(Calendar.MONTH, -1);
        }
        HwMonthAdapter adapter = new HwMonthAdapter(months);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the months list, so position maps
                // straight to a month.
                DateInfo dateInfo = (DateInfo) adapter.getData().get(position);
                mDateListener.onItemSelect(dateInfo.getDate());
                dismiss();
            }
        });

        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is always the current month, because the list is built counting
                // backwards from it.
                DateInfo dateInfo = months.get(0);
                mDateListener.onItemSelect(dateInfo.getDate());
                dismiss();
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.hw_month_popup_layout;
    }


    public interface DateListener {
        void onItemSelect(String date);
    }

}
