/*
 * Shows one user's site whitelist, lets the user remove entries from it, and opens a screen for
 * adding new ones. requestData builds a signed request map and passes it to
 * BrowserPresenter.getWhitelist, whose reply comes back through onGetWhiteListSuccess and then
 * setData. A delete runs tv_delete, then showDeleteAlert, then requestDelWhitelist, then
 * onDeleteWhiteSuccess, and ends with refresh. The base class supplies offset, mBeans,
 * mMobileRegisterResponse and the dialogs. Any BrowserEvent posted on EventBus also triggers a
 * reload.
 */
package com.dralatro.rbmanager.modeule.browser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.browser.activity.WhiteNewActivity;
import com.dralatro.rbmanager.modeule.browser.adapter.BrowserWhiteAdapter;
import com.dralatro.rbmanager.modeule.browser.model.BrowserBean;
import com.dralatro.rbmanager.modeule.browser.model.BrowserEvent;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;
import com.dralatro.rbmanager.modeule.browser.presenter.BrowserPresenter;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserWhiteFragment extends BrowserApplyFragment {
    private static final String TAG = "BrowserWhiteFragment";

    private String mUid;
    private String mImei;

    /**
     * Created in initAdapter; setData and onError work through it, and onError checks for null
     * because an error can arrive before the adapter exists.
     */
    protected BrowserWhiteAdapter mAdapter;

    public BrowserWhiteFragment() {}

    /**
     * Keeps its own copies of uid and imei because the delete request and the add-site intent send
     * them. A recreated fragment takes them back from the arguments that super stores.
     */
    public BrowserWhiteFragment(String uid, String imei) {
        super(uid,imei);
        mUid = uid;
        mImei = imei;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override what the two-argument constructor set; when there are none, those
        // constructor values stay.
        Bundle args = getArguments();
        if (args != null) {
            mUid = args.getString("uid");
            mImei = args.getString("imei");
        }
    }

    @Override
    protected BrowserPresenter createPresenter() {
        return new BrowserPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener; without it the bus keeps a reference to
        // this fragment and can still deliver refresh events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.ll_white_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterWhiteNewActivity();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered only after the base listeners are set up; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(BrowserEvent event) {
        refresh();
    }

    private void enterWhiteNewActivity() {
        // The add screen gets the same uid and imei extras that this fragment uses for its own
        // requests.
        Intent intent = new Intent(getActivity(), WhiteNewActivity.class);
        intent.putExtra("uid", mUid);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    @Override
    protected void initAdapter() {
        // The adapter wraps the base class's mBeans list, and the empty view appears whenever that
        // list has no rows.
        mAdapter = new BrowserWhiteAdapter(mBeans);
        mAdapter.setEmptyView(mNoDataView);
        mRecyclerView.setAdapter(mAdapter);

        // Load-more stays off until the first refresh result turns it on in setData.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The position indexes the adapter's data, which holds BrowserBean rows,
                        // so the cast matches what setData loads.
                        final BrowserBean bean = (BrowserBean) adapter.getData().get(position);
                        showDeleteAlert(bean);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showDeleteAlert(final BrowserBean bean) {
        // Confirm sends the delete request for this row's id, and cancel leaves the list
        // unchanged.
        NoticeDialog dialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                requestDelWhitelist(bean.getId());
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "确定从白名单中移除该网址吗?", "确认", "取消", true);
        // commitNowAllowingStateLoss shows the dialog at once and does not throw if the activity
        // has already saved its state.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "notice_dialog")
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onGetWhiteListSuccess(BrowserResponse response) {
        LogCat.info(TAG, "bean = " + response);
        // Errno 0 means success. 8002 sends the user to log in again, and any other nonzero code
        // shows the server's message as a toast.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            List<BrowserBean> beans = response.getData();
            // An offset of 0 means the first page, so the list is replaced; any other offset
            // appends the page to it.
            if (offset == 0) {
                setData(true, beans);
            } else {
                setData(false, beans);
            }
        }
    }

    @Override
    public void onDeleteWhiteSuccess(BaseApiResponse response) {
        // Closes the progress dialog that requestDelWhitelist opened, but only if it is still
        // attached.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded())
            mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // After a successful delete, shows the spinner and reloads so the removed row
            // disappears.
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    protected void setData(boolean isRefresh, List<BrowserBean> data) {
        // A null page counts as zero rows, so it goes down the end-of-list path below.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces all rows, re-attaches the empty view, turns load-more on and
            // stops the pull-to-refresh spinner.
            mAdapter.setNewData(data);
            mAdapter.setEmptyView(mNoDataView);
            mAdapter.setEnableLoadMore(true);

            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // Appending an empty page is skipped, and only the load-more state is updated.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Pages hold 10 rows. A page of 7 calls loadMoreEnd(false), which shows the end-of-list
        // footer, while a page of 10 calls loadMoreComplete so the next scroll asks for more.
        if (size < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // The same cleanup runs whatever the error code is: close the progress dialog, stop the
        // spinner, and mark a pending load-more as failed so the user can retry it.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded())
            mBaseProgressDialog.dismissAllowingStateLoss();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        // Only these two failures reach the user. Other errors just close the dialogs and spinners.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    protected void requestData(int offset) {
        LogCat.info(TAG, "offset" + offset);
        // sn and token both come from the registration response, so without it nothing is sent and
        // the list stays as it is.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn combines Util.getUid8 of the registered account's uid, the current timestamp, and the
        // MD5 of that same getUid8 value. Integer.valueOf throws NumberFormatException if that uid
        // is not numeric.
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        // The uid entry is mUid, the user whose list is shown, not the uid of the registered
        // account used for sn.
        map.put("uid", mUid);

        mPresenter.getWhitelist(map);
    }

    protected void requestDelWhitelist(int id) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // An already-attached progress dialog is removed first, because adding the same fragment
        // twice makes the FragmentManager throw IllegalStateException.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded())
        {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        // The delete names the row by its server id and also sends the uid and imei.
        map.put("id", id);
        map.put("uid", mUid);
        map.put("imei", mImei);

        mPresenter.delWhitelist(map);
    }


    @Override
    protected int provideContentViewId() {
        // This layout must contain ll_white_new, which initView looks up, as well as the list and
        // refresh views the base class uses.
        return R.layout.fragment_browser_white;
    }
}
