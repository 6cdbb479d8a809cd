/*
 * Turns each location-screen action into one mApiService call registered with addSubscription.
 * Every subscriber forwards its single response to the matching ILocationView callback. On failure
 * it logs the error and passes it to mView.onError with a fixed request type: 1 location now, 2
 * history, 3 pad status, 4 get alert, 5 set alert, 6 loss report. Completion is ignored, so a view
 * must not rely on any callback other than onNext or onError.
 */
package com.dralatro.rbmanager.modeule.location;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class LocationPresenter extends BasePresenter< ILocationView > {

    public LocationPresenter( ILocationView view ) {
        super( view );
    }

    public void locationNow( Map<String, Object> params ){
        addSubscription(this.mApiService.locationNow(params), new Subscriber<LocationNowResponse>() {
            @Override
            public void onNext( LocationNowResponse response ) {
                mView.onLocationNowSuccess( response);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e , 1 );
            }
        });
    }

    public void locationHistory( Map<String, Object> params ){
        addSubscription(this.mApiService.locationHistory(params), new Subscriber<LocationHistoryResponse>() {
            @Override
            public void onNext( LocationHistoryResponse response ) {
                mView.onLocationHistorySuccess( response);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e , 2 );
            }
        });
    }

    public void getAlert( Map<String, Object> params ){
        addSubscription(this.mApiService.get_alert(params), new Subscriber<LocationAlertResponse>() {
            @Override
            public void onNext( LocationAlertResponse response ) {
                mView.onGetAlertSuccess( response );
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e , 4 );
            }
        });
    }

    /**
     * status is captured by the subscriber and handed back with the response, so the view can show
     * the value it asked for without parsing the reply.
     */
    public void setAlert( Map<String, Object> params , int status ){
        addSubscription(this.mApiService.set_alert(params), new Subscriber<BaseApiResponse>() {
            @Override
            public void onNext( BaseApiResponse response ) {
                mView.onSetAlertSuccess( response , status );
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e , 5 );
            }
        });
    }

    /**
     * 挂失接口
     */
    public void requestReportLoss( Map<String, Object> params , int status ){
        // Like setAlert, it returns the requested status to the view unchanged, together with the
        // server's BaseApiResponse.
        addSubscription(this.mApiService.setReportLoss(params), new Subscriber<BaseApiResponse>() {
            @Override
            public void onNext( BaseApiResponse response ) {
                mView.onReportLoss( response , status );
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e , 6 );
            }
        });
    }

    /**
     * Its result goes to onGetPadStatusModel; failures report type 3 to the shared onError.
     */
    public void getPadStatusModel( Map<String, Object> params ){
        addSubscription(this.mApiService.getPadStatusModel(params), new Subscriber<PadStatusModel>() {
            @Override
            public void onNext( PadStatusModel model ) {
                mView.onGetPadStatusModel( model );
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e , 3 );
            }
        });
    }

}
