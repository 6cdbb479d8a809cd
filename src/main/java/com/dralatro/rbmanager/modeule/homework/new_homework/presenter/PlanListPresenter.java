/*
 * Loads the homework plan list and sends homework notifications for the plan-list screen. Each
 * method starts one API call through mApiService, registers it with addSubscription, and passes
 * the result to the IPlanListView. Failures are printed, logged with KLog and reported through
 * onError, with code 1 for the list and 2 for the notification. Nothing here ties the two calls to
 * an order.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class PlanListPresenter extends BasePresenter<IPlanListView> {
    public PlanListPresenter(IPlanListView view) {
        super(view);
    }

    /**
     * Fetches the plan list from query params; the NewPlanListResponse goes to
     * onGetPlanListSuccess as received.
     */
    public void getPlanList(Map<String, Object> params) {
        addSubscription(mApiService.getPlanList(params),
                new Subscriber<NewPlanListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(NewPlanListResponse newPlanListResponse) {
                        mView.onGetPlanListSuccess(newPlanListResponse);
                    }
                });

    }

    /**
     * Posts a notification with params and a body; the response type is DeleteHomeworkResponse,
     * the same type the homework presenter reuses.
     */
    public void notifyHomework(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.notifyHomework(params, body),
                new Subscriber<DeleteHomeworkResponse>() {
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
                    public void onNext(DeleteHomeworkResponse deleteHomeworkResponse) {
                        mView.onNotifyHomeworkPlanSuccess(deleteHomeworkResponse);
                    }
                });
    }
}
