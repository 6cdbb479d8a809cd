/*
 * Shows a wrap-content popup list of subjects and reports the one the user taps. The constructor
 * sets up the window and then calls getElement. getElement builds GradeInfo entries from two
 * parallel arrays, marks the entry whose name equals the subject passed in, and binds the list to
 * a RecyclerView through GradePopupAdapter. A tap re-marks the selection, calls the listener from
 * setSubjectListener, and dismisses the popup. The listener is read only when an item is tapped,
 * so it may be set any time after construction.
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

public class SubjectPopupWindow extends PopupWindow {
    private Context mContext;
    private String mSubject;

    private RecyclerView recyclerView;

    private List<GradeInfo> dateInfoList;
    private GradePopupAdapter gradePopupWindowAdapter;

    private SubjectListener myListener = null;
    private final boolean support_junior_high;

    public SubjectPopupWindow(Context mContext, String subject, boolean support_junior_high) {
        super(mContext);
        this.mContext = mContext;
        this.mContext = mContext;
        this.mSubject = subject;
        // This field must be assigned before getElement runs at the end of the constructor,
        // because getElement reads it to choose which subject list to build.
        this.support_junior_high = support_junior_high;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.subject_popup_layout, null);
        view.setFocusableInTouchMode(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to the popup's normal handling, so outside
                // taps still close it.
                return false;
            }
        });
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.tranclent));
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        getElement(view);
    }

    private void getElement(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dateInfoList = new ArrayList<>();
        String[] grades;
        int[] subject_ids;
        // The arrays are parallel: grades[i] pairs with subject_ids[i], so both must keep the same
        // length and order. For example, the third entry gets id 11 with junior-high support and
        // id 4 without it.
        if(support_junior_high) {
            grades = new String[]{"小学英语", "小学语文", "初中英语", "初中语文", "国学", "必背古诗文（小学）", "睡前故事", "早安音乐", "晚安音乐",};
            subject_ids = new int[]{3,1,11,10,4,8,5,6,7};
        }else {
            grades = new String[]{"小学英语", "小学语文", "国学", "必背古诗文（小学）", "睡前故事", "早安音乐", "晚安音乐",};
            subject_ids = new int[]{3,1,4,8,5,6,7};
        }

        for (int i = 0; i < grades.length; i++) {
            // Only an exact string match marks an entry, so a subject not in the list leaves
            // nothing selected.
            boolean select = grades[i].equals(mSubject);
            GradeInfo gradeInfo = new GradeInfo(grades[i], select, subject_ids[i]);
            dateInfoList.add(gradeInfo);
        }

        gradePopupWindowAdapter = new GradePopupAdapter(dateInfoList);
        gradePopupWindowAdapter.openLoadAnimation();
        gradePopupWindowAdapter.setNotDoAnimationCount(0);
        gradePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GradeInfo gradeInfo = (GradeInfo) adapter.getData().get(position);
                // Entries are matched by name, not position. The names in each array are distinct,
                // so exactly one entry ends up selected.
                for (GradeInfo info : (List<GradeInfo>) adapter.getData()) {
                    if (info.getGrade().equals(gradeInfo.getGrade())) {
                        info.setSelect(true);
                    } else {
                        info.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (myListener != null) {
                    myListener.onItemSelect(gradeInfo);
                }
                // The popup dismisses after any tap, even when no listener is set.
                dismiss();
            }
        });

        recyclerView.setAdapter(gradePopupWindowAdapter);
    }


    public void setSubjectListener(SubjectListener listener) {
        myListener = listener;
    }

    public interface SubjectListener {
        void onItemSelect(GradeInfo gradeInfo);
    }
}
