/*
 * Shows a fixed four-entry menu of grouping options in a PopupWindow. The tapped choice goes to an
 * optional GroupListener as a 1-based type plus its label. The type passed to the constructor is
 * also 1-based and marks which entry starts selected. Setup runs in order: inflate the layout,
 * configure the window, then fill a RecyclerView with GradeInfo items whose select flags the
 * adapter shows.
 */
package com.dralatro.rbmanager.ui.widget;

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
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;
import com.dralatro.rbmanager.ui.adapter.GradePopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupMenuPopupWindow extends PopupWindow {

    private String[] grades = {"我的分组", "设备机型", "用户年级", "绑定月份"};
    /**
     * 1-based index of the initially selected entry. A value outside 1 to 4 leaves nothing
     * selected.
     */
    private int mType = 1;

    private GroupListener myListener = null;
    private RecyclerView recyclerView;
    private GradePopupAdapter gradePopupWindowAdapter;
    private List<GradeInfo> dateInfoList;

    private Context mContext;

    public GroupMenuPopupWindow(Context context, int type) {
        super(context);
        this.mContext = context;
        this.mType = type;
        View view = LayoutInflater.from(context).inflate(R.layout.group_menu_popup_layout, null);
        view.setFocusableInTouchMode(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Returning false consumes nothing, so touches go on to the window's normal handling.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //设置PopupWindow弹出窗体的背景，这里是透明的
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        dateInfoList = new ArrayList<>();
        for (int i = 0; i < grades.length; i++) {
            // Type 1 marks position 0. The GradeInfo index stays 0-based, unlike the type sent to
            // the listener.
            boolean select = i == mType - 1;
            GradeInfo gradeInfo = new GradeInfo(grades[i], select, i);
            dateInfoList.add(gradeInfo);
        }

        gradePopupWindowAdapter = new GradePopupAdapter(dateInfoList);
        gradePopupWindowAdapter.openLoadAnimation();
        gradePopupWindowAdapter.setNotDoAnimationCount(0);
        gradePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GradeInfo info = (GradeInfo) adapter.getData().get(position);
                // Every item is rewritten so that only entries whose label matches the tapped one
                // stay selected. The four labels are distinct, so exactly one ends up selected.
                for (GradeInfo gradeInfo : (List<GradeInfo>) adapter.getData()) {
                    if (gradeInfo.getGrade().equals(info.getGrade())) {
                        gradeInfo.setSelect(true);
                    } else {
                        gradeInfo.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (myListener != null) {
                    // position + 1 maps back to the same 1-based type the constructor takes. For
                    // example, tapping the third entry reports 3 together with grades[2].
                    myListener.onItemSelect(position + 1, grades[position]);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(gradePopupWindowAdapter);
    }

    /**
     * Optional. With no listener set, a tap still updates the selection and closes the window.
     */
    public void setGroupListener(GroupListener myListener) {
        this.myListener = myListener;
    }

    public interface GroupListener {
        void onItemSelect(int type, String message);
    }
}
