/*
 * Shows one app's control settings as a multi-type list and turns taps on its rows into level,
 * limit and switch requests sent through the hosting LiteProgramActivity. initData reads the
 * advanced flag and creates the adapter with no rows; initLitePro later stores the app bean and
 * rebuilds the rows, so it must follow initData for the rows to appear and for hasAdvanced to take
 * effect. The click handler reads the real switch widgets at list positions 0, 1 and 2, which
 * match the order initAdapter adds rows, and takes pack name, lists and status from the stored
 * bean.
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
import com.dralatro.rbmanager.modeule.applet.adapter.LiteDDProAdapter;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LiteProDDFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiteProDDFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG ="LiteProDDFragment";
    /**
     * Device IMEI and power value from the arguments; they are only passed on as the "imei" and
     * "power" extras to the apply and whitelist screens.
     */
    private String mImei;
    private int mPower;

    private static final String ARG_PARAM1 = "IMEI";
    private static final String ARG_PARAM2 = "POWER";

    private RecyclerView mRecyclerView;
    private LiteDDProAdapter liteProAdapter;
    private LiteProgramActivity liteProgramActivity;
    /**
     * Bean last passed to initLitePro; each non-default click case reads pack name, status, lists
     * or switches from it, so taps before initLitePro has run find it null.
     */
    private AppletListBean.DataBean.AppListBean appListBean;
    /**
     * True when the current device reports has_ding_apply of 1 or more; decides whether
     * initAdapter adds rows beyond the first.
     */
    private boolean hasAdvanced = false;

    public LiteProDDFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LiteProDDFragment.
     */
    public static LiteProDDFragment newInstance(String param1, int param2) {
        LiteProDDFragment fragment = new LiteProDDFragment();
        Bundle args = new Bundle();
        // These keys are read back in onCreate.
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImei = getArguments().getString(ARG_PARAM1);
            mPower = getArguments().getInt(ARG_PARAM2);
        }
        // The host must be a LiteProgramActivity, or the cast throws; every request from this
        // fragment goes through this reference.
        liteProgramActivity = (LiteProgramActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_lite_pro_d_d;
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
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        if (dataBean != null) {
            // With no current device the flag stays false; a value of 0 also gives false, and then
            // only the first row is built.
            hasAdvanced = dataBean.getHas_ding_apply() >= 1;
        }
        ArrayList<LiteProEntity> proEntities = new ArrayList<>();
        // Starts with an empty list; rows arrive only when initAdapter calls setNewData.
        liteProAdapter = new LiteDDProAdapter(proEntities);

        liteProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the per-switch case uses the tapped row's entity; the other cases act on
                // the stored bean.
                LiteProEntity proEntity = (LiteProEntity) adapter.getData().get(position);
                Log.i(TAG, "onItemChildClick: ");
                switch (view.getId()) {
                    case R.id.ll_apply://申请列表
                        enterApplyActivity(appListBean.getPack_name(),appListBean.getApply_list());
                        break;
                    case R.id.ll_white://白名单列表
                        enterWhiteActivity(appListBean.getPack_name(),appListBean.getWhite_list());
                        break;
                    case R.id.switch_applet_limit_copy:
                        // Position 2 is the apply/whitelist row, present only when hasAdvanced is
                        // true and status is 2; the visible switch is read because taps land on
                        // its copy view.
                        SwitchButton limitSwitchButton = (SwitchButton) adapter.getViewByPosition(mRecyclerView, 2, R.id.switch_applet_limit);
                        // A checked switch means a limit of 1, so the request asks for limit 0,
                        // and an unchecked one asks for 1, with the current switch statuses sent
                        // unchanged.
                        if (limitSwitchButton.isChecked()) {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(),1,2,getSwitchStatus(),0);
                        } else {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(),1,2,getSwitchStatus(),1);
                        }
                        break;
                    case R.id.switch_dd_copy://钉钉copy
                        Log.i(TAG, "switch_wechat_copy: ");
                        // Position 0 is the first row, which initAdapter always builds.
                        SwitchButton switchButton = (SwitchButton) adapter.getViewByPosition(mRecyclerView, 0, R.id.switch_dd);
                        if (switchButton.isChecked()) {//开启状态
                            // Checked asks for level 0; unchecked asks for level 1 only when
                            // status is 1 or 2, shows a toast at status 0 and does nothing for
                            // other statuses.
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(),0,1,null,-1);
                        } else {
                            if (appListBean.getStatus() == 0) {
                                UIUtils.showToast("平板端未安装钉钉");
                            } else if (appListBean.getStatus() == 1 || appListBean.getStatus() == 2) {
                                liteProgramActivity.setAppletLevel(appListBean.getPack_name(),1,1,null,-1);
                            }
                        }
                        break;
                    case R.id.switch_button_copy://开关copy
                        // Keeps the row's level and limit and sends a switch JSON in which only
                        // the tapped switch is flipped.
                        liteProgramActivity.setAppletLevel(appListBean.getPack_name(), proEntity.getLevel(), 2, getSwitchStatus(proEntity), proEntity.getApplet_limit());
                        break;
                    case R.id.switch_wechat_advanced_copy://高级copy
                        Log.i(TAG, "switch_wechat_advanced_copy: ");
                        // Position 1 is the second row, present only when hasAdvanced is true.
                        SwitchButton wechatAdvancedSwitchButton = (SwitchButton) adapter.getViewByPosition(mRecyclerView, 1, R.id.switch_wechat);
                        if (wechatAdvancedSwitchButton.isChecked()) {//开启状态
                            // Same pattern as the first row, but checked sends level 0 with limit
                            // 0 and unchecked sends level 1 with limit 1.
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(),0,1,null,0);
                        } else {
                            if (appListBean.getStatus() == 0) {
                                UIUtils.showToast("平板端未安装钉钉");
                            } else if (appListBean.getStatus() == 1 || appListBean.getStatus() == 2) {
                                liteProgramActivity.setAppletLevel(appListBean.getPack_name(),1,2,null,1);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(liteProAdapter);
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Stores the bean before rebuilding, so clicks on the new rows read the same data they were
     * built from.
     */
    public void initLitePro(AppletListBean.DataBean.AppListBean appListBean,boolean multiPlan) {
        this.appListBean = appListBean;
        initAdapter(appListBean,multiPlan);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Builds rows in a fixed order: type 0 always, type 1 when hasAdvanced, then type 2 and one
     * type 3 per switch only when status is also 2. Example: hasAdvanced true, status 2 and two
     * switches give five rows of types 0, 1, 2, 3, 3; status 1 gives two rows; hasAdvanced false
     * gives one.
     */
    public void initAdapter(AppletListBean.DataBean.AppListBean dataBean,boolean multiPlan) {
        LogCat.debug(TAG, "hasAdvanced = " + hasAdvanced);
        ArrayList<LiteProEntity> proEntities = new ArrayList<>();
        LiteProEntity liteProEntity = new LiteProEntity();
        liteProEntity.setType(0);
        liteProEntity.setApp_name(dataBean.getApp_name());
        liteProEntity.setLevel(dataBean.getLevel());
        liteProEntity.setPack_name(dataBean.getPack_name());
        liteProEntity.setStatus(dataBean.getStatus());
        liteProEntity.setHasAdvanced(hasAdvanced);
        proEntities.add(liteProEntity);
        if (hasAdvanced) {
            LiteProEntity liteProEntitySecond = new LiteProEntity();
            liteProEntitySecond.setType(1);
            liteProEntitySecond.setStatus(dataBean.getStatus());
            proEntities.add(liteProEntitySecond);
            //高级中的申请和白名单及开关列表
            if (dataBean.getStatus() == 2){

                LiteProEntity liteDingEntity = new LiteProEntity();
                liteDingEntity.setType(2);
                liteDingEntity.setApplyBean(dataBean.getApply_list());
                liteDingEntity.setWhiteBean(dataBean.getWhite_list());
                liteDingEntity.setApplet_limit(dataBean.getApplet_limit());
                // The type-2 row hides its list rows when multiPlan is true.
                liteDingEntity.setMultiPlan(multiPlan);
                proEntities.add(liteDingEntity);
                // The switch list must be non-null once status is 2, since it is iterated without
                // a check.
                for (AppletListBean.DataBean.SwitchBean switchBean : dataBean.getSwitch_list()) {
                    LiteProEntity entity = new LiteProEntity();
                    entity.setType(3);
                    entity.setPack_name(dataBean.getPack_name());
                    entity.setLevel(dataBean.getLevel());
                    entity.setSwitchBean(switchBean);
                    entity.setApplet_limit(dataBean.getApplet_limit());
                    proEntities.add(entity);
                }
            }
        }
        for (LiteProEntity proEntity : proEntities) {
            Log.i(TAG, "dd entity: "+proEntity);
        }
        // If initData has not yet created the adapter, the rows built here are dropped.
        if (liteProAdapter != null) {
            liteProAdapter.setNewData(proEntities);
        }
    }

    /**
     * Builds the JSON for a per-switch tap: each switch id mapped to its current status, then the
     * tapped switch's id set to the opposite of its status, replacing anything the loop wrote for
     * it. Example: a true and b false with a tap on b gives {"a":true,"b":true}.
     */
    private String getSwitchStatus(LiteProEntity liteProEntity){
        JSONObject jsonObject = new JSONObject();
        try {
            for (AppletListBean.DataBean.SwitchBean switchBean : appListBean.getSwitch_list()) {
                if (liteProEntity.getSwitchBean().getSwitch_id() == switchBean.getSwitch_id()){
                    continue;
                }
                jsonObject.put(switchBean.getSwitch_id(),switchBean.isSwitch_status());
            }
            jsonObject.put(liteProEntity.getSwitchBean().getSwitch_id(),!liteProEntity.getSwitchBean().isSwitch_status());
        }catch (Exception e){

        }
        Log.i(TAG, "getSwitchStatus: "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Returns null when there is no stored bean or no switch list, otherwise every current status
     * unchanged, as sent with limit changes.
     */
    private String getSwitchStatus(){
        if (appListBean == null){
            return null;
        }
        if (appListBean.getSwitch_list() == null){
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            for (AppletListBean.DataBean.SwitchBean switchBean : appListBean.getSwitch_list()) {
                jsonObject.put(switchBean.getSwitch_id(),switchBean.isSwitch_status());
            }
        }catch (Exception e){

        }
        Log.i(TAG, "getSwitchStatus: "+jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Passes the pack name, IMEI, power and the list, the list as a parcelable extra under
     * "white"; the apply variant below uses "apply".
     */
    private void enterWhiteActivity(String pack_name,ArrayList<AppletListBean.DataBean.ApplyBean> white_list){
        Log.i(TAG, "enterWhiteActivity: ");
        Intent intent = new Intent(getActivity(),LiteWhiteActivity.class);
        intent.putExtra("pack_name",pack_name);
        intent.putExtra("imei",mImei);
        intent.putExtra("power",mPower);
        intent.putParcelableArrayListExtra("white",white_list);
        startActivity(intent);
    }

    private void enterApplyActivity(String pack_name,ArrayList<AppletListBean.DataBean.ApplyBean> apply_list){
        Log.i(TAG, "enterApplyActivity: ");
        Intent intent = new Intent(getActivity(),LiteApplyActivity.class);
        intent.putExtra("pack_name",pack_name);
        intent.putExtra("imei",mImei);
        intent.putExtra("power",mPower);
        intent.putParcelableArrayListExtra("apply",apply_list);
        startActivity(intent);
    }
}
