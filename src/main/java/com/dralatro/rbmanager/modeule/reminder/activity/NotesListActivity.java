/*
 * Shows a paged list of notes for one device, identified by mImei, using a greenDAO cache and a
 * remote list request made through the presenter. refresh() and loadMore() first read up to
 * QUERY_SIZE cached NoteModel rows. Rows are served from the cache only when a full page exists
 * and every row has status 2; otherwise the network is asked, and successful responses are written
 * to the cache before they are shown. The shared isRefresh flag tells the presenter callbacks
 * whether to replace or append rows. Audio plays through a bound RecordingService binder, and the
 * playing row's animation is kept in mAniView so it can be reset later. EventBus events clear and
 * reload the list or patch a single row.
 */
package com.dralatro.rbmanager.modeule.reminder.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dralatro.rbmanager.AppMarketControl.Model.RecAudioModel;
import com.dralatro.rbmanager.AppMarketControl.Model.RecDlModel;
import com.dralatro.rbmanager.AppMarketControl.dialog.ClearNotesPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.CustomPartShadowPopupView1;
import com.dralatro.rbmanager.AppMarketControl.entity.DaoSession;
import com.dralatro.rbmanager.AppMarketControl.entity.NoteModelDao;
import com.dralatro.rbmanager.AppMarketControl.entity.RecAudioModelDao;
import com.dralatro.rbmanager.AppMarketControl.event.RecordEvent;
import com.dralatro.rbmanager.AppMarketControl.service.RecordingService;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateReminderListEvent;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.reminder.adapter.NotesListAdapter;
import com.dralatro.rbmanager.modeule.reminder.model.bean.MPNoteListModel;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NoteModel;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NotesData;
import com.dralatro.rbmanager.modeule.reminder.presenter.NotesListPresenter;
import com.dralatro.rbmanager.modeule.reminder.presenter.view.INotesListView;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotesListActivity extends BaseActivity<NotesListPresenter> implements View.OnClickListener, INotesListView {
    private String TAG =  NotesListActivity.class.getSimpleName();
    /**
     * Page size for both the local cache query limit and the remote "limit" parameter. It is also
     * the row count below which isNeedLoadRemote falls back to the network.
     */
    private static final int QUERY_SIZE = 5;
    /**
     * Threshold used by setData: a response with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 5;
    private int mOffset = 0;
    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageButton btn_add;
    private String mImei,mModel;
    private int mPower;
    private NotesListAdapter adapter;
    /**
     * Image whose AnimationDrawable background is running for the clip now playing, so
     * stopAnimation can reset it. It is replaced each time a new clip starts.
     */
    private View mAniView;
    private List<RecDlModel> mNeedDlBeans;
    /**
     * Stays null until onServiceConnected fires after bindService in initListener. Every use
     * checks for null, so playback taps before the service connects do nothing.
     */
    private RecordingService.RecordBinder mRecordBinder = null;
    /**
     * Null when no stored login exists. Each request builder returns early in that case, and
     * initData triggers relogin.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Set from the child info response and forwarded to the edit screens. It stays false until
     * that response arrives.
     */
    private boolean isGroupAble = false;

    /**
     * Empty-state view, attached to the adapter only when a network refresh result is applied in
     * setData.
     */
    private View mNoDataView;

    //弹出的popuwindow
    private CustomPartShadowPopupView1 popupView;
    private ImageView iv_close_tip;
    private RelativeLayout layout_top_tip;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notes_list;
    }
    /**
     * Saves the three launch values under the same keys initView reads back, so a recreated
     * activity keeps the same device.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei",mImei);
        outState.putInt("power",mPower);
        outState.putString("model",mModel);
    }

    /**
     * Stops playback before unbinding, because the binder cannot be reached once the connection is
     * gone. The unbind pairs with the bindService call in initListener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecordBinder != null) {
            mRecordBinder.stopPlaying();
        }
        unbindService(connection);
        unregisterEventBus(this);
    }

    @Override
    protected NotesListPresenter createPresenter() {
        return new NotesListPresenter(this);
    }

    /**
     * Restores state before reading the intent. Saved values fall back to "" and 0, while missing
     * intent extras give null strings and a power of 0.
     */
    @Override
    public void initView() {
        if(savedInstanceState!=null){
            mImei = savedInstanceState.getString("imei","");
            mPower = savedInstanceState.getInt("power",0);
            mModel = savedInstanceState.getString("model","");
        }else{
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
            mModel = getIntent().getStringExtra("model");
        }
        mBtnReturn = findViewById(R.id.btn_return);
        btn_add = (ImageButton)findViewById(R.id.btn_add);
        iv_close_tip = findViewById(R.id.iv_close_tip);
        layout_top_tip = findViewById(R.id.layout_top_tip);
        // The tip stays hidden for good once the user has closed it, because the close handler in
        // onClick persists this flag.
        layout_top_tip.setVisibility(PreUtils.getBoolean("reminder_is_cancle_tip",false)? View.GONE:View.VISIBLE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Inflated with the RecyclerView's parent only for layout params and not attached, so it
        // can be handed to the adapter later as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = (TextView) mNoDataView.findViewById(R.id.empty_text);
        textView.setText("暂无发送的便笺数据");
    }

    /**
     * Without a stored registration every request helper is a no-op, so the user is sent to log in
     * again.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    /**
     * Order matters: the adapter must exist before refresh(), which calls adapter methods, and the
     * bus must be registered before any events are posted. Binding is asynchronous, so
     * mRecordBinder may still be null after this returns.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        iv_close_tip.setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // refresh() is called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        Intent intent = new Intent(this, RecordingService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_add:
                // Ends any running clip and resets its animation before leaving the screen, so
                // nothing keeps playing behind the editor.
                if (mRecordBinder != null) {
                    mRecordBinder.stopPlaying();
                    stopAnimation();
                }
                // Opens the audio editor with edit mode 0.
                startEditNotesActivity(0,EditAudioNotesActivity.class);
                break;
            // Asks for confirmation only when the list has rows. On confirm, clearNotesListData
            // runs, and its success posts UpdateReminderListEvent, which this activity receives to
            // wipe its cache and reload.
            case R.id.tv_clear_id:
                List<NotesData.DataBean> data = adapter.getData();
                if (null != data && data.size() != 0) {
                    if (mRecordBinder != null) {
                        mRecordBinder.stopPlaying();
                        stopAnimation();
                    }
                    new XPopup.Builder(getCurrentActivity()).asCustom(new ClearNotesPopup(getCurrentActivity(), new ClearNotesPopup.OnClickDlgListener() {
                        @Override
                        public void onConfirm() { clearNotesListData(); }
                        @Override
                        public void onCancel() { }
                    })).show();
                } else {
                    UIUtils.showToast("无可删除已读消息！");
                }
                break;
            // Hides the tip banner and records the choice so initView keeps it hidden on later
            // visits.
            case R.id.iv_close_tip:
                layout_top_tip.setVisibility(View.GONE);
                PreUtils.putBoolean("reminder_is_cancle_tip",true);
                break;
            default:
                break;
        }
    }

    /**
     * isRefresh, set by refresh() or loadMore(), picks the path. On an error during refresh, the
     * spinner stops and load-more is ended; on an error during load-more, loadMoreFail lets the
     * user retry. Errno 8002 leads to relogin, and any other error shows the server message. On
     * success the rows are cached first, then shown.
     */
    @Override
    public void onGetNotesListSuccess(NotesData notesData) {
        Log.i(TAG, "onGetNotesListSuccess:  isRefresh =" +isRefresh);
        if (notesData.getErrno() != 0) {
            if (isRefresh) {
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
            if(notesData.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(notesData.getErrmsg());
            }
        } else {
            insertNotes(notesData);
            if(isRefresh){
                // A refresh replaces the list and turns load-more back on, since refresh() turned
                // it off.
                setData(true,notesData.getData());
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }else{
                setData(false,notesData.getData());
            }
        }
    }

    /**
     * Success only posts UpdateReminderListEvent. Its handler deletes this device's cached notes,
     * so the next refresh finds fewer than QUERY_SIZE rows and reloads from the server.
     */
    @Override
    public void onClearNotesListSuccess(NotesData notesData) {
        if (notesData.getErrno() != 0) {
            if(notesData.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(notesData.getErrmsg());
            }
        } else {
            EventBus.getDefault().post(new UpdateReminderListEvent());
        }
    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse) {
        if (childInfoResponse.getErrno() != 0) {
            if(childInfoResponse.getErrno() == 8002){
                relogin();
            } else{
                UIUtils.showToast(childInfoResponse.getErrmsg());
            }
        } else {
            // The check is strictly greater than 5: a bind count of 6 enables grouping, and 5 does
            // not.
            if(childInfoResponse.getData().getBind_count() > 5){
                isGroupAble = true;
            }else{
                isGroupAble = false;
            }
        }
    }

    /**
     * Both branches stop the spinner and end load-more with true, unlike setData, which passes
     * false. Only unknown-host and SSL handshake failures show a toast; other errors are silent.
     */
    @Override
    public void onError(Throwable ex) {
        Log.i(TAG, "onError: mOffset = " +mOffset);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.loadMoreEnd(true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.loadMoreEnd(true);
        }
        if(ex instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Runs on the main thread because it touches views. The cache for this device is deleted first
     * so refresh() cannot serve stale rows and must go to the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateReminderListEvent(UpdateReminderListEvent event) {
        deleteAllNotes();
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordEvent(final RecordEvent event) {
        // Resets the playing animation when the service reports that the clip has finished.
        if (event.getMsg().equalsIgnoreCase("play_end")) {
            Log.d("tag", ":" + event.toString());
            stopAnimation();
        }
    }

    /**
     * getLocation() is 1-based, so location 3 updates adapter index 2. Only status and reply
     * fields are copied into the row, and the local NoteModel cache is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMPNoteListModel(MPNoteListModel mpNoteListModel) {
        List<NotesData.DataBean> data = adapter.getData();
        if (null == data) {
            return;
        }
        LogCat.debug(TAG, "mpNoteListModel = " + mpNoteListModel);
        NotesData.DataBean dataBean = data.get(mpNoteListModel.getLocation() - 1);
        dataBean.setStatus(mpNoteListModel.getReminder().getStatus());
        dataBean.setHas_reply(mpNoteListModel.getReminder().getHas_reply());
        dataBean.setReply(mpNoteListModel.getReminder().getReply());
        adapter.notifyItemChanged(mpNoteListModel.getLocation() - 1);
    }

    /**
     * Expects the view background to be an AnimationDrawable. Selecting frame 0 after stopping
     * shows the idle first frame again, not the frame where it stopped.
     */
    public void stopAnimation() {
        if (mAniView != null) {
            AnimationDrawable mAnim = (AnimationDrawable) mAniView.getBackground();
            mAnim.stop();
            mAnim.selectDrawable(0);
        }
    }


    /**
     * Builds the adapter with the device model from initView, so initView must have run first. It
     * wires playback, load-more and duration-label callbacks.
     */
    private void initAdapter() {
        adapter = new NotesListAdapter(mModel);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, ":" + position);
                if (mRecordBinder != null) {
                    mRecordBinder.stopPlaying();
                }
                stopAnimation();
                NotesData.DataBean item = (NotesData.DataBean) adapter.getData().get(position);
                String url = null;
                ImageView animView = null;
                // The first play area plays the note's own audio. The second plays the reply audio
                // only when has_reply is 1 and the reply type is 1; any other case leaves url
                // null.
                if (view.getId() == R.id.ll_play_id) {
                    url = item.getFile_url();
                    animView = (ImageView) view.findViewById(R.id.iv_note_content);
                } else if (view.getId() == R.id.ll_play1_id) {
                    if (item.getHas_reply() == 1) {
                        NotesData.ReplyDataBean reply = item.getReply();
                        if (reply.getType() == 1) {
                            url = reply.getFile_url();
                            animView = (ImageView) view.findViewById(R.id.iv_note1_content);
                        }
                    }
                }
                // Returns without starting an animation when there is nothing to play or the
                // service is not yet bound.
                if (url == null || mRecordBinder == null) {
                    return;
                }
                mRecordBinder.playRecord(url);
                ((AnimationDrawable) animView.getBackground()).start();
                mAniView = animView;
            }
        });
        // Bound to the RecyclerView so the adapter can detect scrolling to the end and call
        // loadMore().
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        // Uses the server-supplied duration unless a downloaded-audio row with status 1 exists for
        // this URL and that duration is 0; then it measures the local file. For example, a
        // duration of 75 prints "01:15s".
        adapter.setOnGetRecordTime(new NotesListAdapter.OnGetRecordTime() {
            @Override
            public void getRecordTime(TextView timeTv, String url, int duration) {
                Log.i(TAG, "getRecordTime: url = " +url + "duration : " + duration);
                List<RecAudioModel> recAudioModels = ((MyApp) getApplication()).getDaoSession().getRecAudioModelDao().queryBuilder()
                        .where(RecAudioModelDao.Properties.Remote_path.eq(url)).list();
                if(recAudioModels == null || recAudioModels.size() == 0){
                    timeTv.setText(String.format("%02d:%02ds", duration / 60, duration % 60));
                }else{
                    RecAudioModel model = recAudioModels.get(0);
                    if(model.getStatus() != 1){
                        timeTv.setText(String.format("%02d:%02ds", duration / 60, duration % 60));
                    }else{
                        if(duration != 0){
                            timeTv.setText(String.format("%02d:%02ds", duration / 60, duration % 60));
                        }else{
                            timeTv.setText(getMediaDuration(model.getLocal_path()));
                        }
                    }
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Prepares the player synchronously and truncates milliseconds to whole seconds: 75900 ms
     * gives 75, which prints as "01:15s". Any failure returns an empty label, and the player is
     * always released.
     */
    private String getMediaDuration(String localPath) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(localPath);
            player.prepare();
            int duration = player.getDuration() / 1000;
            return String.format("%02d:%02d", duration / 60, duration % 60)+"s";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            player.release();
        }
    }

    /**
     * Writes the whole page in one transaction. insertOrReplace overwrites rows with the same
     * primary key, so fetching a page again updates them. Reply columns are set only when the
     * response carries a reply.
     */
    private void insertNotes(final NotesData bean) {
        DaoSession daoSession = ((MyApp) getApplication()).getDaoSession();
        final NoteModelDao noteModelDao = daoSession.getNoteModelDao();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (NotesData.DataBean watchData : bean.getData()) {
                    NoteModel noteModel = new NoteModel();
                    noteModel.setNote_id(watchData.getId());
                    noteModel.setImei(watchData.getImei());
                    noteModel.setTitle(watchData.getTitle());
                    noteModel.setContent(watchData.getContent());
                    noteModel.setStatus(watchData.getStatus());
                    noteModel.setDuration(watchData.getDuration());
                    noteModel.setType(watchData.getType());
                    noteModel.setFile_url(watchData.getFile_url());
                    noteModel.setCreate_time(watchData.getCreate_time());
                    noteModel.setHas_reply(watchData.getHas_reply());
                    if (null != watchData.getReply()) {
                        noteModel.setReply_title(watchData.getReply().getTitle());
                        noteModel.setReply_content(watchData.getReply().getContent());
                        noteModel.setReply_duration(watchData.getReply().getDuration());
                        noteModel.setReply_type(watchData.getReply().getType());
                        noteModel.setReply_create_time(watchData.getReply().getCreate_time());
                        noteModel.setReply_file_url(watchData.getReply().getFile_url());
                    }
                    noteModelDao.insertOrReplace(noteModel);
                }
            }
        });
    }

    /**
     * Removes only the current device's cached notes. Failures are printed and ignored, so a
     * refresh still follows.
     */
    private void deleteAllNotes() {
        try {
            DaoSession daoSession = ((MyApp) getApplication()).getDaoSession();
            NoteModelDao noteModelDao = daoSession.getNoteModelDao();
            List<NoteModel> noteModels = noteModelDao.queryBuilder().where(NoteModelDao.Properties.Imei.eq(mImei)).list();
            for (NoteModel noteModel : noteModels) {
                daoSession.delete(noteModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyset paging: returns up to QUERY_SIZE rows for this device whose note_id is below the last
     * shown id, newest first. With last id 120, rows 119 and lower qualify. It returns null on a
     * query error.
     */
    private List<NoteModel> queryNotes(long note_id) {
        Log.i(TAG, "queryNotes: note_id = " + note_id);
        try{
            return ((MyApp) getApplication()).getDaoSession().getNoteModelDao().queryBuilder()
                    .where(NoteModelDao.Properties.Imei.eq(mImei),NoteModelDao.Properties.Note_id.lt(note_id))
                    .orderDesc(NoteModelDao.Properties.Note_id).limit(QUERY_SIZE).list();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * First page from the cache: the QUERY_SIZE highest note ids for this device.
     */
    private List<NoteModel> queryNewNotes() {
        try{
            return ((MyApp) getApplication()).getDaoSession().getNoteModelDao().queryBuilder()
                    .where(NoteModelDao.Properties.Imei.eq(mImei))
                    .orderDesc(NoteModelDao.Properties.Note_id).limit(QUERY_SIZE).list();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The cache is used only for a full page where every row has status 2. For example, 3 cached
     * rows, or 5 rows with one status 1, send the request to the network.
     */
    private boolean isNeedLoadRemote(List<NoteModel> noteModels){
        Log.i(TAG, "isNeedLoadRemote: " + noteModels.size());
        if(noteModels.size()<QUERY_SIZE){
            return true;
        }else{
            for(NoteModel noteModel : noteModels){
                if(noteModel.getStatus() != 2){
                    Log.i(TAG, "isNeedLoadRemote: " + noteModel);
                    return true;
                }
            }
        }
        return false;
    }

    private void loadMore() {
        // Marks the next presenter callback as an append rather than a replacement.
        isRefresh = false;
        List<NotesData.DataBean> dataBeans = adapter.getData();
        Log.i(TAG, "loadMore: size  = " + dataBeans.size());
        // With an empty list nothing is queried or requested.
        if(dataBeans.size()>0){
            List<NoteModel> noteModels = queryNotes(dataBeans.get(dataBeans.size() - 1).getId());
            List<NotesData.DataBean> dataBeans1 = convertToDataBean(noteModels);
            if(isNeedLoadRemote(noteModels)){
                Log.i(TAG, "loadMore: Net DATA");
                // The network offset is the number of rows already shown, so with 10 rows shown
                // the request asks for rows from offset 10.
                getNotesListData(dataBeans.size());
            }else{
                Log.i(TAG, "loadMore: DB DATA");
                adapter.addData(dataBeans1);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Maps cached rows back to the adapter's row type. A ReplyDataBean is always attached, even
     * for notes without a reply; playback checks has_reply before it uses the reply.
     */
    private List<NotesData.DataBean> convertToDataBean(List<NoteModel> noteModels){
        List<NotesData.DataBean> recAudioModels = new ArrayList<>();
        for(NoteModel noteModel: noteModels){
            NotesData.DataBean recAudioModel = new NotesData.DataBean();
            recAudioModel.setContent(noteModel.getContent());
            recAudioModel.setId(noteModel.getNote_id());
            recAudioModel.setImei(noteModel.getImei());
            recAudioModel.setTitle(noteModel.getTitle());
            recAudioModel.setStatus(noteModel.getStatus());
            recAudioModel.setDuration(noteModel.getDuration());
            recAudioModel.setType(noteModel.getType());
            recAudioModel.setFile_url(noteModel.getFile_url());
            recAudioModel.setHas_reply(noteModel.getHas_reply());
            recAudioModel.setCreate_time(noteModel.getCreate_time());
            NotesData.ReplyDataBean replyDataBean = new NotesData.ReplyDataBean();
            replyDataBean.setContent(noteModel.getReply_content());
            replyDataBean.setCreate_time(noteModel.getReply_create_time());
            replyDataBean.setTitle(noteModel.getReply_title());
            replyDataBean.setDuration(noteModel.getReply_duration());
            replyDataBean.setFile_url(noteModel.getReply_file_url());
            replyDataBean.setType(noteModel.getReply_type());
            recAudioModel.setReply(replyDataBean);
            recAudioModels.add(recAudioModel);
        }
        return recAudioModels;
    }



    /**
     * A user pull-to-refresh runs the same refresh() used at startup and after a clear.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Shared between refresh(), loadMore() and the presenter callbacks. It reflects whichever of
     * the two ran last.
     */
    private boolean isRefresh = false;
    private void refresh() {
        isRefresh = true;
        // Load-more is turned off while refreshing so a scroll cannot start an append during the
        // reload. The network path turns it back on in onGetNotesListSuccess or onError.
        adapter.setEnableLoadMore(false);
        List<NoteModel> newNotes = queryNewNotes();
        List<NotesData.DataBean> dataBeans = convertToDataBean(newNotes);
        if(isNeedLoadRemote(newNotes)){
            Log.i(TAG, "refresh: Net DATA");
            getNotesListData(0);
        }else{
            Log.i(TAG, "refresh: DB DATA");
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.setNewData(dataBeans);
        }
        // Child info is requested on every refresh, whether the rows come from the cache or the
        // network, which keeps isGroupAble current.
        getChildInfo();
    }

    /**
     * The isRefresh parameter shadows the field of the same name. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List<NotesData.DataBean> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            adapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Fewer rows than PAGE_SIZE ends paging: 3 rows calls loadMoreEnd(false), while 5 rows
        // completes the page and lets the next scroll call loadMore().
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts to the service's binder type and stores it; playback then becomes available to
            // the click handlers.
            mRecordBinder = (RecordingService.RecordBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Each request carries an sn built from the 8-character uid form, the current timestamp and
     * the MD5 of that uid form, plus the access token. This one adds paging with limit QUERY_SIZE
     * and the given offset.
     */
    private void getNotesListData(int offset) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("limit", QUERY_SIZE);
        map.put("offset", offset);
        mPresenter.getNotesListData(map);
    }

    /**
     * Same signed parameters as the list request, without paging. It clears on the server the
     * notes for mImei.
     */
    private void clearNotesListData() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.clearNotesListData(map);
    }

    /**
     * Same signed parameters. The response sets isGroupAble in onGetChildInfoSuccess.
     */
    private void getChildInfo() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getChildInfo(map);
    }

    /**
     * Builds the popup once and reuses it. dismissPopupView clears the reference, so the next call
     * rebuilds it. Text opens EditNotesActivity in mode 0, and voice opens EditAudioNotesActivity
     * in mode 1.
     */
    private void showPartShadow(View v){
        if (null == popupView) {
            popupView = (CustomPartShadowPopupView1) new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .atView(v)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new CustomPartShadowPopupView1(this, new CustomPartShadowPopupView1.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d(TAG, ":" + view.getId());
                            switch (view.getId()) {
                                case R.id.ib_exit_id:
                                    dismissPopupView();
                                    break;
                                case R.id.ib_text_id:
                                    dismissPopupView();
                                    startEditNotesActivity(0,EditNotesActivity.class);
                                    break;
                                case R.id.ib_voice_id:
                                    dismissPopupView();
                                    startEditNotesActivity(1,EditAudioNotesActivity.class);
                                    break;
                            }
                        }
                    }));
        }
        popupView.show();
    }

    /**
     * Dismisses the popup and clears the reference, so the next showPartShadow builds a fresh one.
     */
    private void dismissPopupView() {
        if (popupView != null) {
            popupView.dismiss();
            popupView = null;
        }
    }

    /**
     * Passes on the same launch values this screen received, plus isGroupAble and the edit mode
     * under "type". isGroupAble is still false if the child info response has not arrived.
     */
    private void startEditNotesActivity(int editMode,Class<?> clz) {
        Log.i(TAG, "startEditNotesActivity: " + isGroupAble);
        Intent intent = new Intent(mContext, clz);
        intent.putExtra("imei",mImei);
        intent.putExtra("power",mPower);
        intent.putExtra("model",mModel);
        intent.putExtra("isGroupAble",isGroupAble);
        intent.putExtra("type", editMode);
        startActivity(intent);
    }

}
