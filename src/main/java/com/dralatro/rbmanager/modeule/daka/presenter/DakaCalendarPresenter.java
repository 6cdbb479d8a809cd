/*
 * Fetches a month's daka calendar, one day's marks and the daka user information for
 * IDakaCalendarView. Each method subscribes to the matching mApiService call through
 * addSubscription and sends a successful result to one view callback. On failure it prints and
 * logs the error and calls mView.onError with code 1 for the calendar, 2 for the day and 3 for the
 * user request. Completion events are ignored.
 */
package com.dralatro.rbmanager.modeule.daka.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaUserBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.view.IDakaCalendarView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class DakaCalendarPresenter extends BasePresenter<IDakaCalendarView> {

    public DakaCalendarPresenter(IDakaCalendarView view) {
        super(view);
    }
    /**
     * 获取日历信息
     * @param map
     */
    public void getDakaCalendarInfo(Map<String,String> map){
        // The map goes to the API as is; this presenter adds no parameters of its own, so the
        // caller must supply every query value.
        addSubscription(mApiService.getDakaCalendarInfo(map), new Subscriber<DakaCalendarBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,1);
            }

            @Override
            public void onNext(DakaCalendarBean dakaCalendarBean) {
                mView.onGetMonthMarkSuccess(dakaCalendarBean);
            }
        });
    }
    /**
     * 获取某日的打卡信息
     * @param map
     */
    public void getDayMarkData(Map<String,String> map){
        addSubscription(mApiService.getDayMarkData(map), new Subscriber<GetDayMarkBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,2);
            }

            @Override
            public void onNext(GetDayMarkBean dakaCalendarBean) {
                mView.onGetDayMarkSuccess(dakaCalendarBean);
            }
        });
    }

    public void getDakaUserInfo(Map<String,String> map){
        addSubscription(mApiService.getDakaUserInfo(map), new Subscriber<DakaUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,3);
            }

            @Override
            public void onNext(DakaUserBean dakaCalendarBean) {
                // The parameter named dakaCalendarBean holds a DakaUserBean, not a calendar bean,
                // and it goes to onGetDakaUserMsgSuccsess unchanged.
                mView.onGetDakaUserMsgSuccsess(dakaCalendarBean);
            }
        });
    }

}
