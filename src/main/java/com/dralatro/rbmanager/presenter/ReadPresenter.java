package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.DailyRecommendArticals;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.RecommendVideosResponse;
import com.dralatro.rbmanager.presenter.view.IReadView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the parenting page: article types, daily recommendations, hot articles and recommended videos.
 */
public class ReadPresenter extends BasePresenter<IReadView> {

    public ReadPresenter(IReadView view) {
        super(view);
    }

    public void getArticalTypes(Map<String, Object> params) {
        addSubscription(mApiService.getArticalTypes(params), new Subscriber<ArticalTypesResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ArticalTypesResponse response) {
                mView.onGetArticalTypesSuccess(response);
            }
        });
    }

    public void getDailyRecommendArticals(Map<String, Object> params) {
        addSubscription(mApiService.getDailyRecommendArticals(params), new Subscriber<DailyRecommendArticals>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DailyRecommendArticals response) {
                mView.onGetDailyRecommendArticalsSuccess(response);
            }
        });
    }

    public void getHotArticals(Map<String, Object> params) {
        addSubscription(mApiService.getHotArticals(params), new Subscriber<HotArticalsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 3);
            }

            @Override
            public void onNext(HotArticalsResponse response) {
                mView.onGetHotArticalsSuccess(response);
            }
        });
    }

    public void getRecommendVideos(Map<String, Object> params) {
        addSubscription(mApiService.getRecommendVideos(params), new Subscriber<RecommendVideosResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 4);
            }

            @Override
            public void onNext(RecommendVideosResponse response) {
                mView.onGetRecommendVideosSuccess(response);
            }
        });
    }
}
