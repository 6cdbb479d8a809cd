/*
 * Runs three contact requests through the inherited mApiService: loading the list, deleting an
 * entry and refreshing the token. Each call registers its Subscriber via addSubscription and
 * passes a successful response straight to its own view callback. Every failure is printed, logged
 * with KLog and sent to one shared mView.onError along with a tag, so the view must branch on that
 * number to know which request failed. onCompleted is empty in all three, so nothing happens after
 * the last response.
 */
package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.ContactListResponse;
import com.dralatro.rbmanager.jixiu.mode.response.DeleteContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IContactListView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class ContactListPresenter extends BasePresenter<IContactListView> {

    public ContactListPresenter(IContactListView view) {
        super(view);
    }

    /**
     * Tag 1 in onError means the list load failed. The caller's map becomes the request parameters
     * unchanged.
     */
    public void getContactList(Map<String, Object> paramMap){
        addSubscription(mApiService.getContactList(paramMap), new Subscriber<ContactListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Prints the trace first and then logs the message, so both show up before the
                // view reacts.
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ContactListResponse responses) {
                mView.onGetContactListSuccess(responses);
            }
        });
    }

    /**
     * Tag 2 marks a failed delete. The success response is handed over without checking its
     * content, so the view must inspect it itself.
     */
    public void deleteContact(Map<String, Object> paramMap){
        addSubscription(mApiService.deleteContact(paramMap), new Subscriber<DeleteContactResponse>() {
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
            public void onNext(DeleteContactResponse responses) {
                mView.onDeleteContactSuccess(responses);
            }
        });
    }

    /**
     * Tag 3 marks a failed refresh, the last of the three codes this presenter uses.
     */
    public void refreshToken(Map<String, Object> paramMap){
        addSubscription(mApiService.refreshToken(paramMap), new Subscriber<RefreshTokenResponse>() {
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
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }
}
