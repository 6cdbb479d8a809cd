/*
 * Shows a focusable popup, dismissed by touching outside it, with two lists: the caller's editions
 * and grades built from Constant.GRADE_ARRAY. The constructor records the first selected edition
 * name, and getElement selects the grade whose 1-based position equals gradeId. Tapping an edition
 * reports to the listener with isGradeSelect false and the popup stays open. Tapping a grade
 * reports with true and then dismisses the popup. Both reports carry the current edition name and
 * grade, which are kept in mCurEditonName and mCurGradeInfo across taps.
 */
package com.dralatro.rbmanager.modeule.DNListener.view;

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
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.modeule.DNListener.adapter.EditionPopupAdapter;
import com.dralatro.rbmanager.modeule.DNListener.adapter.GradeInfoPopupAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionInfo;
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *使用popupWindow来模拟Dialog的效果
 */
public class BookInfoPopupWindow extends PopupWindow {

    private List<EditionInfo> mEditionInfoArrayList;
    private Context mContext;
    private EditionPopupAdapter mEditionPopupAdapter;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private List<GradeInfo> gradeInfoList;
    private GradeInfoPopupAdapter gradePopupWindowAdapter;
    /**
     * Stays null when no edition is selected at construction, so the listener may receive null
     * until an edition is tapped.
     */
    private String mCurEditonName;
    private BookInfoListener myListener=null;
    /**
     * Stays null when gradeId is outside 1..GRADE_ARRAY.length, so edition taps can report a null
     * grade.
     */
    private GradeInfo mCurGradeInfo;
    private int mGradeId;
    /**
     * The field keeps the caller's list reference, and edition taps flip its select flags. A null
     * editionList fails at the loop below.
     */
    public BookInfoPopupWindow(Context context, int gradeId, List<EditionInfo> editionList){
        super(context);
        mContext=context;
        mGradeId=gradeId;
        mEditionInfoArrayList=editionList;
        // The break makes the first selected edition win if several are flagged.
        for (EditionInfo info : editionList) {
            if(info.isSelect()){
                mCurEditonName=info.getEditionName();
                break;
            }
        }
        View  contentView= LayoutInflater.from(context).inflate(R.layout.book_info_popup_layout,null);
        contentView.setFocusableInTouchMode(true);
        // 允许点击外部取消
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置PopupWindow的View点击事件
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the window's normal handling, so outside
                // touches can still dismiss it.
                return false;
            }
        });

        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // Must run after mEditionInfoArrayList and mGradeId are set, because it reads both.
        getElement(contentView);
    }

    private void getElement(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);// 不会影响子控件的大小
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        mEditionPopupAdapter = new EditionPopupAdapter(mEditionInfoArrayList);
        mEditionPopupAdapter.openLoadAnimation();
        mEditionPopupAdapter.setNotDoAnimationCount(0);
        mEditionPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection matches by name: every entry whose name equals the tapped one becomes
                // selected, so duplicate names all light up.
                EditionInfo editionInfo = (EditionInfo) adapter.getData().get(position);
                List<EditionInfo> data = adapter.getData();
                for (EditionInfo datum : data) {
                    if(datum.getEditionName().equals(editionInfo.getEditionName())){
                        datum.setSelect(true);
                        mCurEditonName=editionInfo.getEditionName();
                    }else {
                        datum.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if(myListener!=null){
                    // false tells the listener this came from the edition list, and the popup is
                    // not dismissed here.
                    myListener.onItemSelect(mCurEditonName,mCurGradeInfo,false);
                }
            }
        });
        recyclerView.setAdapter(mEditionPopupAdapter);

        gradeInfoList=new ArrayList<>();
        for (int i = 0; i < Constant.GRADE_ARRAY.length; i++) {
            boolean select=false;
            // Grade ids are 1-based: with gradeId 3, index 2 is selected and gets id 3.
            if(i+1==mGradeId){
                select=true;
            }
            GradeInfo gradeInfo=new GradeInfo(Constant.GRADE_ARRAY[i],select,i+1);
            if(select){
                mCurGradeInfo=gradeInfo;
            }
            gradeInfoList.add(gradeInfo);
        }
        recyclerView1 = (RecyclerView) contentView.findViewById(R.id.recyclerview1);
        recyclerView1.setHasFixedSize(true);// 不会影响子控件的大小
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        gradePopupWindowAdapter = new GradeInfoPopupAdapter(gradeInfoList);
        gradePopupWindowAdapter.openLoadAnimation();
        gradePopupWindowAdapter.setNotDoAnimationCount(0);
        gradePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GradeInfo gradeInfo = (GradeInfo) adapter.getData().get(position);
                List<GradeInfo> data = adapter.getData();
                for (GradeInfo datum : data) {
                    // Matching is by grade string, and mCurGradeInfo ends as the last equal entry.
                    if(datum.getGrade().equals(gradeInfo.getGrade())){
                        datum.setSelect(true);
                        mCurGradeInfo=datum;
                    }else {
                        datum.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if(myListener!=null){
                    myListener.onItemSelect(mCurEditonName,mCurGradeInfo,true);
                }
                // The popup is dismissed only after the listener has seen the new grade.
                dismiss();
            }
        });
        recyclerView1.setAdapter(gradePopupWindowAdapter);
    }

    /**
     * Overrides PopupWindow.update() to redraw both lists, for use after the shared edition list
     * or its flags change.
     */
    @Override
    public void update() {
        mEditionPopupAdapter.notifyDataSetChanged();
        gradePopupWindowAdapter.notifyDataSetChanged();
    }

    public void setBookInfoListener(BookInfoListener listener) {
        myListener = listener;
    }
    public interface BookInfoListener{
        void onItemSelect(String editionName, GradeInfo gradeInfo, boolean isGradeSelect);

    }

}
