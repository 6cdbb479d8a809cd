/*
 * Shows a two-row, non-scrolling list for choosing the invoice type, with the row given by the
 * "index" extra or saved state marked as selected. Tapping an unselected row moves the single
 * selection to it. Whenever the activity is destroyed it converts the last tapped row into a type
 * and posts it as an UpdateInvoiceTypeEvent, which InvioceInfoActivity picks up to refresh its
 * type display.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateInvoiceTypeEvent;
import com.dralatro.rbmanager.jixiu.ui.adapter.InvoiceTypeRvAdapter;
import com.dralatro.rbmanager.presenter.ScorePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class InvioceTypeActivity extends BaseActivity implements View.OnClickListener {
    private TextView mBtnReturn;
    private RecyclerView mInvoiceTypeRV;

    /**
     * Row of the current choice; 0 maps to type 1 and 1 maps to type 2 when the event is posted.
     */
    private int mIndex;
    private ArrayList<SendingType> mInvoiceTypeArrayList;
    private InvoiceTypeRvAdapter mInvoiceTypeRvAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice_type;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", mIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Row 0 gives type 1 and row 1 gives type 2; any other value falls back to type 1. The
        // event is posted on every destroy, including the return button.
        int index = (mIndex == 0) ? 1 : ((mIndex == 1) ? 2 : 1);
        EventBus.getDefault().post(new UpdateInvoiceTypeEvent(index));
    }

    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt("index");
        } else {
            // With no extra, row 0 (type 1) starts selected.
            mIndex = getIntent().getIntExtra("index", 0);
        }

        mBtnReturn = findViewById(R.id.btn_return);
        mInvoiceTypeRV = findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        initInvoiceTypeRV();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void initInvoiceTypeRV() {
        mInvoiceTypeArrayList = new ArrayList<>();
        // Exactly two rows; only the one at mIndex starts selected.
        for (int i = 0; i < 2; i++) {
            boolean select = (i == mIndex) ? true : false;
            SendingType sendingType = new SendingType(select);
            mInvoiceTypeArrayList.add(sendingType);
        }

        mInvoiceTypeRvAdapter = new InvoiceTypeRvAdapter(mInvoiceTypeArrayList);
        mInvoiceTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mIndex is updated before the early return, so tapping the already selected row
                // leaves the result unchanged.
                mIndex = position;
                SendingType item = (SendingType) adapter.getItem(position);
                if (item.getIsSelect()) return;
                ArrayList<SendingType> arrayList = (ArrayList<SendingType>) adapter.getData();

                for (int i = 0; i < arrayList.size(); i++) {
                    SendingType sendingType = arrayList.get(i);
                    if (position == i) {
                        // The tapped row was unselected (selected rows returned early), so
                        // toggling turns it on, while the loop clears every other row.
                        sendingType.setSelect(!sendingType.getIsSelect());
                    } else {
                        if (sendingType.getIsSelect()) {
                            sendingType.setSelect(false);
                        }
                    }
                }
                // The whole list is redrawn so both the new and the old selection states show.
                adapter.notifyDataSetChanged();
            }
        });

        // Vertical scrolling is turned off because the list only ever holds two rows.
        mInvoiceTypeRV.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mInvoiceTypeRV.setHasFixedSize(true);
        mInvoiceTypeRV.setAdapter(mInvoiceTypeRvAdapter);
    }
}
