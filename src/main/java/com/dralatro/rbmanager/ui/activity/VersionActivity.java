/*
 * Shows the app's version name and lets the user start an update check. initView looks up the
 * views, initData writes the formatted version name into its label, and initListener wires the
 * return button and, depending on the instance type, the update row. Tapping the update row starts
 * a default check and then shows a "checking" toast. That toast is kept in a field so the check's
 * finish callback can cancel it before showing a result message.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.SafeToast;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.store.AppUpdate.ApUpdateFactory;
import com.dralatro.store.AppUpdate.CheckImpl;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;

public class VersionActivity extends BaseActivity implements View.OnClickListener{

    private TextView mBtnReturn;
    private TextView mAppVersion;
    private LinearLayout mUpdateLL;
    /**
     * Held so onCheckFinish can cancel the pending "checking" toast; null until the first check
     * starts.
     */
    private Toast toast;

    @Override
    protected ScorePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_version;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {

        ((TextView) findViewById(R.id.top_title)).setText(R.string.version_top_title_tip);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mAppVersion = (TextView) findViewById(R.id.app_version);
        mUpdateLL = (LinearLayout) findViewById(R.id.check_update_btn);
    }

    @Override
    public void initData() {

        String versionName = Util.getVersionName(UIUtils.getContext());
        // The resource string is a format pattern whose placeholder receives the version name.
        String s = String.format(mContext.getResources().getString(R.string.version_app_version_name), versionName);

        mAppVersion.setText(s);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // the update check is hidden for instance type 2001
        if (BrandUtil.getInstanceType() != 2001) {
            mUpdateLL.setVisibility(View.VISIBLE);
            mUpdateLL.setOnClickListener(this);
        } else {
            mUpdateLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.check_update_btn:
                initForceUpdate(VersionActivity.this);
                break;
                default:
                    break;
        }
    }

    public void initForceUpdate(Activity act) {
        CheckImpl check = new ApUpdateFactory().createDefaultCheck();
        check.isShowDialogWhenNormalUpdate(true);
        check.setOnCheckListener(new CheckImpl.OnCheckListener() {
            @Override
            public void onCheckFinish(int result) {
                // If the callback runs inside startCheck, this field still holds the previous
                // check's toast or null, hence the null test.
                if (toast != null)
                    toast.cancel();
                // Results 3 and 1 each show their own message; any other result only cancels the
                // toast.
                if (result == 3) {
                    SafeToast.show(VersionActivity.this,"已是最新版本！");
                } else if (result == 1) {
                    SafeToast.show(VersionActivity.this,"检查更新出错！");
                }
            }
        });
        check.startCheck(act);

        // Built after startCheck returns, so a later result cancels this toast; each new check
        // replaces the field.
        toast = Toast.makeText(VersionActivity.this, "正在检查更新，请稍等", Toast.LENGTH_SHORT);
        if (toast != null)
        toast.show();
    }
}
