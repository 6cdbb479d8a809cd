package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.HelpHotListResponse;
import com.dralatro.rbmanager.presenter.view.IHelpHotListView;

import java.util.Map;

import rx.Subscriber;

/**
 * The help centre's questions.
 */
public class HelpHotListPresenter extends BasePresenter<IHelpHotListView> {

    public HelpHotListPresenter(IHelpHotListView view) {
        super(view);
    }

    public void getHelpHotList(Map<String, Object> params) {
        addSubscription(mApiService.getHelpHotList(params), new Subscriber<HelpHotListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(HelpHotListResponse response) {
                mView.onGetHelpHotListSuccess(response);
            }
        });
    }
}
