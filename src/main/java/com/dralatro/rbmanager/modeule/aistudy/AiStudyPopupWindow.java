/*
 * Shows a list of section DataBeans in a popup and reports the one the user taps. The constructor
 * inflates the layout and sets touch and focus behaviour. getElement then wires a RecyclerView
 * with AiStudyPopupAdapter over the given list. A tap marks as selected exactly the items sharing
 * the tapped section_id, refreshes the list, calls the Listener set through setListener if there
 * is one, and closes the popup.
 */
package com.dralatro.rbmanager.modeule.aistudy;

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

public class AiStudyPopupWindow extends PopupWindow{

    private Context context;
    private List<AiStudyListResponse.DataBean> dataBeans;
    private AiStudyPopupAdapter popupAdapter;
    private RecyclerView recyclerView;
    private Listener myListener;

    public AiStudyPopupWindow(Context context,List<AiStudyListResponse.DataBean> dataBeans) {
        super();
        this.context = context;
        this.dataBeans = dataBeans;

        View view = LayoutInflater.from(this.context).inflate(R.layout.aistudy_popup_window_layout, null);

        view.setFocusableInTouchMode(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Returning false leaves every touch unconsumed by the interceptor, so normal dispatch and
        // outside-touch dismissal still run.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        getElement(view);
    }

    private void getElement(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        popupAdapter = new AiStudyPopupAdapter(dataBeans);
        popupAdapter.openLoadAnimation();
        popupAdapter.setNotDoAnimationCount(0);
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AiStudyListResponse.DataBean dataBean = (AiStudyListResponse.DataBean) adapter.getData().get(position);

                //选中改变状态
                for (AiStudyListResponse.DataBean sigleData:((List<AiStudyListResponse.DataBean>)adapter.getData())){
                    // Items are compared by section_id, not by object identity. With ids 3 and 5
                    // in the list and 5 tapped, only the item with id 5 ends up selected;
                    // duplicate entries with id 5 would all be selected.
                    if (sigleData.getSection_id() == dataBean.getSection_id()){
                        sigleData.setSelected(true);
                    }else {
                        sigleData.setSelected(false);
                    }
                }

                // A full refresh is used because any row's selected flag may have changed.
                adapter.notifyDataSetChanged();

                //回调项目
                if (myListener != null)
                myListener.onItemSelect(dataBean);

                dismiss();
            }
        });

        recyclerView.setAdapter(popupAdapter);

    }

    /**
     * May be called after construction, since the click handler reads the field at tap time. A
     * null listener only skips the callback.
     */
    public void setListener(Listener myListener) {
        this.myListener = myListener;
    }

    public interface Listener {
        void onItemSelect(AiStudyListResponse.DataBean data);
    }
}
