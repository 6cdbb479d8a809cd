/*
 * Shows a week picker and the lesson list for the chosen week, each in its own set of loading,
 * fail, empty and content views. loadData asks the presenter for the week list and shows it in the
 * set whose names end in 1. When that list arrives, the fragment fills the week picker and at once
 * requests the report for the first week's week_end, which then fills the unsuffixed set. Both
 * requests carry an sn signature built from the stored registration uid, plus that registration's
 * token and the uid of the host ShuangshiActivity. mCurEndday is the week end shared by the popup,
 * the retry button and the report request.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.WeekInfo;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WeekListResponse;
import com.dralatro.rbmanager.mode.response.WeeklyReportResponse;
import com.dralatro.rbmanager.presenter.ShuangshiPresenter;
import com.dralatro.rbmanager.presenter.view.IShuangshiView;
import com.dralatro.rbmanager.ui.activity.LessonReportActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiActivity;
import com.dralatro.rbmanager.ui.adapter.WeeklyReportAdapter;
import com.dralatro.rbmanager.ui.widget.WeekPopupWindow;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class ShuangshiFragment extends BaseFragment<ShuangshiPresenter> implements IShuangshiView, View.OnClickListener {

    private ImageView mHeadImg;
    private TextView mUserName;
    private TextView mBtnDate;

    private RecyclerView mRecyclerView;

    /**
     * Views for the week-list request, switched by updateLayoutState1. Their retry button requests
     * the week list again.
     */
    private View mContentView1;
    private View mLoadingView1;
    private View mEmptyView1;
    private View mFailView1;
    private TextView mBtnRetry1;

    /**
     * Views for the weekly-report request, switched by updateLayoutState. Their retry button
     * requests the report again for mCurEndday.
     */
    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mFailView;
    private TextView mBtnRetry;
    
    /**
     * Created on the first tap of the date button and reused on later taps.
     */
    private WeekPopupWindow mWeekPopupWindow;
    /**
     * Filled in onGetWeekListSuccess, with only the first entry marked selected.
     */
    private List<WeekInfo> mWeekInfoList;

    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * week_end of the week now shown, turned into a String and sent as the "endday" parameter.
     */
    private String mCurEndday;

    private WeeklyReportAdapter mWeeklyReportAdapter;

    private List<WeeklyReportResponse.DataBean.LessonListBean> mLessonListBeanList;

    @Override
    protected ShuangshiPresenter createPresenter() {
        return new ShuangshiPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shuangshi;
    }

    @Override
    protected void loadData() {
        getWeekList();
    }

    @Override
    public void initView(View view) {
        initContainer(view);
        initContainer1(view);

        // The week area shows its loading view before any request is sent.
        updateLayoutState1(Constant.NetLoadState.Loading);

        mBtnDate = view.findViewById(R.id.btn_date);
        mHeadImg = view.findViewById(R.id.head_image);
        mUserName = view.findViewById(R.id.user_name);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void initData() {
        // Without a stored registration, relogin is requested. getWeekList and getWeeklyReport
        // then return early because both check this field for null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null){
            mActivity.relogin();
        }
        mWeekInfoList = new ArrayList<>();
        mLessonListBeanList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mBtnDate.setOnClickListener(this);
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        // The retry button calls getWeeklyReport with keepContent false, so the report area shows
        // loading again.
        switch (v.getId()){
            case R.id.btn_date:
                showWeekPopupWindow(v);
                break;
            case R.id.btn_retry1:
                getWeekList();
                break;
            case R.id.btn_retry:
                getWeeklyReport(mCurEndday,false);
                break;
            default: break;
        }
    }

    @Override
    public void onGetWeekListSuccess(WeekListResponse response) {
        // Errno 8002 leads to relogin with no layout change. Any other nonzero errno shows the
        // fail view and a toast of errmsg.
        if (response.getErrno() != 0){
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                updateLayoutState1(Constant.NetLoadState.Fail);
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // An empty week list shows the empty view, and no report is requested.
            if (response.getData().size() == 0){
                // TODO: 根据实际情况显示提示界面
                updateLayoutState1(Constant.NetLoadState.Empty);

            } else {
                updateLayoutState1(Constant.NetLoadState.Success);
                updateHeadImgAndUsername();
                // The header text is built the same way as the first entry's rewritten comment
                // below. For a comment "X", both become "本周（X)", so picking that week in the popup
                // matches the button text and is ignored.
                updateDate("本周（"+response.getData().get(0).getWeek_comment()+")");

                // Wraps each returned entry in a WeekInfo and appends it. Only index 0 is selected
                // and has its label prefixed.
                for (int i = 0; i < response.getData().size(); i++) {
                    WeekListResponse.DataBean dataBean = response.getData().get(i);
                    boolean isSelected;
                    if (i == 0){
                        isSelected = true;
                        dataBean.setWeek_comment("本周（"+dataBean.getWeek_comment()+")");
                    } else {
                        isSelected = false;
                    }
                    WeekInfo weekInfo = new WeekInfo(dataBean, isSelected);

                    mWeekInfoList.add(weekInfo);
                }
                mCurEndday = String.valueOf(response.getData().get(0).getWeek_end());
                // keepContent true switches the report area straight to content instead of
                // loading.
                getWeeklyReport(mCurEndday,true);
            }
        }
    }

    @Override
    public void onWeeklyReportSuccess(WeeklyReportResponse response) {
        // Same errno handling as the week list, applied to the report views.
        if (response.getErrno() != 0){
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Null data or an empty lesson_list shows the empty view.
            if (response.getData() == null || response.getData().getLesson_list().size() == 0){
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                updateLayoutState(Constant.NetLoadState.Success);
                // setNewData replaces the adapter's items, and the scroll returns to the top so a
                // newly chosen week starts at its first lesson.
                mWeeklyReportAdapter.setNewData(response.getData().getLesson_list());
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onError(Throwable e, int flag) {
        // Flag 1 marks the week-list views as failed and flag 2 the report views; other flags
        // change no layout. Only an unknown host or an SSL handshake failure gets a toast; other
        // errors are silent.
        if (flag == 1){
            updateLayoutState1(Constant.NetLoadState.Fail);
        } else if (flag == 2){
            updateLayoutState(Constant.NetLoadState.Fail);
        }

        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mEmptyView = view.findViewById(R.id.empty_container);
        mBtnRetry = view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the four report views for each handled state. Any other state value
     * leaves the visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);

        }

    }

    private void initContainer1(View view) {
        mContentView1 = view.findViewById(R.id.content_container1);
        mLoadingView1 = view.findViewById(R.id.loading_container1);
        mFailView1 = view.findViewById(R.id.fail_container1);
        mEmptyView1 = view.findViewById(R.id.empty_container1);
        mBtnRetry1 = view.findViewById(R.id.btn_retry1);
        mBtnRetry1.setOnClickListener(this);
    }

    /**
     * Same four-way switch as updateLayoutState, applied to the week-list views.
     */
    private void updateLayoutState1(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView1.setVisibility(View.VISIBLE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.GONE);
            mEmptyView1.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.VISIBLE);
            mEmptyView1.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.VISIBLE);
            mFailView1.setVisibility(View.GONE);
            mEmptyView1.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.GONE);
            mEmptyView1.setVisibility(View.VISIBLE);

        }
    }

    private void showWeekPopupWindow(View view) {
        if (mWeekPopupWindow == null){
            mWeekPopupWindow = new WeekPopupWindow(getActivity(),mWeekInfoList);
            // The listener is set once, when the popup is first built.
            mWeekPopupWindow.setWeekListener(new WeekPopupWindow.WeekListener() {
                @Override
                public void onItemSelect(WeekInfo weekInfo) {
                    // Choosing the week whose label is already on the button sends no request.
                    if (weekInfo.getDataBean().getWeek_comment().equals(mBtnDate.getText())){
                        return;
                    }
                    // Stores the new week end first, so a later retry reloads this week.
                    mCurEndday = String.valueOf(weekInfo.getDataBean().getWeek_end());
                    updateDate((weekInfo.getDataBean().getWeek_comment()));
                    getWeeklyReport(mCurEndday, false);//刷新数据
                }
            });
        }
        // Drops the popup below the date button, 20 pixels lower.
        mWeekPopupWindow.showAsDropDown(view, 0, 20);
    }

    private void updateHeadImgAndUsername() {
        // Avatar and real name come from the host activity's data bean. The cast means this
        // fragment must sit in a ShuangshiActivity.
        GlideUtil.load(getActivity(), Util.getHeadImgUri(((ShuangshiActivity) getActivity()).getDataBean().getAvatar()), mHeadImg,
                GlideUtil.getMineAvadarOptions());
        mUserName.setText(((ShuangshiActivity) getActivity()).getDataBean().getReal_name());
    }

    private void updateDate(String date) {
        mBtnDate.setText(date);
        // Puts the date button in its selected state once it holds a week label.
        mBtnDate.setSelected(true);
    }

    private void initAdapter() {

        // Builds the adapter on mLessonListBeanList, so initData must have run before
        // initListener.
        mWeeklyReportAdapter = new WeeklyReportAdapter(mLessonListBeanList);
        mWeeklyReportAdapter.openLoadAnimation();
        mWeeklyReportAdapter.setNotDoAnimationCount(0);
        mWeeklyReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click opens the web lesson report. It passes the clicked item's lesson
                // id and the host activity's uid and real name.
                WeeklyReportResponse.DataBean.LessonListBean lessonListBean = (WeeklyReportResponse.DataBean.LessonListBean) adapter.getItem(position);
                String lesson_id = lessonListBean.getLesson_id();
                String uid = ((ShuangshiActivity) getActivity()).getDataBean().getUid();
                String userName = ((ShuangshiActivity) getActivity()).getDataBean().getReal_name();
                Util.enterLessonReportWebActivity(getActivity(),lesson_id,uid,userName);
            }
        });

        mRecyclerView.setAdapter(mWeeklyReportAdapter);
    }

    private void enterLessonReportActivity(String lessonid, String uid) {
        Intent intent = new Intent(getActivity(), LessonReportActivity.class);
        intent.putExtra("lessonid",lessonid);
        intent.putExtra("uid",uid);
        startActivity(intent);
    }

    private void getWeekList(){
        if (mMobileRegisterResponse == null){
            return;
        }
        // Shows loading in the week area before each request, including retries.
        updateLayoutState1(Constant.NetLoadState.Loading);

        // sn is built from the registration uid passed through Util.getUid8, the current
        // timestamp, and the MD5 of that same getUid8 value. Integer.valueOf throws
        // NumberFormatException if the uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp()
                ,MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())) ));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",access_token);
        // The uid parameter comes from the host activity, while the signature uses the
        // registration uid.
        params.put("uid",((ShuangshiActivity) getActivity()).getDataBean().getUid());

        mPresenter.getWeekList(params);

    }

    private void getWeeklyReport(String endday, boolean keepContent){
        if (mMobileRegisterResponse == null){
            return;
        }
        // keepContent chooses whether the report area shows loading or stays on content while the
        // request runs.
        if (!keepContent){
            updateLayoutState(Constant.NetLoadState.Loading);
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp()
                ,MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())) ));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",access_token);
        params.put("uid",((ShuangshiActivity) getActivity()).getDataBean().getUid());
        params.put("endday",endday);

        // Every report request calls onUnsubscribe on the presenter just before it is issued.
        mPresenter.onUnsubscribe();
        mPresenter.getWeeklyReport(params);

    }

}
