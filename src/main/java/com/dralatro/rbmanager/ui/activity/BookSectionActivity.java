/*
 * Shows one textbook's sections and videos in an expandable list and plays the selected video in
 * an embedded player. initView, initData and initListener find the views, load the saved login,
 * set up sharing and the player, and start the first load through the presenter. The presenter
 * answers through the IBookSectionView callbacks: a successful load fills the list, preselects the
 * first video and plays it, and the collect callbacks keep the collect button in step with the
 * server. Users who have not joined may only watch a limited trial span before playback pauses and
 * a join dialog appears. Full-screen works by locking the orientation and later handing control
 * back to the sensor.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.IPlayer;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralatro.aliyunplayerlib.view.AliPlayerView;
import com.dralatro.aliyunplayerlib.view.UIManager;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SectionInfo;
import com.dralatro.rbmanager.mode.entity.VideoInfo;
import com.dralatro.rbmanager.mode.event.UpdateMyCollectListEvent;
import com.dralatro.rbmanager.mode.response.BookSectionResponse;
import com.dralatro.rbmanager.mode.response.CollectEventResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.BookSectionPresenter;
import com.dralatro.rbmanager.presenter.view.IBookSectionView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.adapter.ExpandableBookSectionAdapter;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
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
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Acts both as the view for BookSectionPresenter and as the click listener for the return, join,
 * collect and retry buttons, so onClick dispatches on the view id.
 */
public class BookSectionActivity extends BaseActivity<BookSectionPresenter> implements IBookSectionView, View.OnClickListener{

    private final static int RB_MANAGER_QRCODE_IMG = R.drawable.read_fragment_loading;
    private Tencent mTencent;
    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mLoadingView;
    private View mFailView;
    private View mNoDataView;
    private TextView mBtnRetry;
    private TextView mBookNameText;
    private View mJoinLayout;
    private TextView mBtnJoin;
    private SmallBangView mBtnCollect;

    private ExpandableBookSectionAdapter mExpandableBookSectionAdapter;
    /**
     * Holds the last successful load, or null before one arrives; showShareDialog falls back to
     * empty strings while it is null.
     */
    private BookSectionResponse mBookSectionResponse;
    /**
     * Saved login data; while it is null, getBookSection, collectEvent and cancelCollectEvent
     * return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Book id sent with each request; it is -1 when the intent carries no "bookId" extra.
     */
    private long mBookId;
    /**
     * Set only from a successful load; while false, the progress listener enforces the trial
     * limit.
     */
    private boolean isJoined;
    /**
     * Trial limit in seconds; onProgress compares it in milliseconds, so it is multiplied by 1000
     * there.
     */
    private int mLimitDuration;

    private View mContentView;

    private AliPlayerView mAliPlayerView;
    /**
     * One shared instance whose fields are overwritten with the chosen video's values; playVideo
     * reads only this object.
     */
    private VideoInfo mCurVideoInfo;
    private OrientationEventListener orientationEventListener;

    private WXShare wxShare;
    private PlayerTopView mPlayerTopView;
    private PlayerBottomView mPlayerBottomView;
    private PlayerEndView mPlayerEndView;
    /**
     * True while the screen is portrait; onConfigurationChanged updates it and the orientation
     * listener reads it to decide when to release a lock.
     */
    private boolean portrait;
    private Activity activity;
    /**
     * Used only to post layout changes to the main thread; onDestroy removes any pending
     * callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {

        }
    };
    @Override
    public void onBackPressed() {
        // Goes through backBtnDeal so that Back in landscape first returns to portrait instead of
        // closing the screen.
        backBtnDeal();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The player view gets the same resume and pause calls as the activity, so playback
        // follows the screen's lifecycle.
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
        super.onDestroy();
        // The reference is cleared after release, so the null checks in onResume, onPause and
        // onConfigurationChanged skip the released player.
        if (mAliPlayerView != null) {
            mAliPlayerView.onDestroy();
            mAliPlayerView = null;
        }
        wxShare.unregister();
        orientationEventListener.disable();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "bookId" key that initView reads, so a recreated activity loads the same
        // book.
        outState.putLong("bookId", mBookId);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book_section;
    }

    @Override
    protected BookSectionPresenter createPresenter() {
        return new BookSectionPresenter(this);
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);
        // A saved state takes priority over the intent; with neither present the id stays -1.
        if (savedInstanceState != null) {
            mBookId = savedInstanceState.getLong("bookId");
        } else {
            mBookId = getIntent().getLongExtra("bookId", -1);
        }
        // getScreenOrientation, setFullScreen, getScreenWidth calls and the orientation listener
        // all go through this field.
        activity = this;
        mBtnReturn = findViewById(R.id.btn_return);
        initContainer();
        mRecyclerView = findViewById(R.id.recyclerview);
        // 设置它是否具有固定的大小，这意味着在适配器的内容更改时不需要重新布置。
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Inflated with the RecyclerView's parent so layout params resolve, but attachToRoot is
        // false, so the view is not added to that parent here.
        mNoDataView = getLayoutInflater().inflate(R.layout.page_choice_book_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView mNoticeText = mNoDataView.findViewById(R.id.notice_text);
        mNoticeText.setText("该教材暂无数据");
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mBookNameText = findViewById(R.id.book_name);
        mJoinLayout = findViewById(R.id.join_layout);
        mBtnJoin = findViewById(R.id.btn_join);
        mBtnCollect = findViewById(R.id.like_collect);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data, relogin is started; later requests return early because this field
        // stays null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mCurVideoInfo = new VideoInfo();

        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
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
        wxShare.register();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Marks the SDK's permission state as granted before any share call is made.
        Tencent.setIsPermissionGranted(true);
        // Only exact SCREEN_ORIENTATION_PORTRAIT counts here, so a reverse-portrait start gives
        // false.
        portrait = getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Releases an orientation lock once the device is physically held the way the lock
        // requested. When the tilt is near upright (0–30, 330–359 or 150–210 degrees) and the
        // layout is portrait, or near sideways (90–120 or 240–300) and the layout is landscape,
        // the activity goes back to SENSOR and the listener disables itself. For example, after
        // full screen locks landscape and the device reaches 100°, sensor control returns.
        // ORIENTATION_UNKNOWN (-1) matches no range.
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation){
                if ((orientation >= 0 && orientation <=30) || (orientation >= 330)
                        || (orientation >= 150 && orientation <= 210)){
                    if (portrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }
                } else if (((orientation >= 90  && orientation <= 120) || (orientation >= 240
                        && orientation <= 300)) && !portrait) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    orientationEventListener.disable();
                }
            }
        };
        // Creates mPlayerTopView, mPlayerBottomView and mPlayerEndView, which the load callbacks
        // and playVideo later use.
        initPlayerView();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnJoin.setOnClickListener(this);
        mBtnCollect.setOnClickListener(this);
        // The adapter must exist before refresh runs, because getBookSection and the result
        // callbacks read its item count.
        initAdapter();
        initRefreshLayout();
        // Shows the spinner by hand because setRefreshing does not fire the refresh listener;
        // refresh is then called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.like_collect:
                // A disabled button means a collect request is still waiting; the result or error
                // callback re-enables it. Taps are ignored until then, and also when no login
                // exists.
                if (!mBtnCollect.isEnabled() || mMobileRegisterResponse == null) {
                    return;
                }
                // The selected state means the book is already collected, so a tap toggles it; the
                // selection itself changes only in the success callbacks.
                if (!mBtnCollect.isSelected()) {
                    collectEvent();
                    mBtnCollect.likeAnimation();
                } else {
                    cancelCollectEvent();
                }
                mBtnCollect.setEnabled(false);
                break;
            case R.id.btn_join:
                // Under player state 3 the bottom bar's play/pause button is clicked in code, the
                // same path a user tap takes, before the ask screen opens.
                if (mAliPlayerView.getPlayerState() == 3) {
                    // 点击暂停
                    mPlayerBottomView.getPlayPauseView().performClick();
                }
                Util.enterAskActivity(mContext);
                break;
        }
    }

    @Override
    public void onGetBookSectionSuccess(BookSectionResponse bookSectionResponse) {
        // On a non-zero errno, the fail page appears only when the list is empty, so a failed
        // pull-to-refresh keeps earlier data on screen.
        if (bookSectionResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mExpandableBookSectionAdapter.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }
            // Errno 8002 starts relogin instead of showing the server message.
            if (bookSectionResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bookSectionResponse.getErrmsg());
            }
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        updateLayoutState(Constant.NetLoadState.Success);

        mBookSectionResponse = bookSectionResponse;

        // getBookSection hides the share button at the start of every request, so it is visible
        // only once share data is loaded.
        mPlayerTopView.getBtnShare().setVisibility(View.VISIBLE);

        // Any joined value other than 1 counts as not joined, which shows the join bar and turns
        // on the trial limit.
        isJoined = mBookSectionResponse.getData().getJoined() == 1;  // 1 已参加
        mLimitDuration = mBookSectionResponse.getData().getLimit_duration();  // 秒
        mBookNameText.setText(mBookSectionResponse.getData().getBook_name());
        if (isJoined) {
            mJoinLayout.setVisibility(View.GONE);
        } else {
            mJoinLayout.setVisibility(View.VISIBLE);
        }

        // A collect value other than 0 or 1 leaves the button's selection as it was.
        int collect = mBookSectionResponse.getCollect(); //是否被自己收藏,0表示没有，1表示有
        if (collect == 0) {
            mBtnCollect.setSelected(false);
        } else if (collect == 1){
            mBtnCollect.setSelected(true);
        }

        // Builds one SectionInfo per section, with a VideoInfo child per video, in server order.
        // The first video of the first section is marked selected and copied into mCurVideoInfo.
        // If that first section has no videos, no video is preselected and mCurVideoInfo keeps its
        // earlier values.
        int sectionIndex = 0;
        ArrayList<MultiItemEntity> multiItemEntities = new ArrayList<>();
        for (BookSectionResponse.DataBean.SectionBean sectionBean : mBookSectionResponse.getData().getSection()) {
            SectionInfo sectionInfo = new SectionInfo(sectionBean);
            int videoIndex = 0;
            for (BookSectionResponse.DataBean.SectionBean.VideosBean videosBean : sectionBean.getVideos()) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.vid = videosBean.getVid();
                videoInfo.ali_vid = videosBean.getAli_vid();
                videoInfo.video_name = videosBean.getVideo_name();
                // Seconds are converted to milliseconds and truncated, so 12.3456 s becomes 12345
                // ms.
                videoInfo.duration = (long) (videosBean.getVideo_duration() * 1000.0);
                videoInfo.position = 0;
                if ((sectionIndex == 0) && (videoIndex == 0)) {
                    videoInfo.isSelect = true;
                    mCurVideoInfo.vid = videoInfo.vid;
                    mCurVideoInfo.ali_vid = videoInfo.ali_vid;
                    mCurVideoInfo.video_name = videoInfo.video_name;
                    mCurVideoInfo.duration = videoInfo.duration;
                    mCurVideoInfo.position = videoInfo.position;
                } else {
                    videoInfo.isSelect = false;
                }
                sectionInfo.addSubItem(videoInfo);
                videoIndex++;
            }
            multiItemEntities.add(sectionInfo);
            sectionIndex++;
        }

        // Replaces all items and expands every section, so all videos are visible right after a
        // load.
        mExpandableBookSectionAdapter.setNewData(multiItemEntities);
        mExpandableBookSectionAdapter.expandAll();
        // Plays only when at least one section arrived; playVideo also checks that the current
        // video has an id and a name.
        if (multiItemEntities.size() != 0) {
            playVideo();
        }
    }

    @Override
    public void onCollectEventSuccess(CollectEventResponse responseResponse) {
        // Re-enables the button before checking errno, so the click guard is released on both the
        // error and the success path.
        mBtnCollect.setEnabled(true);
        if (responseResponse.getErrno() != 0) {
            if (responseResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(responseResponse.getErrmsg());
            }
            return;
        }

        mBtnCollect.setSelected(true);
        UIUtils.showToast(R.string.artical_collect_success);
        // Other subscribers receive the book id, so a collect list can refresh without a new
        // screen.
        EventBus.getDefault().post(new UpdateMyCollectListEvent(mBookId));
    }

    @Override
    public void onCancelCollectEventSuccess(CollectEventResponse responseResponse) {
        mBtnCollect.setEnabled(true);
        if (responseResponse.getErrno() != 0) {
            if (responseResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(responseResponse.getErrmsg());
            }
            return;
        }

        mBtnCollect.setSelected(false);
        UIUtils.showToast(R.string.artical_discollect_success);
        // Posts the same event type as a successful collect; only the button state and the toast
        // differ.
        EventBus.getDefault().post(new UpdateMyCollectListEvent(mBookId));
    }

    @Override
    public void onError(Throwable e, int action) {
        // Action 1 is the section load, 2 is collect and 3 is cancel collect, as the case comments
        // state. Other values skip straight to the network checks.
        switch (action) {
            case 2: // 收藏
                mBtnCollect.setEnabled(true);
                UIUtils.showToast(R.string.artical_collect_fail);
                break;
            case 3: // 取消收藏
                mBtnCollect.setEnabled(true);
                UIUtils.showToast(R.string.artical_discollect_fail);
                break;
            case 1: // 获取章节
                mSwipeRefreshLayout.setRefreshing(false);
                if (mExpandableBookSectionAdapter.getData().size() == 0) {
                    updateLayoutState(Constant.NetLoadState.Fail);
                }
                break;
        }

        // These toasts come after the action-specific handling, so a failed collect with an
        // unknown host shows two toasts: the collect failure and the no-network tip.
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
                // Pull-to-refresh, the retry button and the first load in initListener all end in
                // getBookSection.
                refresh();
            }
        });
    }

    private void refresh() {
        getBookSection();
    }

    private void initAdapter() {
        // Starts with no data; each video tap copies the item's fields into mCurVideoInfo and
        // plays it. Since loads set position to 0, playback starts from the beginning.
        mExpandableBookSectionAdapter = new ExpandableBookSectionAdapter(null) {
            @Override
            public void onItemClickVideoListener(VideoInfo videoInfo) {
                mCurVideoInfo.vid = videoInfo.vid;
                mCurVideoInfo.ali_vid = videoInfo.ali_vid;
                mCurVideoInfo.video_name = videoInfo.video_name;
                mCurVideoInfo.duration = videoInfo.duration;
                mCurVideoInfo.position = videoInfo.position;
                playVideo();
            }
        };
        mRecyclerView.setAdapter(mExpandableBookSectionAdapter);
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        // Each known state leaves exactly one of content, loading and fail visible; any other
        // value changes nothing.
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /** 获取当前屏幕的方向，返回 ActivityInfo 的屏幕方向常量 */
    private int getScreenOrientation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    private void setFullScreen(boolean enable) {
        // Adds or removes both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together; nothing happens
        // while activity is null.
        if (activity != null) {
            if (enable) {
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams
                        .FLAG_LAYOUT_NO_LIMITS);
            } else {
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().setAttributes(lp);
                activity.getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // portrait is updated before the post, so the posted block and the orientation listener
        // both see the new value.
        portrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        if (mAliPlayerView != null) {
            // The resize runs in a later turn of the main thread rather than inside this callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setFullScreen(!portrait);

                    if (portrait) {  // 竖屏
                        // In portrait the player takes the full screen width with a 16:9 height
                        // computed by integer division, so a 1080 px width gives 607 px.
                        int height = getScreenWidth(activity);
                        int width = height * 9 / 16;
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliPlayerView
                                .getLayoutParams();
                        activity.getWindow().clearFlags(WindowManager.LayoutParams
                                .FLAG_FULLSCREEN);
                        lp.width = height;
                        lp.height = width;
                        mAliPlayerView.setLayoutParams(lp);
                        mAliPlayerView.requestLayout();
                    } else { // 横屏
                        // In landscape the player fills the whole display, sized from the current
                        // display metrics.
                        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                        int mScreenHeight = dm.heightPixels;
                        int mScreenWidth = dm.widthPixels;
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliPlayerView
                                .getLayoutParams();
                        lp.height = mScreenHeight;
                        lp.width = mScreenWidth;
                        mAliPlayerView.setLayoutParams(lp);
                    }
                }
            });
            // Re-enabled after each configuration change so it can release the lock requested by
            // toggleFullScreen or backBtnDeal once the device is turned to match.
            orientationEventListener.enable();
        }
    }

    public void toggleFullScreen() {
        // Locks the orientation opposite to the current one: portrait or reverse portrait goes to
        // landscape, and any landscape goes back to portrait.
        if ((getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ||
                (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Width in pixels from the default display's metrics, used for the player's 16:9 sizing.
     */
    public int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private void backBtnDeal() {
        // Closes the screen only in portrait; in landscape, Back and the player's back buttons
        // return to portrait first.
        if ((getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ||
                (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)) {
            finish();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Hands the custom top, bottom and end views and their controls to the player's UIManager and
     * calls onInit after they are set. It also wires the back, share, full-screen, replay,
     * progress and completion handlers, then sizes the player to 16:9 in portrait.
     */
    private void initPlayerView() {
        mAliPlayerView = findViewById(R.id.ali_player_view);
        // 设置播放域名
        mAliPlayerView.setPlayDomain("xbxly-vod");
        // 设置屏幕保持常亮
        mAliPlayerView.setAutoKeepScreenOn(true);
        // 设置视频缩放模式
        mAliPlayerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // 根据实际需求设置自定义UI
        UIManager manager = mAliPlayerView.getUIManager();

        // 顶部
        manager.setTopView(mPlayerTopView = new PlayerTopView(this));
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
        // 底部
        manager.setBottomView(mPlayerBottomView = new PlayerBottomView(this));
        // 进度条
        manager.setSeekBar(mPlayerBottomView.getSeekBarView());
        // 播放暂停按钮
        manager.setPlayPauseBtn(mPlayerBottomView.getPlayPauseView());
        manager.setPlayBgSelectorId(mPlayerBottomView.getPlayBgSelectorId());
        manager.setPauseBgSelectorId(mPlayerBottomView.getPauseBgSelectorId());
        // 时间相关的
        manager.setCurrentView(mPlayerBottomView.getCurrentView());
        manager.setDurationView(mPlayerBottomView.getDurationView());
        // 全屏按钮
        mPlayerBottomView.getFullScreenView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        // 进度回调
        mAliPlayerView.setOnProgressListener(new AliPlayerView.OnProgressListener() {
            @Override
            public void onProgress(long progress, long duration, long bufProgress) {    // ms
                // Progress arrives in milliseconds. With a limit of 300 s, any progress above
                // 300000 ms pauses playback and offers the join dialog. The minutes in the text
                // use integer division, so 90 s reads as 1. This check runs on every progress
                // callback.
                if (!isJoined && progress > mLimitDuration * 1000) {  // ms
                    if (mAliPlayerView.getPlayerState() == 3) {
                        // 点击暂停
                        mPlayerBottomView.getPlayPauseView().performClick();
                    }
                    int limitMin = mLimitDuration / 60;
                    showJoinDialog("提示", limitMin + "分钟体验时间已结束，是否观看全部内容?");
                }
            }
        });
        // 结束界面
        manager.setEndView(mPlayerEndView = new PlayerEndView(this));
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
                playVideo();
            }
        });
        mAliPlayerView.onInit();

        mAliPlayerView.setOnPlayCompleteListener(new AliPlayerView.OnPlayCompleteListener() {
            @Override
            public void onPlayCompleteListener() {
                // The end view appears only when getLoopMode returns 0; other modes leave
                // completion to the player.
                if (mAliPlayerView.getLoopMode() == 0) {
                    mAliPlayerView.showEndView();
                }
            }
        });

        // Initial portrait size: full width with a 16:9 height, for example 720 px wide gives 405
        // px high.
        int width = getScreenWidth(activity);
        int height = width * 9 / 16;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliPlayerView.getLayoutParams();
        activity.getWindow().clearFlags(WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        lp.width = width;
        lp.height = height;
        mAliPlayerView.setLayoutParams(lp);
        mAliPlayerView.requestLayout();
    }

    private void playVideo() {
        // Nothing plays while the current video lacks an id or a name, which is the case before
        // the first successful load. Both title bars show the video name.
        if (!TextUtils.isEmpty(mCurVideoInfo.ali_vid) &&
                !TextUtils.isEmpty(mCurVideoInfo.video_name)) {
            mAliPlayerView.playWithVid(mCurVideoInfo.ali_vid, mCurVideoInfo.position);
            mPlayerTopView.getBackView().setText(mCurVideoInfo.video_name);
            mPlayerEndView.getBackView().setText(mCurVideoInfo.video_name);
        }
    }

    private void shareWXArtical(int platform, String title, String description, String webUrl) {
        // The platform value from showShareDialog is passed through unchanged as the first
        // argument.
        wxShare.shareUrl(platform, mContext, webUrl, title, description);
    }

    /**
     * Builds a Tencent SDK share bundle with req_type 1, no image URL and the app name, and sends
     * it to QQ; results go to ShareUiListener.
     */
    public void qqShare(String title, String summary, String targetUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要
        params.putString("targetUrl", targetUrl);// 内容地址
        params.putString("imageUrl", "");// 网络图片地址
        params.putString("appName", UIUtils.getString(R.string.app_name));// 应用名称
        mTencent.shareToQQ(BookSectionActivity.this, params, new ShareUiListener());
    }

    /**
     * Same title, summary and link as qqShare, but with req_type 0 and an empty image list, sent
     * through shareToQzone.
     */
    public void qqQzoneShare(String title, String summary, String targetUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要
        params.putString("targetUrl", targetUrl);// 内容地址
        ArrayList<String> imageUrls = new ArrayList<>();
        params.putStringArrayList("imageUrl", imageUrls);// 图片地址
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    private void showShareDialog() {
        // Share text is read when an option is tapped, not when the dialog opens, so a load
        // finishing in between is picked up.
        ShareDialog shareDialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int action) {
                String share_title = "";
                String share_desc = "";
                String share_url = "";
                if (mBookSectionResponse != null) {
                    share_title = mBookSectionResponse.getShare_title();
                    share_desc = mBookSectionResponse.getShare_desc();
                    share_url = mBookSectionResponse.getShare_url();
                }
                // Actions 0 and 1 go to WXShare with their scene values swapped, 2 goes to QQ, 3
                // to Qzone, and 4 copies only the URL to the clipboard; other values do nothing.
                switch (action) {
                    case 0:
                    case 1:
                        // 微信：0 对应场景 1，1 对应场景 0
                        int scene = action == 0 ? 1 : 0;
                        shareWXArtical(scene, share_title, share_desc, share_url);
                        break;
                    case 2:
                        qqShare(share_title, share_desc, share_url);
                        break;
                    case 3:
                        qqQzoneShare(share_title, share_desc, share_url);
                        break;
                    case 4:
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", share_url));
                        UIUtils.showToast(R.string.share_dialog_copylink_success);
                        break;
                }
            }
        });
        // Adds the dialog at once and does not throw if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().add(shareDialog, "share_dialog")
                .commitNowAllowingStateLoss();
    }

    private void showJoinDialog(String title, String message) {
        // Confirming opens the ask screen; cancelling only closes the dialog.
        NoticeDialog joinDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                Util.enterAskActivity(mContext);
            }

            @Override
            public void onCancel() {

            }
        }, title, message, "去报名", "取消", true);
        getSupportFragmentManager().beginTransaction().add(joinDialog, "notice_dialog")
                .commitNowAllowingStateLoss();
    }

    private void getBookSection() {
        // Returns without a request when there is no login; the spinner state is left as the
        // caller set it.
        if (mMobileRegisterResponse == null) {
            return;
        }
        mPlayerTopView.getBtnShare().setVisibility(View.INVISIBLE);
        // The full loading page shows only on an empty list; a refresh over existing data keeps
        // the list and uses the pull spinner.
        if (mExpandableBookSectionAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Loading);
        }

        int has_auth = Util.getHasAuth();
        // The signature is built from the eight-form uid from Util.getUid8, the current timestamp
        // and the MD5 of that same uid form. Integer.valueOf throws NumberFormatException if the
        // stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("book_id", mBookId);
        params.put("mobile", mMobileRegisterResponse.getMobile());
        params.put("has_auth", has_auth);
        mPresenter.getBookSection(params);
    }

    /**
     * Sends the same signature and token as a section load, with the book id as source_id and a
     * source_type of 3; the result returns through onCollectEventSuccess or onError with action 2.
     */
    private void collectEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("source_id", mBookId);
        params.put("source_type", 3);
        mPresenter.collectEvent(params);
    }

    /**
     * Matches collectEvent's parameters exactly; only the presenter call differs, and its result
     * comes back through onCancelCollectEvent or onError with action 3.
     */
    private void cancelCollectEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("source_id", mBookId);
        params.put("source_type", 3);
        mPresenter.cancelCollectEvent(params);
    }

    /**
     * Receives QQ and Qzone share results; only an error gives feedback, through the same failure
     * toast as WXShare.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object arg0) {

        }

        @Override
        public void onError(UiError arg0) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onWarning(int arg0) {
        }
    }
}
