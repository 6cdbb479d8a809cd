/*
 * Shows a device's download status as a three-row list and lets the user tap a row to set a new
 * level. The device is identified by an IMEI, taken from saved state or the launching intent. Each
 * request carries a freshly built sn, the stored access token and the IMEI. initListener uses the
 * views from initView and the list from initData, so those two must run first; it then builds the
 * adapter and fires the first fetch through the presenter. The presenter answers through the
 * IDownloadStatusView callbacks, which switch between the loading, content and failure containers,
 * redraw the list, or show a toast or a confirm dialog.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant.NetLoadState;
import com.dralatro.rbmanager.mode.entity.DownloadStatusInfo;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.DownloadStatusPresenter;
import com.dralatro.rbmanager.presenter.view.IDownloadStatusView;
import com.dralatro.rbmanager.ui.adapter.DownloadStatusAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class DownloadStatusActivity extends BaseActivity<DownloadStatusPresenter> implements
        IDownloadStatusView, View.OnClickListener {

    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;
    private List<DownloadStatusInfo> mDownloadStatusInfoList;
    private DownloadStatusAdapter mDownloadStatusAdapter;
    private BaseProgressDialog mBaseProgressDialog;
    private DownStatusResponse mDownStatusResponse;
    /**
     * Icons for the three rows, top to bottom; the row built from string-array entry i uses icon i
     * - 1.
     */
    private int[] mIconResIds = {R.drawable.download_status_gao, R.drawable.download_status_zhong,
            R.drawable.download_status_di};
    //->container
    private View mContentView;
    /**
     * Content, loading and failure containers; updateLayoutState keeps exactly one of them
     * visible.
     */
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the IMEI across recreation; initView reads it back under the same key before
        // falling back to the intent.
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_download_status;
    }

    @Override
    protected DownloadStatusPresenter createPresenter() {
        return new DownloadStatusPresenter(this);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {
        // With a saved state, the stored IMEI is used, or an empty string if the key is absent;
        // otherwise the intent extra is used, which may be null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        // Containers are bound first so the retry button is wired before any fetch can switch to
        // the failure view.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created once and reused for every set request; setDownloadStatus removes and re-adds
        // this same instance.
        mBaseProgressDialog = BaseProgressDialog
                .newInstance(UIUtils.getString(R.string.download_status_set_download_status_tip));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored registration the user is sent to log in again. The list is still
        // created, and both request methods return early on the null response, so no request goes
        // out.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mDownloadStatusInfoList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        initAdapter();
        // The adapter must exist before the fetch, since the success callback refills its list
        // through updateAdapter.
        getDonwloadStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // Retry button from the failure container; it re-runs the fetch, which switches back
            // to the loading view.
            case R.id.btn_retry:
                getDonwloadStatus();
                break;
        }
    }

    private void initAdapter() {
        mDownloadStatusAdapter = new DownloadStatusAdapter(mDownloadStatusInfoList);
        mDownloadStatusAdapter.openLoadAnimation();
        mDownloadStatusAdapter.setNotDoAnimationCount(0);
        mDownloadStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are listed highest level first, so position maps to level in reverse:
                // tapping position 0 sends level 2, and position 2 sends level 0.
                int[] levels = new int[]{2, 1, 0};
                setDownloadStatus(levels[position]);
            }
        });
        mRecyclerView.setAdapter(mDownloadStatusAdapter);
    }

    private void getDonwloadStatus() {
        if (mMobileRegisterResponse == null) return;
        // Only the loading container stays visible until a callback switches to content or
        // failure.
        updateLayoutState(NetLoadState.Loading);
        // sn is rebuilt on every call because it includes the current timestamp, alongside getUid8
        // of the uid and its MD5; Integer.valueOf throws NumberFormatException if the stored uid
        // is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parms = new HashMap<>();
        parms.put("sn", sn);
        parms.put("token", token);
        parms.put("imei", mImei);
        // The result arrives in onGetDownloadStatusSuccess, or in onError with type 1.
        mPresenter.getDownloadStatus(parms);
    }

    private void setDownloadStatus(final int level) {
        if (mMobileRegisterResponse == null) return;
        // Levels 0 to 3 pass this check, though row clicks only produce 0 to 2; anything else is
        // logged and dropped.
        if (level < 0 || level > 3) {
            KLog.e("level is error");
            return;
        }
        // The same dialog fragment is reused, so it is removed if still attached before being
        // added again, because adding an already-added fragment throws IllegalStateException.
        // commitNow applies each change at once, and the AllowingStateLoss form lets it run even
        // after state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().
                add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        final String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parms = new HashMap<>();
        parms.put("sn", sn);
        parms.put("token", token);
        parms.put("imei", mImei);
        parms.put("level", level);
        mPresenter.onUnsubscribe();
        // onSetDonwloadStatusSuccess receives a level and redraws from it rather than fetching
        // again.
        mPresenter.setDownloadStatus(parms, level);
    }

    private void updateAdapter(int level) {
        // Rebuilds the list in place. String-array entry 0 is never shown; rows come from entries
        // 1 onward, each with icon index - 1.
        mDownloadStatusInfoList.clear();
        String[] strArray = this.getResources().getStringArray(R.array.download_status_description_array);
        // Converts a level into the array index of the row to mark. Level 2 gives index 1 (first
        // row), level 1 gives 2, and level 0 gives 3 (third row). Level 3 gives 0, which the loop
        // skips, so no row is marked. A level outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        int[] levels = new int[]{3, 2, 1, 0};
        level = levels[level];
        for (int index = 1; index < strArray.length; index++) {
            DownloadStatusInfo downloadStatusInfo;
            if (index == level) {
                downloadStatusInfo = new DownloadStatusInfo(mIconResIds[index - 1],
                        strArray[index], true);
            } else {
                downloadStatusInfo = new DownloadStatusInfo(mIconResIds[index - 1],
                        strArray[index], false);
            }
            mDownloadStatusInfoList.add(downloadStatusInfo);
        }
        // The adapter was built on this same list, which has just been refilled.
        mDownloadStatusAdapter.setNewData(mDownloadStatusInfoList);
        mDownloadStatusAdapter.notifyDataSetChanged();
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void updateLayoutState(NetLoadState netLoadState) {
        // Any state other than these three leaves visibility unchanged.
        if (netLoadState == NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netLoadState == NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netLoadState == NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse) {
        // On a non-zero errno the content is hidden behind the failure view, whose retry button
        // fetches again.
        if (downStatusResponse.getErrno() != 0) {
            updateLayoutState(NetLoadState.Fail);
            // 8002: login expired
            if (downStatusResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(downStatusResponse.getErrmsg());
            }
        } else {
            updateLayoutState(NetLoadState.Success);
            mDownStatusResponse = downStatusResponse;
            // The server's level goes straight into updateAdapter, so it must lie within 0 to 3.
            updateAdapter(downStatusResponse.getData().getLevel());
        }
    }

    @Override
    public void onSetDonwloadStatusSuccess(DeviceBindSyncResponse deviceBindSyncResponse,
                                           int level) {
        // Dismissed first, so the progress dialog closes on every outcome of the set request.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                // Set failures other than 8002 use a blocking confirm dialog rather than a toast,
                // and the list keeps its previous selection.
                showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text),
                        deviceBindSyncResponse.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.download_status_set_download_status_success);
            // Redraws from the requested level instead of fetching again, so the marked row
            // follows the user's tap.
            updateAdapter(level);
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // type 1: get download status, type 2: set download status
        if (type == 1) {
            updateLayoutState(NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Network and SSL errors give a toast for either request type. Any other error shows a
        // dialog only for set requests; a failed fetch just leaves the failure view with its retry
        // button.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            if (type == 2) {
                showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text),
                        UIUtils.getString(R.string.download_status_set_download_status_fail));
            }
        }
    }

    private void showDiloag(final Context context, final String title, final String body) {
        // Builds a modal confirm dialog with the given title and body. It cannot be closed by the
        // back key or an outside touch, and all colours, sizes and paddings come from the passed
        // context's resources.
        new CircleDialog.Builder().configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.backgroundColor = context.getResources().
                        getColor(R.color.confirm_dialog_bg_color);
                params.radius = context.getResources().
                        getInteger(R.integer.confirm_dialog_bg_radius);
                params.canceledOnTouchOutside = false;
                params.cancelable = false;
            }
        }).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.height = 0;
                params.textSize = context.getResources().
                        getInteger(R.integer.confirm_dialog_title_textsize);
                params.styleText = Typeface.BOLD;
                params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                params.text = title;
                params.padding = new int[]{
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
            }
        }).setWidth((float) 0.7).configText(new ConfigText() {
            @Override
            public void onConfig(TextParams params) {
                params.height = (int) context.getResources().
                        getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.textSize = context.getResources().
                        getInteger(R.integer.confirm_dialog_body_textview_textsize);
                params.padding = new int[]{
                        (int) context.getResources().
                                getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                        (int) context.getResources().
                                getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                        (int) context.getResources().
                                getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                        (int) context.getResources().
                                getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                params.text = body;
            }
        }).setPositive("", null).configPositive(new ConfigButton() {
            // The positive button is registered above with empty text and no listener; its label
            // is set here from a string resource.
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = context.getResources().
                        getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = context.getResources().
                        getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = context.getResources().
                        getColor(R.color.confirm_dialog_button_press_color);
                params.text = context.getResources().
                        getString(R.string.confirm_dialog_button_postive_text);
            }
        }).show(getSupportFragmentManager());
    }

}
