/*
 * Lists the grades and courses the user has joined, and a tap opens the book choice for a grade's
 * subjects. The starting list comes from the arguments set by newInstance, or from the saved state
 * after recreation, and backs the adapter built in initListener. A pull-to-refresh or the retry
 * button calls getMyCourse, which builds a signed request from the stored login data and passes it
 * to TrainPresenter. The presenter answers through onGetMyCourseSuccess or onError, which turn the
 * reply into MyCourseInfo items and switch between the content, loading and fail containers. An
 * empty list shows a view whose button opens the ask screen.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant.NetLoadState;
import com.dralatro.rbmanager.mode.entity.MyCourseInfo;
import com.dralatro.rbmanager.mode.entity.SubjectInfo;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MyCourseResponse;
import com.dralatro.rbmanager.mode.response.NavResponse;
import com.dralatro.rbmanager.mode.response.SpecialNavResponse;
import com.dralatro.rbmanager.presenter.TrainPresenter;
import com.dralatro.rbmanager.presenter.view.ITrainView;
import com.dralatro.rbmanager.ui.adapter.JoinedGradeAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class JoinedFragment extends BaseFragment<TrainPresenter> implements ITrainView,
        View.OnClickListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private JoinedGradeAdapter mJoinedGradeAdapter;
    /**
     * The current list model. It is written to the saved state, replaced whole on each successful
     * reply, and set to null when a reply has no entries.
     */
    private ArrayList<MyCourseInfo> mMyCourseInfoArrayList;
    /**
     * Login data read in initData. While it is null, getMyCourse returns without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * The list travels as a parcelable array list in the arguments, which the framework keeps when
     * it recreates the fragment.
     */
    public static JoinedFragment newInstance(ArrayList<MyCourseInfo> arrayList) {
        JoinedFragment joinedFragment = new JoinedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("myCourseInfoArrayList", arrayList);
        joinedFragment.setArguments(bundle);
        return joinedFragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("myCourseInfoArrayList", mMyCourseInfoArrayList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments, so a list refreshed from the server
        // survives recreation instead of falling back to the one first passed in.
        if (savedInstanceState != null) {
            mMyCourseInfoArrayList = savedInstanceState.getParcelableArrayList("myCourseInfoArrayList");
        } else {
            mMyCourseInfoArrayList = getArguments().getParcelableArrayList("myCourseInfoArrayList");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_joined;
    }

    @Override
    protected TrainPresenter createPresenter() {
        return new TrainPresenter(this);
    }

    @Override
    public void initView(View view) {
        // 页面状态容器初始化
        initContainer(view);
        // Starts on the content container, because the initial list is already known from the
        // arguments.
        updateLayoutState(NetLoadState.Success);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Inflated against the list's parent only to get layout params, and not attached. The
        // adapter shows it whenever its data is empty.
        mNoDataView = getLayoutInflater().inflate(R.layout.joined_fragment_list_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView view1 = mNoDataView.findViewById(R.id.btn_join);
        view1.setOnClickListener(this);

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // Re-login is handed to the host activity. Until login data exists, every refresh
            // stops at the null check in getMyCourse.
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        // The adapter needs mRecyclerView and mNoDataView from initView, and the refresh listener
        // needs mSwipeRefreshLayout, so this must run after initView.
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join:
                Util.enterAskActivity(getActivity());
                break;
            case R.id.btn_retry:
                // setRefreshing(true) only shows the spinner and does not fire the refresh
                // listener, so refresh is called directly.
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
        }
    }

    @Override
    public void onGetNavSuccess(NavResponse navResponse) {

    }

    @Override
    public void onGetSpecialNavSuccess(SpecialNavResponse specialNavResponse) {

    }

    @Override
    public void onGetMyCourseSuccess(MyCourseResponse myCourseResponse) {
        // errno 0 means success. Code 8002 hands over to relogin. Any other code stops the
        // spinner, shows the fail container and toasts the server's message.
        if (myCourseResponse.getErrno() != 0) {
            if (myCourseResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                updateLayoutState(NetLoadState.Fail);
                UIUtils.showToast(myCourseResponse.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(NetLoadState.Success);
            // Each grade entry becomes one MyCourseInfo carrying its subjects. For example, a
            // reply with two grades of three subjects each yields two items holding three
            // SubjectInfo objects each.
            if (myCourseResponse.getData().size() > 0) {
                ArrayList<MyCourseInfo> myCourseInfoArrayList = new ArrayList<>();
                for (MyCourseResponse.DataBean dataBean : myCourseResponse.getData()) {
                    MyCourseInfo myCourseInfo = new MyCourseInfo();
                    myCourseInfo.setGrade_id(dataBean.getGrade_id());
                    myCourseInfo.setGrade_name(dataBean.getGrade_name());
                    myCourseInfo.setCourse_end(dataBean.getCourse_end());
                    myCourseInfo.setSemester(dataBean.getSemester());

                    ArrayList<SubjectInfo> subjectInfoArrayList = new ArrayList<>();
                    for (MyCourseResponse.DataBean.SubNavBean subNavBean : dataBean.getSub_nav()) {
                        SubjectInfo subjectInfo = new SubjectInfo();
                        subjectInfo.setGradeId(subNavBean.getGrade_id());
                        subjectInfo.setGradeName(subNavBean.getGrade_name());
                        subjectInfo.setSubjectId(subNavBean.getSubject_id());
                        subjectInfo.setSubjectName(subNavBean.getSubject_name());
                        subjectInfo.setEditId(subNavBean.getEdition_id());
                        subjectInfo.setEditName(subNavBean.getEdition_name());
                        subjectInfo.setCourse_end(subNavBean.getCourse_end());
                        // Every subject is marked selected before the list can reach the book
                        // choice screen.
                        subjectInfo.setIs_select(true);

                        subjectInfoArrayList.add(subjectInfo);
                    }


                    myCourseInfo.setSubjectInfoArrayList(subjectInfoArrayList);
                    myCourseInfoArrayList.add(myCourseInfo);
                }

                mMyCourseInfoArrayList = myCourseInfoArrayList;
                mJoinedGradeAdapter.setNewData(myCourseInfoArrayList);
            } else {
                // An empty reply clears the adapter, which brings up the empty view with the join
                // button.
                mMyCourseInfoArrayList = null;
                mJoinedGradeAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        mSwipeRefreshLayout.setRefreshing(false);
        updateLayoutState(NetLoadState.Fail);
        // Only a failed host lookup and a failed SSL handshake produce a toast. Any other
        // throwable just shows the fail container.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);

        mBtnRetry = view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        getMyCourse();
    }

    /**
     * After any of the three states, exactly one container is visible. Any other value leaves
     * visibility unchanged.
     */
    private void updateLayoutState(NetLoadState netLoadState) {
        if (netLoadState == NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netLoadState == NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netLoadState == NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Built on the list from the arguments or saved state, which can be null. setNewData
        // replaces it after each successful reply.
        mJoinedGradeAdapter = new JoinedGradeAdapter(mMyCourseInfoArrayList);
        mJoinedGradeAdapter.setEmptyView(mNoDataView);
        mJoinedGradeAdapter.setEnableLoadMore(false);
        mJoinedGradeAdapter.openLoadAnimation();
        mJoinedGradeAdapter.setNotDoAnimationCount(0);

        mJoinedGradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data by position, so it matches the
                // row on screen even after a refresh.
                MyCourseInfo myCourseInfo = (MyCourseInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.root:
                            // A grade with no subject list, or an empty one, cannot open the book
                            // choice, so only a toast is shown.
                            if (myCourseInfo.getSubjectInfoArrayList() == null
                                    || myCourseInfo.getSubjectInfoArrayList().size() == 0) {
                                UIUtils.showToast("报名的内容没有对应的科目出版社信息");
                            } else {
                                Util.enterChoiceBookActivity(getActivity(), myCourseInfo.getSubjectInfoArrayList(), myCourseInfo.getSemester());
                            }
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mJoinedGradeAdapter);
    }

    private void getMyCourse() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The loading container replaces the list only when nothing is on screen. When items are
        // already shown, the swipe spinner alone marks the request.
        if (mJoinedGradeAdapter.getData().size() == 0) {
            updateLayoutState(NetLoadState.Loading);
        }
        // sn combines Util.getUid8 of the numeric uid, the current timestamp and the MD5 of that
        // same getUid8 value. The access token and mobile number go into the map next to it.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("mobile", mMobileRegisterResponse.getMobile());
        mPresenter.onUnsubscribe();
        mPresenter.getMyCourse(map);
    }
}
