/*
 * Fills in the currently connected Wi-Fi SSID and a stored password, lets the user edit them, and
 * posts them to the parent fragment manager as a fragment result tagged with type 0. Fields are
 * filled on loadData, on every onResume, and whenever a reactive connectivity stream reports a
 * connected Wi-Fi network. Each fill first requests fine-location permission. The stream
 * subscription lives in mNetworkDisposable from initListener until onDestroyView. The refresh
 * button offers to open the system Wi-Fi picker.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PrinterConfigWifiFragment extends BaseFragment implements View.OnClickListener {

    private CleanEditText etWifiName;
    private CleanEditText etWifiPsw;
    private ImageButton btnWifiRefresh;
    private TextView tvConnect;

    private String mWifiSSID;
    private Disposable mNetworkDisposable;

    @Override
    public void initView(View view) {
        super.initView(view);
        etWifiName = view.findViewById(R.id.et_wifi_name);
        etWifiPsw = view.findViewById(R.id.et_wifi_psw);
        btnWifiRefresh = view.findViewById(R.id.btn_wifi_refresh);
        tvConnect = view.findViewById(R.id.tv_connect);
    }

    @Override
    public void initListener() {
        super.initListener();
        btnWifiRefresh.setOnClickListener(this);
        tvConnect.setOnClickListener(this);
        // The stream is subscribed on the io scheduler, keeps only Wi-Fi-type events, and delivers
        // on the main thread so the callback can set the edit texts directly.
        mNetworkDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .filter(ConnectivityPredicate.hasType(ConnectivityManager.TYPE_WIFI))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    // Only the CONNECTED state triggers a read; a disconnect leaves the fields as
                    // they were.
                    if (connectivity.state() == NetworkInfo.State.CONNECTED) {
                        readWifiInfo();
                    }
                });
    }

    @Override
    protected void loadData() {
        checkReadWifiInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume refreshes the fields after returning from the system picker. It may
        // repeat loadData's read, which only overwrites the same values.
        checkReadWifiInfo();
    }

    @Override
    public void onDestroyView() {
        if (mNetworkDisposable != null) {
            // Disposing stops network callbacks from writing into views that are being torn down.
            mNetworkDisposable.dispose();
            mNetworkDisposable = null;
        }
        super.onDestroyView();
    }

    private void checkReadWifiInfo() {
        if (Util.isWifiConnected(getContext())) {
            readWifiInfo();
        }
    }

    private void readWifiInfo() {
        // If the permission is denied, nothing is written and the fields keep their current text.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        String wifiSSID = Util.getWifiSSID(getContext());
                        mWifiSSID = wifiSSID;
                        // Overwrites anything the user typed with the current SSID.
                        etWifiName.setText(wifiSSID);
                        // The password is looked up under a key built from the SSID and 0; with no
                        // stored entry it is the empty string, which clears the password field.
                        String wifiPsw = PreUtils.getString(Util.configNetworkKey(wifiSSID, 0), "");
                        etWifiPsw.setText(wifiPsw);
                    }
                });
    }

    private void popConnectWifi() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("提示",
                        "手机WIFI未打开，请在【设置】中开启WIFI网络",
                        "取消", "前往设置",
                        () -> {

                        },
                        () -> {

                        },
                        false)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wifi_refresh:
                popChangeWifi();
                break;
            case R.id.tv_connect:
                connect();
                break;
        }
    }

    private void connect() {
        // Only the name is required; an empty password is posted as an empty string.
        if (TextUtils.isEmpty(etWifiName.getText().toString())) {
            UIUtils.showToast("您还未输入WIFI名称");
            return;
        }

        Bundle bundle = new Bundle();
        // Type 0 marks Wi-Fi credentials; the hotspot fragment uses the same result key with type
        // 1.
        bundle.putInt("type", 0);
        bundle.putString("name", etWifiName.getText().toString());
        bundle.putString("psw", etWifiPsw.getText().toString() == null ? "" : etWifiPsw.getText().toString());
        getParentFragmentManager().setFragmentResult("ConfigPrinterNetwork", bundle);
    }

    private void popChangeWifi() {
        // Back may dismiss this dialog, but a touch outside it does not. Only the confirm button
        // acts; cancel does nothing.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asConfirm("提示",
                        "是否前往【设置】中切换WIFI网络",
                        "取消", "前往设置",
                        () -> {
                            Intent intent = new Intent();
                            // Opens the system Wi-Fi picker; when the user comes back, onResume
                            // re-reads the SSID.
                            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                            startActivity(intent);
                        },
                        () -> {

                        },
                        false)
                .show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_printer_config_wifi;
    }

}
