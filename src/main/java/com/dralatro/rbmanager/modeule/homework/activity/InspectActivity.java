/*
 * Shows a submitted homework plan's result pages in a swipeable pager and lets the checker
 * annotate, praise, save, delete or finish checking them. The device id and plan arrive through
 * the saved bundle or the intent, and the pages are copied into resultBeans. curPageIndex is set
 * by the pager and decides which page the edit, save and audio-badge code act on. Edits come back
 * as EventBus events that patch resultBeans, which the commit button then turns into JSON. Server
 * calls go through HwCheckPresenter with a signed parameter map, and their outcomes return through
 * the ICheckView callbacks, which show errors, call relogin on errno 8002, or post the updated
 * plan on the bus.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.InspectPicsAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.HwCheckPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.ICheckView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.ui.widget.ScaleCircleNavigator;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.ShareFileUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装的红笔的预览界面
 *
 */
public class InspectActivity extends BaseActivity<HwCheckPresenter> implements View.OnClickListener, ICheckView {
    private static final String TAG = "InspectActivity";

    /**
     * Account data read in initData; while it is null every request builder returns without
     * sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Page list shown by the adapter and serialized on commit; it holds the plan's result files
     * and is patched in place by onInspectResultEvent.
     */
    private ArrayList<PlanListResponse.ResultFileBean> resultBeans;
    private PlanListResponse.PlanBean planBean;
    private InspectPicsAdapter picsAdapter;
    private String mImei;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Bitmaps are appended in the order the adapter reports them loaded, not by page index.
     */
    private ArrayList<Bitmap> mPageBitmaps;
    private TextView audioCountTv;
    private TextView encourageBtn;
    /**
     * Values passed as the inspectType extra to InspectEditActivity, one per toolbar button.
     */
    private static final int TIE_TU = 0;    //贴图
    private static final int WEN_ZI = 1;    //文字
    private static final int HUA_BI = 2;    //画笔
    private static final int YU_YIN = 3;    //语音

    /**
     * Index of the page on screen, 0 until the pager reports a selection; initAudioCount,
     * enterInspectEdit and handleSaveInspect all read it.
     */
    private int curPageIndex;

    public InspectActivity(){
    }

    /**
     * Passes this activity as the view, so the presenter's results come back through the
     * ICheckView methods below.
     */
    @Override
    protected HwCheckPresenter createPresenter() {
        return new HwCheckPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_inspect_layout;
    }

    /**
     * Keeps the device id and plan so initView can read them back from the saved bundle instead of
     * the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei",mImei);
        outState.putParcelable("PlanBean",planBean);
    }

    /**
     * Loads the device id and plan, builds the pager, indicator and adapter, then fills the
     * summary line. planBean must be non-null here, since its result files are read at once.
     */
    @Override
    public void initView() {
        super.initView();
        // The saved bundle wins over the launching intent whenever it exists.
        if (savedInstanceState != null){
            mImei = savedInstanceState.getString("imei");
            planBean = savedInstanceState.getParcelable("PlanBean");
        }else {
            mImei = getIntent().getStringExtra("imei");
            planBean = getIntent().getParcelableExtra("PlanBean");
        }
        mViewPager = (ViewPager) findViewById(R.id.pics_viewpager);
        mViewPager.setPageMargin(10);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        resultBeans = new ArrayList<>();
        // An empty result list still works: the indicator is hidden and initAudioCount returns
        // early.
        resultBeans.addAll(planBean.getResult_file());
        // Runs after mViewPager is found because the indicator is bound to the pager.
        initMagicIndicator(resultBeans.size());
        // A limit equal to the page count keeps every page alive once loaded; ViewPager raises
        // values below 1 to 1.
        mViewPager.setOffscreenPageLimit(resultBeans.size());
        mPageBitmaps = new ArrayList<>();
        // The anonymous subclass collects each bitmap the adapter reports as loaded.
        picsAdapter = new InspectPicsAdapter(this,resultBeans){
            @Override
            public void onResourceSuccess(Bitmap resource, int currentIndex) {
                Log.i(TAG, "onResourceSuccess: " + currentIndex + "resource = " + resource);
                mPageBitmaps.add(resource);
            }
        };
        mViewPager.setAdapter(picsAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new index drives the audio badge and the later edit and save actions.
                curPageIndex = position;
                initAudioCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        audioCountTv = (TextView) findViewById(R.id.tv_audio_unread);
        initPlanResult();
    }

    /**
     * Fills the summary line and sets the encourage button state. The submit time is in seconds,
     * hence the 1000 factor: a submit_time of 60 becomes 60000 ms before formatting.
     */
    private void initPlanResult() {
        encourageBtn = (TextView) findViewById(R.id.encourage_commit);
        TextView summaryDescTv = (TextView) findViewById(R.id.tv_sum_desc);
        String commitTime = DateUtil.getDateStr("MM月dd日 HH:mm",planBean.getSubmit_time() * 1000L);
        String useTime = DateUtil.getFormatHourMinSec(planBean.getUse_duration());
        // The evaluation answer is added as a third part only when the plan carries an evaluation.
        if (planBean.getEvaluate() != null) {
            String answer = planBean.getEvaluate().getAnswer();
            summaryDescTv.setText(commitTime + " | 用时" + useTime + " | " + answer);
        }else {
            summaryDescTv.setText(commitTime + " | 用时" + useTime);
        }
        LogCat.debug(TAG,"planBean =   " + planBean);
        // 1 is the value set after a successful encourage request, so the button starts disabled
        // exactly as onEncourageSuccess leaves it.
        if (planBean.getEncourage() == 1) {
            encourageBtn.setEnabled(false);
            encourageBtn.setBackgroundResource(R.drawable.btn_drawable_disable_shape);
        }
        initAudioCount();
    }

    /**
     * Shows the current page's audio count on the badge, or hides it when the page has no audio;
     * INVISIBLE keeps its layout space.
     */
    private void initAudioCount() {

        // Guards against an index past the end, which includes the empty-list case where
        // curPageIndex 0 equals size 0.
        if (curPageIndex >= planBean.getResult_file().size()){
            return;
        }
        // The count is read from planBean's result files, while the pages are built from
        // resultBeans.
        int audioCount = planBean.getResult_file().get(curPageIndex).getAudio_list().size();
        if (audioCount > 0) {
            audioCountTv.setText(audioCount + "");
            audioCountTv.setVisibility(View.VISIBLE);
        }else {
            audioCountTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One page or none needs no dots, so the indicator is removed from layout; otherwise it gets
     * one circle per page, bound to the pager so it follows swipes.
     */
    private void initMagicIndicator(int size) {
        if (size <= 1){
            mMagicIndicator.setVisibility(View.GONE);
        }else {
            ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(this);
            circleNavigator.setCircleCount(size);
            circleNavigator.setNormalCircleColor(Color.LTGRAY);
            circleNavigator.setSelectedCircleColor(Color.DKGRAY);
            circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                }
            });
            mMagicIndicator.setNavigator(circleNavigator);
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            mMagicIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Balances the register call in initListener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * relogin is called when no account data is stored; the request methods then skip their work
     * because the field stays null.
     */
    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) relogin();
    }

    /**
     * EventBus registration happens here, so edit results are received only after this point. A
     * plan with status 4 or lower is reported as status 5 as soon as the screen opens.
     */
    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.inspect_tiezhi).setOnClickListener(this);
        findViewById(R.id.inspect_wenzi).setOnClickListener(this);
        findViewById(R.id.inspect_huabi).setOnClickListener(this);
        findViewById(R.id.inspect_yuyin).setOnClickListener(this);
        findViewById(R.id.check_commit).setOnClickListener(this);
        findViewById(R.id.encourage_commit).setOnClickListener(this);
        findViewById(R.id.ib_inspect_menu).setOnClickListener(this);
        findViewById(R.id.ib_inspect_share).setOnClickListener(this);
        EventBus.getDefault().register(this);
        if (planBean != null && planBean.getPlan_status() <= 4){
            checkPlanStatus(planBean.getId(),5);
        }
    }

    /**
     * The four edit buttons open the editor for the current page with their own type. Commit sends
     * all pages with status 6. Encourage sends a request only while the plan's encourage value is
     * 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.inspect_tiezhi:
                enterInspectEdit(TIE_TU);
                break;
            case R.id.inspect_wenzi:
                enterInspectEdit(WEN_ZI);
                break;
            case R.id.inspect_huabi:
                enterInspectEdit(HUA_BI);
                break;
            case R.id.inspect_yuyin:
                enterInspectEdit(YU_YIN);
                break;
            case R.id.check_commit:
                // A JSONException from building the payload is only logged, and no request is
                // sent.
                try {
                    String uploadResultJson = getCheckResultJson();
                    uploadResultCheck(planBean.getId(),uploadResultJson,6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_inspect_menu:
                showMenuDialog(this);
                break;
            case R.id.ib_inspect_share:
                handleShareInspect();
                break;
            case R.id.encourage_commit:
                if (planBean.getEncourage() == 0) {
                    checkEncourage(planBean.getId(),1);
                }
                break;
            default:
        }
    }

    /**
     * Two-item action sheet: item 0 asks to confirm deletion, item 1 saves the current page's
     * image.
     */
    private void showMenuDialog(Context context) {
        String[] items = new String[]{UIUtils.getString(R.string.hw_inspect_delete)
        ,UIUtils.getString(R.string.hw_inspect_save)};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0){
                            showDeleteResultAlert(planBean.getId());
                        }else if (position == 1){
                            handleSaveInspect();
                        }
                        return true;
                    }
                })
                .setNegative("取消",null)
                .show(getSupportFragmentManager());
    }

    /**
     * Deletion runs only after the user confirms; cancel does nothing.
     */
    private void showDeleteResultAlert(int planId) {
        NoticeDialog confirmDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                deleteHomeWorkResult(planId);
            }

            @Override
            public void onCancel() {

            }
        },"确认删除该作业吗？", "删除后，该作业不再显示", "确认", "取消", true);
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the activity
        // state was already saved.
        getSupportFragmentManager().beginTransaction().add(confirmDialog,"notice_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Downloads the current page's image through ShareFileUtils, showing the progress dialog until
     * the handler gets message 0 (success toast) or 1 (failure toast).
     */
    private void handleSaveInspect() {
        Handler dialogDismiss = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        mBaseProgressDialog.dismissAllowingStateLoss();
                        UIUtils.showToast(R.string.screen_shot_save_pic_success);
                        break;
                    case 1:
                        mBaseProgressDialog.dismissAllowingStateLoss();
                        //失败提示
                        UIUtils.showToast(UIUtils.getString(R.string.screen_shot_save_pic_fail));
                        break;
                }
            }
        };
        PlanListResponse.ResultFileBean resultFile = planBean.getResult_file().get(curPageIndex);
        String url = resultFile.getChecked_pic();
        // The checked picture is preferred; a null or empty checked_pic falls back to the original
        // file_url.
        if(url == null || url.isEmpty()) {
            url = resultFile.getFile_url();
        }

        // The same dialog instance is reused, and the fragment manager rejects adding a fragment
        // that is already added, so any earlier copy is removed first.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        ShareFileUtils.downloadFile(this,url,dialogDismiss);
    }

    /**
     * Builds the commit payload: one object per page with its id, checked picture and audio list.
     * One page with one clip gives
     * [{"result_id":id,"checked_pic":url,"audio_list":[{"file_url":f,"duration":d}]}]; a page with
     * no audio gets an empty array.
     */
    private String getCheckResultJson() throws JSONException {
        JSONArray resultArray = new JSONArray();
        for (PlanListResponse.ResultFileBean result : resultBeans){
            JSONObject obj = new JSONObject();
            obj.put("result_id",result.getId());
            String url = result.getChecked_pic();
            // org.json drops the key when the value is null, so a page with no checked picture
            // sends no checked_pic field.
            obj.put("checked_pic",url);

            JSONArray audioArray = new JSONArray();
            for (HwFileModel audioBean : result.getAudio_list()){
                JSONObject audioObj = new JSONObject();
                audioObj.put("file_url",audioBean.getFile_url());
                audioObj.put("duration",audioBean.getDuration());
                audioArray.put(audioObj);
            }
            obj.put("audio_list",audioArray);
            LogCat.debug(TAG,"audioArray = " + audioArray.length());
            resultArray.put(obj);
        }
        String result = resultArray.toString();
        LogCat.info(TAG,"result = " + result);
        return result;
    }

    /**
     * Receives an edited page on the bus and copies its data into the entry with the same id. A
     * null audio list leaves the old list in place, while checked_pic is always overwritten, even
     * with null. The badge and pages are refreshed afterwards.
     */
    @Subscribe
    public void onInspectResultEvent(PlanListResponse.ResultFileBean resultBean) {
        LogCat.debug(TAG,"resultBean = " + resultBean);
        for (int i = 0;i < resultBeans.size();i++){
            if (resultBeans.get(i).getId() == resultBean.getId()){
                if (resultBean.getAudio_list() != null){
                    resultBeans.get(i).setAudio_list(resultBean.getAudio_list());
                }
                resultBeans.get(i).setChecked_pic(resultBean.getChecked_pic());
            }
        }
        initAudioCount();
        picsAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the current page, edit type and device id to the editor. It is started with
     * startActivity, so no activity result comes back; page updates reach this screen through
     * onInspectResultEvent.
     */
    private void enterInspectEdit(int inspectType) {

        Log.i(TAG, "enterInspectEdit: " + curPageIndex);
        PlanListResponse.ResultFileBean resultBean = resultBeans.get(curPageIndex);
        Intent intent = new Intent(this,InspectEditActivity.class);
        intent.putExtra("inspectType",inspectType);
        intent.putExtra("resultBean",resultBean);
        intent.putExtra("imei",mImei);
        startActivity(intent);
    }

    /**
     * Response to the commit. Errno 0 sets the plan's status to 6 locally, posts it so subscribers
     * see the change, and closes the screen. 8002 calls relogin, and any other code shows the
     * server message.
     */
    @Override
    public void onCheckSuccess(BaseApiResponse mResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mResponse.getErrno() != 0){
            if (mResponse.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(mResponse.getErrmsg());
            }
        }else {
            planBean.setPlan_status(6);
            EventBus.getDefault().post(planBean);
            finish();
        }
    }

    /**
     * On success the button is disabled and encourage is set to 1, matching the state
     * initPlanResult sets on open, and the plan is posted on the bus.
     */
    @Override
    public void onEncourageSuccess(BaseApiResponse mResponse, int encourage) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mResponse.getErrno() != 0){
            if (mResponse.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(mResponse.getErrmsg());
            }
        }else {
            encourageBtn.setEnabled(false);
            encourageBtn.setBackgroundResource(R.drawable.btn_drawable_disable_shape);
            planBean.setEncourage(1);
            EventBus.getDefault().post(planBean);
        }
    }

    /**
     * Response to the status update sent on open. No progress dialog was shown for it, so none is
     * dismissed. On success the local status becomes 5 and the plan is posted.
     */
    @Override
    public void onPlanStatusSuccess(BaseApiResponse mResponse, int status) {
        if (mResponse.getErrno() != 0){
            if (mResponse.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(mResponse.getErrmsg());
            }
        }else {
            planBean.setPlan_status(5);
            EventBus.getDefault().post(planBean);
        }
    }

    /**
     * On success the unchanged plan is posted and the screen closes.
     */
    @Override
    public void onDeleteSuccess(BaseApiResponse mResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mResponse.getErrno() != 0) {
            if (mResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mResponse.getErrmsg());
            }
        } else {
            EventBus.getDefault().post(planBean);
            finish();
        }
    }

    /**
     * Failed requests end here. The dialog is closed, and only unknown-host and SSL handshake
     * failures show a message.
     */
    @Override
    public void onError(Throwable throwable,int what) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (throwable instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (throwable instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Sends the checked result JSON and the new status. Like the three request builders below, it
     * signs the request with uid, timestamp and an MD5 of the uid combined by Util.getSn, and adds
     * the access token and device id.
     */
    private void uploadResultCheck(int planId,String resultJson,int status){
        LogCat.debug(TAG,"checked_result = " + resultJson + ",plan_status = " + status);
        if (mMobileRegisterResponse == null){
            return;
        }
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();
        // Same remove-then-add step for the reused dialog as in handleSaveInspect.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei",mImei);
        params.put("plan_id",planId);
        params.put("checked_result",resultJson);
        params.put("plan_status",status);
        mPresenter.onUnsubscribe();
        mPresenter.uploadResultCheck(params);
    }

    /**
     * Sent automatically from initListener, so unlike the other requests it shows no progress
     * dialog.
     */
    private void checkPlanStatus(int planId,int status){
        LogCat.debug(TAG,"plan_status = " + status);
        if (mMobileRegisterResponse == null){
            return;
        }
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei",mImei);
        params.put("plan_id",planId);
        params.put("plan_status",status);
        mPresenter.checkPlanStatus(params,planId);
    }

    /**
     * Sends the praise flag; it is reached only while the plan's encourage value is 0.
     */
    private void checkEncourage(int planId, int encourage){
        if (mMobileRegisterResponse == null){
            return;
        }
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();
        // Same remove-then-add step for the reused dialog as in handleSaveInspect.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei",mImei);
        params.put("plan_id",planId);
        params.put("encourage",encourage);
        mPresenter.checkEncourage(params,planId);
    }

    /**
     * Runs only from the delete confirmation; the result arrives in onDeleteSuccess.
     */
    private void deleteHomeWorkResult(int planId) {
        if (mMobileRegisterResponse == null){
            return;
        }
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei",mImei);
        params.put("plan_id",planId);
        mPresenter.delHomeworkResult(params);
    }

    private void handleShareInspect(){
    }

}
