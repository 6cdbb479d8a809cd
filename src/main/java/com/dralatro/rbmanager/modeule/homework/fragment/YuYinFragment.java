/*
 * Records a voice clip through a bound RecordingService while a custom press-and-hold button is
 * held, then passes the file path and length to an OnRecordListener. initData checks audio and
 * storage permissions, showing a consent popup that either requests them or finishes the activity,
 * and binds the service. The binder arrives asynchronously and stays null until then, so recording
 * calls are skipped before it connects. On release, the file is measured with MediaPlayer: clips
 * under one second are deleted, and longer ones are reported. Countdown ticks go through a Handler
 * to update the seconds label, and onDestroy releases the button and unbinds.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.AppMarketControl.service.RecordingService;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.homework.view.RecordCustomView;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * Fragment  - 语音页面
 */
public class YuYinFragment extends BaseFragment {
    private RxPermissions mRxPermissions;
    /**
     * Set to true once all three permissions are granted, whether they were already held or
     * granted after the popup's request.
     */
    private boolean mAuthFlag = false;

    private static final String TAG = "YuYinFragment";

    /**
     * onSuccess receives the absolute path built by setFileNameAndPath and the seconds count
     * supplied by the button, and only for clips measured at one second or longer.
     */
    public interface OnRecordListener{
        void onSuccess(String fileName, int second);
    }

    //--------------------------   更新View   -------------------------------------

    RecordCustomView recBtn;
    TextView tv;
    ImageView iv;

    /**
     * Leaves mOnRecordListener null, so successful recordings are not reported because that
     * callback is null-checked.
     */
    public YuYinFragment() {
    }

    private OnRecordListener mOnRecordListener;

    public YuYinFragment(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != recBtn){
            recBtn.destroy();
        }
        // Unbinding relies on initData having already bound this same connection object.
        getActivity().unbindService(connection);
    }

    /**
     * The listener is passed through the constructor rather than through a Bundle.
     */
    public static YuYinFragment newInstance(OnRecordListener listener) {
        return new YuYinFragment(listener);
    }

    /**
     * 接受传递过来的数据
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_yu_yin;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        recBtn = view.findViewById(R.id.btn_rec);
        iv = view.findViewById(R.id.iv_recording_id);
        tv = view.findViewById(R.id.tv_pmp_id);
    }

    @Override
    public void initData() {
        super.initData();
        mAuthFlag = false;
        mRxPermissions = new RxPermissions(this);
        // The popup is skipped only when all three permissions are held; if any one is missing,
        // the popup asks for all three.
        if(mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
                &&mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                &&mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)){
            mAuthFlag = true;
        }else{
            // Neither an outside touch nor the back key closes the popup, so the user has to
            // choose agree or refuse.
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(),
                            new SpannableString(UIUtils.getString(R.string.write_redio_record_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO
                                    ).subscribe(granted -> {
                                        // RxPermissions emits one combined boolean for the
                                        // request, true only when every requested permission is
                                        // granted; any denial finishes the hosting activity.
                                        if (granted){
                                            mAuthFlag = true;
                                        }else{
                                            UIUtils.showToast("请打开应用所需权限");
                                            getActivity().finish();
                                        }
                                    });
                                }

                                @Override
                                public void onRefuse() {
                                    getActivity().finish();
                                }
                            }))
                    .show();
        }
        // Binding happens whatever the permission outcome and while the popup may still be open;
        // BIND_AUTO_CREATE starts the service if it is not already running.
        Intent intent = new Intent(getActivity(), RecordingService.class);
        getActivity().bindService(intent, connection, getActivity().BIND_AUTO_CREATE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        recBtn.create(getActivity(), new RecordCustomView.OnTouchListener() {

            // 开始录音
            @Override
            public void startRecording() {
                startRecordUI();
                // The animation starts regardless; a new file path is built and recording begins
                // only once the service is connected.
                if(mRecordBinder!=null){
                    setFileNameAndPath();
                    mRecordBinder.startRecording(mFileName);
                }
            }

            // 停止录音
            @Override
            public void stopRecording(int second) {
                if(mRecordBinder!=null){
                    mRecordBinder.stopRecording();
                    LogCat.info(TAG, "duration = " + second);
                }
                stopRecordUI();
                // The duration is whole seconds truncated from milliseconds, so 999 ms gives 0 and
                // counts as too short; a file that fails to open also gives 0 and is deleted.
                if(getMediaDuration(mFileName) < 1){
                    Toast.makeText(getContext(), "录音太短", Toast.LENGTH_SHORT).show();
                    deleteFile();
                }else{
                    if(null != mOnRecordListener){
                        mOnRecordListener.onSuccess(mFileName, second);
                    }
                }

            }

            // 录音太短
            @Override
            public void recordTooShort() {
                // The button reports this case itself, so the clip is stopped, the UI reset and
                // the file deleted without measuring it.
                Toast.makeText(getContext(), "录音太短", Toast.LENGTH_SHORT).show();
                if(mRecordBinder!=null){
                    mRecordBinder.stopRecording();
                }
                stopRecordUI();
                deleteFile();
            }

            // 录音倒计时
            @Override
            public void onTick(int second) {
                LogCat.debug(TAG, "onTick" + second);
                // Only the message is built here; the label update runs in the handler's
                // handleMessage.
                Message msg = new Message();
                msg.what = 0x100;
                msg.arg1 = second;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Removes the current mFileName if that file exists; a null name or a missing file does
     * nothing.
     */
    private void deleteFile(){
        if(null != mFileName){
            File file = new File(mFileName);
            if(file.exists()){
                file.delete();
            }
        }
    }

    Handler  handler = new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            if(msg.what==0x100){
                int v = msg.arg1;
                // For example, arg1 = 7 shows 7 followed by a double-quote mark as the seconds
                // marker, the same format startRecordUI uses to reset to 0.
                tv.setText(v+"\"");
            }
        }
    };

    // 开始录音UI
    private void startRecordUI(){
        iv.setVisibility(View.VISIBLE);
        // Assumes the background of iv is an AnimationDrawable; a null background just skips
        // starting it.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        tv.setText("0\"");
    }


    // 停止录音UI
    private void stopRecordUI(){
        tv.setText("长按录音，录制时间最长30S");
        iv.setVisibility(View.GONE);
    }

    /**
     * Null until onServiceConnected runs; each use in the touch callbacks is null-checked.
     */
    private RecordingService.RecordBinder mRecordBinder = null;
    private ServiceConnection connection = new ServiceConnection(){
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service's onBind returns its RecordBinder, which holds for a
            // bound service in the same process.
            mRecordBinder = (RecordingService.RecordBinder)service;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    private String mFileName;
    public void setFileNameAndPath(){
        // The folder is hw_records under the external cache directory; mkdir creates only that
        // last level, since the cache directory already exists.
        String dir = getActivity().getExternalCacheDir().getAbsolutePath()+"/hw_records";
        File file=new File(dir);
        if (!file.exists()){
            file.mkdir();
        }
        FileUtil.createNomediaFile(dir);
        mFileName = dir + "/";
        // For example, at currentTimeMillis T the path becomes <cache>/hw_records/T.mp4, so the
        // name depends only on the millisecond the recording started.
        mFileName += System.currentTimeMillis();
        mFileName += ".mp4";
        LogCat.debug(TAG," mFileName = " + mFileName);
    }

    /**
     * Prepares a MediaPlayer on the file synchronously and returns getDuration() divided by 1000.
     * Any exception leaves the result at 0, and the finally block always releases the player.
     */
    private int getMediaDuration(String filePath){
        int duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(filePath);
            mp.prepare();
            duration = mp.getDuration()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }
}
