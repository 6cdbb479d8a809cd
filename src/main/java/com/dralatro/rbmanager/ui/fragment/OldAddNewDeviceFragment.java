/*
 * Shows a bind button that opens the QR code scanner when the camera permission is already held.
 * Otherwise a popup that cannot be closed by touching outside it or by pressing back explains the
 * need. Agreeing requests the permission through RxPermissions: a grant opens the scanner, and a
 * denial offers the app settings dialog. onRefuse takes no action, no presenter is created and
 * loadData does nothing.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * description : 老版本添加设备
 */
public class OldAddNewDeviceFragment extends BaseFragment {
    private View tvBind;
    private RxPermissions mRxPermissions;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tvBind = rootView.findViewById(R.id.btn_bind);
        // Created in initView, before initListener installs the click handler that uses it.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrcodePermission(getContext());
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_add_new_device_old;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    private void qrcodePermission(Context context) {
        // When the permission is already granted, the scanner opens directly and no popup is
        // shown.
        if (mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            Util.enterQRCActivity(context);
        } else {
            SpannableString message = new SpannableString(UIUtils.getString(R.string.bind_device_permission_text));
            new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new PrivacyPopupWindow(context, message, new PrivacyPopupWindow.OnListener() {
                @Override
                public void onAgree() {
                    // The request is made only after the user agrees in the popup; the emitted
                    // boolean is true when the camera permission was granted.
                    mRxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                        if (aBoolean) {
                            Util.enterQRCActivity(context);
                        } else {
                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                        }
                    });
                }

                @Override
                public void onRefuse() {

                }
            })).show();
        }
    }
}
