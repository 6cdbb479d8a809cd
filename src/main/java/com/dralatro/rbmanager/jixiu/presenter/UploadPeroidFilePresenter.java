package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IUploadPeriodFileView;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Subscriber;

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
        addSubscription(mApiService.uploadFile(paramMap, part), new Subscriber<UploadPeriodFileResponse>() {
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
            public void onNext(UploadPeriodFileResponse responses) {
                mView.onUploadPeriodFileSuccess(responses);
            }
        });
    }

    public void uploadPeriodFile(Map<String, Object> paramMap, MultipartBody.Part part) {
        addSubscription(mApiService.uploadPeriodFile(paramMap, part), new Subscriber<UploadPeriodFileResponse>() {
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
            public void onNext(UploadPeriodFileResponse responses) {
                mView.onUploadPeriodFileSuccess(responses);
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
                mView.onError(e, 3);
            }

            @Override
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }

    public void getExplain(Map<String, Object> paramMap) {
        addSubscription(mApiService.getExplain(paramMap), new Subscriber<ExplainResponse>() {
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
            public void onNext(ExplainResponse responses) {
                mView.onGetExplainSuccess(responses);
            }
        });
    }
}
