package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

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
        addSubscription(mApiService.getTimeSetting(params), new Subscriber<TimeSettingResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(TimeSettingResponse response) {
                mView.onGetTimeSettingListSuccess(response);
            }
        });
    }

    public void setTime(Map<String, Object> params) {
        addSubscription(mApiService.setTime(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                mView.onSetTimeSuccess(response);
            }
        });
    }

    public void deleteTimeSetting(Map<String, Object> params) {
        addSubscription(mApiService.deleteTimeSetting(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                mView.onDeleteTimeSettingSuccess(response);
            }
        });
    }

    public void setTimeSwitch(Map<String, Object> params, final int status, final int switchType) {
        addSubscription(mApiService.setTimeSwitch(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                mView.onSetTimeSwitchSuccess(response, status, switchType);
            }
        });
    }

    public void requestDelAnti(Map<String, Object> params) {
        addSubscription(mApiService.setTimeAnti(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 5);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                mView.onDeleteAntiSuccess(response);
            }
        });
    }

    public void getDisableMode(Map<String, Object> params) {
        addSubscription(mApiService.getDisableMode(params), new Subscriber<GetPadModeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 6);
            }

            @Override
            public void onNext(GetPadModeResponse response) {
                mView.onGetDisableMode(response);
            }
        });
    }

    public void setDisableMode(Map<String, Object> params, final int status, final String msg, final boolean showAlert, final int duration) {
        addSubscription(mApiService.setDisableMode(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                if (mDisableLisener != null) {
                    mDisableLisener.onFail(null);
                }
                mView.onError(e, 7);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                if (mDisableLisener != null) {
                    if (response.getErrno() == 0) {
                        mDisableLisener.onSuccess();
                    } else {
                        mDisableLisener.onFail(response.getErrmsg());
                    }
                }
                mView.onSetDisableModeSuccess(response, status, msg, showAlert, duration);
            }
        });
    }
}
