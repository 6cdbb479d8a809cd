/*
 * Runs five requests for IGetDayMarkView: one day's marks, child information, messages, user
 * messages and agreement updates. Every method hands an mApiService observable and an anonymous
 * Subscriber to addSubscription from BasePresenter. In each subscriber, onNext passes the response
 * unchanged to one view callback and onCompleted does nothing. onError prints the stack trace,
 * logs the message with KLog and calls mView.onError with a code from 1 to 5, in the order the
 * methods appear. The day-mark request takes a string map, while the other four take maps of
 * Object values.
 */
package com.dralatro.rbmanager.modeule.daka.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.AgreementUpdateResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.view.IGetDayMarkView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class MineDayDakaPresenter extends BasePresenter<IGetDayMarkView> {

    public MineDayDakaPresenter(IGetDayMarkView view) {
        super(view);
    }
    /**
     * 获取某日的打卡信息
     * @param map
     */
    public void getDayMarkData(Map<String,String> map){
        addSubscription(mApiService.getDayMarkData(map), new Subscriber<GetDayMarkBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 here is the day-mark request, while DaKaDetialPresenter uses 3 for the
                // same call, so codes cannot be compared across presenters.
                mView.onError(e,1);
            }

            @Override
            public void onNext(GetDayMarkBean dakaCalendarBean) {
                mView.onGetDayMarkSuccess(dakaCalendarBean);
            }
        });
    }

    /**
     * 获取孩子信息
     * @param params
     */
    public void getChildInfo(Map<String,Object> params){
        addSubscription(mApiService.getChildInfo(params), new Subscriber<ChildInfoResponse>() {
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
            public void onNext(ChildInfoResponse childInfoResponse) {
                mView.onGetChildInfoSuccess(childInfoResponse);
            }
        });
    }

    /**
     * 获取消息
     * @param params
     */
    public void fetchMessage(Map<String,Object> params){
        addSubscription(mApiService.fetchMessage(params), new Subscriber<FetchMessageResponse>() {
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
            public void onNext(FetchMessageResponse fetchMessageResponse) {
                mView.onFetchMessageSuccess(fetchMessageResponse);
            }
        });
    }

    /**
     * type is not sent to the server. The subscriber captures it and hands it back with the
     * response, so the caller can tell which of its requests a reply belongs to. For example,
     * getUserMessage(params, 2) ends in onGetUserMessageSuccess(response, 2). On error type is
     * dropped and the view receives only code 4.
     */
    public void getUserMessage(Map<String, Object> parmas, final int type) {
        addSubscription(mApiService.getUserMessage(parmas), new Subscriber<UserMessageResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(UserMessageResponse userMessageResponse) {
                mView.onGetUserMessageSuccess(userMessageResponse, type);
            }
        });
    }

    /**
     * 获取协议信息
     * @param parmas
     */
    public void getAgreementUpdate(Map<String, Object> parmas) {
        // As in the other methods, nothing checks for a null or empty response, so whatever onNext
        // receives reaches onAgreementUpdateSuccess.
        addSubscription(mApiService.getAgreementUpdate(parmas), new Subscriber<AgreementUpdateResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 5);
            }

            @Override
            public void onNext(AgreementUpdateResponse agreementUpdateResponse) {
                mView.onAgreementUpdateSuccess(agreementUpdateResponse);
            }
        });
    }
}
