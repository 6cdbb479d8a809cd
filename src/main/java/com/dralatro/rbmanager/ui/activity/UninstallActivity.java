/*
 * Shows the apps installed on a device picked by IMEI, lets the user confirm a remote uninstall of
 * one, and drops a row when an event reports that app gone. initView reads the IMEI and finds the
 * views, initData loads the stored registration, and initListener builds the adapter and starts
 * the first fetch. getThirdPartApp and deleteThirdApp sign a parameter map with the registration's
 * uid and token and hand it to the presenter. The presenter answers through
 * onGetThirdPartAppSuccess, onDeleteAppTimeSuccess or onError, which switch between the loading,
 * content and fail containers. A successful delete triggers a fresh fetch, while
 * onUninstallAppModel removes a single row in place.
 */
package com.dralatro.rbmanager.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.Model.UninstallAppModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.ThirdPartAppResponse;
import com.dralatro.rbmanager.presenter.UninstallPresenter;
import com.dralatro.rbmanager.presenter.view.IUninstallView;
import com.dralatro.rbmanager.ui.adapter.UninstallAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view callback and as the click handler for both the retry and return
 * buttons.
 */
public class UninstallActivity extends BaseActivity<UninstallPresenter> implements IUninstallView,View.OnClickListener{

    /**
     * Registration data supplying the uid and access token for every request; while it is null, no
     * fetch or delete is sent.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * IMEI of the target device, sent with every request and put into the saved state so a
     * recreated activity keeps it.
     */
    private String mImei;
    /**
     * Content, loading and fail containers; updateLayoutState keeps at most one of them visible.
     */
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    /**
     * Empty view handed to the adapter, shown when the list has no entries.
     */
    private View mNoDataView;
    private RecyclerView mRecyclerView;
    private UninstallAdapter mUninstallAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last list response with errno 0; deleteThirdApp does nothing until one has arrived.
     */
    private ThirdPartAppResponse mThirdPartAppResponse;
    /**
     * One progress dialog instance, re-added for each delete and dismissed in the delete
     * callbacks.
     */
    private BaseProgressDialog mBaseProgressDialog;
    private TextView mBtnReturn;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_uninstall;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made at the end of initListener.
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "imei" key must match the one read back in initView.
        outState.putString("imei", mImei);
    }

    @Override
    protected UninstallPresenter createPresenter() {
        return new UninstallPresenter(this);
    }

    @Override
    public void initView() {
        // On recreation the saved IMEI is used with "" as the default; on a fresh start the intent
        // extra is read and may be null.
        if(savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        initContainer();
        // Loading is shown until a response or error switches the state.
        updateLayoutState(Constant.NetLoadState.Loading);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with the RecyclerView's parent so layout params resolve, but not attached; the
        // adapter takes it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mBtnReturn = findViewById(R.id.btn_return);
        // Created once here and reused by every delete.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.download_status_set_download_status_tip));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without stored registration a relogin is started, and later fetches return early because
        // the field stays null.
        if(mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The adapter needs mNoDataView and mRecyclerView from initView, and must exist before
        // refresh, which clears its data.
        initAdapter();
        initRefreshLayout();
        // Setting the spinner from code does not fire the refresh listener, so refresh is also
        // called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        registerEventBus(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The retry button sits in the fail container; initContainer sets its listener.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case  R.id.btn_return:
                finish();
                break;
        }
    }

    /**
     * 获取第三方应用信息成功
     */
    @Override
    public void onGetThirdPartAppSuccess(ThirdPartAppResponse response) {
        // A nonzero errno counts as failure: the fail state is shown, 8002 leads to relogin, and
        // any other code shows the server's message.
        if(response.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if(response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            mThirdPartAppResponse = response;
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            // Replaces the list wholesale; an empty list makes the adapter show mNoDataView.
            mUninstallAdapter.setNewData(response.getData().getAppList());
        }
    }

    /**
     * 删除第三方应用成功
     */
    @Override
    public void onDeleteAppTimeSuccess(DeleteThirdAppResponse response) {
        // Dismissed before errno is checked so the dialog closes on every outcome; allowing state
        // loss lets it run after onSaveInstanceState.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getErrno() != 0) {
            if(response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // After the command is accepted the whole list is fetched again instead of removing
            // the row locally.
            UIUtils.showToast("已发送卸载命令");
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    /**
     * 错误
     */
    @Override
    public void onError(Throwable throwable, int e) {
        // Code 1 resets the list-loading UI to the fail state and code 2 closes the delete
        // progress dialog; any other code changes no UI.
        if(e == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (e == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("请重试");
        }
        // These network toasts come on top of the code-based handling, so a failed delete can show
        // two toasts.
        if(throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if(throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 获取第三方应用
     */
    private void getThirdPartApp() {
        if(mMobileRegisterResponse == null) {
            return;
        }
        // Old rows are cleared first; the list is then empty, so the size check passes and the
        // loading container replaces the content.
        mUninstallAdapter.getData().clear();
        mUninstallAdapter.notifyDataSetChanged();
        if(mUninstallAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Loading);
        }
        // The uid string is parsed with Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException; getUid8 of it, a timestamp and the MD5 of that getUid8 value feed
        // getSn.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> maps = new HashMap<>();
        maps.put("sn", sn);
        maps.put("token", token);
        maps.put("imei", mImei);
        // Both request methods call onUnsubscribe on the presenter before starting their own
        // request.
        mPresenter.onUnsubscribe();
        mPresenter.getThirdPartApp(maps);
    }


    /**
     * 删除第三方应用
     */
    private void deleteThirdApp(String pack, int flag) {
        if(mMobileRegisterResponse == null) {
            return;
        }
        // A delete needs a loaded list as well as registration data.
        if(mThirdPartAppResponse == null) {
            return;
        }
        // A fragment that is already added cannot be added again, so the earlier instance is
        // removed first; commitNow runs the removal before the add below.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();

        }
        // Added under the tag "progress" and committed at once so it shows before the request
        // starts.
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> maps = new HashMap<>();
        maps.put("sn", sn);
        maps.put("token", token);
        maps.put("imei", mImei);
        maps.put("pack_name", pack);
        // status is the flag passed in; the confirm dialog always passes 1.
        maps.put("status", flag);
        mPresenter.onUnsubscribe();
        mPresenter.deleteThirdApp(maps);
    }

    /**
     * 初始化内容父容器
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * 更新界面状态
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        // A state other than these three leaves every container's visibility unchanged.
        if(state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if(state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if(state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mUninstallAdapter = new UninstallAdapter();
        mUninstallAdapter.setEmptyView(mNoDataView);
        // Load-more paging is off; each fetch delivers the list in one response.
        mUninstallAdapter.setEnableLoadMore(false);
        mUninstallAdapter.openLoadAnimation();
        // A count of 0 lets the load animation play from the first item.
        mUninstallAdapter.setNotDoAnimationCount(0);
        mUninstallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's data list, whose items are AppListBean entries
                // from the last response.
                ThirdPartAppResponse.DataBean.AppListBean appListBean = (ThirdPartAppResponse.DataBean.AppListBean) baseQuickAdapter.getData().get(i);
                String tip = "确定远程卸载" + appListBean.getApp_name()+"吗？";
                showDeleteDialog("提示", tip, appListBean.getPack_name());
            }
        });
        mRecyclerView.setAdapter(mUninstallAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // A swipe runs the same fetch; each response or error callback stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Single entry point for reloading, used by the swipe, retry, the first load and a successful
     * delete.
     */
    private void refresh() {
        getThirdPartApp();
    }

    /**
     * Confirmation dialog that cannot be closed by back or an outside tap; the positive button
     * sends the uninstall for packageName and the negative one does nothing.
     */
    private void showDeleteDialog( String titleString, String bodyString, String packageName) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // With both flags false, only the two buttons can close the dialog.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize =  mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor =  mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        // Padding is given in left, top, right, bottom order, each dimension cast
                        // down to whole pixels.
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left)
                                , (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top)
                                , (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right)
                                , (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };

                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left)
                                , (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top)
                                , (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right)
                                , (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 1 is the only value this screen sends to deleteThirdApp.
                        deleteThirdApp(packageName, 1);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Runs on the main thread because it changes adapter data and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUninstallAppModel(UninstallAppModel uninstallAppModel) {
        List<ThirdPartAppResponse.DataBean.AppListBean> listBeans = mUninstallAdapter.getData();
        if(listBeans == null || listBeans.size() == 0) {
            return;
        }
        // getLocation is 1-based: with 5 rows a location of 5 reads index 4, while 6 is ignored.
        if(uninstallAppModel.getLocation() > listBeans.size()) {
            return;
        }
        // Example: location 3 reads the row at index 2.
        ThirdPartAppResponse.DataBean.AppListBean appListBean = listBeans.get(uninstallAppModel.getLocation() -1);
        if(appListBean == null) {
            return;
        }
        if(appListBean.getPack_name() == null) {
            return;
        }
        if(uninstallAppModel.getPack_name() == null) {
            return;
        }
        // The row goes only if the package at that position matches the event's package, ignoring
        // case; otherwise nothing changes.
        if(appListBean.getPack_name().equalsIgnoreCase(uninstallAppModel.getPack_name())) {
            listBeans.remove(uninstallAppModel.getLocation() - 1);
            if(listBeans.isEmpty()) {
                // The adapter now shows its empty view as a single item, so a full refresh is needed.
                mUninstallAdapter.notifyDataSetChanged();
            } else {
                // Removes the row at the same 1-based-to-0-based index that was matched, with the
                // default removal animation.
                mUninstallAdapter.notifyItemRemoved(uninstallAppModel.getLocation() - 1);
            }
        }
    }


}
