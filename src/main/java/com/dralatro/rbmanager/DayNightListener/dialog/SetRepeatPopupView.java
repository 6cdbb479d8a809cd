/*
 * Bottom popup for choosing one repeat mode from a single-select list. onCreate takes the starting
 * choice from the row flagged as selected. A row tap moves the flag to that row and records its
 * index in mPos. Confirm maps mPos to a mode string for onSure. A row with the jump flag instead
 * reports its index through onItemClick and closes at once.
 */
package com.dralatro.rbmanager.DayNightListener.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.DayNightListener.adapter.SetRepeatAdapter;
import com.dralatro.rbmanager.DayNightListener.model.SetRepeatModel;
import com.dralatro.rbmanager.R;

import java.util.List;

public class SetRepeatPopupView extends BottomPopupView {

    public interface OnItemClickListener {
        void onItemClick(int pos);
        void onSure(String repeat);
    }

    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Index of the chosen row. The confirm handler uses it to index the four-entry mode arrays.
     */
    private int mPos = 0;
    private RecyclerView mRecyclerView;
    private List<SetRepeatModel> mSetRepeatModelList;
    private SetRepeatAdapter mSetRepeatAdapter;


    public SetRepeatPopupView(@NonNull Context context) {
        super(context);
        this.mCtx = context;
    }

    public SetRepeatPopupView(@NonNull Context context, List<SetRepeatModel> setRepeatModelList,
                                            OnItemClickListener listener) {
        super(context);
        this.mCtx = context;
        this.mOnItemClickListener = listener;
        this.mSetRepeatModelList = setRepeatModelList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    String repeat;
                    // the fourth item carries the custom days string, if any
                    if( mSetRepeatModelList.get(3).getRepeatStr() != null ){
                        String strRepeat[] = {"everyday", "workday", "holiday", mSetRepeatModelList.get(3).getRepeatStr() };
                        repeat = strRepeat[mPos];
                    }else{
                        String strRepeat[] = {"everyday", "workday", "holiday", "0"};
                        repeat = strRepeat[mPos];
                    }
                    mOnItemClickListener.onSure(repeat);
                }
                dismiss();
            }
        });

        // If several rows are flagged, the last one wins; if none is flagged, mPos stays 0.
        for (int i=0; i<mSetRepeatModelList.size(); i++) {
            if (mSetRepeatModelList.get(i).isSelFlag()) {
                mPos = i;
            }
        }
        
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager( mCtx ));

        mSetRepeatAdapter = new SetRepeatAdapter( mSetRepeatModelList );
        mRecyclerView.setAdapter(mSetRepeatAdapter);
        mSetRepeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d( "xxx", ""+position );
                // Clearing every flag first keeps at most one row selected. This changes the
                // caller's model objects in place.
                for(int i=0; i<mSetRepeatModelList.size(); i++)
                    mSetRepeatModelList.get(i).setSelFlag(false);

                SetRepeatModel info = mSetRepeatModelList.get(position);
                info.setSelFlag(true);
                mPos = position;
                // A jump row closes the popup without calling onSure and without rebinding the
                // list. The caller still sees the new flags and the updated choice through its own
                // list.
                if( info.isJmpFlag() ){
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                    dismiss();
                }else{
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
    protected void onDismiss() {
    }

    /**
     * Height is capped at 60% of the window height.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.setrepeat_bottom_popup;
    }

}
