package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SearchMachineResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.ISearchMachineView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the search, 2 for token refresh.
 */
public class SearchMachinePresenter extends BasePresenter<ISearchMachineView> {

    public SearchMachinePresenter(ISearchMachineView view) {
        super(view);
    }

    public void searchMachine(Map<String, Object> paramMap) {
        addSubscription(mApiService.searchMachine(paramMap), new Subscriber<SearchMachineResponse>() {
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
            public void onNext(SearchMachineResponse responses) {
                mView.onSearchMachineSuccess(responses);
            }
        });
    }

    public void refreshToken(Map<String, Object> paramMap) {
        addSubscription(mApiService.refreshToken(paramMap), new Subscriber<RefreshTokenResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }
}
