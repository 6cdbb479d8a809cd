/*
 * Shows the signed-in user's score records as a paged list with pull-to-refresh and
 * scroll-to-load-more. refresh() and loadMore() both go through getScoreDetaileInfo(), which sends
 * the current mOffset with a fixed page size of 10 to ScorePresenter. The answer arrives in
 * onGetScordDetailedListSuccess or onError. There, mOffset == 0 marks a first page that replaces
 * the list, and any larger offset marks a page that is appended. mOffset is shared state:
 * refresh() resets it, and only a successful response advances it, by the number of rows received.
 */
package com.dralatro.rbmanager.score.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.ScoreDetailedInfo;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.presenter.view.IScoreView;
import com.dralatro.rbmanager.score.adapter.ScoreDetailedAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class ScoreDetailedActivity extends BaseActivity<ScorePresenter> implements View.OnClickListener, IScoreView{

    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private MobileRegisterResponse mMobileRegisterResponse;
    private View mNoDataView;

    private ScoreDetailedAdapter mScoreDetailedAdapter;
    /**
     * Re-pointed to the adapter's own list after each successful response, because setNewData
     * swaps in the list it is given.
     */
    List<ScoreDetailedInfo> mScoreDetailedInfoList;
    /**
     * Count of rows loaded so far, sent as the next request's offset; 0 means the next response is
     * treated as a first page.
     */
    private int mOffset = 0;//limit， offset
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_score_detailed;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        mBtnReturn = findViewById(R.id.btn_return);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Inflated with the list's parent only for layout params (attach is false); setData hands
        // it to the adapter as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText("暂无绑定平板信息");
    }

    @Override
    public void initData() {
        super.initData();
        mScoreDetailedInfoList = new ArrayList<>();

        initAdapter();
        initRefreshLayout();

        // If the stored registration is missing, relogin() is started but setup continues; the
        // request below then returns early and clears the spinner.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // refresh() is called directly for the first load.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initRefreshLayout(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }

    private void refresh() {
        // A reload waits until a pending page request has answered.
        if (mScoreDetailedAdapter.isLoading()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Starting again from offset 0 makes the response replace the list. Load-more stays off
        // until that response re-enables it, so a footer request cannot run against the reset
        // offset.
        mOffset = 0;
        mScoreDetailedAdapter.setEnableLoadMore(false);
        getScoreDetaileInfo();
    }

    private void loadMore() {
        getScoreDetaileInfo();
    }

    private void initAdapter(){
        mScoreDetailedAdapter = new ScoreDetailedAdapter(mScoreDetailedInfoList);
        mRecyclerView.setAdapter(mScoreDetailedAdapter);
        mScoreDetailedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
                // Load-more is turned off after each page request. The response turns it back on.
                mScoreDetailedAdapter.setEnableLoadMore(false);
                // If the adapter is no longer in its loading state, the footer is switched to its
                // end state.
                if (!mScoreDetailedAdapter.isLoading()) {
                    mScoreDetailedAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    /**
     * Builds the signed request for one page; with no bound profile or no registration it only
     * stops the refresh spinner and sends nothing.
     */
    private void getScoreDetaileInfo(){
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (mineProfileResponse == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if(mMobileRegisterResponse == null){
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // sn is derived from the profile uid in its Util.getUid8 form, the current timestamp and
        // an MD5 of that same uid form; the access token is sent alongside it.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("limit", 10);
        map.put("offset", mOffset);
        mPresenter.getScoreDetailedList(map);
    }

    @Override
    public void onGetScordDetailedListSuccess(ScordDetailedListResponse response) {
        // On a non-zero errno, a first page stops the spinner and ends the footer, while a later
        // page shows the adapter's load-more failure footer so the user can retry it.
        if(response.getErrno() != 0){
            if(mOffset == 0){
                mScoreDetailedAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mScoreDetailedAdapter.loadMoreEnd();
            }else if(mOffset > 0){
                mScoreDetailedAdapter.setEnableLoadMore(true);
                mScoreDetailedAdapter.loadMoreFail();
            }

            // Errno 8002 sends the user to relogin instead of showing the server message.
            if(response.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(response.getErrmsg());
            }

        }else{
            List<ScoreDetailedInfo> scoreDetailedInfoList = new ArrayList<>();
            // A null data block or an empty detail list gives an empty page rather than an
            // exception.
            if(response != null && response.getData() != null && response.getData().getDetail_list().size() > 0){
                for(ScordDetailedListResponse.DetailDataBean detailDataBean : response.getData().getDetail_list()){
                    scoreDetailedInfoList.add(new ScoreDetailedInfo(detailDataBean));
                }
            }

            if(mOffset == 0){
                setData(true, scoreDetailedInfoList);
                mScoreDetailedAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }else if(mOffset > 0){
                mScoreDetailedAdapter.setEnableLoadMore(true);
                setData(false, scoreDetailedInfoList);
                // An empty page is the end of the record: no more pages are asked for.
                if (scoreDetailedInfoList.isEmpty()) {
                    mScoreDetailedAdapter.loadMoreEnd();
                }
            }
            // Example: a first page of 10 rows sets mOffset to 10, and a next page of 4 rows sets
            // it to 14. An empty first page leaves it at 0, so the following response is again
            // handled as a first page.
            mOffset += scoreDetailedInfoList.size();

            mScoreDetailedInfoList = mScoreDetailedAdapter.getData();
        }
    }


    /**
     * Replaces the list on a first page, otherwise appends; a null list counts as size 0.
     */
    private void setData(boolean isFirstGetData, List<ScoreDetailedInfo> scoreDetailedInfos) {

        final int size = scoreDetailedInfos == null ? 0 : scoreDetailedInfos.size();
        if (isFirstGetData) {
            mScoreDetailedAdapter.setNewData(scoreDetailedInfos);

            // Set after the new data so an empty first page shows the no-data view in place of the
            // list.
            mScoreDetailedAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0 ) {
                mScoreDetailedAdapter.addData(scoreDetailedInfos);
            }
            // Called even for an empty page so the footer leaves its loading state; the caller
            // then may switch it to its end state.
            mScoreDetailedAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onMySign(MySignResponse response) {

    }

    @Override
    public void onInvitation(MySignResponse response) {

    }

    @Override
    public void onGetGiveScoreSuccess(GiveScoreResponse response) {

    }

    @Override
    public void onGetMySignHistorySuccess(MySignHistoryResponse response) {

    }

    @Override
    public void onGetReReceiverListSuccess(ReceiverListResponse response) {

    }

    @Override
    public void onGetTransferRuleSuccess(TransferRuleResponse response) {

    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // Uses the same first-page / later-page split as an error response. Only unknown-host and
        // SSL-handshake failures show a toast; other errors just reset the list state.
        if (mOffset == 0) {
            mScoreDetailedAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mScoreDetailedAdapter.loadMoreEnd();
        } else {
            mScoreDetailedAdapter.setEnableLoadMore(true);
            mScoreDetailedAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
