/*
 * Shows a drop-down popup listing three code types, with the first preselected, and lets the user
 * pick one. The constructor inflates and configures the window, then calls getElement to build the
 * list. A tap marks the chosen row, tells the TypeListener set through setTypeListener, and closes
 * the popup.
 */
package com.dralatro.rbmanager.jixiu.ui.widget;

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
import com.dralatro.rbmanager.jixiu.mode.entity.TypeInfo;
import com.dralatro.rbmanager.jixiu.ui.adapter.TypePopupWindowAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypePopupWindow extends PopupWindow {

    private Context context;
    private RecyclerView recyclerView;
    private List<TypeInfo> typeInfoList;
    private TypePopupWindowAdapter typePopupWindowAdapter;

    /**
     * 构造最简单的类型选择popWindow
     */
    public TypePopupWindow(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.type_popup_window_layout,
                null);

        contentView.setFocusableInTouchMode(true);
        // 设置背景和点击事件
        setOutsideTouchable(true);// 点击外部消失
        setTouchable(true);
        // The interceptor returns false, so every touch goes on to normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        setContentView(contentView);
        // The window is sized to its content, takes focus, and closes on touches outside it.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // 获取控件元素
        getElement(contentView);

    }

    /**
     * 获取界面控件元素，初始化控件上的逻辑事件
     */
    private void getElement(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Fixed labels; each new popup rebuilds the list with the first entry selected, so an
        // earlier choice is not carried over.
        String[] types = new String[]{"S/N码", "IMEI码", "序列号"};
        typeInfoList = new ArrayList<>();
        // 默认选中第一项
        for (int i = 0; i < types.length; i++) {
            boolean select = false;
            if (i == 0) {
                select = true;
            }
            TypeInfo info = new TypeInfo(types[i], select);
            typeInfoList.add(info);
        }
        typePopupWindowAdapter = new TypePopupWindowAdapter(typeInfoList);
        typePopupWindowAdapter.openLoadAnimation();
        // With a count of 0, the load animation applies to every row from the first.
        typePopupWindowAdapter.setNotDoAnimationCount(0);

        typePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeInfo typeInfo = (TypeInfo) adapter.getData().get(position);
                List<TypeInfo> typeInfoList = adapter.getData();
                for (TypeInfo info : typeInfoList) {
                    // Rows are matched by label, not by position; since the three labels differ,
                    // only the tapped row ends up selected.
                    if (info.getTypeString().equals(typeInfo.getTypeString())) {
                        info.setSelect(true);
                    } else {
                        info.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if(myListener!=null){
                    // The listener gets the tapped entry and its position before the popup
                    // dismisses itself; with no listener the selection still updates and the popup
                    // still closes.
                    myListener.onItemSelect(typeInfo,position);
                }

                dismiss();
            }
        });
        recyclerView.setAdapter(typePopupWindowAdapter);

    }

    /**
     * 点击事件的回调
     */
    private TypeListener myListener = null;

    /**
     * The listener is read only when a row is tapped, so it can be set any time before a tap.
     */
    public void setTypeListener(TypeListener listener) {
        myListener = listener;
    }

    public interface TypeListener {
        void onItemSelect(TypeInfo type,int position);
    }

}
