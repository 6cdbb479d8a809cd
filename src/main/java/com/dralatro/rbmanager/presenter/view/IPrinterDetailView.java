package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.base.IView;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;

/**
 * Extends IView, so implementers also satisfy its members. The allow-bind and remark callbacks get
 * the requested value back with the response, so the view can show it directly.
 */
public interface IPrinterDetailView extends IView {

    /**
     * 请求获取打印机详情成功
     *
     * @param response 打印机详情Response
     */
    void onGetPrinterDetailSuccess(PrinterInfoResponse response);

    /**
     * 是否允许绑定
     *
     * @param response 设置完的Response
     * @param allowBind 是否允许
     */
    void onSetAllowBindPrinter(BaseApiResponse response, boolean allowBind);

    /**
     * 更改备注
     *
     * @param response 修改完的Response
     * @param remarkName 改完后的备注
     */
    void onSetPrinterRemarkName(BaseApiResponse response, String remarkName);

    /**
     * 解绑打印机
     *
     * @param response 解绑结果
     */
    void onUnBindPrinter(DeviceBindSyncResponse response);
}
