/*
 * Wraps six course-task requests, each started through addSubscription, and forwards what each
 * returns to the bound IAiCourseView. Every method takes a caller-built parameter map, hands the
 * matching mApiService observable to addSubscription together with a new Subscriber, and sends the
 * first result to a view success callback. Failures are printed, logged through KLog and reported
 * to the single view onError method with a fixed number from 1 to 6. That number is the only thing
 * telling the view which request failed. No state is kept between calls, so requests may be issued
 * in any order.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * The view passed in is stored by BasePresenter and used as mView by every callback below.
 */
public class AiCourseTaskPresenter extends BasePresenter<IAiCourseView> {
    public AiCourseTaskPresenter(IAiCourseView mView) {
        super(mView);
    }

    public void  ai_course_subject(Map<String,Object> params) {
        addSubscription(mApiService.ai_course_subject(params), new Subscriber<AiSubjectResponse>() {
            // Completion needs no handling, because every result is delivered in onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 marks a failed subject request; the other methods use 2 through 6 in
                // declaration order, so a new request needs an unused number.
                mView.onError(e,1);
            }

            @Override
            public void onNext(AiSubjectResponse baseApiResponse) {
                mView.onGetAiCourseSubjectSuc(baseApiResponse);
            }
        });
    }

    /**
     * Same flow as ai_course_subject; a failure is reported with code 2.
     */
    public void ai_course_grade(Map<String,Object> params) {
        addSubscription(mApiService.ai_course_grade(params), new Subscriber<AiGradeResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,2);
            }

            @Override
            public void onNext(AiGradeResponse aiGradeResponse) {
                mView.onGetAiCourseGradeSuc(aiGradeResponse);
            }
        });
    }

    /**
     * isRefresh is not sent to the server; it is captured and passed back with the result, so the
     * view can tell a reload from a further page of books.
     */
    public void ai_course_books(Map<String,Object> params, final boolean isRefresh) {
        addSubscription(mApiService.ai_course_books(params), new Subscriber<AiBookResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,3);
            }

            @Override
            public void onNext(AiBookResponse aiBookResponse) {
                mView.onGetAiCourseBookSuc(aiBookResponse,isRefresh);
            }
        });
    }

    /**
     * Fetches the task data; a failure is reported with code 4.
     */
    public void get_ai_course_task(Map<String,Object> params) {
        addSubscription(mApiService.get_ai_course_task(params), new Subscriber<AiCourseTaskResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,4);
            }

            @Override
            public void onNext(AiCourseTaskResponse aiCourseTaskResponse) {
                mView.onGetAiCourseTaskSuc(aiCourseTaskResponse);
            }
        });
    }

    /**
     * Sends a task to the server; only the base response comes back, and a failure is reported
     * with code 5.
     */
    public void set_ai_course_task(Map<String,Object> params) {
        addSubscription(mApiService.set_ai_course_task(params), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,5);
            }

            @Override
            public void onNext(BaseApiResponse baseApiResponse) {
                mView.onSetAiCourseTaskSuc(baseApiResponse);
            }
        });
    }

    /**
     * Deletes a task; a failure is reported with code 6, which the view can use to tell a failed
     * delete from a failed set.
     */
    public void del_course_task(Map<String,Object> params) {
        addSubscription(mApiService.del_course_task(params), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,6);
            }

            @Override
            public void onNext(BaseApiResponse baseApiResponse) {
                mView.onDelAiCourseTaskSuc(baseApiResponse);
            }
        });
    }
}
