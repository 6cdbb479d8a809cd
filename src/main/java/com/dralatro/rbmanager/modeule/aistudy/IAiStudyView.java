/*
 * Callbacks through which list, detail and web URL replies and request errors reach a screen such
 * as AiStudySecFragment.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import com.dralatro.rbmanager.mode.response.WebUrlResponse;

public interface IAiStudyView {

    void onCourseListSuccess(AiStudyListResponse response);

    void onCourseDetailSuccess(AiStudyResponse response);

    void onGetWebUrlSuccess(WebUrlResponse response);

    void onError(Throwable e, int type);

}
