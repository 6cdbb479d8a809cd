/*
 * Dialog fragment listing tracking entries, headed by the logisticName and logisticSn strings.
 * newInstance stores the list and both strings in the arguments; onCreate reads them from the
 * saved state when the fragment is being recreated and from the arguments otherwise, and
 * onSaveInstanceState writes them back under the same keys. Once the view exists,
 * onActivityCreated sets the dialog behaviour, fills both header texts and binds the list to
 * LogisticInformationAdapter.
 */
package com.dralatro.rbmanager.jixiu.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.LogisticInformationResponse;
import com.dralatro.rbmanager.jixiu.ui.adapter.LogisticInformationAdapter;

import java.util.ArrayList;

public class LogisticInformationDialog extends AbsBaseCircleDialog {

    /**
     * Key for the entry list in both the arguments and the saved state; the two string keys are
     * literals repeated in newInstance, onCreate and onSaveInstanceState and have to stay
     * identical.
     */
    private static final String SAVED_PARAMS = "progress_text";
    private ArrayList<LogisticInformationResponse.DataBean> dataBeanArrayList;

    private RecyclerView mRecyclerView;
    private LogisticInformationAdapter mLogisticInformationAdapter;
    private String logisticName;
    private String logisticSn;

    public static LogisticInformationDialog newInstance(ArrayList<LogisticInformationResponse.DataBean> stringArrayList, String logisticName, String logisticSn) {
        LogisticInformationDialog dialogFragment = new LogisticInformationDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SAVED_PARAMS, stringArrayList);
        args.putString("logisticName", logisticName);
        args.putString("logisticSn", logisticSn);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the fragment, so the values saved in
        // onSaveInstanceState take precedence over the original arguments.
        if (savedInstanceState != null) {
            dataBeanArrayList = savedInstanceState.getParcelableArrayList(SAVED_PARAMS);
            logisticName = savedInstanceState.getString("logisticName");
            logisticSn = savedInstanceState.getString("logisticSn");

        } else {
            dataBeanArrayList = getArguments().getParcelableArrayList(SAVED_PARAMS);
            logisticName = getArguments().getString("logisticName");
            logisticSn = getArguments().getString("logisticSn");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(SAVED_PARAMS, dataBeanArrayList);
        outState.putString("logisticName", logisticName);
        outState.putString("logisticSn", logisticSn);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.logistic_information_dialog_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Dims behind the dialog and centres it; the back key closes it, but touches outside do
        // not.
        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        setCanceledBack(true);
        setCanceledOnTouchOutside(false);

        // getView is non-null here because createView has already returned the inflated layout.
        View view = getView();
        ImageView btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike dismiss, this does not throw when called after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });

        TextView logistic_name = view.findViewById(R.id.logistic_name);
        TextView logistic_sn = view.findViewById(R.id.logistic_sn);
        logistic_name.setText(logisticName);
        logistic_sn.setText(logisticSn);


        //logis_rv
        initLogRV(view);
    }

    private void initLogRV(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);

        // The adapter receives the same list instance that onSaveInstanceState writes out.
        mLogisticInformationAdapter = new LogisticInformationAdapter(dataBeanArrayList);

        // Lays the entries out vertically in the order given.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mLogisticInformationAdapter);
    }

}
