/*
 * Callbacks that hand banner data to a view, or an error with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BannersResponse;

public interface IDeviceBannerView {

    void onGetBannersInfoSuccess(BannersResponse bannersResponse);

    void onError(Throwable e, int code);


}
