/*
 * Shows a bottom sheet listing the seven weekdays, Monday first, where each row toggles on its own
 * and the confirm button returns the selected days as a comma-separated group string. initData
 * builds the rows before the adapter is created, giving each a day number (Monday 1 through
 * Saturday 6, Sunday 0) and preselecting the rows that isSel finds in the incoming group.
 * getSelGroup later reads the same rows' flags and numbers to build the result.
 */
package com.dralatro.rbmanager.modeule.machineCtl.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.modeule.DNListener.adapter.SetRepeatAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.SetRepeatModel;
import com.dralatro.rbmanager.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeWeekPopupView extends BottomPopupView {
    private Context mCtx;

    private String mGroup;
    private ArrayList<Integer> mIntegerArrayList;
    private RecyclerView mRecyclerView;
    private List<SetRepeatModel> mSetRepeatModelList;
    private SetRepeatAdapter mSetRepeatAdapter;

    private OnItemClickListener mOnItemClickListener;

    public TimeWeekPopupView(Context ctx,
                             String group,
                             ArrayList<Integer> list,
                             OnItemClickListener onItemClickListener) {
        super(ctx);
        mCtx = ctx;
        mGroup = group;
        mIntegerArrayList = list;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.timectrl_date_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure(getSelGroup());
                }
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        // Has to precede the adapter construction, which takes the list this creates.
        initData();
        mSetRepeatAdapter = new SetRepeatAdapter(mSetRepeatModelList);
        mRecyclerView.setAdapter(mSetRepeatAdapter);
        mSetRepeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SetRepeatModel setRepeatModel = mSetRepeatModelList.get(position);
                // Flips only the tapped row, so any number of days, including none, can be
                // selected; the sheet stays open.
                mSetRepeatModelList.get(position).setSelFlag(!setRepeatModel.isSelFlag());
                mSetRepeatAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        mSetRepeatModelList = new ArrayList<>();
        String[] timeDate = new String[]{"周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六",
                "周日",
        };
        for (int i = 0; i < timeDate.length; i++) {
            SetRepeatModel setRepeatModel = new SetRepeatModel();
            setRepeatModel.setTxtStr(timeDate[i]);
            // Sunday is listed last but numbered 0, so the numbers run 1 to 6 and then 0.
            if (i == timeDate.length - 1) {
                setRepeatModel.setRepeatStr("0");
            } else {
                setRepeatModel.setRepeatStr("" + (i + 1));
            }
            setRepeatModel.setSelFlag(isSel(timeDate[i]));
            mSetRepeatModelList.add(setRepeatModel);
        }
    }

    /**
     * Nothing is preselected for a null group or one that DateUtil.isExtraDay accepts; otherwise
     * each comma-separated number is turned into a label through Constant.DayArray, non-numeric
     * parts are printed and skipped, and the row counts as selected only if its label matches one
     * of those labels exactly.
     */
    private boolean isSel(String val) {
        if (mGroup == null) return false;
        if (DateUtil.isExtraDay(mGroup)) return false;

        boolean isSel = false;
        // split drops trailing empty strings, so a group such as "0,1,2," yields three parts.
        String[] temp = mGroup.split(",");
        ArrayList<String> daysList = new ArrayList<>();
        for (int i = 0; i < temp.length; i++) {
            try {
                daysList.add(Constant.DayArray[Integer.valueOf(temp[i])]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (daysList.contains(val)) {
            isSel = true;
        }
        return isSel;
    }

    /**
     * Joins the numbers of the selected rows in list order with no trailing comma: Monday,
     * Wednesday and Sunday give "1,3,0", all seven give "1,2,3,4,5,6,0", and none gives an empty
     * string.
     */
    private String getSelGroup() {
        ArrayList<String> daysList = new ArrayList<>();
        for (int i = 0; i < mSetRepeatModelList.size(); i++) {
            if (mSetRepeatModelList.get(i).isSelFlag()) {
                daysList.add(mSetRepeatModelList.get(i).getRepeatStr());
            }
        }
        String group = "";
        for (int i = 0; i < daysList.size(); i++) {
            if (i < daysList.size() - 1) {
                group = group + daysList.get(i) + ",";
            } else {
                group = group + daysList.get(i);
            }
        }
        return group;
    }

    /**
     * onSure receives the string built by getSelGroup.
     */
    public interface OnItemClickListener {
        void onSure(String text);
    }
}
