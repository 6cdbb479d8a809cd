/*
 * Wraps six browser API calls for one IBrowserView. Each method hands the service Observable and a
 * Subscriber to addSubscription. The Subscriber forwards a response from onNext to the matching
 * success callback, and forwards any failure to onError with a code. The codes are 1 for site
 * applies and 2 for visit history. The whitelist, handle-apply, add and delete calls all use 3, so
 * code 3 alone cannot tell those four apart. onCompleted is empty in every case, so the view hears
 * only of results and errors.
 */
package com.dralatro.rbmanager.modeule.browser.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class BrowserPresenter extends BasePresenter<IBrowserView> {

    public BrowserPresenter(IBrowserView view) {
        super(view);
    }

    public void getSiteApply(Map<String, Object> map) {
        // mApiService and mView come from BasePresenter; callers must fill the map with any sn,
        // token and ids the endpoint expects.
        addSubscription(mApiService.getSiteApply(map), new Subscriber<BrowserResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Each failure is printed and logged through KLog before it reaches the view.
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 marks failures of the site-apply list.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(BrowserResponse browserResponse) {
                mView.onGetApplySuccess(browserResponse);
            }
        });
    }

    public void getVisitHistory(Map<String, Object> map) {
        addSubscription(mApiService.getVisitHistory(map), new Subscriber<BrowserResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 2 marks failures of the visit-history list.
                mView.onError(e, 2);
            }

            @Override
            public void onNext(BrowserResponse browserResponse) {
                mView.onGetHistorySuccess(browserResponse);
            }
        });
    }

    public void getWhitelist(Map<String, Object> map) {
        addSubscription(mApiService.getWhiteList(map), new Subscriber<BrowserResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 3 is also used by the handle, add and delete calls below, so a view that
                // needs to know which request failed must track that itself.
                mView.onError(e, 3);
            }

            @Override
            public void onNext(BrowserResponse browserResponse) {
                // The raw response is passed on unchanged; checking errno is left to the view.
                mView.onGetWhiteListSuccess(browserResponse);
            }
        });
    }

    public void handleSiteApply(Map<String,Object> map) {
        addSubscription(mApiService.handleSiteApply(map), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                mView.onHandleApplySuccess(response);
            }
        });
    }

    public void addWhitelist(Map<String,Object> map) {
        addSubscription(mApiService.addWhitelist(map), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                // The add result goes to onAddWhiteSuccess, whichever screen implements it.
                mView.onAddWhiteSuccess(response);
            }
        });
    }

    public void delWhitelist(Map<String,Object> map) {
        addSubscription(mApiService.delWhitelist(map), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                // Pairs with BrowserWhiteFragment.requestDelWhitelist, whose callback closes the
                // progress dialog and reloads the list.
                mView.onDeleteWhiteSuccess(response);
            }
        });
    }
}
