/*
 * Shows a wrap-content dropdown listing grades and reports the grade the user taps. The
 * constructor inflates the layout, sets up touch and focus behaviour, and then builds the list.
 * Before the adapter is made, each grade's selected flag is rewritten so that only entries whose
 * name matches the current grade are marked. Tapping a row calls the optional GradeListener and
 * then closes the window.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.view;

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
import com.dralatro.rbmanager.modeule.aicoursetask.adapter.AiGradePopupAdapter;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;

import java.util.List;

/**
 * The grade list is kept by reference, so the selected flags set here stay on the caller's grade
 * objects.
 */
public class AiGradePopupWindow extends PopupWindow{
    public interface GradeListener {
        void onItemSelect(AiGradeResponse.Grade grade);
    }
    private GradeListener myListener = null;
    private Context mContext;
    private RecyclerView recyclerView;
    private AiGradePopupAdapter gradePopupWindowAdapter;
    private List<AiGradeResponse.Grade> mGradeList;
    private AiGradeResponse.Grade mGrade;

    public AiGradePopupWindow(Context context, List<AiGradeResponse.Grade> gradeList , AiGradeResponse.Grade grade) {
        super(context);
        this.mContext = context;
        // grade must not be null, because getElement reads its name.
        this.mGrade = grade;
        this.mGradeList = gradeList;
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.ai_grade_popup_layout, null);
        contentView.setFocusableInTouchMode(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // The interceptor returns false, so no touch is consumed here and touches get normal
        // handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // With a background set and outside touches allowed, a tap outside the window closes it.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // This runs last so that the content view and the stored list and grade are already in
        // place.
        getElement(contentView);
    }

    private void getElement(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Names are compared ignoring case: with the current grade named "Grade 3", an entry
        // "grade 3" is selected and every other entry is cleared. Entries that share the matching
        // name are all selected.
        for(int i = 0; i < mGradeList.size(); i++) {
            if(mGradeList.get(i).getName().equalsIgnoreCase(mGrade.getName())) {
                mGradeList.get(i).setSelect(true);
            } else {
                mGradeList.get(i).setSelect(false);
            }
        }
        gradePopupWindowAdapter = new AiGradePopupAdapter(mGradeList);
        gradePopupWindowAdapter.openLoadAnimation();
        gradePopupWindowAdapter.setNotDoAnimationCount(0);
        gradePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The grade is read from the adapter's own data at the tapped position.
                AiGradeResponse.Grade grade = (AiGradeResponse.Grade) baseQuickAdapter.getData().get(i);
                if(myListener != null) {
                    myListener.onItemSelect(grade);
                }
                // The window closes on every tap, even when no listener is set.
                dismiss();
            }
        });
        recyclerView.setAdapter(gradePopupWindowAdapter);
    }

    /**
     * The listener is read only when a row is tapped, so it may be set after construction.
     */
    public void setGradeListener(GradeListener listener) {
        this.myListener = listener;
    }
}
