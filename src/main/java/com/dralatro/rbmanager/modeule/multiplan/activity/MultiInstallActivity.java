/*
 * Shows and edits the list of apps for a remote install or uninstall, depending on isInstall. The
 * starting list is parsed from a JSON string with an "app_list" array, and items are added when a
 * MultiInstallAppBean arrives on EventBus and removed from the item's remove control. The add
 * button opens InstallQueryActivity with the same device ID and mode. Commit posts a
 * MultiRemoteEvent carrying the list and mode and then finishes, whereas return finishes without
 * posting anything.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiFuncResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiInstallAppBean;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiRemoteEvent;
import com.dralatro.rbmanager.modeule.multiplan.adapter.MultiInstallAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量下发-应用设置-远程安装-列表
 */
public class MultiInstallActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Backing list handed to installAdapter; each change to it is followed by notifyDataSetChanged
     * so the rows stay in step.
     */
    private ArrayList<MultiInstallAppBean> appBeans = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private MultiInstallAdapter installAdapter;
    /**
     * JSON text holding the "app_list" array, read once by initPageData.
     */
    private String app_remote_string;

    private String mImei;
    /**
     * Chooses the title text and is forwarded to InstallQueryActivity and to the posted
     * MultiRemoteEvent.
     */
    private boolean isInstall = true;
    /**
     * When false, rows are built without a remove option and btn_multi_install is hidden.
     */
    private boolean isEdit = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener so this screen stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The list is saved as it stands, in the JSON form the opening screen builds with
     * Func.getInstallAppJson and initPageData reads, so a recreated screen keeps the items added
     * or removed since.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MultiFuncResponse.Func current = new MultiFuncResponse.Func();
        current.setInstallAppBeans(appBeans);
        outState.putString("app_remote_string", current.getInstallAppJson().toString());
        outState.putString("imei", mImei);
        outState.putBoolean("isInstall", isInstall);
        outState.putBoolean("isEdit", isEdit);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_install;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state wins over the launch intent; a missing saved ID falls back to an empty
        // string, while a missing intent extra leaves mImei null.
        if (null != savedInstanceState) {
            mImei = savedInstanceState.getString("imei", "");
            isInstall = savedInstanceState.getBoolean("isInstall", true);
            isEdit = savedInstanceState.getBoolean("isEdit", true);
            app_remote_string = savedInstanceState.getString("app_remote_string");
        } else {
            mImei = getIntent().getStringExtra("imei");
            isInstall = getIntent().getBooleanExtra("isInstall", true);
            isEdit = getIntent().getBooleanExtra("isEdit", true);
            app_remote_string = getIntent().getStringExtra("app_remote_string");
        }
        TextView title = findViewById(R.id.multi_install_tv);
        if (isInstall) {
            title.setText("安装列表");
        } else {
            title.setText("卸载列表");
        }

        // The adapter must exist before initPageData, because initPageData calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initPageData();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.multi_install_add).setOnClickListener(this);
        findViewById(R.id.multi_install_commit).setOnClickListener(this);

        // Events posted before this registration are not delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAddEvent(MultiInstallAppBean addBean) {
        ArrayList<String> packNameList = new ArrayList<>();
        for (MultiInstallAppBean appBean : appBeans) {
            packNameList.add(appBean.getPack_name());
        }
        if (!packNameList.contains(addBean.getPack_name())) {
            appBeans.add(addBean);
            installAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

            case R.id.btn_return:
                finish();
                break;

            case R.id.multi_install_add:
                Intent intent = new Intent(this, InstallQueryActivity.class);
                intent.putExtra("imei", mImei);
                intent.putExtra("isInstall", isInstall);
                startActivity(intent);
                break;

            case R.id.multi_install_commit:
                MultiRemoteEvent event = new MultiRemoteEvent();
                event.setAppBeans(appBeans);
                event.setInstall(isInstall);
                // Posted before finish, so subscribers receive the final list and mode even as
                // this screen closes.
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated against the list's parent for layout parameters but not attached, leaving its
        // placement to the adapter.
        View emptyView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setBackgroundColor(0xFFFFFFFF);
        emptyText.setText("未添加应用");


        installAdapter = new MultiInstallAdapter(appBeans);
        mRecyclerView.setAdapter(installAdapter);
        installAdapter.setEmptyView(emptyView);
        installAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;

                    case R.id.tv_remove_id:
                        // Removes the row at the position the adapter reports, then redraws the
                        // whole list.
                        appBeans.remove(position);
                        installAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 初始化应用列表
     */
    private void initPageData() {
        // A null or empty string leaves the list empty, so the adapter shows the empty view.
        if (null != app_remote_string && !app_remote_string.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(app_remote_string);
                JSONArray appArray = jsonObject.optJSONArray("app_list");
                // A missing "app_list" array yields no items rather than an error.
                for (int i = 0; appArray != null && i < appArray.length(); i++) {
                    JSONObject item = appArray.getJSONObject(i);
                    // Missing fields become empty strings, since optString returns "" when a key
                    // is absent.
                    MultiInstallAppBean bean = new MultiInstallAppBean(item.optString("pack_name"), item.optString("icon"), item.optString("app_name"));
                    if (isEdit) {
                        bean.setHasRemove(true);
                    } else {
                        bean.setHasRemove(false);
                    }
                    appBeans.add(bean);
                }
                installAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!isEdit) {
            // In view-only mode the list can be browsed but not changed from here.
            findViewById(R.id.btn_multi_install).setVisibility(View.GONE);
        }
    }
}
