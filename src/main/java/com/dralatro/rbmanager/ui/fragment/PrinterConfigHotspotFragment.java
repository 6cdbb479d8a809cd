/*
 * Collects a hotspot name and password and passes them to the parent fragment manager as a
 * fragment result tagged with type 1. It also tracks whether the phone's hotspot is on in two
 * ways: a broadcast receiver, registered in initListener and unregistered in onDestroyView, and a
 * reflective query in isHotSpotApOpen. The receiver writes isCompatCheckApOpen from tethering
 * broadcasts, and isHotSpotApOpen reads it as a fallback. Each time the fragment is shown again,
 * it checks the hotspot and shows a toast if it is off.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class PrinterConfigHotspotFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HotspotFragment";

    private CleanEditText etHotspotName;
    private CleanEditText etHotspotPsw;
    private TextView tvConnect;

    /**
     * Written only by the receiver on tethering broadcasts and read by isHotSpotApOpen; it stays
     * false until such a broadcast arrives, so before then only the reflective result counts.
     */
    private boolean isCompatCheckApOpen = false;

    @Override
    public void initView(View view) {
        super.initView(view);
        etHotspotName = view.findViewById(R.id.et_hotspot_name);
        etHotspotPsw = view.findViewById(R.id.et_hotspot_psw);
        tvConnect = view.findViewById(R.id.tv_connect);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvConnect.setOnClickListener(this);
        // Registration here is paired with the unregister in onDestroyView, so this must run once
        // per created view.
        registerHotspotRecevier();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Non-null only between registration and onDestroyView; the null check there keeps a second
     * destroy from unregistering twice.
     */
    private HotSpotStateReceiver hotspotReceiver;

    private void registerHotspotRecevier() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        filter.addAction("android.net.conn.TETHER_STATE_CHANGED");
        hotspotReceiver = new HotSpotStateReceiver();
        // Registered on the activity, so the same activity must be used to unregister it.
        getActivity().registerReceiver(hotspotReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        if (hotspotReceiver != null) {
            getActivity().unregisterReceiver(hotspotReceiver);
            hotspotReceiver = null;
        }
        super.onDestroyView();
    }

    private void checkReadHotspot() {
        boolean hotspotOpened = isHotSpotApOpen(getContext());
        // Only the closed case gets feedback; an open hotspot produces nothing here.
        if (!hotspotOpened) {
            popOpenHotSpot();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_connect) {
            connect();
        }
    }

    private void connect() {
        // TextUtils.isEmpty checks length only, so a name of spaces passes this check.
        if (TextUtils.isEmpty(etHotspotName.getText().toString())) {
            UIUtils.showToast("您还未输入热点名称");
            return;
        }

        if (TextUtils.isEmpty(etHotspotPsw.getText().toString())) {
            UIUtils.showToast("您还未输入热点密码");
            return;
        }

        Bundle bundle = new Bundle();
        // Type 1 marks hotspot credentials; the Wi-Fi fragment posts the same result key with type
        // 0.
        bundle.putInt("type", 1);
        bundle.putString("name", etHotspotName.getText().toString());
        bundle.putString("psw", etHotspotPsw.getText().toString());
        getParentFragmentManager().setFragmentResult("ConfigPrinterNetwork", bundle);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_printer_config_hotspot;
    }

    private void popOpenHotSpot() {
        UIUtils.showToast("手机热点未打开");
    }

    private void hotspotStateChanged(HotspotState state) {
        // OPENING and CLOSING reach here but produce no feedback.
        if (state == HotspotState.CLOSED) {
            popOpenHotSpot();
        } else if (state == HotspotState.OPENNED) {
            UIUtils.showToast("您的手机热点已开启，请配置打印机网络");
        }
    }

    public boolean isHotSpotApOpen(Context context) {
        boolean isOpen = false;
        try {
            // The AP state API is hidden, so it is read via reflection
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The state and the enabled constant are both read from the WifiManager's runtime
            // class, so the comparison does not depend on a hardcoded value.
            Method method2 = wifimanager.getClass().getDeclaredMethod("getWifiApState");
            int tmp = (Integer) method2.invoke(wifimanager);
            Field field = wifimanager.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            int tmp2 = (Integer) field.get(wifimanager);
            if (tmp == tmp2) {//wifi ap state is enabled
                isOpen = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the tethering state reported by the broadcast
        if (!isOpen && isCompatCheckApOpen) {
            isOpen = true;
        }
        Log.d(TAG, "isHotSpotApOpen" + isOpen);
        return isOpen;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkReadHotspot();
        }
    }

    public enum HotspotState {
        OPENING, OPENNED, CLOSED, CLOSING
    }

    /**
     * An inner non-static class, so it can call hotspotStateChanged and write isCompatCheckApOpen
     * on this fragment.
     */
    class HotSpotStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) {
                // A missing extra yields 0, which matches no case and is ignored, as is any other
                // unlisted code.
                int state = intent.getIntExtra("wifi_state", 0);
                switch (state){
                    case 13:
                        hotspotStateChanged(HotspotState.OPENNED);
                        break;
                    case 11:
                        hotspotStateChanged(HotspotState.CLOSED);
                        break;
                    case 12:
                        hotspotStateChanged(HotspotState.OPENING);
                        break;
                    case 10:
                        hotspotStateChanged(HotspotState.CLOSING);
                        break;
                }
            }else if (action.equals("android.net.conn.TETHER_STATE_CHANGED")){
                ArrayList<String> tetherArray = intent.getStringArrayListExtra("tetherArray");
                // A null or empty tether list sets the fallback to false, so a later broadcast can
                // clear it.
                isCompatCheckApOpen = tetherArray != null && !tetherArray.isEmpty();
            }
        }
    }
}
