/*
 * Bottom popup with a three-column grid for choosing one SubjectBean, used for subjects (type 0)
 * or homework types (type 1). For type 0, initData replaces the list with four fixed subjects; any
 * other type shows the caller's list as given. The entry whose id matches the current id starts
 * selected. A tap moves the selection to the tapped entry, reports it to the listener and
 * dismisses. Height is capped at 60% of the window.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.SubjectSelectAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.SubjectBean;

import java.util.ArrayList;

public class SubjectSelectPopupView extends BottomPopupView {
    /**
     * Starts as an empty list, so a null list from the caller still gives an empty grid.
     */
    private ArrayList<SubjectBean> subjectBeanList = new ArrayList<>();
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private int mCurId;
    private SubjectSelectAdapter mSubjectSelectAdapter;
    private RecyclerView mRecyclerView;
    private int mTypePopWindow;

    public SubjectSelectPopupView(Context context, ArrayList<SubjectBean> list, int curId, OnItemClickListener listener, int type) {
        super(context);
        mCtx = context;
        mCurId = curId;
        mOnItemClickListener = listener;
        mTypePopWindow = type;
        if (list != null){
            // The field now refers to the caller's own list, so selection flags, and for type 0
            // the clear and refill in initData, change that list too.
            subjectBeanList = list;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initData();
        TextView textView = findViewById(R.id.tv_title);
        // Types 0 and 1 each set their own title; any other value keeps the layout's title text.
        if (mTypePopWindow == 0){
            textView.setText("选择科目");
        }else if (mTypePopWindow == 1){
            textView.setText("作业类型");
        }
        mRecyclerView = findViewById(R.id.recyclerview);
        // With three columns, the four fixed subjects fill one full row plus one cell of the next.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mCtx, 3));
        mRecyclerView.setHasFixedSize(true);
        mSubjectSelectAdapter = new SubjectSelectAdapter(subjectBeanList);
        mRecyclerView.setAdapter(mSubjectSelectAdapter);

        mSubjectSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectBean subjectBean = (SubjectBean) adapter.getData().get(position);
                // Clears every flag first, so only the tapped entry stays selected even if several
                // came in set.
                for (SubjectBean bookSubject: (ArrayList<SubjectBean>)adapter.getData()){
                    bookSubject.setSelect(false);
                }
                subjectBean.setSelect(true);
                mSubjectSelectAdapter.notifyDataSetChanged();
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(subjectBean);
                }
                dismiss();
            }
        });
    }

    /**
     * Runs in onCreate before the adapter is built, so the adapter sees the final list and flags.
     */
    private void initData(){
        if (mTypePopWindow == 0){
            // Ids here are 1, 2, 3 and 0 in display order, so a current id of 0 selects the last
            // cell.
            subjectBeanList.clear();
            SubjectBean bookSubjectBean = new SubjectBean();
            bookSubjectBean.setSubjectId(1);
            bookSubjectBean.setSubjectName("语文");

            SubjectBean bookSubjectBean1 = new SubjectBean();
            bookSubjectBean1.setSubjectId(2);
            bookSubjectBean1.setSubjectName("数学");

            SubjectBean bookSubjectBean2 = new SubjectBean();
            bookSubjectBean2.setSubjectId(3);
            bookSubjectBean2.setSubjectName("英语");

            SubjectBean bookSubjectBean3 = new SubjectBean();
            bookSubjectBean3.setSubjectId(0);
            bookSubjectBean3.setSubjectName("综合");

            subjectBeanList.add(bookSubjectBean);
            subjectBeanList.add(bookSubjectBean1);
            subjectBeanList.add(bookSubjectBean2);
            subjectBeanList.add(bookSubjectBean3);
        }
        // Marks only the first entry with a matching id; it does not clear flags already set on
        // other entries, and with no match nothing new is selected.
        for (SubjectBean bookSubject : subjectBeanList){
            if (bookSubject.getSubjectId() == mCurId){
                bookSubject.setSelect(true);
                break;
            }
        }
       }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // E.g. a 2000 px window caps the popup at 1200 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_subject_popup_layout;
    }

    public interface OnItemClickListener{
        void onItemClick(SubjectBean subjectBean);
    };
}
