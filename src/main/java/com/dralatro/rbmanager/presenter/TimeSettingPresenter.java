package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Screen-time plans and the disable mode of the tablet. Failures reach onError with the code of the
 * request: 1 plan list, 2 save plan, 3 delete plan, 4 switch, 5 delete anti-addiction, 6 read disable
 * mode, 7 set disable mode.
 */
public class TimeSettingPresenter extends BasePresenter<ITimeSettingView> {

    public TimeSettingPresenter(ITimeSettingView view) {
        super(view);
    }

    /** Told how a disable request sent from another screen (DisableTabletAvtivity) ended. */
    public interface DisableLisener {
        void onSuccess();

        void onFail(String msg);
    }

    private DisableLisener mDisableLisener;

    public void setDisableLisener(DisableLisener lisener) {
        mDisableLisener = lisener;
    }

    public void getTimeSetting(Map<String, Object> params) {
        request(mApiService.getTimeSetting(params), 1, response -> mView.onGetTimeSettingListSuccess(response));
    }

    public void setTime(Map<String, Object> params) {
        request(mApiService.setTime(params), 2, response -> mView.onSetTimeSuccess(response));
    }

    public void deleteTimeSetting(Map<String, Object> params) {
        request(mApiService.deleteTimeSetting(params), 3, response -> mView.onDeleteTimeSettingSuccess(response));
    }

    public void setTimeSwitch(Map<String, Object> params, final int status, final int switchType) {
        request(mApiService.setTimeSwitch(params), 4,
                response -> mView.onSetTimeSwitchSuccess(response, status, switchType));
    }

    public void requestDelAnti(Map<String, Object> params) {
        request(mApiService.setTimeAnti(params), 5, response -> mView.onDeleteAntiSuccess(response));
    }

    public void getDisableMode(Map<String, Object> params) {
        request(mApiService.getDisableMode(params), 6, response -> mView.onGetDisableMode(response));
    }

    public void setDisableMode(Map<String, Object> params, final int status, final String msg, final boolean showAlert, final int duration) {
        request(mApiService.setDisableMode(params), response -> {
            if (mDisableLisener != null) {
                if (response.getErrno() == 0) {
                    mDisableLisener.onSuccess();
                } else {
                    mDisableLisener.onFail(response.getErrmsg());
                }
            }
            mView.onSetDisableModeSuccess(response, status, msg, showAlert, duration);
        }, e -> {
            KLog.e(e.getLocalizedMessage());
            if (mDisableLisener != null) {
                mDisableLisener.onFail(null);
            }
            mView.onError(e, 7);
        });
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
