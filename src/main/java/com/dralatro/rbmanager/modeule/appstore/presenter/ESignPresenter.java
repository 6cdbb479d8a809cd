package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.SignListResponse;
import com.dralatro.rbmanager.mode.response.SignUrlResponse;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * E-sign of the app download agreement: the signing page url and the signed list. Failure codes: 1 sign url, 2 signed list.
 */
public class ESignPresenter extends BasePresenter<IESignView> {

    public ESignPresenter(IESignView view) {
        super(view);
    }

    public void getSignUrl(Map<String, Object> params) {
        addSubscription(mApiService.getSignUrl(params),
                new Subscriber<SignUrlResponse>() {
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
                    public void onNext(SignUrlResponse response) {
                        mView.onGetSignUrlSuccess(response);
                    }
                });
    }

    public void getSignList(Map<String, Object> params) {
        addSubscription(mApiService.getSignList(params),
                new Subscriber<SignListResponse>() {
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
                    public void onNext(SignListResponse response) {
                        mView.onGetSignListSuccess(response);
                    }
                });
    }

}
