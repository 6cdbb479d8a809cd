/*
 * Callbacks for a course detail page: the detail load, plus share and play-video events, which
 * both return PlayVideoEventResponse. Collect and cancel-collect events both return
 * CollectCourseEventResponse. Failures carry an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.CollectCourseEventResponse;
import com.dralatro.rbmanager.mode.response.CourseDetailResponse;
import com.dralatro.rbmanager.mode.response.PlayVideoEventResponse;

public interface ICourseDetailView {

    /**
     * 获取课程详情成功
     *
     * @param course
     */
    void onGetCourseDetailSuccess(CourseDetailResponse course);

    void onError(Throwable e, int code);

    void onShareCourseEventSuccess(PlayVideoEventResponse response);

    void onPlayVideoEventSuccess(PlayVideoEventResponse response);

    void onCancelCollectCourseEventSuccess(CollectCourseEventResponse response);

    void onCollectCourseEventSuccess(CollectCourseEventResponse response);
}
