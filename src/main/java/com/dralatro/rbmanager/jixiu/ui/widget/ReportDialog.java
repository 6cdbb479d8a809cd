/*
 * Dialog fragment showing a report as a list of ReportDialogItemBean rows, plus pay and give-up
 * buttons whose state depends on isPayed. The rows and the flag travel through the fragment
 * arguments and saved state; the listener is only set through newInstance or setReportListener and
 * is not saved. When unpaid, both buttons show and each dismisses the dialog, then calls its
 * listener method; when paid, give-up is hidden and pay only closes. Tapping one of the first two
 * images in a type 3 row passes that image's piece of the row content to onClickPreviewImg.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.ReportDialogItemBean;
import com.dralatro.rbmanager.jixiu.ui.adapter.ReportAdapter;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class ReportDialog extends AbsBaseCircleDialog {

    /**
     * Key for the row list in both bundles; the isPayed key is a literal repeated in three places
     * and has to match.
     */
    private static final String SAVED_PARAMS = "progress_text";
    private ArrayList<ReportDialogItemBean> stringArrayList;

    private String logisticSn;
    private RecyclerView mRecyclerView;
    private ReportAdapter mReportAdapter;
    /**
     * Decides the pay label and whether give-up is offered; it is fixed once onCreate has read it.
     */
    private boolean isPayed;

    private ReportListener myListener = null;
    /**
     * After initLogRV this refers to the same list as stringArrayList, so positions from the
     * adapter index directly into it.
     */
    private ArrayList<ReportDialogItemBean> itemBeanArrayList;

    public static ReportDialog newInstance(ArrayList<ReportDialogItemBean> stringArrayList, ReportListener listener, boolean isPayed) {
        ReportDialog dialogFragment = new ReportDialog();
        dialogFragment.setReportListener(listener);
        Bundle args = new Bundle();
        args.putParcelableArrayList(SAVED_PARAMS, stringArrayList);
        args.putBoolean("isPayed", isPayed);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence so a recreated fragment shows the same rows and paid state.
        if (savedInstanceState != null) {
            stringArrayList = savedInstanceState.getParcelableArrayList(SAVED_PARAMS);
            isPayed = savedInstanceState.getBoolean("isPayed");
        } else {
            stringArrayList = getArguments().getParcelableArrayList(SAVED_PARAMS);
            isPayed = getArguments().getBoolean("isPayed");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(SAVED_PARAMS, stringArrayList);
        outState.putBoolean("isPayed", isPayed);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.report_dialog_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDimEnabled(true);
        setGravity(Gravity.CENTER);
        setCanceledBack(true);
        setCanceledOnTouchOutside(false);

        View view = getView();
        ImageView btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        TextView btn_pay = view.findViewById(R.id.btn_pay);
        // The paid text is what makes the pay click below skip the listener.
        if(isPayed){
            btn_pay.setText(R.string.repair_detail_btn_price_have_pay_text);
        }else{
            btn_pay.setText(R.string.repair_detail_btn_price_not_pay_text);
        }
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Compares the shown label with the unpaid string rather than reading isPayed, so
                // the listener fires only while the unpaid text is displayed.
                if (btn_pay.getText().equals(UIUtils.getString(R.string.repair_detail_btn_price_not_pay_text))) {
                    if(myListener != null){
                        myListener.onClickBtnPay();
                    }
                }
            }
        });

        TextView btn_giveup = view.findViewById(R.id.btn_giveup);
        // Paid reports offer no give-up action.
        if(isPayed){
            btn_giveup.setVisibility(View.GONE);
        }else{
            btn_giveup.setVisibility(View.VISIBLE);
        }
        btn_giveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, as the pay button does.
                dismissAllowingStateLoss();
                if(myListener != null){
                    myListener.onClickBtnGiveUp();
                }
            }
        });


        initLogRV(view);
    }
    
    private void initLogRV(View view) {
        if(itemBeanArrayList == null){
            itemBeanArrayList = new ArrayList<>();
        }
        itemBeanArrayList = new ArrayList<>();

        // The adapter ends up holding the same list instance that onSaveInstanceState writes out.
        itemBeanArrayList = stringArrayList;

        mRecyclerView = view.findViewById(R.id.recyclerview);

        mReportAdapter = new ReportAdapter(itemBeanArrayList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mReportAdapter);

        mReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i;
                // Maps the two image views of a row to slots 0 and 1; any other child click is
                // ignored.
                if (view.getId() == R.id.iv_item1_id) {
                    i = 0;
                } else if (view.getId() == R.id.iv_item2_id) {
                    i = 1;
                } else {
                    i = -1;
                }
                if(i == -1){
                    return;
                }

                ReportDialogItemBean reportDialogItemBean = itemBeanArrayList.get(position);
                int type = reportDialogItemBean.getType();
                // Only type 3 rows have their content treated as image pieces; taps on other rows
                // are ignored.
                if (type != 3) {
                    return;
                }
                String contentTemp = reportDialogItemBean.getContent();
                // Content holds pieces separated by semicolons, so "a.jpg;b.jpg" gives slot 1 the
                // value "b.jpg".
                String[] split = contentTemp.split(";");
                // A row with fewer pieces than the tapped slot is ignored: "a.jpg" tapped on slot
                // 1 splits to length 1 and returns, and because split drops trailing empty pieces,
                // "a.jpg;" does the same.
                if (i >= split.length) {
                    return;
                }
                String contentUrl = split[i];
                if (myListener != null) {
                    myListener.onClickPreviewImg(contentUrl);
                }
            }
        });
    }


    public void setReportListener(ReportListener listener){
        this.myListener = listener;
    }

    public interface ReportListener{
        void onClickBtnGiveUp();
        void onClickBtnPay();
        void onClickPreviewImg(String url);
    }
}
