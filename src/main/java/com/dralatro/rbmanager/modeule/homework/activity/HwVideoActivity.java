/*
 * Shows one submitted homework result and lets the user play, encourage, delete or save it. The
 * first result file is played as video (file type 3) through a cached proxy URL in a VideoView;
 * any other type is played as audio through a MediaPlayer, with its own seek bar and a background
 * thread that ticks the progress once a second. When the screen opens, a plan whose status is 4 or
 * below is reported to the server as status 5. The encourage button and the menu's delete and save
 * items send further requests through the presenter, and each successful response posts the plan
 * over EventBus so other screens can refresh. Every request is built from the cached registration
 * response, and when that response is null the request is skipped.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.cache.ProxyVideoCacheManager;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.HwCheckPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.ICheckView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.ShareFileUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Serves as the ICheckView for HwCheckPresenter, which reports request results back through
 * onEncourageSuccess, onPlanStatusSuccess, onDeleteSuccess and onError.
 */
public class HwVideoActivity extends BaseActivity<HwCheckPresenter> implements View.OnClickListener,ICheckView{
    private static final String TAG = "HwVideoActivity";
    /**
     * Only the first entry of its result file list is used, for the video or audio choice, for
     * playback and for the download.
     */
    private PlanListResponse.PlanBean planBean;
    private TextView encourageBtn;
    private RxPermissions mRxPermissions;
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private TextView tv_duration, tv_position;
    private ImageView playBtn;
    /**
     * Written on the main thread and checked by PlayThread after each one-second sleep; setting it
     * false is what ends that thread's loop, since clearing the thread field alone does not stop a
     * running thread.
     */
    private boolean isPlaying;
    /**
     * Replaced by a new PlayThread on every start and set to null on pause, completion and
     * onPause.
     */
    private PlayThread thread;//记录进度的线程
    private String mImei;
    private BaseProgressDialog mBaseProgressDialog;
    private VideoView mVideoView;
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Created along with the activity, so it handles messages on the main thread; PlayThread sends
     * 0x100, which is the 256 checked here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 256) {
                //获取播放的当前进度 ms 毫秒
                int position = mediaPlayer.getCurrentPosition() ;
                //1000ms == 1s
                position /= 1000;
                //设置进度 ；设置当前播放位置
                seekBar.setProgress(position);
                tv_position.setText(DateUtil.getFormatMs(position));
            }
        }
    };


    @Override
    protected HwCheckPresenter createPresenter() {
        return new HwCheckPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Restores the same two keys, "imei" and "PlanBean", that the launching intent supplies
        // when there is no saved state.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            planBean = savedInstanceState.getParcelable("PlanBean");
        } else {
            mImei = getIntent().getStringExtra("imei");
            planBean = getIntent().getParcelableExtra("PlanBean");
        }
        // Runs before the null check below and reads planBean directly, so the plan must already
        // be present when the screen is built.
        initResult();
        if (planBean != null) {
            // A file type of 3 selects the video player; every other type goes to the audio path.
            if (planBean.getResult_file().get(0).getFile_type() == 3) {
                initVideo();
            } else {
                initAudio();
            }
        }
    }

    /**
     * 初始化结果界面
     */
    private void initResult() {
        //点赞按钮
        encourageBtn = findViewById(R.id.encourage_commit);
        TextView tv_desc = findViewById(R.id.tv_desc);
        // The submit time is in seconds; multiplying by 1000L keeps the product a long, since any
        // seconds value above 2,147,483 would overflow an int once scaled to milliseconds.
        String time = DateUtil.getDateStr("MM月dd日 HH:mm", planBean.getSubmit_time() * 1000L);
        String use_time = DateUtil.getFormatHourMinSec(planBean.getUse_duration());
        // The evaluation answer is appended as a third segment only when an evaluation exists.
        if(planBean.getEvaluate() != null){
            tv_desc.setText(time+ " | 用时"+use_time + " | " + planBean.getEvaluate().getAnswer());
        }else{
            tv_desc.setText(time+ " | 用时"+use_time);
        }

        LogCat.debug(TAG,"planBean = "+planBean);
        // An encourage value of 1 means encouragement was already sent, so the button is greyed
        // out and disabled; onEncourageSuccess sets the same state after a successful request.
        if (planBean.getEncourage() == 1){
            encourageBtn.setEnabled(false);
            encourageBtn.setBackgroundResource(R.drawable.btn_drawable_disable_shape);
        }
    }

    /**
     * 初始化音频
     */
    private void initAudio() {
        //显示控件
        findViewById(R.id.rl_audio_container).setVisibility(View.VISIBLE);
        seekBar = findViewById(R.id.seek_bar);
        playBtn = findViewById(R.id.btn_play_pause);
        tv_duration = findViewById(R.id.tv_total_duration);
        tv_position = findViewById(R.id.tv_cur_position);

        // prepareAsync() keeps the main thread free while the source loads. The play button stays
        // disabled until the source is prepared, so a failed source leaves it disabled.
        try {
            playBtn.setEnabled(false);
            //创建音频播放器
            mediaPlayer = new MediaPlayer();
            //设置要播放的音频
            mediaPlayer.setDataSource(planBean.getResult_file().get(0).getFile_url());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //通过音频播放器获取音频时长  ms
                    int duration = mp.getDuration();
                    //ms--》s
                    int totalTime = duration / 1000;
                    LogCat.debug(TAG,"duration = "+totalTime);
                    tv_duration.setText(DateUtil.getFormatMs(totalTime));
                    //最大值
                    seekBar.setMax(totalTime); //单位是s
                    playBtn.setEnabled(true);
                }
            });
            //获取准备
            mediaPlayer.prepareAsync();

            //音频缓存更新监听器
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    //percent: 音频缓存的百分比
                    //已缓存的位置，单位是s
                    int currentPosition = mediaPlayer.getDuration() / 1000 * percent / 100;
                    seekBar.setSecondaryProgress(currentPosition);//二级进度
                }
            });

            //音频播放完成监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing isPlaying lets PlayThread leave its loop on its next check.
                    // Progress and label are pinned to the max so the final display shows the full
                    // length rather than the last one-second tick.
                    thread = null;
                    isPlaying = false;
                    seekBar.setProgress(seekBar.getMax());
                    tv_position.setText(DateUtil.getFormatMs(seekBar.getMax()));
                    playBtn.setImageResource(R.drawable.hw_video_plan_btn);
                }
            });
        }catch ( Exception e){
            e.printStackTrace();
        }

        // Toggles between pause and start based on the player's own state rather than the
        // isPlaying field.
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否在播放
                if(mediaPlayer.isPlaying()){
                    //正在播放，点击之后，停止播放
                    playBtn.setImageResource(R.drawable.hw_video_plan_btn);
                    // Clearing the flag is what stops the progress thread; the pause icon is
                    // swapped back to the play image.
                    isPlaying = false;
                    mediaPlayer.pause();
                    thread = null;
                }else {
                    //没有在播放，点击开始播放
                    playBtn.setImageResource(R.drawable.hw_audio_pause_btn);
                    mediaPlayer.start();
                    // A fresh thread is made on each start. It posts one tick at once and only
                    // checks isPlaying after sleeping a second, so setting the flag just after
                    // start() is still in time.
                    thread = new PlayThread();
                    thread.start();
                    isPlaying = true;
                }
            }
        });
    }

    /**
     * 初始化视频
     */
    private void initVideo() {
        mVideoView = findViewById(R.id.video_play);
        mVideoView.setVisibility(View.VISIBLE);
        // Orientation handling is turned on so the controller enters and leaves fullscreen as the
        // screen rotates.
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);

        PrepareView prepareView = new PrepareView(this);//准备播放界面
        // Playback starts from a click on the prepare view.
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);//自动完成播放界面
        controller.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(this);//错误界面
        controller.addControlComponent(errorView);
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(this);//点播控制条
        // Hides the thin bottom progress line on the control bar.
        vodControlView.showBottomProgress(false);
        controller.addControlComponent(vodControlView);
        GestureView gestureControlView = new GestureView(this);//滑动控制视图
        controller.addControlComponent(gestureControlView);
        mVideoView.setVideoController(controller); //设置控制器，如需定制可继承BaseVideoController

        // The VideoView plays the URL returned by the cache manager's proxy, not the raw file URL.
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(planBean.getResult_file().get(0).getFile_url());
        mVideoView.setUrl(proxyUrl);
        // Video starts as soon as the view is set up; onPause and onResume then pause and resume
        // it.
        mVideoView.start();
    }

    @Override
    public void initData() {
        super.initData();
        // Used later by saveVideoPermission to check and request storage access.
        mRxPermissions = new RxPermissions(this);
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no cached registration, relogin is called, and the request builders below return
        // early without sending anything.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.share_commit).setOnClickListener(this);
        findViewById(R.id.encourage_commit).setOnClickListener(this);
        findViewById(R.id.ib_inspect_menu).setOnClickListener(this);
        // One progress dialog is shared by the encourage, delete and save actions; each action
        // removes it first if it is still attached before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        if (planBean != null){
            // Statuses 4 and below are reported as 5. After success, onPlanStatusSuccess sets the
            // local status to 5 so this bean is not reported again.
            if (planBean.getPlan_status() <= 4){
                checkPlanStatus(planBean.getId(),5);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.encourage_commit:
                // Always sends 1, the already-encouraged value.
                checkEncourage(planBean.getId(), 1);
                break;
            case R.id.ib_inspect_menu:
                showMenuDialog(HwVideoActivity.this);
                break;
            default:
                break;
        }
    }

    private void showMenuDialog(Context context){
        // The first item deletes and the second saves; onItemClick relies on these positions 0 and
        // 1.
        final String[] items = {UIUtils.getString(R.string.hw_inspect_delete),UIUtils.getString(R.string.hw_inspect_save)};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = context.getResources().getColor(
                                R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            showDeleteResultAlert(planBean.getId());
                        }else if(position == 1){
                            saveVideoPermission(mContext);
                        }
                        return true;
                    }
                })
                .setNegative("取消",null)
                .show(getSupportFragmentManager());
    }

    /**
     * Deletes only when the user confirms; cancel does nothing.
     */
    private void showDeleteResultAlert(int plan_id) {
        final NoticeDialog dialog = NoticeDialog.newInstance(
                new NoticeDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        deleteHomeWorkResult(plan_id);
                    }
                    @Override
                    public void onCancel() {

                    }
                },"确认删除该作业吗？","删除后，该作业不再显示","确认","取消",true);
        // Commits now, allowing state loss, so the dialog is added at once even if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(dialog,"notice_dialog").commitNowAllowingStateLoss();
    }

    private void handleSaveInspect(){
        // Receives the download result from ShareFileUtils: what 0 means success and what 1 means
        // failure, and both close the progress dialog before the toast.
        Handler downloadHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 0://下载成功
                        mBaseProgressDialog.dismissAllowingStateLoss();
                        UIUtils.showToast(R.string.screen_shot_save_pic_success);
                        break;
                    case 1://下载失败
                        mBaseProgressDialog.dismissAllowingStateLoss();
                        UIUtils.showToast(UIUtils.getString(R.string.screen_shot_save_pic_fail));
                        break;
                    default:
                        break;
                }


            }
        };
        PlanListResponse.ResultFileBean resultFileBean = planBean.getResult_file().get(0);

        // A fragment that is already added cannot be added again, so any earlier instance is
        // removed first.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Downloads the first result file's URL as MP4 and reports the outcome to downloadHandler.
        ShareFileUtils.downloadMP4File(HwVideoActivity.this,resultFileBean.getFile_url(),downloadHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the video resumes here; paused audio waits for the user to tap play again.
        if (mVideoView != null){
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
        // Pausing audio also clears the flag and the thread, so the progress thread stops while
        // the activity is in the background.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            isPlaying = false;
            thread = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases whichever of the two players was created; only one of them exists for a given
        // plan.
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onEncourageSuccess(BaseApiResponse response, int requestType) {
        // Any nonzero errno is a failure: 8002 calls relogin, and any other value shows the
        // server's message. Zero means success.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getErrno() != 0){
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            // Marks the plan as encouraged locally and posts the same planBean object so listeners
            // see encourage set to 1.
            encourageBtn.setEnabled(false);
            planBean.setEncourage(1);
            encourageBtn.setBackgroundResource(R.drawable.btn_drawable_disable_shape);
            //向列表发送通知，更新数据
            EventBus.getDefault().post(planBean);
        }
    }

    @Override
    public void onPlanStatusSuccess(BaseApiResponse response, int requestType) {
        // No dialog is dismissed here because checkPlanStatus never shows the progress dialog.
        if(response.getErrno() != 0){
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            //向列表发送通知，更新数据
            planBean.setPlan_status(5);
            // Posts the plan with status already set to 5.
            EventBus.getDefault().post(planBean);

        }
    }

    @Override
    public void onCheckSuccess(BaseApiResponse response) {

    }

    @Override
    public void onDeleteSuccess(BaseApiResponse response) {
        // On success the plan is posted and the screen closes; on failure it stays open.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getErrno() != 0){
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            //发送通知，删除该数据
            EventBus.getDefault().post(planBean);
            finish();
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // Only request types 2, 3 and 4 close the progress dialog. An unknown host and a failed
        // SSL handshake each get a toast, and any other error type shows nothing.
        if (type ==3 || type ==2 ||type ==4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void saveVideoPermission(Context context){
        // Without storage permission, the user must first accept a privacy popup that cannot be
        // dismissed by touching outside or pressing back. Agreeing requests the permission: if
        // granted, the save runs; if denied, a dialog pointing to app settings appears. Refusing
        // does nothing.
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(
                            new PrivacyPopupWindow(context,
                                    new SpannableString(UIUtils.getString(
                                            R.string.read_write_save_video_permission_text)),
                                    new PrivacyPopupWindow.OnListener() {
                                        @Override
                                        public void onAgree() {
                                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(granted1 -> {
                                                        if (granted1) {
                                                            handleSaveInspect();
                                                        } else {
                                                            Util.showOpenAppSettingDiloag(context,
                                                                    UIUtils.getString(R.string.permission_dialog_title),
                                                                    UIUtils.getString(R.string.permission_dialog_body));
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onRefuse() {

                                        }
                                    }))
                    .show();
        }else {
            handleSaveInspect();
        }

    }


    /**
     * 通知服务器，当前作业 的状态
     *
     * @param status_id
     */
    private void checkPlanStatus(int plan_id, int status_id) {
        // Also logs the status being sent, then returns without a request when there is no
        // registration response.
        LogCat.debug(TAG,"plan_status = "+status_id);
        if(mMobileRegisterResponse == null){
            return;
        }
        // The sn value is built from the 8-form uid, the current timestamp and the MD5 of that
        // uid; the encourage and delete builders make it the same way.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid())
                , Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("plan_id", plan_id);
        params.put("plan_status",status_id);
        // The plan id goes in the params and is also passed to the presenter on its own.
        mPresenter.checkPlanStatus(params,plan_id);
    }

    /**
     * 发送老师评语点赞状态
     * @param encourage  1 表示已点赞
     */
    private void checkEncourage(int plan_id,int encourage) {
        if(mMobileRegisterResponse == null){
            return;
        }
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid())
                , Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        // Shows the progress dialog before sending; onEncourageSuccess or onError closes it.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("plan_id", plan_id);
        params.put("encourage",encourage);
        // The plan id is passed separately here as well.
        mPresenter.checkEncourage(params,plan_id);
    }

    /**
     * 删除作业计划
     */
    private void deleteHomeWorkResult(int plan_id) {
        if(mMobileRegisterResponse == null){
            return;
        }
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid())
                , Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        // Shows the progress dialog while deleting; onDeleteSuccess or onError closes it.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("plan_id", plan_id);
        // Unlike the other two requests, only the params map is passed.
        mPresenter.delHomeworkResult(params);
    }

    /**
     * 子线程定时更新播放进度
     */
    private class PlayThread extends Thread{

        /**
         * Loop: post a tick to the main-thread handler, sleep one second, then exit if playback
         * has stopped.
         */
        @Override
        public void run() {
            super.run();
            // Completion pins progress at the max, which still meets this condition, so the loop
            // really ends through the isPlaying check.
            while (seekBar.getProgress() <= seekBar.getMax()){
                handler.sendEmptyMessage(0x100);
                SystemClock.sleep(1000);
                if(!isPlaying){
                    break;
                }
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        // The layout holds both the video view and the audio container; initView shows whichever
        // one the file type selects.
        return R.layout.activity_hw_video;
    }
}
