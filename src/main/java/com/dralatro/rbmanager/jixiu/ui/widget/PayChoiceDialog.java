/*
 * Dialog fragment offering two payment rows with two prices, exactly one row selected at a time,
 * and a pay button that reports the selected row's index. The prices travel through the fragment
 * arguments and saved state. The listener is only held in a field set through newInstance or
 * setReportListener, so a fragment recreated by the system has no listener and its pay button then
 * only closes the dialog. initLogRV builds the selection list afresh each time the view is
 * created, always starting on the first row.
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
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.jixiu.ui.adapter.PayTypeRvAdapter;

import java.util.ArrayList;

public class PayChoiceDialog extends AbsBaseCircleDialog {

    private RecyclerView mRecyclerView;
    private PayTypeRvAdapter mPayTypeRvAdapter;
    private ArrayList<SendingType> mSendingTypeArrayList;

    /**
     * Receives the pay click; while null, pay only dismisses.
     */
    private ReportListener myListener = null;
    /**
     * Boxed copies of the prices; onSaveInstanceState unboxes them, so onCreate has to have filled
     * them first.
     */
    private Double mPriceOne;
    private Double mPriceTwo;

    public static PayChoiceDialog newInstance(ReportListener listener, double priceOne, double priceTwo) {
        PayChoiceDialog dialogFragment = new PayChoiceDialog();
        dialogFragment.setReportListener(listener);
        Bundle args = new Bundle();
        args.putDouble("price_one", priceOne);
        args.putDouble("price_two", priceTwo);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence so a recreated fragment keeps the prices it was shown with;
        // in both branches a missing key reads as 0.0.
        if (savedInstanceState != null) {
            mPriceOne = savedInstanceState.getDouble("price_one");
            mPriceTwo = savedInstanceState.getDouble("price_two");
        } else {
            mPriceOne = getArguments().getDouble("price_one");
            mPriceTwo = getArguments().getDouble("price_two");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("price_one", mPriceOne);
        outState.putDouble("price_two", mPriceTwo);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.pay_choice_dialog_layout, container, false);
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
        TextView priceOneTv = view.findViewById(R.id.price01);
        TextView priceTwoTv = view.findViewById(R.id.price11);
        // Default double formatting, so a price of 25 shows as ¥ 25.0.
        priceOneTv.setText("¥ " + mPriceOne);
        priceTwoTv.setText("¥ " + mPriceTwo);

        ImageView btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        TextView btn_pay = view.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports; the selection list is still readable after
                // dismissal.
                dismissAllowingStateLoss();
                if(myListener != null){
                    // Falls back to 0 if no row is selected; with the toggle logic below one row
                    // stays selected, e.g. after tapping the second row the list is [false, true]
                    // and index 1 is sent.
                    int index = 0;
                    for(int i=0; i<mSendingTypeArrayList.size(); i++){
                        if (mSendingTypeArrayList.get(i).getIsSelect()) {
                            index = i;
                            break;
                        }
                    }
                    myListener.onClickBtnPay(index);
                }
            }
        });


        initLogRV(view);
    }

    private void initLogRV(View view) {
        mSendingTypeArrayList = new ArrayList<>();
        // Two rows with the first pre-selected; the index sent on pay refers to this order.
        for(int i=0; i<2; i++){
            SendingType s = new SendingType(i==0);
            mSendingTypeArrayList.add(s);
        }

        mPayTypeRvAdapter = new PayTypeRvAdapter(mSendingTypeArrayList);
        mPayTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SendingType item = (SendingType) adapter.getItem(position);
                // Tapping the row that is already selected changes nothing.
                if(item.getIsSelect()){
                    return;
                }

                ArrayList<SendingType> data = (ArrayList<SendingType>) adapter.getData();
                // Flips every row rather than setting one; with two rows and one selected this
                // swaps the selection, so [true, false] becomes [false, true].
                for(int i=0; i<data.size(); i++){
                    SendingType sendingType = data.get(i);
                    sendingType.setSelect(!sendingType.getIsSelect());
                }
                adapter.notifyDataSetChanged();
            }
        });

        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mPayTypeRvAdapter);
    }


    public void setReportListener(ReportListener listener){
        this.myListener = listener;
    }

    public interface ReportListener{
        void onClickBtnPay(int index);
    }
}
