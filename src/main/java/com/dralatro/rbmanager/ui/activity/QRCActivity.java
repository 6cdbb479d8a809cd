/*
 * Scans a QR code with the live camera, or reads one from a gallery image, and routes the text to
 * one of two flows. Text holding imei, model and uid is a device code: it becomes a signed
 * child-info request whose reply opens either the bind-device or the bind-error screen. Text
 * holding SN, BT and SSID is a printer code: its parsed map is kept in a field, a printer-detail
 * request is sent, and the reply opens either the bind-printer or the printer-network-config
 * screen using that stored map. Every request is signed with the uid and access token of the
 * logged-in session loaded in initData. Each successful route finishes this activity.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.presenter.BindListPresenter;
import com.dralatro.rbmanager.presenter.view.IBindListView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BitmapUtil;

/**
 * Serves as the presenter's view, the scanner delegate and the click handler. Most IBindListView
 * callbacks are left empty because only the child-info and printer-detail results matter on this
 * screen.
 */
public class QRCActivity extends BaseActivity<BindListPresenter> implements IBindListView, QRCodeView.Delegate, View.OnClickListener {
    private static final String TAG = "QRCActivity";
    private ZXingView mZXingView;
    private TextView mBtnReturn;
    /**
     * Logged-in session loaded in initData. It supplies the uid and access token used to sign both
     * requests.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private ImageButton bimg;
    private RxPermissions mRxPermissions;
    /**
     * Last printer map that parsed as non-empty. It is set just before getPrinterDetail and read
     * back in onGetPrinterDetailSuccess, which receives only the server response.
     */
    private Map<String, String> parseQRCPrinter;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible and pairs with stopCamera in onStop, so the
        // preview restarts after returning from the gallery picker.
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qrc;
    }

    @Override
    protected BindListPresenter createPresenter() {
        return new BindListPresenter(this);
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);
        mBtnReturn = findViewById(R.id.btn_return);
        mZXingView = findViewById(R.id.zxingview);
        bimg = findViewById(R.id.simg);
        // The image button has its own listener instead of going through the onClick switch; it
        // leads to the permission check and then the gallery.
        bimg.setOnClickListener(new MyClickListener());

        TextView titleView = findViewById(R.id.top_title);
        titleView.setText(R.string.qrc_code_top_title);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // A null session sends the user to log in again; getChildInfo later returns early while
        // the session stays null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mZXingView.getScanBoxView().setQRCodeTipText("扫描设备二维码");
    }

    @Override
    public void initListener() {
        mRxPermissions = new RxPermissions(this);
        mBtnReturn.setOnClickListener(this);
        findViewById(R.id.text_input).setOnClickListener(this);
        // Without this delegate, neither scan results nor brightness changes reach this activity.
        mZXingView.setDelegate(this); // 设置扫描二维码的回调
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                // 退出当前页面
                finish();
                break;
            case R.id.text_input:
                startActivity(new Intent(this, QRTextActivity.class));
                // Manual text entry replaces this screen, so Back does not return to the scanner.
                finish();
                break;
            default:
                break;
        }
    }

    class MyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            pickPicPermission();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 1 is the value onActivityResult checks to recognise the picker's reply.
        startActivityForResult(intent, 1);
    }

    private void pickPicPermission() {
        // Both storage permissions must already be granted to skip the explanation popup.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            // The popup ignores outside touches and Back, so the user must choose agree or refuse.
            // Refuse does nothing and leaves the scanner running.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // RxPermissions emits a single boolean for the combined request, true
                            // only when every listed permission is granted.
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // 已经获取权限
                                            openGallery();
                                        } else {
                                            // 未获取权限
                                            Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() { }
                    })).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick normally returns null data and is ignored here.
        if (requestCode == 1 && null != data) {
            Log.i(TAG, "selectedImage: " + data.getData());
            String realPath;
            // API 19 is where DocumentsContract document URIs appear, so those URIs need the extra
            // handling.
            if (Build.VERSION.SDK_INT >= 19) { //判断系统版本是不是在4.4以后
                realPath = handleImageOnKitkat(data);
            } else {
                realPath = getImagePath(data.getData(), null); //直接解析出照片路径
            }
            // A null path means the URI kind was not recognised or the query found no row.
            if (realPath == null) {
                UIUtils.showToast("无法读取所选图片，请重新选择");
                return;
            }
            recognizePic(realPath);
        }
    }

    private void recognizePic(String realPath) {
        // The bitmap is decoded on the calling thread and read on a worker thread. A hit is posted
        // back with runOnUiThread because onScanQRCodeSuccess shows toasts and starts activities.
        // When nothing is found, nothing happens.
        Bitmap decodeAbleBitmap = BitmapUtil.getDecodeAbleBitmap(realPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CodeResult result = BarcodeReader.getInstance().read(decodeAbleBitmap);
                if (result != null && result.getText() != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onScanQRCodeSuccess(result.getText());
                        }
                    });
                }
            }
        }).start();
    }

    private String handleImageOnKitkat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // A media document id has the form type:number, for example image:42, which gives id 42
        // and the selection _id=42 for the query.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) { //解析出数字格式的id
                Log.i(TAG, "handleImageOnKitkat: media");
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(uri, selection);

            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Log.i(TAG, "handleImageOnKitkat: downloads");
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "handleImageOnKitkat: non-numeric download id " + docId);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            Log.i(TAG, "handleImageOnKitkat: content");
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            Log.i(TAG, "handleImageOnKitkat: file");
            //如果是file类型的Uri，直接获取图片对应的路径
            imagePath = uri.getPath();
        }
        // Authorities other than media and downloads leave imagePath null.
        Log.i(TAG, "handleImageOnKitkat: imagePath" + imagePath);
        return imagePath;
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Queries all columns with an optional selection, takes the DATA column of the first row
        // only, and closes the cursor whenever it is non-null.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        Log.i(TAG, "getImagePath: " + path);
        return path;
    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response, String imei, String model, String uid) {
        // Error 8002 triggers a relogin and any other non-zero errno shows the server message.
        // Processing then continues to the data check in both cases.
        if (response.getErrno() != 0) {
            if (response.getErrno() != 8002) {
                UIUtils.showToast(response.getErrmsg());
            } else {
                relogin();
            }
        }
        // allow_bind equal to 1 opens binding with the current bind_count. Any other value, with
        // data present, opens the error screen with the existing binder's mobile, name and avatar.
        // Null data leads nowhere.
        if (response.getData() != null && response.getData().getAllow_bind() == 1) {
            vibrate();
            enterBindDeviceActivity(imei, model, uid, response.getData().getBind_count());
        } else if (response.getData() != null) {
            vibrate();
            enterBinderrorActivity(response.getData().getMobile(), model, response.getData().getReal_name(), response.getData().getAvatar());
        }
    }

    @Override
    public void onGetPrinterDetailSuccess(PrinterInfoResponse response) {
        // Any error except 8002 falls back to network configuration using the stored map. Success
        // with a non-empty ip opens printer binding, and success without data or ip also falls
        // back to configuration.
        if (response.getErrno() != 0) {
            if (response.getErrno() != 8002) {
                enterConfigNetWorkForPrinter(parseQRCPrinter);
            } else {
                relogin();
            }
        } else if (response.getData() != null && !TextUtils.isEmpty(response.getData().getIp())) {
            enterBindPrinterActivity(response.getData());
        } else {
            enterConfigNetWorkForPrinter(parseQRCPrinter);
        }
    }

    private void enterBindPrinterActivity(PrinterInfoResponse.DataBean data) {
        Intent intent = new Intent(this, BindPrinterActivity.class);
        // Passing the DataBean as an extra requires it to be Serializable or Parcelable.
        intent.putExtra("printer", data);
        startActivity(intent);
        finish();
    }

    /**
     * 处理扫描结果
     * @param result  设备二维码（含imei、model、uid）或打印机二维码（含SN、BT、SSID）
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.d("result = " + result);
        Log.i(TAG, "onScanQRCodeSuccess: " + result);
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "请扫描设备个人中心二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        // type starts at 0, so text matching neither pattern goes down the device path and is
        // rejected there. The device check comes first, so a text containing both key sets counts
        // as a device code.
        int type = 0;
        if (result.contains("imei") && result.contains("model") && result.contains("uid")) {
            type = 0;
        } else if (result.contains("SN") && result.contains("BT") && result.contains("SSID")) {
            type = 1;
        }

        if (type == 0) {
            Util.UrlEntity entity = Util.parse(result);
            // A null entity or null params map from Util.parse means the text is not a usable
            // device code.
            if (entity == null || entity.params == null) {
                Toast.makeText(this, "请扫描设备个人中心二维码", Toast.LENGTH_SHORT).show();
                return;
            }
            String imei = entity.params.get("imei");
            String model = entity.params.get("model");
            String uid = entity.params.get("uid");
            // All three values must be non-empty. Otherwise a dialog appears and the screen
            // closes.
            if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(uid)) {
                getChildInfo(imei, model, uid);
            } else {
                popParamsError();
            }
        } else if (type == 1) {
            // This local shadows the field and is copied into it only when non-empty, so a failed
            // parse keeps the earlier value.
            Map<String, String> parseQRCPrinter = Util.parseQRCPrinter(result);
            Log.d(TAG, "onScanQRCodeSuccess: parseQRCPrinter = " + parseQRCPrinter);
            if (parseQRCPrinter.isEmpty()) {
                UIUtils.showToast("未能正确识别打印机二维码，请重新扫描");
            } else {
                this.parseQRCPrinter = parseQRCPrinter;
                getPrinterDetail(parseQRCPrinter);
            }
        }
    }

    private void enterConfigNetWorkForPrinter(Map<String, String> params) {
        // All three keys must be present. The whole map is then copied into a Bundle under params,
        // so the target receives every parsed key as a string.
        if (params != null && params.get("SN") != null && params.get("BT") != null && params.get("SSID") != null) {
            Intent intent = new Intent(this, ConfigPrinterNetworkActivity.class);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtra("params", bundle);
            startActivity(intent);
            finish();
        } else {
            UIUtils.showToast("未能正确识别打印机二维码，请重新扫描");
        }
    }

    private void getPrinterDetail(Map<String, String> params) {
        // The session uid goes through Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException. The sn signature combines uid8, a timestamp and the MD5 of uid8,
        // the same recipe getChildInfo uses.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timestamp, MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("sn", sn);
        requestParams.put("token", access_token);
        // The printer's SN value from the QR code is sent as printer_no.
        requestParams.put("printer_no", params.get("SN"));
        mPresenter.getPrinterDetail(requestParams);
    }

    @Override
    public void onSetRoleSuccess(SetRoleResponse response) {

    }

    @Override
    public void onSetAllowBind(AllowBindResponse response) {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When dark, the suffix is appended only if it is missing, so repeated dark callbacks do
        // not stack it. When bright, the text is cut at the suffix; for example, the base tip plus
        // the suffix goes back to the base tip.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged and the screen stays open.
        KLog.e("打开相机出错");
    }

    /**
     * 手机振动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz confirms the server reply just before the screen switches.
        vibrator.vibrate(200);
    }

    private void enterBindDeviceActivity(String imei, String model, String uid, int bindCount) {
        Intent intent = new Intent(mContext, BindDeviceActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("model", model);
        intent.putExtra("uid", uid);
        intent.putExtra("bind_count", bindCount);
        startActivity(intent);
        // Finishing means Back from the binding screen skips the scanner.
        finish();
    }

    private void enterBinderrorActivity(String phone, String model, String name, String avatar) {
        Intent intent = new Intent(mContext, BinderrorActivity.class);
        intent.putExtra("mobile", phone);
        intent.putExtra("model", model);
        intent.putExtra("real_name", name);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
        // Finishing here likewise keeps the scanner out of the back stack.
        finish();
    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse response) {

    }

    @Override
    public void onSetRemarkSuccess(SetRemarkResponse response) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse response) {

    }

    @Override
    public void onError(Throwable e, int msgCode) {

    }

    public void popParamsError() {
        // Confirm, Back and dismiss all finish the activity, so every exit from this dialog leaves
        // the scanner.
        new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}

                    @Override
                    public void beforeShow() {}

                    @Override
                    public void onShow() {}

                    @Override
                    public void onDismiss() {
                        finish();
                    }

                    @Override
                    public boolean onBackPressed() {
                        finish();
                        return true;
                    }
                })
                .asConfirm("提示", "二维码提取参数错误!", "", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null, true).show();
    }

    /**
     * 查询孩子信息
     */
    private void getChildInfo(String imei, String model, String uid) {
        // With no session there is nothing to sign the request with, so the scan is dropped.
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(uid8, timestamp, MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", imei);
        // The scanned values travel with the request so they return in the matching
        // onGetChildInfoSuccess overload for the next screen.
        mPresenter.getChildInfo(params, imei, model, uid);
    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse response) {

    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse response) {

    }

    @Override
    public void onGetBindListSuccess(BindListResponse response) {

    }

    @Override
    public void onGetRoleListSuccess(GetRoleListResponse response) {

    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onAdminApplySuccess(AdminApplyResponse response, int applyType) {

    }

    @Override
    public void onAdminRefuseSuccess(AdminApplyResponse response) {

    }

    @Override
    public void onAdminQuitSuccess(AdminApplyResponse response, String stuNickame) {

    }

    @Override
    public void onAdminTransferSuccess(AdminApplyResponse adminApplyRespone, String stuNickame) {

    }
}
