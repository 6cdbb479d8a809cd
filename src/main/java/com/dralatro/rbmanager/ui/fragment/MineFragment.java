/*
 * Drives the "mine" tab: a profile header, a check-in (daka) summary shown as the list header, and
 * a RecyclerView of up to six menu rows that open other screens. Profile, score and device data
 * are read from the shared BindInfo held by MyApp, and most EventBus events simply call
 * updateBindInfo, which rebuilds the rows and redraws the header. Network work goes through
 * MineDayDakaPresenter, whose callbacks arrive on this class as IGetDayMarkView. The message-badge
 * check is a chain: fetchMessage, then getUserMessage(2), then getUserMessage(1), then
 * getAgreementUpdate, each started only from the previous step's success callback.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.aliyunplayerlib.utils.NetUtil;
import com.dralatro.rbmanager.AppMarketControl.activity.SettingActivity;
import com.dralatro.rbmanager.AppMarketControl.entity.MessageItemBeanDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.jixiu.ui.activity.JiXiuActivity;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.entity.MessageItemBean;
import com.dralatro.rbmanager.mode.entity.MineEntity;
import com.dralatro.rbmanager.mode.event.AllMessageBadgeViewEvent;
import com.dralatro.rbmanager.mode.event.ClearCacheFinishedEvent;
import com.dralatro.rbmanager.mode.event.PendingBadgeViewEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.event.UpdateDakaInfoEvent;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.event.UpdateMineScoreEvent;
import com.dralatro.rbmanager.mode.event.UpdateMySimpleInfoEvent;
import com.dralatro.rbmanager.mode.event.UpdatePrivacyPolicyEvent;
import com.dralatro.rbmanager.mode.response.AgreementUpdateResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.modeule.daka.activity.DakaCalendarActivity;
import com.dralatro.rbmanager.modeule.daka.presenter.MineDayDakaPresenter;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.view.IGetDayMarkView;
import com.dralatro.rbmanager.modeule.eventsquare.EventSquareActivity;
import com.dralatro.rbmanager.score.activity.ScoreActivity;
import com.dralatro.rbmanager.ui.activity.AboutDralatroActivity;
import com.dralatro.rbmanager.ui.activity.AcountActivity;
import com.dralatro.rbmanager.ui.activity.HelpHotListActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.MessageActivity;
import com.dralatro.rbmanager.ui.activity.PersonnalActivity;
import com.dralatro.rbmanager.ui.activity.ReadActivity;
import com.dralatro.rbmanager.ui.activity.VersionActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.ui.adapter.MineAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.FilterManager;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.IFilter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 我的主页面。
 */
public class MineFragment extends BaseFragment<MineDayDakaPresenter> implements IGetDayMarkView, View.OnClickListener {

    /**
     * Tag for the android.util.Log calls in this class.
     */
    private static final String TAG = "MineFragment";

    private RelativeLayout mBtnMessage;
    private ImageView mUserHeadImg;
    private ImageView mBadgeImg;
    private TextView mUserName;
    private ImageView mSexImg;
    private TextView mTimeLevel;
    private TextView mUserSummary;
    private TextView mBtnPersonal;
    private ImageView mBadgeViewImg;
    private RecyclerView mRecyclerView;
    private ArrayList<MineEntity> mMineEntityArrayList;
    private MineAdapter mMineAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RxPermissions mRxPermissions;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Login data read in initData through Util.getMobileRegisterResponse; each request builder
     * returns early while it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * The three flags below feed checkBadgeViewVisibility; the message badge shows while any one
     * of them is true.
     */
    private boolean isShowNoPendingMsg;
    private boolean isShowFetchMsg;
    private boolean isShowPendingMsg;
    /**
     * Latest check-in response, or null while none is loaded; getDakaData sets it back to null
     * before each request, so the check-in click handlers show a wait toast until the answer
     * arrives.
     */
    private GetDayMarkBean mGetDayMarkBean;

    /**
     * The order here fixes each row's MineEntity.index, which the row click switch in initAdapter
     * relies on: 0 account, 1 bind device, 2 score, 3 event square, 4 help list, 5 settings. It
     * must line up with R.array.mine_title_array, which needs at least six entries.
     */
    private static final int[] mTitleIconIds = {
            R.drawable.acount_icon,
            R.drawable.bind_icon,
            R.drawable.score_icon,
            R.drawable.event_square_icon,
            R.drawable.fankui_icon,
            R.drawable.setting};

    private View mHeaderView;
    private TextView tv_daka_days;
    private TextView tv_daka_nums;
    private TextView tv_keep_days;
    private TextView tv_if_daka;
    private RelativeLayout rl_layout_daka;


    @Override
    protected MineDayDakaPresenter createPresenter() {
        return new MineDayDakaPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(UpdateBindDevicesEventForMainActivity.class);
        unregisterEventBus(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdatePrivacyPolicyEvent event) {
        mMineAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdateBindDevicesEvent event) {
        updateBindInfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfoFromMainActivity(UpdateBindDevicesEventForMainActivity event) {
        Log.i(TAG, "updateBindDeviceInfoFromMainActivity: ");
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        updateBindInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMineProfileInfoEvent(UpdateMineProfileInfoEvent event) {
        updateBindInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUpdateDakaInfoEvent(UpdateDakaInfoEvent event) {
        getDakaData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCacheFinishedEvent(ClearCacheFinishedEvent event) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        UIUtils.showToast(R.string.mine_clear_cache_finish_tip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMineScoreEvent(UpdateMineScoreEvent event) {
        updateBindInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMySimpleInfoEvent(UpdateMySimpleInfoEvent event) {
        if (event.getIsUpdateEnd()) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (!mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGivenSuccess(GiveScoreResponse giveScoreResponse) {
        //赠送学分成功
        int credit = giveScoreResponse.getData().getCredit();
        int score = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore() - credit;

        MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().setScore(score);


        String scoreTextString = String.format(getResources().getString(R.string.mine_score_text), score);


        Log.d("Ames", "scoreTextString =" + scoreTextString);

        for (MineEntity item : mMineEntityArrayList) {
            // Index 2 is the score row; it is absent when filtered out.
            if (item.index == 2) {
                item.tipText = String.valueOf(scoreTextString);
                mMineAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPendingBadgeViewEvent(PendingBadgeViewEvent event) {
        if (event.isHasUnread()) {
            isShowPendingMsg = true;
        } else {
            isShowPendingMsg = false;
        }

        checkBadgeViewVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllMessageBadgeViewEvent(AllMessageBadgeViewEvent event) {
        if (event.isHasUnread()) {
            isShowFetchMsg = true;
            isShowNoPendingMsg = true;
        } else {
            isShowFetchMsg = false;
            isShowNoPendingMsg = false;
        }

        checkBadgeViewVisibility();
    }

    @Override
    public void initView(View v) {
        mBtnMessage = (RelativeLayout) v.findViewById(R.id.btn_message);
        mUserHeadImg = (ImageView) v.findViewById(R.id.head_image);
        mBadgeImg = (ImageView) v.findViewById(R.id.badge_img);
        mUserName = (TextView) v.findViewById(R.id.user_name);
        mSexImg = (ImageView) v.findViewById(R.id.sex_img);
        mTimeLevel = (TextView) v.findViewById(R.id.time_level);
        // The time-level text stays hidden; updateBindInfo fills it and hides it again.
        mTimeLevel.setVisibility(View.GONE);
        mUserSummary = (TextView) v.findViewById(R.id.summary);
        mBtnPersonal = (TextView) v.findViewById(R.id.btn_personal);
        mBadgeViewImg = (ImageView) v.findViewById(R.id.msg_badge_img);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //使用LayoutInflater获取View
        mHeaderView = getLayoutInflater().inflate(R.layout.mine_daka_layout, (ViewGroup) mRecyclerView.getParent(), false);
        rl_layout_daka = mHeaderView.findViewById(R.id.rl_layout_daka);
        tv_daka_days = mHeaderView.findViewById(R.id.tv_daka_days);
        tv_daka_nums = mHeaderView.findViewById(R.id.tv_daka_nums);
        tv_keep_days = mHeaderView.findViewById(R.id.tv_keep_days);
        tv_if_daka = mHeaderView.findViewById(R.id.tv_if_daka);

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swiperefreshlayout);
        // The dialog is created once here and reused by each clearCache call.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.mine_clear_cache_status_tip));
    }

    @Override
    public void initData() {
        if (mMobileRegisterResponse == null) {
            mMobileRegisterResponse = Util.getMobileRegisterResponse();
        }

        // A missing login only starts relogin; the rows are still built, and the request builders
        // later return early because this field is still null.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        if (mMineEntityArrayList == null) {
            mMineEntityArrayList = new ArrayList<>();
        }

        mMineEntityArrayList.clear();


        String[] titleArray = getResources().getStringArray(R.array.mine_title_array);
        for (int index = 0; index < mTitleIconIds.length; index++) {
            MineEntity mineEntity = new MineEntity();
            mineEntity.iconResId = mTitleIconIds[index];
            mineEntity.titleName = titleArray[index];
            mineEntity.tipText = "";
            mineEntity.index = index;
            mMineEntityArrayList.add(mineEntity);
        }

        mRxPermissions = new RxPermissions(this);
    }

    /**
     * Picks device-specific filters and passes them with the row list to FilterManager, then
     * redraws. Called at the end of updateBindInfo, after the rows were rebuilt, so filtering
     * always starts from the full six rows.
     */
    private void deleteItemsIfNeeded() {
        FilterManager<MineEntity> filterManager = new FilterManager<>();
        List<IFilter<MineEntity>> filters = new ArrayList<>();
        if (Util.isMalaiDevice()) {
            filters.add(new MalaiFilter());
        }
        if (Util.isPrinter()) {
            filters.add(new PrinterFilter());
        }
        filterManager.filterItemsInPlace(mMineEntityArrayList, filters);
        mMineAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        mBtnMessage.setOnClickListener(this);
        mBtnPersonal.setOnClickListener(this);
        rl_layout_daka.setOnClickListener(this);
        tv_daka_days.setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        fetchMessage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_message:
                enterMessageActivity();
                break;
            case R.id.btn_personal:
                enterPersonnalActivity();
                break;
            case R.id.tv_daka_days:
                // No check-in data yet (never loaded, or a reload still in progress): start a
                // reload and ask the user to wait instead of opening a screen.
                if (mGetDayMarkBean==null){
                    getDakaData();
                    UIUtils.showToast(R.string.please_wait_bind_device_info_text);
                    return;
                }
                 if (mGetDayMarkBean.getData().getDetail() == null) {//没有打卡
                     enterDakaCalendarActivity();
                 }else {
                     enterDakaCalendarActivity();
                 }
                break;
            case R.id.rl_layout_daka:
                if (mGetDayMarkBean==null){
                    getDakaData();
                    UIUtils.showToast(R.string.please_wait_bind_device_info_text);
                    return;
                }
                // The check-in header needs a network connection before it opens either screen.
                if (NetUtil.noNet(getActivity())) {
                    UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
                    return;
                }
                 // No detail for today opens the check-in detail screen with the current streak;
                 // otherwise the calendar opens.
                 if (mGetDayMarkBean.getData().getDetail() == null) {//没有打卡
                    Util.enterDaKaDetailActivity(getActivity(), mGetDayMarkBean.getData().getContinue_day());
                }else {
                    enterDakaCalendarActivity();
                }


                break;
        }
    }

    @Override
    protected void loadData() {
        registerEventBus(this);
    }


    @Override
    public void onGetDayMarkSuccess(GetDayMarkBean bean) {
        if (bean.getErrno() != 0) {
            if (bean.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
        } else {
            mGetDayMarkBean = bean;
            updateDakaUi();
        }


    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response) {
        if (response.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);

            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }
    }

    @Override
    public void onFetchMessageSuccess(FetchMessageResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            }
            return;
        }

        if (response.getData() != null && response.getData().size() > 0) {
            if (response.getData().get(0).getMessage_id() == PreUtils.getInt("fetch_msg_new_msg_id", -1)) {
                isShowFetchMsg = false;
            } else {
                isShowFetchMsg = true;
            }
        }

        getUserMessage(2);
    }

    @Override
    public void onGetUserMessageSuccess(UserMessageResponse response, int type) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            }
            return;
        }

        if (type == 2) {
            if (response.getData() != null && response.getData().size() > 0) {
                if (response.getData().get(0).getId() == PreUtils.getInt("user_msg_new_msg_id", -1)) {
                    isShowNoPendingMsg = false;
                } else {
                    isShowNoPendingMsg = true;
                }
            }

            getUserMessage(1);
        } else if (type == 1) {
            if (response.getData() != null) {
                for (UserMessageResponse.DataBeanX item : response.getData()) {
                    int readed = getReadedValue(item.getId());
                    item.setReaded(readed);
                }
            }

            checkShowPendingMsg(response.getData());
            checkBadgeViewVisibility();
            getAgreementUpdate();
        }
    }

    @Override
    public void onAgreementUpdateSuccess(AgreementUpdateResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            }
            return;
        }

        // getList() is called without a null check; only getData() is checked for null.
        if (response.getData() != null && response.getData().getList().size() > 0) {
            for (AgreementUpdateResponse.DataBean.ListBean item : response.getData().getList()) {
                if (item.getPath().equals("privacy_policy")) {
                    if (PreUtils.getInt("first_get_privacy_policy_version", 0) == 0) {
                        PreUtils.putInt("first_get_privacy_policy_version", 1);
                        PreUtils.putInt("last_privacy_policy_version", item.getContent_version());
                    }
                    PreUtils.putInt("cur_privacy_policy_version", item.getContent_version());
                    mMineAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onError(Throwable e, int code) {
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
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

    /**
     * Does nothing once the fragment is detached. Otherwise the profile reload is run by
     * MainActivity, whose result comes back as events handled above, and the message-badge chain
     * restarts.
     */
    private void refresh() {
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).getMySimpleInfo();
        fetchMessage();
    }

    private void initAdapter() {
        // The adapter wraps mMineEntityArrayList itself, so initData and deleteItemsIfNeeded
        // change what it shows, followed by notifyDataSetChanged.
        mMineAdapter = new MineAdapter(mMineEntityArrayList);
        mMineAdapter.addHeaderView(mHeaderView);

        mMineAdapter.openLoadAnimation();
        // The number of rows at setup is set as the no-animation count, so the load animation does
        // not play for those initial rows.
        mMineAdapter.setNotDoAnimationCount(mMineEntityArrayList.size());

        mMineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.d("position = " + position);
                // The row's index field, not its position, decides the target screen, so removing
                // rows does not shift which screen a row opens.
                MineEntity mineEntity = (MineEntity) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_layout:
                        switch (mineEntity.index) {
                            case 0:
                                enterCountActivity();
                                break;

                            case 1:
                                // With no device bound the bind row starts the camera permission
                                // and QR flow; otherwise it opens the device and group screen.
                                if (mineEntity.isShowBtnBind) {
                                    qrcodePermission(getActivity());
                                } else {
                                    enterSwithBindActivity();
                                }
                                break;
                            case 2:
                                enterScoreActivity();
                                break;
                            case 3:
                                enterEventSquareActivity();
                                break;
                            case 4:
                                enterHelpHotListActivity();
                                break;
                            case 5:
                                enterSettingActivity();
                                break;
                        }
                        break;
                    case R.id.btn_bind:
                        qrcodePermission(getActivity());
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mMineAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pull-to-refresh is enabled only when the list is at its top: the first visible
                // child's top is not above the list and the list cannot scroll up any further. An
                // empty or null list counts as top 0.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Matches the row titled 赚取学分 (the score row) by its title text, so the filter depends on the
     * literal string in R.array.mine_title_array.
     */
    public static class PrinterFilter implements IFilter<MineEntity> {
        @Override
        public boolean filter(MineEntity mineEntity) {
            return mineEntity.titleName.equals("赚取学分");
        }
    }

    /**
     * Matches the score row and the row titled 活动广场 (the event square row).
     */
    public static class MalaiFilter implements IFilter<MineEntity> {
        @Override
        public boolean filter(MineEntity mineEntity) {
            return mineEntity.titleName.equals("赚取学分") || mineEntity.titleName.equals("活动广场");
        }
    }

    /**
     * Rebuilds the rows through initData, then fills the header and score tip only when both
     * profile responses are cached. The bind row's text and button are set next, and the device
     * filters run last.
     */
    private void updateBindInfo() {
        initData();

        // With either response missing, the header keeps what it showed before.
        if (MyApp.getInstance().getBindInfo().getMineProfileResponse() != null && MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null) {
            MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
            MySimpleInfoResponse mySimpleInfoResponse = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse();

            GlideUtil.load(getActivity(), Util.getHeadImgUri(mineProfileResponse.getAvatar()), mUserHeadImg, GlideUtil.getTeacherCircleOptions());

            int resId = Util.getBadgeResId(mySimpleInfoResponse.getScore());
            mBadgeImg.setBackgroundResource(resId);

            // Falls back to the mobile number when the real name is empty.
            String userName = "";
            if (TextUtils.isEmpty(mineProfileResponse.getRealname())) {
                userName = mineProfileResponse.getMobile();
                Log.i(TAG, "updateBindInfo: getMobile" + userName);
            } else {
                userName = mineProfileResponse.getRealname();
                Log.i(TAG, "updateBindInfo: getRealname" + userName);
            }

            String sign = UIUtils.getString(R.string.acount_my_sign);
            if (!TextUtils.isEmpty(mineProfileResponse.getSign())) {
                sign = mineProfileResponse.getSign();
            }

            Log.i(TAG, "updateBindInfo: userName" + userName);
            mUserName.setText(userName);

            // Gender "0" shows the male icon and "1" the female icon; any other value leaves the
            // previous icon.
            if (mineProfileResponse.getGender().equals("0")) {
                mSexImg.setBackgroundResource(R.drawable.male_icon);
            } else if (mineProfileResponse.getGender().equals("1")) {
                mSexImg.setBackgroundResource(R.drawable.female_icon);
            }


            //返回天数等级
            int levle;
            levle = mySimpleInfoResponse.getLevel();

            // Caps the shown level: 1200 becomes "1000+", while 1000 stays "1000".
            String LevleStr = (levle > 1000) ? "1000+" : String.valueOf(levle);

            String timeLevelTxtString = String.format(getResources().getString(R.string.time_level_text), LevleStr);

            mTimeLevel.setText(timeLevelTxtString);

            mTimeLevel.setVisibility(View.GONE);

            mUserSummary.setText(sign);


            // On a Malai device the score row is later removed by MalaiFilter, so its tip is not
            // set.
            if (!Util.isMalaiDevice()) {
                String scoreTxtString = String.format(getResources().getString(R.string.mine_score_text), mySimpleInfoResponse.getScore());
                for (MineEntity item : mMineEntityArrayList) {
                    if (item.titleName.equals("赚取学分")) {
                        item.tipText = scoreTxtString;
                        break;
                    }
                }
            }
            mMineAdapter.notifyDataSetChanged();
        }

        if (MyApp.getInstance().getBindInfo() != null) {
            // Row index 1 here is always the bind row, because initData has just rebuilt the full
            // list and no filtering has happened yet. With devices but no current device the row
            // is blank; with no devices the bind button shows.
            if (MyApp.getInstance().getBindInfo().getAllDeviceList().size() > 0) { //有设备
                BindInfo.IDevice device = MyApp.getInstance().getBindInfo().getCurBindDevice();
                if (device == null) {
                    mMineEntityArrayList.get(1).tipText = "";
                    mMineEntityArrayList.get(1).isShowBtnBind = false;
                    mMineAdapter.notifyDataSetChanged();
                } else {
                    mMineEntityArrayList.get(1).tipText = device.getDeviceName();
                    mMineEntityArrayList.get(1).isShowBtnBind = false;
                    mMineAdapter.notifyDataSetChanged();
                }
            } else if (MyApp.getInstance().getBindInfo().getAllDeviceList().size() == 0) { //无设备
                mMineEntityArrayList.get(1).tipText = "";
                mMineEntityArrayList.get(1).isShowBtnBind = true;
                mMineAdapter.notifyDataSetChanged();
            }
        }

        deleteItemsIfNeeded();
    }

    /**
     * Returns true when both profile responses are cached. Otherwise it starts a refresh, shows a
     * wait toast and returns false, so callers can stop before opening a screen that needs the
     * profile.
     */
    private boolean checkProfileInfo() {
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null && MyApp.getInstance().getBindInfo().getMineProfileResponse() != null) {
            return true;
        }
        refresh();
        UIUtils.showToast(R.string.please_wait_bind_device_info_text);
        return false;
    }

    private void enterCountActivity() {
        if (!checkProfileInfo()) return;

        Intent intent = new Intent(getContext(), AcountActivity.class);
        startActivity(intent);
    }

    private void enterPersonnalActivity() {
        if (!checkProfileInfo()) return;

        Intent intent = new Intent(getContext(), PersonnalActivity.class);
        startActivity(intent);
    }

    private void enterSwithBindActivity() {
        Intent intent = new Intent(getContext(), GroupActivity.class);
        startActivity(intent);
    }

    private void enterScoreActivity() {
        if (!checkProfileInfo()) return;

        Intent intent = new Intent(getContext(), ScoreActivity.class);
        if (mGetDayMarkBean != null) {
            // The current streak is passed only after the check-in data has loaded.
            intent.putExtra("continueDay", mGetDayMarkBean.getData().getContinue_day());
        }
        startActivity(intent);
    }

    private void enterEventSquareActivity() {
        Intent intent = new Intent(getContext(), EventSquareActivity.class);
        intent.putExtra("userId", ((MainActivity) getActivity()).getMobileRegisterResponse().getUid());
        startActivity(intent);
    }

    private void enterHelpHotListActivity() {
        Intent intent = new Intent(getContext(), HelpHotListActivity.class);
        startActivity(intent);
    }

    private void enterSettingActivity() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        startActivity(intent);
    }

    private void enterAboutDralatroActivity() {
        Intent intent = new Intent(getContext(), AboutDralatroActivity.class);
        startActivity(intent);
    }

    private void enterVersionActivity() {
        Intent intent = new Intent(getContext(), VersionActivity.class);
        startActivity(intent);
    }

    private void enterJiXiuActivity() {

        // Needs the simple info, the profile and the device list all cached; otherwise it
        // refreshes and asks the user to wait. The device list is copied into a new ArrayList
        // because putParcelableArrayListExtra takes an ArrayList.
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null && MyApp.getInstance().getBindInfo().getMineProfileResponse() != null && MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
            if (((MainActivity) getActivity()).getMobileRegisterResponse() == null) {
                mActivity.relogin();
                return;
            }
            Intent intent = new Intent(getContext(), JiXiuActivity.class);
            intent.putExtra("userId", ((MainActivity) getActivity()).getMobileRegisterResponse().getUid());
            intent.putExtra("accessToken", ((MainActivity) getActivity()).getMobileRegisterResponse().getAccess_token());
            ArrayList tmpBindDeviceList = new ArrayList<>();
            tmpBindDeviceList.addAll(MyApp.getInstance().getBindInfo().getDeviceListResponse().getData());
            intent.putParcelableArrayListExtra("bindDeviceList", tmpBindDeviceList);
            intent.putExtra("curBindImei", MyApp.getInstance().getBindInfo().getCurBindImei());
            startActivity(intent);
        } else {
            refresh();
            UIUtils.showToast(R.string.please_wait_bind_device_info_text);
        }
    }

    private void enterMessageActivity() {
        Intent intent = new Intent(getContext(), MessageActivity.class);
        startActivity(intent);
    }

    private void enterReadActivity() {
        Intent intent = new Intent(getContext(), ReadActivity.class);
        startActivity(intent);
    }

    private void enterDakaCalendarActivity() {
        if (!checkProfileInfo()) return;

        Intent intent = new Intent(getActivity(), DakaCalendarActivity.class);
        intent.putExtra("real_name", MyApp.getInstance().getBindInfo().getMineProfileResponse().getRealname());
        startActivity(intent);
    }

    private void clearCache() {
        // Removes the dialog first if it is already added, so adding it again under the "progress"
        // tag does not fail. commitNow runs both steps at once, in order.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Glide's clearDiskCache must run off the main thread. Finishing is reported by posting
        // ClearCacheFinishedEvent, which clearCacheFinishedEvent handles on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(UIUtils.getContext()).clearDiskCache();
                EventBus.getDefault().post(new ClearCacheFinishedEvent(true));
            }
        }).start();
    }

    private void qrcodePermission(Context context) {
        // With the camera already granted the QR screen opens at once. Otherwise an explanation
        // popup that cannot be dismissed by an outside touch or by back is shown first. Agreeing
        // requests the permission, and a denial points the user to the app settings; refusing
        // simply closes the popup.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            XPopup.Builder builder = new XPopup.Builder(context);
            builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new PrivacyPopupWindow(context, new SpannableString(UIUtils.getString(R.string.bind_device_permission_text)), new PrivacyPopupWindow.OnListener() {
                @Override
                public void onAgree() {
                    mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            // 已经同意该权限
                            Util.enterQRCActivity(context);
                        } else {
                            // 拒绝授权
                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                        }
                    });
                }

                @Override
                public void onRefuse() {

                }
            })).show();
        } else {
            Util.enterQRCActivity(context);
        }
    }

    private void updateDakaUi() {
        // Shows the user count, the streak with unit strings, and whether today is checked in,
        // which is judged by a null detail.
        if (mGetDayMarkBean == null) return;

        tv_daka_nums.setText(mGetDayMarkBean.getData().getUser_count()+getString(R.string.text_unit_daka));

        tv_keep_days.setText(mGetDayMarkBean.getData().getContinue_day()+getString(R.string.text_unit_day));


        if (mGetDayMarkBean.getData().getDetail() == null) {//当天没打卡
            tv_if_daka.setText(getString(R.string.text_not_daka));
        } else {
            tv_if_daka.setText(getString(R.string.text_had_daka));
        }


    }

    /**
     * Reads the stored read state for a message id from the greenDAO MessageItemBean table. An id
     * with no row gives 0, which checkShowPendingMsg treats as unread; with several rows only the
     * first is used.
     */
    private int getReadedValue(long msgId) {
        List<MessageItemBean> temp;
        temp = ((MyApp) mActivity.getApplication()).getDaoSession().getMessageItemBeanDao().queryBuilder().where(MessageItemBeanDao.Properties.MsgId.eq(msgId)).list();

        if (temp == null || temp.size() == 0) {
            return 0;
        }
        return temp.get(0).getReaded();
    }

    private void checkShowPendingMsg(List<UserMessageResponse.DataBeanX> data) {
        // An empty or missing list leaves isShowPendingMsg unchanged instead of clearing it.
        if (data == null || data.size() <= 0) {
            return;
        }

        boolean hasUnRead = false;
        for (UserMessageResponse.DataBeanX item : data) {
            if (item.getReaded() == 0) {
                hasUnRead = true;
                break;
            }
        }
        isShowPendingMsg = hasUnRead;
    }

    private void checkBadgeViewVisibility() {
        if (!isShowPendingMsg && !isShowFetchMsg && !isShowNoPendingMsg) {
            mBadgeViewImg.setVisibility(View.INVISIBLE);
        } else {
            mBadgeViewImg.setVisibility(View.VISIBLE);
        }
    }

    private void getDakaData() {
        // Builds the signed request: uid8 comes from the numeric uid, so getUid8 relies on it
        // parsing as an int. The sn comes from uid8, a timestamp salt and the MD5 of uid8, and
        // today's date is sent as yyyy-MM-dd. Clearing mGetDayMarkBean first makes the check-in
        // clicks wait for this answer.
        if (mMobileRegisterResponse == null) return;
        mGetDayMarkBean=null;
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String salt = Util.getTimestamp();
        String sn = Util.getSn(uid8, salt, MD5Util.getMd5(uid8));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        String date = DateUtil.getCurrentDate("yyyy-MM-dd");
        map.put("date",date);
        map.put("mobile", mMobileRegisterResponse.getMobile());
        mPresenter.onUnsubscribe();
        mPresenter.getDayMarkData(map);
    }

    private void fetchMessage() {
        // Requests page 1 only; its result starts the badge chain in onFetchMessageSuccess.
        if (mMobileRegisterResponse == null) return;

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String salt = Util.getTimestamp();
        String sn = Util.getSn(uid8, salt, MD5Util.getMd5(uid8));
        String token = mMobileRegisterResponse.getAccess_token();
        int page = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("page", page);

        mPresenter.onUnsubscribe();
        mPresenter.fetchMessage(map);
    }

    private void getUserMessage(int type) {
        // Type 2 and type 1 are requested in turn by onGetUserMessageSuccess, and the type is
        // passed back to that callback so it knows which step it is on.
        if (mMobileRegisterResponse == null) return;

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String salt = Util.getTimestamp();
        String sn = Util.getSn(uid8, salt, MD5Util.getMd5(uid8));
        String token = mMobileRegisterResponse.getAccess_token();
        int page = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("page", page);
        map.put("type", type);

        mPresenter.onUnsubscribe();
        mPresenter.getUserMessage(map, type);
    }

    private void getAgreementUpdate() {
        // Last step of the badge chain; this request carries only the sn and token, without a
        // page.
        if (mMobileRegisterResponse == null) return;

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String salt = Util.getTimestamp();
        String sn = Util.getSn(uid8, salt, MD5Util.getMd5(uid8));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);

        mPresenter.onUnsubscribe();
        mPresenter.getAgreementUpdate(map);
    }

}
