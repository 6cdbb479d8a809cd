/*
 * Shows a bottom popup with a single-choice list of repeat modes built from the caller's
 * SetRepeatModel list, tracking the chosen row index in mPos. Tapping a row clears every flag and
 * marks only that row, then either redraws or, for rows whose jump flag is set, reports the
 * position through onItemClick and closes. Confirming maps mPos to a repeat string for onSure: a
 * fixed code for rows 0 to 2, or row 3's stored repeat string.
 */
package com.dralatro.rbmanager.modeule.DNListener.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.adapter.SetRepeatAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.SetRepeatModel;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SetRepeatPopupView extends BottomPopupView {
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private List<SetRepeatModel> mSetRepeatModelList;
    private RecyclerView mRecyclerView;
    private SetRepeatAdapter mSetRepeatAdapter;
    /**
     * Index of the selected row; it must stay between 0 and 3, because the confirm handler indexes
     * a four-entry array with it.
     */
    private int mPos = 0;
    public SetRepeatPopupView(@NonNull Context context) {
        super(context);
        mCtx = context;
    }

    public SetRepeatPopupView(@NonNull Context context, List<SetRepeatModel> SetRepeatModelList, OnItemClickListener onItemClickListener) {
        super(context);
        mCtx = context;
        mOnItemClickListener = onItemClickListener;
        mSetRepeatModelList = SetRepeatModelList;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Row 3 carries a custom repeat string, which is sent as is; when it is null,
                    // "0" is sent instead. Example: mPos 1 gives "workday", while mPos 3 with a
                    // stored "1,3,5" gives "1,3,5".
                    if (mSetRepeatModelList.get(3).getRepeatStr() != null) {
                        String[] daysStr = {"everyday", "workday", "holiday", mSetRepeatModelList.get(3).getRepeatStr()};
                        mOnItemClickListener.onSure( daysStr[mPos]);
                    } else {
                        String[] daysStr = {"everyday", "workday", "holiday", "0" };
                        mOnItemClickListener.onSure( daysStr[mPos]);
                    }
                }
                dismiss();
            }
        });

        // Restores the initial choice from the flags; if several rows are flagged the last one
        // wins, and if none is, mPos keeps 0, the "everyday" entry.
        for (int i = 0; i < mSetRepeatModelList.size(); i++) {
            SetRepeatModel model = mSetRepeatModelList.get(i);
            if (model.isSelFlag()) {
                mPos = i;
            }
        }

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mSetRepeatAdapter = new SetRepeatAdapter( mSetRepeatModelList);
        mRecyclerView.setAdapter(mSetRepeatAdapter);
        mSetRepeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("xxx", position+"");
                //重置
                for (int i = 0; i < mSetRepeatModelList.size(); i++) {
                    mSetRepeatModelList.get(i).setSelFlag(false);
                }
                SetRepeatModel model = mSetRepeatModelList.get(position);
                model.setSelFlag(true);
                mPos = position;
                // A jump row closes the popup at once without onSure, so the choice reaches the
                // caller only as a position.
                if (model.isJmpFlag()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                    dismiss();
                } else {
                    mSetRepeatAdapter.notifyDataSetChanged();
                }

            }
        });
    }
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.setrepeat_bottom_popup;
    }

    @Override
    protected void onDismiss() {

    }

    public interface OnItemClickListener {
        void onSure(String time);
        void onItemClick(int pos);
    }

}
