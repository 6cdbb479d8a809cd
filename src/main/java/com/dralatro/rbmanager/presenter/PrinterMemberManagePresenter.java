/*
 * Handles printer member management requests. Each method sends one API request with the caller's
 * map and passes the response to a matching view callback, along with any extra argument handed
 * back unchanged. Failures are logged and sent to onError with a code that tells the operation
 * apart.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BaseExPresenter;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.presenter.view.IPrinterMemberManageView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class PrinterMemberManagePresenter extends BaseExPresenter<IPrinterMemberManageView> {

    public PrinterMemberManagePresenter(IPrinterMemberManageView view) {
        super(view);
    }

    //获取绑定对象但表
    public void getBindList(Map<String, Object> map) {
        // Error code 1. onNext forwards the response to the view without checking its status.
        addSubscription(mApiService.getBindList(map), new Subscriber<BindListResponse>() {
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
            public void onNext(BindListResponse bindListResponse) {
                mView.onGetBindListSuccess(bindListResponse);
            }
        });
    }

    //转让管理员
    public void adminTransfer(Map<String, Object> map, final String mUid) {
        // mUid is not read here; it is passed back to onAdminTransferSuccess together with the
        // response. Errors use code 3.
        addSubscription(mApiService.printerAdminTransfer(map), new Subscriber<AdminApplyResponse>() {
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
            public void onNext(AdminApplyResponse adminApplyResponse) {
                mView.onAdminTransferSuccess(adminApplyResponse, mUid);
            }
        });
    }

    //拒绝申请管理员
    public void adminRefuse(Map<String, Object> map) {
        // Errors use code 4. The response is forwarded whatever its status.
        addSubscription(mApiService.adminRefuse(map), new Subscriber<AdminApplyResponse>() {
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
            public void onNext(AdminApplyResponse adminApplyResponse) {
                mView.onAdminRefuseSuccess(adminApplyResponse);
            }
        });
    }

    // 取消管理员
    public void adminQuit(Map<String, Object> map, final String uid) {
        // Calls the unbind endpoint. uid is passed back to onAdminQuitSuccess, and errors use code
        // 5.
        addSubscription(mApiService.adminUnBindPrinter(map), new Subscriber<AdminApplyResponse>() {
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
            public void onNext(AdminApplyResponse adminApplyResponse) {
                mView.onAdminQuitSuccess(adminApplyResponse, uid);
            }
        });
    }

    //申请管理员
    public void adminApply(Map<String, Object> map, final int type) {
        // type is not read here; it is returned to onAdminApplySuccess unchanged. Errors use code
        // 2.
        addSubscription(mApiService.adminApply(map), new Subscriber<AdminApplyResponse>() {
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
            public void onNext(AdminApplyResponse adminApplyResponse) {
                mView.onAdminApplySuccess(adminApplyResponse, type);
            }
        });
    }
}
