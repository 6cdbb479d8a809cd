/*
 * Builds a drop-down list of school grades in a PopupWindow and marks the entry whose label equals
 * the grade passed in. It reports the tapped item to an optional GradeListener, then closes. The
 * subject code picks both the label set and each item's numeric index: codes 10 and 11 get the
 * leading '全部' entry followed by four grades starting at sixth, and any other code gets '全部'
 * followed by six grades. Selection state lives in the GradeInfo objects the adapter holds, so a
 * tap rewrites every item's flag.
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

public class GradePopupWindow extends PopupWindow {

    private GradeListener myListener = null;
    private RecyclerView recyclerView;
    private GradePopupAdapter gradePopupWindowAdapter;
    private List<GradeInfo> dateInfoList;

    private Context mContext;
    private String mGrade;
    /**
     * Subject code. Only the values 10 and 11 are checked, to choose the label list and the index
     * offset.
     */
    private final int mSubject;

    public GradePopupWindow(Context context, String grade, int subject) {
        super(context);
        this.mContext = context;
        this.mGrade = grade;
        mSubject = subject;
        View view = LayoutInflater.from(context).inflate(R.layout.grade_popup_layout, null);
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

        String[] grades;
        if (mSubject != 10 && mSubject != 11) {
            grades = new String[]{"全部", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
        } else {
            grades = new String[]{"全部", "六年级", "七年级", "八年级", "九年级"};
        }
        for (int i = 0; i < grades.length; i++) {
            // Matched by label text, so a null or unknown grade leaves no item selected.
            boolean select = grades[i].equals(mGrade);

            // 科目10、11的年级从六年级开始，“全部”仍为0
            int index = i;
            // Adding 5 gives indexes 6 to 9 for the four grade entries, while the leading entry's
            // 0 + 5 is reset to 0. Other subjects keep indexes 0 to 6, equal to the position.
            if (mSubject == 10 || mSubject == 11) {
                index += 5;
                if (index == 5) {
                    index = 0;
                }
            }
            GradeInfo gradeInfo = new GradeInfo(grades[i], select, index);
            dateInfoList.add(gradeInfo);
        }

        gradePopupWindowAdapter = new GradePopupAdapter(dateInfoList);
        gradePopupWindowAdapter.openLoadAnimation();
        gradePopupWindowAdapter.setNotDoAnimationCount(0);
        gradePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GradeInfo info = (GradeInfo) adapter.getData().get(position);
                // Items are compared by label, so every item sharing the tapped label is flagged
                // and the rest are cleared before the list refreshes.
                for (GradeInfo gradeInfo : (List<GradeInfo>) adapter.getData()) {
                    if (gradeInfo.getGrade().equals(info.getGrade())) {
                        gradeInfo.setSelect(true);
                    } else {
                        gradeInfo.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The listener receives the tapped GradeInfo itself, with its label, its new
                // select flag and the index set above. The window closes whether or not a listener
                // is set.
                if (myListener != null) {
                    myListener.onItemSelect(info);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(gradePopupWindowAdapter);
    }

    public void setGradeListener(GradeListener myListener) {
        this.myListener = myListener;
    }

    public interface GradeListener {
        void onItemSelect(GradeInfo grade);
    }
}
