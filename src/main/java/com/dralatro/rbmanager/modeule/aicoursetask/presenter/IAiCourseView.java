/*
 * Receives the results of AiCourseTaskPresenter, with one success callback per request plus a
 * shared error callback.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;

public interface IAiCourseView{
    void onGetAiCourseSubjectSuc(AiSubjectResponse response);
    void onGetAiCourseGradeSuc(AiGradeResponse response);
    /**
     * isRefresh is the flag the caller gave when it requested the books.
     */
    void onGetAiCourseBookSuc(AiBookResponse response, boolean isRefresh);
    void onGetAiCourseTaskSuc(AiCourseTaskResponse response);
    void onSetAiCourseTaskSuc(BaseApiResponse response);
    void onDelAiCourseTaskSuc(BaseApiResponse response);
    /**
     * type is 1 for subject, 2 grade, 3 books, 4 get task, 5 set task and 6 delete task.
     */
    void onError(Throwable e, int type);
}
