/*
 * Screen that lists one device's screenshot history grouped by date and lets the user preview or
 * clear it. initView takes the device imei from saved state or from the launching intent, and sets
 * up pull-to-refresh and a two-column grouped grid. initData loads the stored login and asks the
 * presenter for the history; the replies come back through the IScreenShotView callbacks. beans
 * holds the date groups and is the same list object the adapter reads, so the callbacks replace or
 * clear it and then notify the adapter. Each request carries an sn built from the user id and a
 * timestamp, plus the access token.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class ScreenHisActivity extends BaseActivity<ScreenShotPresenter>
        implements IScreenShotView, View.OnClickListener {

    private static int PAGE_SIZE = 5;
    /**
     * Stored login, read in initData; while it is null, week_history and del_history return
     * without sending anything.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;
    private String mImei;
    private TextView mBtnDate;
    /**
     * Holds the currently selected date, if one is set.
     */
    private String mCurDate;
    private StickyHeaderLayout stickyLayout;
    private ScreenGroupAdapter hisAdapter;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mNoDataView;
    /**
     * Rebuilt on every child click so that the preview gets one flat list of all screenshots
     * across every date group.
     */
    ArrayList<ScreenShotResponse.ScreenshotBean> datas = new ArrayList<>();

    @Override
    protected ScreenShotPresenter createPresenter() {
        return new ScreenShotPresenter(this);
    }

    /**
     * Date groups currently shown. After a successful load this is also the list the adapter
     * holds, which is why clearing it in onDelScreenHisSuccess empties the grid.
     */
    private ArrayList<ScreenHisResponse.DateList> beans = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_screen_his;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the imei so that a recreated activity reads it back in initView instead of relying
        // on the intent.
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            // After a restore, a missing imei falls back to the empty string rather than null.
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        mBtnDate = findViewById(R.id.btn_date);
        stickyLayout = findViewById(R.id.sticky_layout);
        stickyLayout.setSticky(true);
        initRefreshLayout();
        // Both views must exist before initData runs, because initData turns on
        // mSwipeRefreshLayout's spinner.
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // refresh still runs after this, but week_history sends no request without a login.
            relogin();
        }
        refresh();
        // Shows the spinner for the first load; onGetScreenHisSuccess and onError both turn it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnDate.setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_clear_his).setOnClickListener(this);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setEnabled(true);
        // A pull runs the same refresh as the first load, so the history is fetched again in full.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        //添加空视图
        hisAdapter = new ScreenGroupAdapter(this);
        // Lets the adapter's empty view appear while there are no date groups.
        hisAdapter.showEmptyView(true);
        mRecyclerView.setAdapter(hisAdapter);
        // The layout manager is given the adapter so it can tell headers from children when it
        // lays out the two-column grid.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 2, hisAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        hisAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Reads from beans, which is the same list the adapter draws from, so the
                // positions match what was tapped.
                ScreenShotResponse.ScreenshotBean item = beans.get(groupPosition).getList().get(childPosition);
                int currentIndex = 0;
                datas.clear();
                int index = 0;
                // Flattens every group in display order and finds the tapped screenshot by URL.
                // With groups of 2 and 3 items, tapping group 1, child 0 gives currentIndex 2. If
                // two screenshots share a URL, the later one wins.
                for (ScreenHisResponse.DateList dateList : beans) {
                    for (ScreenShotResponse.ScreenshotBean bean : dateList.getList()) {
                        datas.add(bean);
                        if (bean.getUrl().equals(item.getUrl())) {
                            currentIndex = index;
                        }
                        index++;
                    }
                }
                // Opens the previewer on the flat list at the tapped screenshot, with no animation
                // duration and a numeric position indicator.
                GPreviewBuilder.from((Activity) mContext)
                        .setData(datas)
                        .setCurrentIndex(currentIndex)
                        .setSingleFling(true)//是否开启上下滑动退出功能
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        });
    }

    /**
     * Shared by the first load and by pull-to-refresh.
     */
    private void refresh() {
        week_history();
    }

    /**
     * Builds a confirm dialog with the given title and body. The positive button runs del_history,
     * and the negative button's listener does nothing itself. Button texts are passed as empty
     * strings to setPositive and setNegative, then filled from string resources in configPositive
     * and configNegative.
     */
    private void showDeleteDialog(final String titleString, final String bodyString) {
        // 通用对话框
        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                //params为默认参数
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                // The dialog cannot be dismissed by tapping outside it or by going back, so the
                // user has to choose a button.
                params.canceledOnTouchOutside = false;
                params.cancelable = false;
            }
        }).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {
                params.gravity = 0x31;
                params.height = 0;
                //默认文字属性
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                params.styleText = Typeface.BOLD;
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                params.text = titleString;
                params.padding = new int[]{
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
            }
        }).setWidth(0.7f).configText(new ConfigText() {
            @Override
            public void onConfig(TextParams params) {
                params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                params.gravity = 0x31;
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                params.padding = new int[]{
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                params.text = bodyString;
            }
        }).setPositive("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only path that clears the history.
                del_history();
            }
        }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);

            }
        }).setNegative("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);

            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_clear_his:
                // Clearing goes through a confirmation first, not straight to del_history.
                showDeleteDialog("提示", "确定要清除历史截屏吗？");
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetScreenHisSuccess(ScreenHisResponse response, boolean isRefresh) {
        // The spinner stops on every reply, before errno is checked, so it never stays on after a
        // server error.
        mSwipeRefreshLayout.setRefreshing(false);
        if (response.getErrno() != 0) {
            // errno 8002 sends the user to relogin; any other nonzero code shows the server's
            // message.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The whole history is replaced by the new response, not appended to, and the new list
            // is handed to the adapter before it is notified.
            beans = response.getData().getDate_list();
            hisAdapter.setDataSouses(beans);
            hisAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelScreenHisSuccess(BaseApiResponse response) {
        if (response.getErrno() != 0) {
            // Uses the same errno handling as loading the history.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Clears in place. Because the adapter holds this same list, it now reports zero
            // groups and shows its empty view.
            beans.clear();
            hisAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // Only an unknown host or a failed SSL handshake produces a toast; any other error just
        // stops the spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * This screen does not need these callbacks, so they have empty bodies to satisfy
     * IScreenShotView.
     */
    @Override
    public void onGetAutoUpload(ScreenAutoResponse response) {

    }

    @Override
    public void onSetAutoUpload(BaseApiResponse response) {

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {

    }


    @Override
    public void onSavePicSuccess(File file) {

    }

    @Override
    public void onScreenShotSuccess(ScreenShotResponse response) {

    }

    /**
     * Sends the history request for mImei, signed with sn and token. The reply arrives in
     * onGetScreenHisSuccess or onError.
     */
    private void week_history() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn is computed by Util.getSn from getUid8 of the user id, the current timestamp, and the
        // MD5 of that same getUid8 value, so it differs from call to call.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.week_history(params);
    }

    /**
     * Builds the same signed sn, token and imei parameters as week_history and asks the presenter
     * to delete the history. The reply goes to onDelScreenHisSuccess.
     */
    private void del_history() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        //params sn token imei del_all
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // del_all is sent as the integer 1 along with the signed parameters.
        params.put("del_all", 1);
        mPresenter.del_history(params);
    }
}
