/*
 * Requests the account's comments with the caller's params and passes the reply or failure to the
 * view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMyCommentsView;

import java.util.Map;

/**
 * The account's comments.
 */
public class MyCommentsPresenter extends BasePresenter<IMyCommentsView> {

    public MyCommentsPresenter(IMyCommentsView view) {
        super(view);
    }

    public void getMyComments(Map<String, Object> params) {
        // There is only one request here, so the failure uses the view's one-argument onError.
        request(mApiService.getMyComments(params), response -> mView.onGetMyCommentsSuccess(response),
                e -> mView.onError(e));
    }
}
