/*
 * Shows one bound printer's details and lets the user connect or disconnect it, rename it, toggle
 * whether others may bind it, show a QR code, reconfigure its network, open its info, member and
 * consumable screens, and unbind it. Every onResume asks the presenter for the detail by the "sn"
 * extra. The presenter answers through onGetPrinterDetailSuccess or onError, and a valid answer is
 * stored in data and drawn by refreshUi. Most click handlers read fields of data, so they assume a
 * detail has already loaded. Connection state comes from the PrinterManager singleton and device
 * names come from MyApp's BindInfo. A successful unbind updates BindInfo and preferences, posts
 * ReGetBindDevicesEvent and closes the screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.evbelor.familyprint.release.listener.ConnectFtListener;
import com.evbelor.familyprint.release.model.data.DeviceEntity;
import com.evbelor.familyprint.release.model.data.FTPrinterState;
import com.evbelor.familyprint.release.model.data.NecessaryInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dralatro.rbmanager.AppMarketControl.dialog.QRCodeShadowPopupView;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseExActivity;
import com.dralatro.rbmanager.databinding.ActivityPrinterDetailBinding;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.presenter.PrinterDetailPresenter;
import com.dralatro.rbmanager.presenter.view.IPrinterDetailView;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.PrinterManager;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PrinterDetailActivity extends BaseExActivity<PrinterDetailPresenter, ActivityPrinterDetailBinding>
        implements IPrinterDetailView {

    /**
     * Last detail accepted by onGetPrinterDetailSuccess; it is null until the first valid response
     * and keeps its old value when a later fetch fails.
     */
    private PrinterInfoResponse.DataBean data;

    @Override
    protected PrinterDetailPresenter createPresenter() {
        // The presenter reports back through this activity's IPrinterDetailView callbacks, such as
        // onGetPrinterDetailSuccess, onUnBindPrinter and onSetAllowBindPrinter.
        return new PrinterDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        boolean isAdmin = getIntent().getBooleanExtra("isAdmin", false);

        // The allow-bind row starts hidden, and nothing in this class makes it visible again.
        mBinding.rlPrinterAllowBind.setVisibility(View.GONE);
    }


    @Override
    protected TitleBarConfig.TitleBarConfigBuilder tiltebuilder() {
        // The right-hand title button starts an unbind; unBindPrinter shows a toast and stops if
        // no detail has loaded yet.
        return new TitleBarConfig.TitleBarConfigBuilder()
                .setTitle("打印机详情")
                .setRightText("解绑打印机")
                .setRightVisible(true)
                .setRightClickListener(v -> unBindPrinter());

    }


    @Override
    public void initListener() {
        super.initListener();

        mBinding.ibPrinterNameEdit.setOnClickListener(v -> onPopEditPrinterNameDlg());
        mBinding.tvReconfigNetwork.setOnClickListener(v ->
                reconfigNetwork());
        mBinding.rlPrinterQr.setOnClickListener(v -> generateQRCode());
        mBinding.rlPrinterManage.setOnClickListener(v -> goPrinterManage());
        mBinding.rlPrinterInfo.setOnClickListener(v -> goPrinterInfo());
        mBinding.rlConsumeInfo.setOnClickListener(v -> goConsumeInfo());
        // Every check change becomes a server request, which is why refreshUi detaches this
        // listener while it applies the server's value.
        mBinding.switchAllowBind.setOnCheckedChangeListener(((view, isChecked) -> changAllowBind(isChecked)));

        // The loading dialog opens before either branch runs; the success and fail callbacks of
        // both branches dismiss it.
        mBinding.tvPrinterConDiscon.setOnClickListener(v -> {
            //连接或断开打印机
            showLoadingDialog();
            // The branch follows the singleton's live connection state; both success paths call
            // refreshUi so the label, icon and button text flip.
            if (PrinterManager.INSTANCE.isPrinterConnected()) {
                PrinterManager.INSTANCE.disconnectPrinter(this, new PrinterManager.OperationCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        dismissLoadingDialog();
                        refreshUi(data);
                    }

                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                        UIUtils.showToast("断开连接失败");
                    }
                });
            } else {
                //连接
                if (data == null) {
                    UIUtils.showToast("数据为空，无法连接");
                    return;
                }
                // The connect request is built entirely from the loaded detail: the Bluetooth MAC,
                // the IP, printer_ssid as the printer name, printer_no as the serial, connect_mode
                // as the network type, and the Wi-Fi ssid.
                NecessaryInfo info = new NecessaryInfo();
                info.setMac(data.getBluetooth());
                info.setPrinterIp(data.getIp());
                info.setPrinterName(data.getPrinter_ssid());
                info.setSn(data.getPrinter_no());
                info.setConfigNetType(data.getConnect_mode());
                info.setSsid(data.getSsid());
                //开始连接
                PrinterManager.INSTANCE.connectPrinter(this, info, new ConnectFtListener() {

                    @Override
                    public void success(DeviceEntity connectPrinter) {
                        dismissLoadingDialog();
                        refreshUi(data);
                    }

                    @Override
                    public void fail() {
                        dismissLoadingDialog();
                        UIUtils.showToast("连接失败，请尝试重新配网");
                    }

                });
            }
        });
    }

    private void goConsumeInfo() {
        // The consumables screen needs a live connection and receives no extras from here.
        if (!PrinterManager.INSTANCE.isPrinterConnected()) {
            UIUtils.showToast("请先连接打印机");
            return;
        }
        startActivity(new Intent(this, PrinterConsumeInfoActivity.class));
    }


    private void onPopEditPrinterNameDlg() {
        // The prefilled text is "打印机" when BindInfo is null; otherwise it is the name of
        // BindInfo's current bound device.
        new XPopup.Builder(this)
                .asInputConfirm("修改打印机备注名", "请输入打印机名称",
                        MyApp.getInstance().getBindInfo() == null ? "打印机" : MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceName(),
                        "请输入打印机名称",
                        newName -> {
                            if (newName == null || newName.isEmpty()) {
                                Toast.makeText(this, "请输入打印机名称", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The rename goes to the BindInfo device keyed by the detail's
                            // printer_no. On success, refreshUi reads the new name back from
                            // BindInfo. On failure the screen stays unchanged.
                            if (MyApp.getInstance().getBindInfo() != null && data != null) {
                                MyApp.getInstance().getBindInfo()
                                        .getDevice(data.getPrinter_no())
                                        .setDeviceName(newName, true, new BindInfo.EditNameCallback() {
                                            @Override
                                            public void onEditNameSuccess(String name) {
                                                Log.d("devlog", "onEditNameSuccess");
                                                refreshUi(data);
                                            }

                                            @Override
                                            public void onEditNameFailed(String msg) {

                                            }
                                        });
                            }
                        })
                .show();
    }

    private void goPrinterInfo() {
        Intent intent = new Intent(this, PrinterInfoActivity.class);
        // The detail travels as a Parcelable extra, and PrinterInfoActivity reads it back with
        // getParcelableExtra("data").
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * onSetAllowBindPrinter also calls setChecked on this switch. refreshUi removes this listener
     * while it sets the switch from the server's value.
     */
    private void changAllowBind(boolean allowBind) {
        // If the request fails, onSetAllowBindPrinter leaves the switch in the position the user
        // set; the server value returns only on the next refreshUi.
        mPresenter.setAllowBindPrinter(data.getPrinter_no(), allowBind);
    }

    private void goPrinterManage() {
        Intent intent = new Intent(this, PrinterMemberManageActivity.class);
        // The member screen receives printer_no under the key "imei", together with the BindInfo
        // name for that device.
        intent.putExtra("imei", data.getPrinter_no());
        intent.putExtra("PrinterName", MyApp.getInstance().getBindInfo() != null ? MyApp.getInstance().getBindInfo().getDevice(data.getPrinter_no()).getDeviceName() : "打印机");
        startActivity(intent);
    }

    private void generateQRCode() {
        // The QR payload is built from the Bluetooth MAC, printer_no and printer_ssid.
        String content = Util.generatePrinterQRCodeUrl(data.getBluetooth(), data.getPrinter_no(), data.getPrinter_ssid());

        // The bitmap is encoded on the io scheduler and delivered on the main thread to
        // onPopQRCodeDlg. AutoDispose drops the subscription at ON_DESTROY, so no dialog opens on
        // a destroyed activity.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The code is 188 dp wide, converted to pixels, drawn black on white and has no
                // logo (null).
                Bitmap qrSharkBitmap = QRCodeEncoder.syncEncodeQRCode(content,
                        BGAQRCodeUtil.dp2px(PrinterDetailActivity.this, 188),
                        Color.parseColor("#000000"),
                        Color.parseColor("#ffffff"),
                        null);
                // Exactly one bitmap is emitted, and the subscriber only handles onNext.
                emitter.onNext(qrSharkBitmap);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onPopQRCodeDlg);


    }

    private void reconfigNetwork() {
        Intent intent = new Intent(this, ConfigPrinterNetworkActivity.class);

        Bundle bundle = new Bundle();
        // Under "SSID" this sends printer_ssid, the printer's own name, not the Wi-Fi ssid shown
        // on screen.
        bundle.putString("BT", data.getBluetooth());
        bundle.putString("SSID", data.getPrinter_ssid());

        intent.putExtra("params", bundle);
        startActivity(intent);
    }

    private void unBindPrinter() {
        if (data == null) {
            UIUtils.showToast("数据为空，无法解绑");
            return;
        }
        // The dialog is dismissed in onUnBindPrinter, or in onError with code 5.
        showLoadingDialog();
        mPresenter.unbindPrinter(data.getPrinter_no());
    }

    @Override
    public void onError(Throwable error, int what) {
        dismissLoadingDialog();
        if (!errorCheck(error)) {
            // Request codes: 1 is the detail fetch and 5 is the unbind. The specific toast appears
            // only when errorCheck returns false.
            switch (what) {
                case 1:
                    UIUtils.showToast("获取打印机详情失败");
                    break;
                case 5:
                    UIUtils.showToast("解绑失败");
                    break;
            }
        }
        // A failed detail fetch always switches the page to its error state, whose retry runs
        // onRetryClick.
        if (what == 1) {
            showError();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The page stays in its loading state until refreshUi calls showContent or onError calls
        // showError for code 1.
        showLoading();
    }

    @Override
    protected ActivityPrinterDetailBinding getViewBinding() {
        return ActivityPrinterDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onGetPrinterDetailSuccess(PrinterInfoResponse response) {
        // Each failed check reports the detail's code 1, and data keeps its previous value.
        if (response == null) {
            onError(new Throwable("response is null"), 1);
            return;
        }
        if (response.getErrno() != 0) {
            onError(new Throwable(response.getErrmsg()), 1);
            return;
        }
        if (response.getData() == null) {
            onError(new Throwable("response data is null"), 1);
            return;
        }
        data = response.getData();
        refreshUi(response.getData());
    }

    @Override
    public void onUnBindPrinter(DeviceBindSyncResponse response) {
        dismissLoadingDialog();
        // An errno of 0 means success, the same convention every response check in this class
        // uses.
        if (response.getErrno() == 0) {
            UIUtils.showToast("解绑成功");
            //移除绑定打印机
            handleUnbindSuccess();
        } else {
            UIUtils.showToast("解绑失败，" + response.getErrmsg());
        }
    }

    @Override
    public void onSetAllowBindPrinter(BaseApiResponse response, boolean allowBind) {
        dismissLoadingDialog();
        if (response.getErrno() == 0) {
            UIUtils.showToast("设置成功");
            // The user has already moved the switch to allowBind, so this setChecked changes
            // nothing and, with CompoundButton's unchanged-value early return, sends no second
            // request.
            mBinding.switchAllowBind.setChecked(allowBind);
        } else {
            UIUtils.showToast("设置失败，" + response.getErrmsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is refetched on every resume, including the return from the rename, network
        // or member screens, so the values shown stay current.
        mPresenter.getPrinterDetail(getIntent().getStringExtra("sn"));
    }

    @Override
    public void onSetPrinterRemarkName(BaseApiResponse response, String name) {
        dismissLoadingDialog();
        if (response.getErrno() == 0) {
            UIUtils.showToast("设置成功");
            mBinding.tvPrinterName.setText(name);
            // The sticky post lets subscribers that register later still receive the rename
            // notice.
            EventBus.getDefault().postSticky(new UpdateRemarkNameEvent());
        } else {
            UIUtils.showToast("设置失败，" + response.getErrmsg());
        }
    }


    /**
     * The parameter shadows the field; every caller passes either the field or the response's
     * data, which at that moment is the same object.
     */
    private void refreshUi(PrinterInfoResponse.DataBean data) {
        if (data == null) {
            return;
        }
        showContent();
        // The name comes from the BindInfo device with this printer_no, or "打印机" when BindInfo is
        // null.
        mBinding.tvPrinterName.setText(MyApp.getInstance().getBindInfo() == null ? "打印机"
                : MyApp.getInstance().getBindInfo().getDevice(data.getPrinter_no()).getDeviceName());
        // All three connection widgets read isPrinterConnected at the moment of drawing, so they
        // match the result of the connect or disconnect that triggered this refresh.
        mBinding.tvPrinterConnectState.setText(PrinterManager.INSTANCE.isPrinterConnected() ? "已连接" : "未连接");
        mBinding.tvPrinterConnectState.setCompoundDrawablesWithIntrinsicBounds(
                PrinterManager.INSTANCE.isPrinterConnected() ? getResources().getDrawable(R.drawable.ico_print_wifi)
                        : getResources().getDrawable(R.drawable.ico_print_wifi_un), null, null, null);
        mBinding.tvPrinterConDiscon.setText(PrinterManager.INSTANCE.isPrinterConnected() ? "断开连接" : "连接");
        mBinding.tvPrinterNetName.setText(data.getSsid());
        // A connect_mode of 0 shows "WIFI", and any other value shows the hotspot label.
        mBinding.tvPrinterConnectWay.setText(data.getConnect_mode() == 0 ? "WIFI" : "热点");
        // The cloud state is queried again on every refresh. A state of 1 shows ready, and any
        // other value shows offline. A failed query leaves the previous label as it was.
        PrinterManager.INSTANCE.queryPrinterCloudState(this, data.getPrinter_no(), new PrinterManager.OperationCallback<FTPrinterState>() {
            @Override
            public void onSuccess(FTPrinterState result) {
                Log.d("PrinterDetailActivity", "onSuccess: " + result.getMsg());
                mBinding.tvPrinterCloudState.setText(result.getState() == 1 ? "就绪" : "离线");
                mBinding.tvPrinterCloudState.setCompoundDrawablesWithIntrinsicBounds(
                        result.getState() == 1 ? getResources().getDrawable(R.drawable.ico_print_ready)
                                : getResources().getDrawable(R.drawable.ico_print_ready_un)
                        , null, null, null);
            }

            @Override
            public void onFail() {

            }
        });
        // The listener is detached first, so applying the server's allow_bind value (1 means on)
        // is not sent back as a user change; it is reattached right after.
        mBinding.switchAllowBind.setOnCheckedChangeListener(null);
        mBinding.switchAllowBind.setChecked(data.getAllow_bind() == 1);
        mBinding.switchAllowBind.setOnCheckedChangeListener(((view, isChecked) -> changAllowBind(isChecked)));
    }

    /**
     * The popup combines the bitmap, the detail's saying and an invitation line that uses the
     * current bound device's name from BindInfo.
     */
    public void onPopQRCodeDlg(Bitmap bitmap) {
        BasePopupView popupView = new XPopup.Builder(this)
                .asCustom(new QRCodeShadowPopupView(this, new QRCodeShadowPopupView.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, bitmap, data.getSaying(), new SpannableString("邀请您绑定示例品牌" +
                        MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceName())));

        popupView.show();

        // Two hundred milliseconds after the popup is shown, its navigation-bar handling is called
        // with false.
        popupView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupView.onNavigationBarChange(false);
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRetryClick() {
        // initData puts the page back into its loading state before the detail is requested again.
        initData();
        mPresenter.getPrinterDetail(getIntent().getStringExtra("sn"));
    }

    /**
     * 处理打印机解绑成功后操作
     */
    private void handleUnbindSuccess() {
        // The device is deleted by the "sn" extra the screen was opened with, the same key used to
        // fetch the detail.
        MyApp.getInstance().getBindInfo().deleteDevice(getIntent().getStringExtra("sn"));
        // Resetting this timestamp to 0 clears the record of the last online check.
        PreUtils.putLong("LAST_CHECKONLINE_MS", 0L);

        // If devices remain, the first one in the list becomes the current device and is saved as
        // last_bind_imei; otherwise both are set to "". Either way the device list is re-requested
        // through the event and the screen closes.
        if (MyApp.getInstance().getBindInfo().getAllDeviceList().size() > 0) {
            MyApp.getInstance().getBindInfo().setCurBindImei(MyApp.getInstance().getBindInfo().getAllDeviceList().get(0).getImei());
            PreUtils.putString("last_bind_imei", MyApp.getInstance().getBindInfo().getAllDeviceList().get(0).getImei());
            EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
        } else {
            MyApp.getInstance().getBindInfo().setCurBindImei("");
            PreUtils.putString("last_bind_imei", "");
            EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
        }
        finish();
    }

}
