/*
 * Runs four applet-control network requests and forwards each result to an IAppletControlView.
 * Each method passes the caller's parameter map to the matching mApiService call and hands the
 * resulting observable, with a Subscriber, to addSubscription. On success, onNext passes the
 * response bean to a view method specific to that request. On failure, onError logs the exception
 * and calls mView.onError with a flag naming the request: 1 for the list, 2 for level, 3 for state
 * and 4 for white delete. onCompleted does nothing in any of them.
 */
package com.dralatro.rbmanager.modeule.applet.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.FixAppletLevelBean;
import com.dralatro.rbmanager.modeule.applet.presenter.view.IAppletControlView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class AppletControlPresenter extends BasePresenter<IAppletControlView> {

    public AppletControlPresenter(IAppletControlView view) {
        super(view);
    }

    /**
     * Fetches the applet list; success goes to onFetchDataCallSuccess and failure goes to onError
     * with flag 1.
     */
    public void getAppletCintrolList(Map<String,Object> params){
        addSubscription(mApiService.getAppletControlList(params), new Subscriber<AppletListBean>() {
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
            public void onNext(AppletListBean appletListBean) {
                mView.onFetchDataCallSuccess(appletListBean);
            }
        });
    }

    /**
     * Success goes to onSetAppletLevelSuccess without any id, so the view must already know which
     * applet it changed.
     */
    public void setAppletLevel(Map<String,Object> params){
        addSubscription(mApiService.setAppletLevel(params), new Subscriber<FixAppletLevelBean>() {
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
            public void onNext(FixAppletLevelBean fixAppletLevelBean) {
                mView.onSetAppletLevelSuccess(fixAppletLevelBean);
            }
        });
    }

    /**
     * params is final because the subscriber reads it again in onNext. Its "applet_id" value must
     * be a String or absent (giving null), otherwise the cast in onNext throws.
     */
    public void setAppletState(final Map<String,Object> params){
        addSubscription(mApiService.setAppletState(params), new Subscriber<FixAppletLevelBean>() {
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
            public void onNext(FixAppletLevelBean fixAppletLevelBean) {
                // The id is taken from the request map rather than from the response, so the view
                // learns which applet's state changed.
                mView.onSetAppletStateSuccess(fixAppletLevelBean, (String) params.get("applet_id"));
            }
        });
    }

    /**
     * Works the same way as setAppletState, but uses flag 4 on failure and onSetAppletWhiteSuccess
     * on success, again echoing "applet_id" from the request.
     */
    public void setAppletWhiteDelete(final Map<String,Object> params){
        addSubscription(mApiService.setAppletWhiteDelete(params), new Subscriber<FixAppletLevelBean>() {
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
            public void onNext(FixAppletLevelBean fixAppletLevelBean) {
                mView.onSetAppletWhiteSuccess(fixAppletLevelBean, (String) params.get("applet_id"));
            }
        });
    }
}
