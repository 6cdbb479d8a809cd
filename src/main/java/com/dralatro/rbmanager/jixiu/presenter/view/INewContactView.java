/*
 * Callbacks for creating or editing a contact, loading regions and changing an address, each with
 * its own success method, plus a token-refresh result and one error method shared by all of them.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.AddContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ChangeContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RegionResponse;

public interface INewContactView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    /**
     * Edit and add both deliver an AddContactResponse, so only the method called tells the
     * implementer which operation succeeded.
     */
    void onEditContactSuccess(AddContactResponse response);

    void onAddContactSuccess(AddContactResponse response);

    void onGetRegionSuccess(RegionResponse response);

    void onChangeAddressSuccess(ChangeContactResponse response);
}
