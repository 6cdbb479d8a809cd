/*
 * Hosts one child fragment for the current bound device and swaps it when the bind data changes.
 * onCreate creates a DeviceUIManager and registers it with ProviderRegistery; the manager maps a
 * device type to a fragment. Main-thread EventBus events trigger refreshView, which reads the
 * app-wide BindInfo, picks a fragment, places it in R.id.content under the tag "device" and asks
 * the manager to update it. A MultipleStatusView switches between loading, content and an error
 * page whose retry asks MainActivity to fetch info again. Subscriptions are dropped in onStop and
 * taken up again in onStart.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.classic.common.MultipleStatusView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.event.GetBindDeviceErrorEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.fragment.homeui.DeviceUIManager;
import com.dralatro.rbmanager.ui.fragment.homeui.ProviderRegistery;
import com.dralatro.rbmanager.util.UIUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDeviceFragment extends BaseFragment {

    private static final String TAG = "HomeDeviceFragment";

    private DeviceUIManager mDeviceUIManager;
    private MultipleStatusView statusView;
    private View.OnClickListener mRetryClickListener;
    /**
     * Records that the first loading view has been shown. It goes into the saved instance state
     * and is read back in onViewStateRestored.
     */
    private boolean isCreated = false;
    private Fragment addNewDeviceFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_device;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCreated", isCreated);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) { return; }
        isCreated = savedInstanceState.getBoolean("isCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceUIManager = new DeviceUIManager();
        // Registration happens on every fragment creation, before any event handler can call
        // refreshView and ask the manager for a fragment.
        ProviderRegistery.INSTANCE.doRegister(mDeviceUIManager);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        statusView = view.findViewById(R.id.multiple_status_view);
        // The spinner shows only while the flag is false. After that, the next event or error sets
        // the view state.
        if (!isCreated) {
            statusView.showLoading();
            isCreated = true;
        }
        registerEventBus(this);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Errors by type: no BindInfo gives type 1, a missing current device while the device list has
     * entries gives type 3, and an unknown device type gives type 2. With no current device and an
     * empty list, type 10 is passed to the manager.
     */
    private void refreshView(boolean reloadData) {
        Log.d("peku", "refreshView");
        BindInfo bindInfo = MyApp.getInstance().getBindInfo();
        if (bindInfo == null) {
            onError("加载失败,bindInfo为空", 1);
            return;
        }
        BindInfo.IDevice iDevice = bindInfo.getCurBindDevice();
        if (iDevice == null && bindInfo.getAllDeviceList().size() != 0) {
            onError("加载失败,curBindDevice为空且设备列表不为空", 3);
            return;
        }
        int deviceType = 10;
        if (iDevice != null) {
            deviceType = iDevice.getDeviceType();
        }
        statusView.showContent();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("device");
        Fragment newFragment = mDeviceUIManager.getFragment(deviceType);
        if (newFragment == null) {
            UIUtils.showToast("加载失败，未知设备类型");
            onError("加载失败，未知设备类型", 2);
            return;
        } else {
            // The child is replaced whenever the tagged fragment is not the exact instance the
            // manager returns. If it is the same instance, it is only updated.
            if (fragment != newFragment || fragment == null) {
                replaceFragment(newFragment);
                // The code below must test the fragment now in place, not the one found before the
                // replace.
                fragment = newFragment;
            }
        }
        // 对于HomeFragment传入是否刷新数据，其余设备传null

        try{
            if (fragment instanceof HomeFragment) {
                // Only HomeFragment receives reloadData. Every event handler in this class passes
                // true.
                mDeviceUIManager.updateFragment(deviceType, reloadData);
            }else {
                mDeviceUIManager.updateFragment(deviceType, null);
            }
        }catch (Exception e){
            // An update failure is only logged, so the content view shown above stays up.
            Log.e(TAG, "updateFragment error:"+e.getMessage());
        }
    }

    /**
     * commitNowAllowingStateLoss runs the transaction at once, so the new child exists before
     * updateFragment is called. It also does not throw if called after the state has been saved.
     */
    private void replaceFragment(Fragment newFragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content, newFragment, "device")
                .commitNowAllowingStateLoss();
    }

    /**
     * errorType only reaches the log. Every type shows the same error page.
     */
    public void onError(String msg, int errorType) {
        Log.d(TAG, "onError:" + msg + " type:" + errorType);
            //相当简单粗暴,进度条消失，展示错误页面
        if(statusView != null) {
            // The statusView check skips all view work until a view is bound. The retry listener
            // is built once and reused; it casts the host to MainActivity, so a retry tap in any
            // other activity would fail the cast.
            if (mRetryClickListener == null) {
                mRetryClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity)getActivity()).getMySimpleInfo();
                    }
                };
            }
            statusView.setOnRetryClickListener(mRetryClickListener);
            statusView.showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdateBindDevicesEvent event) {

        if (event == null) return;

        refreshView(true);
    }

    /**
     * Because the subscription is sticky, the last event posted before this fragment registered is
     * still delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateBindDeviceInfoFromMainActivity(UpdateBindDevicesEventForMainActivity event) {

        if (event == null) return;

        refreshView(true);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfoError(GetBindDeviceErrorEvent event) {

        if (event == null) return;

        // Only error types 1, 2, 4 and 9 switch to the error page. Any other type leaves the
        // current view as it is.
        if (event.getType() == 1
                || event.getType() == 2
                || event.getType() == 4
                || event.getType() == 9) {
            onError("加载失败", 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back from another screen (a bind, a device switch): the sticky event brings the current device again.
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, posts of the non-sticky UpdateBindDevicesEvent are not received. The two
        // sticky subscriptions get the latest event again on start.
        unregisterEventBus(this);
    }
}
