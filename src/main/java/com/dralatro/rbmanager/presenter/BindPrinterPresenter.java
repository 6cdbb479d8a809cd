package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BaseExPresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.presenter.view.IBindPrinterView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Binding request of the bind printer screen, signed with the parent's token and sn. A failure reaches the view
 * with code 1.
 */
public class BindPrinterPresenter extends BaseExPresenter<IBindPrinterView> {

    public BindPrinterPresenter(IBindPrinterView view) {
        super(view);
    }

    public void bindPrinter(String printerNo, String remarkName) {
        Map<String, Object> map = new HashMap<>();
        if (checkMobileRegisterResponse()) arguInstallRequire(map);
        map.put("printer_no", printerNo);
        map.put("remark_name", remarkName);
        addSubscription(mApiService.bindPrinter(map), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onBindPrinterSuccess(response);
            }
        });
    }
}
