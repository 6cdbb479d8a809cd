/*
 * A drop-down that lists command types and reports which one is tapped. The constructor inflates
 * the layout, sets outside-touch dismissal, the background and focus, then getElement binds a
 * CommandListPopupWindowAdapter over the caller's list. A tap marks every item with the same name
 * as selected and all others as unselected, redraws the list, notifies the listener if one is set,
 * and dismisses the window. The selection flags are written onto the item objects the caller
 * passed in, so the caller sees the same state.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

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

import java.util.List;

public class CommandListPopupWindow extends PopupWindow{

    private Context context;
    private RecyclerView recyclerView;
    private CommandListPopupWindowAdapter commandListPopupWindowAdapter;
    private CommandListListener myListener = null;

    private List<CommandListItemBean> commandListItemBeanList;

    public CommandListPopupWindow(Context context , List<CommandListItemBean> commandListItemBeanList){
        this.context = context;
        this.commandListItemBeanList = commandListItemBeanList;
        View inflate = LayoutInflater.from(context).inflate(R.layout.command_list_popup_window_layout, null);
        inflate.setFocusableInTouchMode(true);
        // 外部点击也会隐藏dialog
        this.setOutsideTouchable(true);

        setTouchable(true);
        // Returning false means the interceptor consumes nothing, and every touch goes on to the
        // window's normal handling.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // A background drawable is set together with setOutsideTouchable, because on older
        // platform versions an outside touch only dismisses a PopupWindow that has a background.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));

        setContentView(inflate);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置弹出窗体可获取焦点
        setFocusable(true);
        // Runs last, on the inflated content, so the RecyclerView can be found and bound.
        getElement(inflate);
    }

    private void getElement(View view){
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        commandListPopupWindowAdapter = new CommandListPopupWindowAdapter(commandListItemBeanList);
        commandListPopupWindowAdapter.openLoadAnimation();
        // A count of 0 lets the load animation play from the first item onward.
        commandListPopupWindowAdapter.setNotDoAnimationCount(0);
        commandListPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommandListItemBean commandListItemBean = (CommandListItemBean) adapter.getData().get(position);
                List<CommandListItemBean> bataList = adapter.getData();
                // Selection is matched by name and not by position, so if two entries share a
                // name, both end up selected.
                for(CommandListItemBean commandListItemBean1 : bataList){
                    if(commandListItemBean1.getCommandListBean().getName().equals(commandListItemBean.getCommandListBean().getName())){
                        commandListItemBean1.setSelect(true);
                    }else{
                        commandListItemBean1.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The listener is optional; without one, a tap only updates the highlighting and
                // closes the window.
                if(myListener != null){
                    myListener.onItemSelect(commandListItemBean);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(commandListPopupWindowAdapter);
    }

    public void setCommandListListener(CommandListListener myListener) {
        this.myListener = myListener;
    }

    /**
     * Called with the tapped item after its selection flags are updated and before the window is
     * dismissed.
     */
    public interface CommandListListener{
        void onItemSelect(CommandListItemBean commandListItemBean);
    }
}
