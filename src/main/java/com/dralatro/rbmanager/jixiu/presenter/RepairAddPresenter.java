package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.ExpFilterResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairAddResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairAddView;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for submit, 2 for a file upload, 3 for token refresh, 4 for the sending types, 5 for
 * the estimate, 6 for explain.
 */
public class RepairAddPresenter extends BasePresenter<IRepairAddView> {

    public RepairAddPresenter(IRepairAddView view) {
        super(view);
    }

    public void repairAdd(Map<String, Object> paramMap) {
        addSubscription(mApiService.repairAdd(paramMap), new Subscriber<RepairAddResponse>() {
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
            public void onNext(RepairAddResponse responses) {
                mView.onRepairAddSuccess(responses);
            }
        });
    }

    public void uploadFile(Map<String, Object> paramMap, MultipartBody.Part part) {
        addSubscription(mApiService.uploadFile(paramMap, part), new Subscriber<UploadPeriodFileResponse>() {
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
            public void onNext(UploadPeriodFileResponse responses) {
                mView.onUploadPeriodFileSuccess(responses);
            }
        });
    }

    public void refreshToken(Map<String, Object> paramMap) {
        addSubscription(mApiService.refreshToken(paramMap), new Subscriber<RefreshTokenResponse>() {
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
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }

    public void getExpFilter(Map<String, Object> paramMap, final int type) {
        addSubscription(mApiService.expFilter(paramMap), new Subscriber<ExpFilterResponse>() {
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
            public void onNext(ExpFilterResponse responses) {
                mView.onGetExpFilter(responses, type);
            }
        });
    }

    public void repairEstimate(Map<String, Object> paramMap) {
        addSubscription(mApiService.estimate(paramMap), new Subscriber<PriceAccessoryResponse>() {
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
            public void onNext(PriceAccessoryResponse responses) {
                mView.onGetEstimateSuccess(responses);
            }
        });
    }

    public void getExplain(Map<String, Object> paramMap) {
        addSubscription(mApiService.getExplain(paramMap), new Subscriber<ExplainResponse>() {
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
            public void onNext(ExplainResponse responses) {
                mView.onGetExplainSuccess(responses);
            }
        });
    }
}
