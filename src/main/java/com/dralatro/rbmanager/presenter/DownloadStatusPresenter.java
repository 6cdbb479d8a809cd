package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.presenter.view.IDownloadStatusView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Reads and sets the tablet's download switch. Failures reach onError with 1 (read) or 2 (set).
 */
public class DownloadStatusPresenter extends BasePresenter<IDownloadStatusView> {

    public DownloadStatusPresenter(IDownloadStatusView view) {
        super(view);
    }

    public void getDownloadStatus(Map<String, Object> params) {
        addSubscription(mApiService.getDownloadStatus(params), new Subscriber<DownStatusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(DownStatusResponse response) {
                mView.onGetDownloadStatusSuccess(response);
            }
        });
    }

    public void setDownloadStatus(Map<String, Object> params, final int status) {
        addSubscription(mApiService.setDownloadStatus(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onSetDonwloadStatusSuccess(response, status);
            }
        });
    }
}
