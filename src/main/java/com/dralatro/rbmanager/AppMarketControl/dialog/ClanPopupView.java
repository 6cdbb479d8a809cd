/*
 * Bottom sheet that shows the data list of a GetRoleListResponse in a three-column grid and
 * reports the position of a tapped cell through OnItemClickListener. The three-argument
 * constructor stores the response and the listener before the library calls onCreate, which builds
 * the adapter from that data. A child-view click forwards the position and then closes the sheet.
 * The sheet's height is capped at half the window.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.ui.adapter.ClanAdapter;

public class ClanPopupView extends BottomPopupView {

    private static final String TAG = "ClanPopupView";
    private RecyclerView mRecyclerView;
    private ClanAdapter mClanAdapter;
    private Context mCtx;
    private GetRoleListResponse mGetRoleListResponse;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Sets no response, but onCreate calls mGetRoleListResponse.getData(), so only the
     * three-argument constructor supplies what the grid needs.
     */
    public ClanPopupView(Context context) {
        super(context);
        mCtx = context;
    }

    public ClanPopupView(Context context, GetRoleListResponse getRoleListModel, OnItemClickListener onItemClickListener) {
        super(context);
        mCtx = context;
        mGetRoleListResponse = getRoleListModel;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        // Three cells per row; the position passed to the listener is the flat index into the
        // adapter's list, so the first cell of the second row is 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        Log.i(TAG, "onCreate: mGetRoleListResponse " + mGetRoleListResponse);
        mClanAdapter = new ClanAdapter(mGetRoleListResponse.getData());
        mRecyclerView.setAdapter(mClanAdapter);

        // This is a child-view click listener, so it fires for child views the adapter makes
        // clickable, not for a tap on the whole item.
        mClanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("xxx",position + "");
                if(mOnItemClickListener != null) {
                    // The caller is notified before dismiss; with no listener the tap only closes
                    // the sheet.
                    mOnItemClickListener.onItemClick(position);
                }
                ClanPopupView.this.dismiss();
            }
        });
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
        // Half the window height, truncated to int: a 1920-pixel window gives 960.
        return (int)(XPopupUtils.getWindowHeight(getContext()) * .5f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    /**
     * Gets the adapter position of the tapped cell.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
