/*
 * Wires three buttons from the activity_repair_submit layout to one click handler, and creates no
 * presenter and loads no data. Two of the buttons only close the screen. The progress button opens
 * RepairHistoryActivity.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;

public class RepairSubmitActivity extends BaseActivity implements View.OnClickListener{

    private TextView mBtnReturn;
    private TextView mBtnProgress;
    private TextView mBtnFanhui;
    
    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_submit;
    }

    @Override
    public void initView() {
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnProgress = (TextView) findViewById(R.id.btn_progress);
        mBtnFanhui = (TextView) findViewById(R.id.btn_fanhui);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnProgress.setOnClickListener(this);
        mBtnFanhui.setOnClickListener(this);
    }

    /**
     * All three buttons share this listener and are told apart by view id. Any other id falls to
     * default and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_progress:
                enterRepairHistoryActivity();
                break;
            case R.id.btn_fanhui:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * finish() runs right after startActivity, so this screen leaves the back stack and pressing
     * Back on the history screen does not return here.
     */
    private void enterRepairHistoryActivity() {
        Intent intent = new Intent(mContext, RepairHistoryActivity.class);
        startActivity(intent);
        finish();
    }
}
