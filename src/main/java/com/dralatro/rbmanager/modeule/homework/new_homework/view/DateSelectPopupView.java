/*
 * Bottom popup that lists the last seven days, today first, for picking one. initData builds
 * DateBean entries, each with a yyyy-MM-dd date and a display label. The entry whose label equals
 * the one passed in starts selected. A tap selects only that entry, reports its label and date to
 * the listener and dismisses. Height is capped at 60% of the window.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.DateSelectAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectPopupView extends BottomPopupView {
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Compared with the generated labels, so it must have the same form, including the today
     * prefix when today is meant.
     */
    private String mCurShowDate;
    private DateSelectAdapter mDateSelectAdapter;
    private RecyclerView mRecyclerView;
    private List<DateBean> dateBeanList;

    public DateSelectPopupView(Context context, String curShowDate, OnItemClickListener listener) {
        super(context);
        mCtx = context;
        mOnItemClickListener = listener;
        mCurShowDate = curShowDate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run before the adapter is created, because the adapter takes dateBeanList directly.
        initData();
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mDateSelectAdapter = new DateSelectAdapter(dateBeanList);
        mRecyclerView.setAdapter(mDateSelectAdapter);

        mDateSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DateBean dateBean = (DateBean) adapter.getData().get(position);
                for (int i = 0; i < adapter.getData().size(); i ++){
                    DateBean dateBean1 = (DateBean) adapter.getData().get(i);
                    // Selection is matched by label, not position; across seven consecutive days
                    // the labels are unique, so exactly one entry ends up selected.
                    if (dateBean1.getShowDate().equals(dateBean.getShowDate())){
                        dateBean1.setSelect(true);
                    }else{
                        dateBean1.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(dateBean.getShowDate(), dateBean.getDate());
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    private void initData(){
        dateBeanList = new ArrayList<>();
        // Both formats use the device's default locale and time zone.
        SimpleDateFormat ft0 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat ft1 = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance();
        // Steps back one day per pass, so entries run from today (i = 0) to six days ago (i = 6),
        // newest first.
        for (int i = 0; i < 7; i ++){
            //date: yyyy-MM-dd 格式的日期
            String date = ft0.format(calendar.getTime());
            //showDate显示的时间
            String showDate = ft1.format(calendar.getTime());
            if (i == 0){
                showDate = "今天 " + showDate;
            }
            // If mCurShowDate is null or matches none of the seven labels, nothing starts
            // selected.
            boolean isSelect = showDate.equals(mCurShowDate);
            DateBean dateBean = new DateBean(date, showDate, isSelect );
            dateBeanList.add(dateBean);
            // Calendar.add handles month and year boundaries when stepping back.
            calendar.add(Calendar.DATE, -1);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_plan_list_date_popup_layout;
    }

    public interface OnItemClickListener{
        void onItemClick(String showDate, String date);
    };
}
