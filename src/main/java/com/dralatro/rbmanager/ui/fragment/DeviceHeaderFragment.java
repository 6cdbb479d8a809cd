/*
 * Shows the header for the currently bound device: its name and avatar, a button to add a device
 * and a button to switch devices. refresh fills these from the global bind info held by MyApp and
 * runs on first data load and whenever an UpdateRemarkNameEvent arrives. The fragment subscribes
 * to the event bus from onCreate to onDestroy, so it keeps receiving those events while its view
 * is recreated. Tapping add first asks for the camera permission before opening the QR code
 * screen.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceHeaderFragment extends BaseFragment {

    private View btnSwitch;
    private ImageView headImg;
    private TextView username;
    private View btnAddDevice;
    private ImageView ivPadStatus;

    @Override
    protected BasePresenter createPresenter() {
        // Has no presenter; all data comes straight from MyApp.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_device_header;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterEventBus in onDestroy so the subscription lasts exactly the
        // fragment's lifetime.
        registerEventBus(this);
    }

    /**
     * Delivered on the main thread because refresh writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkName(UpdateRemarkNameEvent event){
        refresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        headImg = view.findViewById(R.id.head_image);
        username = view.findViewById(R.id.user_name);
        btnAddDevice = view.findViewById(R.id.btn_bind_device);
        btnSwitch = view.findViewById(R.id.btn_switch_device);
        ivPadStatus = view.findViewById(R.id.iv_pad_status);
        // The pad status icon is hidden at setup and nothing here shows it again.
        ivPadStatus.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        refresh();
    }

    public void refresh(){
        // 如果已经绑定了手表就显示是哪个手表
        if (MyApp.getInstance().getBindInfo().getCurBindDevice() != null) {
            // When no device is bound, the name and avatar keep whatever the layout or the last
            // refresh left.
            BindInfo.IDevice device = MyApp.getInstance().getBindInfo().getCurBindDevice();

            username.setText(device.getDeviceName());
            GlideUtil.load(getContext(), Util.getHeadImgUri(device.getDeviceIcon()), headImg,
                    GlideUtil.getMineAvadarOptions(1, headImg.getDrawable()));
        }

        // 通过最大绑定设备的数量是否大于1来判断 btn_switch_device是否显示
        if (MyApp.getInstance().getBindInfo() != null
                && MyApp.getInstance().getBindInfo().getAllDeviceList().size() > 1) {
            btnSwitch.setVisibility(View.VISIBLE);
        } else {
            btnSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireContext throws if the fragment is detached, but a click can only arrive
                // while it is attached.
                qrcodePermission(requireContext());
            }
        });

        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupActivity.class);
                startActivity(intent);
            }
        });

        // Passes the current bound device as is, which may be null when none is bound.
        headImg.setOnClickListener(v -> Util.enterDeviceDetailActivity(getActivity(),
                    MyApp.getInstance().getBindInfo().getCurBindDevice()));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    private void qrcodePermission(Context context) {
        // Built on this fragment so the permission request is tied to its host.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // granted is true only if the user allows CAMERA; otherwise a dialog built
                    // from the permission title and body strings is shown.
                    if (granted) {
                        Util.enterQRCActivity(context);
                    } else {
                        Util.showOpenAppSettingDiloag(context,
                                UIUtils.getString(R.string.permission_dialog_title),
                                UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }
}
