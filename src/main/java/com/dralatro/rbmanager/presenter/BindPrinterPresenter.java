package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BaseExPresenter;
import com.dralatro.rbmanager.presenter.view.IBindPrinterView;

import java.util.HashMap;
import java.util.Map;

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
        request(mApiService.bindPrinter(map), response -> mView.onBindPrinterSuccess(response),
                e -> mView.onError(e, 1));
    }
}
