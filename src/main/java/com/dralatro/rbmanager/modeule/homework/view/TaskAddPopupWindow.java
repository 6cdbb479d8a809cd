/*
 * Bottom popup for adding a task. The user picks one of three task types in a three-column grid
 * and types a name of at most four characters; confirming hands the name and the chosen type name
 * to OnItemClickListener.onItemSure. Type choice is single-select: a tap clears every item's flag,
 * sets the tapped one and refreshes the adapter, while mTaskType keeps the tapped item's name. A
 * TextWatcher keeps the name within the limit by deleting the part of the latest edit that goes
 * beyond it.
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
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class TaskAddPopupWindow extends BottomPopupView {

    private Context mContext;
    private RecyclerView mTaskRecView;
    private EditText mEt;
    /**
     * Length of the name text after the previous edit; the watcher uses it to work out how much to
     * delete.
     */
    private int mLastNum = 0;
    private OnItemClickListener onItemClickListener;
    private String mTaskType;

    public TaskAddPopupWindow(Context context,OnItemClickListener onItemClickListener) {
        super(context);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initTaskType();
        mEt = findViewById(R.id.tv_task_name);
        // Seeds the length before the watcher is attached, so the first edit is compared against
        // the initial text.
        mLastNum = mEt.getText().length();
        mEt.addTextChangedListener(mTextWather);
        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et_value = mEt.getText().toString();
                // An empty name shows a toast and leaves the popup open; the listener is not
                // called.
                if (!et_value.isEmpty()){
                    onItemClickListener.onItemSure(et_value,mTaskType);
                    dismiss();
                }else {
                    UIUtils.showToast("请输入任务名称");
                }
            }
        });
        findViewById(R.id.tv_cancel_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initTaskType(){
        mTaskRecView = findViewById(R.id.recyclerview);
        mTaskRecView.setHasFixedSize(true);
        mTaskRecView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ArrayList<TaskBean> tasks = new ArrayList<>();
        final TaskBean task_photo = new TaskBean();
        task_photo.setTask_name("拍照");
        // The first type starts selected, matching the initial value of mTaskType set below.
        task_photo.setSel(true);
        final TaskBean task_video = new TaskBean();
        task_video.setTask_name("录音视频");
        final TaskBean task_no_work = new TaskBean();
        task_no_work.setTask_name("无需交作业");
        tasks.add(task_photo);
        tasks.add(task_video);
        tasks.add(task_no_work);
        mTaskType = "拍照";
        final TaskListAdapter mTaskAdapter = new TaskListAdapter(tasks);
        mTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (TaskBean taskBean : tasks) {
                    taskBean.setSel(false);
                }
                tasks.get(position).setSel(true);
                mTaskAdapter.notifyDataSetChanged();
                // The type is stored by its display name, which is what onItemSure receives.
                mTaskType = tasks.get(position).getTask_name();
            }
        });
        mTaskRecView.setAdapter(mTaskAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.task_add_popup_layout;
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
    protected void onShow() {
        super.onShow();
    }

    private TextWatcher mTextWather = new TextWatcher() {

        private int maxNum = 4;
        // Start and count of the latest change, taken from onTextChanged: where the inserted text
        // begins and how long it is.
        private int mStart = 0;
        private int mCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mStart = start;
            mCount = count;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text over 4 characters is cut back to the previous length by removing what the edit
            // added. "abcd" plus pasted "ef" is 6 long; deleting the "ef" leaves "abcd". The delete fires this watcher again with the
            // shorter text.
            if (editable.length() > maxNum) {
                // Keeps the removed span, length minus mLastNum, from going negative when the
                // previous length is greater than the current one.
                if (mLastNum > editable.length()) {
                    mLastNum = editable.length();
                }
                // Removes the last (length minus mLastNum) characters of the inserted text. Typing
                // 'e' into "abcd" at index 2 gives start 2, count 1 and length 5, so the range 2
                // to 3 is removed and "abcd" is back.
                editable.delete(mStart + mCount - (editable.length() - mLastNum), mStart + mCount);
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // Runs on every pass, including the nested one caused by the delete, so it ends at the
            // trimmed length.
            mLastNum = editable.length();
        }
    };

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }
    @Override
    protected void onDismiss() {
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    // 自定义一个监听器接口
    public interface OnItemClickListener {
        void onItemSure(String et_value,String task_type);

    }
}
