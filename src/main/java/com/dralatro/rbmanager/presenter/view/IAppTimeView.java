/*
 * Callbacks for a view showing one app's detail and time limits. They cover loading detail,
 * applying control, deleting time settings, and two remote-install callbacks carrying an install
 * model and a group install model.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;

public interface IAppTimeView {

    void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel data);

    void onGetAppDetailSuccess(AppDetailResponse appDetailResponse);

    /**
     * A single failure path, tagged with an int code, serves every request above.
     */
    void onError(Throwable e, int code);

    void onControlAppsSuccess(DeviceBindSyncResponse response);

    void onDeleteAppTimeSuccess(DeleteThirdAppResponse deleteAppResponse);

    void onPostRemoteInstall(AppGroupInstallRemoteModel installRemoteModel);
}
