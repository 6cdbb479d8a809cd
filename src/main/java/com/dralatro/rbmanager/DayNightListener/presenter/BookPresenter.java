/*
 * Fetches book lists for an IBookListenerView. Each public method logs its request map, then hands
 * an API observable and an RxJava Subscriber to the inherited addSubscription. A successful item
 * goes to a view callback. A failure is printed, logged through KLog and reported with onError
 * type 1.
 */
package com.dralatro.rbmanager.DayNightListener.presenter;

import android.util.Log;

import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Presenter，交互左右连接Model和View
 */
public class BookPresenter extends BasePresenter<IBookListenerView> {

    private static final String TAG = "BookPresenter";

    public BookPresenter(IBookListenerView view) {
        super(view);
    }

    /**
     * isRefresh is not read here; it is only captured and passed back with the result, so the view
     * receives the same flag that started this request.
     */
    public void getDNBookList(Map<String, Object> map, boolean isRefresh) {
        Log.d(TAG, "getDNBookList =" + map);

        addSubscription(mApiService.getDNBookList(map), new Subscriber<DNBookModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Both methods in this presenter report type 1, so the view cannot tell from the
                // type alone which request failed.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(DNBookModel dnBookModel) {
                mView.onGetBookSuccess(dnBookModel, isRefresh);
            }
        });
    }

    public void getGuoXueBooks(Map<String, Object> map) {
        Log.d(TAG, "getDNBookList =" + map);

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
            public void onNext(GuoXueModel dnBookModel) {
                mView.onGetGuoXueBookSuccess(dnBookModel);
            }
        });
    }
}
