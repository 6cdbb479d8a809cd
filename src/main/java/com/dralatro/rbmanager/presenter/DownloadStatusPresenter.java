package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IDownloadStatusView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Reads and sets the tablet's download switch. Failures reach onError with 1 (read) or 2 (set).
 */
public class DownloadStatusPresenter extends BasePresenter<IDownloadStatusView> {

    public DownloadStatusPresenter(IDownloadStatusView view) {
        super(view);
    }

    public void getDownloadStatus(Map<String, Object> params) {
        request(mApiService.getDownloadStatus(params), 1, response -> mView.onGetDownloadStatusSuccess(response));
    }

    public void setDownloadStatus(Map<String, Object> params, final int status) {
        request(mApiService.setDownloadStatus(params), 2,
                response -> mView.onSetDonwloadStatusSuccess(response, status));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure's message is logged and goes to the
     * view's onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e, code);
        });
    }
}
