/*
 * Shows a list of WeekInfo entries in a wrap-content popup and lets the user pick one. The
 * constructor stores the context and list, sets up touch, focus and background, then calls
 * getElement, which builds the list from those two fields, so they must be assigned first. A row
 * click updates the selection flags, refreshes the rows, reports the clicked entry to the
 * WeekListener if one is set, and closes the popup.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.WeekInfo;
import com.dralatro.rbmanager.ui.adapter.WeekPopupWindowAdapter;

import java.util.List;

public class WeekPopupWindow extends PopupWindow {
    private Context context;
    private WeekPopupWindowAdapter weekPopupWindowAdapter;
    private RecyclerView recyclerView;
    private List<WeekInfo> weekInfoList;

    public WeekPopupWindow(Context context, List<WeekInfo> weekInfoList) {
        this.context = context;
        this.weekInfoList = weekInfoList;
        //获得布局
        View view = LayoutInflater.from(context).inflate(R.layout.date_popup_window_layout, null);
        view.setFocusableInTouchMode(true);//设置可触摸
        setOutsideTouchable(true);//设置外部可触摸
        setTouchable(true);    // 设置弹窗内可点击
        // Returning false leaves every touch to normal dispatch instead of consuming it here.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//设置弹窗触摸监听，不拦截触摸事件
                return false;
            }
        });
        //       点击弹窗外部关闭弹窗
        setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));//设置弹窗背景透明颜色
        setContentView(view);//设置弹窗布局
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹窗宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹窗高度
        // Focusable lets the popup take input focus, so it receives key events such as Back.
        setFocusable(true);//设置是否可获得焦点
        //  初始化数据及组件
        getElement(view);
    }


    /**
     * Stays null until setWeekListener is called; clicks still update the selection and dismiss
     * without it.
     */
    private WeekListener myListener = null;

    private void getElement(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);//固定宽高
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        weekPopupWindowAdapter = new WeekPopupWindowAdapter(weekInfoList);
        weekPopupWindowAdapter.openLoadAnimation();
        weekPopupWindowAdapter.setNotDoAnimationCount(0);
        weekPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The match is by week end, not by position, using ==; if two rows share a week
                // end, both become selected and every other row is cleared.
                WeekInfo weekInfo = (WeekInfo)adapter.getData().get(position);
                //item点击后将该item作为选中项，并刷新适配器
                for (WeekInfo item : (List<WeekInfo>)adapter.getData()) {
                    if (item.getDataBean().getWeek_end() == weekInfo.getDataBean().getWeek_end()) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                // Redraws all rows so the new flags show before the popup closes.
                adapter.notifyDataSetChanged();

                //通知监听者后popupwindow消失
                if (myListener != null) {
                    myListener.onItemSelect(weekInfo);
                }
                // The listener runs first, while the popup is still showing, and the dismiss
                // follows.
                dismiss();
            }
        });
        recyclerView.setAdapter(weekPopupWindowAdapter);
    }
/**
 * A later call replaces the earlier listener; only the one set at click time is notified.
 */
public void setWeekListener(WeekListener listener) {
    this.myListener = listener;
}

public interface WeekListener {
    void onItemSelect(WeekInfo weekInfo);
}

}
