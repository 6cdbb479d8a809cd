package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.GetPasswordRecordResponse;
import com.dralatro.rbmanager.presenter.view.IGetPasswordRecordView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a page of the records of the parent password being entered on the tablet.
 */
public class GetPasswordRecordPresenter extends BasePresenter<IGetPasswordRecordView> {

    public GetPasswordRecordPresenter(IGetPasswordRecordView view) {
        super(view);
    }

    public void getPasswordRecord(Map<String, Object> params) {
        addSubscription(mApiService.getPasswordRecord(params), new Subscriber<GetPasswordRecordResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(GetPasswordRecordResponse response) {
                mView.onGetPasswordRecordSuccess(response);
            }
        });
    }
}
