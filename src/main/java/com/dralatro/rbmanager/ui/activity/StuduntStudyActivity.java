package com.dralatro.rbmanager.ui.activity;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.aistudy.AiStudySecFragment;

/**
 * The study reports of the child on the current device (opened from the service page's
 * native://studentStudy link): the report list of AiStudySecFragment under a title bar.
 */
public class StuduntStudyActivity extends BaseActivity<BasePresenter> {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_studunt_study;
    }

    @Override
    public void initData() {
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        if (dataBean == null) {
            finish();
            return;
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new AiStudySecFragment(dataBean.getUid()))
                    .commit();
        }
    }
}
