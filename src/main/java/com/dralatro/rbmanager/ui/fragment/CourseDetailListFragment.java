/*
 * Lists the videos of a course and marks one as selected. The data arrives in a sticky
 * UpdateCourseDetailListEvent, whose vid chooses the marked video. Tapping a row selects only that
 * video and posts an UpdateVideoInfoEvent carrying its ids, title and description. The
 * subscription is registered in initListener and removed in onDestroy.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.CourseDetailListInfo;
import com.dralatro.rbmanager.mode.event.UpdateCourseDetailListEvent;
import com.dralatro.rbmanager.mode.event.UpdateVideoInfoEvent;
import com.dralatro.rbmanager.mode.response.CourseDetailResponse;
import com.dralatro.rbmanager.ui.adapter.CourseDetailListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailListFragment extends BaseFragment {

    private RecyclerView mRecyclerView;

    private CourseDetailListAdapter mCourseDetailListAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_course_detail_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void initListener() {
        // The adapter must exist before registering, because a sticky event already posted is
        // delivered on registration and calls updateAdapter, which uses mCourseDetailListAdapter.
        initAdapter();
        registerEventBus(this);
    }

    @Override
    protected void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateCourseDetailListEvent(UpdateCourseDetailListEvent event) {
        updateAdapter(event.courseDetailResponse, event.vid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * A null response, null data or a null video list returns early and leaves the current list as
     * it is.
     */
    private void updateAdapter(CourseDetailResponse courseDetailResponse, String vid) {
        ArrayList<CourseDetailListInfo> courseDetailStudentInfoList = new ArrayList<>();
        if (courseDetailResponse == null) {
            return;
        }
        if (courseDetailResponse.getData() == null) {
            return;
        }
        if (courseDetailResponse.getData().getVideos() == null) {
            return;
        }
        for (CourseDetailResponse.DataBean.VideosBean videosBean : courseDetailResponse.getData().getVideos()) {
            CourseDetailListInfo studentInfo = new CourseDetailListInfo();
            // Every video whose Ali id equals vid is marked. Example: with ids a, b, c and vid b,
            // only the second row is selected.
            if (videosBean.getAli_vid().equals(vid)) {
                studentInfo.setSelect(true);
            } else {
                studentInfo.setSelect(false);
            }
            studentInfo.setVideosBean(videosBean);
            courseDetailStudentInfoList.add(studentInfo);
        }
        mCourseDetailListAdapter.setNewData(courseDetailStudentInfoList);
    }

    private void initAdapter() {
        mCourseDetailListAdapter = new CourseDetailListAdapter();
        mCourseDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CourseDetailListInfo> courseDetailStudentInfoList = adapter.getData();
                CourseDetailListInfo selectedCourseDetailStudentInfo = (CourseDetailListInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.root: {
                        // Tapping the selected row does nothing, so the event is not posted twice
                        // for the same video.
                        if (selectedCourseDetailStudentInfo.getSelect()) {
                            return;
                        } else {
                            // The tapped row was unselected, so rows with its Ali id toggle to
                            // selected and all others are cleared, leaving a single selection.
                            for (CourseDetailListInfo courseDetailStudentInfo : courseDetailStudentInfoList) {
                                if (courseDetailStudentInfo.getVideosBean().getAli_vid().equals(selectedCourseDetailStudentInfo.getVideosBean().getAli_vid())) {
                                    courseDetailStudentInfo.setSelect(!courseDetailStudentInfo.getSelect());
                                } else {
                                    courseDetailStudentInfo.setSelect(false);
                                }
                            }
                            adapter.notifyDataSetChanged();

                            EventBus.getDefault().post(new UpdateVideoInfoEvent(selectedCourseDetailStudentInfo.getVideosBean().getAli_vid(), selectedCourseDetailStudentInfo.getVideosBean().getVideo_title(), selectedCourseDetailStudentInfo.getVideosBean().getVideo_description(), selectedCourseDetailStudentInfo.getVideosBean().getVideo_id()));
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mCourseDetailListAdapter);
    }

}
