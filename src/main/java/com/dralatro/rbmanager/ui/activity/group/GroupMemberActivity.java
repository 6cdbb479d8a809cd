/*
 * Shows a read-only list of a group's devices, received in the Intent extra "group_member", with
 * an empty-state view when the adapter has no rows. The list is saved under the same key in
 * onSaveInstanceState and read back in initData, so a recreated activity keeps it without the
 * caller sending it again. There is no presenter.
 */
package com.dralatro.rbmanager.ui.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.ui.adapter.GroupMemberAdapter;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    GroupMemberAdapter mGroupMemberAdapter;
    private ArrayList<DeviceListResponse.DataBean> mDataBeanList;
    protected View mNoDataView;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group_member_layout;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelableArrayList requires the element type to implement Parcelable, and the key
        // matches the one read in initData.
        outState.putParcelableArrayList("group_member", mDataBeanList);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The parent is passed so the view gets layout params, but attachToRoot is false; the view
        // is handed to the adapter in initListener.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,(ViewGroup) mRecyclerView.getParent(),false);
        TextView textView = mNoDataView.findViewById(R.id.empty_text);
        textView.setText("暂无设备成员");
    }

    @Override
    public void initData() {
        // A saved copy takes precedence over the launching Intent's extra.
        if (savedInstanceState != null) {
            mDataBeanList = savedInstanceState.getParcelableArrayList("group_member");
        } else {
            mDataBeanList = getIntent().getParcelableArrayListExtra("group_member");
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        mGroupMemberAdapter = new GroupMemberAdapter(mDataBeanList);
        mRecyclerView.setAdapter(mGroupMemberAdapter);
        mGroupMemberAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }
}
