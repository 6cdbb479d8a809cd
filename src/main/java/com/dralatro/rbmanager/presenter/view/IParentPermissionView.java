/*
 * Callbacks for reading and updating a child's permissions and for reading printer permissions.
 * onUpdatePermissionSuccess gets a generic BaseApiResponse together with the Map of permission
 * fields the update concerned, so the implementer can apply those values without fetching the
 * permissions again.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.ParentPermissionResponse;
import com.dralatro.rbmanager.mode.response.PrinterPermissonResponse;

import java.util.Map;

public interface IParentPermissionView {

    /**
     * 获取孩子将要开放的权限
     * @param response
     */
    void onGetPermissionSuccess(ParentPermissionResponse response);

    /**
     * 更新孩子的权限
     * @param response
     * @param data 表明需要更新的权限
     */
    void onUpdatePermissionSuccess(BaseApiResponse response, Map<String, Object> data);

    void onError(Throwable e, int errCode);

    /**
     * Printer permissions arrive through their own response type, apart from
     * ParentPermissionResponse.
     */
    void onGetPrinterPermissionSuccess(PrinterPermissonResponse response);
}
