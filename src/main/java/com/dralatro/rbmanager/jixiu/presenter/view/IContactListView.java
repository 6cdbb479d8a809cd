/*
 * Callbacks for a contact list covering two operations, fetching the list and deleting a contact,
 * each with its own success method, plus a token-refresh result and one shared error method.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.ContactListResponse;
import com.dralatro.rbmanager.jixiu.mode.response.DeleteContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface IContactListView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetContactListSuccess(ContactListResponse response);

    void onDeleteContactSuccess(DeleteContactResponse response);
}
