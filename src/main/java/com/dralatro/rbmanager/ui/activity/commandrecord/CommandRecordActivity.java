/*
 * Shows a paged list of command records for the device whose imei arrives in the launch intent,
 * filtered by command type. Startup fetches the command types first; on success they are appended
 * after a locally built all-records entry, the button shows the first entry's name, and a refresh
 * loads the first page of records. Further pages come PAGE_SIZE at a time through swipe-to-refresh
 * and the adapter's load-more, with mOffset counting the rows received and mCurCommands holding
 * the chosen filter id. An errno of 8002 on either response leads to relogin; other non-zero codes
 * show the server message.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class CommandRecordActivity extends BaseActivity<CommandRecordPresenter> implements ICommandRecordView
        , View.OnClickListener {

    private static final String TAG = "PasswordRecordActivity";
    /**
     * The number of records asked for per page; a reply shorter than this ends load-more in
     * setData.
     */
    private static final int PAGE_SIZE = 10;
    private TextView mBtnRetry;
    private TextView mBtnCommand;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mNoDataView;
    private String mImei;
    /**
     * Running count of records received since the last refresh, sent as the offset when loadMore
     * requests the next page.
     */
    private int mOffset = 0;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommandRecordListAdapter mCommandRecordListAdapter;
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * The backing list given to the adapter when it is created.
     */
    private List<CommandRecordResponse.DataBean.ListBean> listBeans = new ArrayList<>();

    private CommandListPopupWindow mCommandListPopupWindow;

    /**
     * Entries shown in the filter popup: index 0 is the all-records entry from initData, followed
     * by the server's types in the order received.
     */
    private List<CommandListItemBean> mCommandListItemBeanList =new ArrayList<>();
    /**
     * Id of the selected command type; while it is null or empty, getCommandRecord sends no
     * "commands" filter.
     */
    private String mCurCommands;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_command_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        initContainer();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params; setData installs it as the empty view on a refresh.
        mNoDataView = getLayoutInflater().inflate(R.layout.page_choice_book_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView mNoticeText = (TextView) mNoDataView.findViewById(R.id.notice_text);
        mNoticeText.setText(R.string.change_password_record_empty_text);

        mBtnCommand = (TextView) findViewById(R.id.btn_command);
        initRefreshLayout();
        initAdapter();
    }

    @Override
    public void initData() {
        if (savedInstanceState != null) {
            // Restores the imei saved by onSaveInstanceState, defaulting to an empty string; a
            // fresh launch reads it from the intent.
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data no request can be signed; getCommandList and getCommandRecord both
        // return early while this is null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // Builds the all-records entry: its empty id makes getCommandRecord leave out the filter,
        // and it starts selected so the popup highlights it first.
        CommandListItemBean commandListItemBean = new CommandListItemBean();
        commandListItemBean.setAllCommand(true);
        CommandListResponse.DataBean.CommandListBean commandListBean = new CommandListResponse.DataBean.CommandListBean();
        commandListBean.setId("");
        commandListBean.setName("\u6240\u6709\u8bb0\u5f55");
        commandListItemBean.setCommandListBean(commandListBean);
        commandListItemBean.setSelect(true);
        mCommandListItemBeanList.add(commandListItemBean);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_command).setOnClickListener(this);
        // Starts the request chain; onGetCommandListSuccess then triggers the first record page.
        getCommandList();
    }

    @Override
    protected CommandRecordPresenter createPresenter() {
        return new CommandRecordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        Log.v(TAG, "v.getId() = " + v.getId());
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                // The retry button sits in the fail view and repeats the command-list request that
                // led there.
                getCommandList();
                break;
            case R.id.btn_command:
                showCommandListPopupWindow(v);
                break;
        }
    }
    @Override
    public void onGetCommandListSuccess(CommandListResponse commandListResponse) {
        if (commandListResponse.getErrno() != 0) {
            // A failed command-list reply switches to the fail view so the user can retry.
            updateLayoutState(Constant.NetLoadState.Fail);
            if(commandListResponse.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(commandListResponse.getErrmsg());
            }
            return;
        }

        updateLayoutState(Constant.NetLoadState.Success);
        List<CommandListResponse.DataBean.CommandListBean> commandListBeanList = commandListResponse.getData().getCommand_list();

        CommandListItemBean commandListItemBean = null;
        CommandListResponse.DataBean.CommandListBean commandListBean = null;
        for(CommandListResponse.DataBean.CommandListBean commandListBean1 : commandListBeanList){
            commandListItemBean = new CommandListItemBean();
            commandListItemBean.setAllCommand(false);
            commandListItemBean.setSelect(false);
            commandListBean = commandListBean1;
            commandListItemBean.setCommandListBean(commandListBean);
            mCommandListItemBeanList.add(commandListItemBean);
        }

        // Index 0 is the all-records entry added in initData, so the button starts with its name
        // whatever the server returns.
        String commandTypeNmae = mCommandListItemBeanList.get(0).getCommandListBean().getName();
        updateBtnCommand(commandTypeNmae);
        // setRefreshing(true) only shows the spinner and does not fire the OnRefreshListener, so
        // refresh() is called directly afterwards.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }
    @Override
    public void onGetCommandRecordSuccess(CommandRecordResponse commandRecordResponse) {
        if (commandRecordResponse.getErrno() != 0) {
            // On a first page the spinner is stopped and load-more is re-enabled and then ended;
            // on a later page the footer shows a failure so the user can retry.
            if (mOffset == 0) {
                mCommandRecordListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mCommandRecordListAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mCommandRecordListAdapter.loadMoreFail();
            }
            if(commandRecordResponse.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(commandRecordResponse.getErrmsg());
            }
            return;
        }

        if (mOffset == 0) {
            // A first page replaces the adapter data and re-enables load-more, which refresh()
            // turned off while the request was in flight.
            setData(true, commandRecordResponse.getData().getList());
            mCommandRecordListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mOffset > 0) {
            setData(false, commandRecordResponse.getData().getList());
        }

        // For example, a first page of 10 rows sets mOffset to 10, so the next loadMore asks for
        // offset 10; a later page of 4 brings it to 14, and setData ends load-more.
        mOffset = mOffset + commandRecordResponse.getData().getList().size();
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // Type 1 switches to the fail view and type 2 only stops the spinner; any other type
        // leaves the layout as it is. A toast is shown only for the two exception types below.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * At most one of the three containers is visible at a time; a state not listed here leaves
     * visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        mCommandRecordListAdapter = new CommandRecordListAdapter(listBeans);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(mCommandRecordListAdapter);
        mCommandRecordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Load-more is tied to recyclerView and asks for the next page starting at mOffset.
        mCommandRecordListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    private void refresh() {
        // Resetting the offset first makes onGetCommandRecordSuccess treat the reply as a first
        // page; load-more stays off until that reply re-enables it.
        mOffset = 0;
        mCommandRecordListAdapter.setEnableLoadMore(false);
        getCommandRecord(listBeans.size(), mCurCommands);
    }

    private void loadMore() {
        getCommandRecord(mOffset, mCurCommands);
    }

    private void setData(boolean isRefresh, List<CommandRecordResponse.DataBean.ListBean> recordList) {
        // A null list counts as 0 rows. A refresh replaces the data, so the empty view appears
        // when nothing is returned; a load-more appends only non-empty pages. For example, 7 rows
        // is below 10 and ends load-more, while 10 rows completes it so the next page can be
        // requested.
        int size = recordList == null ? 0 : recordList.size();
        if (isRefresh) {
            mCommandRecordListAdapter.setNewData(recordList);
            mCommandRecordListAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mCommandRecordListAdapter.addData(recordList);
            }
        }

        if (size < PAGE_SIZE) {
            mCommandRecordListAdapter.loadMoreEnd(false);
        } else {
            mCommandRecordListAdapter.loadMoreComplete();
        }
    }

    private void updateBtnCommand(String commandTypeName){
        mBtnCommand.setText(commandTypeName);
        mBtnCommand.setSelected(true);
    }

    private void showCommandListPopupWindow(View v){
        // Created once and reused; it holds mCommandListItemBeanList, so selection flags persist
        // between showings.
        if(mCommandListPopupWindow == null){
            mCommandListPopupWindow = new CommandListPopupWindow(mContext,mCommandListItemBeanList);
            mCommandListPopupWindow.setCommandListListener(new CommandListPopupWindow.CommandListListener() {
                @Override
                public void onItemSelect(CommandListItemBean commandListItemBean) {
                    //  选择了当前已经显示的则不做任何操作
                    if(commandListItemBean.getCommandListBean().getName().equals(mBtnCommand.getText())){
                        return;
                    }
                    // Kept for every later page and refresh; the all-records entry's empty id
                    // clears the filter.
                    mCurCommands = commandListItemBean.getCommandListBean().getId();
                    updateBtnCommand(commandListItemBean.getCommandListBean().getName());
                    // Shows the spinner by hand, since setting it does not fire the refresh
                    // listener.
                    mSwipeRefreshLayout.setRefreshing(true);
                    refresh();
                }
            });
        }
        // Drops the popup 20 pixels below the button.
        mCommandListPopupWindow.showAsDropDown(v,0,20);
    }

    protected void getCommandList() {
        LogCat.debug(TAG, "getCommandList");
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Only the command-list request shows the loading view; record requests use the swipe
        // spinner instead.
        updateLayoutState(Constant.NetLoadState.Loading);

        // The signature combines the uid8 form of the uid, the current timestamp and an MD5 of
        // that uid8 form; Integer.valueOf throws if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);

        ((CommandRecordPresenter) mPresenter).getCommandList(params);
    }

    protected void getCommandRecord(int offset, String commands) {
        LogCat.debug(TAG, "getCommandRecord");
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        // limit is always PAGE_SIZE, and offset comes from the caller: mOffset on load-more, or
        // the value refresh passes.
        params.put("imei", mImei);
        params.put("offset", offset);
        params.put("limit", PAGE_SIZE);
        // The filter is left out for a null or empty id, which is how the all-records entry asks
        // for every type.
        if(!TextUtils.isEmpty(commands)){
            params.put("commands", commands);
        }

        ((CommandRecordPresenter) mPresenter).getCommandRecord(params);
    }
}
