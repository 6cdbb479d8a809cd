/*
 * Asks the API for one page of articles of a type with the caller's params. The reply goes to
 * onGetTypeArticalsSuccess and any failure to the view's one-argument onError.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ITypeArticalsView;

import java.util.Map;

/**
 * Loads a page of the articles of one type.
 */
public class TypeArticalsPresenter extends BasePresenter<ITypeArticalsView> {

    public TypeArticalsPresenter(ITypeArticalsView view) {
        super(view);
    }

    public void getTypeArticals(Map<String, Object> params) {
        request(mApiService.getTypeArticals(params), response -> mView.onGetTypeArticalsSuccess(response),
                e -> mView.onError(e));
    }
}
