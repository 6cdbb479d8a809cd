/*
 * Runs the listening-plan requests for an IDayNightListenerView: fetching the plan, a child's
 * books and book sections, then adding, updating and deleting plans and changing the smart
 * listener setting. Every method passes a request map to the matching mApiService call and
 * registers an RxJava Subscriber through addSubscription. That subscriber forwards each emitted
 * model to a view callback. On failure it prints the stack trace, logs through KLog and calls
 * onError with a per-method type. onCompleted is empty throughout, so the view hears only of
 * results and errors, never of completion.
 */
package com.dralatro.rbmanager.DayNightListener.presenter;

import android.util.Log;

import com.dralatro.rbmanager.DayNightListener.model.ChildBookModel;
import com.dralatro.rbmanager.DayNightListener.model.ContentModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerPlanModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerStatusModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Presenter，交互左右连接Model和View
 */
public class DayNightListenerPresenter extends BasePresenter<IDayNightListenerView> {

    public DayNightListenerPresenter(IDayNightListenerView view) {
        super(view);
    }

    public void getDayNightListenerPlan(Map<String, Object> map) {
        // Logs the whole request map through Map.toString under the tag Guan; the three-argument
        // update, delete and smart-listener methods do not log their maps.
        Log.d("Guan", "getDayNightListenerPlan =" + map);

        addSubscription(mApiService.getDayNightListenerPlan(map), new Subscriber<DayNightListenerPlanModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Error types by method: 1 plan fetch, 2 child book, 3 book section, 4 add, 5 both
                // update overloads, 6 delete, 7 smart listener; a view that switches on type
                // depends on this numbering.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(DayNightListenerPlanModel dayNightListenerPlanModel) {
                mView.onGetDayNightListenerPlan(dayNightListenerPlanModel);
            }
        });
    }

    public void getChildBook(Map<String, Object> map) {
        Log.d("Guan", "getChildBook =" + map);

        addSubscription(mApiService.getChildBook(map), new Subscriber<ChildBookModel>() {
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
            public void onNext(ChildBookModel childBookModel) {
                mView.onGetChildBook(childBookModel);
            }
        });
    }

    /**
     * type is not put into the request map; it is only returned with the ContentModel, so with
     * several section requests in flight the view can tell which one answered.
     */
    public void getDayNightListenerBookSection(Map<String, Object> map, final int type) {
        Log.d("Guan", "getDayNightListenerBookSection =" + map);

        addSubscription(mApiService.getDayNightListenerBookSection(map), new Subscriber<ContentModel>() {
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
            public void onNext(ContentModel dayNightListenerBookSectionModel) {
                mView.onGetDayNightListenerBookSection(dayNightListenerBookSectionModel, type);
            }
        });
    }

    public void addListenerPlan(Map<String, Object> map) {
        Log.d("Guan", "addListenerPlan =" + map);
        addSubscription(mApiService.addListenerPlan(map), new Subscriber<DayNightListenerStatusModel>() {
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
            public void onNext(DayNightListenerStatusModel dayNightListenerStatusModel) {
                mView.onAddListenerPlan(dayNightListenerStatusModel);
            }
        });
    }

    /**
     * This overload and the three-argument one call the same API method and share error type 5;
     * they differ only in which view callback receives the result.
     */
    public void updateListenerPlan(Map<String, Object> map) {
        Log.d("Guan", "updateListenerPlan =" + map);

        addSubscription(mApiService.updateListenerPlan(map), new Subscriber<DayNightListenerStatusModel>() {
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
            public void onNext(DayNightListenerStatusModel dayNightListenerStatusModel) {
                mView.onUpdateListenerPlan(dayNightListenerStatusModel);
            }
        });
    }

    /**
     * status and position never enter the request map; they come back unchanged in
     * onUpdateListenerPlan, so the view gets exactly the values it passed in.
     */
    public void updateListenerPlan(Map<String, Object> map, final int status, final int position) {
        addSubscription(mApiService.updateListenerPlan(map), new Subscriber<DayNightListenerStatusModel>() {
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
            public void onNext(DayNightListenerStatusModel dayNightListenerStatusModel) {
                mView.onUpdateListenerPlan(dayNightListenerStatusModel, status, position);
            }
        });
    }

    /**
     * idList is handed to onDeleteListenerPlan as the same reference and is never read here, so
     * what the server deletes depends only on map.
     */
    public void deleteListenerPlan(Map<String, Object> map, final List<Integer> idList) {
        addSubscription(mApiService.deleteListenerPlan(map), new Subscriber<DayNightListenerStatusModel>() {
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
            public void onNext(DayNightListenerStatusModel dayNightListenerStatusModel) {
                mView.onDeleteListenerPlan(dayNightListenerStatusModel, idList);
            }
        });
    }

    /**
     * Unlike the other calls, nothing is echoed back to the view except the returned status model.
     */
    public void updateSmartListener(Map<String, Object> map) {
        addSubscription(mApiService.updateSmartListener(map), new Subscriber<DayNightListenerStatusModel>() {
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
            public void onNext(DayNightListenerStatusModel dayNightListenerStatusModel) {
                mView.onUpdateSmartListener(dayNightListenerStatusModel);
            }
        });
    }
}
