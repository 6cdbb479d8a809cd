/*
 * Requests the account's collected articles with the caller's params and passes the reply or
 * failure to the view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMyCollectView;

import java.util.Map;

/**
 * The account's collected articles.
 */
public class MyCollectPresenter extends BasePresenter<IMyCollectView> {

    public MyCollectPresenter(IMyCollectView view) {
        super(view);
    }

    public void getMyCollect(Map<String, Object> params) {
        // There is only one request here, so the failure uses the view's one-argument onError.
        request(mApiService.getMyCollect(params), response -> mView.onGetMyCollectSuccess(response),
                e -> mView.onError(e));
    }
}
