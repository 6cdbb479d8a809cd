package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IReadView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the parenting page: article types, daily recommendations, hot articles and recommended videos.
 */
public class ReadPresenter extends BasePresenter<IReadView> {

    public ReadPresenter(IReadView view) {
        super(view);
    }

    public void getArticalTypes(Map<String, Object> params) {
        request(mApiService.getArticalTypes(params), 1, response -> mView.onGetArticalTypesSuccess(response));
    }

    public void getDailyRecommendArticals(Map<String, Object> params) {
        request(mApiService.getDailyRecommendArticals(params), 2,
                response -> mView.onGetDailyRecommendArticalsSuccess(response));
    }

    public void getHotArticals(Map<String, Object> params) {
        request(mApiService.getHotArticals(params), 3, response -> mView.onGetHotArticalsSuccess(response));
    }

    public void getRecommendVideos(Map<String, Object> params) {
        request(mApiService.getRecommendVideos(params), 4, response -> mView.onGetRecommendVideosSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
