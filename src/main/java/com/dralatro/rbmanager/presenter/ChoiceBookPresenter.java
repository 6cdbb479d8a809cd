/*
 * Fetches the subject's courses with the caller's parameters; the list reaches
 * onGetSourceListSuccess, and a failure reaches the one-argument onError, as there is only one
 * request to tell apart.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IChoiceBookView;

import java.util.Map;

/**
 * Loads the open courses of one subject.
 */
public class ChoiceBookPresenter extends BasePresenter<IChoiceBookView> {

    public ChoiceBookPresenter(IChoiceBookView view) {
        super(view);
    }

    public void getChoiceBookList(Map<String, Object> params) {
        request(mApiService.getChoiceBookList(params), response -> mView.onGetSourceListSuccess(response),
                e -> mView.onError(e));
    }
}
