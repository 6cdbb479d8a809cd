package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IUploadPeriodFileView;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for a repair file upload, 2 for a warranty proof upload, 3 for token refresh, 4 for
 * explain.
 */
public class UploadPeroidFilePresenter extends BasePresenter<IUploadPeriodFileView> {

    public UploadPeroidFilePresenter(IUploadPeriodFileView view) {
        super(view);
    }

    public void uploadFile(Map<String, Object> paramMap, MultipartBody.Part part) {
        request(mApiService.uploadFile(paramMap, part), 1, responses -> mView.onUploadPeriodFileSuccess(responses));
    }

    public void uploadPeriodFile(Map<String, Object> paramMap, MultipartBody.Part part) {
        request(mApiService.uploadPeriodFile(paramMap, part), 2,
                responses -> mView.onUploadPeriodFileSuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 3, responses -> mView.onRefreshTokenSuccess(responses));
    }

    public void getExplain(Map<String, Object> paramMap) {
        request(mApiService.getExplain(paramMap), 4, responses -> mView.onGetExplainSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
