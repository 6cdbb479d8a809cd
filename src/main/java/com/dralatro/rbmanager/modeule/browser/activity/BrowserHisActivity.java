/*
 * Shows one day's visit history for a given uid in a pull-to-refresh list. It defaults to today
 * and lets the user pick another day from a drop-down. Each load goes through requestData, which
 * signs the request with the logged-in account from the cached registration response and passes
 * the query to BrowserPresenter.getVisitHistory. The presenter answers through IBrowserView:
 * onGetHistorySuccess replaces the list or reports the error, onError reports network failures,
 * and both stop the refresh spinner. The other IBrowserView callbacks are left empty here.
 */
package com.dralatro.rbmanager.modeule.browser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.DateInfo;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.browser.adapter.BrowserHisAdapter;
import com.dralatro.rbmanager.modeule.browser.model.BrowserBean;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;
import com.dralatro.rbmanager.modeule.browser.presenter.BrowserPresenter;
import com.dralatro.rbmanager.modeule.browser.presenter.IBrowserView;
import com.dralatro.rbmanager.ui.widget.DatePopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class BrowserHisActivity extends BaseActivity<BrowserPresenter> implements View.OnClickListener,
        IBrowserView {
    private static final String TAG = "BrowserHisActivity";
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View mNoDataView;
    protected MobileRegisterResponse mMobileRegisterResponse;
    private TextView mBtnDate;
    private DatePopupWindow mDatePopupWindow;
    /**
     * Backing list handed to the adapter. After a successful load the adapter's data is replaced
     * through setNewData rather than by changing this list.
     */
    protected ArrayList<BrowserBean> mBeans = new ArrayList<>();
    private BrowserHisAdapter mAdapter;
    private String mUid;
    /**
     * Day currently requested, in yyyy-MM-dd form. It is set to today in initData and changed only
     * by the date picker, and every refresh reuses it.
     */
    private String mDate;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_browser_his;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("uid", mUid);
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation the uid comes from the saved bundle; on first start it comes from the
        // extra put by BrowserActivity.
        if(savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
        } else {
            mUid = getIntent().getStringExtra("uid");
        }
        mBtnDate = (TextView) findViewById(R.id.btn_date);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // Relies on initView having already created mBtnDate and the refresh layout. The spinner
        // is turned on by hand because setRefreshing(true) does not fire the refresh listener.
        mDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        updateDate(mDate);
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_date).setOnClickListener(this);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent to get layout params, but not attached (false). The
        // adapter shows this view whenever its data is empty.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        initAdapter();
    }

    private void updateDate(String date) {
        mBtnDate.setText(date);
        mBtnDate.setSelected(true);
    }

    private void refresh() {
        requestData(mDate);
    }

    private void initAdapter() {
        mAdapter = new BrowserHisAdapter(mBeans);
        mAdapter.setEmptyView(mNoDataView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showDatePopupWindow(View v) {
        // The popup and its listener are created on the first click and reused afterwards.
        if(mDatePopupWindow == null) {
            mDatePopupWindow = new DatePopupWindow(this);
            mDatePopupWindow.setDateListener(new DatePopupWindow.DateListener() {
                @Override
                public void onItemSelect(DateInfo data) {
                    // Picking the day already shown on the button does nothing, which avoids a
                    // duplicate request. Any other day becomes mDate, updates the button and
                    // reloads with the spinner shown.
                    if(!data.getDate().equals(mBtnDate.getText())) {
                        mDate = data.getDate();
                        updateDate(mDate);
                        refresh();
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                }
            });
        }
        // Shown below the date button, offset 10 px to the left and 20 px down.
        mDatePopupWindow.showAsDropDown(v, -10, 20);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_date:
                showDatePopupWindow(v);
                break;
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BrowserPresenter createPresenter() {
        return new BrowserPresenter(this);
    }

    @Override
    public void onGetApplySuccess(BrowserResponse response) {

    }

    @Override
    public void onHandleApplySuccess(BaseApiResponse response) {

    }

    @Override
    public void onGetHistorySuccess(BrowserResponse response) {
        LogCat.info(TAG, "bean = " + response);
        mSwipeRefreshLayout.setRefreshing(false);
        // Errno 0 is treated as success. 8002 sends the user back through relogin(), and any other
        // nonzero code is shown as a toast with its errmsg.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The whole list is replaced by the selected day's data, not appended to.
            mAdapter.setNewData(response.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetWhiteListSuccess(BrowserResponse response) {

    }

    @Override
    public void onAddWhiteSuccess(BaseApiResponse response) {

    }

    @Override
    public void onDeleteWhiteSuccess(BaseApiResponse response) {

    }

    @Override
    public void onError(Throwable e, int tag) {
        // The tag argument is not used. Exception types other than the two checked only stop the
        // spinner, with no message.
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException)
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    protected void requestData(String date) {
        // Without a cached registration response no request is sent.
        if(mMobileRegisterResponse == null)
            return;
        // The signature is built from the logged-in account's uid taken from the registration
        // response and converted by Util.getUid8, a timestamp, and the MD5 of that converted uid.
        // Integer.valueOf throws NumberFormatException if that uid is not numeric. The uid query
        // parameter is mUid from the intent, which can differ from the signing uid.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("sn", sn);
        queryParams.put("token", token);
        queryParams.put("date", date);
        queryParams.put("uid", mUid);
        mPresenter.getVisitHistory(queryParams);
    }
}
