/*
 * Presents a centered dialog where the user picks an icon-tagged command from a horizontal list
 * and types a short title, then hands both to a Listener. The title and command list come from
 * fragment arguments on first creation and from saved instance state after recreation. onCreate
 * must fill mCmdListBeanArrayList before onActivityCreated calls init, which builds the list
 * through initRecyclerView. Each command is wrapped in an ItemBean holding a selection flag and an
 * icon resource. The item click handler updates those flags, and the confirm button reads the
 * first flagged item together with the edit text.
 */
package com.dralatro.rbmanager.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.ui.adapter.MamiCustomDialogListAdapter;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class MamiCustomDialog extends AbsBaseCircleDialog {
    /**
     * Upper bound on characters in the title field, and also the denominator shown in the counter,
     * as in "3/5".
     */
    private static final int MAX_EDIT_LENTH = 5;
    private static final String TITLE = "title";

    private RecyclerView mRecyclerView;
    private MamiCustomDialogListAdapter mMamiCustomDialogListAdapter;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;

    private EditText mEditText;
    private TextView mCountText;
    private String mTitle;
    /**
     * Command list restored in onCreate and iterated by initRecyclerView, so it must be non-null
     * by the time onActivityCreated runs.
     */
    private ArrayList<MomOrderResponse.DataBean.CmdListBean> mCmdListBeanArrayList;
    /**
     * One ItemBean per command, in command order. The adapter is given this list, so the objects
     * flagged by item clicks are the same ones the confirm handler scans.
     */
    private ArrayList<ItemBean> mItemBeanList = new ArrayList<>();

    /**
     * Icons are handed out in rotation by list position, so with four icons the fifth command gets
     * the first icon again.
     */
    private int[] resIds = {
            R.drawable.mami_custom_list_item_icon0,
            R.drawable.mami_custom_list_item_icon1,
            R.drawable.mami_custom_list_item_icon2,
            R.drawable.mami_custom_list_item_icon3
    };

    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing or pasting past the limit trims the tail: "abcdefg" loses the characters from
            // index 5 on, leaving "abcde", and a toast is shown. The delete fires afterTextChanged
            // again, and that nested call passes the length check.
            if (s.length() > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // Runs on every change, including the nested call after trimming, so the counter ends
            // up showing the final length.
            mCountText.setText(""+s.length()+"/"+MAX_EDIT_LENTH);
        }
    };

    private Listener myListener = null;

    /**
     * The listener is set on the instance, not put in the bundle, so a dialog recreated by the
     * system has no listener until setListener is called again. Both click handlers tolerate a
     * null listener.
     */
    public static MamiCustomDialog newInstance(Listener listener, String title,
            ArrayList<MomOrderResponse.DataBean.CmdListBean> cmdListBeanArrayList) {
        MamiCustomDialog myNumDialog = new MamiCustomDialog();
        myNumDialog.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putParcelableArrayList("cmdListBeanArrayList", cmdListBeanArrayList);
        myNumDialog.setArguments(bundle);
        return myNumDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, and both paths read the same keys that
        // newInstance and onSaveInstanceState write.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(TITLE);
            mCmdListBeanArrayList = savedInstanceState.getParcelableArrayList("cmdListBeanArrayList");
        } else {
            mTitle = getArguments().getString(TITLE);
            mCmdListBeanArrayList = getArguments()
                    .getParcelableArrayList("cmdListBeanArrayList");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, mTitle);
        outState.putParcelableArrayList("cmdListBeanArrayList", mCmdListBeanArrayList);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mami_custom_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window options are applied before init, which needs getView() and so can only run after
        // createView has returned.
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        setWidth(0.8f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        init(getView());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the dialog window width is set to the full display width in
        // pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = display.getWidth();
        getDialog().getWindow().setAttributes(lp);
    }

    @SuppressLint("SetTextI18n")
    private void init(View view) {
        // The list is built first because it reads mCmdListBeanArrayList, which onCreate filled.
        initRecyclerView(view);
        mEditText = view.findViewById(R.id.edit_text);
        mCountText = view.findViewById(R.id.count_text);
        mEditText.addTextChangedListener(mTextWather);

        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myListener != null) {
                    myListener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemBean itemBean = null;

                boolean isSelect = false;
                // Takes the first flagged item in list order.
                for (ItemBean i : mItemBeanList) {
                    if (i.isSelect()) {
                        isSelect = true;
                        itemBean = i;
                        break;
                    }
                }
                // Validation runs icon first, then title. Each failure shows a toast and returns
                // without dismissing, so the user can correct the input.
                if (!isSelect) {
                    UIUtils.showToast("尚未选择图标");
                    return;
                }

                String msg = mEditText.getText().toString();
                // Only zero-length text is rejected, so a title made of spaces passes.
                if (TextUtils.isEmpty(msg)) {
                    UIUtils.showToast("尚未输入自定义指令标题");
                    return;
                }

                // The listener receives the raw title and the chosen ItemBean, whose
                // getCmdListBean gives the command. The dialog dismisses whether or not a listener
                // is set.
                if (myListener != null) {
                    myListener.onConfirm(msg, itemBean);
                }
                dismissAllowingStateLoss();
            }
        });

        // Starting counter text; the watcher replaces it on the first edit.
        mCountText.setText("0/"+MAX_EDIT_LENTH);
    }

    public interface Listener {
        void onConfirm(String content, ItemBean itemBean);
        void onCancel();
    }

    private void initRecyclerView(View view) {
        // Clearing first stops a repeated call, for example when the view is recreated, from
        // duplicating the items.
        mItemBeanList.clear();
        int i = 0;
        for (MomOrderResponse.DataBean.CmdListBean cmdListBean : mCmdListBeanArrayList) {
            ItemBean itemBean = new ItemBean();
            itemBean.setSelect(false);
            // The modulo cycles through the icon array: position 6 gets resIds[6 % 4] = resIds[2].
            itemBean.setResId(resIds[i++%resIds.length]);
            itemBean.setCmdListBean(cmdListBean);
            mItemBeanList.add(itemBean);
        }

        mMamiCustomDialogListAdapter = new MamiCustomDialogListAdapter();
        mMamiCustomDialogListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the clicked item, so clicking a selected item deselects it. The loop
                // then clears every item whose command id differs from the clicked one.
                ItemBean itemBean = (ItemBean) adapter.getData().get(position);
                itemBean.setSelect(!itemBean.isSelect());

                ArrayList<ItemBean> data = (ArrayList<ItemBean>) adapter.getData();
                for (ItemBean itemBean1 : data) {
                    // Items whose id equals the clicked item's id keep their flag, so only with
                    // unique ids is at most one item left selected.
                    if (itemBean1.getCmdListBean().getId() != itemBean.getCmdListBean().getId()) {
                        itemBean1.setSelect(false);
                    }
                }
                // Rebinds every row because several flags may have changed in one click.
                mMamiCustomDialogListAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerView = view.findViewById(R.id.rv_mami_custom_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the icons scroll side by side instead of stacking.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mMamiCustomDialogListAdapter);
        // Data is supplied after the adapter is attached to the RecyclerView, so the rows appear
        // immediately.
        mMamiCustomDialogListAdapter.setNewData(mItemBeanList);
    }

    public void setListener(Listener listener) {
        myListener = listener;
    }

    /**
     * A non-static inner class, so each ItemBean keeps a reference to its dialog, including after
     * it is passed out through onConfirm.
     */
    public class ItemBean {
        private boolean isSelect;
        private int resId;

        private MomOrderResponse.DataBean.CmdListBean cmdListBean;

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public MomOrderResponse.DataBean.CmdListBean getCmdListBean() {
            return cmdListBean;
        }

        public void setCmdListBean(MomOrderResponse.DataBean.CmdListBean cmdListBean) {
            this.cmdListBean = cmdListBean;
        }
    }
}
