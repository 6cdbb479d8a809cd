/*
 * Presenter that makes the AI request through the base presenter's API service and passes the
 * outcome to its IAIView.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.AIResponse;
import com.dralatro.rbmanager.presenter.view.IAIView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class AIPresenter extends BasePresenter<IAIView> {

    public AIPresenter(IAIView mView) {
        super(mView);
    }




    /**
     * The map goes to mApiService.getAI and the call is handed to addSubscription; each response
     * goes to onGetAISuccess, while an error is printed, logged with KLog and forwarded to
     * mView.onError.
     */
    public void getAI(Map<String, Object> map) {
        addSubscription(mApiService.getAI(map), new Subscriber<AIResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e);
            }

            @Override
            public void onNext(AIResponse response) {
                mView.onGetAISuccess(response);
            }
        });
    }
}
