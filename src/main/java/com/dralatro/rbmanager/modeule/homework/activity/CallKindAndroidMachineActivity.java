/*
 * Shows a list of calling hints from the server and opens the tapped one in a detail screen.
 * initView wires the return button and the list, turns the refresh spinner on, makes the first
 * request, and then installs the pull-to-refresh listener, which repeats the same request. Each
 * response replaces the whole contents of phone_list, the list the adapter was built with, and
 * stops the spinner. An error only stops the spinner.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.adapter.CallHintAdapter;
import com.dralatro.rbmanager.net.HttpResultFunc;
import com.dralatro.rbmanager.net.RetrofitHelper;
import com.dralatro.rbmanager.net.SimpleDataSubscriber;
import com.dralatro.rbmanager.net.api.PublicApiInterface;
import com.dralatro.rbmanager.net.model.CallingHintEntity;
import com.dralatro.rbmanager.net.result.BaseObjectResult;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//安卓机拨打提示
public class CallKindAndroidMachineActivity extends RxAppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private CallHintAdapter mAdapter;

    protected SwipeRefreshLayout swiperefreshlayout;
    /**
     * Backing list shared with mAdapter; it is changed in place and never reassigned, so the
     * adapter keeps reading the same object.
     */
    public ArrayList<CallingHintEntity.CallingHintItemEntity> phone_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_kind_android_machine_layout);
        initView();
    }


    private void initView() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CallHintAdapter(R.layout.item_call_hint, phone_list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CallKindAndroidMachineActivity.this, CallKindAndroidMachineDetailActivity.class);
                // Only the item's content string is passed to the detail screen, which renders it
                // as HTML. The position indexes phone_list directly because the adapter shows that
                // list.
                intent.putExtra("content", phone_list.get(position).content);
                startActivity(intent);
            }
        });

        swiperefreshlayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // The spinner is switched on by hand because the first load comes from initData rather
        // than a user pull, so the layout would not show it on its own.
        swiperefreshlayout.setRefreshing(true);
        initData();
        initRefreshLayout();
    }

    private void initData() {
        // The call runs on an io thread and delivers its result on the main thread, so onNext can
        // touch the views and the adapter; bindUntilEvent ends the subscription when the activity
        // is destroyed.
        RetrofitHelper.getInstance().create(PublicApiInterface.class).getCallHint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseObjectResult<CallingHintEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<CallingHintEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<CallingHintEntity> response) {
                        swiperefreshlayout.setRefreshing(false);
                        // Clearing before addAll makes each refresh replace the list instead of
                        // appending a second copy of the hints.
                        phone_list.clear();
                        phone_list.addAll(response.getData().phone_list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber still receives the error; this override only adds
                        // stopping the spinner.
                        super.onError(e);
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
    }

    private void initRefreshLayout() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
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
