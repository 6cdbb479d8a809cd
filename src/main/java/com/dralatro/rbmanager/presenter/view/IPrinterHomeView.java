/*
 * Extends IView and adds one callback that delivers banner data as a BannersResponse. No onError
 * is declared here.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.base.IView;
import com.dralatro.rbmanager.mode.response.BannersResponse;

public interface IPrinterHomeView extends IView {

    /**
     * 获取打印机首页的信息成功
     *
     * @param response 打印机首页Banner信息
     */
    void onGetBannersInfoSuccess(BannersResponse response);
}
