/*
 * Sets up a printer over Bluetooth. The network name, password, type, Bluetooth MAC and printer
 * name come from the launching Intent, and once Bluetooth permission, support and power are
 * confirmed they go to AddPrinterPresenter. The presenter reports progress through the
 * IAddPrinterView callbacks, and each reported state becomes a row in a RecyclerView list. A
 * failure shows a popup that either restarts the whole run with an empty list or closes the
 * screen; success shows a toast and closes.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.AddPrinterStateEntity;
import com.dralatro.rbmanager.presenter.AddPrinterPresenter;
import com.dralatro.rbmanager.presenter.view.IAddPrinterView;
import com.dralatro.rbmanager.ui.adapter.AddPrinterStateAdapter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AddPrinterActivity extends BaseActivity<AddPrinterPresenter> implements
        IAddPrinterView {

    /**
     * Request code passed to Util.openBL and matched in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 100;


    /**
     * Rows in report order. Each starts with stateType 0; onStateFinished changes that to 1 and
     * onError to 2, and only from 0. Cleared on retry.
     */
    private List<AddPrinterStateEntity> data = new ArrayList<>();
    private AddPrinterStateAdapter mAdapter;
    private TextView tvHint;
    private RecyclerView rvState;


    private String networkName;
    private String networkPsw;
    private int networkType;
    private String btMac;
    private String printerName;

    @Override
    protected AddPrinterPresenter createPresenter() {
        return new AddPrinterPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_printer;
    }

    @Override
    public void initView() {
        super.initView();
        tvHint = findViewById(R.id.tv_add_printer_hint);
        rvState = findViewById(R.id.rv_add_printer_state);
        SpannableString spannableString = new SpannableString(
                "请开启蓝牙和定位权限后，手机靠近打印机30cm内，配网更稳定"
        );
        // Offsets 19 to 23 (end exclusive) cover the "30cm" text, so editing the hint string means
        // updating them.
        spannableString.setSpan(new ForegroundColorSpan(0xffff8500),
                19, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        tvHint.setText(spannableString);
        initStateRV();
    }

    private void initStateRV() {
        rvState.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new AddPrinterStateAdapter(data);
        rvState.setAdapter(mAdapter);
    }


    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        networkName = intent.getStringExtra("network_name");
        networkPsw = intent.getStringExtra("network_psw");
        // Defaults to 0 when the extra is absent; missing string extras stay null.
        networkType = intent.getIntExtra("network_type", 0);
        btMac = intent.getStringExtra("bt_mac");
        printerName = intent.getStringExtra("printer_name");
        // On API 31 and up the BLUETOOTH_CONNECT permission must already be granted. It is not
        // requested here: the screen just shows a toast and closes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            //先判断是否已授予蓝牙连接权限
            int permission =checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
            if(permission==PackageManager.PERMISSION_DENIED){
                UIUtils.showToast("请打开蓝牙权限");
                finish();
            }else{
                checkBluetoothOpended();
            }
        }else{
            checkBluetoothOpended();
        }
    }

    private void checkBluetoothOpended(){
        // Checked in order: no Bluetooth hardware closes the screen, Bluetooth turned off asks for
        // it and waits for onActivityResult, and otherwise setup starts.
        if (!Util.isSupportBluetooth()) {
            UIUtils.showToast("您的手机不支持蓝牙，无法连接打印机");
            finish();
            return;
        }
        if (!Util.isBluetoothEnable()) {
            popOpenBluetooth();
            return;
        }
        addPrinter();
    }

    private void addPrinter(){
        mPresenter.addPrinter(networkName, networkPsw, networkType, btMac, printerName);
    }

    private void popOpenBluetooth() {
        Util.openBL(this,REQUEST_ENABLE_BT);
    }

    @Override
    public void onError(String message, int code, AddPrinterStateEntity.State state) {
        int pos = findStateEntityIndex(state);
        // A state never reported through onNewState is ignored, and in that case no retry popup is
        // shown.
        if (pos < 0) {
            return;
        }
        AddPrinterStateEntity entity = data.get(pos);
        if (entity.getStateType() == 0) {
            entity.setStateType(2);
            mAdapter.notifyItemChanged(pos);
        }
        // The popup appears even when the row was already marked, with a retry suffix added to the
        // message.
        reConfig(message);
    }

    @Override
    public void onNewState(AddPrinterStateEntity.State state) {
        data.add(new AddPrinterStateEntity(state, 0));
        mAdapter.notifyItemInserted(data.size() - 1);
    }

    @Override
    public void onStateFinished(AddPrinterStateEntity.State state) {
        int pos = findStateEntityIndex(state);
        if (pos < 0) {
            return;
        }
        AddPrinterStateEntity entity = data.get(pos);
        if (entity.getStateType() == 0) {
            entity.setStateType(1);
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onAddPrinterSuc() {
        UIUtils.showToast("添加打印机成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the base class's onDestroy runs.
        mPresenter.dispose();
        super.onDestroy();
    }


    public int findStateEntityIndex(AddPrinterStateEntity.State state) {
        for (int i = 0; i < data.size(); i++) {
            // Linear scan comparing by reference; it returns the first match, or -1.
            if (data.get(i).getState() == state) {
                return i;
            }
        }
        return -1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter named data shadows the row list field here. Any other request code
        // just passes on to super.
        if(requestCode == REQUEST_ENABLE_BT){
            if(resultCode == Activity.RESULT_OK){
                addPrinter();
            }else{
                UIUtils.showToast("请开启蓝牙后再试");
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void reConfig(String message) {
        Boolean cancelable = false;
        // The popup cannot be closed with back or an outside tap, so the user must choose: Cancel
        // finishes the activity, and Retry clears the rows and restarts addPrinter from the first
        // state.
        new XPopup.Builder(this)
                .dismissOnBackPressed(cancelable)
                .dismissOnTouchOutside(cancelable)
                .asConfirm("提示", message+"，请重试或重启打印机","取消", "重试", () -> {
                    data.clear();
                    mAdapter.notifyDataSetChanged();
                    addPrinter();
                }, this:: finish, false)
                .show();
    }
}
