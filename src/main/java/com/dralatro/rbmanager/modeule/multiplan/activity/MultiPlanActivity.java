/*
 * Shows the batch plans of the signed-in user in a pull-to-refresh list and lets the user create,
 * inspect, delete and send them. Each of the three server calls (load, delete, send) is built here
 * as a map holding a signature, the access token and the current IMEI. That map goes to
 * MultiPlanPresenter, and the answer comes back through the IMultiPlanView callbacks, which check
 * errno before using any data. A successful delete and a MultiPlanSucEvent from elsewhere both
 * start a reload. Sending takes two steps: a row's send button stores the plan id in plan_id and
 * opens MultiGroupActivity for a result, and the returned IMEI string is then posted together with
 * that stored id.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appCtrl.activity.DisableAppActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.machineCtl.TimeCtrlActivity;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanSucEvent;
import com.dralatro.rbmanager.modeule.multiplan.adapter.MultiPlanAdapter;
import com.dralatro.rbmanager.modeule.multiplan.presenter.IMultiPlanView;
import com.dralatro.rbmanager.modeule.multiplan.presenter.MultiPlanPresenter;
import com.dralatro.rbmanager.ui.activity.AnswerActivity;
import com.dralatro.rbmanager.ui.activity.EyesCareNewActivity;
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

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Serves both as the presenter's view and as the click listener for the return and new-plan
 * buttons; buttons inside list rows go through the adapter's child-click listener instead.
 */
public class MultiPlanActivity extends BaseActivity<MultiPlanPresenter> implements IMultiPlanView,
        View.OnClickListener {
    @Override
    protected MultiPlanPresenter createPresenter() {
        // The presenter receives this activity as its IMultiPlanView, so its results arrive in the
        // onGet/onDel/onSend/onError callbacks below.
        return new MultiPlanPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener; EventBus holds subscribers until they are
        // unregistered, so without this a destroyed activity would keep receiving
        // MultiPlanSucEvent.
        EventBus.getDefault().unregister(this);
    }

    private static final String TAG = "MultiPlanActivity";

    private RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseProgressDialog mBaseProgressDialog;
    protected MobileRegisterResponse mMobileRegisterResponse;

    private MultiPlanAdapter planAdapter;
    /**
     * Starts at 5 but is replaced by the server's max_count after each successful load; it only
     * gates the new-plan button on this screen.
     */
    private int max_count = 5;
    /**
     * Built once from the initial max_count, giving "最多可以创建5个批量策略"; it is not rebuilt when
     * max_count changes, and a successful load overwrites it with the server's max_msg.
     */
    private String max_msg = "最多可以创建" + max_count + "个批量策略";
    /**
     * Backing list for the adapter; a successful load replaces this reference with the server
     * list, so the size check in onClick sees the latest loaded plans.
     */
    private List<MultiPlanResponse.Plan> plans = new ArrayList<>();

    /**
     * Id of the plan whose send button was tapped last, kept between opening MultiGroupActivity
     * and receiving its result; the default 0 means none was chosen, and send_multi_plan ignores
     * it.
     */
    private int plan_id = 0;
    /**
     * Request code that ties the MultiGroupActivity result back to onActivityResult.
     */
    public static final int REQUEST_CODE_GROUP = 500;

    /**
     * Device IMEI this screen works on; it is added to every request and passed on to several
     * child screens.
     */
    private String mImei;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that, if the activity is recreated while the group picker is
        // open, the returned IMEI list can still be sent with the right plan id.
        outState.putString("imei", mImei);
        outState.putInt("plan_id", plan_id);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_plan;
    }

    @Override
    public void initView() {
        super.initView();
        // A saved bundle takes priority over the launch intent; plan_id is only restored here,
        // because a fresh launch keeps the default 0.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            plan_id = savedInstanceState.getInt("plan_id");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        // Created once and reused; send_multi_plan attaches it, and the send and error callbacks
        // dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        initRefreshLayout();
        initRecyclerView();
    }
    @Override
    public void initData() {
        super.initData();
        // Login data is needed to sign every request; if it is missing, relogin() is called, and
        // each request method below returns early on its null check.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse==null){
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Subscribes onMultiSucEvent to the default bus; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_new_multi_plan).setOnClickListener(this);

        // Starts the first load and shows the spinner right away; onGetMultiPlanSuccess or onError
        // clears it.
        get_multi_plan();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture already shows the spinner, so only the load is started here.
                get_multi_plan();
            }
        });
    }

    /**
     * Delivered on the main thread because it touches the refresh layout; reloads the list
     * whenever a MultiPlanSucEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiSucEvent(MultiPlanSucEvent event) {
        get_multi_plan();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Anonymous subclass supplies the handler for a plan's function entries and routes each
        // one to its own screen.
        planAdapter = new MultiPlanAdapter(plans) {
            @Override
            public void onFuncItem(MultiPlanResponse.PlanFunc func) {
                enterFuncPage(func);
            }
        };
        planAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the adapter's current data, so the position matches what is on screen
                // even after setNewData swapped the list.
                MultiPlanResponse.Plan plan = (MultiPlanResponse.Plan) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_multi_plan_del:
                        // Only the plan id goes into the dialog; the plan is deleted only if the
                        // positive button is pressed.
                        showDeleteDialog("提示", "确定要删除该策略吗？", plan.getId());
                        break;
                    case R.id.btn_multi_plan_send:
                        // Kept in the field rather than passed along, because the chosen group
                        // only comes back later, in onActivityResult.
                        plan_id = plan.getId();
                        Intent intent = new Intent(MultiPlanActivity.this, MultiGroupActivity.class);
                        intent.putExtra("imei", mImei);
                        intent.putExtra("MultiPlanFlag", true);
                        startActivityForResult(intent, REQUEST_CODE_GROUP);
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(planAdapter);
    }

    private void enterFuncPage(MultiPlanResponse.PlanFunc func) {
        // Picks the target screen by the function id string; most cases pass the function's stored
        // settings as JSON text, and an id that matches no case does nothing.
        switch (func.getFunc_id()) {
            case "eye_shield":
                //护眼健康
                Intent eyeshieldIntent = new Intent(this, EyesCareNewActivity.class);
                eyeshieldIntent.putExtra("MultiPlanFlag", true);
                eyeshieldIntent.putExtra("eye_shield", func.getEyeCareJson().toString());
                startActivity(eyeshieldIntent);
                break;
            case "app_control":
                //应用管理
                Intent disableappIntent = new Intent(this, DisableAppActivity.class);
                disableappIntent.putExtra("MultiPlanFlag", true);
                disableappIntent.putExtra("imei", mImei);
                disableappIntent.putExtra("app_control", func.getAppCtrlJson().toString());
                startActivity(disableappIntent);
                break;
            case "device_control":
                //开关机控制
                Intent controlIntent = new Intent(this, TimeCtrlActivity.class);
                controlIntent.putExtra("MultiPlanFlag", true);
                controlIntent.putExtra("device_control", func.getDevice_control());
                startActivity(controlIntent);
                break;
            case "answer_control":
                //答题游戏
                Intent answerIntent = new Intent(this, AnswerActivity.class);
                answerIntent.putExtra("MultiPlanFlag", true);
                answerIntent.putExtra("answer_control", func.getAnswerJson().toString());
                startActivity(answerIntent);
                break;
            // Install and uninstall share MultiInstallActivity; the two cases differ only in
            // isInstall and in which JSON is passed.
            case "remote_install":
                //批量安装
                Intent installIntent = new Intent(this, MultiInstallActivity.class);
                installIntent.putExtra("isInstall", true);
                installIntent.putExtra("isEdit", false);
                installIntent.putExtra("app_remote_string", func.getInstallJson().toString());
                startActivity(installIntent);
                break;
            case "remote_uninstall":
                //批量卸载
                Intent uninstallIntent = new Intent(this, MultiInstallActivity.class);
                uninstallIntent.putExtra("isInstall", false);
                uninstallIntent.putExtra("isEdit", false);
                uninstallIntent.putExtra("app_remote_string", func.getUninstallJson().toString());
                startActivity(uninstallIntent);
                break;
            // Unlike most cases, neither the IMEI nor MultiPlanFlag is passed here.
            case "password_control":
                //修改密码
                Intent passwordIntent = new Intent(this, MultiPasswordActivity.class);
                passwordIntent.putExtra("password_control", func.getPswControlJson().toString());
                startActivity(passwordIntent);
                break;
            case "store_control":
                //应用商城屏蔽
                Intent storeIntent = new Intent(this, MultiAppStoreActivity.class);
                // Stays 0 when the JSON lacks download_level or holds a non-integer there, because
                // the JSONException is caught and only printed.
                int download_level = 0;
                try {
                    download_level = func.getStoreControlJson().getInt("download_level");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                storeIntent.putExtra("download_level", download_level);
                startActivity(storeIntent);
                break;
            case "applet_control":
                //小程序开放等级
                Intent appletIntent = new Intent(this, LiteProgramActivity.class);
                appletIntent.putExtra("imei", mImei);
                appletIntent.putExtra("MultiPlanFlag", true);
                appletIntent.putExtra("applet_control", func.getAppletCtrJson().toString());
                startActivity(appletIntent);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the group picker result is handled, and only with RESULT_OK; a cancelled pick sends
        // nothing.
        if (requestCode == REQUEST_CODE_GROUP) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen IMEIs as one string, which send_multi_plan posts
                // as the raw request body.
                String imeis = data.getStringExtra("imeis");
                LogCat.debug(TAG, "mImeis = " + imeis);
                send_multi_plan(plan_id, imeis);
            }
        }
    }

    @Override
    // 处理事件
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_new_multi_plan:
                // Limit check against the last loaded list: for example, with max_count 5 and 5
                // plans loaded, 5 >= 5 shows max_msg and no new-plan screen opens.
                if (plans.size() >= max_count) {
                    UIUtils.showToast(max_msg);
                    return;
                }

                // The new plan is built in MultiFuncActivity; this list reloads when a
                // MultiPlanSucEvent arrives.
                Intent intent = new Intent(this, MultiFuncActivity.class);
                intent.putExtra("imei", mImei);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    @Override
    public void onGetMultiPlanSuccess(MultiPlanResponse response) {
        // The spinner is cleared before the errno check, so it also stops on failures.
        mSwipeRefreshLayout.setRefreshing(false);
        if (response.getErrno() != 0) {
            // Errno 8002 leads to relogin(); any other non-zero errno shows the server message and
            // leaves the current list unchanged.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        // The limit and its message arrive from the server together with the list, so the new-plan
        // check follows the server's values.
        plans = response.getData().getPlan_list();
        max_count = response.getData().getMax_count();
        max_msg = response.getData().getMax_msg();
        // setNewData points the adapter at the new list, and the notify call then redraws it.
        planAdapter.setNewData(plans);
        planAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelMultiPlanSuccess(BaseApiResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        // Reloads from the server instead of removing the row locally, so the list and the limit
        // values stay in step with the server.
        get_multi_plan();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onSendMultiPlanSuccess(BaseApiResponse response) {
        // The isAdded check skips dismissing a dialog that is not attached; dismissing with state
        // loss allowed avoids a crash if the response arrives after onSaveInstanceState.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        UIUtils.showToast("批量管控成功");
    }

    @Override
    public void onError(Throwable e, int what) {
        // Clears both the spinner and the progress dialog, because the error may come from any of
        // the three requests.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Only unknown-host and SSL handshake failures show a message; any other error just stops
        // the indicators.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    //删除确认弹出框
    private void showDeleteDialog(String titleString, String bodyString, final int plan_id) {
        // Builds a CircleDialog that neither a tap outside nor the back key can cancel, styled
        // from resources; the empty button texts given to setPositive and setNegative are filled
        // in by configPositive and configNegative.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        // titleString and bodyString are captured by the anonymous config classes,
                        // which Java allows only because they are effectively final.
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the final plan_id parameter, which shadows the field, so a delete
                        // never changes the plan chosen for sending.
                        del_multi_plan(plan_id);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    //获取批量策略
    protected void get_multi_plan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException if the stored uid is not a decimal integer
        // string.
        int uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String token = mMobileRegisterResponse.getAccess_token();
        // sn is rebuilt on every call from the uid, the current timestamp and an MD5 of the same
        // uid value.
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(uid)));
        String access_token = token;


        // Parameters for the list request: the signature, the token and the device IMEI.
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);

        mPresenter.get_multi_plan(map);
    }

    //删除批量策略
    protected void del_multi_plan(int plan_id) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        int uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String token = mMobileRegisterResponse.getAccess_token();
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(uid)));
        String access_token = token;


        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        // Same parameters as the list request, plus the id of the plan to delete.
        map.put("plan_id", plan_id);
        mPresenter.del_multi_plan(map);
    }

    //执行批量策略
    protected void send_multi_plan(int plan_id, String imeis) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // 0 is the field's default and means no send button was tapped, so nothing is sent.
        if (plan_id == 0) {
            return;
        }

        // Detaches a progress dialog that is still attached before adding it again, since adding a
        // fragment that is already added throws; commitNow applies both changes at once, before
        // the request starts.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        int uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String token = mMobileRegisterResponse.getAccess_token();
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(uid)));
        String access_token = token;

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("plan_id", plan_id);
        map.put("imei", mImei);
        // With a null media type, the IMEI string from the group picker goes out as the raw body,
        // while the other fields travel in the map.
        RequestBody requestBody = RequestBody.create(null, imeis);

        // The result returns in onSendMultiPlanSuccess or onError, and both of them dismiss the
        // progress dialog.
        mPresenter.send_multi_plan(map, requestBody);
    }
}
