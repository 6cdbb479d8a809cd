/*
 * Sends app-market requests through the inherited mApiService and routes each reply to the view's
 * matching callback. Every public method follows one pattern. It passes the caller's map to an
 * mApiService method and registers the result with addSubscription together with an anonymous
 * Subscriber. That Subscriber forwards onNext's response to a view success method, or prints and
 * logs an error and passes it to onError with a fixed code. Extra arguments such as needReqInsApps
 * or type are captured by the Subscriber and returned unchanged with the result, so the view can
 * tell which call a reply belongs to.
 */
package com.dralatro.rbmanager.AppMarketControl.Presenter;

import com.dralatro.rbmanager.AppMarketControl.Interface.IAppMarketView;
import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.AppMarketControl.Model.ReqInsStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ControlStrorePremiumResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * mApiService, mView and addSubscription are not declared here; they come from BasePresenter.
 */
public class AppMarketPresenter extends BasePresenter<IAppMarketView> {

    public AppMarketPresenter(IAppMarketView view) {
        super(view);
    }

    /**
     * needReqInsApps is final so the anonymous Subscriber can capture it; it is handed back in
     * onGetDownloadStatusSuccess.
     */
    public void getDownloadStatus(Map<String, Object> map, final boolean needReqInsApps) {
        addSubscription(mApiService.getDownloadStatus(map),
                new Subscriber<DownStatusResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed, logged through KLog, and reported with code 1, which
                        // marks the download-status read.
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(DownStatusResponse response) {
                        mView.onGetDownloadStatusSuccess(response, needReqInsApps);
                    }
                });
    }

    /**
     * type comes back with the response in onSetDownloadStatusSuccess; a failure reports code 2.
     */
    public void setDownloadStatus(Map<String, Object> map, final int type) {
        addSubscription(mApiService.setDownloadStatus(map),
                new Subscriber<DeviceBindSyncResponse>() {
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
                    public void onNext(DeviceBindSyncResponse response) {
                        mView.onSetDownloadStatusSuccess(response, type);
                    }
                });
    }

    /**
     * type is returned with the list in onGetReqInstallAppList; a failure reports code 3.
     */
    public void getReqInstallAppList(Map<String, Object> map, final int type) {
        addSubscription(mApiService.getReqInstallAppList(map),
                new Subscriber<AppMarketModel>() {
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
                    public void onNext(AppMarketModel response) {
                        mView.onGetReqInstallAppList(response, type);
                    }
                });
    }

    /**
     * Both procReqInstallApp overloads call the same mApiService method. This one returns type
     * with the result and reports failures as code 4. The map-only overload below uses the
     * one-argument view callback and code 5, so the view can tell the two kinds of caller apart.
     */
    public void procReqInstallApp(Map<String, Object> map, final int type) {
        addSubscription(mApiService.procReqInstallApp(map),
                new Subscriber<ReqInsStatusModel>() {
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
                    public void onNext(ReqInsStatusModel response) {
                        mView.onProcReqInstallApp(response, type);
                    }
                });
    }
    /**
     * No extra value rides along here, so the view receives only the model.
     */
    public void procReqInstallApp(Map<String, Object> map) {
        addSubscription(mApiService.procReqInstallApp(map),
                new Subscriber<ReqInsStatusModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 5);
                    }

                    @Override
                    public void onNext(ReqInsStatusModel response) {
                        mView.onProcReqInstallApp(response);
                    }
                });
    }

    /**
     * The detail model goes to onGetStoreAppDetail; a failure reports code 6.
     */
    public void getStoreAppDetail(Map<String, Object> map) {
        addSubscription(mApiService.getStoreAppDetail(map),
                new Subscriber<StoreAppDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 6);
                    }

                    @Override
                    public void onNext(StoreAppDetailModel response) {
                        mView.onGetStoreAppDetail(response);
                    }
                });
    }

    /**
     * The response goes to onControlStorePremiumSuccess; a failure reports code 7, the highest
     * code this presenter uses.
     */
    public void controlStorePremium(Map<String, Object> map) {
        addSubscription(mApiService.controlStorePremium(map),
                new Subscriber<ControlStrorePremiumResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 7);
                    }

                    @Override
                    public void onNext(ControlStrorePremiumResponse response) {
                        mView.onControlStorePremiumSuccess(response);
                    }
                });
    }
}
