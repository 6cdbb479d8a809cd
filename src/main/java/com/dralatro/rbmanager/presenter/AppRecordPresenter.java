package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.AppRecordSection;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;
import com.dralatro.rbmanager.net.ApiException;
import com.dralatro.rbmanager.presenter.view.IAppRecordView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * App-usage records of the tablet: one day, or the week grouped by day. Failures reach onError with
 * 1 (records) or 2 (app control).
 */
public class AppRecordPresenter extends BasePresenter<IAppRecordView> {

    public AppRecordPresenter(IAppRecordView view) {
        super(view);
    }

    public void getAppRecord(Map<String, Object> params) {
        getAppRecord(params, null);
    }

    /** The event that asked for the reload comes back with the records (null: the one-argument callback). */
    public void getAppRecord(Map<String, Object> params, final UpdateAppTimeListEvent event) {
        request(mApiService.getAppRecord(params), 1, response -> {
            if (event == null) {
                mView.onGetAppRecordSuccess(response);
            } else {
                mView.onGetAppRecordSuccess(response, event);
            }
        });
    }

    /** Each day of the week becomes a header ("yyyy-MM-dd  weekday") followed by that day's apps. */
    public void getAppWeekRecord(Map<String, Object> params) {
        addSubscription(mApiService.getAppWeekRecord(params), new Subscriber<AppWeekRecordResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(AppWeekRecordResponse response) {
                if (response.getErrno() != 0) {
                    onError(new ApiException(response.getErrno(), response.getErrmsg()));
                    return;
                }
                List<AppRecordSection> sections = new ArrayList<>();
                if (response.getData() != null && response.getData().getDate_list() != null) {
                    for (AppWeekRecordResponse.DataBean.DateListBean day : response.getData().getDate_list()) {
                        if (day.getList() == null || day.getList().isEmpty()) {
                            continue;
                        }
                        sections.add(new AppRecordSection(true, day.getDate() + "  " + day.getWeek()));
                        for (AppWeekRecordResponse.DataBean.DateListBean.ListBean app : day.getList()) {
                            sections.add(new AppRecordSection(app));
                        }
                    }
                }
                mView.onGetAppWeekRecordSuccess(sections);
            }
        });
    }

    public void controlApps(Map<String, Object> params, final AppWeekRecordResponse.DataBean.DateListBean.ListBean item) {
        request(mApiService.controlApps(params), 2, response -> mView.onControlAppsSuccess(response, item));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure's message is logged and goes to the
     * view's onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e, code);
        });
    }
}
