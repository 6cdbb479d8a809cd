/*
 * Builds the argument map for each printer request, sends it through the inherited API service,
 * and routes the reply to the matching view callback. Each failure reaches the view's onError with
 * a fixed number. printerArgs creates a fresh map per call, so one request can add its own key
 * without touching another request's arguments.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BaseExPresenter;
import com.dralatro.rbmanager.presenter.view.IPrinterDetailView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Requests of the printer detail screen, each signed with the parent's token and sn. Failures reach the view with
 * the codes it handles: 1 detail, 3 allow binding, 5 unbind.
 */
public class PrinterDetailPresenter extends BaseExPresenter<IPrinterDetailView> {

    public PrinterDetailPresenter(IPrinterDetailView view) {
        super(view);
    }

    public void getPrinterDetail(String printerNo) {
        request(mApiService.getPrinterInfo(printerArgs(printerNo)), 1, r -> mView.onGetPrinterDetailSuccess(r));
    }

    public void setAllowBindPrinter(String printerNo, boolean allowBind) {
        Map<String, Object> map = printerArgs(printerNo);
        // The flag goes to the server as an int: true becomes 1, false becomes 0. The lambda hands
        // the original boolean back so the view can update its switch.
        map.put("allow_bind", allowBind ? 1 : 0);
        request(mApiService.setAllowBindPrinter(map), 3, r -> mView.onSetAllowBindPrinter(r, allowBind));
    }

    public void unbindPrinter(String printerNo) {
        request(mApiService.unBindPrinter(printerArgs(printerNo)), 5, r -> mView.onUnBindPrinter(r));
    }

    /**
     * arguInstallRequire fills the map only when checkMobileRegisterResponse() returns true;
     * otherwise the request carries printer_no alone. A new HashMap per call keeps requests from
     * sharing keys.
     */
    private Map<String, Object> printerArgs(String printerNo) {
        Map<String, Object> map = new HashMap<>();
        if (checkMobileRegisterResponse()) arguInstallRequire(map);
        map.put("printer_no", printerNo);
        return map;
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, next, e -> mView.onError(e, code));
    }
}
