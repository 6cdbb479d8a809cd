/*
 * Shows a bottom popup listing weekday rows from the caller's SetRepeatModel list in a
 * RecyclerView, where each tap flips that row's selection flag and redraws the list. The confirm
 * button turns the selected rows into a comma-separated string of day codes, passes it to the
 * listener's onSure, then dismisses. Only the three-argument constructor supplies the list that
 * onCreate and the confirm handler read, so that list must be set before the popup is created.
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
import com.dralatro.rbmanager.modeule.DNListener.adapter.SetDaysAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.SetRepeatModel;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SetDaysPopupView extends BottomPopupView {
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private List<SetRepeatModel> mSetRepeatModelList;
    private RecyclerView mRecyclerView;
    private SetDaysAdapter mSetDaysAdapter;

    public SetDaysPopupView(@NonNull Context context) {
        super(context);
        mCtx = context;
    }

    /**
     * Keeps the caller's list by reference, so selection changes made in the popup stay visible to
     * the caller after it closes.
     */
    public SetDaysPopupView(@NonNull Context context, List<SetRepeatModel> SetRepeatModelList, OnItemClickListener onItemClickListener) {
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
                    // With seven rows, row i for i below 6 yields daysStr[i] ("1" to "6"), and the
                    // last row yields "0".
                    String[] daysStr = {"1", "2", "3", "4", "5", "6", "0"};
                    String repeatStr = "";
                    // flag records whether any code has been written yet, which decides whether
                    // the next code needs a leading comma.
                    boolean flag = false;
                    // 最后一项（周日）排在最前面
                    int lastIndex = mSetRepeatModelList.size() - 1;
                    if (mSetRepeatModelList.get(lastIndex).isSelFlag()) {
                        flag = true;
                        repeatStr = daysStr[daysStr.length - 1];
                    }
                    int i;
                    // Example: with rows 0, 2 and the last row selected, the last row first gives
                    // "0", then row 0 appends ",1" and row 2 appends ",3", producing "0,1,3".
                    for ( i = 0; i < lastIndex; i++) {
                        SetRepeatModel model = mSetRepeatModelList.get(i);
                        if (model.isSelFlag()) {
                            if (!flag) {
                                flag = true;
                                repeatStr += daysStr[i];
                            } else {
                                repeatStr += ",";
                                repeatStr += daysStr[i];
                            }
                        }
                    }
                    // 如果未勾选任何值 则不执行
                    if (flag == false || repeatStr.equalsIgnoreCase("")) {
                        // With nothing selected the popup closes without calling onSure, so the
                        // caller gets no callback at all.
                        dismiss();
                        return;
                    }
                    mOnItemClickListener.onSure( repeatStr);
                }
                dismiss();
            }
        });

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mSetDaysAdapter = new SetDaysAdapter( mSetRepeatModelList);
        mRecyclerView.setAdapter(mSetDaysAdapter);
        mSetDaysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("xxx", position+"");
                // Toggling changes the model object in place, and notifyDataSetChanged redraws
                // every row so the adapter shows the new flag.
                SetRepeatModel model = mSetRepeatModelList.get(position);
                if (model.isSelFlag()) {
                    model.setSelFlag(false);
                } else {
                    model.setSelFlag(true);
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
    protected int getMaxHeight() {
        // Caps the popup at 90% of the window height, for example 1800 px for a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.setdays_bottom_popup;
    }

    @Override
    protected void onDismiss() {

    }

    public interface OnItemClickListener {
        void onSure(String days);

        void onItemClick(int pos);
    }

}
