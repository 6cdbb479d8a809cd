package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;
import com.dralatro.rbmanager.presenter.view.IScoreView;

import java.util.Map;

import rx.Subscriber;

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
        addSubscription(mApiService.getMySignHistory(params), new Subscriber<MySignHistoryResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(MySignHistoryResponse response) {
                mView.onGetMySignHistorySuccess(response);
            }
        });
    }

    public void mySign(Map<String, Object> params) {
        addSubscription(mApiService.mySign(params), new Subscriber<MySignResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(MySignResponse response) {
                mView.onMySign(response);
            }
        });
    }

    public void invitation(Map<String, Object> params) {
        addSubscription(mApiService.invitation(params), new Subscriber<MySignResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 3);
            }

            @Override
            public void onNext(MySignResponse response) {
                mView.onInvitation(response);
            }
        });
    }

    public void getReceiverList(Map<String, Object> params) {
        addSubscription(mApiService.getReceiverList(params), new Subscriber<ReceiverListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 4);
            }

            @Override
            public void onNext(ReceiverListResponse response) {
                mView.onGetReReceiverListSuccess(response);
            }
        });
    }

    public void getGiveScore(Map<String, Object> params) {
        addSubscription(mApiService.getGiveScore(params), new Subscriber<GiveScoreResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 5);
            }

            @Override
            public void onNext(GiveScoreResponse response) {
                mView.onGetGiveScoreSuccess(response);
            }
        });
    }

    public void getScoreDetailedList(Map<String, Object> params) {
        addSubscription(mApiService.getScoreDetailedList(params), new Subscriber<ScordDetailedListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 6);
            }

            @Override
            public void onNext(ScordDetailedListResponse response) {
                mView.onGetScordDetailedListSuccess(response);
            }
        });
    }

    public void getTransferRule(Map<String, Object> params) {
        addSubscription(mApiService.getTransferRule(params), new Subscriber<TransferRuleResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 7);
            }

            @Override
            public void onNext(TransferRuleResponse response) {
                mView.onGetTransferRuleSuccess(response);
            }
        });
    }
}
