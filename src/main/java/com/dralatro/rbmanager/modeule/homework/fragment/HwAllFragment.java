/*
 * Shows a paged, pull-to-refresh list of a device's assigned homework and lets the user play
 * attached audio, delete, edit or reassign an item. Requests are built here and sent through the
 * presenter, whose callbacks append results to workBeans; the adapter displays that same list, so
 * every change to it is followed by notifyDataSetChanged. refresh and loadMore differ only in the
 * offset they send. The signed request needs the host activity's login response, which initData
 * reads before its first refresh. Subclasses change only the homework_type sent when fetching.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.activity.AssignActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AssignCustomActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AssignIslandActivity;
import com.dralatro.rbmanager.modeule.homework.adapter.AssignAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.AssignPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAssignView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.AudioPlayUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HwAllFragment extends BaseFragment<AssignPresenter> implements View.OnClickListener, IAssignView {

    private static final String TAG = "HwCustomFragment";



    /**
     * Page size: sent as the request limit and compared with each response's item count to decide
     * whether more pages exist.
     */
    protected static final int PAGE_LIMIT = 10;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private AssignAdapter mAssignAdapter;

    /**
     * Icon whose background animation marks the audio now playing; it is replaced on each audio
     * click, so only one icon animates at a time.
     */
    private View mAniView;
    private View mNoDataView;

    /**
     * At most one player exists at a time: playAudio releases the old one before creating another,
     * and onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The same list instance the adapter was built with, so changes here appear after
     * notifyDataSetChanged; its size is the next load-more offset.
     */
    private ArrayList<ParentListResponse.HomeWorkBean> workBeans = new ArrayList<>();
    /**
     * Taken from the host activity in initData; while it is null, no fetch or delete request is
     * sent.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Device identifier sent with every request; the no-argument constructor leaves it null.
     */
    protected String mImei;
    private BaseProgressDialog mBaseProgressDialog;


    public HwAllFragment(){

    }
    public HwAllFragment(String imei){
        mImei = imei;

    }

    @Override
    protected AssignPresenter createPresenter() {
        return new AssignPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.hw_custom_fragment_layout;
    }

    @Override
    public void initView(View view) {
        // initAdapter must run before initRefreshMore, which attaches the load-more listener to
        // the adapter it creates; the progress dialog made here is reused by every delete.
        super.initView(view);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        initAdapter(view);
        initRefreshLayout();
        initRefreshMore();
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");

    }
    private void initAdapter(View containerView) {
        mRecyclerView = containerView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Inflated against the list's parent without attaching it, so the adapter can show it in
        // place of rows while workBeans is empty.
        mNoDataView = getLayoutInflater()
                .inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = mNoDataView.findViewById(R.id.empty_text);
        tv.setText("暂无数据");

        (mAssignAdapter = new AssignAdapter(getContext(),workBeans) {

            // A voice click stops the previous icon, points mAniView at the clicked item's icon,
            // starts it, then plays the file; stopping first keeps the old icon from staying
            // mid-animation.
            @Override
            public void audioItemClick(HwFileModel model, View view) {
                LogCat.error(TAG,"model = "+ model);
                stopAnimation();
                mAniView = view.findViewById(R.id.iv_voice_id);
                LogCat.error(TAG,"mAniView = "+ mAniView);

                startAnimation();
                playAudioWithIndex(model);
            }
        }).setEmptyView(mNoDataView);
        // The again button reassigns straight away, while the edit button opens a menu offering
        // delete, edit and reassign.
        mAssignAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ParentListResponse.HomeWorkBean itemBean = (ParentListResponse.HomeWorkBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_assign_again:
                        handleAgain(itemBean);
                        break;
                    case R.id.tv_assign_edit:

                        showMenuDialog(getContext(),itemBean);
                        break;
                    default:break;
                }
            }
        });
        mRecyclerView.setAdapter(mAssignAdapter);
    }

    private void showMenuDialog(Context context, final ParentListResponse.HomeWorkBean bean){

        // The order of these labels must match the positions checked in onItemClick below: 0
        // deletes, 1 edits, 2 reassigns.
        String[] itemString= {UIUtils.getString(R.string.hw_assign_delete),
                UIUtils.getString(R.string.hw_assign_edit),
                UIUtils.getString(R.string.hw_assign_again)};

        CircleDialog.Builder builder = new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress =context.getResources().getColor(R.color.confirm_dialog_button_press_color) ;
                        params.animStyle = R.style.dialogWindowAnim; //添加动画
                    }
                })
                .setItems(itemString, new OnLvItemClickListener() {

                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position == 0){
                            handleDel(bean);

                        }else if(position == 1){
                            handleEdit(bean);

                        }else if(position == 2) {
                            handleAgain(bean);
                        }
                        return true;
                    }
                }).setNegative("取消", null);

        builder.show(getActivity().getSupportFragmentManager());

    }
    /**
     * A bean with a non-empty homework_plan is treated as the island kind and judged by its
     * plan_date; any other is judged by end_time. Either way, homework that has started or passed
     * only shows a toast.
     */
    private void handleEdit(ParentListResponse.HomeWorkBean bean){
        if(bean.getHomework_plan() != null && bean.getHomework_plan().size() > 0 ){
            if(isIslandBeforeToday(bean.getPlan_date())) {
                UIUtils.showToast("当天作业和过期作业不能编辑");
            }else {
                enterAssignIslandActivity(bean,false);
            }

        }else {
            if (isCustomBeforeToday(bean.getEnd_time())){
                UIUtils.showToast("当天作业和过期作业不能编辑");
            }else
                enterAssignCustomActivity(bean,false);
        }

    }

    /**
     * Picks the target screen the same way as editing but skips the date check, so past homework
     * can be reassigned; isAgain true is what separates this from an edit.
     */
    private void handleAgain(ParentListResponse.HomeWorkBean bean){
        if(bean.getHomework_plan() != null && bean.getHomework_plan().size() > 0 ){

            enterAssignIslandActivity(bean,true);
        }else
            enterAssignCustomActivity(bean,true);

    }

    private void handleDel(final ParentListResponse.HomeWorkBean bean){
        // Deletion starts only on confirm; cancel does nothing.
        NoticeDialog dialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                delParentHomework(bean.getId());

            }

            @Override
            public void onCancel() {

            }
        }, "提示", "删除后此作业在平板端也会消失，您确定删除吗?", "确认", "取消", true);
        // Committed at once and allowing state loss, so showing the dialog does not throw if the
        // activity state has already been saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(dialog, "notice_dialog").commitNowAllowingStateLoss();

    }
    /**
     * 定制作业判断作业是否过期/执行中
     */
    private boolean isCustomBeforeToday(long end_time) {
        // end_time is in seconds and is multiplied by 1000 to get milliseconds; for example 1,000
        // becomes 1,000,000 ms. A time at or before now counts as started.
        Date endDate = new Date(end_time *1000L);
        Date currentDate = new Date(System.currentTimeMillis());
        return endDate.before(currentDate) || endDate.equals(currentDate);
    }

    /**
     * 沉浸式作业判断作业是否过期/执行中
     */
    private boolean isIslandBeforeToday(String timeStr) {
        // The date parses to midnight at the start of that day in the default time zone, so a plan
        // dated today is already before now and counts as not editable. An unparseable string
        // falls through to false and leaves the plan editable.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date endDate = sdf.parse(timeStr);
            Date currentDate = new Date(System.currentTimeMillis());
            return endDate.before(currentDate) || endDate.equals(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return false;
    }

    public void stopAnimation() {

        LogCat.error(TAG,"mAniView = "+ mAniView);
        if(mAniView != null){
            // The icon's background must be an AnimationDrawable or this cast fails; selecting
            // frame 0 returns it to its resting image.
            AnimationDrawable aniDraw = (AnimationDrawable)mAniView.getBackground();

            aniDraw.stop();
            aniDraw.selectDrawable(0);
        }

    }
    public void startAnimation() {
        LogCat.error(TAG,"mAniView = "+ mAniView);
        AnimationDrawable aniDraw = null;
        if(mAniView != null){
            aniDraw =(AnimationDrawable) mAniView.getBackground();
            aniDraw.start();
        }

    }

    private void playAudioWithIndex(HwFileModel fileModel) {
        // An IOException from setting the source is caught here, resetting the icon and showing a
        // failure toast instead of crashing.
        try {
            LogCat.error(TAG,"fileModel = "+ fileModel);
            playAudio(fileModel);

        } catch (IOException e) {
            e.printStackTrace();
            stopAnimation();
            UIUtils.showToast("播放失败");
        }

    }

    private void playAudio(final HwFileModel fileModel) throws IOException {
        // Releasing the previous player first stops any clip still playing, so starting new audio
        // always cuts off the old one.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();

        // A remote URL takes precedence over a local path when both are set.
        if(fileModel.getFile_url() != null){
            mediaPlayer.setDataSource(fileModel.getFile_url());
        }else if (fileModel.getLocalPath()!= null){
            mediaPlayer.setDataSource(fileModel.getLocalPath());
        }
        AudioPlayUtil.prepareAndStart(mediaPlayer, "播放失败");



        // When the clip ends, or its source fails to load, the icon resets.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogCat.error(TAG,"onCompletion fileModel = "+ fileModel);
                stopAnimation();
            }
        });
    }
    private void enterAssignCustomActivity(ParentListResponse.HomeWorkBean bean, boolean isAgain){

        Intent assignCustomIntent = new Intent(getActivity(), AssignCustomActivity.class);
        assignCustomIntent.putExtra("bean",bean);
        assignCustomIntent.putExtra("imei",mImei);
        // The key isAssign carries isAgain, so the target screen can tell reassigning from
        // editing; the island launcher below uses the same three keys.
        assignCustomIntent.putExtra("isAssign",isAgain);
        startActivity(assignCustomIntent);
    }


    private void enterAssignIslandActivity(ParentListResponse.HomeWorkBean bean, boolean isAgain){
        Intent assignCustomIntent = new Intent(getActivity(), AssignIslandActivity.class);
        assignCustomIntent.putExtra("imei",mImei);
        assignCustomIntent.putExtra("bean",bean);
        assignCustomIntent.putExtra("isAssign",isAgain);
        startActivity(assignCustomIntent);
    }

    private void initRefreshLayout() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    private void initRefreshMore(){

        mAssignAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },mRecyclerView);
    }

    private void loadMore(){
        // The offset equals the number of items already held; for example, after two full pages of
        // 10 it requests from offset 20.
        int offset = workBeans.size();
        getParentHomework(offset);
    }

    private void refresh(){
        // Clearing before the request means the first-page response is appended to an empty list
        // instead of duplicating rows.
        workBeans.clear();
        mAssignAdapter.notifyDataSetChanged();

        int offset = 0;
        getParentHomework(offset);

    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Matches the register in initListener; without it, events would keep reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The host must be an AssignActivity for this cast. If it has no login response, relogin
        // is triggered, and the refresh that follows sends nothing because getParentHomework
        // returns early.
        mMobileRegisterResponse = ((AssignActivity)getActivity()).getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            mActivity.relogin();
        }
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPageEvent(ParentListResponse.HomeWorkBean bean){
        LogCat.debug(TAG,"onRefreshPageEvent");
        refresh();

    }

    @Override
    public void onGetHomeworkParentSuccess(ParentListResponse bean) {
        LogCat.info(TAG,"bean = " + bean);

        // The refresh spinner stops on any reply, including error replies.
        mSwipeRefreshLayout.setRefreshing(false);
        if(bean.getErrno() != 0){
            // errno 8002 sends the user to relogin; any other nonzero code shows the server's
            // message.
            if(bean.getErrno() == 8002){
                mActivity.relogin();
            }else {
                UIUtils.showToast(bean.getErrmsg());
            }
        }else {
            int currentSize =bean.getData().getHomework_list().size();
            workBeans.addAll(bean.getData().getHomework_list());

            // A page shorter than PAGE_LIMIT means the server has no more, so paging ends. For
            // example, 7 items stop it, while exactly 10 allow another request, which may come
            // back empty and then end it.
            if(currentSize < PAGE_LIMIT){
                mAssignAdapter.loadMoreEnd(false);
            }else
                mAssignAdapter.loadMoreComplete();

            mAssignAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAddHomeworkSuccess(BaseApiResponse baseApiResponse) {

    }

    @Override
    public void onUpdateHomeworkSuccess(BaseApiResponse baseApiResponse) {

    }
    @Override
    public void onDelHomeworkSuccess(BaseApiResponse baseApiResponse,int id){
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if(baseApiResponse.getErrno() == 0){
            // Removes only the first item with the deleted id. The break right after remove stops
            // the for-each over the modified list, which would otherwise throw
            // ConcurrentModificationException.
            for (ParentListResponse.HomeWorkBean bean: workBeans){
                if(bean.getId() == id){
                    workBeans.remove(bean);
                    break;
                }
            }
            mAssignAdapter.notifyDataSetChanged();
        }else{
            if(baseApiResponse.getErrno() == 8002){
                mActivity.relogin();
            }else
                UIUtils.showToast(baseApiResponse.getErrmsg());

        }

    }
    @Override
    public void onError(Throwable err, int requestType) {
        // Only missing host and SSL handshake errors get a toast. Every error dismisses the dialog
        // and ends the refresh or the load-more.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();

        }
        mSwipeRefreshLayout.setRefreshing(false);
        if(mAssignAdapter.isLoading()){
            mAssignAdapter.loadMoreFail();
        }

        if (err instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (err instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onClick(View view) {

    }

    protected void getParentHomework(int offset){
        if(mMobileRegisterResponse == null){
            return;
        }
        // The signature sn is derived from uid8, the current timestamp and the MD5 of uid8; the
        // uid must be a numeric string or Integer.valueOf throws.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8,Util.getTimestamp(),MD5Util.getMd5(uid8));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);
        // Type 0 here; the subclasses override this method only to send 1 or 2.
        map.put("homework_type",0);
        map.put("limit",PAGE_LIMIT);
        map.put("offset",offset);

        mPresenter.getParentHomework(map);
    }

    protected void delParentHomework(int id){
        if(mMobileRegisterResponse == null){
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8,Util.getTimestamp(),MD5Util.getMd5(uid8));


        // A fragment that is already added cannot be added again, so any earlier instance is
        // removed before the progress dialog is shown; onDelHomeworkSuccess and onError dismiss
        // it.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();


        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);
        map.put("id",id);

        // The id is passed along so the success callback knows which row to drop.
        mPresenter.delHomework(map,id);
    }
}
