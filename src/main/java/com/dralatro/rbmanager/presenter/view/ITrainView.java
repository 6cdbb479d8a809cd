/*
 * Callbacks for three loads: the user's courses (MyCourseResponse), navigation (NavResponse) and
 * special-topic navigation (SpecialNavResponse). Each arrives through its own method, and any
 * failure goes to onError with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MyCourseResponse;
import com.dralatro.rbmanager.mode.response.NavResponse;
import com.dralatro.rbmanager.mode.response.SpecialNavResponse;

public interface ITrainView {
    /**
     * 获取我的课程信息
     * @param myCourseResponse 我的课程信息
     */
    void onGetMyCourseSuccess(MyCourseResponse myCourseResponse);

    /**
     * 获取大盟导航
     * @param navResponse 导航信息
     */
    void onGetNavSuccess(NavResponse navResponse);

    /**
     * 获取专题导航
     * @param specialNavResponse 专题导航
     */
    void onGetSpecialNavSuccess(SpecialNavResponse specialNavResponse);

    void onError(Throwable e, int errCode);

}
