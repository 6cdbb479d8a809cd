/*
 * Lets the user build a multi-function plan for one device, identified by the imei extra, and
 * submit it under a name. The list of functions comes from the presenter and is filtered against
 * defaultFuncs. Tapping an unchecked function first fetches that function's current device
 * settings; the matching onGet…Success callback stores the settings on the Func and marks it
 * checked. Remote install and uninstall instead open MultiInstallActivity, and the chosen apps
 * come back as a MultiRemoteEvent over EventBus. On commit, getPlan turns every checked Func into
 * one JSON body keyed by func_id. Success posts MultiPlanSucEvent and closes the screen.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.DisplayStatusResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.modeule.appCtrl.activity.DisableAppActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.machineCtl.TimeCtrlActivity;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiFuncResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanSucEvent;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswEvent;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiRemoteEvent;
import com.dralatro.rbmanager.modeule.multiplan.adapter.MultiFuncAdapter;
import com.dralatro.rbmanager.modeule.multiplan.presenter.IMultiFuncView;
import com.dralatro.rbmanager.modeule.multiplan.presenter.MultiFuncPresenter;
import com.dralatro.rbmanager.ui.activity.AnswerActivity;
import com.dralatro.rbmanager.ui.activity.EyesCareNewActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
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
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, receiving every request result, and handles the return and commit
 * buttons itself.
 */
public class MultiFuncActivity extends BaseActivity<MultiFuncPresenter>
        implements IMultiFuncView ,View.OnClickListener {

    private static final String TAG = "MultiFuncActivity";

    /**
     * Created once in initView and reused: each request method adds it as a fragment, and each
     * result callback and onError dismisses it.
     */
    protected BaseProgressDialog mBaseProgressDialog;
    /**
     * Login credentials used to sign every request; every request method returns without doing
     * anything while this is null.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView         mRecyclerView;

    /**
     * Backs the adapter. Each Func carries its own checked flag and fetched settings, and
     * checkPlan and getPlan read it at commit time.
     */
    private List<MultiFuncResponse.Func> multiFuncs = new ArrayList<>();
    /**
     * Static whitelist of function ids, filled from Constant.multiFuncs in initData. It is shared
     * by every instance of this activity. onGetMultiFuncSuccess only tests membership, so an id
     * added twice does not change the filter.
     */
    public static final ArrayList<String> defaultFuncs = new ArrayList<>();

    private MultiFuncAdapter funcAdapter;

    private String mImei;

    private EditText nameEt;

    /**
     * Starts true and is replaced by each MultiPswEvent. It is read by getPlan for
     * password_control and passed to MultiPasswordActivity.
     */
    private boolean mPswChecked = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_func;
    }

    @Override
    protected MultiFuncPresenter createPresenter() {
        return new MultiFuncPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The imei is saved so that a recreated activity can restore it in initView without
        // relying on the launching intent.
        outState.putString("imei",mImei);
    }

    @Override
    public void initView() {
        super.initView();
        // A saved bundle takes precedence over the intent extra, so the same device stays selected
        // after recreation.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei");
        }else {
            mImei = getIntent().getStringExtra("imei");
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        initName();
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // A null result sends the user to login. get_multi_func and every other request then
        // return early because this field is still null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) relogin();
        // Appends on each call without clearing first, since the list is static.
        for (String multiFunc : Constant.multiFuncs) {
            defaultFuncs.add(multiFunc);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registration is balanced by the unregister in onDestroy, and it delivers
        // MultiRemoteEvent and MultiPswEvent on the main thread.
        EventBus.getDefault().register(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_plan_commit_id).setOnClickListener(this);
        // The first load runs from here. It depends on mMobileRegisterResponse having been set by
        // initData and on mSwipeRefreshLayout from initView, and returns early without
        // credentials.
        get_multi_func();
        // The spinner is cleared either by onGetMultiFuncSuccess or by onError.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initName() {
        nameEt = findViewById(R.id.multi_plan_name_et);
        nameEt.addTextChangedListener(new TextWatcher() {
            // Maximum plan-name length in characters, enforced after each edit.
            private int maxNum = 15;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //不用实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //不用实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                int userCharNum = s.length();
                // Pasting 18 characters gives s.length() = 18, so the characters from index 15 to
                // 18 are deleted, leaving 15. The delete re-enters this watcher, but 15 is not
                // greater than 15, so it stops there.
                if (userCharNum > maxNum) {
                    s.delete(maxNum, s.length());
                    UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
                }
            }
        });

        // The default name is a fixed prefix followed by the current month and day in MM-dd form,
        // so the name is never empty on first open.
        String name = "策略" + DateUtil.getCurrentDate("MM-dd");
        nameEt.setText(name);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh replaces multiFuncs with the response's entries. Checks and fetched
                // settings held by the old entries are therefore dropped.
                get_multi_func();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter holds this same list object, and later setNewData calls pass it back again.
        funcAdapter = new MultiFuncAdapter(multiFuncs);
        mRecyclerView.setAdapter(funcAdapter);

        funcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Tapping the check icon or the row itself toggles the function. The detail
                    // child opens that function's settings page instead.
                    case R.id.multi_func_checked_iv:
                    case R.id.multi_func_item:
                        MultiFuncResponse.Func func = (MultiFuncResponse.Func) adapter.getData().get(position);
                        checkFunc(func);
                        break;
                    case R.id.multi_func_detail:
                        func = (MultiFuncResponse.Func) adapter.getData().get(position);
                        enterDetailPage(func);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                this.finish();
                break;
            case R.id.btn_plan_commit_id:
                // An empty name or a plan with no checked function stops here with a toast, before
                // any request is made.
                if(nameEt.getText().toString().isEmpty()){
                    UIUtils.showToast("请输入策略名称");
                    return;
                }
                if(!checkPlan()){
                    UIUtils.showToast("请选择项目");
                    return;
                }
                add_multi_plan();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true as soon as one Func is checked. An empty list returns false.
     */
    private boolean checkPlan() {
        LogCat.debug(TAG,"checkPlan");
        for(MultiFuncResponse.Func func : multiFuncs){
            if(func.isChecked()){
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one JSON object with one key per checked Func, named by its func_id, whose value is
     * that Func's stored settings. For example, with eye_shield and password_control checked, the
     * result is {"eye_shield":{…},"password_control":{…}}. Unchecked Funcs and ids not listed in
     * the switch add nothing.
     */
    private String getPlan() {
        try {
            JSONObject object = new JSONObject();
            for (MultiFuncResponse.Func func : multiFuncs) {
                if (!func.isChecked()) continue;
                // org.json drops a key whose value is null, so a checked Func whose getter returns
                // null simply does not appear in the plan.
                switch (func.getFunc_id()) {
                    case "eye_shield":
                        object.put(func.getFunc_id(),func.getEyeCareJson());
                        break;
                    case "device_control":
                        object.put(func.getFunc_id(),func.getDeviceControl().toMultiJsonObject());
                        break;
                    case "answer_control":
                        object.put(func.getFunc_id(),func.getAnswerJson());
                        break;
                    case "applet_control":
                        object.put(func.getFunc_id(),func.getAppletCtrJson());
                        break;
                    case "store_control":
                        object.put(func.getFunc_id(),func.getDownloadLevelJson());
                        break;
                    case "password_control":
                        // The password entry is built with the flag last received from
                        // MultiPswEvent, or true if no event has arrived.
                        object.put(func.getFunc_id(),func.getAllowPwdJson(mPswChecked));
                        break;
                    case "app_control":
                        LogCat.debug(TAG,"func.getAppCtlJson() = " + func.getAppCtlJson());
                        object.put(func.getFunc_id(),func.getAppCtlJson());
                        break;
                    case "remote_install":
                        object.put(func.getFunc_id(),func.getInstallAppJson());
                        break;
                    case "remote_uninstall":
                        object.put(func.getFunc_id(),func.getUnInstallAppJson());
                        break;
                }
            }
            String planString = object.toString();
            LogCat.debug(TAG, "planString = " + planString);
            return planString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * For each fetchable function, an unchecked tap only starts a request and returns. The check
     * is set later by the success callback, so a function never becomes checked without its
     * settings. A checked tap falls through and unchecks it.
     */
    private void checkFunc(MultiFuncResponse.Func func) {
        switch (func.getFunc_id()) {
            case "device_control":
                if(!func.isChecked()) {
                    getTimeSetting(func);
                    return;
                }
                break;
            case "eye_shield":
                if(!func.isChecked()){
                    getEyeCare(func);
                    return;
                }
                break;
            case "answer_control":
                if(!func.isChecked()){
                    getAnswerList(func);
                    return;
                }
                break;
            case "applet_control":
                if(!func.isChecked()) {
                    getAppletList(func);
                    return;
                }
                break;
            case "store_control":
                if(!func.isChecked()) {
                    getDownloadStatus(func);
                    return;
                }
                break;
            case "password_control":
                if(!func.isChecked()) {
                    get_control_pwd(func);
                    return;
                }
                break;
            case "app_control":
                if(!func.isChecked()) {
                    getAppCtrList(func);
                    return;
                }
                break;
            case "remote_install":
                // When no apps have been chosen yet, the picker opens and onRemoteEvent performs
                // the check. If apps are already stored, the tap toggles directly and keeps the
                // earlier selection.
                if(!func.isChecked() && func.getInstallAppBeans() == null){
                    Intent intent = new Intent(MultiFuncActivity.this,MultiInstallActivity.class);
                    intent.putExtra("imei",mImei);
                    intent.putExtra("isInstall",true);
                    startActivity(intent);
                    return;
                }
                break;
            case "remote_uninstall":
                if(!func.isChecked() && func.getUninstallAppBeans() == null){
                    Intent intent = new Intent(MultiFuncActivity.this,MultiInstallActivity.class);
                    intent.putExtra("imei",mImei);
                    intent.putExtra("isInstall",false);
                    startActivity(intent);
                    return;
                }
                break;
        }
        // This toggle is reached when unchecking, for remote install or uninstall with a stored
        // app list, and for ids not handled above.
        func.setChecked(!func.isChecked());
        funcAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the settings page for a function. Several pages receive MultiPlanFlag and the imei.
     * Device control also receives the TimeSettingResponse stored by onGetTimeSettingListSuccess,
     * and remote install and uninstall receive the currently chosen apps.
     */
    private void enterDetailPage(MultiFuncResponse.Func func) {
        Intent intent;
        switch (func.getFunc_id()) {
            case "eye_shield":
                intent = new Intent(this, EyesCareNewActivity.class);
                intent.putExtra("MultiPlanFlag",true);
                intent.putExtra("imei",mImei);
                startActivity(intent);
                break;
            case "device_control":
                intent = new Intent(this, TimeCtrlActivity.class);
                intent.putExtra("MultiPlanFlag",true);
                intent.putExtra("device_control",func.getDeviceControl());
                startActivity(intent);
                break;
            case "answer_control":
                intent = new Intent(this, AnswerActivity.class);
                intent.putExtra("MultiPlanFlag",true);
                intent.putExtra("imei",mImei);
                startActivity(intent);
                break;
            case "applet_control":
                intent = new Intent(this, LiteProgramActivity.class);
                intent.putExtra("imei",mImei);
                intent.putExtra("MultiPlanFlag", true);
                startActivity(intent);
                break;
            case "store_control":
                intent = new Intent(this, MultiAppStoreActivity.class);
                intent.putExtra("imei",mImei);
                startActivity(intent);
                break;
            case "password_control":
                intent = new Intent(this, MultiPasswordActivity.class);
                // allow_input_pwd comes from the app-wide current device entry and is sent only
                // when one exists.
                DeviceListResponse.DataBean curDataBean = MyApp.getInstance().getCurDataBean();
                if(curDataBean != null) intent.putExtra("allow_input_pwd",curDataBean.getAllow_input_pwd());
                intent.putExtra("psw_checked",mPswChecked);
                intent.putExtra("imei",mImei);
                startActivity(intent);
                break;
            case "app_control":
                intent = new Intent(this, DisableAppActivity.class);
                intent.putExtra("MultiPlanFlag",true);
                intent.putExtra("imei",mImei);
                startActivity(intent);
                break;
            case "remote_install":
                intent = new Intent(this,MultiInstallActivity.class);
                intent.putExtra("imei",mImei);
                intent.putExtra("isInstall",true);
                intent.putExtra("imei",mImei);
                // The stored selection is passed as a JSON string so the picker can show what was
                // chosen before.
                if(func.getInstallAppJson() != null) {
                    intent.putExtra("app_remote_string", func.getInstallAppJson().toString());
                }
                startActivity(intent);
                break;
            case "remote_uninstall":
                intent = new Intent(this,MultiInstallActivity.class);
                intent.putExtra("imei",mImei);
                intent.putExtra("isInstall",false);
                if(func.getUnInstallAppJson() != null) {
                    intent.putExtra("app_remote_string", func.getUnInstallAppJson().toString());
                }
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteEvent(MultiRemoteEvent event){
        // An empty app list is ignored, leaving the function's state as it was.
        if(event.getAppBeans().size() <= 0) return;

        // The first Func whose id matches, ignoring case, gets the apps and is checked. If the
        // list has no such Func, the event changes nothing.
        for(MultiFuncResponse.Func func : multiFuncs){
            if(event.isInstall()){
                if(func.getFunc_id().equalsIgnoreCase("remote_install")){
                    func.setInstallAppBeans(event.getAppBeans());
                    func.setChecked(true);
                    funcAdapter.notifyDataSetChanged();
                    break;
                }
            }else {
                if(func.getFunc_id().equalsIgnoreCase("remote_uninstall")){
                    func.setUninstallAppBeans(event.getAppBeans());
                    func.setChecked(true);
                    funcAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPswEvent(MultiPswEvent event){
        // Only the flag is recorded here; it takes effect when getPlan builds the password entry.
        mPswChecked = event.isChecked();
    }

    @Override
    public void onGetMultiFuncSuccess(MultiFuncResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Shared error rule used by every callback: errno 8002 triggers relogin, and any other
        // nonzero errno shows the server's errmsg.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            // The list is cleared and refilled with only the whitelisted ids, keeping the server's
            // order. Every entry starts with whatever checked state the response supplied.
            multiFuncs.clear();
            for(MultiFuncResponse.Func func :  response.getData().getFunc_list()){
                if(defaultFuncs.contains(func.getFunc_id())){
                    multiFuncs.add(func);
                }
            }
            funcAdapter.setNewData(multiFuncs);
            funcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddMultiPlanSuccess(BaseApiResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            // Other screens subscribed to MultiPlanSucEvent learn that the plan was added before
            // this one closes.
            EventBus.getDefault().post(new MultiPlanSucEvent());
            finish();
        }
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetTimeSettingListSuccess(TimeSettingResponse response, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            func.setDeviceControl(response);
            func.setChecked(true);
            funcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetDisplayStatusSuccessString(ResponseBody body, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        try {
            String string = body.string();
            JSONObject jsonObject = new JSONObject(string);
            DisplayStatusResponse response = new Gson().fromJson(string,DisplayStatusResponse.class);
            // getJSONObject runs before the errno check. A body whose "data" is missing or not an
            // object therefore ends in the catch block, with the function left unchecked and no
            // toast.
            JSONObject json = jsonObject.getJSONObject("data");
            LogCat.debug(TAG,"json = " + json);
            if (response.getErrno() != 0) {
                if (response.getErrno() == 8002) relogin();
                else UIUtils.showToast(response.getErrmsg());
            } else {
                func.setEyeCareJson(json);
                func.setChecked(true);
                funcAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse response, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            func.setDownload_level(response.getData().getLevel());
            func.setChecked(true);
            funcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAnswerListSuccess(AnswerListResponse response, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            // The typed response is re-serialised with Gson so its "data" array can be rewrapped
            // as {"app_list":[…]}. If "data" is absent, optJSONArray returns null and the wrapper
            // ends up empty.
            String jsonString = new Gson().toJson(response, AnswerListResponse.class);
            LogCat.debug(TAG,"jsonObject = " + jsonString);
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray array = jsonObject.optJSONArray("data");
                JSONObject app_list_json = new JSONObject();
                app_list_json.put("app_list",array);
                LogCat.debug(TAG,"app_list_json = " + app_list_json);

                func.setAnswerJson(app_list_json);
            }catch (JSONException e){
                e.printStackTrace();
            }
            // The check is set outside the try block, so the function is marked checked even if
            // building the JSON failed.
            func.setChecked(true);
            funcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAppListSuccess(AppListResponse response, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            // The response is round-tripped through Gson into org.json, and its "data" object is
            // stored as the app-control value. optJSONObject yields null when "data" is missing.
            String jsonString = new Gson().toJson(response, AppListResponse.class);
            LogCat.debug(TAG,"jsonObject = " + jsonString);

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject data = jsonObject.optJSONObject("data");
                func.setAppCtlJson(data);
            }catch (JSONException e){
                e.printStackTrace();
            }

            func.setChecked(true);
            funcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPswSuccess(MultiPswResponse response, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) relogin();
            else UIUtils.showToast(response.getErrmsg());
        } else {
            // Copies the three password fields from the response onto the Func, where
            // getAllowPwdJson reads them at commit time.
            func.setAllow_input_pwd(response.getData().getAllow_input_pwd());
            func.setIs_long_pwd(response.getData().getIs_long_pwd());
            func.setPassword(response.getData().getPassword());
            func.setChecked(true);
            funcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAppletSuccess(AppletListBean bean, MultiFuncResponse.Func func) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (bean.getErrno() != 0) {
            if (bean.getErrno() == 8002) relogin();
            else UIUtils.showToast(bean.getErrmsg());
        } else {
            // Follows the same round-trip as app control: the "data" object of the serialised bean
            // becomes the applet-control value.
            String jsonString = new Gson().toJson(bean, AppletListBean.class);
            LogCat.debug(TAG,"jsonObject = " + jsonString);

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject data = jsonObject.optJSONObject("data");
                func.setAppletCtrJson(data);
            }catch (JSONException e){
                e.printStackTrace();
            }

            func.setChecked(true);
            funcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each request method builds the same three parameters. sn is derived from the user id, a
     * fresh timestamp and an MD5 of the id, so it is recomputed for every call. Integer.valueOf
     * throws NumberFormatException if the uid is not numeric.
     */
    protected void get_multi_func() {

        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.get_multi_func(params);
    }

    /**
     * Repeats the credential, plan and name checks before sending. An empty plan or name returns
     * silently, without showing the progress dialog.
     */
    protected void add_multi_plan() {
        LogCat.debug(TAG,"add_multi_plan");
        if (mMobileRegisterResponse == null) return;
        String plan = getPlan();
        if(plan.isEmpty()) return;
        String planName = nameEt.getText().toString();
        if(planName.isEmpty()) return;

        // Adding a fragment that is already added throws IllegalStateException, so any previous
        // instance is removed first. commitNow runs synchronously, so the remove finishes before
        // the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("plan_name",planName);
        LogCat.debug(TAG,"plan_name =" + planName);
        // With no media type given, OkHttp encodes the plan string as UTF-8 and the body itself
        // sets no Content-Type.
        RequestBody  body = RequestBody.create(null, plan);
        mPresenter.add_multi_plan(params, body);
    }

    /**
     * Device-control fetch: the func is passed through the presenter so that
     * onGetTimeSettingListSuccess updates the row that was tapped.
     */
    private void getTimeSetting(MultiFuncResponse.Func func) {
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getTimeSetting(params,func);
    }

    /**
     * Eye-care fetch: it uses the raw-body display-status request, whose reply arrives in
     * onGetDisplayStatusSuccessString.
     */
    private void getEyeCare(MultiFuncResponse.Func func) {
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getDisplayStatusString(params,func);
    }

    /**
     * Store-control fetch: the reply arrives in onGetDownloadStatusSuccess.
     */
    private void getDownloadStatus(MultiFuncResponse.Func func) {
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getDownloadStatus(params,func);
    }

    /**
     * Answer-control fetch: the reply arrives in onGetAnswerListSuccess.
     */
    private void getAnswerList(MultiFuncResponse.Func func) {
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getAnswerList(params,func);
    }

    /**
     * App-control fetch: it differs from the others only by the two extra parameters below, and
     * its reply arrives in onGetAppListSuccess.
     */
    private void getAppCtrList(MultiFuncResponse.Func func) {
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // These two fixed values are sent only with the app-list request.
        params.put("status", 2);
        params.put("get_detail",1);
        mPresenter.getAppList(params,func);
    }


    /**
     * Password fetch: the reply arrives in onGetPswSuccess, which copies the password fields onto
     * the func.
     */
    private void get_control_pwd(MultiFuncResponse.Func func) {
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);

        mPresenter.get_control_pwd(params,func);
    }

    /**
     * Applet fetch: unlike the other fetches it is public, but it follows the same dialog and
     * signing steps; its reply arrives in onGetAppletSuccess.
     */
    public void getAppletList(MultiFuncResponse.Func func){
        if (mMobileRegisterResponse == null) return;
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getAppletControlList(params,func);
    }

}
