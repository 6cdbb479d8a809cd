/*
 * Lets the user choose Wifi or hotspot mode for a printer through two tabs, each hosting its own
 * configuration fragment. A fragment sends its choice back as a fragment result under the TAG key,
 * with "name", "psw" and "type" entries. That result is combined with the "BT" and "SSID" values
 * from the intent's "params" bundle and forwarded to AddPrinterActivity, and then this screen
 * finishes.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.ui.fragment.PrinterConfigHotspotFragment;
import com.dralatro.rbmanager.ui.fragment.PrinterConfigWifiFragment;

import java.util.ArrayList;

public class ConfigPrinterNetworkActivity extends BaseActivity {

    /**
     * Also serves as the fragment-result request key, so the tab fragments must publish their
     * results under this same string.
     */
    private static final String TAG = "ConfigPrinterNetwork";

    public static final int CONFIG_TYPE_WIFI = 0;
    public static final int CONFIG_TYPE_HOTSPOT = 1;

    @Override
    public void initListener() {
        super.initListener();
        // The edit button opens PrinterComQAActivity on top of this screen without closing it.
        findViewById(R.id.btn_edit).setOnClickListener(view -> startActivity(new Intent(ConfigPrinterNetworkActivity.this, PrinterComQAActivity.class)));

    }

    @Override
    public void initView() {
        super.initView();
        CommonTabLayout commonTabLayout = findViewById(R.id.tabLayout);
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        CustomTabEntity tabEntity = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "Wifi连接";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        CustomTabEntity tabEntity2 = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "热点连接";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        // Tab titles and fragments are matched by index, so the Wifi tab shows
        // PrinterConfigWifiFragment and the hotspot tab shows PrinterConfigHotspotFragment.
        tabList.add(tabEntity);
        tabList.add(tabEntity2);
        fragments.add(new PrinterConfigWifiFragment());
        fragments.add(new PrinterConfigHotspotFragment());
        // Passing this activity as the lifecycle owner means results are delivered only while the
        // activity is at least started. The listener is removed when the activity is destroyed.
        getSupportFragmentManager().setFragmentResultListener(TAG, this, (requestKey, result) -> {
            if (TAG.equals(requestKey)) {
                String networkName = result.getString("name");
                String networkPsw = result.getString("psw");
                int networkType = result.getInt("type");
                Bundle params = getIntent().getBundleExtra("params");
                // The Bluetooth address and printer name come from the launching intent, not from
                // the fragment, so the intent must carry a "params" bundle.
                configAndConnectPrinter(networkName, networkPsw, params.getString("BT"), networkType, params.getString("SSID"));
            }
        });
        // CommonTabLayout places the selected tab's fragment in the R.id.content container.
        commonTabLayout.setTabData(tabList, this, R.id.content, fragments);
    }

    private void configAndConnectPrinter(String networkName, String networkPsw, String macBt, int network_type, String printer_name) {
        Intent intent = new Intent(this, AddPrinterActivity.class);
        intent.putExtra("network_name", networkName);
        intent.putExtra("network_psw", networkPsw);
        intent.putExtra("network_type", network_type);
        intent.putExtra("bt_mac", macBt);
        intent.putExtra("printer_name", printer_name);
        startActivity(intent);
        // Finishing here removes this screen, so going back from AddPrinterActivity skips the
        // network-choice step.
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_config_printer_network;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
