/*
 * Shows one homework entry in read-only form, taken from the intent extras or, after recreation,
 * from the saved instance state. The entry's status decides which sections are visible. A status-3
 * entry also gets a photo grid and sends a check request as soon as it opens. Teacher comments are
 * split into a picture grid and an audio list, and tapping an audio item plays it through a single
 * shared MediaPlayer while an animated icon runs. Delete and check requests go through the
 * presenter and report back through the IAiAssignHomeworkView callbacks, and the screen closes
 * itself whenever a PostHomeworkSuccessEvent arrives on the EventBus.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.utils.media.DurationUtils;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AiAudioAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AiDetaiGridAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AiPicAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.PreviewBean;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AudioItem;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PicItem;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkSuccessEvent;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.AiAssignHomeworkPresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.IAiAssignHomeworkView;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.DeleteNoticeDialog;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AiDetailHomeworkActivity extends BaseActivity<AiAssignHomeworkPresenter> implements View.OnClickListener, IAiAssignHomeworkView {

    private static final String TAG = "AiCustomHomeworkActivity";
    /**
     * Never read by the code below; the picture limit actually passed to the adapter is
     * MAX_PIC_NUM.
     */
    private static final int MAX_SOUND_NUM = 3;
    private String mImei;
    private String mUid;
    /**
     * Source of every displayed value. It is written to the saved state and handed unchanged to
     * the edit screen, so all three places use the same "homeworkBean" key.
     */
    private NewPlanListResponse.DataBean.HomeworkBean mHomeworkBean;
    private View header_layout ;
    private TextView tv_duration ;
    private TextView tv_use_duration ;
    private TextView tv_content ;
    private TextView tv_subject ;
    private TextView tv_type ;
    private TextView tv_suggestion_duration ;
    private TextView count_text ;
    private ImageView iv_finish ;
    private View edit_layout ;
    private TextView btn_delete ;
    private TextView btn_edit ;
    private View grid_layout ;
    private  RecyclerView recyclerView;
    private AiDetaiGridAdapter adapter;
    private BaseProgressDialog mBaseProgressDialog;
    private AiAudioAdapter mAiAudioAdapter;
    /**
     * Filled in initData from comments of type 2. The AiAudioAdapter is given this same list, so
     * removals here change what the adapter shows once it is notified.
     */
    private ArrayList<AudioItem> mAudioItemList = new ArrayList<>();
    private RecyclerView mAudioRecycler;


    @Override
    protected AiAssignHomeworkPresenter createPresenter() {
        return new AiAssignHomeworkPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_detail_homework;
    }

    /**
     * Uses the same three keys that initView reads back, so a recreated activity shows the same
     * entry without the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
        outState.putParcelable("homeworkBean", mHomeworkBean);
    }

    /**
     * Releasing the player here stops any audio still playing when the screen closes.
     * Unregistering balances the register call in initListener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restored state wins over the intent. Only the restored imei falls back to an empty string,
     * while intent extras that are absent stay null.
     */
    @Override
    public void initView() {
        super.initView();
        Eyes.translucentStatusBar(this, true);
        if (savedInstanceState != null){
            mImei = savedInstanceState.getString("imei", "");
            mUid = savedInstanceState.getString("uid");
            mHomeworkBean = savedInstanceState.getParcelable("homeworkBean");
        }else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
            mHomeworkBean = getIntent().getParcelableExtra("homeworkBean");
        }
        header_layout = findViewById(R.id.header_layout);
        tv_duration = findViewById(R.id.tv_duration);
        tv_use_duration = findViewById(R.id.tv_use_duration);
        tv_content = findViewById(R.id.tv_content);
        tv_subject = findViewById(R.id.tv_subject);
        tv_type = findViewById(R.id.tv_type);
        tv_suggestion_duration = findViewById(R.id.tv_suggestion_duration);
        count_text = findViewById(R.id.count_text);
        iv_finish = findViewById(R.id.iv_finish);
        edit_layout = findViewById(R.id.edit_layout);
        btn_delete = findViewById(R.id.btn_delete);
        btn_edit = findViewById(R.id.btn_edit);
        grid_layout = findViewById(R.id.grid_layout);
        recyclerView = findViewById(R.id.recyclerView);
        // The picture grid uses three columns and the audio list two. Both have fixed size because
        // their bounds do not depend on item content.
        mPicRecycler = findViewById(R.id.picture_recycler);
        mPicRecycler.setHasFixedSize(true);
        mPicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAudioRecycler = findViewById(R.id.audio_recycler);
        mAudioRecycler.setHasFixedSize(true);
        mAudioRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Created once and reused by both deleteHomework and checkHomework, which remove it before
        // adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        // Returns before any view is touched, because every line below dereferences mHomeworkBean.
        if( null==mHomeworkBean ){
            UIUtils.showToast("作业详情为空");
            finish();
            return;
        }
        // Visibility by status: 1 hides header, edit buttons, grid and finish icon; 0 hides the
        // same except the edit buttons; 2 hides edit and grid; 3 hides only edit and fills the
        // grid. Any other value leaves everything visible.
        int status = mHomeworkBean.getStatus();
        if( status ==1 ){
            header_layout.setVisibility( View.GONE );
            edit_layout.setVisibility( View.GONE );
            grid_layout.setVisibility( View.GONE );
            iv_finish.setVisibility( View.GONE );
        }else
        if( status==0 ){
            header_layout.setVisibility( View.GONE );
            grid_layout.setVisibility( View.GONE );
            iv_finish.setVisibility( View.GONE );
        }else
        if( status==2 ){
            edit_layout.setVisibility( View.GONE );
            grid_layout.setVisibility( View.GONE );
        }else
        if( status==3 ){
            edit_layout.setVisibility( View.GONE );
            // The click handler rebuilds a PreviewBean list from the same photo list as the
            // adapter, so the tapped position indexes the same photo in the preview.
            adapter = new AiDetaiGridAdapter(mHomeworkBean.getPhotos());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArrayList list  =new ArrayList<>();
                    for( String path : mHomeworkBean.getPhotos() ){
                        PreviewBean ib = new PreviewBean();
                        ib.setPath(path);
                        list.add( ib );
                    }
                    GPreviewBuilder.from((Activity) mContext)
                            .setData(list)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDuration(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter( adapter );
            // The result arrives in onCheckHomeworkSuccess, or in onError with id 7.
            checkHomework();
        }
        // start_time is in seconds. Multiplying by 1000L makes the product a long, so a value such
        // as 1,700,000,000 becomes milliseconds without overflowing int.
        tv_duration.setText(DateUtil.getDateStr( "HH:mm" , mHomeworkBean.getStart_time()*1000L ));
        tv_use_duration.setText( getDurationString( mHomeworkBean.getDuration() ));
        tv_content.setText( mHomeworkBean.getContent() );
        tv_subject.setText( getSubjectName( mHomeworkBean.getSubject()) );
        tv_type.setText( mHomeworkBean.getType().getName() );
        // Shows the number of characters in the content, for example 12 for a 12-character text.
        count_text.setText((""+mHomeworkBean.getContent().length()));
        // getSuggestDurationString treats this value as minutes, unlike getDurationString above,
        // which takes seconds.
        tv_suggestion_duration.setText( "建议用时"+getSuggestDurationString( mHomeworkBean.getSuggest_duration() ));
        if( null!=mHomeworkBean ){
            if( null!=mHomeworkBean.getComments() && mHomeworkBean.getComments().size()>0 ){
                // Comment type 1 becomes a picture item and type 2 an audio item whose duration is
                // read from its URL. Comments of any other type are skipped.
                for (NewPlanListResponse.DataBean.HomeworkBean.CommentsBean comment : mHomeworkBean.getComments()) {
                    if (comment.getType() == 1) {
                        PicItem item = new PicItem();
                        item.setType(2);
                        item.setPicUrl(comment.getComment());
                        mPicItemList.add(item);
                    }

                    if (comment.getType() == 2) {
                        AudioItem item = new AudioItem();
                        item.setAudioUrl(comment.getComment());
                        item.setDuration(DurationUtils.getDuration(item.getAudioUrl()));
                        mAudioItemList.add(item);
                    }
                }
                // The divider appears only when at least one audio comment exists, the same rule
                // the audio delete handler applies later.
                if( mAudioItemList.size()>0 ){
                    findViewById( R.id.line_layout ).setVisibility( View.VISIBLE );
                }
            }
        }
        // Runs after both comment lists are filled, so the adapters get populated lists from the
        // start.
        initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_delete:
                // deleteHomework runs only on confirm; cancelling leaves the entry untouched.
                DeleteNoticeDialog dialog = DeleteNoticeDialog.newInstance(new DeleteNoticeDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        deleteHomework();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "确定要删除作业吗？");
                // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if
                // state has already been saved.
                getSupportFragmentManager().beginTransaction().add( dialog , "ai_delete_notice_dialog").commitNowAllowingStateLoss();
                break;
            case R.id.btn_edit:
                // Passes the same three extras this screen receives. This screen stays open
                // underneath and closes later through onUploadUseTimeEvent.
                Intent intent = new Intent( mContext,AiCustomHomeworkActivity.class);
                intent.putExtra("imei", mImei);
                intent.putExtra("uid", mUid);
                intent.putExtra("homeworkBean", mHomeworkBean);
                startActivity( intent );
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread for any PostHomeworkSuccessEvent, including the one this screen
     * posts after a successful delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadUseTimeEvent(PostHomeworkSuccessEvent event) {
        finish();
    }

    /**
     * This and the next four callbacks are required by IAiAssignHomeworkView, but this screen only
     * sends delete and check requests, so they are left empty.
     */
    @Override
    public void onGetHomeworkTypeSuccess(HomeworkTypeResponse response) {

    }

    @Override
    public void onPostHomeworkSuccess(PostHomeworkResponse response) {

    }

    @Override
    public void onAiChatSuccess(AiChatResponse response) {

    }

    @Override
    public void onUpdateHomeworkSuccess(DeleteHomeworkResponse response) {

    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse response) {

    }

    /**
     * A status of 1 is success: the event is posted for subscribers and the screen closes. Any
     * other status keeps the screen open with a toast.
     */
    @Override
    public void onDeleteHomeworkSuccess(DeleteHomeworkResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if( response.getStatus()!=1 ){
            UIUtils.showToast("删除任务失败");
        }else {
            EventBus.getDefault().post(new PostHomeworkSuccessEvent(0));
            finish();
        }
    }

    /**
     * Only a failed check is reported; on success the screen stays as it is.
     */
    @Override
    public void onCheckHomeworkSuccess(DeleteHomeworkResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if( response.getStatus()!=1 ){
            UIUtils.showToast("检查作业失败");
        }
    }

    @Override
    public void onError(Throwable e, int id) {
        // 5: delete request, 7: check request
        if( id==5 ){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("删除任务失败");
        }else
        if( id==7 ){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("检查作业失败");
        }
    }

    private void deleteHomework() {
        // Adding a fragment that is already added throws IllegalStateException, so a dialog still
        // shown from an earlier request is removed first.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // Integer.valueOf throws NumberFormatException when mUid is null or not numeric. The sn
        // value combines the converted uid, a timestamp and an MD5 of that same converted uid.
        String sh1 = Util.getUid10(Integer.valueOf( mUid ));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid10(Integer.valueOf( mUid )));
        String shuangshiSn = Util.getShuangshiSn(sh1, timestamp, md5);
        Map<String, Object> deleteHomeworkMap = new HashMap<>();
        deleteHomeworkMap.put("sn", shuangshiSn);
        // The delete request carries the entry id in the parameter map beside sn.
        deleteHomeworkMap.put("id",  mHomeworkBean.getId());
        mPresenter.deleteHomework(deleteHomeworkMap);
    }

    /**
     * Signs the request the same way as deleteHomework, but the id travels in a JSON body rather
     * than in the map.
     */
    private void checkHomework() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sh1 = Util.getUid10(Integer.valueOf( mUid ));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid10(Integer.valueOf( mUid )));
        String shuangshiSn = Util.getShuangshiSn(sh1, timestamp, md5);
        Map<String, Object> map = new HashMap<>();
        map.put("sn", shuangshiSn);
        String checkHomeworkJsonString = getCheckHomeworkJsonString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), checkHomeworkJsonString);
        mPresenter.checkHomework(map, body);
    }

    /**
     * For an entry with id 42 this returns {"id":42}. If put throws, the exception is only printed
     * and the object is returned without the id.
     */
    private String getCheckHomeworkJsonString() {
        JSONObject paramsJObject = new JSONObject();
        try {
            paramsJObject.put("id", mHomeworkBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramsJObject.toString();
    }

    /**
     * Input is seconds. For example, 3725 gives se 5 and mi 62, so the hour branch yields 1时2分5秒,
     * while 125 gives 2分5秒. Inputs of -60 or less make mi negative, which matches neither branch,
     * so "0" is returned.
     */
    private String getDurationString( int durationSeconds){
        String  ret = "0";
        int se = durationSeconds % 60; // 秒
        int mi = durationSeconds / 60; //分钟
        if( mi>=0 && mi<60 ){
            ret = mi+"分"+se+"秒";
        }else if( mi>=60 ){
            ret = mi/60+"时"+mi%60+"分"+se+"秒";
        }
        return ret ;
    }

    /**
     * Input is already minutes. For example, 90 gives 1小时30分钟 and 45 gives 45分钟, while a negative
     * value returns "0".
     */
    private String getSuggestDurationString( int durationSeconds ){
        String  ret = "0";
        int mi = durationSeconds ; //分钟
        if( mi>=0 && mi<60 ){
            ret = mi+"分钟";
        }else if( mi>=60 ){
            ret = mi/60+"小时"+mi%60+"分钟";
        }
        return ret ;
    }

    private String getSubjectName(int mSubjectType) {
        // Codes other than 0 to 3 keep this initial name, the same label as code 1.
        String subjectNmae = "语文";
        switch (mSubjectType) {
            case 0:
                subjectNmae = "综合";
                break;
            case 1:
                subjectNmae = "语文";
                break;
            case 2:
                subjectNmae = "数学";
                break;
            case 3:
                subjectNmae = "英语";
                break;
            default:
                break;
        }
        return subjectNmae;
    }

    private static final int MAX_EDIT_LENTH = 50;
    private static final int MAX_PIC_NUM = 9;
    /**
     * Holds picture items built from type-1 comments in initData. It is shared with AiPicAdapter
     * and also passed whole to the preview on click.
     */
    private ArrayList<PicItem> mPicItemList = new ArrayList<>();
    private AiPicAdapter mAiPicAdapter;
    private RecyclerView mPicRecycler;

    /**
     * The delete and play handlers are wired first. At the end, both adapters are switched with
     * setDelete_able(false).
     */
    private void initAdapter() {
        mAiPicAdapter = new AiPicAdapter(mPicItemList, MAX_PIC_NUM, 3);
        mAiPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    // Removing from the shared list and then notifying keeps the adapter's
                    // positions in step with the list.
                    mPicItemList.remove(position);
                    mAiPicAdapter.notifyDataSetChanged();
                }
            }
        });
        mAiPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList list  =new ArrayList<>();
                // The list holds only the pictures, so the preview gets it whole, at the tapped position.
                list.addAll(mPicItemList);
                GPreviewBuilder.from(AiDetailHomeworkActivity.this)
                        .setData(list)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        mPicRecycler.setAdapter(mAiPicAdapter);
        mAiAudioAdapter = new AiAudioAdapter(mAudioItemList);
        mAiAudioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_audio_delete) {
                    mAudioItemList.remove(position);
                    mAiAudioAdapter.notifyDataSetChanged();
                    // Recomputes the divider by the same rule as initData, so it disappears with
                    // the last audio item.
                    View lineLayout = findViewById(R.id.line_layout);
                    if (mAudioItemList.size() > 0) lineLayout.setVisibility(View.VISIBLE);
                    else lineLayout.setVisibility(View.GONE);
                } else if (id == R.id.sll_play_id) {
                    // Stops the previously animated icon before mAniView is reassigned; otherwise
                    // the old icon would keep animating next to the new one.
                    stopAnimation();
                    mAniView = view.findViewById(R.id.iv_voice_id);
                    startAnimation();
                    playAudioWithIndex(position);
                    AudioItem selAudioItem = mAiAudioAdapter.getData().get(position);
                    selAudioItem.setSelected(true);
                    // Clears the selection on every other item by comparing URLs, so items sharing
                    // the tapped item's URL also stay selected.
                    for (int i = 0; i < mAiAudioAdapter.getData().size(); i++) {
                        AudioItem audioItem = mAiAudioAdapter.getData().get(i);
                        if (!audioItem.getAudioUrl().equals(selAudioItem.getAudioUrl())) {
                            audioItem.setSelected(false);
                        }
                    }
                    mAiAudioAdapter.notifyDataSetChanged();
                }
            }
        });
        mAudioRecycler.setAdapter(mAiAudioAdapter);
        mAiPicAdapter.setDelete_able( false );
        mAiAudioAdapter.setDelete_able( false );
    }

    /**
     * Icon of the most recently tapped audio item. The start and stop animation calls and the
     * player callbacks all act on this view.
     */
    private View mAniView;

    /**
     * Assumes the icon's background is an AnimationDrawable. selectDrawable(0) resets the icon to
     * its first frame, so it looks idle after stopping.
     */
    public void stopAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable drawable = (AnimationDrawable) mAniView.getBackground();
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }

    public void startAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable drawable = (AnimationDrawable) mAniView.getBackground();
            drawable.start();
        }
    }

    /**
     * setDataSource can throw IOException. The handler stops the animation started by the caller
     * and shows a toast.
     */
    private void playAudioWithIndex(int position) {
        try {
            String audioUrl = mAudioItemList.get(position).getAudioUrl();
            playAudio(audioUrl);
        } catch (IOException e) {
            e.printStackTrace();
            stopAnimation();
            UIUtils.showToast("音频播放失败");
        }
    }

    /**
     * At most one instance exists at a time. It is released in playAudio before a replacement is
     * created and again in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private void playAudio(String url) throws IOException {
        // Releasing the previous player first stops its audio, so only the newly tapped item
        // plays.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(url);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopAnimation();
                UIUtils.showToast("音频播放失败");
                return true;
            }
        });
        // prepareAsync() returns at once; playback starts when the source is ready.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
    }
}
