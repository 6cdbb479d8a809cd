/*
 * Shows a list of ZhinengInfo entries in a wrap-content popup that reuses the same layout resource
 * as the week picker, and reports which entry the user chose. The constructor keeps the context
 * and list, sets up touch, focus and background, and only then calls getElement, which reads both
 * fields to build the RecyclerView and its adapter. On a row click the entries are reflagged by
 * status, the rows are redrawn, any ZhinengListener is told of the clicked entry, and the popup
 * dismisses itself.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.ZhinengInfo;
import com.dralatro.rbmanager.ui.adapter.ZhinengPopupWindowAdapter;

import java.util.List;

public class ZhinengPopupWindow extends PopupWindow {
    private Context context;
    private ZhinengPopupWindowAdapter zhinengPopupWindowAdapter;
    private RecyclerView recyclerView;
    private List<ZhinengInfo> zhinengInfoList;

    public ZhinengPopupWindow(Context context, List<ZhinengInfo> zhinengInfoList) {
        this.context = context;
        this.zhinengInfoList = zhinengInfoList;
        //获得布局
        View view = LayoutInflater.from(context).inflate(R.layout.date_popup_window_layout, null);
        view.setFocusableInTouchMode(true);//设置可触摸
        setOutsideTouchable(true);//设置外部可触摸
        setTouchable(true);    // 设置弹窗内可点击
        // The listener returns false, so touches are never intercepted and reach the popup content
        // as usual.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//设置弹窗触摸监听，不拦截触摸事件
                return false;
            }
        });
        //       点击弹窗外部关闭弹窗
        setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));//设置弹窗背景透明颜色
        setContentView(view);//设置弹窗布局
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);//设置弹窗宽度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);//设置弹窗高度
        // With focus the popup can receive key events such as Back.
        setFocusable(true);//设置是否可获得焦点
        //  初始化数据及组件
        getElement(view);
    }


    /**
     * Null until setZhinengListener is called; the click handler checks for this and still
     * dismisses.
     */
    private ZhinengListener myListener = null;

    private void getElement(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);//固定宽高
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        zhinengPopupWindowAdapter = new ZhinengPopupWindowAdapter(zhinengInfoList);
        zhinengPopupWindowAdapter.openLoadAnimation();
        // A count of zero leaves no leading rows exempt from the load animation just enabled.
        zhinengPopupWindowAdapter.setNotDoAnimationCount(0);
        zhinengPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhinengInfo zhinengInfo = (ZhinengInfo) adapter.getData().get(position);
                //item点击后将该item作为选中项，并刷新适配器
                for (ZhinengInfo item : (List<ZhinengInfo>)adapter.getData()) {
                    // Selection follows the status value under ==: for example, if rows one and
                    // three share the clicked row's status, both are flagged and row two is
                    // cleared.
                    if (item.getStatus() == zhinengInfo.getStatus()) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                // Refreshes every row, since any flag in the list may have changed.
                adapter.notifyDataSetChanged();

                //通知监听者后popupwindow消失
                if (myListener != null) {
                    myListener.onItemSelect(zhinengInfo);
                }
                // The dismiss comes after the callback, so the callback still sees the popup open.
                dismiss();
            }
        });
        recyclerView.setAdapter(zhinengPopupWindowAdapter);
    }
public void setZhinengListener(ZhinengListener listener) {
    this.myListener = listener;
}

/**
 * Callback for the clicked ZhinengInfo, called after its flag is set to selected.
 */
public interface ZhinengListener {
    void onItemSelect(ZhinengInfo zhinengInfo);
}

}
