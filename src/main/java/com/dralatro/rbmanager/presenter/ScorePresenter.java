package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IScoreView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Credits: the day's sign-in and its history, invitations, credit details, and giving credits to another member
 * with its rule. Error types: 1 sign-in history, 2 sign-in, 3 invitation, 4 receivers, 5 give credits, 6 credit
 * details, 7 transfer rule.
 */
public class ScorePresenter extends BasePresenter<IScoreView> {

    public ScorePresenter(IScoreView view) {
        super(view);
    }

    public void getMySignHistory(Map<String, Object> params) {
        request(mApiService.getMySignHistory(params), 1, response -> mView.onGetMySignHistorySuccess(response));
    }

    public void mySign(Map<String, Object> params) {
        request(mApiService.mySign(params), 2, response -> mView.onMySign(response));
    }

    public void invitation(Map<String, Object> params) {
        request(mApiService.invitation(params), 3, response -> mView.onInvitation(response));
    }

    public void getReceiverList(Map<String, Object> params) {
        request(mApiService.getReceiverList(params), 4, response -> mView.onGetReReceiverListSuccess(response));
    }

    public void getGiveScore(Map<String, Object> params) {
        request(mApiService.getGiveScore(params), 5, response -> mView.onGetGiveScoreSuccess(response));
    }

    public void getScoreDetailedList(Map<String, Object> params) {
        request(mApiService.getScoreDetailedList(params), 6, response -> mView.onGetScordDetailedListSuccess(response));
    }

    public void getTransferRule(Map<String, Object> params) {
        request(mApiService.getTransferRule(params), 7, response -> mView.onGetTransferRuleSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
