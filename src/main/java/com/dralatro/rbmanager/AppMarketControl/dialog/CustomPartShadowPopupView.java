/*
 * Popup view that shows a list of DownloadStatusInfo rows in a RecyclerView. The adapter is built
 * in the constructor, so setNewData can be called any time after construction. onCreate then finds
 * the list in the inflated layout, attaches a vertical LinearLayoutManager and the adapter, and
 * passes each row tap on to the caller's listener.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DownloadStatusInfo;
import com.dralatro.rbmanager.ui.adapter.DownloadStatusAdapter;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * Popup under the permission button listing the download permission levels; a tapped row goes to
 * the listener, which decides the level and closes the popup.
 */
public class CustomPartShadowPopupView extends BasePopupView {

    private final DownloadStatusAdapter mAdapter;
    private final OnItemClickListener mOnItemClickListener;

    public CustomPartShadowPopupView(Context context, List<DownloadStatusInfo> list, OnItemClickListener onItemClickListener) {
        super(context);
        mAdapter = new DownloadStatusAdapter(list);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    @Override
    protected int contentGravity() {
        // Places the content at the top and, together with contentFillsWidth, stretches it to the
        // full width.
        return Gravity.TOP;
    }

    @Override
    protected boolean contentFillsWidth() {
        return true;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout custom_part_shadow_popup must hold a RecyclerView with id recyclerview;
        // otherwise this lookup returns null and the next call fails.
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With a null listener the tap is ignored, and the popup is never dismissed here.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    public void setNewData(List<DownloadStatusInfo> list) {
        mAdapter.setNewData(list);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
