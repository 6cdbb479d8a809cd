/*
 * Sends four daka requests: uploading a daily mark as a multipart form, fetching a month calendar,
 * fetching one day's marks and fetching a mark template. Each method passes the mApiService
 * observable and an anonymous Subscriber to addSubscription, inherited from BasePresenter, and the
 * subscriber forwards a successful result to the matching IDaKaDetialView callback. On failure it
 * prints the stack trace, logs the message with KLog and calls mView.onError with a code that
 * tells the view which request failed: 1 upload, 2 calendar, 3 day marks, 4 template.
 */
package com.dralatro.rbmanager.modeule.daka.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.daka.model.MarkTemplateModel;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.AddDailyMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.view.IDaKaDetialView;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class DaKaDetialPresenter extends BasePresenter<IDaKaDetialView> {
    private static final String TAG = "#lbh_daka";

    public DaKaDetialPresenter(IDaKaDetialView view) {
        super(view);
    }

    /**
     * 日常打卡上传
     *
     * @param map
     * @param multipartFile
     * @param total
     */
    public void addDailyMark(Map<String, RequestBody> map, MultipartBody.Part multipartFile, final int total) {

        // The map supplies named RequestBody parts and multipartFile supplies one more part, and
        // all of them go out in a single call. A successful reply goes to onAddDailyMarkSuccess
        // unchanged.
        addSubscription(mApiService.addDialyMark(map, multipartFile), new Subscriber<AddDailyMarkBean>() {
            // Nothing happens on completion. The view hears only from onNext or onError, so it
            // must not wait for a separate finished signal.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 marks an upload failure here. The same numbers stand for different
                // requests in the other daka presenters, so each view must read them by its own
                // presenter's numbering.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(AddDailyMarkBean addDailyMarkBean) {
                mView.onAddDailyMarkSuccess(addDailyMarkBean);
            }
        });
    }

    /**
     * 获取日历信息
     *
     * @param map
     */
    public void getDakaCalendarInfo(Map<String, String> map) {
        addSubscription(mApiService.getDakaCalendarInfo(map), new Subscriber<DakaCalendarBean>() {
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
            public void onNext(DakaCalendarBean dakaCalendarBean) {
                mView.onGetMonthMarkSuccess(dakaCalendarBean);
            }
        });
    }

    /**
     * 获取某日的打卡信息
     *
     * @param map
     */
    public void getDayMarkData(Map<String, String> map) {
        addSubscription(mApiService.getDayMarkData(map), new Subscriber<GetDayMarkBean>() {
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
            public void onNext(GetDayMarkBean dakaCalendarBean) {
                mView.onGetDayMarkSuccess(dakaCalendarBean);
            }
        });
    }

    /**
     * 获取打卡模板图
     *
     * @param map
     */
    public void getMarkTemplate(Map<String, String> map) {
        addSubscription(mApiService.getMarkTemplate(map), new Subscriber<MarkTemplateModel>() {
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
            public void onNext(MarkTemplateModel templateModel) {
                mView.onGetMarkTemplate(templateModel);
            }
        });
    }

}
