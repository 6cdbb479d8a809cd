/*
 * Shows a hint when the bound device list is empty and offers two buttons, one to bind a tablet
 * and one to bind a printer. Each button asks for camera and storage permission. If both are
 * granted, it opens QRCActivity with a "QRC_TYPE" extra saying which kind of device is being
 * bound; otherwise it shows a dialog about app settings.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.ui.activity.QRCActivity;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AddNewDeviceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Values sent to QRCActivity in the "QRC_TYPE" extra to say which device the scan is for.
     */
    public static final int QRC_TYPE_TABLET = 0;
    public static final int QRC_TYPE_PRINTER = 1;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_add_new_device;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        BindInfo bindInfo = MyApp.getInstance().getBindInfo();
        // A missing BindInfo or a missing device list response counts as having no devices.
        // INVISIBLE hides the hint but keeps its space in the layout.
        boolean hasDeviceList = (bindInfo!=null && bindInfo.getDeviceListResponse()!=null
                && !bindInfo.getDeviceListResponse().getData().isEmpty()) ;
        if (hasDeviceList) {
            rootView.findViewById(R.id.tv_no_device_hint).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.tv_no_device_hint).setVisibility(View.VISIBLE);
        }
        rootView.findViewById(R.id.btn_bind_tablet).setOnClickListener(this);
        rootView.findViewById(R.id.btn_bind_printer).setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_tablet:
                qrcodePermission(getActivity(), QRC_TYPE_TABLET);
                break;
            case R.id.btn_bind_printer:
                qrcodePermission(getActivity(), QRC_TYPE_PRINTER);
                break;
            default:
                break;
        }
    }


    /**
     * RxPermissions request emits one combined result, true only when every listed permission is
     * granted, so a single denial leads to the settings dialog.
     */
    private void qrcodePermission(Context context, int type) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The context captured at click time starts the activity, and type passes
                        // on which button was pressed.
                        Intent i = new Intent(context, QRCActivity.class);
                        i.putExtra("QRC_TYPE", type);
                        context.startActivity(i);
                    } else {
                        Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }
}
