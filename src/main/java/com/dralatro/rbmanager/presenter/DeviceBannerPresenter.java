package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.presenter.view.IDeviceBannerView;

import java.util.Map;

import rx.Subscriber;

/**
 * The banners above the printer and desk homes. Error type 1: banners.
 */
public class DeviceBannerPresenter extends BasePresenter<IDeviceBannerView> {

    public DeviceBannerPresenter(IDeviceBannerView view) {
        super(view);
    }

    public void getBanners(Map<String, Object> params) {
        addSubscription(mApiService.getBanners(params), new Subscriber<BannersResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(BannersResponse response) {
                mView.onGetBannersInfoSuccess(response);
            }
        });
    }
}
