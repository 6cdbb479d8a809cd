package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IGetPasswordRecordView;

import java.util.Map;

/**
 * Loads a page of the records of the parent password being entered on the tablet.
 */
public class GetPasswordRecordPresenter extends BasePresenter<IGetPasswordRecordView> {

    public GetPasswordRecordPresenter(IGetPasswordRecordView view) {
        super(view);
    }

    public void getPasswordRecord(Map<String, Object> params) {
        request(mApiService.getPasswordRecord(params), response -> mView.onGetPasswordRecordSuccess(response),
                e -> mView.onError(e));
    }
}
