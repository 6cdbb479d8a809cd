/*
 * Shows a wrap-content dropdown listing subjects, marks the current one, and reports the subject
 * the user taps. The constructor inflates the layout, applies the touch and focus settings, and
 * then fills the list. The selected flag on each subject is decided by comparing its name with the
 * subject string passed in. A tap notifies the optional SubjectListener and closes the window.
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
import com.dralatro.rbmanager.modeule.aicoursetask.adapter.AiSubPopupAdapter;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

/**
 * The list is stored by reference, so the selected flags set below remain on the caller's objects.
 */
public class AiSubPopupWindow extends PopupWindow {
    public interface SubjectListener {
        void onItemSelect(AiSubjectResponse.Sub sub);
    }
    private SubjectListener myListener = null;
    private Context mContext;
    private RecyclerView recyclerView;
    private AiSubPopupAdapter subPopupAdapter;
    private List<AiSubjectResponse.Sub> subList;
    /**
     * The subject arrives as a plain name string, not as an object from the list, and is matched
     * only by name.
     */
    private String mSubject;
    public AiSubPopupWindow(Context context, List<AiSubjectResponse.Sub> list, String subject) {
        super(context);
        this.mContext = context;
        this.mContext = context;
        this.mSubject = subject;
        this.subList = list;
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.subject_popup_layout, null);
        contentView.setFocusableInTouchMode(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning false leaves every touch to normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Together with setOutsideTouchable, the background lets a tap outside close the window.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // Called last so that subList and mSubject are set before the list is filled.
        getElement(contentView);
    }


    private void getElement(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Every entry is either set or cleared, so a flag left over from an earlier popup cannot
        // stay on.
        for(int i = 0; i < subList.size(); i++) {
            AiSubjectResponse.Sub sub = subList.get(i);
            // Logs each name next to the subject it is compared with.
            LogCat.debug("TAG", "sub = " + sub.getName() + "mSubject = " + mSubject);
            // Comparison ignores case: with mSubject "math", an entry named "Math" is selected.
            // When mSubject is null, equalsIgnoreCase returns false, so every entry is cleared.
            if(sub.getName().equalsIgnoreCase(mSubject)) {
                subList.get(i).setSel(true);
            } else {
                subList.get(i).setSel(false);
            }
        }

        subPopupAdapter = new AiSubPopupAdapter(subList);
        subPopupAdapter.openLoadAnimation();
        subPopupAdapter.setNotDoAnimationCount(0);
        subPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The subject is taken from the adapter data at the tapped position, which is the
                // same list marked above.
                AiSubjectResponse.Sub sub = (AiSubjectResponse.Sub) baseQuickAdapter.getData().get(i);
                if(myListener != null) {
                    myListener.onItemSelect(sub);
                }
                // The window closes after every tap, whether or not a listener was set.
                dismiss();
            }
        });
        recyclerView.setAdapter(subPopupAdapter);
    }

    /**
     * The listener is looked up only when a row is tapped, so it can be attached after the window
     * is built.
     */
    public void setSubjectListener(SubjectListener listener) {
        this.myListener = listener;
    }
}
