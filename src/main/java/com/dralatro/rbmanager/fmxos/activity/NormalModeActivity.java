/*
 * Shows the FMXOS music SDK's home fragment full-screen in Normal SDK mode and asks for storage
 * and audio-recording permissions, closing the activity if they are refused. Back presses go first
 * to an FmxosActivityHelperImpl that wraps the same fragment, and the SDK reaches that helper
 * through getFmxosActivityHelper.
 */
package com.dralatro.rbmanager.fmxos.activity;

import android.Manifest;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.fmxos.platform.FmxosPlatform;
import com.fmxos.platform.sdk.FmxosActivity;
import com.fmxos.platform.sdk.FmxosActivityHelper;
import com.fmxos.platform.sdk.FmxosActivityHelperImpl;
import com.fmxos.platform.sdk.fragment.FmxosMusicFragment;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.fmxos.utils.StatusBarUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 标准混合式,有主页面
 */

public class NormalModeActivity extends FragmentActivity implements FmxosActivity {

    /**
     * Set in onCreate after the fragment is built; onBackPressed and getFmxosActivityHelper use
     * it, so it must exist before either runs.
     */
    private FmxosActivityHelperImpl fmxosActivityHelper;
    private RxPermissions mRxPermissions;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xmly_main);
        StatusBarUtils.setFullScreen(this);
        StatusBarUtils.StatusBarLightMode(this,true);
        FmxosPlatform.setSDKMode(FmxosPlatform.SDKMode.Normal);
        FmxosMusicFragment fragment= FmxosMusicFragment.getInstance(
                new FmxosMusicFragment.PageConfig()
                .setShowStateBar(true)
                .setShowBackBtn(true)
                .setShowPlayEntrance(true)
        );
        // replace swaps out any fragment already in layout_main_root, such as one restored after
        // recreation, so only this instance stays in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_root, fragment).commit();

        fmxosActivityHelper = new FmxosActivityHelperImpl(this, fragment);

        mRxPermissions = new RxPermissions(this);
        // request emits a single Boolean that is true only when every listed permission is
        // granted.
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {//请求失败回调
                            UIUtils.showToast("请打开应用所需权限");
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The activity handles back itself only when the helper returns false, meaning the SDK did
        // not consume the press.
        if (!fmxosActivityHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FmxosPlatform.release();//退出sdk音频进程
    }

    @Override
    public FmxosActivityHelper getFmxosActivityHelper() {
        return fmxosActivityHelper;
    }
}
