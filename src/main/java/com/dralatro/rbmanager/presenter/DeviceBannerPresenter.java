/*
 * Fetches banners with the caller's parameters; the reply goes to onGetBannersInfoSuccess, and a
 * failure reaches onError with the fixed code 1, the only code this presenter sends.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IDeviceBannerView;

import java.util.Map;

/**
 * The banners above the printer and desk homes. Error type 1: banners.
 */
public class DeviceBannerPresenter extends BasePresenter<IDeviceBannerView> {

    public DeviceBannerPresenter(IDeviceBannerView view) {
        super(view);
    }

    public void getBanners(Map<String, Object> params) {
        request(mApiService.getBanners(params), response -> mView.onGetBannersInfoSuccess(response),
                e -> mView.onError(e, 1));
    }
}
