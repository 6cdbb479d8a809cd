/*
 * Drives a course detail screen: it plays one video of the course in an embedded player, loads the
 * course through the presenter, and shows its title, stats, collect state and the current video's
 * text above a two-tab pager. Presenter results come back through the ICourseDetailView callbacks,
 * and each one maps an errno of 0 to a UI update, 8002 to relogin() and anything else to a toast.
 * A video switch arrives as an UpdateVideoInfoEvent, which rewrites mVid, mVideoTitle and mVideoId
 * and restarts playback. Full-screen requests a fixed orientation, onConfigurationChanged resizes
 * the player, and an OrientationEventListener later hands rotation back to the sensor. initData
 * must run before initListener, because initListener uses the fragments and player views that
 * initData creates.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.IPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.aliyunplayerlib.view.AliPlayerView;
import com.dralatro.aliyunplayerlib.view.UIManager;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant.NetLoadState;
import com.dralatro.rbmanager.mode.event.UpdateCourseDetailListEvent;
import com.dralatro.rbmanager.mode.event.UpdateMyCollectListEvent;
import com.dralatro.rbmanager.mode.event.UpdateVideoInfoEvent;
import com.dralatro.rbmanager.mode.response.CollectCourseEventResponse;
import com.dralatro.rbmanager.mode.response.CourseDetailResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.PlayVideoEventResponse;
import com.dralatro.rbmanager.presenter.CourseDetailPresenter;
import com.dralatro.rbmanager.presenter.view.ICourseDetailView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.CourseDescriptionFragment;
import com.dralatro.rbmanager.ui.fragment.CourseDetailListFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.ui.widget.PlayerBottomView;
import com.dralatro.rbmanager.ui.widget.PlayerEndView;
import com.dralatro.rbmanager.ui.widget.PlayerTopView;
import com.dralatro.rbmanager.ui.widget.ShareDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Holds the presenter through BaseActivity and receives its results as the ICourseDetailView. It
 * is also the click listener for the return, retry and collect buttons, so onClick dispatches on
 * the view id.
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements ICourseDetailView, View.OnClickListener {

    private TextView mBtnReturn;
    private RelativeLayout mTopLayout;
    private TextView mVideoItemTitle;
    private TextView mCourseTitle;
    private TextView mCourseStat;
    private TextView mVideoDescription;
    private SmallBangView mBtnCollect;
    private NoScrollViewPager mVpContent;

    private RecyclerView mRecyclerView;
    private TimeAdapter mTimeAdapter;
    private MainTabAdapter mTabAdapter;

    /**
     * Index 0 is the course list and index 1 is the description, matching the two tab titles built
     * in initAdapter, so a tab position and a page position mean the same fragment.
     */
    private List<BaseFragment> mFragments;
    private List<Item> mItemList;

    /**
     * Set to -1 when the launching intent carries no courseId, and sent unchanged as course_id in
     * every course request and share link.
     */
    private int mCourseId;
    /**
     * The player-side id passed to playWithVid and matched against each video's ali_vid. mVideoId
     * is the numeric id sent when completed playback is reported.
     */
    private String mVid;
    private String mVideoTitle;
    private int mVideoId;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * Null when no login data is stored. Every request builder returns early on null, so no
     * request is sent without a session.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Kept from the last successful detail load. The share dialog reads its title and falls back
     * to an empty title while this is null.
     */
    private CourseDetailResponse mCourseDetailResponse;

    /**
     * Cleared in onDestroy, which is why the lifecycle callbacks check it for null before
     * forwarding to the player.
     */
    private AliPlayerView mAliPlayerView;
    private PlayerTopView mPlayerTopView;
    private PlayerBottomView mPlayerBottomView;
    private PlayerEndView mPlayerEndView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_detail;
    }

    /**
     * The keys written here must stay identical to the ones initView reads back when the activity
     * is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("courseId", mCourseId);
        outState.putString("vid", mVid);
        outState.putString("video_title", mVideoTitle);
        outState.putInt("video_id", mVideoId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliPlayerView != null) {
            mAliPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliPlayerView != null) {
            mAliPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down in this order: the player, the share receiver, the EventBus subscription and
        // the orientation listener, and then any posted work.
        super.onDestroy();
        if (mAliPlayerView != null) {
            mAliPlayerView.onDestroy();
            mAliPlayerView = null;
        }
        wxShare.unregister();
        unregisterEventBus(this);
        orientationEventListener.disable();
        // Drops a resize Runnable still queued by onConfigurationChanged, which would otherwise
        // run after mAliPlayerView has been set to null here.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait; the activity finishes only when it is not
        // landscape.
        backBtnDeal();
    }

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter(this);
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);
        // State saved by onSaveInstanceState takes priority over the intent. On that path a
        // missing video_id reads as 0, while the intent path defaults it to -1.
        if (savedInstanceState != null) {
            mCourseId = savedInstanceState.getInt("courseId", -1);
            mVid = savedInstanceState.getString("vid");
            mVideoTitle = savedInstanceState.getString("video_title");
            mVideoId = savedInstanceState.getInt("video_id");
        } else {
            mCourseId = getIntent().getIntExtra("courseId", -1);
            mVid = getIntent().getStringExtra("vid");
            mVideoTitle = getIntent().getStringExtra("video_title");
            mVideoId = getIntent().getIntExtra("video_id", -1);
        }
        // This must be set before initData, because getScreenOrientation and the orientation
        // listener both go through this field.
        activity = this;
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mTopLayout = findViewById(R.id.title_content);
        mCourseTitle = findViewById(R.id.course_title);
        mVideoItemTitle = findViewById(R.id.video_title);
        mCourseStat = findViewById(R.id.course_stat);
        mVideoDescription = findViewById(R.id.video_description);
        mBtnCollect = findViewById(R.id.like_collect);
        mVpContent = findViewById(R.id.vp_content);
        mRecyclerView = findViewById(R.id.recyclerview);
        // Declares that the tab strip's size does not depend on its adapter contents, so
        // RecyclerView can skip re-measuring when items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no session, relogin() is started but setup continues; the request methods later
        // return early because this field is still null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        wxShare = new WXShare(this);
        // A successful share reports it to the server for the current course, and a failure shows
        // a toast; a cancel is only logged.
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
                shareCourseEvent(mCourseId);
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String msg) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        // Registered here and unregistered in onDestroy, so the listener is only active during the
        // activity's lifetime.
        wxShare.register();

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        mFragments = new ArrayList<>();
        mFragments.add(new CourseDetailListFragment());
        mFragments.add(new CourseDescriptionFragment());

        // Seeds the flag the orientation listener compares against; onConfigurationChanged keeps
        // it up to date afterwards.
        portrait = getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // This listener is only enabled by onConfigurationChanged, and it disables itself once the
        // device's physical pose matches the current layout. Example: the full-screen button locks
        // LANDSCAPE, the configuration becomes landscape and portrait turns false. When the user
        // physically turns the phone to 100 degrees, the !portrait branch requests SENSOR,
        // releasing the lock so later rotations follow the device again.
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles near upright (0–30, 330–359, 150–210) count as portrait and angles near
                // sideways (90–120, 240–300) count as landscape. The bands between are ignored,
                // and so is -1, which is reported when the device lies flat.
                if ((orientation >= 0 && orientation <= 30) || (orientation >= 330) || (orientation >= 150 && orientation <= 210)) {
                    if (portrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }
                } else if ((orientation >= 90 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
                    if (!portrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }
                }
            }
        };

        // The player views must exist before playVideo, because playVideo writes the title into
        // the top and end views.
        initPlayerView();
        playVideo();
    }

    /**
     * handleMessage is empty; the handler is used only to post Runnables to the main looper and to
     * clear them in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    private Activity activity;

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnCollect.setOnClickListener(this);
        initAdapter();
        initPager();
        registerEventBus(this);
        getCourseDetail();
    }

    @Override
    public void onClick(View v) {
        // btn_retry is wired in initContainer; a retry simply repeats the detail load, which shows
        // the loading layout again.
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                getCourseDetail();
                break;
            case R.id.like_collect:
                // The button is disabled until the presenter answers. The collect and
                // cancel-collect success callbacks, and onError cases 2 and 3, re-enable it, which
                // blocks a double tap from sending two requests.
                if (mBtnCollect.isEnabled()) {
                    if (!mBtnCollect.isSelected()) {
                        collectCourseEvent();
                        mBtnCollect.likeAnimation();
                    } else {
                        cancelCollectCourseEvent();
                    }
                    mBtnCollect.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. The fields are updated before playVideo, because playVideo
     * reads mVid and mVideoTitle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoInfoEvent(UpdateVideoInfoEvent event) {
        mVid = event.vid;
        mVideoTitle = event.videoTitle;
        mVideoId = event.videoId;
        playVideo();
        mVideoDescription.setText(event.videoDescription);
        mVideoItemTitle.setText(event.videoTitle);
    }

    @Override
    public void onGetCourseDetailSuccess(CourseDetailResponse response) {
        // Only errno 0 counts as success. Any other code switches to the fail layout before the
        // code is handled, so the retry button is shown.
        if (response.getErrno() == 0) {
            updateLayoutState(NetLoadState.Success);
            mCourseDetailResponse = response;
            // The share button is hidden while loading in getCourseDetail and shown again here,
            // once a course title is available for the share text.
            mPlayerTopView.getBtnShare().setVisibility(View.VISIBLE);
            mCourseTitle.setText(response.getData().getTitle());
            StringBuilder sb = new StringBuilder();
            sb.append(" 共 ").append(response.getData().getVideo_count()).append(" 个视频");
            sb.append("   |   ");
            sb.append("播放量：").append(Util.getCount(response.getData().getCourse_play()));
            mCourseStat.setText(sb.toString());
            // 0 clears and 1 sets the collected state; any other value leaves the button as it
            // was.
            int collect = response.getCollect();
            if (collect == 0) {
                mBtnCollect.setSelected(false);
            } else if (collect == 1) {
                mBtnCollect.setSelected(true);
            }

            String description = "";
            String videoTitle = "";
            // Finds the playing video by its ali_vid. If none matches, both the description and
            // the title are set to empty strings.
            for (CourseDetailResponse.DataBean.VideosBean videosBean : response.getData().getVideos()) {
                if (videosBean.getAli_vid().equals(mVid)) {
                    description = videosBean.getVideo_description();
                    videoTitle = videosBean.getVideo_title();
                    break;
                }
            }
            mVideoDescription.setText(description);
            mVideoItemTitle.setText(videoTitle);
            // Posted as sticky, so subscribers that register after this point, such as fragments
            // created later, still receive the latest course data.
            EventBus.getDefault().postSticky(new UpdateCourseDetailListEvent(response, mVid, response.getData().getDescription()));
        } else {
            updateLayoutState(NetLoadState.Fail);
            if (response.getErrno() == 8002) { // 重新登录
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }
    }

    @Override
    public void onCollectCourseEventSuccess(CollectCourseEventResponse response) {
        // Re-enabled before errno is checked, so the button works again on both success and
        // failure.
        mBtnCollect.setEnabled(true);
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) { // 重新登录
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            mBtnCollect.setSelected(true);
            UIUtils.showToast(R.string.artical_collect_success);
            // Lets other screens refresh their collected-course lists; the same event is posted
            // after cancelling a collect.
            EventBus.getDefault().post(new UpdateMyCollectListEvent(mCourseId));
        }
    }

    @Override
    public void onCancelCollectCourseEventSuccess(CollectCourseEventResponse response) {
        mBtnCollect.setEnabled(true);
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) { // 重新登录
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            mBtnCollect.setSelected(false);
            UIUtils.showToast(R.string.artical_discollect_success);
            EventBus.getDefault().post(new UpdateMyCollectListEvent(mCourseId));
        }
    }

    /**
     * Playback reports and share reports give no feedback on success; only failures reach the
     * user.
     */
    @Override
    public void onPlayVideoEventSuccess(PlayVideoEventResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) { // 重新登录
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }
    }

    @Override
    public void onShareCourseEventSuccess(PlayVideoEventResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) { // 重新登录
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }
    }

    @Override
    public void onError(Throwable e, int method) {
        // The method code picks the recovery step. Code 1 shows the fail layout, and codes 2 and 3
        // re-enable the collect button with their own toast; other codes skip this step.
        switch (method) {
            case 1:
                updateLayoutState(NetLoadState.Fail);
                break;
            case 2:
                mBtnCollect.setEnabled(true);
                UIUtils.showToast(R.string.artical_collect_fail);
                break;
            case 3:
                mBtnCollect.setEnabled(true);
                UIUtils.showToast(R.string.artical_discollect_fail);
                break;
            default:
                break;
        }
        // Runs after the switch. For example, a collect call that fails with UnknownHostException
        // shows the collect-failure toast and then the no-network toast.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initPager() {
        // The ViewPager's page changes and the tab strip's clicks both go through
        // updateTimeAdapter, which keeps the highlighted tab in step with the visible page.
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTimeAdapter(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit equal to the fragment count (2) keeps both pages attached, so switching tabs
        // never rebuilds either fragment.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    /**
     * Returns at once if the tab is already selected. This also absorbs the second call made when
     * a tab click's setCurrentItem fires onPageSelected. Otherwise it selects the tab and
     * deselects all others. Example: with tab 0 selected, position 1 becomes true and item 0 is
     * set to !true, that is false.
     */
    private void updateTimeAdapter(int position) {
        Item currentItem = mTimeAdapter.getItem(position);
        if (currentItem.getSelect()) {
            return;
        }
        currentItem.setSelect(!currentItem.getSelect());
        List<Item> itemDatas = mTimeAdapter.getData();
        for (int i = 0; i < itemDatas.size(); i++) {
            if (i != position) {
                Item item = itemDatas.get(i);
                item.setSelect(!currentItem.getSelect());
            }
        }
        mTimeAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // Tab 0 starts selected, which matches the ViewPager's initial page 0.
        String[] titles = {"内容列表", "介绍"};
        mItemList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Item itemData = new Item();
            if (i == 0) {
                itemData.setSelect(true);
            } else if (i == 1) {
                itemData.setSelect(false);
            }
            itemData.setTitle(titles[i]);
            mItemList.add(itemData);
        }
        mTimeAdapter = new TimeAdapter(mItemList);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The tab is updated first, then the pager scrolls, and the scroll's onPageSelected
            // finds the tab already selected.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateTimeAdapter(position);
                if (mVpContent != null) {
                    mVpContent.setCurrentItem(position, true);
                }
            }
        });
        mRecyclerView.setAdapter(mTimeAdapter);
    }

    private void initContainer() {
        // btn_retry lives inside the fail container and is routed through onClick.
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each known state shows exactly one of the content, loading and fail containers. A state that
     * matches no branch changes nothing.
     */
    private void updateLayoutState(NetLoadState state) {
        if (state == NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * One tab of the strip: its title and whether it is drawn as selected.
     */
    public static class Item {

        private boolean select;
        private String title;

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean getSelect() {
            return this.select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }
    }

    /**
     * Inner, not static, class bound to the same Item list as mItemList, so changes made through
     * getData show up after notifyDataSetChanged.
     */
    public class TimeAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
        public TimeAdapter(List<Item> data) {
            super(R.layout.list_item_course_detail_title_list_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setText(R.id.title, item.getTitle());
            TextView textView = helper.getView(R.id.title);
            // Selected tabs show the underline, the selected colour and fake-bold text. Both
            // branches set every attribute, so a recycled holder carries nothing over from a
            // previous item.
            if (item.getSelect()) {
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.title, UIUtils.getColor(R.color.course_detail_title_select_color));
                textView.getPaint().setFakeBoldText(true);
            } else {
                // INVISIBLE, unlike GONE, keeps the line's space, so titles do not shift when the
                // selection moves.
                helper.getView(R.id.line).setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.title, UIUtils.getColor(R.color.course_detail_title_unselect_color));
                textView.getPaint().setFakeBoldText(false);
            }
        }
    }

    private WXShare wxShare;
    private Tencent mTencent;
    private DialogFragment dialogFragment;
    private OrientationEventListener orientationEventListener;
    /**
     * True when the current configuration is portrait; it is shared by onConfigurationChanged, the
     * resize Runnable and the orientation listener.
     */
    private boolean portrait;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // portrait is updated synchronously here, so the posted Runnable and the orientation
        // listener see the new value.
        portrait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (mAliPlayerView != null) {
            // The resize is deferred to a later main-loop turn rather than done inside the
            // configuration callback itself.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setFullScreen(!portrait);
                    if (portrait) {
                        int width = getScreenWidth(activity);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAliPlayerView.getLayoutParams();
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 清除全屏标志
                        params.width = width;
                        // A 16:9 box sized from the screen width; for example, 1080 * 9 / 16 gives
                        // 607 after integer division.
                        params.height = width * 9 / 16;
                        mAliPlayerView.setLayoutParams(params);
                        mAliPlayerView.requestLayout();
                        mTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        int height = activity.getResources().getDisplayMetrics().heightPixels;
                        int wwidth = activity.getResources().getDisplayMetrics().widthPixels;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAliPlayerView.getLayoutParams();
                        // In landscape the player takes the full display size, and the title area
                        // is hidden to leave room.
                        params.height = height;
                        params.width = wwidth;
                        mAliPlayerView.setLayoutParams(params);
                        mTopLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Armed after every configuration change, so a fixed orientation set by
            // toggleFullScreen or backBtnDeal can later be handed back to the sensor.
            orientationEventListener.enable();
        }
    }

    /**
     * From landscape or reverse landscape it requests portrait; from any other orientation,
     * including reverse portrait, it requests landscape.
     */
    public void toggleFullScreen() {
        int currentOrientation = getScreenOrientation();
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Reads the default display's current metrics, so the width reflects the present rotation.
     */
    public int getScreenWidth(Activity mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight(Activity mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Combines rotation with the aspect of the display so that devices whose natural orientation
     * is landscape are also handled. Example: a 1080x1920 phone at ROTATION_90 reports width
     * greater than height, takes the first branch and yields LANDSCAPE. A tablet that is landscape
     * at ROTATION_0 fails the first test and falls into the else branch, which also yields
     * LANDSCAPE.
     */
    private int getScreenOrientation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            // This branch is for natural-landscape devices, so each rotation maps one quarter turn
            // away from the table above.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * 设置全屏显示.
     */
    private void setFullScreen(boolean fullScreen) {
        // Sets or clears FLAG_FULLSCREEN through the window attributes and adds or removes
        // FLAG_LAYOUT_NO_LIMITS in the same step. Nothing happens while activity is null.
        if (activity != null) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            if (fullScreen) {
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(attrs);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().setAttributes(attrs);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    private void backBtnDeal() {
        // getScreenOrientation runs once for each comparison; either landscape variant sends the
        // user back to portrait.
        if ((getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }

    }

    /**
     * Hands the custom top, bottom and end views, and their seek bar, play/pause and time views,
     * to the player's UIManager. It then initialises the player and fixes its first size at 16:9.
     */
    private void initPlayerView() {
        mAliPlayerView = findViewById(R.id.ali_player_view);
        // Fixed values configure the player: the play domain string, keeping the screen on during
        // playback, and aspect-fit scaling.
        mAliPlayerView.setPlayDomain("parent-management-vod");
        mAliPlayerView.setAutoKeepScreenOn(true);
        mAliPlayerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        UIManager uiManager = mAliPlayerView.getUIManager();

        mPlayerTopView = new PlayerTopView(this);
        uiManager.setTopView(mPlayerTopView);
        mPlayerTopView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnDeal();
            }
        });
        mPlayerTopView.getBtnShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        mPlayerBottomView = new PlayerBottomView(this);
        uiManager.setBottomView(mPlayerBottomView);
        uiManager.setSeekBar(mPlayerBottomView.getSeekBarView());
        uiManager.setPlayPauseBtn(mPlayerBottomView.getPlayPauseView());
        uiManager.setPlayBgSelectorId(mPlayerBottomView.getPlayBgSelectorId());
        uiManager.setPauseBgSelectorId(mPlayerBottomView.getPauseBgSelectorId());
        uiManager.setCurrentView(mPlayerBottomView.getCurrentView());
        uiManager.setDurationView(mPlayerBottomView.getDurationView());
        mPlayerBottomView.getFullScreenView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });

        mPlayerEndView = new PlayerEndView(this);
        uiManager.setEndView(mPlayerEndView);
        mPlayerEndView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnDeal();
            }
        });
        mPlayerEndView.getBtnShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        mPlayerEndView.getReplayView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay reuses the current mVid and mVideoTitle, so it restarts whichever video
                // was last selected.
                playVideo();
            }
        });


        // Called only after every custom view has been handed to the UIManager.
        mAliPlayerView.onInit();
        mAliPlayerView.setOnPlayCompleteListener(new AliPlayerView.OnPlayCompleteListener() {
            @Override
            public void onPlayCompleteListener() {
                // only when looping is off
                if (mAliPlayerView.getLoopMode() == 0) {
                    mAliPlayerView.showEndView();
                    // Sends mVideoId, the numeric id, rather than the string mVid passed to the
                    // player.
                    playVideoEvent(mVideoId);
                }
            }
        });

        // Same 16:9 sizing as the portrait branch of onConfigurationChanged, so the first layout
        // and later rotations agree.
        int width = getScreenWidth(activity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAliPlayerView.getLayoutParams();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 清除全屏标志
        params.width = width;
        params.height = width * 9 / 16;
        mAliPlayerView.setLayoutParams(params);
        mAliPlayerView.requestLayout();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a launch without a vid or title leaves the
     * player idle until an UpdateVideoInfoEvent arrives.
     */
    private void playVideo() {
        if (TextUtils.isEmpty(mVid) || TextUtils.isEmpty(mVideoTitle)) {
            return;
        }
        mAliPlayerView.playWithVid(mVid);
        mPlayerTopView.getBackView().setText(mVideoTitle);
        mPlayerEndView.getBackView().setText(mVideoTitle);
    }

    /**
     * Builds the course link from courseId and passes it, the scene, the title and the summary to
     * WXShare.
     */
    private void shareWXArtical(int scene, int courseId, String title, String summary) {
        String webpageUrl = "http://course-share.example/share/course?id=" + courseId;
        wxShare.shareUrl(scene, mContext, webpageUrl, title, summary);
    }

    /**
     * Receives results from the Tencent SDK share calls. Only a completed share is reported to the
     * server; cancel and warning are ignored.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            shareCourseEvent(mCourseId);
        }

        @Override
        public void onError(UiError uiError) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int arg0) {

        }

    }

    /**
     * Passes the title, summary, link, an empty image URL and the app name as a Bundle to
     * shareToQQ, with results going to a new ShareUiListener.
     */
    public void qqShare(int courseId, String title, String summary) {
        String webpageUrl = "http://course-share.example/share/course?id=" + courseId;
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", webpageUrl);
        params.putString("imageUrl", "");
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * Sends an empty image list under imageUrl, together with the same title, summary and link.
     */
    public void qqQzoneShare(int courseId, String title, String summary) {
        String webpageUrl = "http://course-share.example/share/course?id=" + courseId;
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", webpageUrl);
        ArrayList<String> list = new ArrayList<>();
        params.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * A share with no course loaded yet goes out with an empty title. Every option except the
     * clipboard copy uses the same fixed summary text.
     */
    private void showShareDialog() {
        ShareDialog dialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int type) {
                String title = "";
                if (mCourseDetailResponse != null) {
                    title = mCourseDetailResponse.getData().getTitle();
                }
                switch (type) {
                    case 0:
                    case 1:
                        // item 0 shares with scene 1, item 1 with scene 0
                        int scene = type == 0 ? 1 : 0;
                        shareWXArtical(scene, mCourseId, title, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 2:
                        qqShare(mCourseId, title, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 3:
                        qqQzoneShare(mCourseId, title, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 4:
                        // Copies only the course link. Types outside 0–4 fall through the switch
                        // and do nothing.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", "http://course-share.example/share/course?id=" + mCourseId);
                        cmb.setPrimaryClip(clipData);
                        UIUtils.showToast(R.string.share_dialog_copylink_success);
                        break;
                }
            }
        });
        // The dialog is committed synchronously, and no exception is thrown even if the state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "share_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Shows the loading layout and hides share until onGetCourseDetailSuccess or onError(1)
     * settles the screen.
     */
    private void getCourseDetail() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        mPlayerTopView.getBtnShare().setVisibility(View.INVISIBLE);
        updateLayoutState(NetLoadState.Loading);
        // Integer.valueOf throws NumberFormatException if the stored uid is not a decimal integer.
        // The same signing expression is repeated in every request builder below.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("course_id", mCourseId);
        mPresenter.getCourseDetail(map);
    }

    /**
     * Every request builder sends sn, token and one id; this one and cancelCollectCourseEvent call
     * onUnsubscribe on the presenter before issuing the request.
     */
    private void collectCourseEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("course_id", mCourseId);
        mPresenter.onUnsubscribe();
        mPresenter.collectCourseEvent(map);
    }

    private void cancelCollectCourseEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("course_id", mCourseId);
        mPresenter.onUnsubscribe();
        mPresenter.cancelCollectCourseEvent(map);
    }

    /**
     * The parameter carries mVideoId and is sent under the video_id key.
     */
    private void playVideoEvent(int vid) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("video_id", vid);
        mPresenter.playVideoEvent(map);
    }

    /**
     * Called from both share paths, the WXShare success listener and ShareUiListener.onComplete,
     * so every completed share is reported once.
     */
    private void shareCourseEvent(int courseId) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("course_id", courseId);
        mPresenter.shareCourseEvent(map);
    }
}
