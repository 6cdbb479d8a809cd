/*
 * Shows one app's applet settings as a RecyclerView list and turns taps on list rows into
 * setAppletLevel calls on the hosting LiteProgramActivity. onCreate reads the IMEI and power
 * arguments and keeps the host activity, initView prepares the list, and initData creates an empty
 * adapter with the click handler. Later the host calls initLitePro, which stores the app bean and
 * rebuilds the rows. The click handler reads that stored bean, so it relies on initLitePro having
 * run first. Rows are typed: one basic row, then an advanced row, a limit row and one row per
 * switch, depending on device and app status.
 */
package com.dralatro.rbmanager.modeule.applet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.applet.activity.LiteApplyActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteWhiteActivity;
import com.dralatro.rbmanager.modeule.applet.adapter.LiteProAdapter;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

import org.json.JSONObject;

public class LiteProWxFragment extends BaseFragment{

    private static final String TAG = "LiteProWxFragment";

    /**
     * Bundle keys for the IMEI and power values; the same two values are later forwarded as the
     * "imei" and "power" extras to the apply and white-list screens.
     */
    private static final String ARG_PARAM1 = "IMEI";
    private static final String ARG_PARAM2 = "POWER";

    private RecyclerView mRecyclerView;
    /**
     * Set only by initLitePro and read by every click branch, so it is null until the host has
     * pushed data.
     */
    private AppletListBean.DataBean.AppListBean appListBean;
    /**
     * Cast in onCreate, so hosting this fragment in any other activity throws ClassCastException
     * there.
     */
    private LiteProgramActivity liteProgramActivity;
    private LiteProAdapter liteProAdapter;
    /**
     * Taken from the current device in initData; when false, initAdapter builds only the basic
     * row.
     */
    private boolean hasAdvanced = false;
    private boolean mMultiPlan= false;
    private String mImei;
    private int mPower;

    /**
     * Puts the IMEI and power into the arguments bundle so onCreate can restore them after the
     * fragment is recreated.
     */
    public static LiteProWxFragment newInstance(String imei,int power) {
        LiteProWxFragment fragment = new LiteProWxFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imei);
        args.putInt(ARG_PARAM2, power);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImei = getArguments().getString(ARG_PARAM1);
            mPower = getArguments().getInt(ARG_PARAM2);
        }
        liteProgramActivity = (LiteProgramActivity) getActivity();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_lite_pro_wx;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        super.initData();
        // When no current device bean exists, hasAdvanced keeps its false default.
        DeviceListResponse.DataBean devieBean = MyApp.getInstance().getCurDataBean();
        if(devieBean != null){
            hasAdvanced = devieBean.getHas_applet_apply() == 1;
        }
        ArrayList<LiteProEntity> modelList = new ArrayList<>();

        // Starts with no rows; the rows arrive later through initAdapter's setNewData.
        liteProAdapter = new LiteProAdapter(modelList);
        liteProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiteProEntity bean = (LiteProEntity) adapter.getData().get(position);
                Log.i(TAG, "onItemChildClick: ");
                switch (view.getId()) {
                    case R.id.switch_wechat_copy: {
                        Log.i(TAG, "switch_wechat_copy: ");
                        // Reads the switch in row 0 before its state changes, so checked means the
                        // user is turning it off (level 0) and unchecked means turning it on
                        // (level 3, only for status 1 or 2; status 0 shows a toast and sends
                        // nothing).
                        SwitchButton buttonWx = (SwitchButton) adapter.getViewByPosition(mRecyclerView,0,R.id.switch_wechat);
                        if(buttonWx.isChecked()) {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 0, 1, null,-1);
                        }else {
                            if(appListBean.getStatus() == 0){
                                UIUtils.showToast("平板端未安装微信");
                            }else if(appListBean.getStatus() == 1 || appListBean.getStatus() == 2) {
                                liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 3, 1, null,-1);
                            }
                        }
                    }
                    break;
                    case R.id.switch_wechat_advanced_copy: {
                        Log.i(TAG, "switch_wechat_advanced_copy: ");
                        // Same pattern for the advanced row at position 1: turning off sends level
                        // 0 with last argument 0, and turning on sends level 1, second value 2 and
                        // last argument 1.
                        SwitchButton button = (SwitchButton) adapter.getViewByPosition(mRecyclerView,1,R.id.switch_wechat);

                        if (button.isChecked()) {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 0, 1, null, 0);
                        } else {
                            if (appListBean.getStatus() == 0) {
                                UIUtils.showToast("平板端未安装微信");
                            } else if (appListBean.getStatus() == 1 || appListBean.getStatus() == 2) {
                                liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1, 2, null, 1);
                            }
                        }
                    }
                    break;
                    case R.id.switch_applet_limit_copy: {
                        // The limit row at position 2 sends the current, unchanged switch map from
                        // getSwitchStatus() and the flipped limit flag: 0 when the switch was
                        // checked, 1 when it was not.
                        SwitchButton button = (SwitchButton) adapter.getViewByPosition(mRecyclerView,2,R.id.switch_applet_limit);
                        if(button.isChecked()) {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1, 2, getSwitchStatus(), 0);
                        }else {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1, 2, getSwitchStatus(), 1);
                        }
                    }
                    break;
                    // The apply and white-list rows open their own screens, passing the stored
                    // lists along.
                    case R.id.ll_apply: {
                        enterApplyActivity(appListBean.getPack_name(), appListBean.getApply_list());
                    }
                    break;
                    case R.id.ll_white: {
                        enterWhiteActivity(appListBean.getPack_name(), appListBean.getWhite_list());
                    }
                    break;
                    // The three level checkboxes map high, medium and low to levels 3, 2 and 1.
                    case R.id.cb_applet_h: {
                        liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 3);
                    }
                    break;
                    case R.id.cb_applet_m: {
                        liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 2);
                    }
                    break;
                    case R.id.cb_applet_l: {
                        liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1);
                    }
                    break;
                    case R.id.notice_layout: {
                        Util.enterPublicWebActivity(getContext(),
                                "https://static.example/hub/web/wechat-operation-document/index.html#/",4);
                    }
                    break;
                    // A per-switch row sends the whole switch map with only the tapped switch
                    // inverted, keeping the row's own applet_limit.
                    case R.id.switch_button_copy: {
                        liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1, 2, getSwitchStatus(bean), bean.getApplet_limit());
                    }
                    break;
                }
            }
        });
        Log.i(TAG, "mRecyclerView: "+mRecyclerView+"liteProAdapter = "+liteProAdapter);
        // The adapter is attached only after its click listener is set, so every row is clickable
        // as soon as it is shown.
        mRecyclerView.setAdapter(liteProAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Called by the host each time fresh applet data arrives; the fields must be stored before
     * initAdapter because the click handler reads them later.
     */
    public void initLitePro(AppletListBean.DataBean.AppListBean appListBean,boolean multiPlan) {
        this.appListBean = appListBean;
        this.mMultiPlan = multiPlan;

        initAdapter(appListBean,multiPlan);
    }

    /**
     * Builds the typed rows. For example, with hasAdvanced true, status 2 and three switches, the
     * list holds 1 basic + 1 advanced + 1 limit + 3 switch rows = 6 rows; with status 1 it holds 2
     * rows; with hasAdvanced false it holds 1.
     */
    public void initAdapter(final AppletListBean.DataBean.AppListBean appListBean, boolean multiPlan){
        ArrayList<LiteProEntity> list = new ArrayList<>();
        LiteProEntity entity = new LiteProEntity();
        entity.setType(0);
        entity.setApp_name(appListBean.getApp_name());
        entity.setLevel(appListBean.getLevel());
        entity.setPack_name(appListBean.getPack_name());
        entity.setStatus(appListBean.getStatus());
        // Uses the field mMultiPlan rather than the parameter; when called through initLitePro
        // both hold the same value.
        entity.setMultiPlan(mMultiPlan);
        entity.setHasAdvanced(hasAdvanced);
        list.add(entity);

        if(hasAdvanced){
            LiteProEntity innerEntity = new LiteProEntity();
            innerEntity.setType(1);
            innerEntity.setStatus(appListBean.getStatus());
            list.add(innerEntity);

            // Only status 2 adds the limit row and the per-switch rows, which is why the click
            // handler can assume positions 0, 1 and 2 for the first three rows.
            if (appListBean.getStatus() == 2) {
                LiteProEntity innerEntity1 = new LiteProEntity();
                innerEntity1.setType(2);

                innerEntity1.setApplyBean(appListBean.getApply_list());
                innerEntity1.setWhiteBean(appListBean.getWhite_list());
                innerEntity1.setApplet_limit(appListBean.getApplet_limit());
                innerEntity1.setMultiPlan(multiPlan);
                list.add(innerEntity1);

                for (AppletListBean.DataBean.SwitchBean switchBean : appListBean.getSwitch_list()) {
                    LiteProEntity innerEntity2 = new LiteProEntity();
                    innerEntity2.setType(3);
                    innerEntity2.setPack_name(appListBean.getPack_name());
                    innerEntity2.setSwitchBean(switchBean);
                    innerEntity2.setApplet_limit(appListBean.getApplet_limit());
                    list.add(innerEntity2);
                }
            }

        }

        for(LiteProEntity conBean:list){
            Log.i(TAG, "wx entity: "+conBean);
        }

        // If initData has not yet created the adapter, the rows built here are not shown.
        if(liteProAdapter != null){
            liteProAdapter.setNewData(list);
        }
    }


    /**
     * Builds a JSON object of every switch keyed by its id, copying each status except the tapped
     * one, which is then added inverted. For example, statuses {a:true, b:false} with b tapped
     * give {"a":true,"b":true}. Any exception is swallowed, and the JSON built so far is returned.
     */
    private String getSwitchStatus(LiteProEntity bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (AppletListBean.DataBean.SwitchBean switchBean : appListBean.getSwitch_list()) {
                if(bean.getSwitchBean().getSwitch_id()!=switchBean.getSwitch_id())
                    jsonObject.put(switchBean.getSwitch_id(), switchBean.isSwitch_status());
            }
            jsonObject.put(bean.getSwitchBean().getSwitch_id(), !bean.getSwitchBean().isSwitch_status());
        }catch (Exception ignored){
        }
        Log.i(TAG, "getSwitchStatus: "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Returns every switch with its current status unchanged, or null when no app bean or switch
     * list is present.
     */
    private String getSwitchStatus() {

        if(appListBean==null)
            return null;
        if(appListBean.getSwitch_list()==null)
            return null;
        JSONObject jsonObject = new JSONObject();
        try {
            for (AppletListBean.DataBean.SwitchBean switchBean : appListBean.getSwitch_list()) {
                jsonObject.put(switchBean.getSwitch_id(), switchBean.isSwitch_status());
            }
        }catch (Exception ignored){
        }
        Log.i(TAG, "getSwitchStatus: "+jsonObject.toString());
        return jsonObject.toString();
    }


    /**
     * Starts the white-list screen with the package name, IMEI, power and the white list as a
     * parcelable list under "white".
     */
    private void enterWhiteActivity(String packname,ArrayList<AppletListBean.DataBean.ApplyBean> white){
        Log.i(TAG, "enterWhiteActivity: ");
        Intent intent = new Intent(getActivity(), LiteWhiteActivity.class);
        intent.putExtra("pack_name",packname);
        intent.putExtra("imei",mImei);
        intent.putExtra("power",mPower);
        intent.putParcelableArrayListExtra("white",white);
        startActivity(intent);
    }

    /**
     * Same as enterWhiteActivity but opens the apply screen and passes the apply list under
     * "apply".
     */
    private void enterApplyActivity(String packname,ArrayList<AppletListBean.DataBean.ApplyBean> apply){
        Log.i(TAG, "enterApplyActivity: ");
        Intent intent = new Intent(getActivity(), LiteApplyActivity.class);
        intent.putExtra("pack_name",packname);
        intent.putExtra("imei",mImei);
        intent.putExtra("power",mPower);
        intent.putParcelableArrayListExtra("apply",apply);
        startActivity(intent);
    }
}
