/*
 * Shows a lesson report: the lesson id and uid come from saved state or the launch intent, a
 * two-page tab pager holds the live and exercise fragments, and LessonReportPresenter is asked for
 * the report. A request is sent only when a stored MobileRegisterResponse exists, because its uid
 * and access token sign the query. The presenter answers through onGetLessonReportSuccess or
 * onError, which switch among the loading, fail and content containers. On success the header
 * fields are filled and the response is kept for getLessonReportResponse.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.LessonReportResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.LessonReportPresenter;
import com.dralatro.rbmanager.presenter.view.ILessonReportView;
import com.dralatro.rbmanager.ui.fragment.LessonReportExerciseFragment;
import com.dralatro.rbmanager.ui.fragment.LessonReportLiveFragment;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * At most one of the three state containers is visible at a time; every change of request state
 * goes through updateLayoutState.
 */
public class LessonReportActivity extends BaseActivity<LessonReportPresenter> implements ILessonReportView, View.OnClickListener {

    /**
     * Sent as the lessonid and uid query parameters; this uid can differ from the logged-in uid
     * used to build sn.
     */
    private String mLessonId;
    private String mUid;
    private TextView mBtnReturn;
    private TabLayout mTabLayout;

    private ViewPager mViewPager;
    private List<BaseFragment> mFragmentList;
    private List<String> mTabLayoutTitleList;

    /**
     * Cached login result; while it is null getLessonReport returns without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Stays null until the first response with errno 0 arrives.
     */
    private LessonReportResponse mLessonReportResponse;

    private View mLoadingView;
    private View mFailView;
    private View mContentView;
    private TextView mBtnRetry;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lessonid", mLessonId);
        outState.putString("uid", mUid);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lesson_report;
    }

    @Override
    protected LessonReportPresenter createPresenter() {
        return new LessonReportPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state takes precedence over the intent extras.
        if (savedInstanceState!=null){
            mLessonId = savedInstanceState.getString("lessonid");
            mUid = savedInstanceState.getString("uid");
        }else {
            mLessonId = getIntent().getStringExtra("lessonid");
            mUid = getIntent().getStringExtra("uid");
        }

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        // Must run before any updateLayoutState call, since that method dereferences the container
        // views found here.
        initContainer();
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When there is no login, relogin is called; getLessonReport later hits its own null
        // check, so no request is made.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mTabLayoutTitleList = new ArrayList<>();
        // Titles are matched to fragments by index, so entry 0 labels the live page and entry 1
        // the exercise page; an array shorter than two entries would make getPageTitle throw
        // IndexOutOfBoundsException.
        String[] strings= getResources().getStringArray(R.array.shuangshi_lesson_report_array);
        for (String string : strings) {
            mTabLayoutTitleList.add(string);
        }

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new LessonReportLiveFragment());
        mFragmentList.add(new LessonReportExerciseFragment());
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        // Needs mFragmentList and mTabLayoutTitleList from initData and the pager and tabs from
        // initView, so it must come after both.
        initViewPager();

        // The first report request starts as soon as the listeners are attached.
        getLessonReport();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // The retry button in the fail container shares this listener, so a retry simply
            // repeats the whole request.
            case R.id.btn_retry:
                getLessonReport();
                break;
        }
    }

    @Override
    public void onGetLessonReportSuccess(LessonReportResponse response) {
        // A nonzero errno is an error carried inside a delivered response. Code 8002 calls relogin
        // and leaves the layout as it was. Any other code shows the fail screen and the server's
        // errmsg.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The content is shown and the response stored before updateFace runs, so
            // getLessonReportResponse already returns it while the header is being filled.
            updateLayoutState(Constant.NetLoadState.Success);
            mLessonReportResponse = response;
            updateFace(response);

        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Every throwable shows the fail screen, but only these two exception types get a toast;
        // any other error fails silently.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void updateLayoutState(Constant.NetLoadState state) {
        // Any state other than these three leaves visibility unchanged.
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);

        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void updateFace(LessonReportResponse response) {
        TextView lessonName = (TextView) findViewById(R.id.lesson_name);
        TextView courseTitle = (TextView) findViewById(R.id.course_title);
        TextView teacherName = (TextView) findViewById(R.id.teacher_name);
        TextView liveDate = (TextView) findViewById(R.id.live_date);
        TextView actionMsg1 = (TextView) findViewById(R.id.action_msg1);
        TextView actionTime1 = (TextView) findViewById(R.id.action_time1);
        TextView actionMsg2 = (TextView) findViewById(R.id.action_msg2);
        TextView actionTime2 = (TextView) findViewById(R.id.action_time2);
        TextView actionMsg3 = (TextView) findViewById(R.id.action_msg3);
        TextView actionTime3 = (TextView) findViewById(R.id.action_time3);
        TextView actionMsg4 = (TextView) findViewById(R.id.action_msg4);
        TextView actionTime4 = (TextView) findViewById(R.id.action_time4);

        lessonName.setText(response.getData().getLesson_info().getLesson_name());
        courseTitle.setText(response.getData().getLesson_info().getCourse_title());
        teacherName.setText(response.getData().getLesson_info().getTeacher());
        liveDate.setText(response.getData().getLesson_info().getLive_date());
        // The action rows are filled only when there are exactly four records; with three, all
        // four rows keep their layout text.
        if(response.getData().getStudent_action_record().size()==4) {
            actionMsg1.setText(response.getData().getStudent_action_record().get(0).getAction_message());
            actionTime1.setText(response.getData().getStudent_action_record().get(0).getTimestamp());
            actionMsg2.setText(response.getData().getStudent_action_record().get(1).getAction_message());
            actionTime2.setText(response.getData().getStudent_action_record().get(1).getTimestamp());
            actionMsg3.setText(response.getData().getStudent_action_record().get(2).getAction_message());
            actionTime3.setText(response.getData().getStudent_action_record().get(2).getTimestamp());
            actionMsg4.setText(response.getData().getStudent_action_record().get(3).getAction_message());
            actionTime4.setText(response.getData().getStudent_action_record().get(3).getTimestamp());
        }
    }

    private void initViewPager() {
        // A limit equal to the page count keeps both fragments attached, so neither is recreated
        // when the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                // Returns the same fragment instances created in initData rather than new ones per
                // call.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabLayoutTitleList.get(position);
            }
        });
        // The tabs take their labels from getPageTitle above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public LessonReportResponse getLessonReportResponse() {
        return mLessonReportResponse;
    }

    private void getLessonReport() {
        // Without a login nothing happens and the layout stays in its current state.
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn combines Util.getUid8 of the logged-in uid, the current timestamp and the MD5 of that
        // same getUid8 value. Integer.valueOf throws NumberFormatException if the stored uid is
        // not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queries = new HashMap<>();
        queries.put("sn", sn);
        queries.put("token", token);
        queries.put("lessonid", mLessonId);
        queries.put("uid", mUid);
        mPresenter.getLessonReport(queries);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
