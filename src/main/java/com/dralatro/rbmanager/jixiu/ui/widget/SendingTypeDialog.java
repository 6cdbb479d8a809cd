/*
 * Shows a bottom dialog with two sending-type rows, one of them marked selected, and reports the
 * row the user switches to. newInstance puts the starting index in the arguments and the callback
 * in a field. onCreate restores the index from saved state or the arguments, and onActivityCreated
 * styles the window, then calls init on the view built by createView. Each click updates
 * mSelectIndex so that onSaveInstanceState keeps the latest choice when the dialog is recreated.
 */
package com.dralatro.rbmanager.jixiu.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.jixiu.ui.adapter.SendingTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendingTypeDialog extends AbsBaseCircleDialog {

    /**
     * Key shared by the arguments bundle and the saved-state bundle, so one read in onCreate works
     * for both.
     */
    private static final String SELECT_INDEX = "select_index";
    protected BaseActivity mActivity;
    /**
     * Index of the selected row, 0 or 1 in practice; a value outside that range leaves no row
     * marked.
     */
    private int mSelectIndex;
    private ItemClickListener myListener = null;

    public static SendingTypeDialog newInstance(ItemClickListener listener, int selectIndex) {
        SendingTypeDialog districrDialog = new SendingTypeDialog();
        // The listener is kept only in this field, not in the bundle, so a dialog the system
        // recreates has none until setDistrictListener is called again.
        districrDialog.setDistrictListener(listener);

        Bundle bundle = new Bundle();
        bundle.putInt(SELECT_INDEX, selectIndex);

        districrDialog.setArguments(bundle);
        return districrDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read before the arguments. Both hold the same key, so either path yields
        // the current selected index.
        if (savedInstanceState != null) {
            mSelectIndex = savedInstanceState.getInt(SELECT_INDEX);
        } else {
            mSelectIndex = getArguments().getInt(SELECT_INDEX);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECT_INDEX, mSelectIndex);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context makes this cast throw.
        this.mActivity = (BaseActivity) context;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.sending_type_dialog_layout, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styling runs here, after createView has produced the view and before init wires it up: a
        // dimmed, bottom-anchored sheet that closes on back or an outside touch, with width and
        // maximum height given as fractions (1.0 and 0.8) and square corners.
        setDimEnabled(true);
        setGravity(Gravity.BOTTOM);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        setWidth(1.0f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        setAnimations(R.style.dialogWindowAnim);

        View view = getView();
        init(view); // 初始化界面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init(View view) {
        ImageView ivUpdown = view.findViewById(R.id.btn_close);
        ivUpdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing without the state-loss check avoids an exception if the close button
                // is tapped after the state was saved.
                dismissAllowingStateLoss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // 初始化数据
        final ArrayList<SendingType> data = new ArrayList<>();
        // Builds exactly two rows; row i is selected only when i equals mSelectIndex, so an index
        // of 1 gives [false, true].
        for (int i = 0; i < 2; i++) {
            data.add(new SendingType(i == mSelectIndex));
        }

        final SendingTypeAdapter adapter = new SendingTypeAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only when the choice changes.
                if (((SendingType) adapter.getItem(position)).getIsSelect()) {
                    return;
                }
                ArrayList<SendingType> wid = (ArrayList<SendingType>) adapter.getData();
                for (int i = 0; i < wid.size(); i++) {
                    SendingType info = wid.get(i);
                    if (position == i) {
                        // Only an unselected row reaches here, so the toggle always sets it to
                        // true and leaves exactly one selected row.
                        info.setSelect(!info.getIsSelect());
                    } else {
                        if (info.getIsSelect()) {
                            info.setSelect(false);
                        }
                    }
                }
                // Keeping the index here lets onSaveInstanceState restore the new choice.
                mSelectIndex = position;
                adapter.notifyDataSetChanged();
                // With no listener the selection still changes on screen; only the report is
                // skipped.
                if (myListener != null) {
                    myListener.onItemClick(position);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void setDistrictListener(ItemClickListener listener) {
        myListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
