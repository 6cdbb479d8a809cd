/*
 * Bottom popup that lists day items for multi-select. Tapping a row flips its selected flag on the
 * caller's own model objects. The confirm button turns the selected rows into a comma-separated
 * code string, passes it to onSure, and closes the popup. The adapter shares the list given to the
 * constructor and changes it in place, so the selections stay on those objects after the popup
 * closes.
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
import com.dralatro.rbmanager.DayNightListener.adapter.SetDaysAdapter;
import com.dralatro.rbmanager.DayNightListener.model.SetRepeatModel;
import com.dralatro.rbmanager.R;

import java.util.List;

public class SetDaysPopupView extends BottomPopupView {

    public interface OnItemClickListener {
        void onItemClick(int pos);
        void onSure(String days);
    }

    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;


    private RecyclerView mRecyclerView;
    private List<SetRepeatModel> mSetRepeatModelList;
    private SetDaysAdapter mSetDaysAdapter;

    public SetDaysPopupView(@NonNull Context context) {
        super(context);
        this.mCtx = context;
    }

    /**
     * Only this constructor sets the listener and the list; the one-argument constructor leaves
     * both null.
     */
    public SetDaysPopupView(@NonNull Context context, List<SetRepeatModel> setRepeatModelList,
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
                    String dayStr = "";
                    // Row i maps to vals[i], so rows 0 to 5 give "1" to "6" and the last row gives
                    // "0". The list is read as seven rows in that order.
                    String vals[] = {"1","2","3","4","5","6","0"};
                    boolean sumFlag = false;
                    int cnt = mSetRepeatModelList.size();
                    // the last item ("0") is put first in the comma separated list
                    if( mSetRepeatModelList.get(cnt-1).isSelFlag() ){
                        dayStr = "0";
                        sumFlag = true;
                    }
                    // Example: rows 0 and 2 plus the last row selected build "0", then "0,1", then
                    // "0,1,3". sumFlag records that a value is already present, so commas go only
                    // between values.
                    for(int i=0; i<cnt-1; i++ ){
                        if( mSetRepeatModelList.get(i).isSelFlag() ){
                            if( !sumFlag ){
                                sumFlag = true;
                                dayStr += vals[i];
                            }else{
                                dayStr += ",";
                                dayStr += vals[i];
                            }
                        }
                    }
                    // When nothing is selected, onSure is skipped but the popup still closes.
                    if( sumFlag && !dayStr.equalsIgnoreCase("") ) {
                        mOnItemClickListener.onSure(dayStr);
                    }

                }
                dismiss();
            }
        });


        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager( mCtx ));

        mSetDaysAdapter = new SetDaysAdapter( mSetRepeatModelList );
        mRecyclerView.setAdapter(mSetDaysAdapter);
        // Each tap toggles only the tapped row, so any number of days can be selected at once. The
        // whole list is then bound again to show the change.
        mSetDaysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d( "xxx", ""+position );
                SetRepeatModel info = mSetRepeatModelList.get(position);
                if( info.isSelFlag() ){
                    info.setSelFlag(false);
                }else{
                    info.setSelFlag(true);
                }
                mSetDaysAdapter.notifyDataSetChanged();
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
     * Caps the popup at 90% of the window height, for example 1800 px on a 2000 px window.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.setdays_bottom_popup;
    }

}
