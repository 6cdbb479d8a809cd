/*
 * Bottom sheet that lists a GroupDeviceResponse's groups in a three-column grid, plus an add-group
 * row. Tapping a cell's child view hands that group's DataBean to onItemSure, and tapping the add
 * row calls onItemNew. Either way the sheet then dismisses. The constructor takes the data list
 * from the response, and onCreate gives it to the adapter. Height can reach nine tenths of the
 * window.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.AppMarketControl.Adapter.GroupSelAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;

import java.util.ArrayList;

public class GroupSelPopup extends BottomPopupView {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<GroupDeviceResponse.DataBean> dataBeans;
    private RecyclerView mRecyclerView;
    private GroupSelAdapter selAdapter;
    private WheelView mWheelViewGroup;

    public GroupSelPopup(Context context, GroupDeviceResponse groupDeviceResponse, OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        // The response must be non-null because getData() is called on it immediately, and only
        // the list is kept.
        dataBeans = groupDeviceResponse.getData();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The add row reports through onItemNew before closing, so the caller can open its own
        // creation flow.
        findViewById(R.id.ll_add_group).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemNew();
                }
                GroupSelPopup.this.dismiss();
            }
        });
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        selAdapter = new GroupSelAdapter(dataBeans);
        selAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(mOnItemClickListener != null) {
                    // Looks the bean up in the adapter's data by position and casts it, so the
                    // adapter must hold DataBean items.
                    GroupDeviceResponse.DataBean dataBean = (GroupDeviceResponse.DataBean) adapter.getData().get(position);
                    mOnItemClickListener.onItemSure(dataBean);
                }
                // Dismisses even without a listener, so a tap always closes the sheet.
                GroupSelPopup.this.dismiss();
            }
        });
        mRecyclerView.setAdapter(selAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // Nine tenths of the window height, truncated: a 2000-pixel window gives 1800.
        return (int)(XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_group_sel_popup;
    }

    /**
     * Both methods are called before the sheet closes.
     */
    public interface OnItemClickListener {
        void onItemSure(GroupDeviceResponse.DataBean dataBean);
        void onItemNew();
    }
}
