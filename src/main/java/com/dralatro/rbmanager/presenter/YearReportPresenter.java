/*
 * Asks the API service to add points to a user and reports the result to an IYearReportView.
 * addUserScore hands the request and an anonymous subscriber to the inherited addSubscription.
 * Completion does nothing.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.presenter.view.IYearReportView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class YearReportPresenter extends BasePresenter<IYearReportView> {
    public YearReportPresenter(IYearReportView mView) {
        super(mView);
    }

    /**
     *  增加用户积分
     *
     * @param map
     */
    public void addUserScore(Map<String,Object> map, final int score) {
        addSubscription(mApiService.addUserScore(map), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Failures are printed, logged through KLog and forwarded with the fixed code 1.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                // score does not come from the response. It is the caller's value, which the
                // subscriber can capture because the parameter is final.
                mView.onAddScore(response,score);
            }
        });
    }

}
