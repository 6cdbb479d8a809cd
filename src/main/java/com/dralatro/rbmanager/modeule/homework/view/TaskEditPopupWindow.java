/*
 * Shows a bottom popup for editing a homework task: a three-column grid of subjects from the
 * caller's list, a three-column grid of three fixed task types, and a name field capped at four
 * characters. Each grid keeps a single selection by clearing every item's sel flag and then
 * setting the tapped one, and it records the chosen subject or type name in a field. The confirm
 * button passes the subject, the name and the type to the OnItemClickListener and then closes the
 * popup. The delete button calls onDelete and closes.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.adapter.TaskListAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.TaskSubjectAdapter;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 编辑任务弹窗
 */

public class TaskEditPopupWindow extends BottomPopupView {

    /**
     * The caller's subject list, used as is; taps write the sel flags on these same objects.
     */
    private List<TaskListResponse.TaskListBean> listBeans;

    /**
     * Only its task name is read, to prefill the name field; the type grid does not look at it.
     */
    private TaskBean mTaskBean;
    private OnItemClickListener onItemClickListener;

    private RecyclerView mSubRecView;
    private TaskSubjectAdapter mSubAdapter;
    /**
     * Subject sent on confirm; it stays null if the list is empty and no subject is tapped.
     */
    private String mSubject;

    private RecyclerView mTaskRecView;
    /**
     * Task name of the selected type option; it starts as the first option.
     */
    private String mTaskType;


    private Context mContext;

    public TaskEditPopupWindow(Context context,List<TaskListResponse.TaskListBean> data,
                               TaskBean taskBean,OnItemClickListener onItemClickListener) {
        super(context);
        mContext=context;
        listBeans=data;
        mTaskBean=taskBean;
        this.onItemClickListener=onItemClickListener;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.task_edit_popup_layout;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Both grids are built before the name field is wired, and initTaskType resets mTaskType
        // to the first option.
        initSub();
        initTaskType();
        mEt=findViewById(R.id.tv_task_name);
        // The baseline is set above any length before the watcher is attached and before the task
        // name is set, so the first pass of the watcher cuts a long preset name to maxNum.
        mLastNum=Integer.MAX_VALUE;
        mEt.addTextChangedListener(mTextWather);
        mEt.setText(mTaskBean.getTask_name());
        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText().toString() does not return null, so in practice only the empty check
                // decides whether the task is sent or the toast is shown.
                String name=mEt.getText().toString();
                if (name!=null&&!name.isEmpty()){
                    onItemClickListener.onEditTask(mSubject,name,mTaskType);
                    dismiss();
                }else {
                    UIUtils.showToast("请输入任务名");
                }
            }
        });
        findViewById(R.id.tv_cancel_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_task_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onDelete();
                dismiss();
            }
        });
    }

    /**
     * Defaults mSubject to the first subject without setting its sel flag, so the grid shows only
     * the flags the caller set.
     */
    private void initSub(){
        if (listBeans.size()>0){
            mSubject=listBeans.get(0).getSubject();
        }
        mSubRecView=findViewById(R.id.recyclerview);
        mSubRecView.setHasFixedSize(true);
        mSubRecView.setLayoutManager(new GridLayoutManager(mContext,3));
        mSubAdapter=new TaskSubjectAdapter(listBeans);
        mSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // All flags are cleared before the tapped one is set, so exactly one subject is marked
            // and notifyDataSetChanged redraws the whole grid.
            for (TaskListResponse.TaskListBean bean:listBeans){
                bean.setSel(false);
            }
            listBeans.get(position).setSel(true);
            mSubject=listBeans.get(position).getSubject();
            mSubAdapter.notifyDataSetChanged();
            }
        });

        mSubRecView.setAdapter(mSubAdapter);
    }

    /**
     * Builds the three fixed options locally, with the first one preselected both in its flag and
     * in mTaskType, so the two match before any tap.
     */
    private void initTaskType(){
        mTaskRecView=findViewById(R.id.recyclerview2);
        mTaskRecView.setHasFixedSize(true);
        mTaskRecView.setLayoutManager(new GridLayoutManager(mContext,3));
        final ArrayList<TaskBean> tasks = new ArrayList<>();
        TaskBean bean1=new TaskBean();
        bean1.setTask_name("拍照");
        bean1.setSel(true);
        TaskBean bean2=new TaskBean();
        bean2.setTask_name("录音视频");
        TaskBean bean3=new TaskBean();
        bean3.setTask_name("无需交作业");
        tasks.add(bean1);
        tasks.add(bean2);
        tasks.add(bean3);
        mTaskType="拍照";
        final TaskListAdapter mTaskAdapter=new TaskListAdapter(tasks);
        mTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection scheme as the subject grid; mTaskType takes the tapped
                // option's task name.
                for (TaskBean bean:tasks){
                    bean.setSel(false);
                }
                tasks.get(position).setSel(true);
                mTaskAdapter.notifyDataSetChanged();
                mTaskType=tasks.get(position).getTask_name();
            }
        });

        mTaskRecView.setAdapter(mTaskAdapter);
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
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    private EditText mEt;
    /**
     * Length of the text after the last watcher pass; it is the baseline the next over-limit edit
     * is cut back to.
     */
    private int mLastNum=0; //记录文本框字数
    /**
     * Caps the name at maxNum characters by cutting the tail of the newest insertion in
     * afterTextChanged, using the position saved in onTextChanged.
     */
    private TextWatcher mTextWather=new TextWatcher() {
        private int maxNum =4;  //最大输入长度
        private int mStart = 0;
        private int mCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // mStart + mCount is the end of the text just inserted; afterTextChanged needs it to
            // locate what to cut.
            mStart = start;
            mCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length()>maxNum){
                // Keeps the delete start within the cap, and so within the text, when the old
                // length is greater than maxNum.
                if (mLastNum>maxNum){
                    mLastNum=maxNum;
                }
                // Removes the last (new length minus baseline) characters of the inserted span.
                // For example, "ab" with "xyz" pasted at the end gives start 2, count 3, length 5
                // and baseline 2, so 2..5 is deleted and "ab" is left. Typing "e" after "abcd"
                // deletes 4..5. The delete fires this watcher again, which records the shorter
                // length.
                s.delete(mStart + mCount - (s.length() - mLastNum), mStart + mCount);
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // Runs on every pass, including after a cut, so the baseline always matches the
            // current text.
            mLastNum=s.length();
        }
    };

    /**
     * The popup's only output: either an edited task with its subject, name and type, or a delete
     * request.
     */
    public interface OnItemClickListener {
        void onEditTask(String subject, String taskName, String taskType);
        void onDelete();
    }
}
