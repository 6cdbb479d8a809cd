package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.AddContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ChangeContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RegionResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.INewContactView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the regions, 2 for add, 3 for edit, 4 for token refresh, 5 for the order's address
 * change.
 */
public class NewContactPresenter extends BasePresenter<INewContactView> {

    public NewContactPresenter(INewContactView view) {
        super(view);
    }

    public void getRegionInfo(Map<String, Object> paramMap) {
        addSubscription(mApiService.getRegionInfo(paramMap), new Subscriber<RegionResponse>() {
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
            public void onNext(RegionResponse responses) {
                mView.onGetRegionSuccess(responses);
            }
        });
    }

    public void addContact(Map<String, Object> paramMap) {
        addSubscription(mApiService.addContact(paramMap), new Subscriber<AddContactResponse>() {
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
            public void onNext(AddContactResponse responses) {
                mView.onAddContactSuccess(responses);
            }
        });
    }

    public void editContact(Map<String, Object> paramMap) {
        addSubscription(mApiService.editContact(paramMap), new Subscriber<AddContactResponse>() {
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
            public void onNext(AddContactResponse responses) {
                mView.onEditContactSuccess(responses);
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
                mView.onError(e, 4);
            }

            @Override
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }

    public void changeAddress(Map<String, Object> paramMap) {
        addSubscription(mApiService.changeAddress(paramMap), new Subscriber<ChangeContactResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 5);
            }

            @Override
            public void onNext(ChangeContactResponse responses) {
                mView.onChangeAddressSuccess(responses);
            }
        });
    }
}
