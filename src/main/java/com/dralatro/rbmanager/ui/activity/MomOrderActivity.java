/*
 * Shows a three-column grid of commands loaded for the bound device's IMEI, and acts on a tapped
 * item, the custom button or the remove-disable button. getOrderData signs a request and hands it
 * to the presenter, which reports back through onGetMomOrderSuccess, onRemoveDisableSuccess or
 * onError. An isCustom of 0 refreshes the grid and the remove-disable button, while 1 opens a
 * dialog of custom commands. Both a grid item and a dialog confirmation open
 * MomOrderSettingActivity. A MamiOrderSendSuccessEvent from that screen makes this one reload its
 * list. initListener uses mAdapter, which initData creates, so initData must run first.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.MamiOrderSendSuccessEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.presenter.MomOrderPresenter;
import com.dralatro.rbmanager.presenter.view.IMomOrderView;
import com.dralatro.rbmanager.ui.adapter.MomOrderAdapter;
import com.dralatro.rbmanager.ui.widget.MamiCustomDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.SafeToast;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomOrderActivity extends BaseActivity<MomOrderPresenter> implements IMomOrderView, View.OnClickListener {

    private RecyclerView rvOrderList;
    private TextView tvRemoveDisable;
    private View mNoDataView;
    private MomOrderAdapter mAdapter;
    /**
     * Kept across recreation through onSaveInstanceState and restored in initView, so a recreated
     * screen keeps querying the same device.
     */
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mBtnCustom;
    /**
     * Set only from an isCustom 0 response. It is null when nothing is executing, and the
     * remove-disable button is then hidden, so removeDisable reads it only while it is non-null.
     */
    private MomOrderResponse.DataBean.ExecutingCmdBean mExecutingCmdBean;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei",mImei);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected MomOrderPresenter createPresenter() {
        return new MomOrderPresenter(this);
    }

    /**
     * Type 1 also stops the pull-to-refresh spinner, and type 2 only dismisses the loading dialog.
     * Any other type leaves both untouched. Only no-host and SSL handshake failures produce a
     * toast; other errors stay silent.
     */
    @Override
    public void onError(Throwable e, int type) {
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            dismissLoadingDialog();
        } else if (type == 2) {
            dismissLoadingDialog();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);

        }
    }

    @Override
    public void onGetMomOrderSuccess(MomOrderResponse response, int isCustom) {
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (response.getErrno() != 0) {
            // Errno 8002 sends the user to log in again, and any other nonzero errno shows the
            // server's message.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // isCustom echoes the value getOrderData sent, so one callback serves both the list
            // refresh and the custom dialog.
            if (isCustom == 0) {
                mExecutingCmdBean = response.getData().getExecuting_cmd();
                if (mExecutingCmdBean != null) {
                    tvRemoveDisable.setVisibility(View.VISIBLE);
                } else {
                    tvRemoveDisable.setVisibility(View.GONE);
                }
                setData(response.getData().getCmd_list(), mExecutingCmdBean);
            } else if (isCustom == 1) {
                MamiCustomDialog dialog = MamiCustomDialog.newInstance(new MamiCustomDialog.Listener() {
                    @Override
                    public void onConfirm(String content, MamiCustomDialog.ItemBean checkItemBean) {
                        goMomOrderSetting(checkItemBean.getCmdListBean(), true, content, checkItemBean.getResId());
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "自定义指令", new ArrayList<MomOrderResponse.DataBean.CmdListBean>(response.getData().getCmd_list()));
                // commitNowAllowingStateLoss adds the dialog at once and does not throw if the
                // response arrives after the activity state was saved.
                getSupportFragmentManager().beginTransaction().add(dialog, "mami_custom_dialog").commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void onRemoveDisableSuccess(SetTimeResponse response) {
        dismissLoadingDialog();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg()+",解除禁用失败");
            }
        } else {
            SafeToast.show(this, "解除禁用成功");
            // Reloads with isCustom 0 so the grid and the remove-disable button show that nothing
            // is executing any more.
            getOrderData(0);
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so getOrderData can show its loading
     * dialog whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMamiOrderSendSuccessEvent(MamiOrderSendSuccessEvent event) {
        getOrderData(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_custom:
                getOrderData(1);
                break;
            case R.id.btn_return:
                this.finish();
                break;
            case R.id.tv_mom_order_remove_disable:
                removeDisable();
                break;
        }
    }

    private void setData(List<MomOrderResponse.DataBean.CmdListBean> list, MomOrderResponse.DataBean.ExecutingCmdBean cmdBean) {
        // The executing command is set before setNewData, so the rebind that setNewData triggers
        // already sees it.
        mAdapter.setExecutingCmdBean(cmdBean);
        mAdapter.setNewData(list);
    }


    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null){
            // The default of an empty string applies only when the saved bundle has no imei entry.
            mImei = savedInstanceState.getString("imei","");
        }else {
            mImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        }
        mBtnCustom = findViewById(R.id.btn_custom);
        rvOrderList = findViewById(R.id.rv_mom_order_list);
        tvRemoveDisable = findViewById(R.id.tv_mom_order_remove_disable);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // The empty view is inflated against the list's parent so it gets proper layout params,
        // but it is not attached, because the adapter places it.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) rvOrderList.getParent(), false);
        rvOrderList.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        // The decoration uses 10dp between rows, 15dp between columns and 70dp below the last row.
        rvOrderList.addItemDecoration(new GridSpaceItemDecoration(3, Util.dp2px(getBaseContext(), 10), Util.dp2px(this, 15), Util.dp2px(this, 70)));
        mSwipeRefreshLayout.setOnRefreshListener(() -> getOrderData(0));
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnCustom.setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        tvRemoveDisable.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MomOrderResponse.DataBean.CmdListBean cmdListBean = mAdapter.getItem(position);
                goMomOrderSetting(cmdListBean, false,"",0);
            }
        });
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * These extra keys are the ones MomOrderSettingActivity.initView reads. data travels as a
     * Parcelable because the receiver uses getParcelableExtra.
     */
    private void goMomOrderSetting(MomOrderResponse.DataBean.CmdListBean data, boolean isCustom, String title, int customResId) {
        Intent intent = new Intent(this,MomOrderSettingActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("isCustom",isCustom);
        intent.putExtra("customTitle",title);
        intent.putExtra("customResId",customResId);
        startActivity(intent);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // relogin does not stop this method. The adapter is still built, and getOrderData
            // returns at once while the registration is null.
            relogin();
        }
        initOrderRvData();
        getOrderData(0);
    }

    private void initOrderRvData() {
        mAdapter = new MomOrderAdapter(null, null);
        rvOrderList.setAdapter(mAdapter);
        mAdapter.setEmptyView(mNoDataView);
    }

    private void getOrderData(int isCustom) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric.
        Integer uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String timestamp = Util.getTimestamp();
        String uid8 = Util.getUid8(uid);
        String auth = MD5Util.getMd5(uid8);
        // sn is derived from the uid in its eight-character form, the current timestamp and the
        // MD5 of that uid form. MomOrderSettingActivity repeats the same derivation.
        String sn = Util.getSn(uid8, timestamp, auth);
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("is_custom", isCustom);
        mPresenter.getOrderData(params, isCustom);
    }

    //解除禁用
    private void removeDisable() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        Integer uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String timestamp = Util.getTimestamp();
        String uid8 = Util.getUid8(uid);
        String auth = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, timestamp, auth);
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        // Status 0 is sent here to lift the restriction, while the settings screen sends status 1
        // when it imposes one.
        params.put("status", 0);
        params.put("mami_command", mExecutingCmdBean.getMami_command());
        mPresenter.removeDisable(params);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mom_order;
    }


    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpanCount;
        private int mRowSpacing;
        private int mColumnSpacing;
        private final int mBottomSpacing;

        public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing,int bottomSpacing) {
            mSpanCount = spanCount;
            mRowSpacing = rowSpacing;
            mColumnSpacing = columnSpacing;
            mBottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            // Offsets are shared so that each column gap totals mColumnSpacing. With 3 columns and
            // 15px, the first column gets right 10 (2*15/3), the middle gets 5 on each side and
            // the last gets left 10. Each gap is then 10+5 or 5+10, which is 15.
            int column = position % mSpanCount; // item column

            if (column > 0 && column < mSpanCount - 1) {
                outRect.left = mColumnSpacing / 3;
                outRect.right = mColumnSpacing / 3;
            } else if (column == mSpanCount - 1) {
                outRect.left = 2 * mColumnSpacing / 3;
            } else {
                outRect.right = 2 * mColumnSpacing / 3;
            }
            // Every row except the first gets mRowSpacing on top, so the spacing sits between rows
            // only.
            if (position >= mSpanCount) {
                // item top
                outRect.top = mRowSpacing;
            }
            // Finds the first position of the last row. With 7 items, 3*((7-1)/3) is 6, so only
            // item 6 gets the bottom space. With 6 items, 3*(5/3) is 3, so items 3 to 5 get it.
            if (position >= mSpanCount * ((itemCount - 1) / mSpanCount)) {
                //item bottom
                outRect.bottom = mBottomSpacing;
            }
        }
    }
}
