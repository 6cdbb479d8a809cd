/*
 * Shows a device's apps with a per-app switch for showing answers, plus an optional voice-count
 * limit row and a control-video switch, and sends changes to the server through AnswerPresenter.
 * The device imei, power, multi-plan flag and an optional JSON answer list come from Intent extras
 * or saved state. When that JSON is present, the list is drawn from it and pull-to-refresh is
 * disabled; otherwise getAnswerList fetches it. Each request is signed with sn and token from the
 * cached MobileRegisterResponse. Replies return through the IAnswerView callbacks, which fill the
 * adapter, dismiss the shared progress dialog and re-fetch the list after a successful change.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.AnswerEntity;
import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SetAnswerStatusResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.presenter.AnswerPresenter;
import com.dralatro.rbmanager.presenter.view.IAnswerView;
import com.dralatro.rbmanager.ui.adapter.AnswerAdapter;
import com.dralatro.rbmanager.ui.widget.AnswerLimitPopup;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * Handles clicks on both the return button and the fail view's retry button, dispatched by view id
 * in onClick.
 */
public class AnswerActivity extends BaseActivity<AnswerPresenter> implements IAnswerView, View.OnClickListener {

    private static final String TAG = "AnswerActivity";

    private TextView mBtnReturn;                          //返回按钮
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;       //触发下拉刷新
    private AnswerAdapter mAnswerAdapter;
    private String mImei;                               //设备号
    private int mPower;
    /**
     * When true the list is read-only: switch taps are ignored, the voice-limit row is not added,
     * and the multi-plan header is shown.
     */
    private boolean mMultiPlan = false;
    /**
     * Null or empty means the list is fetched from the server; otherwise Gson parses it once in
     * initListener as an AnswerListResponse.
     */
    private String answer_control_string = "";          //答案控制数据(JSON)
    /**
     * Supplies the uid and access token for every request; set in initData, and while it is null
     * every request method returns early without sending.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * One dialog fragment shared by setAnswerStatus, setVoiceLimit and update_control_video; each
     * removes it if it is already added before adding it again, so at most one instance is
     * attached.
     */
    private BaseProgressDialog mBaseProgressDialog;

    private View mContentView;                          //内容视图
    private View mLoadingView;                          //加载中视图
    private TextView mBtnRetry;                         //重试按钮
    private View mFailView;                             //加载失败视图
    private View mEmptyView;                            //数据为空视图
    /**
     * Request code for IdentityAuthActivity; a RESULT_OK reply under this code refreshes the list.
     */
    private static final int REQUEST_CODE_AUTH = 100;
    /**
     * Last successful list response; it stays null until a fetch succeeds, and while it is null
     * the switch handler skips the identity check.
     */
    private AnswerListResponse answerListResponse;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
        outState.putString("answer_control", answer_control_string);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
    }

    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state takes priority over the launching Intent, so a recreated activity keeps the
        // values it was started with.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power", 0);
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag", false);
            // No default is given here; null is handled like empty in initListener and leads to a
            // server fetch.
            answer_control_string = savedInstanceState.getString("answer_control");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag", false);
            answer_control_string = getIntent().getStringExtra("answer_control");
        }

        // Must run before any updateLayoutState call, because that method reads the four container
        // views set up here.
        initContainer();

        mBtnReturn = findViewById(R.id.btn_return);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no login data is cached, relogin is called; every request method checks the same
        // field and returns early.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The adapter must exist before the Gson branch below calls initAnswerData and before the
        // delayed task calls mAnswerAdapter.initView.
        initAdapter2();
        initRefreshLayout();

        if (answer_control_string == null || answer_control_string.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        } else {
            Gson gson = new Gson();
            // Only the app list of the parsed response is used; its voice limit and identity
            // fields are ignored, and the answerListResponse field is not set here.
            AnswerListResponse controlResponse = gson.fromJson(this.answer_control_string, AnswerListResponse.class);
            LogCat.debug(TAG, "answerListResponse = " + controlResponse);
            if (controlResponse != null)
                initAnswerData(controlResponse.getApp_list());
            findViewById(R.id.multi_head_msg_id).setVisibility(View.VISIBLE);
            // Disabling the layout stops a pull gesture from replacing the supplied list with a
            // server fetch.
            mSwipeRefreshLayout.setEnabled(false);
        }


        // The task runs 500 ms later on the main looper, and the isFinishing check skips it if the
        // activity is closing. initView prepares the control-video views that onAskGetSuccess then
        // fills from the requestData reply.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                mAnswerAdapter.initView();
                requestData();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;

            // Retry turns the spinner on here because refresh itself never touches it.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
        }
    }

    @Override
    public void onGetAnswerListSuccess(AnswerListResponse answerListResponse) {
        // A non-zero errno is a server-side failure: the spinner stops and the fail view shows.
        // Errno 8002 triggers relogin; any other value shows the server's message.
        if (answerListResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);

            if (answerListResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(answerListResponse.getErrmsg());
            }
            return;
        }

        // Kept so that the switch handler can check identity status later, before it turns answers
        // off for certain apps.
        this.answerListResponse = answerListResponse;
        mSwipeRefreshLayout.setRefreshing(false);
        if (answerListResponse.getData().size() > 0)
            updateLayoutState(Constant.NetLoadState.Success);
        else
            updateLayoutState(Constant.NetLoadState.Empty);

        List<AnswerEntity> mainList = new ArrayList<>();

        // The voice-limit row (type 0) is added first, only outside multi-plan mode and only when
        // has_voice_limit is 1. For example, a response with a limit and three apps yields four
        // rows: the limit row, then three app rows of type 1.
        if (!mMultiPlan) {
            if (answerListResponse.getVoice_limit() != null && answerListResponse.getVoice_limit().getHas_voice_limit() == 1) {
                AnswerEntity limit_answerEntity = new AnswerEntity();
                limit_answerEntity.setLimitBean(answerListResponse.getVoice_limit());
                //类型0: 次数限制条目
                limit_answerEntity.setType(0);
                mainList.add(limit_answerEntity);
            }
        } else {
            findViewById(R.id.multi_head_msg_id).setVisibility(View.VISIBLE);
        }

        for (AnswerListResponse.DataBean mDateBean : answerListResponse.getData()) {
            AnswerEntity consentAnswerEntity = new AnswerEntity();
            consentAnswerEntity.setDataBean(mDateBean);
            //类型1: 应用条目
            consentAnswerEntity.setType(1);
            mainList.add(consentAnswerEntity);
        }
        mAnswerAdapter.setNewData(mainList);
        // The right-hand header view shows only when identity verification is on and is_auth
        // equals 1; tapping it opens an informational dialog.
        if (answerListResponse.getIdentity().isIdentity_verify() && answerListResponse.getIdentity().getIs_auth() == 1) {
            findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popAuthedDialog();
                }
            });
        } else {
            findViewById(R.id.tv_right).setVisibility(View.GONE);
        }
    }

    /**
     * Informational dialog whose single button only dismisses it.
     */
    private void popAuthedDialog() {
        //弹窗提示
        new AlertDialog.Builder(mContext)
                .setTitle("授权查看答案")
                .setMessage("家长已实名认证可授权学生查看平板搜题题目的解析答案家长可随意设置应用的答案显示状态。")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();

    }

    /**
     * Confirming starts IdentityAuthActivity for a result, which onActivityResult handles;
     * cancelling only dismisses the dialog.
     */
    private void popGoAuthDialog() {
        //弹窗提示
        new AlertDialog.Builder(mContext)
                .setTitle("授权提示")
                .setMessage("为积极落实国家双减政策，鼓励学生独立思考，搜题和练习答案功能需在家长授权下使用，请完成家长实名认证并授权。")
                .setPositiveButton("确定", (dialog, which) -> {
                    startActivityForResult(new Intent(mContext, IdentityAuthActivity.class), REQUEST_CODE_AUTH);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * Builds app rows only (type 1), never the voice-limit row, from the list supplied through
     * answer_control; an empty list shows the empty view.
     */
    private void initAnswerData(List<AnswerListResponse.DataBean> data) {
        List<AnswerEntity> mainList = new ArrayList<>();
        for (AnswerListResponse.DataBean mDateBean : data) {
            AnswerEntity consentAnswerEntity = new AnswerEntity();
            consentAnswerEntity.setDataBean(mDateBean);
            consentAnswerEntity.setType(1);
            mainList.add(consentAnswerEntity);
        }


        if (data.size() > 0)
            updateLayoutState(Constant.NetLoadState.Success);
        else
            updateLayoutState(Constant.NetLoadState.Empty);

        mAnswerAdapter.setNewData(mainList);
    }

    @Override
    public void onSetAnswerStatusSuccess(SetAnswerStatusResponse response) {
        // The dialog is dismissed first, so it closes on every outcome, including server errors.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        UIUtils.showToast(R.string.answer_list_set_answer_status_success_text);

        // A successful change re-fetches the list so the switches show the server's state.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onSetVoiceLimitsSuccess(SetAnswerStatusResponse response) {
        // Follows the same flow as onSetAnswerStatusSuccess, including its success text, for the
        // voice-count limit change.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        UIUtils.showToast(R.string.answer_list_set_answer_status_success_text);

        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }


    @Override
    public void onError(Throwable e, int type) {
        // type 1 is a failed list fetch, so it stops the spinner and shows the fail view. Types 2
        // and 3 both dismiss the progress dialog and show the same failure text. Any other type
        // only gets the network checks below.
        if (type == 1) {
            UIUtils.showToast(R.string.answer_list_get_answer_list_fail_text);

            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.answer_list_set_answer_status_fail_text);
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.answer_list_set_answer_status_fail_text);

        }

        // Whatever the type, a host lookup failure or a TLS handshake failure adds a second, more
        // specific toast.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onAskGetSuccess(AskQusResponse data) {
        // The control-video views are bound lazily; initView is called here in case this reply
        // arrives before the delayed task in initListener has run.
        if (mAnswerAdapter.mControlVideoLayout == null)
            mAnswerAdapter.initView();

        // When has_homework_control_video is 1 the switch row is shown and checked if
        // control_video is 1; otherwise the row is hidden.
        if (data.getData().getHas_homework_control_video() == 1) {

            mAnswerAdapter.mControlVideoLayout.setVisibility(View.VISIBLE);
            mAnswerAdapter.mControlVideoSwitch.setChecked(data.getData().getControl_video() == 1);
        } else {
            mAnswerAdapter.mControlVideoLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onUpdateControlVideo(BaseApiResponse data, int controlvideo) {
        // The isAdded check avoids dismissing a dialog fragment that was never attached.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded())
            mBaseProgressDialog.dismissAllowingStateLoss();
        if (data.getErrno() != 0) {
            if (data.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(data.getErrmsg());
            }
        } else {
            if (mAnswerAdapter.mControlVideoLayout == null)
                mAnswerAdapter.initView();
            // The switch is set from the requested value the presenter passes back, not from the
            // response body.
            mAnswerAdapter.mControlVideoSwitch.setChecked(controlvideo == 1);
        }
    }


    private void initRefreshLayout() {
        // Pull-to-refresh shows its own spinner, so only the fetch is started here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        getAnswerList();
    }

    private void initAdapter2() {
        mAnswerAdapter = new AnswerAdapter(new ArrayList<AnswerEntity>());
        mAnswerAdapter.setHasStableIds(true);
        mAnswerAdapter.openLoadAnimation();
        mAnswerAdapter.setNotDoAnimationCount(0);
        mAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the app row's copy switch toggles answer status, and in multi-plan mode the
                // tap is ignored.
                if (view.getId() == R.id.switch_button_copy) {
                    if (mMultiPlan)
                        return;
                    AnswerListResponse.DataBean mDataBean = ((AnswerEntity) adapter.getItem(position)).getDataBean();
                    // Status is a string: "1" asks for 0 and "0" asks for 1; any other value does
                    // nothing. For the two named apps, turning answers off is blocked when
                    // identity verification is on and is_auth is not 1. For example, verify true
                    // with is_auth 0 opens popGoAuthDialog instead of sending.
                    if (mDataBean.getStatus().equals("1")) {
                        if (answerListResponse != null) {
                            if (mDataBean.getApp_name().equals("全能学习眼") || mDataBean.getApp_name().equals("难题求助")) {
                                if (answerListResponse.getIdentity().isIdentity_verify() && answerListResponse.getIdentity().getIs_auth() != 1) {
                                    popGoAuthDialog();
                                } else {
                                    setAnswerStatus(mDataBean.getPack_name(), 0);
                                }
                            } else
                                setAnswerStatus(mDataBean.getPack_name(), 0);

                        } else {
                            setAnswerStatus(mDataBean.getPack_name(), 0);
                        }
                    } else if (mDataBean.getStatus().equals("0")) {
                        setAnswerStatus(mDataBean.getPack_name(), 1);
                    }
                } else if (view.getId() == R.id.ll_limit_id) {
                    Log.i(TAG, "onItemChildClick: ");
                    // The tapped row's limit bean feeds the popup, and confirming sends the chosen
                    // use_count through setVoiceLimit.
                    AnswerListResponse.VoiceLimitBean mVoiceLimit = ((AnswerEntity) adapter.getItem(position)).getLimitBean();
                    new XPopup.Builder(AnswerActivity.this).asCustom(
                            new AnswerLimitPopup(AnswerActivity.this, mVoiceLimit, new AnswerLimitPopup.OnItemClickListener() {
                                @Override
                                public void onItemSure(int use_count) {
                                    Log.i(TAG, "onItemChildClick: " + use_count);
                                    setVoiceLimit(use_count);
                                }
                            })
                    ).show();
                } else if (view.getId() == R.id.control_video_layout || view.getId() == R.id.control_video_sb_copy) {
                    // Requests the opposite of the switch's current state: checked sends 0 and
                    // unchecked sends 1. The switch itself changes only in onUpdateControlVideo
                    // after a successful reply.
                    update_control_video(!mAnswerAdapter.mControlVideoSwitch.isChecked() ? 1 : 0);
                }
            }
        });
        mRecyclerView.setAdapter(mAnswerAdapter);
    }


    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each state makes exactly one of the four containers visible; a state not listed here leaves
     * visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getAnswerList() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The loading view replaces whatever was showing until onGetAnswerListSuccess or onError
        // updates the state.
        updateLayoutState(Constant.NetLoadState.Loading);

        // The uid goes through Integer.valueOf, so a non-numeric uid throws NumberFormatException.
        // sn combines uid8, a timestamp and the MD5 of uid8; each request method repeats this same
        // signing.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);

        mPresenter.getAnswerList(params);
    }

    private void setAnswerStatus(String pack_name, int status) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Removing an already-added dialog first avoids adding the same fragment twice.
        // commitNowAllowingStateLoss runs each transaction at once and still runs after state has
        // been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("pack_name", pack_name);
        // status is the target value, 0 or 1, chosen by the switch handler.
        params.put("status", status);

        mPresenter.setAnswerStatus(params);
    }

    private void setVoiceLimit(int use_count) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // use_count is the value confirmed in AnswerLimitPopup.
        params.put("use_count", use_count);

        mPresenter.setVoiceLimits(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from IdentityAuthActivity re-fetches the list; a cancel leaves
        // the list unchanged.
        if (requestCode == REQUEST_CODE_AUTH && resultCode == RESULT_OK) {
            refresh();
        }
    }


    /**
     * Fetches the control-video settings, which arrive in onAskGetSuccess; it is called from the
     * delayed task in initListener.
     */
    protected void requestData() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);

        mPresenter.get_question_list(params);
    }

    /**
     * controlvideo is the target value, 1 or 0, passed on to the presenter so onUpdateControlVideo
     * can set the switch to it on success.
     */
    protected void update_control_video(int controlvideo) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("control_video", controlvideo);
        // Unlike the other change requests, the params are built before the dialog is shown; the
        // request contents are the same either way.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        mPresenter.update_control_video(params, controlvideo);
    }
}
