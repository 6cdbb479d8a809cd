/*
 * Drives a listening-plan screen: it loads plans, child books and section content, and adds,
 * updates and deletes plans and updates a smart-listener setting through the inherited API
 * service, reporting to an IDNListenerView. Each public method subscribes one request through
 * addSubscription with an anonymous Subscriber whose onCompleted is empty, whose onNext forwards
 * the result, and whose onError prints, logs and passes a code to the view. Extra arguments such
 * as pos, status and integerList are not sent; they are captured and echoed back with the response
 * so the view can apply it to the right item. Codes repeat: 3 covers both section requests and 5
 * covers both updateListenerPlan overloads. Only getDNJuniorHighBookSection inspects a response
 * before passing it on.
 */
package com.dralatro.rbmanager.modeule.DNListener.presenter;

import android.util.Log;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class DNListenerPresenter extends BasePresenter<IDNListenerView> {
    public DNListenerPresenter(IDNListenerView mView) {
        super(mView);
    }


    public void getDayNightListenerPlan(Map<String, Object> map) {
        // Only the first five request methods log their map like this; the rest send it without
        // logging.
        Log.d("Guan", "getDayNightListenerPlan =" + map);
        addSubscription(mApiService.getDayNightListenerPlan(map), new Subscriber<DNListenerPlanModel>() {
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
            public void onNext(DNListenerPlanModel dnListenerPlanModel) {
                mView.onGetDayNightListenerPlan(dnListenerPlanModel);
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
                // Code 2 marks a failed child-book request.
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ChildBookModel dnListenerPlanModel) {
                mView.onGetChildBook(dnListenerPlanModel);
            }
        });
    }

    /**
     * pos is not used in the request; it is returned with the ContentModel so the view can pair
     * the content with the position it asked for.
     */
    public void getDayNightListenerBookSection(Map<String, Object> map, int pos) {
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
            public void onNext(ContentModel contentModel) {
                mView.onGetDayNightListenerBookSection(contentModel, pos);
            }
        });
    }

    public void addListenerPlan(Map<String, Object> map) {
        Log.d("Guan", "addListenerPlan =" + map);
        addSubscription(mApiService.addListenerPlan(map), new Subscriber<DNListenerStatusModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 4 marks a failed add.
                mView.onError(e, 4);
            }

            @Override
            public void onNext(DNListenerStatusModel statusModel) {
                mView.onAddListenerPlan(statusModel);
            }
        });
    }

    /**
     * Both updateListenerPlan overloads call the same endpoint and report code 5 on failure; this
     * one uses the single-argument view callback.
     */
    public void updateListenerPlan(Map<String, Object> map) {
        Log.d("Guan", "updateListenerPlan =" + map);
        addSubscription(mApiService.updateListenerPlan(map), new Subscriber<DNListenerStatusModel>() {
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
            public void onNext(DNListenerStatusModel statusModel) {
                mView.onUpdateListenerPlan(statusModel);
            }
        });
    }

    /**
     * pos and status play no part in the request and are passed back unchanged to the
     * three-argument onUpdateListenerPlan.
     */
    public void updateListenerPlan(Map<String, Object> map, int pos, int status) {
        addSubscription(mApiService.updateListenerPlan(map), new Subscriber<DNListenerStatusModel>() {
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
            public void onNext(DNListenerStatusModel statusModel) {
                mView.onUpdateListenerPlan(statusModel, pos, status);
            }
        });
    }

    /**
     * integerList is not sent; it is returned with the status so the view knows which entries the
     * delete concerned.
     */
    public void deleteListenerPlan(Map<String, Object> map, List<Integer> integerList) {
        addSubscription(mApiService.deleteListenerPlan(map), new Subscriber<DNListenerStatusModel>() {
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
            public void onNext(DNListenerStatusModel statusModel) {
                mView.onDeleteListenerPlan(statusModel, integerList);
            }
        });
    }

    /**
     * Smart-listener updates reuse DNListenerStatusModel and report failures as code 7.
     */
    public void updateSmartListener(Map<String, Object> map) {
        addSubscription(mApiService.updateSmartListener(map), new Subscriber<DNListenerStatusModel>() {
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
            public void onNext(DNListenerStatusModel statusModel) {
                mView.onUpdateSmartListener(statusModel);
            }
        });
    }

    /**
     * Requests junior-high book detail rather than the day-night section endpoint, yet shares
     * error code 3 with getDayNightListenerBookSection.
     */
    public void getDNJuniorHighBookSection(Map<String, Object> map) {
        addSubscription(mApiService.getDNJuniorHighBookDetail(map), new Subscriber<DNJuniorHighBookDetailModel>() {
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
            public void onNext(DNJuniorHighBookDetailModel model) {
                // An ok value of 1 is treated as success; any other value becomes an error
                // carrying the server's msg, so the view gets a section callback only for accepted
                // responses.
                if (model.getOk() == 1) {
                    List<DNJuniorHighBookDetailModel.BookDetailBean> beanList = model.getData();
                    // Only the first bean of the data list is delivered; for example a list of
                    // three yields element 0 and the other two are dropped.
                    if (!beanList.isEmpty()) {
                        DNJuniorHighBookDetailModel.BookDetailBean bean = beanList.get(0);
                        mView.onGetJuniorHighBookSection(bean);
                    } else {
                        // An empty list still counts as success, so the view must accept a null
                        // bean.
                        mView.onGetJuniorHighBookSection(null);
                    }
                } else {
                    // This calls the view directly, skipping the printStackTrace and KLog logging
                    // done in onError, and reuses code 3.
                    mView.onError(new Throwable(model.getMsg()), 3);
                }


            }
        });
    }

}
