/*
 * Shows a bottom sheet for choosing how a time rule repeats and reports the result to a
 * caller-supplied listener. onCreate builds the rows with initData, where getIndex matches the
 * incoming group string to a row and stores that row in mPos. Row taps move the single selection
 * and update mPos, except the last, jump row, which passes its position to onItemClick and closes
 * at once. The confirm button turns mPos back into a group string for onSure; mExtra_day 1 gives
 * four rows, any other value gives two.
 */
package com.dralatro.rbmanager.modeule.machineCtl.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.adapter.SetRepeatAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.SetRepeatModel;

import java.util.ArrayList;
import java.util.List;

public class TimeDatePopupView extends BottomPopupView {
    private OnItemClickListener mOnItemClickListener;
    private Context mCtx;
    private String mGroup;
    private ArrayList<Integer> mIntegerArrayList;
    private RecyclerView mRecyclerView;
    private SetRepeatAdapter mSetRepeatAdapter;
    private List<SetRepeatModel> mSetRepeatModelList;
    /**
     * Selected row, set by initData and by row taps, and read by the confirm button.
     */
    private int mPos = 0;
    private int mExtra_day = 0;

    public TimeDatePopupView(Context ctx,
                             String group,
                             int extra_day,
                             ArrayList<Integer> list,
                             OnItemClickListener onItemClickListener) {
        super(ctx);
        mCtx = ctx;
        mGroup = group;
        mIntegerArrayList = list;
        mOnItemClickListener = onItemClickListener;
        mExtra_day = extra_day;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.timectrl_date_popup_layout;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 60% of the window, so a 2000px tall window allows at most 1200px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Only preset rows map to a value; with mPos on the custom row (3 of four
                    // rows, or 1 of two) onSure receives an empty string.
                    String group = "";
                    if (mExtra_day == 1) {
                        switch (mPos) {
                            case 0:
                                // 每天
                                group = "everyday";
                                break;
                            case 1:
                                // 仅国家法定工作日
                                group = "workday";
                                break;
                            case 2:
                                // 仅国家法定节假日
                                group = "holiday";
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (mPos) {
                            case 0:
                                // 每天
                                group = "0,1,2,3,4,5,6";
                                break;
                        }
                    }
                    mOnItemClickListener.onSure(group);
                }
                dismiss();
            }
        });
        // Must run before the adapter is built, because it creates the list the adapter receives.
        initData();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mSetRepeatAdapter = new SetRepeatAdapter(mSetRepeatModelList);
        mRecyclerView.setAdapter(mSetRepeatAdapter);
        mSetRepeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("xxx", "" + position);
                // Clears every row so only the tapped one stays selected.
                for (int i = 0; i < mSetRepeatModelList.size(); i++) {
                    mSetRepeatModelList.get(i).setSelFlag(false);
                }
                SetRepeatModel setRepeatModel = mSetRepeatModelList.get(position);
                setRepeatModel.setSelFlag(true);
                mPos = position;
                // The jump row reports its position and closes without redrawing; the other rows
                // just redraw the list to show the new selection.
                if (setRepeatModel.isJmpFlag()) {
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

    private void initData() {
        // A null group counts as every day, which selects row 0 and keeps getIndex from calling
        // equals on null.
        if (mGroup == null) {
            mGroup = "0,1,2,3,4,5,6";
        }
        mSetRepeatModelList = new ArrayList<>();
        String[] timeDate;
        if (mExtra_day == 1) {
            timeDate = new String[]{"每天",
                    "仅国家法定工作日",
                    "仅国家法定节假日",
                    "自定义",
            };
        } else {
            timeDate = new String[]{"每天",
                    "自定义",
            };
        }
        for (int i = 0; i < timeDate.length; i++) {
            SetRepeatModel setRepeatModel = new SetRepeatModel();
            setRepeatModel.setTxtStr(timeDate[i]);
            if (i == getIndex()) {
                setRepeatModel.setSelFlag(true);
                mPos = i;
            } else {
                setRepeatModel.setSelFlag(false);
            }

            // The last row, the custom one, becomes the jump row.
            if (i == timeDate.length - 1) {
                setRepeatModel.setJmpFlag(true);
            }

            mSetRepeatModelList.add(setRepeatModel);
        }
    }

    /**
     * Each every-day spelling, including one with a trailing comma and the Monday-first order
     * TimeWeekPopupView builds, gives 0; workday and holiday give 1 and 2 only when mExtra_day is
     * 1. Everything else lands on the custom row: with mExtra_day 0, "workday" or "1,3,5" give 1,
     * and with mExtra_day 1, "1,3,5" gives 3.
     */
    private int getIndex() {
        if (mGroup.equals("1,2,3,4,5,6,0")) {
            return 0;
        } else if (mGroup.equals("0,1,2,3,4,5,6")) {
            return 0;
        } else if (mGroup.equals("0,1,2,3,4,5,6,")) {
            return 0;
        } else if (mGroup.equals("everyday")) {
            return 0;
        } else if (mGroup.equals("workday") && mExtra_day == 1) {
            return 1;
        } else if (mGroup.equals("holiday") && mExtra_day == 1) {
            return 2;
        } else if (mExtra_day == 0) {
            return 1;
        }
        return 3;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * onItemClick receives the jump row's position; onSure receives the group string built from
     * the selected preset.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);

        void onSure(String text);
    }
}
