/*
 * Fetches the event list through the API service and forwards the result to the view. onNext
 * passes the response to onGetEventSquareSuccess, and onError logs the failure and calls the
 * view's onError with where code 1.
 */
package com.dralatro.rbmanager.modeule.eventsquare;

import com.dralatro.rbmanager.base.BasePresenter;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class EventSquarePresenter extends BasePresenter<IEventSquareView> {

    public EventSquarePresenter(IEventSquareView mvpView) {
        super(mvpView);
    }

    public void getEventSquare(Map<String, Object> hashMap){
        addSubscription(mApiService.get_activity(hashMap), new Subscriber<EventSquareResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,1);
            }

            @Override
            public void onNext(EventSquareResponse eventSquareResponse) {
                mView.onGetEventSquareSuccess(eventSquareResponse);
            }
        });
    }
}
