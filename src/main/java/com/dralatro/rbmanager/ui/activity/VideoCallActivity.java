/*
 * Hosts an audio or video call screen with a shared whiteboard laid over it. onCreate reads the
 * call parameters from the launching intent and builds the call view. It then inflates the
 * whiteboard layout into that view's container and runs initBoard and loginBoard. A successful
 * login leads to joinClass, and the board SDK's init callback later calls addBoardView to attach
 * the render surface and apply the default brush. The toolbar image views drive the board through
 * onClick, while MyBoardCallback relays SDK events back to the activity through a weak reference.
 * Teardown is split between onStop, which quits the classroom when the activity is finishing, and
 * onDestroy, which releases the screen flag, call view, board view and IM listener.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.Util;
import com.tencent.liteav.board.core.TICClassroomOption;
import com.tencent.liteav.board.core.TICManager;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;
import com.tencent.liteav.trtccalling.ui.videocall.TUICallVideoView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.teduboard.TEduBoardController;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the one click listener for all ten toolbar buttons, dispatching on view id in
 * onClick.
 */
public class VideoCallActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate from the integer extra "callingtype": 0 gives AUDIO, any other value gives
     * VIDEO.
     */
    private TUICalling.Type mCallingType;
    private static final String TAG = "VideoCallActivity";

    /**
     * Evaluated when the instance is constructed, before onCreate runs, so the registration
     * response must already be available then; it is the identity used for the board login.
     */
    protected String mUserID = Util.getMobileRegisterResponse().getUid();
    /**
     * Board login signature taken from the intent; when it is null, loginBoard returns early and
     * the classroom is never joined.
     */
    protected String mUserSig;
    protected TICManager mTicManager;
    private TICManager.TICIMStatusListener mIMStatusListener;
    /**
     * The initializer is always overwritten in onCreate by the "roomid" extra, which falls back to
     * 0 when missing; joinClass passes this value as the classroom id.
     */
    protected int mRoomId = 110;


    /**
     * Root of the inflated whiteboard layout; initBoard looks up the toolbar views, the floating
     * panel and the touch mask under it.
     */
    private ViewGroup boardAllView;
    /**
     * Toolbar buttons, handled in onClick; their selected state shows the current tool, thickness
     * and colour choice.
     */
    private ImageView img_view_01;
    private ImageView img_view_02;
    private ImageView img_view_03;
    private ImageView img_view_04;
    private ImageView img_view_05;
    private ImageView img_view_06;
    private ImageView img_view_07;
    private ImageView img_view_08;
    private ImageView img_view_09;
    private ImageView img_view_10;


    /**
     * Obtained from the TIC manager in initBoard; onClick, finish and the board callbacks all call
     * it, so they rely on initBoard having run.
     */
    TEduBoardController mBoard;
    FrameLayout mBoardContainer;
    /**
     * Stored on the activity so the callback instance handed to joinClassroom stays referenced
     * while the activity lives.
     */
    MyBoardCallback mBoardCallback;
    /**
     * Becomes true once the board reports that its history data has finished syncing.
     */
    boolean mHistroyDataSyncCompleted = false;
    private BaseTUICallView mCallView;
    /**
     * Floating tool panel: the drawing-tool buttons show it and any touch-down on the board mask
     * hides it.
     */
    private LinearLayout ly_xuanfu_view;

    /**
     * Passed unchanged from the intent to the call view constructor.
     */
    private String dralatroAvatar;
    private String dralatroName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
                屏幕常亮
             */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*
        1.获取数据
         */
        Intent intent = getIntent();
        mCallingType = intent.getIntExtra("callingtype", 0) == 0 ? TUICalling.Type.AUDIO : TUICalling.Type.VIDEO;
        // intent.getExtras() is dereferenced directly for this and the next four reads, so the
        // caller must launch this activity with an extras bundle.
        TUICalling.Role role = (TUICalling.Role) intent.getExtras().get("role");
        String[] userIDs = intent.getExtras().getStringArray("userIDs");
        String sponsorID = intent.getExtras().getString("sponsorID");
        String groupId = intent.getExtras().getString("groupId");
        boolean isFromGroup = intent.getExtras().getBoolean("isFromGroup");
        mUserSig = intent.getStringExtra("usersig");
        // A missing extra yields room 0, replacing the field's initial value.
        mRoomId = intent.getIntExtra("roomid", 0);
        dralatroName = intent.getStringExtra("dralatroName");
        dralatroAvatar = intent.getStringExtra("dralatroAvatar");
        /*
        2.初始化布局、白板、登录、房间进入等初始化操作
         */
        mCallView = new TUICallVideoView(this, mCallingType, role, userIDs, sponsorID, groupId, isFromGroup,dralatroAvatar,dralatroName) {
            // Overriding the call view's finish ties the end of the call to the activity: it adds
            // a board snapshot mark, lets the view finish, then finishes this activity, whose own
            // finish override also calls addSnapshotMark.
            @Override
            public void finish() {
                mBoard.addSnapshotMark();
                super.finish();
                VideoCallActivity.this.finish();
            }
        };

        // 添加白板的 view
        boardAllView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.video_board_view_layout, null);
        // The board layout is nested in a container from the call view's layout, so call UI and
        // board share one screen; the params set after addView make it fill that container.
        RelativeLayout relativeLayout = mCallView.findViewById(R.id.borad_all_view);
        relativeLayout.addView(boardAllView);
        RelativeLayout.LayoutParams paramsRe = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        boardAllView.setLayoutParams(paramsRe);
        // The call view itself becomes the content view, so later findViewById calls on the
        // activity, such as board_view_container in addBoardView, search inside it.
        setContentView(mCallView);

        // Board setup runs only after the view tree exists, because initBoard binds views under
        // boardAllView.
        if (boardAllView != null) {
            initBoard();
            loginBoard();
        }

    }

    /**
     * 初始化白板
     */
    private void initBoard() {
        // The TIC manager is a shared instance held by the application; this activity only adds
        // its own IM listener here and removes it again in onDestroy.
        mTicManager = MyApp.getInstance().getTICManager();
        // Both IM events only show a toast; the activity keeps running and does not log in again.
        mIMStatusListener = new TICManager.TICIMStatusListener() {
            @Override
            public void onTICForceOffline() {
                ToastUtil.toastShortMessage("您已被踢下线，请检查后重新登录");
            }

            @Override
            public void onTICUserSigExpired() {
                ToastUtil.toastShortMessage("用户签名已过期！");
            }
        };
        // Unregistered in onDestroy, whose null checks skip removal when this line was never
        // reached.
        mTicManager.addIMStatusListener(mIMStatusListener);
        mBoard = mTicManager.getBoardController();
        img_view_01 = boardAllView.findViewById(R.id.img_view_01);
        img_view_02 = boardAllView.findViewById(R.id.img_view_02);
        img_view_03 = boardAllView.findViewById(R.id.img_view_03);
        img_view_04 = boardAllView.findViewById(R.id.img_view_04);
        img_view_05 = boardAllView.findViewById(R.id.img_view_05);
        img_view_06 = boardAllView.findViewById(R.id.img_view_06);
        img_view_07 = boardAllView.findViewById(R.id.img_view_07);
        img_view_08 = boardAllView.findViewById(R.id.img_view_08);
        img_view_09 = boardAllView.findViewById(R.id.img_view_09);
        img_view_10 = boardAllView.findViewById(R.id.img_view_10);
        ly_xuanfu_view = boardAllView.findViewById(R.id.ly_xuanfu_view);

        // Every toolbar button routes to this activity's onClick, which switches on the view id.
        img_view_01.setOnClickListener(this);
        img_view_02.setOnClickListener(this);
        img_view_03.setOnClickListener(this);
        img_view_04.setOnClickListener(this);
        img_view_05.setOnClickListener(this);
        img_view_06.setOnClickListener(this);
        img_view_07.setOnClickListener(this);
        img_view_08.setOnClickListener(this);
        img_view_09.setOnClickListener(this);
        img_view_10.setOnClickListener(this);
        // 触摸白板时隐藏悬浮工具栏
        boardAllView.findViewById(R.id.board_mask).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only ACTION_DOWN hides the panel; there is no break, but the fall into
                        // default only breaks, so move and up events change nothing.
                        ly_xuanfu_view.setVisibility(View.GONE);
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so normal touch handling continues
                // after the panel is hidden.
                return false;
            }
        });
    }

    /**
     * 登录白板
     */
    private void loginBoard() {
        LogCat.debug(TAG, "loginBoard");


        // Without a signature there is no login, hence no classroom join and no board view; the
        // method returns without notice.
        if (mUserSig == null) return;

        // Login is asynchronous; joinClass is chained from onSuccess so the classroom is joined
        // only after login succeeds, while a failure is only logged and not retried.
        mTicManager.login(mUserID, mUserSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, mUserID + ":登录成功");
                joinClass();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, mUserID + ":登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
    }

    /**
     * 登出白板
     */
    private void loginOutBoard() {
        // The logout outcome is only logged in either branch.
        mTicManager.logout(new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, mUserID + ":登出成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, "登出失败, err:" + errCode + " msg: " + errMsg);
            }
        });
    }

    /**
     * 进入白板
     */
    private void joinClass() {
        LogCat.debug(TAG, "joinClass");
        // A new callback is created for each join; it holds the activity weakly so a late SDK
        // callback does not keep a destroyed activity alive.
        mBoardCallback = new MyBoardCallback(this);
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();

        // Initial brush is opaque red given as RGBA components 255, 0, 0, 255; addBoardView later
        // sets the colour again from the hex string "#fd2400".
        initParam.brushColor = new TEduBoardController.TEduBoardColor(255, 0, 0, 255);
        initParam.smoothLevel = 0.0f;
        initParam.formulaEnable = true;
        initParam.pinchToZoomEnable = true;
        // Board content uses a 16:9 ratio with pinch zoom and formulas enabled and smoothing at 0.
        initParam.ratio = "16:9";
        TICClassroomOption ticClassroomOption = new TICClassroomOption();
        // The room id from the intent becomes the classroom id, tying the board session to that
        // room.
        ticClassroomOption.classId = mRoomId;
        ticClassroomOption.boardCallback = mBoardCallback;
        ticClassroomOption.boardInitPara = initParam;
        mTicManager.joinClassroom(ticClassroomOption, new TICManager.TICCallback() {

            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "白板互动课堂进入成功" + mRoomId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Code 10015 gets a log message saying the classroom does not exist; every other
                // code gets a generic join-failure message. Neither branch retries or informs the
                // user.
                if (errCode == 10015) {
                    Log.d(TAG, "课堂不存在:" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                } else {
                    Log.d(TAG, "进入课堂失败:" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                }
            }
        });

    }

    /**
     * 添加白板
     */
    void addBoardView() {
        // Called from MyBoardCallback.onTEBInit once the SDK reports initialization, not directly
        // from joinClass.
        LogCat.debug(TAG, "addBoardView");

        // Found through the activity because the container sits in the inflated board layout,
        // which is inside the content view.
        mBoardContainer = (FrameLayout) this.findViewById(R.id.board_view_container);

        boardview = mBoard.getBoardRenderView();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mBoard.addBoardViewToContainer(mBoardContainer, mBoard.getBoardRenderView(), layoutParams);

        // These defaults match the toolbar's initial state: thickness 40 and red correspond to
        // img_view_07 and img_view_09 in onClick, tool button 01 is shown selected, and undo
        // starts disabled until onTEBUndoStatusChanged enables it.
        mBoard.setBrushThin(40);
        mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#fd2400"));
        img_view_01.setSelected(true);
        img_view_07.setSelected(true);
        img_view_09.setSelected(true);
        img_view_06.setEnabled(false);
        Log.d(TAG, "正在使用白板：" + TEduBoardController.getVersion());
    }


    /**
     * 退出白板
     */
    private void quitClass() {
        // Both outcomes finish the activity, so a failed quit still closes the screen.
        mTicManager.quitClassroom(false, new TICManager.TICCallback() {

            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "退出白板互动课堂成功" + data);
                VideoCallActivity.this.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, "退出白板互动课堂失败 errCode = " + errCode + "  description " + errMsg);
                VideoCallActivity.this.finish();
            }
        });
    }

    View boardview;

    /**
     * 移除白板
     */
    private void removeBoardView() {
        // The null checks let this run from onDestroy even when the board or its container was
        // never set up, for example when login was skipped for lack of a signature.
        if (mBoard != null) {
            View view = mBoard.getBoardRenderView();
            if (mBoardContainer != null && view != null) {
                mBoardContainer.removeView(view);
            }
        }
    }

    /**
     * 白板回调
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {

        /**
         * Held weakly: onTEBInit, onTEBHistroyDataSyncCompleted and onTEBUndoStatusChanged each do
         * nothing when get() returns null.
         */
        WeakReference<VideoCallActivity> mActivityRef;

        MyBoardCallback(VideoCallActivity activity) {
            mActivityRef = new WeakReference<VideoCallActivity>(activity);
        }

        // 错误回调
        @Override
        public void onTEBError(int code, String msg) {
            Log.e(TAG, "onTEBError" + code + ",msg = " + msg);
        }

        // 警告回调
        @Override
        public void onTEBWarning(int code, String msg) {
            Log.e(TAG, "onTEBWarning" + code + ",msg = " + msg);
        }

        // 初始化回调
        @Override
        public void onTEBInit() {
            // Board initialization is what triggers attaching the render view; if the activity has
            // been collected, no view is added.
            Log.d(TAG, "onTEBInit");
            VideoCallActivity activity = mActivityRef.get();
            if (activity != null)
                activity.addBoardView();
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            VideoCallActivity activity = mActivityRef.get();
            if (activity != null) {
                // Sets the activity's sync flag first, then reads the current board and current
                // file from the controller.
                activity.onTEBHistroyDataSyncCompleted();
                activity.mBoard.getCurrentBoard();
                activity.mBoard.getCurrentFile();
            }

        }

        @Override
        public void onTEBSyncData(String data) {
            // Sync data is only logged here and not forwarded anywhere.
            Log.e(TAG, "草拟吗的白板" + data);
        }

        // 添加新的白板回调
        @Override
        public void onTEBAddBoard(List<String> boardIds, String fileId) {
            Log.e(TAG, "草拟吗的白板1");
        }

        // 删除白板回调
        @Override
        public void onTEBDeleteBoard(List<String> boardIds, String fileId) {
            Log.e(TAG, "草拟吗的白板2");
        }

        @Override
        public void onTEBGotoStep(int index, int step) {
            Log.e(TAG, "草拟吗的白板4");
        }

        @Override
        public void onTEBRectSelected() {
            Log.e(TAG, "草拟吗的白板5");
        }

        @Override
        public void onTEBRefresh() {
            Log.e(TAG, "草拟吗的白板6");
        }

        @Override
        public void onTEBOfflineWarning(int code) {
            Log.e(TAG, "草拟吗的白板7");
        }

        // 删除文件回调
        @Override
        public void onTEBDeleteFile(String fileId) {
            Log.e(TAG, "草拟吗的白板8");
        }

        // 切换文件回调
        @Override
        public void onTEBSwitchFile(String fileId) {
            Log.e(TAG, "草拟吗的白板9");
        }

        // 添加转码文件回调
        @Override
        public void onTEBAddTranscodeFile(String fileId) {
            Log.e(TAG, "草拟吗的白板10");
        }

        // 白板可撤销状态改变回调，控制撤销按钮是否可用
        @Override
        public void onTEBUndoStatusChanged(boolean canUndo) {
            // The undo button's enabled state follows the SDK, starting from the disabled state
            // set in addBoardView; a disabled view receives no clicks, so onClick never calls undo
            // while it is off.
            Log.e(TAG, "草拟吗的白板11+白板可撤销状态改变回调");
            VideoCallActivity activity = mActivityRef.get();
            if (activity != null)
                activity.img_view_06.setEnabled(canUndo);
        }

        // 白板可重做状态改变回调
        @Override
        public void onTEBRedoStatusChanged(boolean canRedo) {
            Log.e(TAG, "草拟吗的白板12+白板可重做状态改变回调");
            VideoCallActivity activity = mActivityRef.get();
        }

        @Override
        public void onTEBFileUploadProgress(String fileId, int fileSize,
                                            int uploadedSize, int speed, float progress) {
            Log.e(TAG, "草拟吗的白板13");

        }

        @Override
        public void onTEBFileUploadStatus(String fileId,
                                          int errorCode, String errorMessage, String fileInfo) {
            Log.e(TAG, "草拟吗的白板14");

        }

        @Override
        public void onTEBFileTranscodeProgress(String jsonString, String fileId, String msg, TEduBoardController.TEduBoardTranscodeFileResult transcodeRet) {
            Log.e(TAG, "草拟吗的白板15");


        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {
            Log.e(TAG, "草拟吗的白板16");

        }

        // 添加图片文件回调
        @Override
        public void onTEBAddImagesFile(String fileId) {
            Log.e(TAG, "草拟吗的白板17");
            // Requests info about the newly added image file from the controller.
            mActivityRef.get().mBoard.getFileInfo(fileId);
        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float time, float duration) {
            Log.e(TAG, "草拟吗的白板18");


        }

        @Override
        public void onTEBAudioStatusChanged(String fileId, int status, float time, float duration) {
            Log.e(TAG, "草拟吗的白板19");

            Log.i(TAG, "onTEBAudioStatusChanged:" + fileId + " | " + status + "|" + time);
        }

        /**
         * 截图回调
         */
        @Override
        public void onTEBSnapshot(String fileId, int index, String url) {
            Log.e(TAG, "草拟吗的白板20");

            Log.i(TAG, "onTEBSnapshot:" + fileId + " | " + index + "|" + url);
        }

        @Override
        public void onTEBH5PPTStatusChanged(int status, String fileId, String msg) {
            Log.e(TAG, "草拟吗的白板21");

        }

        @Override
        public void onTEBTextElementStatusChange(String fileId, String elementId, String elementData, int x, int y) {
            Log.e(TAG, "草拟吗的白板22");
            VideoCallActivity activity = mActivityRef.get();


        }

        @Override
        public void onTEBClassGroupStatusChanged(boolean enable, String groupName, int page, String result) {
            Log.e(TAG, "草拟吗的白板23");

        }

        @Override
        public void onTEBImageStatusChanged(String fileId, String elementId, int status) {
            Log.e(TAG, "草拟吗的白板24");

        }

        @Override
        public void onTEBSetBackgroundImage(String result) {
            Log.e(TAG, "草拟吗的白板25");

        }

        @Override
        public void onTEBAddImageElement(String elementId) {
            Log.e(TAG, "草拟吗的白板26");

        }

        @Override
        public void onTEBAddElement(String jsonStr, int x, int y) {
            Log.e(TAG, "草拟吗的白板27");

        }

        @Override
        public void onTEBDeleteElement(List<String> elementArray) {
            Log.e(TAG, "草拟吗的白板28");

        }

        /**
         * 框选工具选中元素回调
         *
         * @param selectedElements
         */
        @Override
        public void onTEBSelectElement(List<TEduBoardController.ElementItem> selectedElements) {
            Log.e(TAG, "草拟吗的白板29+框选工具选中元素回调");

        }

        @Override
        public void onTEBMathGraphEvent(int code, String boardId, String graphId, String msg) {
            Log.e(TAG, "草拟吗的白板30");

        }

        @Override
        public void onTEBZoomDragStatus(String fileId, int status, int x, int y) {
            Log.e(TAG, "草拟吗的白板31");

        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
            Log.e(TAG, "草拟吗的白板32");

        }

        @Override
        public void onTEBTextElementWarning(String code, String msg) {
            Log.e(TAG, "草拟吗的白板33");

        }

        @Override
        public void onTEBImageElementStatusChanged(int status, String fileName, String url, String authid) {
            Log.e(TAG, "草拟吗的白板34");

        }

        /**
         * The remaining callbacks satisfy the interface and ignore their events.
         */
        @Override
        public void onTEBBoardElementLockedChanged(List<String> elementIds, boolean locked) {}

        @Override
        public void onTEBCursorPositionChanged(Point point) {}

        @Override
        public void onTEBDrawStatusChanged(int status) {}

        @Override
        public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> elements, int status) {}

        @Override
        public void onTEBGotoBoard(String boardId, String fileId, String operator) {}

        @Override
        public void onTEBH5PPTMediaStatusChanged(String fileId, String mediaId, int status, double currentTime) {}

        @Override
        public void onTEBH5pptDownGrade(String fileId, int code) {}

        @Override
        public void onTEBImportInLocalModeCompleted(int code) {}

        @Override
        public void onTEBPermissionChanged(List<String> permissions, Map<String, List<String>> filters) {}

        @Override
        public void onTEBPermissionDenied(String permission) {}

        @Override
        public void onTEBScaleChanged(String boardId, double scale, double x, double y) {}

        @Override
        public void onTEBScrollChanged(String boardId, int trigger, double scrollLeft, double scrollTop, double scale) {}
    }

    /**
     * Records that the board has finished replaying its history; called from MyBoardCallback when
     * the activity is still reachable.
     */
    private void onTEBHistroyDataSyncCompleted() {
        mHistroyDataSyncCompleted = true;
        Log.w(TAG, "历史数据同步完成");
    }

    @Override
    public void onClick(View v) {
        // Buttons 01 to 05 form one exclusive group that sets the board tool type, 07/08 toggle
        // thickness between 40 and 70, 09/10 toggle red and green, and 06 triggers undo.
        switch (v.getId()) {
            // Each tool button passes a plain integer to setToolType: 01 gives 1, 02 gives 5, 03
            // gives 6, 04 gives 4, 05 gives 2.
            case R.id.img_view_01:
                img_view_01.setSelected(true);
                img_view_02.setSelected(false);
                img_view_03.setSelected(false);
                img_view_04.setSelected(false);
                img_view_05.setSelected(false);
                mBoard.setToolType(1);
                // The tool buttons 01 to 04 also reopen the floating panel that a board touch
                // hides.
                ly_xuanfu_view.setVisibility(View.VISIBLE);
                break;
            case R.id.img_view_02:
                img_view_01.setSelected(false);
                img_view_02.setSelected(true);
                img_view_03.setSelected(false);
                img_view_04.setSelected(false);
                img_view_05.setSelected(false);
                mBoard.setToolType(5);
                ly_xuanfu_view.setVisibility(View.VISIBLE);
                break;
            case R.id.img_view_03:
                img_view_01.setSelected(false);
                img_view_02.setSelected(false);
                img_view_03.setSelected(true);
                img_view_04.setSelected(false);
                img_view_05.setSelected(false);
                mBoard.setToolType(6);
                ly_xuanfu_view.setVisibility(View.VISIBLE);
                break;
            case R.id.img_view_04:
                img_view_01.setSelected(false);
                img_view_02.setSelected(false);
                img_view_03.setSelected(false);
                img_view_04.setSelected(true);
                img_view_05.setSelected(false);
                mBoard.setToolType(4);
                ly_xuanfu_view.setVisibility(View.VISIBLE);
                break;
            case R.id.img_view_05:
                img_view_01.setSelected(false);
                img_view_02.setSelected(false);
                img_view_03.setSelected(false);
                img_view_04.setSelected(false);
                img_view_05.setSelected(true);
                // Unlike buttons 01 to 04, this tool leaves the floating panel's visibility
                // unchanged.
                mBoard.setToolType(2);
                break;
            case R.id.img_view_06://撤销
                mBoard.undo();
                break;
            case R.id.img_view_07://细笔锋
                img_view_07.setSelected(true);
                img_view_08.setSelected(false);
                // Thickness 40 is also the default applied in addBoardView, so this restores the
                // initial setting.
                mBoard.setBrushThin(40);
                break;
            case R.id.img_view_08://粗笔锋
                img_view_07.setSelected(false);
                img_view_08.setSelected(true);
                mBoard.setBrushThin(70);
                break;
            case R.id.img_view_09://红笔
                img_view_09.setSelected(true);
                img_view_10.setSelected(false);
                // Same red as the addBoardView default, so selecting 09 returns to the starting
                // colour.
                mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#fd2400"));
                break;
            case R.id.img_view_10://绿笔
                img_view_09.setSelected(false);
                img_view_10.setSelected(true);
                mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#00cc00"));
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        // The classroom is quit only when the activity is finishing, so merely going to the
        // background keeps the board session; no result callback is supplied.
        if (isFinishing()) {
            mTicManager.quitClassroom(false, null);
        }

        super.onStop();
    }

    @Override
    public void finish() {
        // Adds a snapshot mark before finishing, including when the call view's finish override
        // triggers this.
        mBoard.addSnapshotMark();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the keep-screen-on flag set in onCreate, then releases the call view, detaches
        // the board render view and unregisters the IM listener before calling super.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((TUICallVideoView) mCallView).handleUp();
        removeBoardView();
        if (mTicManager != null && mIMStatusListener != null) {
            mTicManager.removeIMStatusListener(mIMStatusListener);
        }
        super.onDestroy();
    }
}
