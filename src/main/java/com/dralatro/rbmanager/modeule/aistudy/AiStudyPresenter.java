/*
 * Issues three server requests for the AI study screens and routes each result to the
 * IAiStudyView. Every method hands an observable from mApiService to addSubscription, with a
 * subscriber that forwards onNext to a matching success callback. On error it prints and logs the
 * throwable, then calls mView.onError with a request code: 0 for the web URL, 1 for the course
 * list and 2 for the course detail.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class AiStudyPresenter extends BasePresenter<IAiStudyView> {
    public AiStudyPresenter(IAiStudyView mView) {
        super(mView);
    }

    /**
     * The params map goes to the API call as is; no keys are added or checked here.
     */
    public void getWebUrl(Map<String,Object> params){
        addSubscription(mApiService.getWebUrl(params), new Subscriber<WebUrlResponse>() {
            // Completion needs no action because results arrive through onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,0);
            }

            @Override
            public void onNext(WebUrlResponse webUrlResponse) {
                mView.onGetWebUrlSuccess(webUrlResponse);
            }
        });
    }



    public void ai_course_list(Map<String,Object> params){
        addSubscription(mApiService.ai_course_list(params), new Subscriber<AiStudyListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 lets the view tell a failed course-list request apart from the other two.
                mView.onError(e,1);
            }

            @Override
            public void onNext(AiStudyListResponse aiStudyListResponse) {
                mView.onCourseListSuccess(aiStudyListResponse);
            }
        });
    }

    public void ai_course_detail(Map<String,Object> params){
        addSubscription(mApiService.ai_course_detail(params), new Subscriber<AiStudyResponse>() {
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
            public void onNext(AiStudyResponse aiStudyResponse) {
                mView.onCourseDetailSuccess(aiStudyResponse);
            }
        });
    }
}
