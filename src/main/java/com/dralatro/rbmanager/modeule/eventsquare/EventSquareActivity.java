/*
 * Shows a refreshable list of events for the user passed in as "userId" and opens a tapped event's
 * link in ShuangshiYearReportActivity. initView wires the swipe layout, recycler view, empty view
 * and adapter. initData then loads the stored registration and starts the first request, so it
 * depends on the views from initView already existing. Each refresh builds a signed parameter map
 * in getEventSquare and hands it to EventSquarePresenter, which calls back onGetEventSquareSuccess
 * or onError. Both callbacks stop the spinner before they handle the result.
 */
package com.dralatro.rbmanager.modeule.eventsquare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class EventSquareActivity extends BaseActivity<EventSquarePresenter> implements IEventSquareView, View.OnClickListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;//刷新布局
    protected RecyclerView mRecyclerView;//数据遍历的Recyclerview
    protected View mNoDataView;
    /**
     * Stored registration that supplies the uid and access token for signing; while it is null,
     * getEventSquare sends nothing.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;
    protected EventSquareAdapter mAdapter;
    /**
     * List the adapter starts with; it stays empty until setNewData puts a response list in the
     * adapter.
     */
    protected ArrayList<EventSquareResponse.DataBean> mBeans = new ArrayList<>();
    /**
     * User id from the launching intent or saved state; it is sent as the uid parameter, separate
     * from the registration uid used for the signature.
     */
    private String mUid;

    @Override
    protected EventSquarePresenter createPresenter() {
        return new EventSquarePresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initView can restore the same user id when the activity is recreated.
        outState.putString("userId",mUid);
    }

    @Override
    public void initView() {
        super.initView();
        // The saved value wins on recreation; otherwise the id comes from the launching intent.
        if (savedInstanceState != null) {
            mUid = savedInstanceState.getString("userId");
        }else
            mUid = getIntent().getStringExtra("userId");
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a registration, the refresh below sends nothing because getEventSquare returns
        // early.
        if(mMobileRegisterResponse == null){
            relogin();
        }

        refresh();
        // The first load is started in code, not by a swipe, so the spinner is switched on here by
        // hand.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
    }

    private void initRefreshLayout(){
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView(){
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent without attaching it, so it can later be given to the
        // adapter as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)mNoDataView.findViewById(R.id.empty_text)).setText("敬请期待更多活动");
        ImageView imgEmpty = mNoDataView.findViewById(R.id.img_empty);
        imgEmpty.setImageResource(R.drawable.event_square_nodata);
        initAdapter();
    }

    private void refresh(){
        getEventSquare();
    }

    private void initAdapter(){
        mAdapter = new EventSquareAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the adapter's current data rather than mBeans, because setNewData may
                // have swapped in the response list.
                EventSquareResponse.DataBean dataBean =  (EventSquareResponse.DataBean) adapter.getData().get(position);
                enterEventSquareDetail(dataBean);
            }
        });
    }


    private void enterEventSquareDetail(EventSquareResponse.DataBean dataBean){
        Intent intent = new Intent(this,ShuangshiYearReportActivity.class);
        intent.putExtra("url",dataBean.getLink());
        intent.putExtra("course_title",dataBean.getName());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }


    @Override
    public void onGetEventSquareSuccess(EventSquareResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A non-zero errno is an error: 8002 sends the user to relogin, and any other value shows
        // the server's message.
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // A non-empty list replaces the adapter data; an empty one clears the current items
            // and shows mNoDataView instead.
            if(response.getData().size() > 0){
                mAdapter.setNewData(response.getData());
            }else{
                mAdapter.getData().clear();
                mAdapter.setEmptyView(mNoDataView);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 数据请求错误处理
     */
    @Override
    public void onError(Throwable e, int where) {
        // Only unknown-host and SSL handshake failures show a toast; other errors just end the
        // spinner. The where code is not used here.
        mSwipeRefreshLayout.setRefreshing(false);
        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    protected void getEventSquare(){
        // Without a registration there is no uid or token to sign with, so no request is sent.
        if(mMobileRegisterResponse == null)
            return;
        // The signature combines the registration uid passed through Util.getUid8, the current
        // timestamp, and an MD5 of that same uid value.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(),MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",accessToken);
        map.put("uid",mUid);
        // Asks for events in status 2 and 3 as one comma-separated value; the adapter shows status
        // 2 as in progress and any other status as expired.
        map.put("status","2,3");

        mPresenter.getEventSquare(map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_event_square;
    }
}
