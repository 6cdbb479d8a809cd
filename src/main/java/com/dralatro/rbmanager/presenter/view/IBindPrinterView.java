/*
 * Extends IView with a callback that receives the binding response once a printer is bound.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.base.IView;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;

public interface IBindPrinterView extends IView {

    void onBindPrinterSuccess(DeviceBindSyncResponse deviceBindSyncResponse);


}
