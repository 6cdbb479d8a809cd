/*
 * Fetches three kinds of book lists through the inherited API service and delivers each to an
 * IBookListenerView. Each method logs its request map at debug level, subscribes through
 * addSubscription, and forwards the model in onNext. On error it prints and logs the exception and
 * reports a code to the view; completion is ignored. getDNBookList and getGuoXueBooks both report
 * code 1, while the junior-high request reports 10.
 */
package com.dralatro.rbmanager.modeule.DNListener.presenter;

import android.util.Log;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class BookPresenter extends BasePresenter<IBookListenerView> {

    private static final String TAG = "BookPresenter";


    public BookPresenter(IBookListenerView mView) {
        super(mView);
    }

    /**
     * boo is captured unchanged and returned as the second argument of onGetBookSuccess.
     */
    public void getDNBookList(Map<String, Object> map, final boolean boo) {
        Log.d(TAG, "getDNBookList =" + map);
        addSubscription(mApiService.getDNBookList(map), new Subscriber<DNBookModel>() {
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
            public void onNext(DNBookModel bookModel) {
                mView.onGetBookSuccess(bookModel, boo);
            }
        });
    }

    public void getDNJuniorHighBookList(Map<String, Object> map) {
        Log.d(TAG, "getDNBookList =" + map);
        addSubscription(mApiService.getDNJuniorHighBookList(map), new Subscriber<DNJuniorHighBookModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 10 identifies a failed junior-high list request.
                mView.onError(e, 10);
            }

            @Override
            public void onNext(DNJuniorHighBookModel bookModel) {
                mView.onGetJuniorHighBookSuccess(bookModel);
            }
        });
    }

    public void getGuoXueBooks(Map<String, Object> map) {
        Log.d(TAG, "getDNBookList =" + map);
        // getGuoXueBooks calls the API's getZWTBooks endpoint, and its failures share code 1 with
        // getDNBookList.
        addSubscription(mApiService.getZWTBooks(map), new Subscriber<GuoXueModel>() {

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
            public void onNext(GuoXueModel guoXueModel) {
                mView.onGetGuoXueBookSuccess(guoXueModel);
            }
        });
    }
}
