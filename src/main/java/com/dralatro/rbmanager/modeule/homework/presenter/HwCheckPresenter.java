package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Checks a submitted homework plan. The program has one endpoint that changes a plan's check state,
 * upload_result_check (plan_id with plan_status); the status change on opening a plan and the
 * encouragement go through it too. Failures reach the view with 1 (plan status), 2 (delete),
 * 3 (encourage) or 4 (check result).
 */
public class HwCheckPresenter extends BasePresenter<ICheckView> {

    public HwCheckPresenter(ICheckView view) {
        super(view);
    }

    public void uploadResultCheck(Map<String, Object> params) {
        request(mApiService.uploadResultCheck(params), 4, r -> mView.onCheckSuccess(r));
    }

    public void checkPlanStatus(Map<String, Object> params, final int planId) {
        request(mApiService.uploadResultCheck(params), 1, r -> mView.onPlanStatusSuccess(r, planId));
    }

    public void checkEncourage(Map<String, Object> params, final int planId) {
        request(mApiService.uploadResultCheck(params), 3, r -> mView.onEncourageSuccess(r, planId));
    }

    public void delHomeworkResult(Map<String, Object> params) {
        request(mApiService.delHomeworkResult(params), 2, r -> mView.onDeleteSuccess(r));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, response -> {
            if (mView != null) next.call(response);
        }, e -> {
            e.printStackTrace();
            if (mView != null) mView.onError(e, code);
        });
    }
}
